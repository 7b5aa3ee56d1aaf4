/*
 * Binds the video recorder screen. Unlike most bindings here, its inflate method does its own
 * lookup by resource id. It inflates the layout, finds the four child views and builds the binding
 * in one step.
 */
package com.tellevan.terminal.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.terminal.R;

/** Binding of layout act_tape (the video recorder): preview surface, back, record button, time. */
public final class ActTapeBinding implements ViewBinding {
    public final RelativeLayout root;
    public final SurfaceView surfaceView;
    public final ImageView backButton;
    public final ImageView recordButton;
    public final TextView timeText;

    public ActTapeBinding(RelativeLayout root, SurfaceView surfaceView, ImageView backButton, ImageView recordButton, TextView timeText) {
        this.root = root;
        this.surfaceView = surfaceView;
        this.backButton = backButton;
        this.recordButton = recordButton;
        this.timeText = timeText;
    }

    public static ActTapeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout_ attributes are not resolved against
        // one. The caller attaches the returned root afterwards.
        View root = inflater.inflate(R.layout.act_tape, null, false);
        // findChildViewById returns null for an id the layout lacks, and that null passes straight
        // into the field. The cast of the root throws ClassCastException if the layout's top view
        // is not a RelativeLayout.
        return new ActTapeBinding((RelativeLayout) root, ViewBindings.findChildViewById(root, R.id.surfaceView),
                ViewBindings.findChildViewById(root, R.id.iv_back), ViewBindings.findChildViewById(root, R.id.iv_record),
                ViewBindings.findChildViewById(root, R.id.tv_record_time));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
