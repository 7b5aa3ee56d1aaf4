/*
 * A PopupWindow subclass that adds no members or behaviour of its own.
 */
package app.ui.click;

import android.widget.PopupWindow;

public final class PlainPopupWindow extends PopupWindow {
}
