/*
 * Builds a full-screen consent popup from layout_privacy_popup, holding a body text with two
 * clickable ranges plus agree and disagree buttons. The constructor checks the three required
 * views. It then finds the policy title and the warning text inside the full text and turns the
 * first occurrence of each into a span. Tapping agree or disagree goes through PopupButtonHandler,
 * which runs the matching action passed in here and then dismisses the popup.
 */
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

public final class PrivacyPopup extends PopupWindow {
    /**
     * Run by the agree button's handler just before the popup is dismissed; disagreeAction plays
     * the same role for the other button.
     */
    public final Function0 agreeAction;
    public final Function0 disagreeAction;

    public PrivacyPopup(Context context, Function0 agreeAction, Function0 disagreeAction) {
        this.agreeAction = agreeAction;
        this.disagreeAction = disagreeAction;
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_privacy_popup, null, false);
        // i holds the id under check, so the exception at the end names the first missing view
        // among tv_agree, tv_disagree and tv_privacy_content.
        int i = R.id.tv_agree;
        TextView agreeText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_agree);
        if (agreeText != null) {
            i = R.id.tv_disagree;
            TextView disagreeText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_disagree);
            if (disagreeText != null) {
                i = R.id.tv_privacy_content;
                TextView contentText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_privacy_content);
                if (contentText != null) {
                    setContentView((FrameLayout) inflate);
                    setClippingEnabled(false);
                    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    setOutsideTouchable(true);
                    String fullText = context.getString(R.string.privacy_full_text);
                    Intrinsics.checkNotNullExpressionValue(fullText, "getString(...)");
                    String policyTitle = context.getString(R.string.privacy_policy);
                    Intrinsics.checkNotNullExpressionValue(policyTitle, "getString(...)");
                    String warningText = context.getString(R.string.warning_text);
                    Intrinsics.checkNotNullExpressionValue(warningText, "getString(...)");
                    SpannableString spannableString = new SpannableString(fullText);
                    // The title string is compiled as a regular expression, and only its first
                    // match in the full text gets a span; if there is no match, that part stays
                    // plain text.
                    Matcher matcher = Pattern.compile(policyTitle).matcher(fullText);
                    if (matcher.find()) {
                        // The span's title is read again through the content view's context, from
                        // the same resource as policyTitle.
                        String linkTitle = contentText.getContext().getString(R.string.privacy_policy);
                        String url = AppConfig.privacyUrl;
                        Intrinsics.checkNotNull(linkTitle);
                        // Text inserted at either edge is not covered by the span.
                        spannableString.setSpan(new AgreementSpan(linkTitle, url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The warning range is handled the same way, first match only; the two ranges
                    // are set independently, so either one can be absent.
                    Matcher matcher2 = Pattern.compile(warningText).matcher(fullText);
                    if (matcher2.find()) {
                        spannableString.setSpan(new WarningLinkSpan(), matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    contentText.setText(spannableString);
                    // LinkMovementMethod routes taps on the text to the spans' onClick; without
                    // it, the spans would not respond to taps.
                    contentText.setMovementMethod(LinkMovementMethod.getInstance());
                    // Each button gets a handler whose kind picks agree (0) or disagree (1).
                    Analytics.setClickListener(agreeText, new PopupButtonHandler(this, 0));
                    Analytics.setClickListener(disagreeText, new PopupButtonHandler(this, 1));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
