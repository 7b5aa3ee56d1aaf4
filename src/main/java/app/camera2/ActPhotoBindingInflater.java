package app.camera2;

import base.ViewLookup;
import binding.ActPhotoBinding;
import app.functional.Transformer;
import runtime.Checks;
import runtime.FunctionReferenceBase;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class ActPhotoBindingInflater extends FunctionReferenceBase implements Transformer {
  // Shared single instance taking one argument, the LayoutInflater.
  public static final ActPhotoBindingInflater INFLATER = new ActPhotoBindingInflater(1, ActPhotoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActPhotoBinding;", 0);

  // Methods
  @Override
  public final Object apply(Object input) {
    LayoutInflater inflater = (LayoutInflater) input;
    Checks.checkNotNullParameter(inflater, "p0");
    // Inflated without a parent; the root is cast to RelativeLayout.
    View rootView = inflater.inflate(2131492898, null, false);
    // id is updated before each lookup so that, on failure, it names the view that was missing.
    int id = 2131296500;
    ImageView cancel = (ImageView) ViewLookup.findChildViewById(id, rootView);
    if (cancel != null) {
      id = 2131296503;
      ImageView cameraParent = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (cameraParent != null) {
        id = 2131296513;
        ImageView confirm = (ImageView) ViewLookup.findChildViewById(id, rootView);
        if (confirm != null) {
          id = 2131296689;
          PreviewView previewView = (PreviewView) ViewLookup.findChildViewById(id, rootView);
          if (previewView != null) {
            id = 2131296722;
            LinearLayout radioGroup = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
            if (radioGroup != null) {
              id = 2131296834;
              TextView toFile = (TextView) ViewLookup.findChildViewById(id, rootView);
              if (toFile != null) {
                id = 2131296874;
                TextView videoParent = (TextView) ViewLookup.findChildViewById(id, rootView);
                if (videoParent != null) {
                  ActPhotoBinding binding = new ActPhotoBinding((RelativeLayout)rootView, cancel, cameraParent, previewView);
                  return binding;
                }
              }
            }
          }
        }
      }
    }

    // The error message gives the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Constructors
  public ActPhotoBindingInflater(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }
}
