package app.message;

import app.databinding.NoticeItemBinding;
import app.runtime.Checks;
import app.view.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.n0_2;

public final class FileMsgViewHolder extends n0_2 {
   public final NoticeItemBinding binding;

    private FileMsgViewHolder(ViewGroup parent, View view) {
       super(view);
       this.binding = bind(parent, view);
    }

   public FileMsgViewHolder(ViewGroup parent) {
       // Inflates without attaching; the parent only supplies layout params.
       this(parent, LayoutInflater.from(parent.getContext()).inflate(2131492964, parent, false));
   }

    // Looks up the item's child views and fails with the missing view's name
    private static NoticeItemBinding bind(ViewGroup parent, View view) {
       // Before each lookup, id is set to the view about to be checked, so the error names the
       // first view missing.
       int id = 2131296504;
       ImageView iconView = (ImageView) ViewLookup.findChild(2131296504, view);
       if (iconView != null) {
           id = 2131296842;
           TextView fileView = (TextView) ViewLookup.findChild(2131296842, view);
           if (fileView != null) {
               id = 2131296853;
               TextView contentView = (TextView) ViewLookup.findChild(2131296853, view);
               if (contentView != null) {
                   id = 2131296856;
                   TextView titleView = (TextView) ViewLookup.findChild(2131296856, view);
                   if (titleView != null) {
                       // The root must be a LinearLayout. The parent check runs only after all
                       // four children were found.
                       NoticeItemBinding binding = new NoticeItemBinding((LinearLayout) view, iconView, fileView, contentView, titleView, 1);
                       Checks.requireParam(parent, "parent");
                       return binding;
                   }
               }
           }
       }
       String resourceName = view.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
