/*
 * Lifecycle dispatcher over BaseView objects that can also return the first registered one
 * implementing a given interface.
 */
package app.mvp.presenter2;

import java.lang.reflect.Modifier;

import app.mvp.base2.LifecycleDispatcher;

/**
 *
 * Desc: presenter的生命周期分发
 */
public class PresenterRegistry extends LifecycleDispatcher<BaseView> {

    /**
     * 检索已注册的presenter
     *
     * @param presenterClass 要检索的presenter的类名
     * @return 返回匹配的presenter, 或null
     */
    public Object findPresenter(Class presenterClass) {
        // Only interfaces are accepted; a concrete or abstract class throws IllegalStateException.
        if (!Modifier.isInterface(presenterClass.getModifiers())) {
            throw new IllegalStateException("getPresenter(Class className), className must be a interface");
        }
        for (BaseView presenter : listeners) {
            // The first match in registration order wins.
            if (presenterClass.isAssignableFrom(presenter.getClass())) {
                return presenter;
            }
        }
        return null;
    }
}
