/*
 * Drives a return-car form and passes its values to a ReturnCarPresenter built in createView.
 * Hygiene and condition radio choices are turned into codes 1 to 3 and sent to the presenter as
 * soon as they change. The seek-bar progress and the text fields are read only when submit is
 * clicked, and go out in one presenter.showDriverDetail call. The presenter calls back through
 * showOptions2, which replaces the photo grid, and showOrderModeList, which shows or hides a
 * marker for each field. initView must run before showOptions2, because picAdapter is assigned
 * there.
 */
package app.internal.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import app.home.presenter.ReturnCarPresenter
import app.mvp.base.TakePhotoBaseView
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.trip.view.DriverInfoView
import app.trip.view.OrderModeView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetOrderModeListResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityReturnCarBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPicAdapter
import com.briroria.ruyueuser.R
import com.xw.repo.BubbleSeekBar

class ReturnCarView : TakePhotoBaseView<DriverInfoView>, OrderModeView {
    val binding: RyInternalActivityReturnCarBinding

    /**
     * Assigned in initView, so showOptions2 before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var picAdapter: InternalPicAdapter

    constructor(
        control: ActivityContext,
        binding: RyInternalActivityReturnCarBinding
    ) : super(control) {
        // Kept so initView and the show methods can reach the widgets directly.
        this@ReturnCarView.binding = binding
    }

    override fun createView(): ReturnCarPresenter {
        // The presenter gets this view, so it can call back into showOptions2 and
        // showOrderModeList.
        return ReturnCarPresenter(hostControl, this@ReturnCarView)
    }

    override fun initView(view: View) {
        super.initView(view)
        topTitle.setTitle(getString(R.string.ry_internal_title_return_car))
        // The listener does nothing, so moving the seek bar sends nothing to the presenter; submit
        // reads its progress instead.
        binding.rySbOil.onProgressChangedListener = ReturnCarProgressListener()
        binding.ryRgCarHygiene.setOnCheckedChangeListener(
            object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    onCleanlinessChecked(group, checkedId)
                }
            }
        )
        binding.ryRgCarCondition.setOnCheckedChangeListener(
            object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    onDamageChecked(group, checkedId)
                }
            }
        )
        binding.ryBtnSubmit.setOnClickListener(
            object : ClickListener() {
                override fun onViewClick(v: View?) {
                    // Values go in a fixed order: the seek-bar progress as an Int, then the
                    // mileage, current mile, road, parking, washing, oil price and remark texts
                    // unparsed, so an empty field arrives as an empty string.
                    presenter.showDriverDetail(
                        binding.rySbOil.progress,
                        binding.ryEtMileage.text.toString(),
                        binding.ryEtCurrentMile.text.toString(),
                        binding.ryEtRoadPrice.text.toString(),
                        binding.ryEtParkingPrice.text.toString(),
                        binding.ryEtWashingPrice.text.toString(),
                        binding.ryEtOilPrice.text.toString(),
                        binding.ryEtRemark.text.toString()
                    )
                }
            }
        )
        binding.ryEtRemark.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Runs on every edit with the whole text length, so typing "abc" formats the hint with
            // 3; nothing here stops input past any limit.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.ryTvMaxTextHint.text =
                    getFormattedString(R.string.ry_internal_tv_remark_max_text_hint, s.length)
            }

        })
        // Fills the counter with 0 so it shows before the first keystroke.
        binding.ryTvMaxTextHint.text = getFormattedString(R.string.ry_internal_tv_remark_max_text_hint, 0)
        // Lays the photos out three per row.
        binding.ryRvPic.layoutManager = RyGridLayoutManager(context, 3)
        // Starts empty; showOptions2 supplies the paths later.
        picAdapter = InternalPicAdapter(ArrayList<String>(), false)
        // Delete and picture taps inside a cell go to onPicChildClick with that cell's position.
        picAdapter.setOnItemChildClickListener { adapter, view, position ->
            onPicChildClick(adapter, view, position)
        }
        binding.ryRvPic.adapter = picAdapter
    }

    override fun showOptions2(pathList: ArrayList<String>) {
        // setList swaps out the whole list rather than appending, so the presenter must pass every
        // path each time.
        picAdapter.setList(pathList)
    }

    override fun showOrderModeList(info: GetOrderModeListResponse) {
        // Each flag shows its marker only when it equals exactly 1; any other value, 0 included,
        // sets GONE, which also frees the space.
        binding.ryTvOptionOil.visibility = if (info.VehicleOil == 1) View.VISIBLE else View.GONE
        binding.ryTvOptionMileage.visibility = if (info.CurrentMile == 1) View.VISIBLE else View.GONE
        binding.ryTvOptionCarHygiene.visibility = if (info.CarHygiene == 1) View.VISIBLE else View.GONE
        binding.ryTvOptionCarCondition.visibility = if (info.CarStatus == 1) View.VISIBLE else View.GONE
        binding.ryTvOptionRoadPrice.visibility = if (info.RoadBridgeFee == 1) View.VISIBLE else View.GONE
        binding.ryTvOptionParkingPrice.visibility = if (info.PointFee == 1) View.VISIBLE else View.GONE
        binding.ryTvOptionWashingPrice.visibility = if (info.CarWashingFee == 1) View.VISIBLE else View.GONE
        binding.ryTvOptionOilPrice.visibility = if (info.RefuelingFee == 1) View.VISIBLE else View.GONE
        binding.ryTvOptionRemark.visibility = if (info.BackRemark == 1) View.VISIBLE else View.GONE
        binding.ryTvOptionEnclosure.visibility = if (info.FileUpload == 1) View.VISIBLE else View.GONE
    }

    /**
     * Neat sends 1, needs cleaning 2, needs wash 3; any other id, such as -1 when the group is
     * cleared, sends nothing.
     */
    private fun onCleanlinessChecked(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.ry_rb_neat -> presenter.updateProgress(1)

            R.id.ry_rb_need_cleaning -> presenter.updateProgress(2)

            R.id.ry_rb_need_wash -> presenter.updateProgress(3)

        }
    }

    /**
     * No damage sends 1, needs paint 2, needs repair 3; any other id sends nothing.
     */
    private fun onDamageChecked(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.ry_rb_no_damage -> presenter.showPassengerCount(1)

            R.id.ry_rb_need_paint -> presenter.showPassengerCount(2)

            R.id.ry_rb_need_repair -> presenter.showPassengerCount(3)

        }
    }

    /**
     * Two separate checks, so a tap on a view with neither id does nothing, and position is the
     * tapped cell's index in the adapter.
     */
    private fun onPicChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ry_iv_delete) {
            presenter.showFare(position)
        }

        if (view.id == R.id.ry_iv_pic) {
            presenter.showStatus(position)
        }
    }

    class ReturnCarProgressListener : BubbleSeekBar.OnProgressChangedListenerAdapter() {
        override fun onProgressChanged(
            bubbleSeekBar: BubbleSeekBar?,
            progress: Int,
            progressFloat: Float,
            fromUser: Boolean
        ) {
            // The progress is read when the form is submitted.
        }

    }
}
