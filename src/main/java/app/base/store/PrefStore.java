/*
 * Keeps one process-wide name-to-object table in an enum singleton: bindService adds an entry or
 * replaces one under the same name, and get looks it up by name and ignores its Context.
 */
package app.base.store;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名字登记的全局服务（"SERVICE_MAP"、"SERVICE_PAY" …），AppContext.getService 从这里取
 */
public enum PrefStore {

    INSTANCE;

    private final Map<String, Object> services = new HashMap<>();

    public void bindService(String name, Object service) {
        services.put(name, service);
    }

    /**
     * 未登记的名字返回 null
     */
    public Object get(Context context, String name) {
        return services.get(name);
    }
}
