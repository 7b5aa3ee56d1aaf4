/*
 * Full-screen popup that shows an image preview from the image_preview layout. The constructor
 * inflates the layout, looks up the close icon and the PhotoView, builds the binding from them and
 * configures the window. A tap on either the background or the close icon dismisses the popup.
 */
package app.ui.click;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.tellevan.terminal.R;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.databinding.ImagePreviewBinding;

public final class ImagePreviewPopup extends PopupWindow {
    public final FragmentActivity activity;
    public final ImagePreviewBinding binding;

    public ImagePreviewPopup(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        View inflate = LayoutInflater.from(fragmentActivity).inflate(R.layout.image_preview, null, false);
        FrameLayout frameLayout = (FrameLayout) inflate;
        int i = R.id.iv_close;
        // Each lookup first records its id in i, so the exception below names the first view that
        // is missing, e.g. iv_close before pv_image.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
        if (imageView != null) {
            i = R.id.pv_image;
            PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(inflate, R.id.pv_image);
            if (photoView != null) {
                this.binding = new ImagePreviewBinding(frameLayout, frameLayout, imageView, photoView);
                setContentView(frameLayout);
                // Clipping is off so the window may extend past the screen bounds, and focusable
                // lets it receive key events such as Back.
                setClippingEnabled(false);
                setFocusable(true);
                // The background is a fixed translucent color that fills the whole screen behind
                // the image.
                setBackgroundDrawable(new ColorDrawable(-1442840576));
                // Touches outside do not dismiss the window; only the two click listeners close
                // it.
                setOutsideTouchable(false);
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                frameLayout.setOnClickListener(new PopupDismissListener(this, 0));
                imageView.setOnClickListener(new PopupDismissListener(this, 1));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
