/*
 * Runs one of three startup jobs chosen by action. Action 0 starts a one-thread pool and queues
 * action 1 on it. Action 1 writes the profile through ProfileSetup. Any other action syncs
 * application locales on SDK 33 and above, then always sets CompatDelegate.localesSynced.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import collection.IndexedSet;
import collection.IndexedSetIterator;

import compat.CompatDelegate;
import compat.CompatDelegateImpl;
import compat.LocaleLists;
import compat.LocaleManagerCalls;

import locales.LocaleListWrapper;
import locales.PlatformLocaleList;
import locales.VersionChecks;

import support.LocaleStorage;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final int action;
    public final Context context;
    public StartupTask(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void run() {
        //noinspection IfCanBeSwitch
        if (action == 0) {
            long keepAliveTime = 0;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            LinkedBlockingQueue workQueue = new LinkedBlockingQueue();
            // Core size 0, maximum 1 and an unbounded queue allow at most one worker, and
            // keep-alive 0 lets it end once the queue is empty.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, keepAliveTime, unit, workQueue);
            StartupTask runnable = new StartupTask(this.context, 1);
            threadPoolExecutor.execute(runnable);
        }  else if (action == 1) {
            LocationCallbacks callbacks = new LocationCallbacks();
            ProfileSetup.writeProfile(context, callbacks, ProfileSetup.defaultDiagnostics, false);
        }  else {
            // Below SDK 33 only the flag at the end is set.
            if (Build.VERSION.SDK_INT >= 33) {
                ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                PackageManager pm = context.getPackageManager();
                // A value of 1 is the enabled state, so this block is skipped once the component
                // has been enabled below.
                if (pm.getComponentEnabledSetting(componentName) != 1) {
                    LocaleListWrapper appLocales;
                    // With the platform API, locales come from the LocaleManager of a live
                    // delegate's context; otherwise from CompatDelegate.requestedLocales.
                    if (VersionChecks.usesPlatformApi()) {
                        IndexedSet delegates = CompatDelegate.activeDelegates;
                        // Throws NullPointerException if the delegate set is null.
                        delegates.getClass();
                        IndexedSetIterator iterator = new IndexedSetIterator(delegates);
                        // The first live delegate with a context supplies the locale service
                        Object localeManager = null;
                        while (iterator.hasNext()) {
                            // A cleared weak reference yields null and is skipped.
                            CompatDelegate delegate = (CompatDelegate) ((WeakReference) iterator.next()).get();
                            if (delegate == null) {
                                continue;
                            }
                            Context delegateContext = ((CompatDelegateImpl) delegate).context;
                            if (delegateContext == null) {
                                continue;
                            }
                            localeManager = delegateContext.getSystemService("locale");
                            break;
                        }
                        if (localeManager != null) {
                            LocaleList list = LocaleManagerCalls.getApplicationLocales(localeManager);
                            appLocales = new LocaleListWrapper(new PlatformLocaleList(list));
                        } else {
                            appLocales = LocaleListWrapper.EMPTY;
                        }
                    } else {
                        appLocales = CompatDelegate.requestedLocales;
                        if (appLocales == null) {
                            appLocales = LocaleListWrapper.EMPTY;
                        }
                    }
                    // Stored locales are pushed to the platform only when no application locales
                    // are set, so a non-empty list is never overwritten.
                    if (appLocales.impl.locales.isEmpty()) {
                        String storedLocales = LocaleStorage.readStoredLocales(context);
                        Object localeManager = context.getSystemService("locale");
                        if (localeManager != null) {
                            LocaleManagerCalls.setApplicationLocales(localeManager, LocaleLists.forLanguageTags(storedLocales));
                        }
                    }
                    // The component is enabled only after the sync. If an earlier step throws, it
                    // stays disabled and the sync runs again next time. Flag 1 is DONT_KILL_APP.
                    pm.setComponentEnabledSetting(componentName, 1, 1);
                }
            }
            // Set on every SDK level, whether or not the sync ran.
            CompatDelegate.localesSynced = true;
        }
    }
}
