package app.ui;

import intrinsics.Checks;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.functional.Task;

import com.tellevan.terminal.base.BaseActivity;

/**
 * One Task type for two lookups chosen by kind: 0 returns the activity's ViewModelStore, any other
 * value its default ViewModelProvider.Factory.
 */
public final class ActivityStoreProvider implements Task {
    public final int kind;
    public final BaseActivity activity;

    public ActivityStoreProvider(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                ViewModelStore viewModelStore = activity.getViewModelStore();
                // Fails at once if the getter returns null instead of passing null on.
                Checks.checkNotNullExpressionValue(viewModelStore, "<get-viewModelStore>(...)");
                return viewModelStore;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                Checks.checkNotNullExpressionValue(defaultViewModelProviderFactory, "<get-defaultViewModelProviderFactory>(...)");
                return defaultViewModelProviderFactory;
        }
    }
}
