/*
 * Hands each check to OkHttp's OkHostnameVerifier, which compares the host with the DNS or IP
 * names the peer certificate lists, wildcards included.
 */
package com.dradetor.eunkecity4driver.api;

import com.squareup.okhttp.internal.tls.OkHostnameVerifier;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * <p>Accepts a host name only when the server's certificate names it.</p>
 */
class CertificateHostnameVerifier implements HostnameVerifier {
    final ApiRequest apiRequest;

    CertificateHostnameVerifier(ApiRequest apiRequest) {
        this.apiRequest = apiRequest;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
