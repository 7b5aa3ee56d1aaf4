// Stand-in for the AMap trace SDK's TraceListener (named only by SDK-internal code).
package com.amap.api.trace;

import java.util.List;

public interface TraceListener {
    void onTraceProcessing(int lineId, int index, List points);

    void onFinished(int lineId, List points, int distance, int waitingTime);

    void onRequestFailed(int lineId, String errorInfo);
}
