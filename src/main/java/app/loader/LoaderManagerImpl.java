/*
 * Pairs an owner with a LoaderViewModel looked up in that owner's view model store through
 * LoaderViewModel.FACTORY. dump writes a loader listing to a PrintWriter, and toString identifies
 * the manager and its owner.
 */
package app.loader;

import O.l_2;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.v_2;

import com.amap.api.col._3nl.a6;

import java.io.PrintWriter;

public final class LoaderManagerImpl extends LoaderManagerFactory {
    /**
     * Kept as a plain Object; toString uses it only for its class name and identity hash.
     */
    public final Object owner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(v_2 lifecycleOwner, ViewModelStore viewModelStore) {
        this.owner = lifecycleOwner;
        // FACTORY has kind 0, which creates a LoaderViewModel, so this cast matches what the
        // factory builds.
        this.viewModel = (LoaderViewModel) new a6(viewModelStore, LoaderViewModel.FACTORY).h(LoaderViewModel.class);
    }

    /**
     * Each printed line begins with prefix, and nothing is printed unless loaders.c is positive.
     */
    public final void dump(String prefix, PrintWriter printWriter) {
        l_2 loaders = this.viewModel.loaders;
        if (loaders.c > 0) {
            printWriter.print(prefix);
            printWriter.println("Loaders:");
            if (loaders.c > 0) {
                if (loaders.b[0] != null) {
                    throw new ClassCastException();
                }
                printWriter.print(prefix);
                printWriter.print("  #");
                printWriter.print(loaders.a[0]);
                printWriter.print(": ");
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        // Output looks like LoaderManager{1a2b in Owner{3c4d}}, with both numbers being hex
        // identity hashes.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        Class<?> cls = this.owner.getClass();
        String simpleName = cls.getSimpleName();
        // getSimpleName is empty for anonymous classes, so the binary name is cut after its last
        // '.' (char 46), for example com.x.Home$1 becomes Home$1.
        if (simpleName.length() <= 0) {
            String name = cls.getName();
            int lastIndexOf = name.lastIndexOf(46);
            simpleName = lastIndexOf > 0 ? name.substring(lastIndexOf + 1) : name;
        }
        sb.append(simpleName);
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(this.owner)));
        sb.append("}}");
        return sb.toString();
    }
}
