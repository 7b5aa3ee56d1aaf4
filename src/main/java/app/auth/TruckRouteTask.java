/*
 * Computes a truck route on the thread that runs it and posts the outcome to the router's handler.
 * The message has what 104, arg1 17 and obj set to the router's key rather than its tag. Its
 * Bundle carries "errorCode", which is 1000 when the call returns or the AMapException code
 * otherwise, and "result".
 */
package app.auth;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckRouteRestult;

public final class TruckRouteTask implements Runnable {

    public final RouteSearcher router;
    public final RouteSearch.TruckRouteQuery query;

    public TruckRouteTask(RouteSearcher id, RouteSearch.TruckRouteQuery query) {
        this.router = id;
        this.query = query;
    }

    @Override
    public final void run() {
        TruckRouteRestult errorCode = null;
        RouteSearcher      id     = this.router;
        RouteSearch.TruckRouteQuery    query  = this.query;
        Message message = HandlerProvider.get().obtainMessage();
        message.what = 104;
        message.arg1 = 17;
        Bundle bundle = new Bundle();
        try {
            errorCode = id.calculateTruckRoute(query);
            bundle.putInt("errorCode", 1000);
        } catch (AMapException e) {
            bundle.putInt("errorCode", e.getErrorCode());
            // The finally block still runs, so the message goes out with the exception's code and
            // a null result.
            return;
        } finally {
            bundle.putParcelable("result", errorCode);
            message.obj = id.key;
            message.setData(bundle);
            id.handler.sendMessage(message);
        }
    }
}
