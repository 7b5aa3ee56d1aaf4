// Stand-in for an AMap SDK internal (its key-check result, renamed into app.auth in the first
// commit), for the SDK branch of app.camera2.NaviMessageHandler; no job reaches it.
package app.auth;

public final class SearchResultWrapper {
    public final boolean enabled;

    public SearchResultWrapper(boolean enabled) {
        this.enabled = enabled;
    }
}
