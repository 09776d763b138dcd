package app.map.view

import app.mvp.contract.ContentView

/**
 * 评价页面视图接口
 */
interface EvaluateView : ContentView {

    /**
     * 显示空评价
     */
    fun showEmptyEvaluate()

    /**
     * 显示重新加载
     */
    fun showReloading()

    /**
     * 设置星级数
     */
    fun setStarCount(selectedStarCount: Int)

}
