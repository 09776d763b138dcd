/*
 * What presenters and views need from their screen: finishing state, the host activity, the
 * presenter dispatcher, a context, presenter lookup by type and a close call. BaseActivityAdapter
 * implements it by delegation.
 */
package app.mvp.context;

import android.content.Context;

import app.mvp.presenter2.MvpLifecycleDispatcher;

/**
 *
 * Desc: 基本的界面context
 */
public interface ActivityContext {

    boolean isFinishing();

    /**
     * 获得activity
     */
    ActivityHost getActivityHost();

    /**
     * 获得presenter的生命周期分发器
     */
    MvpLifecycleDispatcher getPresenterDispatcher();

    /**
     * 获得context对象
     */
    Context getContext();

    /**
     * 获取对应类型
     */
    Object getPresenter(Class className);

    /**
     * 关闭界面
     */
    void finish2();
}
