/*
 * Binds the page's ButterKnife fields to the root view after the parent's view-created handling,
 * then hands the root to the subclass's initView hook. getPresenter returns getUserInfo's result
 * cast to P.
 */
package app.mvp.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.mvp.context.ActivityContext;
import app.mvp.contract.BaseView;
import app.mvp.contract.PageView;
import butterknife.ButterKnife;

/**
 * Base page view that binds its ButterKnife views once the root view has been created.
 */
public abstract class ButterKnifeBaseView<P extends BaseView> extends WaitDialogView<BaseView> implements PageView {


    public ButterKnifeBaseView(@NonNull ActivityContext activityContext) {
        super(activityContext);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState, View rootView) {
        super.onViewCreated(savedInstanceState, rootView);
        // Binding comes after super and before initView, so subclass setup already sees injected
        // views.
        ButterKnife.bind(this, rootView);
        initView(rootView);
    }

    public abstract void initView(View rootView);

    public P getPresenter() {
        return (P) super.getUserInfo();
    }
}
