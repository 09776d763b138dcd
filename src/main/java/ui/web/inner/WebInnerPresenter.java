/*
 * Inner web page that turns on JavaScript and replaces the base chrome client with one that also
 * handles page titles and file chooser requests, forwarding the chooser callback to the presenter.
 * setPageTitle lets the page pick a native title mode, and titleLocked lets the first reported
 * page title fill an empty native title. It also shows a reusable photo-source dialog whose choice
 * goes to the presenter.
 */
package ui.web.inner;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.briroria.draritra.android.ry_common.takephoto.model.TResult;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.ruyueuser.R;

import app.mvp.context.ActivityContext;
import app.ui.dialog.SelectorDialog;
import app.web.bridge.BridgeChromeClient;
import app.web.launcher.WebPagePresenter;
import app.web.view.WebActivityView;
import app.web.view.WebFragmentView;

import java.util.ArrayList;

/**
 * 内部网页
 */
public class WebInnerPresenter extends BaseWebPresenter<WebActivityView> implements WebFragmentView {

    /**
     * 是否锁定标题
     */
    public Boolean titleLocked = false;
    public View statusBarView;
    public SelectorDialog photoDialog;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public WebInnerPresenter(@NonNull ActivityContext context) {
        super(context);
    }

    @Override
    public void handleBack() {
        // The dialog is built once and then reused. It cannot be cancelled, so one of its three
        // items must be picked, and the index 0, 1 or 2 is passed to setProgress.
        if (NullPointUtils.isEmpty(photoDialog)) {
            ArrayList<String> dialogData = new ArrayList<>();
            dialogData.add("拍照");
            dialogData.add("从相册选取");
            dialogData.add("取消");
            photoDialog = new SelectorDialog(getContext(), dialogData);
            photoDialog.setCancelable(false);
            photoDialog.setItemClickListener(new SelectorDialog.ItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    getPresenter().setProgress(index);
                }
            });
        }
        photoDialog.display();
    }

    @Override
    public WebPagePresenter createView() {
        // Creates the page presenter, giving it the host control and this view.
        return new WebPagePresenter(hostControl, this);
    }

    @Override
    public void onViewCreated(Bundle savedState, View rootView) {
        super.onViewCreated(savedState, rootView);
        // Runs after the base initView, so this client replaces GeoChromeClient while keeping the
        // same geolocation grant.
        webView.setWebChromeClient(new BridgeChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // 直接允许
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Fills the native title only when it is locked and empty. For example, after
                // setPageTitle("null") the first title the page reports is shown.
                if (titleLocked && NullPointUtils.isEmpty(getTopTitle().getTitle())) {
                    getTopTitle().setTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> doSomethingCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app owns the chooser, so the presenter
                // keeps the callback and must later invoke it.
                getPresenter().setFileChooserCallback(doSomethingCallback);
                return true;
            }
        });
        // JavaScript is enabled here rather than in the base class.
        webView.getSettings().setJavaScriptEnabled(true);
        statusBarView = rootView.findViewById(R.id.ry_view_status_bar);
    }

    /**
     * 设置使用原生标题栏
     */
    @Override
    public void setPageTitle(String title) {
        // The literal "null" locks the title and clears it, and "无" hides both the status bar view
        // and the title bar. Any other text is shown as a fixed title with locking off.
        switch (title) {
            case "null":
                titleLocked = true;
                statusBarView.setVisibility(View.VISIBLE);
                getTopTitle().setTitle("");
                break;
            case "无":
                titleLocked = false;
                statusBarView.setVisibility(View.GONE);
                getTopTitle().hide();
                break;
            default:
                titleLocked = false;
                statusBarView.setVisibility(View.VISIBLE);
                getTopTitle().setTitle(title);
                break;
        }

    }

    @Override
    public void takeCancel() {
        getPresenter().showLoading();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Hides the presenter's loading indicator when taking a photo fails.
        getPresenter().hideLoading();
    }

    /**
     * 获取Web view id
     *
     * @return Web view id
     */
    @Override
    public int getWebViewId() {
        // Supplies the id that the base initView looks up.
        return R.id.ry_web_activity_webview_inner;
    }
}
