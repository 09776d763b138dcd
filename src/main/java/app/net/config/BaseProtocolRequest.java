/*
 * Form-encoded protocols: after the inherited default headers, Content-Type is set to the form
 * type only when no Content-Type is present yet.
 */
package app.net.config;

/**
 * 表单请求的基类：参数以表单发出。
 */
public abstract class BaseProtocolRequest<T> extends AppBaseProtocol<T> {

    @Override
    public void addDefaultHeads() {
        super.addDefaultHeads();
        if (!containHead("Content-Type")) {
            putHead("Content-Type", "application/x-www-form-urlencoded");
        }
    }
}
