/*
 * Connects the car-application form to a SelfDriveApplyPresenter created in createView. Taps on
 * the driver radio group, the via list, the time and address rows, the add-via link and the submit
 * button each become one presenter call, and none of them pass field values. The presenter writes
 * results back through the TripPositionView methods, which set texts, radio states and the via
 * list. mAdapter is lateinit and exists only after initView has run.
 */
package app.internal.ui

import android.view.View
import android.widget.RadioGroup
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityApplyCarBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalViaAdapter
import com.briroria.ruyueuser.R
import app.home.presenter.SelfDriveApplyPresenter
import app.mvp.context.ActivityContext
import app.trip.view.RecommendSelectView
import app.trip.view.TripPositionView
import app.link.DateUtils
import app.mvp.listener.ClickListener

class ApplyCarView(control: ActivityContext, binding: RyInternalActivityApplyCarBinding) :
    TitleView<RecommendSelectView>(control), TripPositionView{

    val binding: RyInternalActivityApplyCarBinding
    lateinit var mAdapter: InternalViaAdapter
    init {
        this.binding = binding
    }

    override fun createView(): SelfDriveApplyPresenter {
        return SelfDriveApplyPresenter(hostControl, this)
    }

    override fun initView(view: View?) {
        super.initView(view)
        topTitle.setTitle(getString(R.string.ry_internal_title_basic_car_info))

        //type
        binding.ryRgDriver.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                // The two radio ids map to indexes 0 (need driver) and 1 (no driver); any other
                // checked id, including -1 when the group is cleared, is ignored.
                R.id.ry_rb_need_driver->{
                    presenter.setSelectedIndex(0)
                }
                R.id.ry_rb_not_need_driver->{
                    presenter.setSelectedIndex(1)
                }
            }
        })

        binding.ryRvVia.setLayoutManager(RyLinearLayoutManager(activityContext))
        mAdapter = InternalViaAdapter(activityContext, ArrayList<PositionInfo>())
        // Only taps on the delete icon inside a via row are forwarded, together with that row's
        // position.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.getId() == R.id.ry_iv_delete) {
                presenter.showItemAt(position)
            }
        }
        // A tap anywhere else on the row goes to onItemClick with the same position.
        mAdapter.setOnItemClickListener { _, _, position -> presenter.onItemClick(position) }
        binding.ryRvVia.setAdapter(mAdapter)

        // Each of these rows forwards its tap to its own no-argument presenter method; the view
        // reads no field itself.
        binding.ryLlStartTime.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.hideEmpty()
            }
        })
        binding.ryLlEndTime.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showEmpty()
            }
        })
        binding.ryLlStartAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showLoadingMore()
            }
        })
        binding.ryLlEndAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showNetworkError()
            }
        })
        binding.ryTvAddVia.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.refresh()
            }
        })

        // Submit sends nothing from the view, so everything the presenter needs must already have
        // reached it through the earlier calls.
        binding.ryBtnSubmit.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.hideLoadingMore()
            }
        })
    }

    /**
     * The incoming time must match "yyyy/MM/dd HH:mm:ss"; it is shown in "yyyy/MM/dd HH:mm", so
     * the seconds are dropped.
     */
    override fun showOriginText(time: String) {
        binding.ryTvStartTime.setText(
            DateUtils.reformatDate(time,
                "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm"))
    }

    /**
     * Sets the two buttons to opposite states: true checks "need driver", false checks "no
     * driver". Changing a checked child can fire the group listener above, which sends the
     * matching index back to the presenter.
     */
    override fun setRefreshing2(checked: Boolean) {
        binding.ryRbNeedDriver.setChecked(checked)
        binding.ryRbNotNeedDriver.setChecked(!checked)
    }

    override fun showPositions(list: ArrayList<PositionInfo>) {
        // The add-via link hides only when the list holds exactly 5 entries: 4 shows it, 5 hides
        // it.
        binding.ryTvAddVia.setVisibility(if (list.size == 5) View.GONE else View.VISIBLE)
        mAdapter.setList(list)
    }

    /**
     * Despite the method name, this fills the end-address text.
     */
    override fun showDestText(address: String) {
        binding.ryTvEndAddress.setText(address)
    }

    /**
     * Despite the method name, this fills the start-address text.
     */
    override fun showDistance(address: String) {
        binding.ryTvStartAddress.setText(address)
    }

    /**
     * Same reformatting as the start time, applied to the end-time text.
     */
    override fun showEta(time: String) {
        binding.ryTvEndTime.setText(DateUtils.reformatDate(time,
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm"))
    }
}
