/*
 * When one is given, HttpClient derives a client with this socket factory and trust manager for
 * that one call.
 */
package com.briroria.draritra.coach.client.lib_net;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https 的证书信任
 */
public interface ISslTrust {

    SSLSocketFactory getSslSocketFactory();

    X509TrustManager getTrustManager();
}
