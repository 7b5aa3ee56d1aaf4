/*
 * Computes a riding route on the thread that runs it and posts the outcome to the router's
 * handler. The message has what 103, arg1 1 and obj set to the router's tag. Its Bundle carries
 * "errorCode", which is 1000 when the call returns or the AMapException code otherwise, and
 * "result".
 */
package app.auth;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;

public final class RideRouteTask implements Runnable {

    public final RouteSearcher router;
    public final RouteSearch.RideRouteQuery query;

    public RideRouteTask(RouteSearcher id, RouteSearch.RideRouteQuery query) {
        this.router = id;
        this.query  = query;
    }

    @Override
    public final void run() {
        // Despite its name, errorCode holds the route result that is placed under "result".
        RideRouteResult errorCode = null;
        RouteSearcher      id     = router;
        RouteSearch.RideRouteQuery    query  = this.query;
        Message message = HandlerProvider.get().obtainMessage();
        message.what = 103;
        message.arg1 = 1;
        Bundle bundle = new Bundle();
        try {
            errorCode = id.calculateRideRoute(query);
            bundle.putInt("errorCode", 1000);
        } catch (AMapException e) {
            bundle.putInt("errorCode", e.getErrorCode());
            // The finally block still runs after this return, so the handler gets the error code
            // alongside a null result.
            return;
        } finally {
            bundle.putParcelable("result", errorCode);
            message.obj = id.tag;
            message.setData(bundle);
            id.handler.sendMessage(message);
        }
    }
}
