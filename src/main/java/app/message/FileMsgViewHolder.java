package app.message;

import androidx.viewbinding.ViewBindings;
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
       // Inflates without attaching; the parent only supplies layout params.
       this(parent, LayoutInflater.from(parent.getContext()).inflate(2131492964, parent, false));
   }

    // Looks up the item's child views and fails with the missing view's name
    private static ItemNoticeBinding bind(ViewGroup parent, View view) {
       // Before each lookup, id is set to the view about to be checked, so the error names the
       // first view missing.
       int id = 2131296504;
       ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131296504);
       if (iconView != null) {
           id = 2131296842;
           TextView fileView = (TextView) ViewBindings.findChildViewById(view, 2131296842);
           if (fileView != null) {
               id = 2131296853;
               TextView contentView = (TextView) ViewBindings.findChildViewById(view, 2131296853);
               if (contentView != null) {
                   id = 2131296856;
                   TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131296856);
                   if (titleView != null) {
                       // The root must be a LinearLayout. The parent check runs only after all
                       // four children were found.
                       ItemNoticeBinding binding = new ItemNoticeBinding((LinearLayout) view, iconView, fileView, contentView, titleView);
                       Intrinsics.checkNotNullParameter(parent, "parent");
                       return binding;
                   }
               }
           }
       }
       String resourceName = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
