/*
 * Supplies the network library's default settings: a JSON body converter, isUIResponse true, no
 * reads from cache, and null SSL trust, cache, interceptor and monitor, with the context taken
 * from HostGlobals.
 */
package app.net.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.host.global.HostGlobals;
import app.net.convert.JsonBodyConverter;

import com.briroria.draritra.coach.client.lib_net.ICache;
import com.briroria.draritra.coach.client.lib_net.IConverter;
import com.briroria.draritra.coach.client.lib_net.IInterceptor;
import com.briroria.draritra.coach.client.lib_net.IMonitor;
import com.briroria.draritra.coach.client.lib_net.INetConfig;
import com.briroria.draritra.coach.client.lib_net.ISslTrust;

public class DefaultNetConfig implements INetConfig {
    @NonNull
    public IConverter converter;

    public DefaultNetConfig(){
        // One converter is created per config and returned by every getConverterStrategy call.
        converter = new JsonBodyConverter<>();
    }

    @Override
    public boolean isUIResponse() {
        return true;
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        // Read anew on each call from the channel info in HostGlobals' device info, so it follows
        // whatever channel info is current.
        return HostGlobals.getDeviceInfo().getChannelInfo().getBuildChannel();
    }

    @Override
    public boolean isFromCache() {
        return false;
    }

    @NonNull
    @Override
    public Context getContext() {
        return HostGlobals.getContext();
    }

    @Override
    public ISslTrust getSslTrust() {
        // Returns null; only getMonitor is annotated nullable, so callers of these unannotated
        // getters must also handle null.
        return null;
    }

    @NonNull
    @Override
    public IConverter getConverterStrategy() {
        return converter;
    }

    @Override
    public ICache getCacheStrategy() {
        return null;
    }

    @Override
    public IInterceptor getInterceptor() {
        return null;
    }

    @Nullable
    @Override
    public IMonitor getMonitor() {
        return null;
    }
}
