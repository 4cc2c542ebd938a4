/*
 * Provides an SSLSocketFactory whose SSLContext uses TLSv1.3 on API 29 and above, or TLSv1.2 below
 * that, and trusts through the supplied trust manager. Every createSocket overload ends in one of
 * the two that call restrictSocket on the new socket. restrictSocket pins the protocols and
 * filters the socket's enabled suites. It stores the result in the static selectedCipherSuites,
 * which all instances share, and getDefaultCipherSuites returns a copy of it.
 */
package com.dorbebex.updater.upsdk.network;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;

public class TlsSocketFactory extends SSLSocketFactory {
    static {
        new BrowserCompatHostnameVerifier();
        new StrictHostnameVerifier();
    }

    /**
     * The entries are case-insensitive substrings, not exact suite names. "DES" also removes 3DES
     * suites, and "TLS_RSA" removes TLS_RSA_WITH_AES_128_GCM_SHA256 but not
     * TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256.
     */
    public static final String[] DISABLED_CIPHER_SUITES = {"TEA", "SHA0", "MD2", "MD4", "RIPEMD", "NULL", "RC4", "DES", "DESX", "DES40", "RC2", "MD5", "ANON", "TLS_EMPTY_RENEGOTIATION_INFO_SCSV", "TLS_RSA"};
    /**
     * This stays null until the first socket is restricted. Each later call overwrites it with
     * that socket's filtered list.
     */
    public static String[] selectedCipherSuites = null;
    public SSLContext sslContext = null;

    public TlsSocketFactory(TrustManagerAdapter trustManagerAdapter) throws KeyManagementException, NoSuchAlgorithmException {
        // The protocol name requested from SSLContext follows the same API-level split as the
        // enabled protocols in restrictSocket.
        SSLContext sSLContext = SSLContext.getInstance(Build.VERSION.SDK_INT >= 29 ? "TLSv1.3" : "TLSv1.2");
        this.sslContext = sSLContext;
        // Null key managers mean no client certificate is offered. A null SecureRandom selects the
        // platform default.
        sSLContext.init(null, new X509TrustManager[]{trustManagerAdapter}, null);
    }

    // Limits the socket to TLS 1.2/1.3 and drops every cipher suite that contains a disabled token.
    public static void restrictSocket(Socket socket) {
        // A null or plain non-TLS socket passes through unchanged.
        if (socket != null && socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            if (Build.VERSION.SDK_INT >= 29) {
                sslSocket.setEnabledProtocols(new String[]{"TLSv1.3", "TLSv1.2"});
            } else {
                sslSocket.setEnabledProtocols(new String[]{"TLSv1.2"});
            }
            String[] enabledCipherSuites = sslSocket.getEnabledCipherSuites();
            ArrayList<String> allowed = new ArrayList<>();
            for (String cipherSuite : enabledCipherSuites) {
                // Locale.ENGLISH keeps case mapping independent of the device locale; in a Turkish
                // locale, for example, 'i' would not map to 'I'.
                String upperCipherSuite = cipherSuite.toUpperCase(Locale.ENGLISH);
                boolean disabled = false;
                for (String disabledToken : DISABLED_CIPHER_SUITES) {
                    // A single matching token is enough to drop a suite, so the inner loop stops
                    // at the first hit.
                    if (upperCipherSuite.contains(disabledToken.toUpperCase(Locale.ENGLISH))) {
                        disabled = true;
                        break;
                    }
                }
                if (!disabled) {
                    allowed.add(cipherSuite);
                }
            }
            selectedCipherSuites = allowed.toArray(new String[allowed.size()]);
            sslSocket.setEnabledCipherSuites(selectedCipherSuites);
        }
    }

    @Override
    public final Socket createSocket(String str, int i) throws IOException {
        Socket createSocket = this.sslContext.getSocketFactory().createSocket(str, i);
        restrictSocket(createSocket);
        return createSocket;
    }

    @Override
    public final Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
        // The local address and port are not passed on; the socket is created from host and port
        // alone.
        return createSocket(str, i);
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        // The address becomes its textual IP, so the TLS layer sees that string as the host.
        return createSocket(inetAddress.getHostAddress(), i);
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        return createSocket(inetAddress.getHostAddress(), i);
    }

    @Override
    public final Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        // Layers TLS over an already connected socket, for example a proxy tunnel. The final flag
        // says whether closing the TLS socket also closes the underlying one.
        Socket createSocket = this.sslContext.getSocketFactory().createSocket(socket, str, i, z);
        restrictSocket(createSocket);
        return createSocket;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        String[] strArr = selectedCipherSuites;
        // The shared array is cloned so callers cannot change it. Before any socket is created the
        // result is an empty array.
        return strArr != null ? (String[]) strArr.clone() : new String[0];
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return new String[0];
    }
}
