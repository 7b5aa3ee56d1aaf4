/*
 * Inflates the item_sys_msg row layout and binds its content, date and unread views into an
 * ItemSysMsgBinding for SysMsgAdapter. The public constructor inflates without attaching to the
 * parent. The private constructor binds the result and fails if any of the three views is absent.
 */
package app.message;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ItemSysMsgBinding;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SysMsgViewHolder extends RecyclerView.ViewHolder {
   public final ItemSysMsgBinding binding;

    private SysMsgViewHolder(ViewGroup parent, View view) {
       super(view);
       this.binding = bind(parent, view);
    }

   public SysMsgViewHolder(ViewGroup parent) {
       this(parent, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sys_msg, parent, false));
   }

    // Looks up the item's child views and fails with the missing view's name
    private static ItemSysMsgBinding bind(ViewGroup parent, View view) {
       // id follows the lookup in progress, so the exception names the first missing view. For
       // example, it names R.id.tv_msg_date when the content view exists but the date view does
       // not.
       int id = R.id.tv_msg_content;
       TextView contentView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_msg_content);
       if (contentView != null) {
           id = R.id.tv_msg_date;
           TextView dateView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_msg_date);
           if (dateView != null) {
               id = R.id.tv_unread;
               TextView unreadView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unread);
               if (unreadView != null) {
                   // The root must be a LinearLayout for this cast.
                   ItemSysMsgBinding binding = new ItemSysMsgBinding((LinearLayout) view, contentView, dateView, unreadView);
                   Intrinsics.checkNotNullParameter(parent, "parent");
                   return binding;
               }
           }
       }
       // Runs only after a failed lookup.
       String resourceName = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
