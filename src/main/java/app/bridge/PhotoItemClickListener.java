package app.bridge;

import android.app.Dialog;
import android.view.View;

import com.tellevan.terminal.objectbox.Photo;

import app.ui.Analytics;
import app.monitor.DailyStats;
import app.monitor.DeviceUtils;
import app.db.PhotoDatabase;
import app.ui.dialog.ToastDialog;
import ui.listener.ItemClickCallback;
import ui.listener.ItemViewHolder;

/**
 * 照片列表的 [ui.listener.ItemClickCallback]：
 *  kind=0：删除照片并刷新列表；
 *  其余：重新上传照片，并显示进度框。
 */
public final class PhotoItemClickListener
        implements ItemClickCallback {
    public final PhotoFragment fragment;
    public final int kind;

    public PhotoItemClickListener(final PhotoFragment fragment, final int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final ItemViewHolder adapter, final View view, final int position) {
        switch (this.kind) {
            default: {
                DeviceUtils.logError("\u91cd\u65b0\u4e0a\u4f20============");
                // Clicks are ignored while Analytics.isFastClick() is true.
                if (Analytics.isFastClick()) {
                    return;
                }
                final Object item = this.fragment.getAdapter().getItem(position);
                // position is recorded before the null check, so it changes even when nothing is
                // uploaded.
                this.fragment.position = position;
                final Photo photo = (Photo) item;
                if (photo != null) {
                    // The dialog is created once per fragment and reused on later clicks.
                    if (this.fragment.progressDialog == null) {
                        this.fragment.progressDialog = new ToastDialog(this.fragment.requireActivity());
                    }
                    final Dialog progressDialog = this.fragment.progressDialog;
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        this.fragment.progressDialog.show();
                    }
                    final ToastDialog toastDialog = this.fragment.progressDialog;
                    if (toastDialog != null) {
                        toastDialog.showToast("\u4e0a\u4f20\u7167\u7247\u4e2d\uff0c\u8bf7\u7a0d\u5019...");
                    }
                    // Stored on the fragment before uploadPhoto is called.
                    this.fragment.photo = photo;
                    ((PhotoViewModel) this.fragment.viewModel.getValue()).uploadPhoto(photo);
                }
                return;
            }
            case 0: {
                DeviceUtils.logError("\u7167\u7247\u5220\u9664============");
                final Object item = this.fragment.getAdapter().getItem(position);
                final PhotoFragment fragment = this.fragment;
                final Photo photo = (Photo) item;
                // The item is read before removal, so the same entity is deleted from the box
                // afterwards.
                fragment.getAdapter().removeAt(position);
                // Each delete lowers the shared photo count by one and stores it under "photoNum".
                --DailyStats.photoCount;
                DeviceUtils.put(DailyStats.photoCount, "photoNum");
                PhotoDatabase.getPhotoBox().remove(photo);
                // All rows are refreshed after the removal.
                this.fragment.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
