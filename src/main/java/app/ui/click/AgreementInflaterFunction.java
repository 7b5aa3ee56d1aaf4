/*
 * Inflates the agreement screen's layout into an ActivityAgreementBinding through a function
 * reference object. INFLATER is the shared instance, and apply requires a non-null LayoutInflater.
 */
package app.ui.click;

import app.functional.Transformer;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;


import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ActivityAgreementBinding;

public final class AgreementInflaterFunction extends FunctionReferenceImpl implements Transformer {

  /**
   * Describes a one-argument reference to ActivityAgreementBinding.inflate, with the JVM signature
   * that Kotlin uses for it.
   */
  public static final AgreementInflaterFunction INFLATER = new AgreementInflaterFunction(1, ActivityAgreementBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActivityAgreementBinding;", 0);
/*
 * 加载 Agreement 显示
 * */
    public AgreementInflaterFunction(final int arity, final Class owner, final String name,
                              final String signature, final int flags) {
    super(arity, owner, name, signature, flags);
  }

    @Override
    public final Object apply(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated with no parent and not attached, so the caller places the root itself; the root
        // must be a LinearLayout for the cast below.
        View root = inflater.inflate(R.layout.activity_agreement, null, false);

        WebView webView = (WebView) ViewBindings.findChildViewById(root, R.id.web_view);
        // A layout without web_view fails here with a NullPointerException that names the
        // resource, instead of producing a binding with a null field.
        if (webView == null) {
            String resourceName = root.getResources().getResourceName(R.id.web_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActivityAgreementBinding((LinearLayout) root, webView);
    }

}
