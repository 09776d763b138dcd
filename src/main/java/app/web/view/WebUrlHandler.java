package app.web.view;

import app.mvp.contract.PermissionView;

public interface WebUrlHandler extends PermissionView {


    /**
     * 处理链接
     *
     * @param url 链接
     * @return 是否处理，否则走内置浏览器
     */
    boolean handleUrl(String url);

    /**
     * 页面标题确定完成
     *
     * @param title 页面标题
     */
    void onTitleReceived(String title);

    /**
     * Called when a page finishes loading; WebPresenter leaves it empty.
     */
    void onPageFinished();

}
