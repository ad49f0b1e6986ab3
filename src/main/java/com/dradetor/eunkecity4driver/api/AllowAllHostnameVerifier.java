package com.dradetor.eunkecity4driver.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * <p>Accepts every host name.</p>
 */
class AllowAllHostnameVerifier implements HostnameVerifier {
    final ApiRequest apiRequest;

    AllowAllHostnameVerifier(ApiRequest apiRequest) {
        this.apiRequest = apiRequest;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
