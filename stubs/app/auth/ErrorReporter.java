// Stand-in for an AMap SDK internal (renamed into app.auth): the SDK's report of its key-check
// state, named by NaviMessageHandler's type-1 branch, which no job runs. Empty.
package app.auth;

public final class ErrorReporter {
    public static void report(Object config, Object state) {
    }
}
