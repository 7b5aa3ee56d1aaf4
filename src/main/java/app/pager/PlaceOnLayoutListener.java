/*
 * Defers placing a page's fragment until a layout pass finds its container attached to a parent,
 * then stops listening.
 */
package app.pager;

import home.FragmentListAdapter;

import android.view.View;
import android.widget.FrameLayout;

public final class PlaceOnLayoutListener implements View.OnLayoutChangeListener {
  public final FragmentListAdapter adapter;
  public final FrameLayout container;
  public final FragmentViewHolder holder;

  public PlaceOnLayoutListener(FragmentListAdapter adapter, FrameLayout container, FragmentViewHolder holder) {
    this.adapter = adapter;
    this.container = container;
    this.holder = holder;
  }

  @Override
  final public void onLayoutChange(View view, int x0, int x1, int x2, int x3, int x4, int x5, int x6, int x7) {
    // place the fragment once the container has a parent
    if (this.container.getParent() != null) {
      // Removed before placing, so later layout changes do not place the fragment again.
      this.container.removeOnLayoutChangeListener(this);
      this.adapter.placeFragment(holder);
    }
  }
}
