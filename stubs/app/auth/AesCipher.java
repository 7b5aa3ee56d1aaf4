// Stand-in for an AMap SDK internal (renamed into app.auth in the first commit), for the SDK
// branch of app.camera2.NaviMessageHandler; no job reaches it, and it encodes nothing.
package app.auth;

public final class AesCipher {
    private AesCipher() {
    }

    public static Object encode(boolean value) {
        return null;
    }
}
