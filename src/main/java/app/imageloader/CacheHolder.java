/*
 * Lazily creates one DefaultImageLoader from the first caller's context and returns that same
 * loader to every later caller.
 */
package app.imageloader;

import android.content.Context;

import app.loader.LoaderBuilder;

public final class CacheHolder {
    public static final CacheHolder instance;
    public static volatile DefaultImageLoader cache;

    static {
        instance = new CacheHolder();
    }

    public static final DefaultImageLoader getCache(Context context) {
        // Uses double-checked locking. The volatile read skips the lock once the loader is set.
        // The second read inside the lock stops two threads that both saw null from each building
        // a loader.
        DefaultImageLoader loader = cache;
        if (loader == null) {
           CacheHolder lock = instance;
           synchronized (lock) {
              loader = cache;
              if (loader == null) {
                  context.getApplicationContext();
                  DefaultImageLoader created = (new LoaderBuilder(context)).build();
                  cache = created;
                  loader = created;
              }
            }
        }

        return loader;
    }
}
