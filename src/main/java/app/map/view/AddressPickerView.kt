package app.map.view

import app.mvp.contract.ContentView

/**
 * 地址选择页面视图接口
 */
interface AddressPickerView : ContentView {

    /**
     * 显示页面索引
     */
    fun showPickerPageIndex(pageIndex: Int)

    /**
     * 显示位置信息
     */
    fun showPickerLocation()

    /**
     * 显示搜索结果为空
     */
    fun showPickerEmpty()

    /**
     * 设置选中位置索引
     */
    fun setPickerSelectedIndex(selectedIndex: Int)

    /**
     * 清除搜索输入框
     */
    fun clearPickerInput()

    /**
     * 显示搜索关键词
     */
    fun showPickerKeyword(keyword: String)

    /**
     * 触发列表项点击回调
     */
    fun onItemClick(position: Int)
}
