// Stand-in for an AMap SDK internal (its status reporter, renamed into app.auth in the first
// commit), for the SDK branch of app.camera2.NaviMessageHandler; no job reaches it.
package app.auth;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Object config, Object value) {
    }
}
