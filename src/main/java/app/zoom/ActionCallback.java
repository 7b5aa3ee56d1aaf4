/*
 * Single callback type whose accept behaviour is chosen by kind. Kind 0 releases a surface and its
 * texture, and kind 1 detaches an output from a surface registry. Every other kind submits a
 * pending request and records it in a holder. The fields first and second carry the objects that
 * each branch casts and acts on, so their types must match the kind given at construction.
 */
package app.zoom;

import app.effect.OutputHandle;
import app.effect.OutputRenderer;
import app.effect.SurfaceRegistry;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.amap.api.col._3nl.K4;

import app.bindings.ViewBindings;

import app.callback.ValueCallback;

import app.camera.analysis.SurfaceOutputEvent;
import app.camera.analysis.SurfaceResult;

import app.pipeline.RequestProcessor;

import app.request.PendingRequest;

/**
 * 回调实现，first/second 的含义由 kind 决定。
 */
public final class ActionCallback implements ValueCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                // The result is only cast; releasing happens whatever it reports.
                SurfaceResult result = (SurfaceResult) object;
                ((Surface) this.first).release();
                ((SurfaceTexture) this.second).release();
                return;
            }
            case 1: {
                SurfaceOutputEvent event = (SurfaceOutputEvent) object;
                SurfaceRegistry registry = (SurfaceRegistry) this.first;
                OutputHandle handle = (OutputHandle) this.second;
                handle.close();
                // Removing by handle returns the surface mapped to it, or null when none was, in
                // which case the renderer is left untouched.
                Surface surface = (Surface) registry.surfaces.remove(handle);
                if (surface != null) {
                    OutputRenderer renderer = registry.renderer;
                    // The renderer is made active and refreshed before the surface is
                    // unregistered.
                    renderer.setActive(true);
                    renderer.refresh();
                    renderer.unregisterSurface(surface, true);
                    return;
                }
                return;
            }
            default: {
                PendingRequest request = (PendingRequest) object;
                RequestProcessor processor = (RequestProcessor) this.first;
                processor.submit(request);
                K4 k4 = (K4) this.second;
                PendingRequest pending = (PendingRequest) k4.b;
                // The request is already submitted when the holder is checked for an earlier
                // pending request; the holder then keeps this one.
                ViewBindings.checkState("Pending request should be null", pending == null);
                k4.b = request;
                return;
            }
        }
    }
}
