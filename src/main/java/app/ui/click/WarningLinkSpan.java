/*
 * Marks a range of text as a clickable span drawn in a fixed color, with no underline and no
 * shadow. Its onClick only checks that the widget is non-null.
 */
package app.ui.click;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class WarningLinkSpan extends ClickableSpan {
    public WarningLinkSpan() {
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.parseColor("#e51c23"));
        textPaint.setUnderlineText(false);
        textPaint.clearShadowLayer();
    }
}
