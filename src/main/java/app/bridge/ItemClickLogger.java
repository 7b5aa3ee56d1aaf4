/*
 * Logs the clicked adapter item through DeviceUtils.logError behind a row of plus signs;
 * ListFragment attaches it to each row's ll_content view.
 */
package app.bridge;

import android.view.View;

import ui.listener.ItemClickCallback;
import ui.listener.ItemViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.monitor.DeviceUtils;

public final class ItemClickLogger implements ItemClickCallback {
    @Override
    public final void onItemClick(ItemViewHolder adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        DeviceUtils.logError("+++++++++++++++++++++++++++++++++" + adapter.items.get(position));
    }
}
