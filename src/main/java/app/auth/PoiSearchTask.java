/*
 * Runs the owner's POI search on the current thread and always reports back through the owner's
 * handler. It sends a message with what 603 and arg1 19 that carries a PoiSearchResult (the query
 * plus the result) and a Bundle holding the error code.
 */
package app.auth;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiResultV2;

public final class PoiSearchTask implements Runnable {
    public final PoiSearchEngine owner;

    public PoiSearchTask(PoiSearchEngine poiSearchEngine) {
        this.owner = poiSearchEngine;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Message obj = this.owner.handler.obtainMessage();
        obj.arg1 = 19;
        obj.what = 603;
        Bundle bundle = new Bundle();
        PoiResultV2 poiResultV2 = null;
        try {
            try {
                poiResultV2 = this.owner.searchPOI();
                // An errorCode of 1000 marks success. On AMapException the exception's own code is
                // stored instead, and the result stays null.
                bundle.putInt("errorCode", 1000);
            } catch (AMapException e) {
                bundle.putInt("errorCode", e.getErrorCode());
            }
        } finally {
            // The message is sent even if another exception escapes. In that case the bundle has
            // no errorCode and the exception still propagates.
            PoiSearchResult poiSearchResult = new PoiSearchResult();
            poiSearchResult.query = this.owner.query;
            poiSearchResult.result = poiResultV2;
            obj.obj = poiSearchResult;
            obj.setData(bundle);
            this.owner.handler.sendMessage(obj);
        }
    }
}
