/*
 * Inflates the item_notice row layout and wraps its LinearLayout root and four child views in an
 * ItemNoticeBinding that FileMsgAdapter fills. The public constructor inflates without attaching
 * to the parent, because RecyclerView adds rows itself. The private constructor binds the result
 * and fails if any child view is absent.
 */
package app.message;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ItemNoticeBinding;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FileMsgViewHolder extends RecyclerView.ViewHolder {
   public final ItemNoticeBinding binding;

    private FileMsgViewHolder(ViewGroup parent, View view) {
       super(view);
       this.binding = bind(parent, view);
    }

   public FileMsgViewHolder(ViewGroup parent) {
       this(parent, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false));
   }

    // Looks up the item's child views and fails with the missing view's name
    private static ItemNoticeBinding bind(ViewGroup parent, View view) {
       // id is updated before each lookup, so when a lookup fails it still names that view. For
       // example, a missing tv_content stops the chain with id = R.id.tv_content, and the
       // exception names it.
       int id = R.id.iv_file_icon;
       ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_file_icon);
       if (iconView != null) {
           id = R.id.tv_file_name;
           TextView fileView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_file_name);
           if (fileView != null) {
               id = R.id.tv_content;
               TextView contentView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
               if (contentView != null) {
                   id = R.id.tv_notice_title;
                   TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notice_title);
                   if (titleView != null) {
                       // The root is cast to LinearLayout, so the layout's root must be one.
                       ItemNoticeBinding binding = new ItemNoticeBinding((LinearLayout) view, iconView, fileView, contentView, titleView);
                       Intrinsics.checkNotNullParameter(parent, "parent");
                       return binding;
                   }
               }
           }
       }
       // Reached only after a lookup returns null. getResourceName turns the failed id into its
       // resource name for the message.
       String resourceName = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
