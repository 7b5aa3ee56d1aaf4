package app.ui;

import intrinsics.Checks;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import app.camera3.InsetsUtils;

import com.tellevan.terminal.base.BaseActivity;

/**
 * Kind 0 pads the top by the top of f(1); any other kind pads the bottom by the bottom of f(2).
 */
public final class InsetsPadder implements Runnable {
    public final View view;
    public final BaseActivity activity;
    public final int kind;

    public InsetsPadder(View view, BaseActivity activity, int kind) {
        this.kind = kind;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BaseActivity activity = this.activity;
                int topPadding = 0;
                // Without root insets the padding falls back to 0.
                if (InsetsUtils.rootWindowInsets(activity) != null) {
                    WindowInsetsCompat rootWindowInsets = InsetsUtils.rootWindowInsets(activity);
                    Checks.checkNotNull(rootWindowInsets);
                    topPadding = rootWindowInsets.mImpl.f(1).top;
                }
                // setPadding replaces all four sides, so any left, right or bottom padding already
                // on the view is set to 0.
                view.setPadding(0, topPadding, 0, 0);
                return;
            default:
                BaseActivity host = this.activity;
                int bottomPadding = 0;
                if (InsetsUtils.rootWindowInsets(host) != null) {
                    WindowInsetsCompat bottomWindowInsets = InsetsUtils.rootWindowInsets(host);
                    Checks.checkNotNull(bottomWindowInsets);
                    bottomPadding = bottomWindowInsets.mImpl.f(2).bottom;
                }
                view.setPadding(0, 0, 0, bottomPadding);
                return;
        }
    }
}
