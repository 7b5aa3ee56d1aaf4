/*
 * Makes a range of text clickable, so that a tap opens AgreementActivity with the span's title and
 * URL passed as the Title and URL extras. The span is drawn in a fixed color, with no underline
 * and no shadow.
 */
package app.ui.click;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tellevan.terminal.ui.AgreementActivity;

import app.ui.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementSpan extends ClickableSpan {
    public final String title;
    public final String url;

    /**
     * url must be non-null, while title may be null and is passed on as it is.
     */
    public AgreementSpan(String title, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // Taps that Analytics.isFastClick reports as too quick are ignored, so rapid taps do not
        // start the activity twice.
        if (Analytics.isFastClick()) {
            return;
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("Title", this.title);
        intent.putExtra("URL", this.url);
        context.startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.parseColor("#2461f7"));
        textPaint.setUnderlineText(false);
        textPaint.clearShadowLayer();
    }
}
