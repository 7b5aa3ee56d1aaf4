package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.functional.Transformer;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ActSplashBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SplashActBindingInflater extends FunctionReferenceImpl implements Transformer {
    public static final SplashActBindingInflater INSTANCE = new SplashActBindingInflater(1, ActSplashBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActSplashBinding;", 0);

    @Override
    public final Object apply(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        View inflate = p0.inflate(R.layout.act_splash, null, false);
        if (inflate != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            return new ActSplashBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    public SplashActBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
