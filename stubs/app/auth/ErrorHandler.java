// Stand-in for an AMap SDK internal (renamed into app.auth): the SDK's error log sink, named by
// NaviMessageHandler's type-1 branch, which no job runs. Empty.
package app.auth;

public final class ErrorHandler {
    public static void handle(Throwable throwable, String tag, String method) {
    }
}
