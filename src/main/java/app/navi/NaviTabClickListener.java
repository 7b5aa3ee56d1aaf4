/*
 * Click handler for the navigation screen, with its action fixed by mode. Mode 0 closes the
 * activity. Mode 1 selects the first tab and shows the primary items. Any other value selects the
 * second tab and shows the secondary items.
 */
package app.navi;

import android.view.View;

import com.tellevan.terminal.ui.navi.NaviAct;

public final class NaviTabClickListener implements View.OnClickListener {
    public final int mode;
    public final NaviAct activity;

    public NaviTabClickListener(NaviAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NaviAct naviAct = this.activity;
        switch (this.mode) {
            case 0:
                naviAct.finish();
                return;
            case 1:
                // Both tabs are set on every click, so exactly one of them ends up marked
                // selected.
                naviAct.getBinding().firstTab.setSelected(true);
                naviAct.getBinding().secondTab.setSelected(false);
                naviAct.getAdapter().submitList(naviAct.primaryItems);
                return;
            default:
                naviAct.getBinding().firstTab.setSelected(false);
                naviAct.getBinding().secondTab.setSelected(true);
                // submitList replaces the adapter's whole list with the secondary set.
                naviAct.getAdapter().submitList(naviAct.secondaryItems);
                return;
        }
    }
}
