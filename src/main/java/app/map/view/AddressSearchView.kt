package app.map.view

import app.mvp.contract.ContentView

/**
 * 搜索地址页面视图接口
 */
interface AddressSearchView : ContentView {

    /**
     * 显示地图加载中
     */
    fun showMapLoading()

    /**
     * 显示地址搜索
     */
    fun showAddressSearch()

    /**
     * 显示搜索关键词
     */
    fun showSearchKeyword(keyword: String)

    /**
     * 清除搜索输入框
     */
    fun clearSearchInput()

    /**
     * 显示页面索引
     */
    fun showPageIndex(pageIndex: Int)

    /**
     * 设置选中位置索引
     */
    fun setSelectedIndex(selectedIndex: Int)

    /**
     * 显示搜索结果为空
     */
    fun showSearchEmpty()

    /**
     * 列表项点击
     */
    fun onItemClick(position: Int)
}
