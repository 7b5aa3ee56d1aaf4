package app.sensor.ui;

import app.media.InstanceProvider;
import o2.g;

public final class SensorDefaults {
    /**
     * Shared instance, built once when the class loads and reused by every caller.
     */
    public static final g defaults = new g(new InstanceProvider(26));
}
