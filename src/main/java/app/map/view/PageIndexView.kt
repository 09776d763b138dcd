package app.map.view

import app.mvp.contract.ContentView

/**
 * 页面索引变化界面
 */
interface PageIndexView : ContentView {

    /**
     * 设置页面索引
     */
    fun setPageIndex(index: Int)

    /**
     * 显示提示
     */
    fun showHint(hint: String)

}
