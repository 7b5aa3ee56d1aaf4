// Stand-in for an AMap SDK internal (renamed into app.auth): the SDK's config holder, named by
// NaviMessageHandler's type-1 branch, which no job runs. Empty.
package app.auth;

public final class ConfigManager {
    public static Object config;
}
