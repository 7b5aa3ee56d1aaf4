package app.ui.dialog;

import android.content.DialogInterface;

import app.db.PhotoDatabase;
import app.message.SysMsgViewModel;
import com.permissionx.guolindev.request.PermissionBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.tellevan.terminal.objectbox.SysMsg;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
  public final int mode;
  public final Object target;

  public DialogDismissHandler(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    switch (this.mode) {
      case 0:
        // mark the message on the current page as read and publish the refreshed list
        PhotoPagerDialog dialog = (PhotoPagerDialog)this.target;
        // Requires currentPage to index messages and the element to be a SysMsg. Otherwise this
        // throws.
        SysMsg msg = (SysMsg)dialog.messages.get(dialog.currentPage);
        Boolean isRead = msg.getIsRead();
        Boolean read = true;
        // A null isRead counts as unread and is saved as read.
        if (!Intrinsics.areEqual(isRead, read)) {
          msg.setIsRead(read);
          PhotoDatabase.getSysMsgBox().put(msg);
        }

        // Reloads and publishes the list on every dismiss, even when nothing was saved.
        SysMsgViewModel.messages.postValue(SysMsgViewModel.stored());
        return;
      default:
        PermissionBuilder builder = (PermissionBuilder)this.target;
        Intrinsics.checkNotNullParameter(builder, "this$0");
        // Clears the builder's reference once the dialog closes.
        builder.currentDialog = null;
    }
  }
}
