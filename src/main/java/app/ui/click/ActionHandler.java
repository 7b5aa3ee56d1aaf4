/*
 * Packs several unrelated callbacks into one Transformer, and the kind code given at construction
 * picks which one runs. The target field is the object that branch acts on. apply casts both
 * target and its argument to the types the chosen branch expects, so a mismatched pair fails with
 * ClassCastException. The branches open auto-start settings, finish a photo upload, route from the
 * splash screen, close a screen, or refresh message or logistics lists. Every branch returns
 * Unit.INSTANCE.
 */
package app.ui.click;

import app.audio2.ClientHolder;
import app.bridge.PhotoFragment;
import app.bridge.ProviderFactory;
import app.functional.Transformer;
import app.message.FileMsgAdapter;
import app.message.SysMsgFragment;
import app.monitor.AppConfig;
import app.monitor.DeviceUtils;
import app.navi.LogisticsFragment;
import app.ui.dialog.PhotoPagerDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tellevan.terminal.objectbox.Photo;
import com.tellevan.terminal.servces.LocationService;
import com.tellevan.terminal.ui.login.LoginActivity;
import com.tellevan.terminal.ui.main.HomeActivity;
import com.tellevan.terminal.ui.main.SplashActivity;
import com.tellevan.terminal.ui.media.TapeAct;

import java.util.ArrayList;
import java.util.List;

import app.db.PhotoDatabase;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler implements Transformer {
    /**
     * Picks the branch in apply: 0 to 4 each have a case, and any other value falls through to the
     * logistics-list branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the branch picked by kind, e.g. a
     * SplashActivity for kind 2 or a Context for kind 0.
     */
    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        Dialog dialog;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                DeviceUtils.openAutoStartSettings((Context) target);
                return Unit.INSTANCE;
            case 1:
                Boolean uploaded = (Boolean) obj;
                PhotoFragment photoFragment = (PhotoFragment) target;
                // The progress dialog is closed whether or not the upload succeeded; the field is
                // re-read and null-checked again before dismiss is called.
                dialog = photoFragment.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = photoFragment.progressDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                // Unboxing throws on a null argument. On success with a photo set, the adapter
                // slot at position is replaced, the photo is marked uploaded and saved to the
                // photo box, then the whole list is redrawn.
                if (uploaded.booleanValue()) {
                    Photo photo = photoFragment.photo;
                    if (photo != null) {
                        photoFragment.getAdapter().setItem(photoFragment.position, photo);
                        photo.markUploaded();
                        PhotoDatabase.getPhotoBox().put(photo);
                        photoFragment.getAdapter().notifyDataSetChanged();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Boolean toLogin = (Boolean) obj;
                SplashActivity splashActivity = (SplashActivity) target;
                if (toLogin.booleanValue()) {
                    splashActivity.startActivity(new Intent(splashActivity, LoginActivity.class));
                    splashActivity.finish();
                } else {
                    // Not going to login: the shared client is released and handed to a new
                    // thread, LocationService starts in the foreground with the configured
                    // interval as an extra, and the home screen replaces the splash screen.
                    int interval = AppConfig.locationInterval;
                    ClientHolder client = ClientHolder.getInstance();
                    client.release();
                    // Arguments to Kotlin's thread(): start at once, not a daemon, no class
                    // loader, no name, and priority -1, which keeps the default priority.
                    ThreadsKt.thread(true, false, null, null, -1, new ProviderFactory(client, 9));
                    Intent intent = new Intent(splashActivity, LocationService.class);
                    intent.putExtra("interval", interval);
                    splashActivity.startForegroundService(intent);
                    splashActivity.startActivity(new Intent(splashActivity, HomeActivity.class));
                    splashActivity.finish();
                }
                return Unit.INSTANCE;
            case 3:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                ((TapeAct) target).finish();
                return Unit.INSTANCE;
            case 4:
                List list = (List) obj;
                SysMsgFragment sysMsgFragment = (SysMsgFragment) target;
                // The fragment's adapter gets the list even when it is null; the pager dialog is
                // refreshed only when it exists and the list is non-null.
                sysMsgFragment.getAdapter().submitList(list);
                PhotoPagerDialog photoPagerDialog = sysMsgFragment.pagerDialog;
                if (photoPagerDialog != null) {
                    DeviceUtils.log("数据===" + list + "    ");
                    if (list != null) {
                        // The dialog's own messages list is cleared and refilled rather than
                        // replaced, and pageCount then follows its size, e.g. 3 for a three-item
                        // list.
                        ArrayList messages = photoPagerDialog.messages;
                        messages.clear();
                        messages.addAll(list);
                        ((FileMsgAdapter) photoPagerDialog.adapter.getValue()).submitList(messages);
                        photoPagerDialog.pageCount = messages.size();
                        DeviceUtils.log("数据===" + messages + "  msgList  ");
                    }
                }
                return Unit.INSTANCE;
            default:
                // Reached for kind 5 or any other value outside 0 to 4, so the target must then be
                // a LogisticsFragment; the list is replaced and then fully redrawn.
                List logisticsList = (List) obj;
                LogisticsFragment logisticsFragment = (LogisticsFragment) target;
                logisticsFragment.getAdapter().setList(logisticsList);
                logisticsFragment.getAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
        }
    }
}
