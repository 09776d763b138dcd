/*
 * Runs the charter car selection screen: a car type list, a car model list, a trip summary
 * (address and use time) and a tips bar. Clicks wired in initView go to the
 * CharterContentPresenter from createView. The presenter fills the screen through the
 * CharterDetailView callbacks. A CharterContentView for the content sub-layout is added to the
 * same presenter dispatcher at construction. The car list's empty placeholder stays off until an
 * empty model list arrives.
 */
package app.charter.ui.order.confirm

import android.view.View
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiType
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiTypeModel
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.DetailsByIdResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityCarListBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter.CarListAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter.CarTypeAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.charter.content.presenter.CharterContentPresenter
import app.charter.info.view.CharterDetailView
import app.charter.info.view.CharterTypeView
import app.link.DateUtils
import app.mvp.context.ActivityContext
import app.ui.dialog.CharterCostRulesDialog
import app.mvp.listener.ClickListener

class CarListView(
    control: ActivityContext,
    val binding: RyCharterActivityCarListBinding
) : TitleView<CharterTypeView>(control), CharterDetailView {

    /**
     * Null until the first showDetails call, then kept and reused for every later call.
     */
    private var priceDialog: CharterCostRulesDialog? = null

    //车辆类型
    private val carTypeAdapter = CarTypeAdapter(ArrayList<TaxiType>())

    //车辆列表
    private val carListAdapter = CarListAdapter(ArrayList<TaxiTypeModel>())

    init {
        // Registers a CharterContentView over the content sub-layout with this view's presenter
        // dispatcher, so it is added once per CarListView instance.
        presenterDispatcher.addPresenter(CharterContentView(this, binding.ryLayoutContent))
    }

    override fun createView(): CharterContentPresenter {
        return CharterContentPresenter(hostControl, this)
    }

    override fun setLoading(isLoading: Boolean) {
        // The loading flag only drives the tips bar, which the close button in initView can also
        // hide on its own.
        binding.ryLlTips.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showDetails(response: DetailsByIdResponse) {
        // The dialog is built once, so repeated calls rebind new details onto the same instance
        // instead of creating more dialogs.
        if (priceDialog == null) {

            priceDialog = CharterCostRulesDialog(activityContext)
        }
        priceDialog?.apply {
            bindDetails(response)
        }
    }

    override fun submitCreateRequest(request: CharterUserCreateRequest) {
        // With onAddress "A" and offAddress "B" this gives "A — B". When NullPointUtils.isEmpty
        // reports offAddress as empty, only "A" is shown.
        val address =
            if (!NullPointUtils.isEmpty(request.offAddress)) request.onAddress + " — " + request.offAddress else request.onAddress
        binding.ryTvAddress.text = address

        // Joins the formatted use time, a dash, and a fixed label holding useDays. With useDays 3,
        // the label part reads 包车3天（次）.
        binding.ryTvUseTime.text =
            DateUtils.formatMonthDayTime(request.useTime) + "-" + "包车${request.useDays}天（次）"
    }

    override fun showTaxiTypes(types: ArrayList<TaxiType>?) {
        carTypeAdapter.setList(types)
    }

    override fun hideProgress() {
        // Ends the car list's load-more state. With false, BaseQuickAdapter keeps the end footer
        // visible rather than removing it.
        carListAdapter.loadMoreModule.loadMoreEnd(false)
    }

    override fun showTaxiTypeModels(typeModels: ArrayList<TaxiTypeModel>?) {
        // The flag is only ever set to true here, and initView starts it at false, so the
        // placeholder first appears after an empty result.
        if (NullPointUtils.isEmpty(typeModels)) carListAdapter.isUseEmpty = true
        carListAdapter.setList(typeModels)
    }

    /**
     * 初始化视图
     */
    override fun initView(view: View?) {
        super.initView(view)
        topTitle.setTitle(getString(R.string.ry_charter_tv_title_car_list_hint))
        //刷新
        binding.ryBtnRefresh.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.refreshList()
            }
        })
        binding.ryIvCloseTips.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                binding.ryLlTips.visibility = View.GONE
            }
        })
        //车辆类型
        binding.ryRvCarType.layoutManager = RyLinearLayoutManager(activityContext)
        binding.ryRvCarType.adapter = carTypeAdapter
        // Reports the tapped adapter position; the presenter must map it to its own type list.
        carTypeAdapter.setOnItemClickListener { _, _, position ->
            presenter.onTypeSelected(position)
        }
        //车辆列表
        binding.ryRvCarList.layoutManager = RyLinearLayoutManager(activityContext)
        carListAdapter.setOnItemClickListener { _, _, position ->
            presenter.showTabIndex(position)
        }
        // Only the price rule view reacts to child clicks; clicks on any other child id are
        // ignored.
        carListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ry_tv_price_rule)
                presenter.selectTab(position)
        }
        // Reaching the end of the car list calls presenter.clearSelection rather than fetching a
        // further page.
        carListAdapter.loadMoreModule.setOnLoadMoreListener {
            presenter.clearSelection()
        }
        // The adapter is attached before setEmptyView, and isUseEmpty is then turned off so the
        // placeholder is hidden while no data has loaded.
        binding.ryRvCarList.adapter = carListAdapter
        carListAdapter.setEmptyView(R.layout.ry_none_data)
        carListAdapter.isUseEmpty = false
    }
}
