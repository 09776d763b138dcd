/*
 * Base callback that records a protocol's latest status and protocol, and turns status changes
 * into onBegin and onEnd hooks for subclasses.
 */
package app.net.config;

import com.briroria.draritra.coach.client.lib_net.BaseProtocol;
import com.briroria.draritra.coach.client.lib_net.BaseProtocolCallback;
import com.briroria.draritra.coach.client.lib_net.http.EnumProtocolStatus;

public abstract class ProtocolCallback<T> extends  BaseProtocolCallback {
    public EnumProtocolStatus status;

    public BaseProtocol getProtocol() {
        return protocol;
    }

    public BaseProtocol protocol;

    public ProtocolCallback() {
        this.status = EnumProtocolStatus.PROTOCOL_DEFAULT;
        this.protocol = null;
    }

    @Override
    public void onStatusChange(BaseProtocol protocol, EnumProtocolStatus status) {
        // Fields are updated before dispatch so onBegin and onEnd can read the current status and
        // protocol; cancel and end both reach onEnd, and other statuses are only recorded.
        this.status = status;
        this.protocol = protocol;
        switch (status) {
            case PROTOCOL_BEGIN:
                onBegin();
                break;
            case PROTOCOL_CANCEL:
            case PROTOCOL_END:
                onEnd();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(BaseProtocol protocol, Throwable exception) {

    }

    public void onBegin() {

    }

    public void onEnd() {

    }
}
