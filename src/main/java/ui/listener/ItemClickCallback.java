/*
 * Receives an item click as its holder, clicked view and adapter position.
 */
package ui.listener;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(ItemViewHolder holder, View view, int position);
}
