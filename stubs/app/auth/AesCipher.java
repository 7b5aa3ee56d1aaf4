// Stand-in for an AMap SDK internal (renamed into app.auth): the SDK's encoding of its key-check
// flag, named by NaviMessageHandler's type-1 branch, which no job runs. Empty.
package app.auth;

public final class AesCipher {
    public static Object encode(boolean enabled) {
        return null;
    }
}
