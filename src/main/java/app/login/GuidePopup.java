/*
 * Full-screen help popup that pages through ten guide images. The constructor inflates the layout
 * and looks up the confirm button, the dot list and the pager by id, throwing if any of them is
 * missing. The pager shows the images through ImageAdapter, and a grid of dots shows the same list
 * through PageIndicatorAdapter. PageChangeListener keeps the two in step and controls when the
 * confirm button is visible.
 */
package app.login;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.PopupGuideBinding;

public final class GuidePopup extends PopupWindow {
    public final PopupGuideBinding binding;

    public GuidePopup(Context context) {
        // Each entry is a drawable resource id, and its index is the page number; page 0 is
        // guide_1.
        Integer[] elements = {Integer.valueOf(R.drawable.guide_1), Integer.valueOf(R.drawable.guide_2), Integer.valueOf(R.drawable.guide_3), Integer.valueOf(R.drawable.guide_4), Integer.valueOf(R.drawable.guide_5), Integer.valueOf(R.drawable.guide_6), Integer.valueOf(R.drawable.guide_7), Integer.valueOf(R.drawable.guide_8), Integer.valueOf(R.drawable.guide_9), Integer.valueOf(R.drawable.guide_10)};
        ArrayList images = new ArrayList(Arrays.asList(elements));
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_guide, null, false);
        // i always holds the id being looked up, so the exception at the end names the first view
        // that was not found.
        int i = R.id.btn_know;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_know);
        if (textView != null) {
            i = R.id.rv_dots;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_dots);
            if (recyclerView != null) {
                i = R.id.vp_guide;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.vp_guide);
                if (viewPager2 != null) {
                    RelativeLayout root = (RelativeLayout) inflate;
                    this.binding = new PopupGuideBinding(root, textView, recyclerView, viewPager2);
                    setContentView(root);
                    setBackgroundDrawable(new ColorDrawable(-1442840576));
                    // With clipping off, the popup may extend past the screen edges.
                    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    setClippingEnabled(false);
                    PageIndicatorAdapter pageIndicatorAdapter = new PageIndicatorAdapter();
                    ItemViewHolder imageAdapter = new ImageAdapter();
                    imageAdapter.submitList(images);
                    viewPager2.setAdapter(imageAdapter);
                    viewPager2.setCurrentItem(0);
                    // With ten images lastIndex is 9; the listener compares each selected position
                    // against it.
                    int lastIndex = images.size() - 1;
                    viewPager2.registerOnPageChangeCallback(new PageChangeListener(this, lastIndex, pageIndicatorAdapter));
                    textView.setOnClickListener(new ActionClickListener(this, 1));
                    // One grid column per image puts all ten dots in a single row.
                    recyclerView.setLayoutManager(new GridLayoutManager(context, images.size()));
                    recyclerView.setAdapter(pageIndicatorAdapter);
                    // The dots bind from the same list; only its size and each dot's position
                    // affect them.
                    pageIndicatorAdapter.submitList(images);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into the missing
        // view's name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
