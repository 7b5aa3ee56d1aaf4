package ui.listener;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import futures.CallbackAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: holds the items, makes and fills rows through
 * createViewHolder / bindViewHolder, and routes clicks on a row (itemClickListener) and on the
 * row's child views registered by id (callbacks) through ItemClickListener. With the empty view
 * enabled and set, an empty list shows it in place of the rows.
 */
public abstract class ItemViewHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int EMPTY_VIEW_TYPE = -1;

    public List items = new ArrayList();
    /** Child-view click callbacks by view id. */
    public final SparseArray callbacks = new SparseArray();
    /** Row click; ItemClickListener kind 0 acts on its kind and target. */
    public CallbackAdapter itemClickListener;
    /** The list this adapter is attached to, null before onAttachedToRecyclerView. */
    public RecyclerView recyclerView;

    private boolean emptyViewEnabled;
    private View emptyView;
    private boolean animationEnabled;

    /** Makes the holder of one row. */
    public abstract RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent);

    /** Shows item in the row; item is null past the end of the list. */
    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, Object item);

    /** Replaces the items; null clears them. */
    public void submitList(List list) {
        items = list == null ? new ArrayList() : new ArrayList(list);
        notifyDataSetChanged();
    }

    /** The item at position, or null outside the list. */
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setItem(int position, Object item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void removeAt(int position) {
        items.remove(position);
        if (items.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    /** Calls callback when a view with this id inside a row is clicked. */
    public void addChildClickListener(int id, ItemClickCallback callback) {
        callbacks.put(id, callback);
    }

    public void enableEmptyView() {
        emptyViewEnabled = true;
    }

    /** The view shown in place of the rows while the list is empty: a plain full-size view. */
    public void setEmptyView(Context context) {
        emptyView = new FrameLayout(context);
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        notifyDataSetChanged();
    }

    /** Rows fade in as they appear. */
    public void enableAnimation() {
        animationEnabled = true;
    }

    private boolean showsEmptyView() {
        return emptyViewEnabled && emptyView != null && items.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW_TYPE : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW_TYPE) {
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        RecyclerView.ViewHolder holder = createViewHolder(parent.getContext(), parent);
        holder.itemView.setOnClickListener(new ItemClickListener(holder, this, 0));
        for (int i = 0; i < callbacks.size(); i++) {
            View child = holder.itemView.findViewById(callbacks.keyAt(i));
            if (child != null) {
                child.setOnClickListener(new ItemClickListener(holder, this, 1));
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW_TYPE) {
            bindViewHolder(holder, getItem(position));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (animationEnabled && holder.getItemViewType() != EMPTY_VIEW_TYPE) {
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
