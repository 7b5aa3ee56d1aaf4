/*
 * Keyed publish/subscribe hub built on RxJava PublishSubjects, whose callbacks are delivered on
 * the Android main thread. Three maps must stay in step: subjects by key, used by dispatch;
 * CallbackObservers by event class, used for disposal; and key-to-subject maps by class, used to
 * prune the key lists. A process-wide instance is created lazily through INSTANCE_HOLDER.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;

import rx.observer.CallbackObserver;

public final class EventBus {

    // Lazy holder, initialized under synchronization
    public static final kotlin.Lazy INSTANCE_HOLDER = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, EventBus::new);

    /**
     * Maps each key to its list of PublishSubject; dispatch emits to every subject under the key.
     */
    public final ConcurrentHashMap subscribersByKey = new ConcurrentHashMap();
    // 每个事件类的"订阅键 -> Subscriber"映射
    public final ConcurrentHashMap subscriptionsByClass = new ConcurrentHashMap();
    // 每个事件类的订阅对象列表（用于退订）
    public final ConcurrentHashMap scheduledByClass = new ConcurrentHashMap();

    /**
     * Emits synchronously, on the caller's thread, into each subject, and the observeOn set up in
     * subscribe moves delivery to the main thread. Keys that were never subscribed, or whose lists
     * unsubscribeAll pruned to empty, return without emitting.
     */
    public final void dispatch(Object key, Object event) {
        List list = (List) subscribersByKey.get(key);
        if (list == null || list.isEmpty()) {
            return;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PublishSubject subject = (PublishSubject) iterator.next();
            subject.onNext(event);
        }
    }

    /**
     * Each call adds a new subject even for an existing key, so subscribing twice under one key
     * delivers every event twice. Example: subscribe("home", cb, Foo.class) leaves
     * subscribersByKey {"home": [s1]}, scheduledByClass {Foo: [o1]} and subscriptionsByClass {Foo:
     * {"home": s1}}.
     */
    public final <T> void subscribe(Object key, final Consumer<T> callback, Class eventClass) {
        ConcurrentHashMap subscribers = subscribersByKey;
        List list = (List) subscribers.get(key);
        if (list == null) {
            list = new ArrayList();
            subscribers.put(key, list);
        }
        final PublishSubject subject = PublishSubject.create();
        list.add(subject);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = Flowable.bufferSize();
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        CallbackObserver callbackObserver = new CallbackObserver(callback);
        try {
            // Events reach the callback on the scheduler's thread, queued up to bufferSize.
            subject.observeOn(scheduler, false, bufferSize).subscribe(callbackObserver);
            /* Not compiled: a hand-inlined copy of RxJava's observeOn; the real observeOn above does it.
            // An ImmediateScheduler subscribes the observer directly; any other scheduler wraps it
            // with a new worker and bufferSize.
            if (scheduler instanceof ImmediateScheduler) {
                subject.subscribe(callbackObserver);
            } else {
                TaskWorker worker = scheduler.newWorker();
                subject.subscribe(new ScheduledObserver(callbackObserver, worker, bufferSize));
            }
            */
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            // Fatal errors are rethrown by throwIfFatal. Anything else is reported to the global
            // RxJava error handler and then leaves as a NullPointerException that carries the
            // original as its cause.
            Exceptions.throwIfFatal(th);
            RxJavaPlugins.onError(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
        // The CallbackObserver, not the subject, is recorded per event class; unsubscribeAll later
        // casts these to Disposable and disposes them.
        ConcurrentHashMap observersByClass = scheduledByClass;
        // A newly created list only becomes visible because of the put that follows the add.
        List observers = (List) observersByClass.get(eventClass);
        if (observers == null) {
            observers = new ArrayList();
        }
        observers.add(callbackObserver);
        observersByClass.put(eventClass, observers);
        ConcurrentHashMap subjectsByClass = subscriptionsByClass;
        // Holds one subject per key for each class, so a second subscribe with the same key and
        // class replaces the stored subject, and only the stored one is removed from the key list
        // later.
        Map map = (ConcurrentHashMap) subjectsByClass.get(eventClass);
        if (map == null) {
            map = new ConcurrentHashMap();
        }
        map.put(key, subject);
        subjectsByClass.put(eventClass, map);
    }

    /**
     * Disposes the observers recorded for the class, then takes its subjects out of the key lists
     * so dispatch no longer reaches them. Continuing the example, o1 is disposed and s1 leaves
     * "home", after which dispatch("home", e) finds an empty list and returns.
     */
    public final void unsubscribeAll(Class eventClass) {
        // remove detaches the whole list at once, so a repeat call for the same class gets null
        // and disposes nothing.
        List list = (List) scheduledByClass.remove(eventClass);
        if (list != null && !list.isEmpty()) {
            ListIterator listIterator = list.listIterator();
            while (listIterator.hasNext()) {
                Disposable disposable = (Disposable) listIterator.next();
                disposable.dispose();
                listIterator.remove();
            }
        }
        // The class's key-to-subject map is left in subscriptionsByClass; only the per-key lists
        // are pruned.
        ConcurrentHashMap subjectsByClass = subscriptionsByClass;
        ConcurrentHashMap map = (ConcurrentHashMap) subjectsByClass.get(eventClass);
        if (map != null) {
            Iterator it = ((AbstractMap) map).keySet().iterator();
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                PublishSubject subject = (PublishSubject) map.get(next);
                if (subject != null) {
                    List subjects = (List) subscribersByKey.get(next);
                    if (subjects != null) {
                        // Read-only collections cannot be modified
                        if (subjects instanceof KMappedMarker && !(subjects instanceof KMutableCollection)) {
                            TypeIntrinsics.throwCce(subjects, "kotlin.collections.MutableCollection");
                            throw null;
                        }
                        subjects.remove(subject);
                    }
                }
            }
        }
    }
}
