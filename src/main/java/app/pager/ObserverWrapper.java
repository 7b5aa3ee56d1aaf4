/*
 * Adapts several lifecycle reactions to a single LifecycleEventObserver: placing a pager fragment,
 * dropping a pending Handler runnable, forwarding to a DefaultLifecycleObserver, running a
 * deferred action once, and calling per-event handler lists. Each constructor fixes kind and fills
 * target and extra with the objects that kind's branch casts them to.
 */
package app.pager;

import app.concurrent.DispatchRunnable;
import fragment.DeferredAction;
import home.FragmentListAdapter;
import runtime.Checks;

import android.os.Handler;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.b_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.u_2;

import java.util.HashMap;
import java.util.List;

/** One lifecycle observer for several callbacks; {@code kind} selects which one runs. */
public final class ObserverWrapper implements LifecycleEventObserver {
  public final int kind;
  public final Object target;
  public final Object extra;

  public ObserverWrapper(FragmentListAdapter adapter, FragmentViewHolder holder) {
    this.kind = 0;
    this.extra = adapter;
    this.target = holder;
  }

  /**
   * The caller must pass a target and extra of the types that kind's branch casts to, such as a
   * Handler and a DispatchRunnable for kind 1.
   */
  public ObserverWrapper(int kind, Object target, Object extra) {
    this.kind = kind;
    this.target = target;
    this.extra = extra;
  }

  public ObserverWrapper(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleEventObserver observers) {
    this.kind = 2;
    Checks.checkNotNullParameter(defaultLifecycleObserver, "defaultLifecycleObserver");
    this.target = defaultLifecycleObserver;
    this.extra = observers;
  }

  public ObserverWrapper(u_2 wrapped) {
    this.kind = 4;
    this.target = wrapped;
    d_2 cache = d_2.c;
    Class<?> k = wrapped.getClass();
    b_2 info = (b_2) cache.a.get(k);
    // extra is the entry for the wrapped object's class in d_2.c's map, or the result of
    // cache.a(k, null) when that map has none.
    this.extra = info == null ? cache.a(k, null) : info;
  }

  @Override
  @SuppressWarnings("all") final public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    switch (kind) {
      case 0:
        FragmentListAdapter adapter = (FragmentListAdapter) this.extra;
        // While state is saved, the observer stays registered and tries again on the next event.
        if (!adapter.fragmentManager.isStateSaved()) {
          source.getLifecycle().removeObserver(this);
          FragmentViewHolder holder = (FragmentViewHolder) this.target;
          FrameLayout container = (FrameLayout) holder.itemView;
          // After unregistering, the fragment is placed only if the container is still attached;
          // otherwise this observer does not try again.
          if (container.isAttachedToWindow()) {
            adapter.placeFragment(holder);
          }
        }
        return;
      case 1:
        if (event == Lifecycle.Event.ON_DESTROY) {
          ((Handler) this.target).removeCallbacks((DispatchRunnable) this.extra);
          source.getLifecycle().removeObserver(this);
        }
        return;
      case 2:
        DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) this.target;
        switch (event) {
          // ON_CREATE and ON_PAUSE reach no method of the default observer; the getClass call only
          // fails on null.
          case ON_CREATE:
            defaultLifecycleObserver.getClass();
            break;
          case ON_START:
            defaultLifecycleObserver.onStart(source);
            break;
          case ON_RESUME:
            defaultLifecycleObserver.onResume(source);
            break;
          case ON_PAUSE:
            defaultLifecycleObserver.getClass();
            break;
          case ON_STOP:
            defaultLifecycleObserver.onStop(source);
            break;
          case ON_DESTROY:
            defaultLifecycleObserver.onDestroy(source);
            break;
          case ON_ANY:
            throw new IllegalArgumentException(
                "ON_ANY must not been send by anybody");
        }
        // The second observer, if there is one, gets every event after the default one.
        LifecycleEventObserver deferred = (LifecycleEventObserver) this.extra;
        if (deferred != null) {
          deferred.onStateChanged(source, event);
        }
        return;
      case 3:
        // Unregistering before execute makes the action run at most once, on the first ON_START.
        if (event == Lifecycle.Event.ON_START) {
          ((Lifecycle)this.target).removeObserver(this);
          ((DeferredAction)this.extra).execute();
        }
        return;
      default:
        b_2 info = (b_2) this.extra;
        HashMap eventMethods = info.a;
        u_2 wrapped = (u_2) this.target;
        b_2.a((List) eventMethods.get(event), source, event, wrapped);
        // the ON_ANY handlers run after the event's own handlers
        b_2.a((List) eventMethods.get(Lifecycle.Event.ON_ANY), source, event, wrapped);
    }
  }
}
