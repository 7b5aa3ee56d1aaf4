/*
 * A ViewModel holding the loaders table, which onCleared empties when the model is cleared.
 */
package app.loader;

import O.l_2;

import androidx.lifecycle.ViewModel;

public class LoaderViewModel extends ViewModel {
    /**
     * Shared factory of kind 0, which ViewModelFactory.create maps to LoaderViewModel.
     */
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final l_2 loaders = new l_2();

    @Override
    public final void onCleared() {
        super.onCleared();
        l_2 loaders = this.loaders;
        int size = loaders.c;
        if (size > 0) {
            loaders.b[0].getClass();
            throw new ClassCastException();
        }
        Object[] values = loaders.b;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        loaders.c = 0;
    }
}
