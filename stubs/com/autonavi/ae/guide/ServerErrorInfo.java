// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.autonavi.ae.guide;

public class ServerErrorInfo {
}
