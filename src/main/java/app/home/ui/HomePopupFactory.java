package app.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.functional.Task;
import app.login.ClickDispatcher;
import app.login.ResultPopup;
import app.monitor.AppConfig;
import app.ui.Analytics;
import app.ui.click.ActionClickListener;
import app.ui.click.ActionHandler;
import app.ui.click.AgreementSpan;
import app.ui.click.DismissClickListener;
import app.ui.click.PlainPopupWindow;

import com.tellevan.terminal.ui.main.HomeActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import J1.s_2;
import app.databinding.PopupBinding;
import app.runtime.Checks;

/**
 * The value picks what create builds: 0 builds a full-screen ResultPopup, 1 builds an object from
 * the activity pages, and any other value builds the agreement PlainPopupWindow.
 */
public final class HomePopupFactory implements Task {
   public final int value;
   public final HomeActivity activity;

   public HomePopupFactory(HomeActivity activity, int value) {
      this.value = value;
      this.activity = activity;
   }

   @Override
   public final Object create() {
      HomeActivity activity = this.activity;
      switch(this.value){
         case 0: {
            ResultPopup popup = new ResultPopup();
            View view = LayoutInflater.from(activity).inflate(2131493032, null, false);
            // missingId moves ahead before each lookup, so the exception below names the first
            // required child view that was not found.
            int missingId = 2131296515;
            ImageView closeView = (ImageView)b3.m_2.w(2131296515, view);
            if(closeView != null) {
               missingId = 2131296549;
               // This child is only checked for presence and is not kept in the binding.
               if((LinearLayout)b3.m_2.w(2131296549, view) != null) {
                  missingId = 2131296879;
                  TextView confirmView = (TextView)b3.m_2.w(2131296879, view);
                  if(confirmView != null) {
                     missingId = 2131296880;
                     TextView contentView = (TextView)b3.m_2.w(2131296880, view);
                     if(contentView != null) {
                        missingId = 2131296884;
                        TextView titleView = (TextView)b3.m_2.w(2131296884, view);
                        if(titleView != null) {
                           RelativeLayout root = (RelativeLayout)view;
                           popup.binding = new PopupBinding(root, closeView, confirmView, contentView, titleView);
                           popup.setContentView(root);
                           popup.setClippingEnabled(false);
                           contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
                           confirmView.setOnClickListener(new ClickDispatcher(0, activity, popup));
                           closeView.setOnClickListener(new ActionClickListener(popup, 2));
                           // -1 is MATCH_PARENT for both width and height, so the popup covers the
                           // whole window.
                           popup.setWidth(-1);
                           popup.setHeight(-1);
                           // Focusable, so the popup rather than the activity underneath takes key
                           // input such as Back.
                           popup.setFocusable(true);
                           popup.setBackgroundDrawable(new ColorDrawable(0));
                           popup.setAnimationStyle(2131951946);
                           popup.setClippingEnabled(false);
                           return popup;
                        }
                     }
                  }
               }
            }

            // This line is reached only when one of the nested lookups returned null.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
         }
         case 1: {
            ArrayList pages = activity.pages;
            return new s_2(activity, pages);
         }
         default: {
            PlainPopupWindow popup = new PlainPopupWindow();
            View view = LayoutInflater.from(activity).inflate(2131493028, null, false);
            int missingId = 2131296817;
            TextView agreementView = (TextView)b3.m_2.w(2131296817, view);
            if(agreementView != null) {
               missingId = 2131296835;
               TextView firstButton = (TextView)b3.m_2.w(2131296835, view);
               if(firstButton != null) {
                  missingId = 2131296843;
                  TextView secondButton = (TextView)b3.m_2.w(2131296843, view);
                  if(secondButton != null) {
                     missingId = 2131296845;
                     // This child is only checked for presence and is not used afterwards.
                     if((TextView)b3.m_2.w(2131296845, view) != null) {
                        missingId = 2131296868;
                        TextView actionButton = (TextView)b3.m_2.w(2131296868, view);
                        if(actionButton != null) {
                           popup.setContentView((FrameLayout)view);
                           popup.setClippingEnabled(false);
                           popup.setWidth(-1);
                           popup.setHeight(-1);
                           popup.setOutsideTouchable(true);
                           String text = activity.getString(2131886150);
                           Checks.checkNotNullExpressionValue(text, "getString(...)");
                           String linkText = activity.getString(2131886149);
                           Checks.checkNotNullExpressionValue(linkText, "getString(...)");
                           SpannableString spannable = new SpannableString(text);
                           // The link text is compiled as a regular expression, so any
                           // metacharacters in that string change what matches. Only the first
                           // match becomes a link, and no span is added if nothing matches.
                           Matcher matcher = Pattern.compile(linkText).matcher(text);
                           if(matcher.find()) {
                              // This reads the same string resource as linkText, through the
                              // view's context.
                              String spanTitle = agreementView.getContext().getString(2131886149);
                              String url = AppConfig.locationPrivacyUrl;
                              Checks.checkNotNull(spanTitle);
                              // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                              // edge does not extend the link.
                              spannable.setSpan(new AgreementSpan(spanTitle, url), matcher.start(), matcher.end(), 33);
                           }

                           agreementView.setText(spannable);
                           // Without LinkMovementMethod the clickable span would not receive taps.
                           agreementView.setMovementMethod(LinkMovementMethod.getInstance());
                           // Both buttons dismiss the popup and differ only in the code they pass.
                           Analytics.bind(firstButton, new DismissClickListener(popup, 0));
                           Analytics.bind(secondButton, new DismissClickListener(popup, 1));
                           Analytics.bind(actionButton, new ActionHandler(activity, 0));
                           return popup;
                        }
                     }
                  }
               }
            }

            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
         }
      }
   }
}
