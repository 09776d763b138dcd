/*
 * Shows the "more" menu as a grid and ties it to MoreMenuPresenter. createView builds the
 * presenter with this view, and initView installs an empty adapter. The presenter's onViewCreated
 * then calls showMenuItems to fill it. Taps return the adapter position to presenter.onItemClick,
 * which indexes the same list.
 */
package app.main.view2

import android.view.View
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyMainActivityMoreMenuBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.adapter.MainMenuAdapter
import com.briroria.ruyueuser.R
import app.main.presenter2.MoreMenuPresenter
import app.mvp.context.ActivityContext
import app.presenter.contract.MenuItemClickListener
import app.presenter.contract.MenuView
import java.util.ArrayList

class MoreMenuView(control: ActivityContext, private val binding: RyMainActivityMoreMenuBinding) : TitleView<MenuItemClickListener>(control), MenuView {
    /**
     * Assigned in initView, so showMenuItems before then throws.
     */
    private lateinit var adapter: MainMenuAdapter

    override fun createView(): MoreMenuPresenter {
        return MoreMenuPresenter(hostControl, this)
    }

    override fun showMenuItems(data: ArrayList<MenuItemInfo>) {
        adapter.setList(data)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)

        topTitle.setTitle(getString(R.string.ry_main_title_more_menu))

        // The grid uses four spans per row.
        binding.ryRvMenu.layoutManager = RyGridLayoutManager(activityContext, 4)
        adapter = MainMenuAdapter(arrayListOf())
        adapter.setOnItemClickListener { _, _, position ->
            presenter.onItemClick(position)
        }
        binding.ryRvMenu.adapter = adapter
    }
}
