/*
 * Binds stored system messages into rows that show a date, the cleaned-up content and an unread
 * marker, using the views held by SysMsgViewHolder.
 */
package app.message;

import com.tellevan.terminal.databinding.ItemSysMsgBinding;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.objectbox.SysMsg;

import ui.listener.ItemViewHolder;

public final class SysMsgAdapter extends ItemViewHolder {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SysMsgViewHolder(parent);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        SysMsgViewHolder viewHolder = (SysMsgViewHolder) holder;
        SysMsg msg = (SysMsg) item;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (msg != null) {
            ItemSysMsgBinding binding = viewHolder.binding;
            binding.dateView.setText(msg.getDate());
            // Applies the same cleanup as the notice rows: "<br/>" becomes a newline and "&nbsp;"
            // a space.
            String text = msg.getMsg().replace("<br/>", "\n").replace("&nbsp;", " ");
            binding.contentView.setText(text);
            // areEqual tolerates null, so only isRead == TRUE hides the marker, while FALSE or
            // null shows it. INVISIBLE keeps the marker's space so the row does not shift.
            binding.unreadView.setVisibility(Intrinsics.areEqual(msg.getIsRead(), Boolean.TRUE) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
