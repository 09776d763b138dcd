/*
 * Presenter base: holds the view of type P, which BaseView's constructor sets through setView, and
 * exposes it cast to IP. createView builds the paired view.
 */
package app.mvp.presenter2;

import androidx.annotation.NonNull;

import app.mvp.base2.BaseActivityAdapter;
import app.mvp.context.ActivityContext;

/**
 *
 * Desc: presenter 基类
 */
public abstract class BasePresenter<P extends BaseView, IP> extends BaseActivityAdapter {

    public P view;

    /**
     * @param activityContext presenter所在Activity的host
     */
    public BasePresenter(@NonNull ActivityContext activityContext) {
        super(activityContext);
    }

    /**
     * 获得view接口
     */
    public IP getView() {
        // Unchecked cast; a wrong IP shows up as ClassCastException where the caller uses the
        // result, not here.
        return (IP) view;
    }

    /**
     * 设置view
     */
    public void setView(P view) {
        this.view = view;
    }

    /**
     * 创建view
     */
    public abstract P createView();
}
