/*
 * Lazy supplier for an activity's view-model plumbing. invoke returns the activity's
 * ViewModelStore for kind 0 and its default ViewModelProvider.Factory for any other kind, and
 * checks each result for null before returning it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.tellevan.terminal.base.BaseActivity;

public final class ActivityStoreProvider implements Function0 {
    public final int kind;
    public final BaseActivity activity;

    public ActivityStoreProvider(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ViewModelStore viewModelStore = activity.getViewModelStore();
                // Fails fast, naming the getter, if the activity hands back a null store.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "<get-viewModelStore>(...)");
                return viewModelStore;
            // Every kind other than 0 lands here, so values such as 1 or -5 all yield the factory.
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "<get-defaultViewModelProviderFactory>(...)");
                return defaultViewModelProviderFactory;
        }
    }
}
