/*
 * Runs a charge station search on the calling thread and posts exactly one handler message with
 * what 600 and arg1 20. The message holds the searcher's target and the result, plus an errorCode
 * in its data bundle.
 */
package app.auth;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.auto.AutoTChargeStationResult;
import com.amap.api.services.core.AMapException;

public final class ChargeStationTask implements Runnable {
    public final ChargeStationSearch searcher;

    public ChargeStationTask(ChargeStationSearch searcher) {
        this.searcher = searcher;
    }

    @Override
    public final void run() {
        ChargeStationSearch outer = searcher;
        Message msg = outer.handler.obtainMessage();
        msg.arg1 = 20;
        msg.what = 600;

        Bundle data = new Bundle();
        AutoTChargeStationResult result = null;

        // The finally block sends the message on success, on an AMapException, and on any other
        // throwable. In the AMapException case the result is null; for other throwables the bundle
        // has no errorCode.
        try {
            result = outer.searchChargeStation();
            data.putInt("errorCode", 1000);
        } catch (AMapException e) {
            data.putInt("errorCode", e.getErrorCode());
            // This return still runs the finally block, so the error result is posted.
            return;
        } finally {
            ChargeStationMessage wrapper = new ChargeStationMessage();
            wrapper.target = outer.target;
            wrapper.result = result;
            msg.obj = wrapper;
            msg.setData(data);
            outer.handler.sendMessage(msg);
        }
    }
}
