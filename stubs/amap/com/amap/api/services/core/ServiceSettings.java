// Stand-in for the AMap SDK (com.amap.api.services.core.ServiceSettings): the search SDK's
// settings; the protocol is kept though nothing goes over the network here.
package com.amap.api.services.core;

public class ServiceSettings {
    public static final int HTTP = 1;
    public static final int HTTPS = 2;

    private static final ServiceSettings INSTANCE = new ServiceSettings();
    private int protocol = HTTP;

    private ServiceSettings() {
    }

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }
}
