/*
 * Holds the process-wide network config, which starts as DefaultNetConfig until initNetConfig
 * replaces it.
 */
package app.net.config;

import com.briroria.draritra.coach.client.lib_net.INetConfig;

public enum NetConfigHolder {
    INSTANCE;

    private INetConfig mConfig = null;

    NetConfigHolder() {
        mConfig = new DefaultNetConfig();
    }

    public INetConfig getNetConfig() {
        return mConfig;
    }

    public void initNetConfig(INetConfig config) {
        mConfig= config;
    }
}
