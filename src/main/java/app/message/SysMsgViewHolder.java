package app.message;

import androidx.viewbinding.ViewBindings;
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
       // Inflates without attaching; the parent only supplies layout params.
       this(parent, LayoutInflater.from(parent.getContext()).inflate(2131492960, parent, false));
   }

    // Looks up the item's child views and fails with the missing view's name
    private static ItemSysMsgBinding bind(ViewGroup parent, View view) {
       // Before each lookup, id is set to the view about to be checked, so the error names the
       // first view missing.
       int id = 2131296854;
       TextView contentView = (TextView) ViewBindings.findChildViewById(view, 2131296854);
       if (contentView != null) {
           id = 2131296855;
           TextView dateView = (TextView) ViewBindings.findChildViewById(view, 2131296855);
           if (dateView != null) {
               id = 2131296863;
               TextView unreadView = (TextView) ViewBindings.findChildViewById(view, 2131296863);
               if (unreadView != null) {
                   // The root must be a LinearLayout. The parent check runs only after every child
                   // view was found.
                   ItemSysMsgBinding binding = new ItemSysMsgBinding((LinearLayout) view, contentView, dateView, unreadView);
                   Intrinsics.checkNotNullParameter(parent, "parent");
                   return binding;
               }
           }
       }
       String resourceName = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
