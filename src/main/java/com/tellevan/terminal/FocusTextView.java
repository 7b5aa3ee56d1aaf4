package com.tellevan.terminal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView that always counts as focused, so a one-line marquee text keeps scrolling. */
public class FocusTextView extends AppCompatTextView {
    public FocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
