// Stand-in for an AMap SDK internal (its error log, renamed into app.auth in the first commit),
// for the SDK branch of app.camera2.NaviMessageHandler; no job reaches it.
package app.auth;

public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void handle(Throwable error, String where, String what) {
    }
}
