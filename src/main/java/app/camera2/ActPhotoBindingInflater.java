/*
 * Inflates the photo screen layout and builds its view binding, exposed as a one-argument Kotlin
 * function object that takes a LayoutInflater. invoke looks up the required child views in a fixed
 * order and either returns the binding or throws, naming the first view it could not find.
 */
package app.camera2;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ActPhotoBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class ActPhotoBindingInflater extends FunctionReferenceImpl implements Function1 {
  // The shared instance; arity 1 with the owner class, name and signature describe the
  // ActPhotoBinding.inflate(LayoutInflater) reference it stands for.
  public static final ActPhotoBindingInflater INFLATER = new ActPhotoBindingInflater(1, ActPhotoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActPhotoBinding;", 0);

  // Methods
  @Override
  public final Object invoke(Object input) {
    LayoutInflater inflater = (LayoutInflater) input;
    Intrinsics.checkNotNullParameter(inflater, "p0");
    // Inflated with no parent and attachToRoot false, so the root view is not attached anywhere by
    // this call.
    View rootView = inflater.inflate(R.layout.act_photo, null, false);
    // id always holds the view being looked up, so when a lookup returns null the nested checks
    // fall through with id still naming that view; a missing iv_confirm, for example, leaves id at
    // R.id.iv_confirm.
    int id = R.id.iv_back;
    ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (backButton != null) {
      id = R.id.iv_take_photo;
      ImageView takePhotoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton != null) {
        id = R.id.iv_confirm;
        ImageView confirmButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
          id = R.id.previewView;
          PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
          if (previewView != null) {
            id = R.id.ll_bottom;
            LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar != null) {
              id = R.id.tv_photo_tip;
              TextView photoTip = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (photoTip != null) {
                id = R.id.tv_photo_title;
                TextView photoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (photoTitle != null) {
                  // Reached only when all seven lookups succeed; the root is cast to
                  // RelativeLayout, so a layout with another root type throws ClassCastException.
                  return new ActPhotoBinding((RelativeLayout)rootView, backButton, takePhotoButton, previewView);
                }
              }
            }
          }
        }
      }
    }

    // The full resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Constructors
  public ActPhotoBindingInflater(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }
}
