/*
 * Lazy supplier for fragment view-model data. Kind 0 returns the owner cast to BaseFragment; any
 * other kind treats owner as a kind-0 provider and returns the ViewModelStore of that provider's
 * fragment.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import com.tellevan.terminal.base.BaseFragment;

public final class FragmentStoreProvider implements Function0 {
    public final int kind;
    public final Object owner;

    public FragmentStoreProvider(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return (BaseFragment) owner;
            default:
                return ((BaseFragment) ((FragmentStoreProvider) owner).owner).getViewModelStore();
        }
    }
}
