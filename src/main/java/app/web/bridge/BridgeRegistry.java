/*
 * Lets a native handler be registered under the name JavaScript calls.
 */
package app.web.bridge;

/**
 * 方法注册接口
 */
public interface BridgeRegistry {
    void registerHandler(String name, BridgeMethodCallback handler);
}
