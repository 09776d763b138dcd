package app.session;

import android.content.Context;

import app.device.info.ChannelInfo;

/**
 * Both channel values are fixed here: a gateway address and "release".
 */
public class ApiConfig extends ChannelInfo {
    public ApiConfig(Context context, AppSession session) {
        super(context, session);
    }

    @Override
    public String getBuildChannel() {
        return "https://gateway.example";
    }

    @Override
    public String getDefaultChannel() {
        return "release";
    }

    /**
     * No pay key is issued for this build: a placeholder, like the WeChat app id.
     */
    public String getPayKey() {
        return "YOUR_PAY_KEY";
    }
}
