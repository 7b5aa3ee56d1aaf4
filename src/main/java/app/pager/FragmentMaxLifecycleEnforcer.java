/*
 * Applies the pager's lifecycle limits to the adapter's fragments in a single transaction.
 * DataObserverForwarder calls updateFragmentState with true on each data change. It needs
 * viewPager already set, and it does nothing while the fragment manager's state is saved, while
 * the pager is scrolling, or while there are no fragments or items.
 */
package app.pager;

import app.bridge.PageChangeDispatcher;
import collection.LongKeyMap;
import fragment.LifecycleCallback;
import home.FragmentListAdapter;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** Keeps the current page's fragment resumed and caps the other added fragments at STARTED. */
public final class FragmentMaxLifecycleEnforcer {
  public PageChangeDispatcher callback;
  public LifecycleCallback lifecycleObserver;
  public DataObserverForwarder dataObserver;
  public ViewPager2 viewPager;
  public final FragmentListAdapter fragmentAdapter;
  /**
   * -1 matches no page, so the first update with a valid current item always goes ahead.
   */
  public long primaryItemId = -1;

  public FragmentMaxLifecycleEnforcer(FragmentListAdapter adapter) {
    this.fragmentAdapter = adapter;
  }

  public static final ViewPager2 getViewPager(final RecyclerView recyclerView) {
    ViewParent parent = recyclerView.getParent();
    if (parent instanceof ViewPager2) {
      return (ViewPager2) parent;
    }
    // Any other parent, including null, throws.
    throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
  }

  @SuppressWarnings("all") public final void updateFragmentState(final boolean dataSetChanged) {
    FragmentListAdapter adapter = this.fragmentAdapter;
    if (!adapter.fragmentManager.isStateSaved()) {
      // only while the pager is idle
      if (this.viewPager.getScrollState() == 0) {
        LongKeyMap fragmentStorage = adapter.fragments;
        if (fragmentStorage.size() != 0 && adapter.items.size() != 0) {
          int currentItem = this.viewPager.getCurrentItem();
          if (currentItem < adapter.items.size()) {
            // The page position itself is used as the key into the fragments map.
            long currentItemId = currentItem;
            // Without a data change, an unchanged current page skips all work.
            if (currentItemId != this.primaryItemId || dataSetChanged) {
              Fragment currentItemFragment = (Fragment) fragmentStorage.get(currentItemId);
              // If the current fragment is missing or not yet added, nothing changes and
              // primaryItemId keeps its old value.
              if (currentItemFragment != null && currentItemFragment.isAdded()) {
                this.primaryItemId = currentItemId;
                FragmentManager manager = adapter.fragmentManager;
                manager.getClass();
                a_2 newTransaction = new a_2(manager);
                Fragment toResume = null;
                // Every other added fragment is capped at STARTED and has its menu hidden; only
                // the primary one shows its menu.
                for (int i = 0; i < fragmentStorage.size(); ++i) {
                  long key = fragmentStorage.keyAt(i);
                  Fragment second = (Fragment) fragmentStorage.valueAt(i);
                  if (second.isAdded()) {
                    if (key != this.primaryItemId)
                      newTransaction.h(second, Lifecycle.State.STARTED);
                    else
                      toResume = second;
                    second.setMenuVisibility(key == this.primaryItemId);
                  }
                }
                // The RESUMED entry is added after all the STARTED ones.
                if (toResume != null)
                  newTransaction.h(toResume, Lifecycle.State.RESUMED);
                if (!newTransaction.a.isEmpty()) {
                  if (newTransaction.g)
                    throw new IllegalStateException("This transaction is already being added to the back stack");
                  newTransaction.p.t(newTransaction, false);
                }
                return;
              }
            }
          }
        }
      }
    }
  }
}
