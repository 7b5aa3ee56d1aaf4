/*
 * Immutable value snapshot of zoom state. The from method copies the four readings of any ZoomInfo
 * at one moment, and the getters return them unchanged. The methods equals, hashCode and toString
 * treat the four floats as the object's whole identity.
 */
package app.zoom;

import app.camera.analysis.ZoomInfo;

/**
 * 缩放状态
 */
public final class ImmutableZoomState implements ZoomInfo {

    /**
     * 缩放比
     */
    public final float zoomRatio;

    /**
     * 最大缩放比
     */
    public final float maxZoomRatio;

    /**
     * 最小缩放比
     */
    public final float minZoomRatio;

    /**
     * 线性缩放
     */
    public final float linearZoom;

    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    /**
     * Each getter of the source is called once, so later changes to the source do not reach the
     * copy.
     */
    public static ImmutableZoomState from(ZoomInfo zoomInfo) {
        return new ImmutableZoomState(zoomInfo.getZoomRatio(), zoomInfo.getMaxZoomRatio(), zoomInfo.getMinZoomRatio(), zoomInfo.getLinearZoom());
    }

    /**
     * 缩放比
     */
    @Override
    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    /**
     * 最大缩放比
     */
    @Override
    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    /**
     * 最小缩放比
     */
    @Override
    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    /**
     * 线性缩放
     */
    @Override
    public final float getLinearZoom() {
        return this.linearZoom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableZoomState) {
            ImmutableZoomState other = (ImmutableZoomState) obj;
            // Comparing bit patterns makes two NaN values equal but separates 0.0f from -0.0f,
            // which == would treat the opposite way.
            if (Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(other.zoomRatio) &&
                    Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(other.maxZoomRatio) &&
                    Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(other.minZoomRatio) &&
                    Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(other.linearZoom)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starting from zoomRatio's bits XOR 1000003, each step multiplies by 1000003 and XORs in
        // the next field's bits; since only bit patterns enter, states equal under equals always
        // hash alike.
        return ((((((Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.linearZoom);
    }

    @Override
    public final String toString() {
        return "ImmutableZoomState{zoomRatio=" + this.zoomRatio + ", maxZoomRatio=" + this.maxZoomRatio + ", minZoomRatio=" + this.minZoomRatio + ", linearZoom=" + this.linearZoom + "}";
    }
}
