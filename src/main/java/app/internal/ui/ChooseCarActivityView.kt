/*
 * Builds a car-choice screen in which initView wires a text field, three click targets and a
 * load-more list, and forwards each user action to the ChooseCarPresenter2 returned by createView.
 * The presenter answers through the ChooseCarView callbacks below, which fill or empty the list,
 * end load-more, open a seat-range filter dialog or show an order dialog. mAdapter is only
 * assigned inside initView, so any presenter callback that reaches it before initView has run
 * throws an uninitialized-property error.
 */
package app.internal.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CreateSelfDriveOrderInMemoryRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.SelfDriveChooseCarResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.TaxiTypes
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityChooseCarBinding
import com.draritra.taxi.ry_trip_customer.show.common.InternalCarFilterDialog
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalCarListAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

import app.ui.dialog.OrderInfoDialog
import app.trip.view.CarPoolView
import app.trip.view.ChooseCarView
import app.home.presenter.ChooseCarPresenter2
import app.mvp.context.ActivityContext

import app.mvp.listener.ClickListener

import java.util.ArrayList

/**
 * Self Drive Choose Car view
 */
class ChooseCarActivityView(
    control: ActivityContext,
    private val binding: RyInternalActivityChooseCarBinding
) : TitleView<CarPoolView>(control), ChooseCarView {

    /**
     * Created with an empty list in initView, and replaced as a whole by setList whenever the
     * presenter delivers cars.
     */
    private lateinit var mAdapter: InternalCarListAdapter
    /**
     * Built on the first showTaxiTypes call and then reused, so the taxi types passed on later
     * calls are not given to the dialog.
     */
    private var filterDialog: InternalCarFilterDialog? = null

    override fun createView(): ChooseCarPresenter2 {
        return ChooseCarPresenter2(hostControl, this)
    }

    override fun showCarLoading() {
        // Ends the adapter's load-more module with loadMoreEnd, so the list shows its end state
        // rather than a spinner.
        mAdapter.loadMoreModule.loadMoreEnd()
    }

    override fun showCarList(list: ArrayList<SelfDriveChooseCarResponse.CarList>) {
        // The empty placeholder is switched on only once a result arrives empty, because initView
        // turns it off to hide it before any data comes.
        if (NullPointUtils.isEmpty(list)) {
            mAdapter.isUseEmpty = true
        }
        mAdapter.setList(list)
    }

    override fun showTaxiTypes(list: ArrayList<TaxiTypes>) {
        if (filterDialog == null) {
            filterDialog = InternalCarFilterDialog(activityContext, list)
            filterDialog?.setListener(object : InternalCarFilterDialog.FilterConfirmListener {
                override fun onFilterConfirmed(
                    minRound: Int,
                    maxRound: Int
                ) {
                    // The two bounds chosen in the dialog go to the presenter unchanged.
                    presenter.setSeatRange(minRound, maxRound)
                }
            })
        }
        filterDialog?.showDialog()
    }

    override fun submitOrder(request: CreateSelfDriveOrderInMemoryRequest) {
        // Each call builds a new dialog and fills it with the request before showing it.
        val dialog = OrderInfoDialog(activityContext)
        dialog.setOrderInfo(request)
        dialog.show()
    }

    override fun initView(view: View?) {
        super.initView(view)
        topTitle.setTitle(getString(R.string.ry_internal_title_choose_car))

        // After every edit the full current text of the model-name field is sent to
        // presenter.showTitle.
        binding.ryEdtInputModelName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
            override fun afterTextChanged(editable: Editable?) {
                // If the Editable is null, Kotlin's nullable toString sends the string "null".
                presenter.showTitle(editable.toString())
            }
        })

        binding.ryShowBoarding.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showBoarding()
            }
        })

        binding.ryShowStartButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showStartButton()
            }
        })

        binding.ryHideBoarding.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.hideBoarding()
            }
        })

        // The layout manager is set before the adapter is attached so the list can lay out its
        // first items.
        binding.ryRvCarList.layoutManager = RyLinearLayoutManager(activityContext)
        mAdapter = InternalCarListAdapter(ArrayList())
        // The adapter position of the tapped row goes to presenter.showSeats.
        mAdapter.setOnItemClickListener { _, _, position ->
            presenter.showSeats(position)
        }
        // Each load-more request ends in presenter.reset().
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            presenter.reset()
        }

        binding.ryRvCarList.adapter = mAdapter
        // The empty view is registered but turned off on the next line, so the initially empty
        // adapter shows nothing until showCarList enables it.
        mAdapter.setEmptyView(R.layout.ry_none_data)
        mAdapter.isUseEmpty = false
    }
}
