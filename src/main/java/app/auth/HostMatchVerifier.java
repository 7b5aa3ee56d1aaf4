/*
 * Checks TLS hostnames against configured hosts and passes the certificate check to the platform's
 * default HostnameVerifier.
 */
package app.auth;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class HostMatchVerifier implements HostnameVerifier {
    public String expectedHost;
    public String fallbackHost;

    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        HostnameVerifier fallback = HttpsURLConnection.getDefaultHostnameVerifier();
        // With expectedHost set, the requested name must equal it and the certificate must match
        // it, so expectedHost "a" with request "b" fails without a certificate check. Otherwise a
        // set fallbackHost replaces the requested name, and with neither set the requested name is
        // checked.
        return !TextUtils.isEmpty(this.expectedHost) ? expectedHost.equals(str) && fallback.verify(this.expectedHost, sSLSession) : !TextUtils.isEmpty(this.fallbackHost) ? fallback.verify(this.fallbackHost, sSLSession) : fallback.verify(str, sSLSession);
    }
}
