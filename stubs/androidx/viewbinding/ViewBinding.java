// Stand-in for androidx.viewbinding.ViewBinding (viewbinding is not served): a view binding's root.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
