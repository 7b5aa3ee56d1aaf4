// Stand-in for an AMap SDK internal, named only by SDK-internal code in futures/TaskRunnable; empty.
package com.autonavi.base.ae.gmap.gloverlay;

public class CrossVectorOverlay extends BaseMapOverlay {
}
