package ext

import android.view.View
import app.ui.Analytics

/** Runs action with this view on a click, dropping taps within 500 ms of the last one that ran. */
fun View.onClick(action: (View) -> Any?) = Analytics.setClickListener(this, action)
