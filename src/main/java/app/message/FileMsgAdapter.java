/*
 * Binds notice messages that may carry attached files into RecyclerView rows. createViewHolder
 * inflates a FileMsgViewHolder. bindViewHolder fills in the title and the cleaned-up content. When
 * the message lists files, it also shows the first file's name and type icon and attaches a
 * ClickDispatcher to that file row.
 */
package app.message;

import app.login.ClickDispatcher;
import app.monitor.JsonUtils;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ItemNoticeBinding;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.base.NoticeFiles;
import com.tellevan.terminal.objectbox.SysMsg;

import ui.listener.ItemViewHolder;

public final class FileMsgAdapter extends ItemViewHolder {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new FileMsgViewHolder(parent);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        FileMsgViewHolder viewHolder = (FileMsgViewHolder) holder;
        SysMsg msg = (SysMsg) item;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // A null item binds nothing, so the row keeps what it showed before.
        if (msg != null) {
            ItemNoticeBinding binding = viewHolder.binding;
            // Set title
            binding.titleView.setText(msg.getTitle());
            // Set content
            String text = msg.getMsg().replace("<br/>", "\n").replace("&nbsp;", " ");
            binding.contentView.setText(text);
            
            // Handle file specific content
            boolean hasFile = msg.getFileUrl().length() > 0 && msg.getFiles() != null;
            // Visibility is set on every bind, so a recycled row that showed a file is hidden
            // again for a message without one.
            binding.fileView.setVisibility(hasFile ? View.VISIBLE : View.GONE);
            if (hasFile) {
                String files = msg.getFiles();
                // The files are a JSON array; the row shows the first one.
                NoticeFiles noticeFiles = JsonUtils.gson.fromJson(files, NoticeFiles[].class)[0];
                binding.fileView.setText(noticeFiles.getName());
                // Only "ppt" and unlisted suffixes change this value; "pdf", "xls" and "xlsx" keep
                // the initial icon.
                int icon = R.drawable.ic_file_pdf;
                switch (noticeFiles.getSuffix()) {
                    case "pdf":
                        break;
                    
                    case "xls":
                        break;
                        
                    case "ppt":
                        icon = R.drawable.ic_file_ppt;
                        break;
                        
                    case "xlsx":
                        break;
                        
                    default:
                        icon = R.drawable.ic_file_other;
                        break;
                }
                binding.iconView.setImageResource(icon);
                // The listener is attached only when the file row is shown.
                binding.fileView.setOnClickListener(new ClickDispatcher(1, msg, this));
            }
        }
    }
}
