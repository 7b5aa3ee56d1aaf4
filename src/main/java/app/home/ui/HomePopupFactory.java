/*
 * Builds an object for HomeActivity on each invoke, chosen by value: 0 makes the full-screen
 * update popup, 1 a PagesAdapter over the activity's pages, and any other value the keep-alive
 * popup with a linked privacy phrase. Both popups inflate their layout, look up each required
 * child in turn, throw naming the first missing ID, and then wire click listeners to the popup or
 * the activity. A new object is built on every call.
 */
package app.home.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import app.login.ClickDispatcher;
import app.login.ResultPopup;
import app.monitor.AppConfig;
import app.ui.Analytics;
import app.ui.click.ActionClickListener;
import app.ui.click.ActionHandler;
import app.ui.click.AgreementSpan;
import app.ui.click.DismissClickListener;
import app.ui.click.PlainPopupWindow;

import com.tellevan.terminal.R;
import com.tellevan.terminal.ui.main.HomeActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.databinding.PopupUpdateBinding;
import pages.PagesAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class HomePopupFactory implements Function0 {
   public final int value;
   public final HomeActivity activity;

   public HomePopupFactory(HomeActivity activity, int value) {
      this.value = value;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      HomeActivity activity = this.activity;
      switch(this.value){
         case 0: {
            ResultPopup popup = new ResultPopup();
            View view = LayoutInflater.from(activity).inflate(R.layout.popup_update, null, false);
            // missingId advances before each lookup, so the message names the first view not
            // found.
            int missingId = R.id.iv_cancel;
            ImageView closeView = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_cancel);
            if(closeView != null) {
               missingId = R.id.ll_update;
               // ll_update is only checked for presence and is not kept.
               if((LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_update) != null) {
                  missingId = R.id.tv_update_confirm;
                  TextView confirmView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_update_confirm);
                  if(confirmView != null) {
                     missingId = R.id.tv_update_desc;
                     TextView contentView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_update_desc);
                     if(contentView != null) {
                        missingId = R.id.tv_version_name;
                        TextView titleView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_version_name);
                        if(titleView != null) {
                           // The root must be a RelativeLayout for this cast.
                           RelativeLayout root = (RelativeLayout)view;
                           popup.binding = new PopupUpdateBinding(root, closeView, confirmView, contentView, titleView);
                           popup.setContentView(root);
                           // Clipping is disabled here and again after sizing; both calls set the
                           // same value.
                           popup.setClippingEnabled(false);
                           // Lets long update text scroll inside its own view.
                           contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
                           confirmView.setOnClickListener(new ClickDispatcher(0, activity, popup));
                           closeView.setOnClickListener(new ActionClickListener(popup, 2));
                           // The popup covers the whole window.
                           popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                           popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                           // Focusable lets the popup take input, including the back key, while it
                           // is shown.
                           popup.setFocusable(true);
                           // A transparent background leaves the layout's own drawing visible over
                           // the whole window.
                           popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                           popup.setAnimationStyle(R.style.PopupAnimation);
                           popup.setClippingEnabled(false);
                           return popup;
                        }
                     }
                  }
               }
            }

            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
         }
         case 1: {
            // The adapter gets activity.pages as it is at the time of the call.
            return new PagesAdapter(activity, activity.pages);
         }
         default: {
            PlainPopupWindow popup = new PlainPopupWindow();
            View view = LayoutInflater.from(activity).inflate(R.layout.popup_keep_alive, null, false);
            int missingId = R.id.tv_keep_alive;
            TextView agreementView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_keep_alive);
            if(agreementView != null) {
               missingId = R.id.tv_keep_cancel;
               TextView firstButton = (TextView)ViewBindings.findChildViewById(view, R.id.tv_keep_cancel);
               if(firstButton != null) {
                  missingId = R.id.tv_keep_ignore;
                  TextView secondButton = (TextView)ViewBindings.findChildViewById(view, R.id.tv_keep_ignore);
                  if(secondButton != null) {
                     missingId = R.id.tv_keep_title;
                     // tv_keep_title is only checked for presence and is not kept.
                     if((TextView)ViewBindings.findChildViewById(view, R.id.tv_keep_title) != null) {
                        missingId = R.id.tv_keep_setting;
                        TextView actionButton = (TextView)ViewBindings.findChildViewById(view, R.id.tv_keep_setting);
                        if(actionButton != null) {
                           popup.setContentView((FrameLayout)view);
                           popup.setClippingEnabled(false);
                           popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                           popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                           popup.setOutsideTouchable(true);
                           String text = activity.getString(R.string.keep_alive_tips);
                           Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                           String linkText = activity.getString(R.string.location_privacy);
                           Intrinsics.checkNotNullExpressionValue(linkText, "getString(...)");
                           SpannableString spannable = new SpannableString(text);
                           // linkText is compiled as a regular expression, so pattern characters
                           // in it are read as syntax; only the first match is linked.
                           Matcher matcher = Pattern.compile(linkText).matcher(text);
                           if(matcher.find()) {
                              // The span title comes from the same resource as linkText, read
                              // through the text view's context.
                              String spanTitle = agreementView.getContext().getString(R.string.location_privacy);
                              String url = AppConfig.locationPrivacyUrl;
                              Intrinsics.checkNotNull(spanTitle);
                              // Text inserted at either edge does not extend the link.
                              spannable.setSpan(new AgreementSpan(spanTitle, url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                           }

                           agreementView.setText(spannable);
                           // LinkMovementMethod is what passes taps on the text to the span.
                           agreementView.setMovementMethod(LinkMovementMethod.getInstance());
                           // The two buttons get dismiss listeners 0 and 1 on the popup, and the
                           // action button goes to the activity through ActionHandler 0.
                           Analytics.setClickListener(firstButton, new DismissClickListener(popup, 0));
                           Analytics.setClickListener(secondButton, new DismissClickListener(popup, 1));
                           Analytics.setClickListener(actionButton, new ActionHandler(activity, 0));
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
