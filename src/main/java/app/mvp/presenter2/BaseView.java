/*
 * View base bound to one presenter: constructing it registers itself as that presenter's view, so
 * the presenter has its view as soon as the view object exists. getView returns the presenter cast
 * to IV.
 */
package app.mvp.presenter2;

import androidx.annotation.NonNull;

import app.mvp.base2.BaseActivityAdapter;
import app.mvp.context.ActivityContext;

/**
 *
 * Desc: View 的基本
 */
public abstract class BaseView<V extends BasePresenter, IV> extends BaseActivityAdapter {

    public V presenter;

    public BaseView(@NonNull ActivityContext activityContext, V presenter) {
        super(activityContext);
        this.presenter = presenter;
        // Calls into the presenter before any subclass fields are initialised.
        createView();
    }

    /**
     * 获得presenter的接口
     */
    public IV getView() {
        return (IV) presenter;
    }

    /**
     * 把自身设置为presenter的view
     */
    public final void createView() {
        presenter.setView(this);
    }
}
