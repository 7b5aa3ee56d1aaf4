/*
 * A ViewModelProvider.Factory in which kind alone picks the model that is built.
 */
package app.loader;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ViewModel create(Class cls) {
        // The requested class is ignored, and every kind other than 0 falls to the default branch.
        switch (this.kind) {
            case 0:
                return new LoaderViewModel();
            default:
                return new androidx.fragment.app.a0_2(true);
        }
    }
}
