package app.web.view;

import android.webkit.WebView;

import app.mvp.contract.PhotoPickerView;
import app.web.bridge.BridgeMethodCallback;

import java.util.HashMap;

/**
 * View side of WebPresenter. The presenter forwards back, refresh and close actions here.
 */
public interface WebPageView extends PhotoPickerView {




    /**
     * 获取webview
     *
     * @return webview
     */
    WebView getWebView();

    /**
     * Keys are the method names pages call, such as doAction, doBackHome and toNavigation.
     */
    void installBridges(HashMap<String, BridgeMethodCallback> bridges);

    /**
     * 返回上一页
     */
    void onActionBack();


    /**
     * 刷新
     */
    void onActionRefresh();


    /**
     * 关闭
     */
    void onActionClose();


    /**
     * 是否能返回上一页
     *
     * @return 能否返回
     */
    boolean canGoBack();


    /**
     * 设置页面标题
     *
     * @param pageTitle 页面标题
     */
    void setPageTitle(String pageTitle);

    /**
     * 加载页面
     *
     * @param url 即将加载的页面
     */
    void load(String url);

}
