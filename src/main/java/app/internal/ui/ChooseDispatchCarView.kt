/*
 * Builds the dispatch car selection screen and turns its input into presenter calls. initView
 * wires the plate number field, the filter button, pull-to-refresh and load-more, the free-today
 * row and checkbox, the confirm button and the car list, and it creates carAdapter. The show
 * methods are called back by the ChooseCarPresenter that createView returns, and they feed car
 * results and the car type filter dialog. The checked field mirrors the checkbox so that a row
 * click can flip it.
 */
package app.internal.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import app.home.presenter.ChooseCarPresenter
import app.mvp.listener.ClickListener
import app.mvp.context.ActivityContext
import app.trip.view.CarTypeView
import app.trip.view.ChargeView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.CarInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.TaxiTypes
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityChooseDispatchCarBinding
import com.draritra.taxi.ry_trip_customer.show.common.InternalCarFilterDialog
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalDispatchCarListAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ChooseDispatchCarView(control: ActivityContext, val binding: RyInternalActivityChooseDispatchCarBinding) :
    TitleView<ChargeView>(control), CarTypeView {

    /**
     * Created in initView; a showCarTypeCars call before initView throws because the lateinit
     * value is still unset.
     */
    private lateinit var carAdapter: InternalDispatchCarListAdapter
    /**
     * Built on the first showCarTypeList call and then reused, so car type lists passed to later
     * calls are not shown.
     */
    private var filterDialog: InternalCarFilterDialog? = null
    private var checked = false


    override fun showCarTypeLoading() {
        // Ends the pending load-more and puts the layout into its no-more-data state.
        binding.ryRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun showCarTypeCars(cars: ArrayList<CarInfo>) {
        // The empty placeholder stays off from initView until a result arrives empty; once it is
        // on, nothing here switches it off.
        if (NullPointUtils.isEmpty(cars))
            carAdapter.isUseEmpty = true
        carAdapter.setList(cars)
        // Both finish calls run on every result, since the list may have come from either a
        // refresh or a load-more.
        binding.ryRefreshLayout.finishRefresh()
        binding.ryRefreshLayout.finishLoadMore()
    }

    override fun showCarTypeList(cars: ArrayList<TaxiTypes>) {
        if (filterDialog == null)
            filterDialog = InternalCarFilterDialog(context, cars).apply {
                setListener(object : InternalCarFilterDialog.FilterConfirmListener {
                    override fun onFilterConfirmed(carLevel: Int, booking: Int) {
                        presenter.setChargeRange(carLevel, booking)
                    }
                })
            }
        filterDialog?.showDialog()
    }

    override fun createView(): ChooseCarPresenter {
        return ChooseCarPresenter(hostControl, this)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        topTitle.setTitle(getString(R.string.ry_internal_title_choose_car))
        binding.ryEdtInputPlateNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Every edit, including clearing the field, sends the full current text; toString
                // on a null Editable gives the string "null".
                presenter.showChargeText(editable.toString())
            }
        })
        binding.ryTvFilter.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showBoardingInfo()
            }
        })
        // onRefresh: pull-to-refresh, onLoadMore: load more
        binding.ryRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.hideChargeDialog()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.showChargeSuccess()
            }
        })
        // Tapping the row does not call the presenter itself; it flips the checkbox, and the
        // checkbox listener below does.
        binding.ryLlFreeToday.setOnClickListener { onCheckAllClick(it) }
        binding.ryCbFreeToday.setOnCheckedChangeListener { compoundButton, b ->
            onCheckedChanged(
                compoundButton,
                b
            )
        }

        binding.ryBtnConfirm.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showChargeNotice()
            }
        })
        binding.ryRvCarList.layoutManager = RyLinearLayoutManager(context)
        this.carAdapter = InternalDispatchCarListAdapter(ArrayList())
        carAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                adapter,
                view,
                position
            )
        }
        binding.ryRvCarList.adapter = carAdapter
        carAdapter.setEmptyView(R.layout.ry_none_data)
        // Set after setEmptyView so the placeholder stays hidden before the first result arrives.
        carAdapter.isUseEmpty = false
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        presenter.setChargeLevel(position)
    }

    private fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        this.checked = b
        // checked is updated before the presenter call, so a later row tap flips from the current
        // state.
        presenter.setSwitch(b)
    }

    // Toggles the switch; the presenter is told through onCheckedChanged
    private fun onCheckAllClick(v: View) {
        // With checked false this sets true, and the listener then stores true and calls
        // setSwitch(true).
        binding.ryCbFreeToday.isChecked = !checked
    }

}
