/*
 * Handles the server's system-message response. It parses the list and stores as unread each
 * message whose id is not already in the local box. When anything was added, it republishes the
 * stored list through SysMsgViewModel.messages. The failure callbacks do nothing, so the list
 * keeps what is already stored.
 */
package app.message;

import app.db.PhotoDatabase;
import app.monitor.JsonUtils;
import kotlin.jvm.internal.Intrinsics;

import com.tellevan.terminal.net.HttpCallback;
import com.tellevan.terminal.objectbox.SysMsg;

import java.util.ArrayList;
import java.util.List;

public final class SysMsgCallback extends HttpCallback {
    @Override
    public final void success(String response) {
        if (response != null) {
            ArrayList<SysMsg> msgs = JsonUtils.parseList(response, SysMsg.class);
            boolean refresh = false;
            // exist is read once before the loop, so each incoming message is checked by a linear
            // id scan against what was stored before this response.
            List<SysMsg> exist = PhotoDatabase.getSysMsgBox().getAll();
            out:
            for (SysMsg msg : msgs) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                for (SysMsg it : exist) {
                    if (Intrinsics.areEqual(it.getId(), msg.getId())) {
                        // A matching id skips the message, leaving the stored copy and its read
                        // flag unchanged.
                        continue out;
                    }
                }
                refresh = true;
                msg.setIsRead(Boolean.FALSE);
                PhotoDatabase.getSysMsgBox().put(msg);
            }
            if (refresh) {
                // postValue may be called off the main thread; LiveData delivers the value to
                // observers on the main thread.
                SysMsgViewModel.messages.postValue(SysMsgViewModel.stored());
            }
        }
    }

    @Override
    public final void codeError(String error, int code) {

    }

    @Override
    public final void error(String error) {

    }
}
