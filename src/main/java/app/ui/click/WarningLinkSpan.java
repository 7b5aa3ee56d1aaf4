package app.ui.click;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.internal.Checks;

public final class WarningLinkSpan extends ClickableSpan {
    public WarningLinkSpan() {
    }

    @Override
    public final void onClick(View view) {
        Checks.checkNotNullParameter(view, "widget");
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Checks.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.parseColor("#e51c23"));
        textPaint.setUnderlineText(false);
        textPaint.clearShadowLayer();
    }
}
