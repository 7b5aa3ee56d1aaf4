/*
 * Holds one shared value, created lazily by InstanceProvider(26) on first access.
 */
package app.sensor.ui;

import app.media.InstanceProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SensorDefaults {
    public static final Lazy defaults = LazyKt.lazy(new InstanceProvider(26));
}
