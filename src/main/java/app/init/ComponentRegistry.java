/*
 * Creates startup components once per process and caches them by class. initFromManifest scans a
 * metadata Bundle for keys whose value equals the androidx_startup string, loads each such key as
 * a class, keeps those that implement Component, and passes every collected class to initialize.
 * initialize builds a component's dependencies depth-first before the component itself and stores
 * each result in components, so later requests get the cached object. The visited set tracks the
 * chain under construction so that cycles can be caught.
 */
package app.init;

import app.concurrent.UiHelper;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import com.tellevan.terminal.R;

public final class ComponentRegistry {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built registry; only
     * the first caller's context is ever used.
     */
    public static volatile ComponentRegistry instance;
    public static final Object lock = new Object();
    public final Context appContext;

    public final HashSet componentClasses;
    public final HashMap components;

    public ComponentRegistry(Context context) {
        this.appContext = context.getApplicationContext();
        this.componentClasses = new HashSet();
        this.components = new HashMap();
    }

    public static ComponentRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ComponentRegistry(context);
                }
            }
        }
        return instance;
    }

    // Collects the component classes declared in the metadata and initializes them
    public final void initFromManifest(Bundle metadata) {
        String component = this.appContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet visited = new HashSet();
                Iterator<String> iterator = metadata.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Keys with any other value are skipped. A matching key that names no loadable
                    // class ends the whole scan with an InitException wrapping the
                    // ClassNotFoundException.
                    if (component.equals(metadata.getString(key, null))) {
                        Class<?> clazz = Component.class;
                        Class<?> forName = Class.forName(key);
                        if (clazz.isAssignableFrom(forName)) {
                            componentClasses.add(forName);
                        }
                    }
                }
                // Nothing in this code clears componentClasses, so a second call walks the earlier
                // classes again, and initialize then returns them from the cache.
                for (Class clazz2 : (HashSet<Class>) componentClasses) {
                    initialize(clazz2, visited);
                }
            } catch (ClassNotFoundException e) {
                throw new InitException(e);
            }
        }
    }

    public final Object initialize(Class clazz, HashSet visited) {
        boolean traceEnabled = UiHelper.isTraceEnabled();
        try {
            if (traceEnabled)
                Trace.beginSection(clazz.getSimpleName());
            // Example: A depends on B and B depends on A. initialize(A) marks A and recurses into
            // B, which reaches A again and throws here; the caller's catch wraps that exception,
            // so it surfaces as an InitException.
            if (visited.contains(clazz)) {
                String message = "Cannot initialize " + clazz.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            HashMap components = this.components;
            Object component;
            if (!components.containsKey(clazz)) {
                visited.add(clazz);
                try {
                    // Needs a no-argument constructor; any failure here, in dependencies or in
                    // create is wrapped in InitException.
                    Component initializer = (Component) clazz.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        //遍历依赖项
                        for (Class dependencyClass : (List<Class>) dependencies) {
                            if (!components.containsKey(dependencyClass))
                                initialize(dependencyClass, visited);
                        }
                    }
                    component = initializer.create(this.appContext);
                    // The mark is removed only after success, so it covers just the current chain,
                    // and a class reached by two separate paths is not taken for a cycle.
                    visited.remove(clazz);
                    components.put(clazz, component);
                } catch (Throwable throwable) {
                    throw new InitException(throwable);
                }
            } else {
                component = components.get(clazz);
            }
            return component;
        } finally {
            Trace.endSection();
        }
    }
}
