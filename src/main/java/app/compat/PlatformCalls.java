/*
 * Static one-line wrappers that each forward to a single platform call: setting a view's
 * transition visibility, saving styleable attribute data for a CoordinatorLayout or ViewPager2,
 * building WindowInsets, and opening an image asset through a ContentResolver. None of them keeps
 * state, and the inset setters only change the builder passed in, which the caller still has to
 * build.
 */
package app.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.io.FileNotFoundException;

public abstract class PlatformCalls {

    public static void applyTransitionVisibility(final int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void saveCoordinatorStyleable(CoordinatorLayout layout, Context context, final int[] attrs, AttributeSet attributeSet, TypedArray array) {
        // Differs from the ViewPager2 variant only in its fixed nonzero default-style-attribute
        // argument; both pass 0 as the default style resource.
        layout.saveAttributeDataForStyleable(context, attrs, attributeSet, array, 2130968880, 0);
    }

    public static void saveViewPagerStyleable(ViewPager2 layout, Context context, final int[] attrs, AttributeSet attributeSet, TypedArray array) {
        layout.saveAttributeDataForStyleable(context, attrs, attributeSet, array, 0, 0);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Starts from the values of the given insets, while the no-argument builder starts with none
     * set.
     */
    public static WindowInsets.Builder createWindowInsetsBuilderFrom(final WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static AssetFileDescriptor openImageAssetFile(
            ContentResolver resolver, Uri uri,
            Bundle opts) throws FileNotFoundException {
        // Limits the result to image MIME types and passes no cancellation signal; the resolver
        // throws FileNotFoundException when nothing can be opened.
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }
}
