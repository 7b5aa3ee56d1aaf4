/*
 * Builds one of two image-loader caches on demand from a LoaderBuilder's context, and kind chooses
 * which. Kind 0 sizes an in-memory bitmap cache as a fraction of the app's heap class, then wraps
 * a strong cache and a pool in a CombinedMemoryCache. Any other kind returns the disk cache held
 * in the static DiskCacheHolder.diskCache. That cache is created once under a lock on
 * DiskCacheHolder.INSTANCE and reused by every later call.
 */
package app.imageloader;

import app.auth.TypedHolder;
import app.compat.ContextServices;
import app.coroutine.DispatcherProvider;
import app.disk.FileCache;
import app.disk.FileCacheBuilder;
import app.files.FileUtils;
import app.functional.Task;
import app.imageutil.Bitmaps;
import app.imageutil.DiskCacheHolder;
import app.io.FileSystems;
import app.io.Paths;
import app.loader.LoaderBuilder;
import app.memory.CombinedMemoryCache;
import app.memory.StrongCache;
import app.pool.CachePool;
import app.runtime.BaseLambda;
import app.runtime.Checks;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.col._3nl.N0_2;
import com.amap.api.col._3nl.X_2;

import java.io.File;

public final class CacheFactory extends BaseLambda implements Task {
    public final int kind;
    public final LoaderBuilder source;

    public CacheFactory(LoaderBuilder source, int kind) {
        super(0);

        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object create() {
        // Kind 0 builds the memory cache, any other kind the shared disk cache
        switch (this.kind) {
            case 0: {
                Context ctx = (Context)this.source.context;
                Bitmap.Config config = Bitmaps.defaultConfig;
                // Sets the fraction of the heap class given to the memory cache: 0.2 normally and
                // 0.15 on a low-RAM device. If the ActivityManager lookup throws, the exception is
                // swallowed and 0.2 stays.
                double x = 0.2;
                try {
                    Object service = ContextServices.getSystemService(ctx, (Class)ActivityManager.class);
                    Checks.requireNotNull(service);
                    if (((ActivityManager)service).isLowRamDevice()) {
                        x = 0.15;
                    }
                } catch (Exception ignored) {}

                CachePool pool = new CachePool(1);
                // maxSize stays 0 unless x is positive. With the values set above, x is 0.2 or
                // 0.15, so the sizing branch runs.
                int maxSize = 0;
                if (x > 0.0) {
                    Bitmap.Config sizeConfig = Bitmaps.defaultConfig;
                    // 256 is the heap class in MB used when the lookup below throws.
                    int memoryClass = 256;
                    try {
                        Object service = ContextServices.getSystemService(ctx, (Class)ActivityManager.class);
                        Checks.requireNotNull(service);
                        ActivityManager manager = (ActivityManager)service;
                        // Bit 1048576 (0x100000) of ApplicationInfo.flags is the large-heap flag.
                        // When it is set, the larger memory class is used.
                        boolean largeHeap = (ctx.getApplicationInfo().flags & 1048576) != 0;
                        if (largeHeap) {
                            memoryClass = manager.getLargeMemoryClass();
                        } else {
                            memoryClass = manager.getMemoryClass();
                        }
                    } catch (Exception ignored) {}

                    double kilo = 1024;
                    // Converts MB to bytes and truncates. With x = 0.2 and memoryClass 256, 0.2 ×
                    // 256 × 1024 × 1024 = 53687091.2, so maxSize = 53687091. On a low-RAM device,
                    // 0.15 gives 40265318.
                    maxSize = (int)(x * (double) memoryClass * kilo * kilo);
                }

                // A positive size goes to N0_2 with that size, and 0 falls back to
                // TypedHolder(pool, 7). The same pool object is handed to the strong cache and to
                // the CombinedMemoryCache.
                StrongCache strongCache = (maxSize > 0) ? new N0_2(maxSize, pool) : new TypedHolder(pool, 7);
                return new CombinedMemoryCache(strongCache, pool);
            }
            default: {
                DiskCacheHolder lock = DiskCacheHolder.INSTANCE;
                Context ctx = (Context)this.source.context;
                FileCache diskCache;
                // The lock makes the null check and the creation one step. Concurrent callers
                // therefore build at most one disk cache and all get the same instance.
                synchronized (lock) {
                    diskCache = DiskCacheHolder.diskCache;
                    if (diskCache == null) {
                        FileCacheBuilder builder = new FileCacheBuilder();
                        builder.fileSystem = FileSystems.system;
                        builder.sizePercent = 0.02;
                        // 10485760 is 10 MiB and 262144000 is 250 MiB.
                        builder.minSize = 10485760L;
                        builder.maxSize = 262144000L;
                        builder.dispatcher = DispatcherProvider.dispatcher;
                        Bitmap.Config config = Bitmaps.defaultConfig;
                        File cacheDir = ctx.getCacheDir();
                        // A null cache directory ends the call with IllegalStateException and
                        // leaves diskCache unset, so a later call tries again.
                        if (cacheDir == null) {
                            throw new IllegalStateException("cacheDir == null");
                        }
                        // The boolean from mkdirs() is ignored; the call creates the directory if
                        // it does not exist yet.
                        cacheDir.mkdirs();
                        File dir = FileUtils.resolveCacheDir(cacheDir);
                        String separator = Paths.separator;
                        builder.directory = X_2.s(dir);
                        diskCache = builder.build();
                        // The cache is stored only after build() returns, so a throwing build
                        // leaves the holder null.
                        DiskCacheHolder.diskCache = diskCache;
                    }
                }
                return diskCache;
            }
        }
    }
}
