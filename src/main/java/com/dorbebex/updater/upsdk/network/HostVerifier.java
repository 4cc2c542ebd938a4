/*
 * Accepts a TLS hostname when CertificateVerifier.verifyHostname returns without throwing for the
 * peer's first certificate, and rejects it when an SSLException is thrown.
 */
package com.dorbebex.updater.upsdk.network;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class HostVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        try {
            // The first entry of the peer chain is the server's own certificate. An unverified
            // session makes getPeerCertificates throw SSLPeerUnverifiedException, which is an
            // SSLException and so lands in the catch below.
            X509Certificate x509Certificate = (X509Certificate) sSLSession.getPeerCertificates()[0];
            x509Certificate.getSubjectDN().getName();
            CertificateVerifier.verifyHostname(str, x509Certificate);
            return true;
        } catch (SSLException e) {
            e.getMessage();
            return false;
        }
    }
}
