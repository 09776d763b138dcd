/*
 * Presenter for StatusView screens that narrows both view getters to IV and answers refreshContent
 * by calling the inherited finish2.
 */
package app.mvp.presenter;

import androidx.annotation.NonNull;

import app.mvp.base.WaitDialogView;
import app.mvp.context.ActivityContext;
import app.mvp.contract.ContentView;
import app.mvp.contract.StatusView;

public class ContentPresenter<IV extends StatusView> extends BasePresenter<StatusView> implements ContentView {

    public ContentPresenter(@NonNull ActivityContext mContext, WaitDialogView locationDialogView) {
        super(mContext, locationDialogView);
    }

    @Override
    public void refreshContent() {
        finish2();
    }

    /**
     * Unchecked cast: because IV is erased, a view of the wrong type shows up as a
     * ClassCastException at the caller.
     */
    @Override
    public IV getView2() {
        return (IV) super.getView2();
    }

    /**
     * The same view as getView2, so presenters reach their contract as view.
     */
    @Override
    public IV getView() {
        return (IV) super.getView();
    }

}
