/*
 * Builds a LoaderManagerImpl from an owner that must also implement ViewModelStoreOwner, or the
 * cast throws ClassCastException.
 */
package app.loader;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.v_2;

public abstract class LoaderManagerFactory {
    public static LoaderManagerImpl createLoaderManager(v_2 lifecycleOwner) {
        return new LoaderManagerImpl(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
    }
}
