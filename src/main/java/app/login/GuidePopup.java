package app.login;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.click.ActionClickListener;
import ui.listener.ItemViewHolder;
import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.databinding.PopupGuideBinding;

public final class GuidePopup extends PopupWindow {
    public final PopupGuideBinding binding;

    public GuidePopup(Context context) {
        // Guide pages in display order. The list size also sets the number of indicator dots and
        // columns.
        Integer[] elements = {Integer.valueOf(2131689478), Integer.valueOf(2131689480), Integer.valueOf(2131689481), Integer.valueOf(2131689482), Integer.valueOf(2131689483), Integer.valueOf(2131689484), Integer.valueOf(2131689485), Integer.valueOf(2131689486), Integer.valueOf(2131689487), Integer.valueOf(2131689479)};
        ArrayList images = new ArrayList(Arrays.asList(elements));
        View inflate = LayoutInflater.from(context).inflate(2131493029, null, false);
        // i always holds the id being looked up, so the exception below names the view that is
        // missing.
        int i = 2131296356;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296356);
        if (textView != null) {
            i = 2131296725;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296725);
            if (recyclerView != null) {
                i = 2131296903;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131296903);
                if (viewPager2 != null) {
                    RelativeLayout root = (RelativeLayout) inflate;
                    this.binding = new PopupGuideBinding(root, textView, recyclerView, viewPager2);
                    setContentView(root);
                    // The negative literal is an ARGB colour int with its alpha byte set, giving a
                    // translucent full-screen backdrop.
                    setBackgroundDrawable(new ColorDrawable(-1442840576));
                    // -1 is MATCH_PARENT in both dimensions. With clipping off, the popup may also
                    // extend past the screen edges.
                    setWidth(-1);
                    setHeight(-1);
                    setClippingEnabled(false);
                    PageIndicatorAdapter pageIndicatorAdapter = new PageIndicatorAdapter();
                    ItemViewHolder imageAdapter = new ImageAdapter();
                    imageAdapter.submitList(images);
                    viewPager2.setAdapter(imageAdapter);
                    // Starting on page 0 matches the indicator's default selectedIndex of 0, so no
                    // initial sync is needed.
                    viewPager2.setCurrentItem(0);
                    int lastIndex = images.size() - 1;
                    viewPager2.registerOnPageChangeCallback(new PageChangeListener(this, lastIndex, pageIndicatorAdapter));
                    textView.setOnClickListener(new ActionClickListener(this, 1));
                    // One column per image keeps every dot on a single row.
                    recyclerView.setLayoutManager(new GridLayoutManager(context, images.size()));
                    recyclerView.setAdapter(pageIndicatorAdapter);
                    // The indicator gets the same list as the pager, so there is exactly one dot
                    // per page.
                    pageIndicatorAdapter.submitList(images);
                    return;
                }
            }
        }
        // Reached only when a required child is missing. i holds that child's id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
