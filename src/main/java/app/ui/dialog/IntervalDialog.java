package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.monitor.AppConfig;
import app.monitor.TimeFormats;

import com.tellevan.terminal.R;

import kotlin.jvm.functions.Function1;

/**
 * Lets the user pick the location report interval. The choice goes into AppConfig, then the
 * callback gets it in seconds.
 */
public final class IntervalDialog extends AlertDialog {
    /** The intervals offered, in seconds. */
    public static final int[] INTERVALS = {15, 30, 60, 120, 300};

    public final Function1 callback;

    public IntervalDialog(Context context, Function1 callback) {
        super(context, R.style.ThemedDialog);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        for (int seconds : INTERVALS) {
            TextView item = new TextView(getContext());
            item.setText(TimeFormats.formatDurationChinese(seconds));
            item.setTextSize(16);
            item.setPadding(pad, pad, pad, pad);
            // The interval in use is shown in bold.
            item.setTypeface(null, seconds == AppConfig.locationInterval ? Typeface.BOLD : Typeface.NORMAL);
            item.setOnClickListener(v -> choose(seconds));
            list.addView(item);
        }
        setContentView(list);
    }

    /** Takes the interval, closes the dialog and hands the seconds to the callback. */
    public void choose(int seconds) {
        AppConfig.locationInterval = seconds;
        dismiss();
        callback.invoke(seconds);
    }
}
