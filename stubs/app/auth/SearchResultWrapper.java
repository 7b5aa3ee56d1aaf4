// Stand-in for an AMap SDK internal (renamed into app.auth): the SDK key check's result that
// NaviMessageHandler's type-1 branch reads. No job runs that branch; only the members it names.
package app.auth;

public final class SearchResultWrapper {
    public final boolean enabled;

    public SearchResultWrapper(boolean enabled) {
        this.enabled = enabled;
    }
}
