/*
 * Gives the photo screen typed access to its back and shutter buttons and its PreviewView.
 * PreviewView, from androidx.camera.view, is the view a CameraX preview draws the live camera feed
 * into.
 */
package com.tellevan.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import app.camera2.ActPhotoBindingInflater;

/** Binding of layout act_photo (the photo screen): back, shutter and the camera preview. */
public final class ActPhotoBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final ImageView takePhotoButton;
    public final PreviewView previewView;

    public ActPhotoBinding(RelativeLayout root, ImageView backButton, ImageView takePhotoButton, PreviewView previewView) {
        this.root = root;
        this.backButton = backButton;
        this.takePhotoButton = takePhotoButton;
        this.previewView = previewView;
    }

    /**
     * Inflation is done by ActPhotoBindingInflater's INFLATER. This method only invokes it and
     * casts the returned object to this binding.
     */
    public static ActPhotoBinding inflate(LayoutInflater inflater) {
        return (ActPhotoBinding) ActPhotoBindingInflater.INFLATER.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
