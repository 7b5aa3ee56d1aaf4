package app.navi

import app.concurrent.UiHelper
import app.monitor.AppUtils

/** Shows this text as a toast over the app. */
fun String.showTipToast() = UiHelper.showToast(AppUtils.app, this)
