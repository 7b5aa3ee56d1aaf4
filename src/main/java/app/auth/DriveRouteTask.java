/*
 * Computes a driving route on the thread that runs it and posts the outcome to the router's
 * handler. The message has what 101, arg1 1 and obj set to the router's tag. Its Bundle carries
 * "errorCode", which is 1000 when the call returns or the AMapException code otherwise, and
 * "result".
 */
package app.auth;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;

public final class DriveRouteTask implements Runnable {
    public final RouteSearch.DriveRouteQuery query;
    public final RouteSearcher router;

    public DriveRouteTask(RouteSearcher id, RouteSearch.DriveRouteQuery query) {
        this.router = id;
        this.query = query;
    }

    @Override
    public final void run() {
        DriveRouteResult result = null;
        RouteSearcher id = router;
        RouteSearch.DriveRouteQuery query = this.query;
        // The message comes from HandlerProvider's handler, but sendMessage on id.handler
        // retargets it, so id.handler is the one that receives it.
        Message message = HandlerProvider.get().obtainMessage();
        message.what = 101;
        message.arg1 = 1;
        Bundle bundle = new Bundle();
        try {
            result = id.calculateDriveRoute(query);
            bundle.putInt("errorCode", 1000);
        } catch (AMapException e) {
            bundle.putInt("errorCode", e.getErrorCode());
            // This return does not skip the finally block, so the message is still sent, with the
            // exception's code and a null result.
            return;
        }finally {
            bundle.putParcelable("result", result);
            message.obj = id.tag;
            message.setData(bundle);
            id.handler.sendMessage(message);
        }

    }
}
