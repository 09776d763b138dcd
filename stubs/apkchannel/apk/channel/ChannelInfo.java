/*
 * Stand-in for the APK channel reader's ChannelInfo (apk.channel), a package that no registry
 * serves: the channel written into the APK.
 */
package apk.channel;

public class ChannelInfo {
    private final String channel;

    ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
