/*
 * Base class for the main screen's tab fragments: each subclass supplies its bottom icon and
 * title.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main.fragment

import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment
import com.gyf.immersionbar.ImmersionBar

/**
 *@描述: 主页各业务基类
 */
internal abstract class MainBaseFragment : RyBaseFragment() {
    /**
     * 获取底部图标
     */
    abstract fun getIconResId(): Int

    /**
     * 底部菜单名称
     */
    abstract fun getTitle(): String

    /**
     * The status bar setup is applied again every time a tab fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).init()
    }
}
