/*
 * Abstract screen view that gives its subclasses a shared top title bar and one reusable loading
 * dialog. initView puts a back icon on the title bar, and a click on it asks the presenter to
 * refresh content. showMessage creates the dialog lazily and shows it, while showEmpty dismisses
 * it; both act on the same loadingDialog field, and onResume calls showEmpty to hide any dialog
 * left open.
 */
package com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.draritra.taxi.ry_trip_customer.show.common.TopView;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.ruyueuser.R;

import app.mvp.contract.ContentView;
import app.mvp.contract.StatusView;
import app.mvp.base.ButterKnifeBaseView;
import app.ui.dialog.ToastDialog;
import app.mvp.listener.ClickListener;
import app.mvp.context.ActivityContext;

public abstract class TitleView<IP extends ContentView> extends ButterKnifeBaseView<ContentView> implements StatusView {

    @BindView(R.id.ry_top_title)
    public TopView mRyTopTitle;

    /**
     * Null until the first showMessage call, then shared by showMessage and showEmpty.
     */
    public ToastDialog loadingDialog;

    public TitleView(@NonNull ActivityContext context) {
        super(context);
    }

    @Override
    public void showEmpty() {
        if (!NullPointUtils.isEmpty(loadingDialog)) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        if (loadingDialog == null) {
            // The message is passed only when the dialog is built, so later calls reuse this first
            // instance.
            loadingDialog = new ToastDialog(getContext(), message);
        }
        if (!isFinishing()) {
            // Dismissing first means display always starts from a hidden dialog.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.display();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showEmpty();
    }

    @Override
    public void initView(View view) {
        mRyTopTitle.setLeftIvResource(R.drawable.ry_back);
        mRyTopTitle.setLeftIvListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                getPresenter().refreshContent();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public IP getPresenter() {
        return (IP) super.getPresenter();
    }

    public TopView getTopTitle() {
        return mRyTopTitle;
    }
}
