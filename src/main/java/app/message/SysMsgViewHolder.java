package app.message;

import app.databinding.ConfirmBinding;
import app.runtime.Checks;
import app.view.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.n0_2;

public final class SysMsgViewHolder extends n0_2 {
   public final ConfirmBinding binding;

    private SysMsgViewHolder(ViewGroup parent, View view) {
       super(view);
       this.binding = bind(parent, view);
    }

   public SysMsgViewHolder(ViewGroup parent) {
       // Inflates without attaching; the parent only supplies layout params.
       this(parent, LayoutInflater.from(parent.getContext()).inflate(2131492960, parent, false));
   }

    // Looks up the item's child views and fails with the missing view's name
    private static ConfirmBinding bind(ViewGroup parent, View view) {
       // Before each lookup, id is set to the view about to be checked, so the error names the
       // first view missing.
       int id = 2131296854;
       TextView contentView = (TextView) ViewLookup.findChild(2131296854, view);
       if (contentView != null) {
           id = 2131296855;
           TextView dateView = (TextView) ViewLookup.findChild(2131296855, view);
           if (dateView != null) {
               id = 2131296863;
               TextView unreadView = (TextView) ViewLookup.findChild(2131296863, view);
               if (unreadView != null) {
                   // The root must be a LinearLayout. The parent check runs only after every child
                   // view was found.
                   ConfirmBinding binding = new ConfirmBinding((LinearLayout) view, contentView, dateView, unreadView, 1);
                   Checks.requireParam(parent, "parent");
                   return binding;
               }
           }
       }
       String resourceName = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
