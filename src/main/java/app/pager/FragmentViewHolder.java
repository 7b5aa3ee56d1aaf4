package app.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A {@link RecyclerView.ViewHolder} for the container of one pager page. */
public final class FragmentViewHolder extends RecyclerView.ViewHolder {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The itemView is the page container; other code casts it to FrameLayout.
   */
  public FragmentViewHolder(View container) {
    super(container);
  }
}
