/*
 * Adapter observer that turns each kind of data change into one forced lifecycle update on the
 * enforcer.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;

/** Forwards every adapter data change to a {@link FragmentMaxLifecycleEnforcer}. */
public final class DataObserverForwarder extends RecyclerView.AdapterDataObserver {
  public final FragmentMaxLifecycleEnforcer owner;

  public DataObserverForwarder(FragmentMaxLifecycleEnforcer owner) {
    this.owner = owner;
  }

  @Override final public void onChanged() {
    // true makes the enforcer redo its work even if the current item is the same as before.
    this.owner.updateFragmentState(true);
  }

  @Override final public void onItemRangeChanged(int startPosition, int itemCount, Object payload) {
    onChanged();
  }

  @Override final public void onItemRangeInserted(int startPosition, int itemCount) {
    onChanged();
  }

  @Override final public void onItemRangeRemoved(int startPosition, int itemCount) {
    onChanged();
  }

  @Override final public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    onChanged();
  }
}
