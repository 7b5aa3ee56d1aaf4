package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.tellevan.terminal.databinding.DialogMediaChoiceBinding;

import app.ui.Analytics;
import app.ui.click.ActionClickListener;
import androidx.viewbinding.ViewBindings;

public final class MediaChoiceDialog extends AppCompatDialog {

  public DialogMediaChoiceBinding binding;

  public MediaChoiceDialog(Context context, int theme) {
    super(context, theme);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = this.getLayoutInflater().inflate(2131492934, null, false);
    // id follows each lookup, so the exception names the first missing view.
    int id = 2131296502;
    ImageView iv_icon = (ImageView)ViewBindings.findChildViewById(view, 2131296502);

    if(iv_icon != null) {
      id = 2131296859;
      TextView tv_photo = (TextView)ViewBindings.findChildViewById(view, 2131296859);

      if(tv_photo != null) {
        id = 2131296885;
        TextView tv_tape = (TextView)ViewBindings.findChildViewById(view, 2131296885);

        if(tv_tape != null) {
          LinearLayout layout = (LinearLayout) view;
          this.binding = new DialogMediaChoiceBinding(layout, iv_icon, tv_photo, tv_tape);
          this.setContentView(layout);
          this.setCancelable(false);
          // Only the icon or a choice closes this dialog.
          this.setCanceledOnTouchOutside(false);
          binding.icon.setOnClickListener(new ActionClickListener(this, 8));
          // secondText opens the tape screen and firstText the photo screen. Each dismisses the
          // dialog first.
          Analytics.setClickListener(binding.secondText, new ChooseMediaClickHandler(this, 0));
          Analytics.setClickListener(binding.firstText, new ChooseMediaClickHandler(this, 1));
          return;
        }
      }
    }

    // Reached only when a required view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
