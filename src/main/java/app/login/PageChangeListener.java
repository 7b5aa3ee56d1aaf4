/*
 * Keeps the guide popup's confirm button and dot indicator in step with the pager. On each page
 * change it sets the button's visibility and moves the indicator's selection to the new page.
 */
package app.login;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int lastIndex;
    public final GuidePopup popup;
    public final PageIndicatorAdapter adapter;

    public PageChangeListener(GuidePopup popup, int lastIndex, PageIndicatorAdapter adapter) {
        this.popup = popup;
        this.lastIndex = lastIndex;
        this.adapter = adapter;
    }

    @Override
    public final void onPageSelected(int position) {
        View view = this.popup.binding.btnKnow;
        Intrinsics.checkNotNullExpressionValue(view, "btnKnow");
        // The confirm button shows only on the last page.
        view.setVisibility(position == this.lastIndex ? View.VISIBLE : View.GONE);
        PageIndicatorAdapter indicatorAdapter = this.adapter;
        // Setting selectedIndex alone changes nothing on screen. notifyDataSetChanged rebinds
        // every dot, so the old dot clears and the new one is highlighted; moving from page 2 to
        // page 3 rebinds all ten.
        indicatorAdapter.selectedIndex = position;
        indicatorAdapter.notifyDataSetChanged();
    }
}
