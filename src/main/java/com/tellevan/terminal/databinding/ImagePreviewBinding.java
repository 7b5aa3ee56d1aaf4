/*
 * Holds an image preview: a PhotoView, which adds pinch zoom and panning to an ImageView, plus a
 * close button and an inner container. Root and container are both FrameLayout, so constructor
 * order alone keeps them apart. getRoot returns the outer one.
 */
package com.tellevan.terminal.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.github.chrisbanes.photoview.PhotoView;

/** The views of layout/image_preview that code uses. */
public final class ImagePreviewBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout container;
    public final ImageView closeButton;
    public final PhotoView photoView;

    public ImagePreviewBinding(FrameLayout root, FrameLayout container, ImageView closeButton, PhotoView photoView) {
        this.root = root;
        this.container = container;
        this.closeButton = closeButton;
        this.photoView = photoView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
