package dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.tellevan.terminal.widget.ToolBar;

/**
 * Clicks on the toolbar's views. Kind 0 (back icon) closes the screen; kinds 1 to 3 (action icon,
 * action text, title) go to the toolbar's click listener, which tells them apart by view id.
 */
public final class ToolBarClickListener implements View.OnClickListener {
    public final ToolBar toolBar;
    public final int kind;

    public ToolBarClickListener(ToolBar toolBar, int kind) {
        this.toolBar = toolBar;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Context context = toolBar.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            return;
        }
        if (toolBar.clickListener != null) {
            toolBar.clickListener.onClick(view);
        }
    }
}
