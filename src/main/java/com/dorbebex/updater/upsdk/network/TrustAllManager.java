/*
 * Implements X509TrustManager with all three methods executing "throw null", which raises
 * NullPointerException. Any certificate check or issuer query through this class therefore fails.
 */
package com.dorbebex.updater.upsdk.network;

import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) {
        throw null;
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) {
        throw null;
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        new ArrayList<X509Certificate>();
        throw null;
    }
}
