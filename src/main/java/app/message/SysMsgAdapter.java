package app.message;

import app.databinding.ConfirmBinding;
import app.runtime.Checks;
import app.text.StringTools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.n0_2;

import com.tellevan.terminal.objectbox.SysMsg;

import ui.listener.ItemViewHolder;

public final class SysMsgAdapter extends ItemViewHolder {
    @Override
    public final n0_2 createViewHolder(Context context, ViewGroup parent) {
        Checks.requireParam(parent, "parent");
        return new SysMsgViewHolder(parent);
    }

    @Override
    public final void bindViewHolder(n0_2 holder, Object item) {
        // A null item leaves the holder showing its previous content.
        SysMsgViewHolder today = (SysMsgViewHolder) holder;
        SysMsg msg = (SysMsg) item;
        Checks.requireParam(today, "holder");
        if (msg != null) {
            ConfirmBinding binding = today.binding;
            binding.dateView.setText(msg.getDate());
            // Turns line-break tags into newlines and non-breaking-space entities into spaces;
            // other markup is left as text.
            String text = StringTools.replace(StringTools.replace(msg.getMsg(), "<br/>", "\n"), "&nbsp;", " ");
            binding.contentView.setText(text);
            // The dot hides only when isRead is TRUE, so null counts as unread. INVISIBLE keeps
            // the row's layout width.
            binding.unreadView.setVisibility(Checks.areEqual(msg.getIsRead(), Boolean.TRUE) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
