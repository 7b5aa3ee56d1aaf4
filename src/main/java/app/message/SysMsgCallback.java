package app.message;

import app.db.StoreProvider;
import app.monitor.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import app.store.SysMsgStore;

import com.tellevan.terminal.net.HttpCallback;
import com.tellevan.terminal.objectbox.SysMsg;

import java.util.ArrayList;

/**
 * Merges messages fetched from the server into the local store. A null response is ignored.
 */
public final class SysMsgCallback extends HttpCallback {
    @Override
    public final void success(String response) {
        if (response != null) {
            ArrayList<SysMsg> msgs = JsonUtils.parseList(response, SysMsg.class);
            boolean refresh = false;
            ArrayList<SysMsg> exist = ((SysMsgStore) StoreProvider.sysMsgStore.getValue()).getAll();
            out:
            for (SysMsg msg : msgs) {
                SysMsgViewModel.INSTANCE.getClass();
                Intrinsics.checkNotNullParameter(msg, "msg");
                for (SysMsg it : exist) {
                    if (Intrinsics.areEqual(it.getId(), msg.getId())) {
                        continue out;
                    }
                }
                refresh = true;
                // New messages are stored as unread.
                msg.setIsRead(Boolean.FALSE);
                ((SysMsgStore) StoreProvider.sysMsgStore.getValue()).save(msg);
            }
            // Republishes only when at least one message was saved.
            if (refresh) {
                SysMsgViewModel.messages.postValue(((SysMsgStore) StoreProvider.sysMsgStore.getValue()).getAll());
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
