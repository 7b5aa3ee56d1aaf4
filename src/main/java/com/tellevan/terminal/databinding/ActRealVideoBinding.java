/*
 * Wraps only the root and one SurfaceView, and has no inflate method. Whoever inflates the layout
 * must find the surface and pass both views to the constructor.
 */
package com.tellevan.terminal.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout act_real_video (live video): the camera's preview surface. */
public final class ActRealVideoBinding implements ViewBinding {
    public final RelativeLayout root;
    public final SurfaceView surfaceView;

    public ActRealVideoBinding(RelativeLayout root, SurfaceView surfaceView) {
        this.root = root;
        this.surfaceView = surfaceView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
