// Stand-in for an AMap SDK internal (its configuration holder, renamed into app.auth in the first
// commit), for the SDK branch of app.camera2.NaviMessageHandler; no job reaches it.
package app.auth;

import android.content.Context;

public final class ConfigManager {
    public static Context config;

    private ConfigManager() {
    }
}
