/*
 * Narrows LoadingPresenter's two view getters to the IV type that a subclass names. The casts are
 * unchecked because IV is erased, so a view of the wrong type fails with ClassCastException only
 * where the result is used.
 */
package app.mvp.presenter;

import androidx.annotation.NonNull;

import app.mvp.base.WaitDialogView;
import app.mvp.context.ActivityContext;
import app.mvp.contract.BaseView;
import app.mvp.contract.PageView;

public class BasePresenter<IV extends PageView> extends LoadingPresenter<PageView> implements BaseView {
    public BasePresenter(@NonNull ActivityContext mContext, WaitDialogView locationDialogView) {
        super(mContext,locationDialogView);
    }

    @Override
    public IV getView2() {
        return (IV) super.getView2();
    }

    @Override
    public IV getView() {
        return (IV) super.getView();
    }

}
