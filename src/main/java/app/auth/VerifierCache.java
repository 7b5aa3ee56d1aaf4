/*
 * Holds one HostnameVerifier, made volatile for lock-free reads, and a Vector of entries.
 */
package app.auth;

import java.util.Vector;

import javax.net.ssl.HostnameVerifier;

public final class VerifierCache {
    public volatile HostnameVerifier verifier;
    public Vector entries;
}
