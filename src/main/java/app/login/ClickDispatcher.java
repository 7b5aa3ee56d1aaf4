/*
 * A single click listener whose kind, fixed at construction, selects one of several unrelated
 * actions, with target and extra cast to the kind's types only when a click arrives. Kind 0 builds
 * a table of store links from the app's package name, tries the one for the device brand, then a
 * generic market link, then a web page, and closes the popup. Kind 1 opens a system message's file
 * link through an ACTION_VIEW intent. Kind 3 closes a permission rationale dialog and finishes its
 * chain task. Other kinds debounce clicks using the target view's tag.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.request.ChainTask;
import com.tellevan.terminal.objectbox.SysMsg;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import app.monitor.AppUtils;
import ui.listener.ItemViewHolder;

/**
 * kind picks the action and fixes the types: 0 takes Context with ResultPopup, 1 SysMsg with
 * ItemViewHolder, 2 Snackbar with a listener, 3 PermissionX's RationaleDialog with its ChainTask,
 * any other a View with a Function1. (Kind 2 stays in a Not compiled block.)
 * A wrong pairing fails with ClassCastException on click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values with no case of their own, including 2, take the default debounce branch.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Second object for the chosen action; like target, it is cast only inside the matching case.
     */
    public final Object extra;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used only by the default branch.
        Long lastTag;
        long lastClick;
        switch (this.kind) {
            case 0:
                // Opens the app's page in the store of the device's brand, else the generic market, else the web
                Context context = (Context) this.target;
                // Every store link appends the same package name; the scheme and the query key (id
                // or packagename) vary by brand.
                String packageName = context.getPackageName();
                StringBuilder sb = new StringBuilder("appmarket://details?id=");
                sb.append(packageName);
                Pair marketLink = new Pair("huawei", sb.toString());
                StringBuilder sb2 = new StringBuilder("appmarket://details?id=");
                sb2.append(packageName);
                Pair marketLink2 = new Pair("honor", sb2.toString());
                StringBuilder sb3 = new StringBuilder("mimarket://details?id=");
                sb3.append(packageName);
                Pair marketLink3 = new Pair("xiaomi", sb3.toString());
                StringBuilder sb4 = new StringBuilder("mimarket://details?id=");
                sb4.append(packageName);
                Pair marketLink4 = new Pair("redmi", sb4.toString());
                StringBuilder sb5 = new StringBuilder("vivoMarket://details?id=");
                sb5.append(packageName);
                Pair marketLink5 = new Pair("vivo", sb5.toString());
                StringBuilder sb6 = new StringBuilder("oppomarket://details?packagename=");
                sb6.append(packageName);
                Pair marketLink6 = new Pair("oppo", sb6.toString());
                StringBuilder sb7 = new StringBuilder("oppomarket://details?packagename=");
                sb7.append(packageName);
                Pair marketLink7 = new Pair("realme", sb7.toString());
                // This builder feeds the eighth pair, which is created inline in the mapOf call.
                StringBuilder sb8 = new StringBuilder("oppomarket://details?packagename=");
                sb8.append(packageName);
                Map markets = MapsKt.mapOf(marketLink, marketLink2, marketLink3, marketLink4, marketLink5, marketLink6, marketLink7, new Pair("oneplus", sb8.toString()));
                // Locale.ROOT keeps lowercasing independent of the device language, so "HONOR"
                // becomes "honor" and matches its key.
                String brand = Build.BRAND.toLowerCase(Locale.ROOT);
                // A brand with no entry gives null, and the code skips straight to the generic
                // market link.
                String marketUrl = (String) markets.get(brand);
                boolean opened = false;
                if (marketUrl != null) {
                    // The boolean that openUrl returns decides whether the fallbacks below run.
                    opened = AppUtils.openUrl(context, marketUrl);
                }
                if (!opened) {
                    StringBuilder sb9 = new StringBuilder("market://details?id=");
                    sb9.append(packageName);
                    // The web page is tried only when both store links fail; the popup in extra is
                    // dismissed whichever link opened.
                    if (!AppUtils.openUrl(context, sb9.toString())) {
                        AppUtils.openUrl(context, "https://sj.qq.com/myapp/detail.htm?apkName=com.tellevan.terminal");
                    }
                }
                ((ResultPopup) this.extra).dismiss();
                return;
            case 1:
                SysMsg sysMsg = (SysMsg) this.target;
                // An empty link is skipped before the regex runs. The pattern accepts http, https
                // or ftp in any letter case, followed by any number of slashes, so a link that
                // does not match leaves the click with no effect.
                if (sysMsg.getFileUrl().length() != 0 && Pattern.compile("^([hH][tT]{2}[pP]:/*|[hH][tT]{2}[pP][sS]:/*|[fF][tT][pP]:/*)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+(\\?{0,1}(([A-Za-z0-9-~]+\\={0,1})([A-Za-z0-9-~]*)\\&{0,1})*)$").matcher(sysMsg.getFileUrl()).matches()) {
                    Uri uri = Uri.parse(sysMsg.getFileUrl());
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // setData returns the same intent, so data is the configured VIEW intent.
                    Intent data = intent.setData(uri);
                    ItemViewHolder itemViewHolder = (ItemViewHolder) this.extra;
                    // The holder's recycler view is used only to get a Context for startActivity.
                    View recyclerView = itemViewHolder.recyclerView;
                    if (recyclerView != null) {
                        Context context2 = recyclerView.getContext();
                        context2.startActivity(data);
                        return;
                    } else {
                        // A holder whose recyclerView is still null fails here rather than
                        // silently ignoring the click.
                        throw new IllegalStateException("Please get it after onAttachedToRecyclerView()");
                    }
                }
                return;
            /* Not compiled: kind 2 calls an internal member of material's Snackbar; no job builds it.
            case 2:
                Snackbar.a((Snackbar) this.target, (View.OnClickListener) this.extra, view);
                return;
            */
            case 3:
                RationaleDialog dialog = (RationaleDialog) this.target;
                ChainTask chainTask = (ChainTask) this.extra;
                // Closes the dialog first, then ends this step of the permission request chain.
                dialog.dismiss();
                chainTask.finish();
                return;
            default:
                // Ignores a click that comes within 500 ms of the last one handled
                View targetView = (View) this.target;
                // The tag holds the time of the last handled click; null or any non-Long tag
                // counts as 0, so a view with no time tag accepts its first click.
                Object tag = targetView.getTag();
                if (tag instanceof Long) {
                    lastTag = (Long) tag;
                } else {
                    lastTag = null;
                }
                if (lastTag != null) {
                    lastClick = lastTag.longValue();
                } else {
                    lastClick = 0;
                }
                long now = System.currentTimeMillis();
                // The check is strictly greater than 500. After a handled click at 10000, a click
                // at 10400 is dropped and does not move the tag. A click at 10501 runs the
                // callback and stores 10501 as the new time.
                if (now - lastClick > 500) {
                    // The stored time replaces whatever tag the view had before.
                    targetView.setTag(Long.valueOf(now));
                    ((Function1) this.extra).invoke(view);
                    return;
                }
                return;
        }
    }
}
