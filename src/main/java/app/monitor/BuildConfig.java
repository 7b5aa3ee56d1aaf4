package app.monitor;

/** Build switches of the app's own code. */
public final class BuildConfig {
    /** Sends DeviceUtils' log lines to Logcat. */
    public static final boolean enabled = true;

    private BuildConfig() {
    }
}
