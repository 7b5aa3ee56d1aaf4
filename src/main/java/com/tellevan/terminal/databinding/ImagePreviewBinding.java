package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/** Binding of layout image_preview (the photo viewer popup; built by app.ui.click.ImagePreviewPopup). */
public final class ImagePreviewBinding implements ViewBinding {
    public final FrameLayout root;
    /** The backdrop (the root itself); a tap closes the popup. */
    public final FrameLayout backdrop;
    public final ImageView closeButton;
    public final PhotoView photoView;

    public ImagePreviewBinding(FrameLayout root, FrameLayout backdrop, ImageView closeButton, PhotoView photoView) {
        this.root = root;
        this.backdrop = backdrop;
        this.closeButton = closeButton;
        this.photoView = photoView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
