package app.ui.click;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tellevan.terminal.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import app.monitor.AppConfig;
import app.ui.Analytics;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Full-screen consent popup. The agree and disagree callbacks each run once per button tap,
 * followed by dismissal.
 */
public final class PrivacyPopup extends PopupWindow {
    public final Function0 agreeAction;
    public final Function0 disagreeAction;

    public PrivacyPopup(Context context, Function0 popupAction, Function0 popupAction2) {
        this.agreeAction = popupAction;
        this.disagreeAction = popupAction2;
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_privacy_popup, null, false);
        // i tracks the id being looked up so the exception names the first missing view.
        int i = R.id.tv_agree;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_agree);
        if (textView != null) {
            i = R.id.tv_disagree;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_disagree);
            if (textView2 != null) {
                i = R.id.tv_privacy_content;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_privacy_content);
                if (textView3 != null) {
                    // The layout root must be a FrameLayout, or this cast throws.
                    setContentView((FrameLayout) inflate);
                    setClippingEnabled(false);
                    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    setOutsideTouchable(true);
                    String string = context.getString(R.string.privacy_full_text);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = context.getString(R.string.privacy_policy);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = context.getString(R.string.warning_text);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    SpannableString spannableString = new SpannableString(string);
                    // The policy title is compiled as a regular expression, so metacharacters in
                    // that string change what matches. Only the first match gets a span. No match
                    // leaves that text plain.
                    Matcher matcher = Pattern.compile(string2).matcher(string);
                    if (matcher.find()) {
                        String string4 = textView3.getContext().getString(R.string.privacy_policy);
                        String str = AppConfig.privacyUrl;
                        Intrinsics.checkNotNull(string4);
                        // Text inserted at either edge is not covered by the span.
                        spannableString.setSpan(new AgreementSpan(string4, str), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The warning text is also treated as a pattern, and only its first occurrence
                    // is styled.
                    Matcher matcher2 = Pattern.compile(string3).matcher(string);
                    if (matcher2.find()) {
                        spannableString.setSpan(new WarningLinkSpan(), matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    textView3.setText(spannableString);
                    // Without LinkMovementMethod the ClickableSpans would draw but never receive
                    // clicks.
                    textView3.setMovementMethod(LinkMovementMethod.getInstance());
                    // Single-click listeners keep a fast double tap from invoking agree or
                    // disagree twice.
                    Analytics.setClickListener(textView, new PopupButtonHandler(this, 0));
                    Analytics.setClickListener(textView2, new PopupButtonHandler(this, 1));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
