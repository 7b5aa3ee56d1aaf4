/*
 * Holds the location page's controls and counters: talk, photo, video and locate buttons, count
 * and minute texts, a talk state text and a last-time text. The constructor takes fourteen views
 * by position. Seven are typed TextView, so the compiler cannot catch a swap that puts, for
 * example, a photo count into the talk count field.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tellevan.terminal.FocusTextView;

/** Binding of layout fragment_mian (the location page; built by app.home.ui.MainFragmentBindingInflater). */
public final class FragmentMianBinding implements ViewBinding {
    public final NestedScrollView root;
    public final ImageView talkButton;
    /**
     * The photo and video buttons are LinearLayouts and the locate button is a RelativeLayout. A
     * click listener set on them covers the whole row, not a single Button widget.
     */
    public final LinearLayout photoButton;
    public final LinearLayout videoButton;
    public final RelativeLayout locateButton;
    public final RelativeLayout talkingLayout;
    public final TextView locationCountText;
    public final TextView photoCountText;
    public final TextView talkCountText;
    public final TextView talkMinutesText;
    public final TextView talkStateText;
    /**
     * Typed as FocusTextView, whose isFocused returns true, so a one-line marquee on it keeps
     * scrolling without real focus. The view passed in must be of that class.
     */
    public final FocusTextView lastTimeText;
    public final TextView videoCountText;
    public final TextView videoMinutesText;

    public FragmentMianBinding(NestedScrollView root, ImageView talkButton, LinearLayout photoButton, LinearLayout videoButton,
                               RelativeLayout locateButton, RelativeLayout talkingLayout, TextView locationCountText,
                               TextView photoCountText, TextView talkCountText, TextView talkMinutesText, TextView talkStateText,
                               FocusTextView lastTimeText, TextView videoCountText, TextView videoMinutesText) {
        this.root = root;
        this.talkButton = talkButton;
        this.photoButton = photoButton;
        this.videoButton = videoButton;
        this.locateButton = locateButton;
        this.talkingLayout = talkingLayout;
        this.locationCountText = locationCountText;
        this.photoCountText = photoCountText;
        this.talkCountText = talkCountText;
        this.talkMinutesText = talkMinutesText;
        this.talkStateText = talkStateText;
        this.lastTimeText = lastTimeText;
        this.videoCountText = videoCountText;
        this.videoMinutesText = videoMinutesText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
