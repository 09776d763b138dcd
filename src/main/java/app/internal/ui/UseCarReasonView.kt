/*
 * Runs the use-car-reason form on a photo-capable base view, sending every action to a
 * UseCarReasonPresenter built in createView. A live counter follows the reason field, and three
 * preset reason labels append their text to that field. A three-column picture grid and a vertical
 * via list send child or row taps to the presenter by position, while separate controls trigger
 * add-via, refresh and confirm. The presenter pushes back locations and picture paths through the
 * LocationView methods, which need initView to have created both lateinit adapters.
 */
package app.internal.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityUseCarReasonBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPicAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalViaAdapter
import com.briroria.ruyueuser.R
import app.home.presenter.UseCarReasonPresenter
import app.mvp.base.TakePhotoBaseView
import app.mvp.context.ActivityContext
import app.trip.view.LocationView
import app.trip.view.ServiceSelectView
import app.mvp.listener.ClickListener

class UseCarReasonView(control: ActivityContext, binding: RyInternalActivityUseCarReasonBinding) :
    TakePhotoBaseView<ServiceSelectView>(control), LocationView {
    private lateinit var mInternalPicAdapter: InternalPicAdapter
    lateinit var mAdapter: InternalViaAdapter
    val binding: RyInternalActivityUseCarReasonBinding

    init {
        this.binding = binding
    }

    override fun createView(): UseCarReasonPresenter {
        return UseCarReasonPresenter(hostControl, this)
    }

    override fun initView(view: View?) {
        super.initView(view)
        topTitle.setTitle(getString(R.string.ry_internal_title_use_car_reason_supplement))

        binding.ryEdtReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Updates the counter on every change with the current length: 30 characters gives the
            // hint formatted with 30. The !! throws on a null sequence.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ryTvRemarkCount.setText(
                    getFormattedString(
                        R.string.ry_internal_tv_remark_max_text_hint,
                        s!!.length
                    )
                )
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Shows 0 at start, because the watcher has not fired yet.
        binding.ryTvRemarkCount.setText(
            getFormattedString(
                R.string.ry_internal_tv_remark_max_text_hint,
                0
            )
        )
        binding.ryRvPic.setLayoutManager(
            RyGridLayoutManager(
                activityContext,
                3
            )
        )
        mInternalPicAdapter = InternalPicAdapter(ArrayList(), false)
        // A delete-icon tap calls setEnabledCount and a picture tap calls setCheckedIndex, each
        // with the row position; other child ids are ignored.
        mInternalPicAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ry_iv_delete) {
                presenter.setEnabledCount(position)
            }
            if (view.id == R.id.ry_iv_pic) {
                presenter.setCheckedIndex(position)
            }
        }

        binding.ryRvPic.setAdapter(mInternalPicAdapter)
        binding.ryRvVia.setLayoutManager(RyLinearLayoutManager(activityContext))
        mAdapter = InternalViaAdapter(activityContext, ArrayList<PositionInfo>())
        // Only the via row's delete icon is forwarded here; a tap on the row itself goes through
        // the item listener below.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ry_iv_delete) {
                presenter.showItemAt(position)
            }
        }
        mAdapter.setOnItemClickListener { _, _, position -> presenter.onItemClick(position) }
        binding.ryRvVia.setAdapter(mAdapter)

        binding.ryTvAddVia.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.refresh()
            }
        })

        binding.ryTvRefresh.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.refreshContent()
            }
        })

        // Confirm sends only the reason text as it stands at click time; pictures and vias must
        // already be held by the presenter.
        binding.ryBtnConfirm.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showSelectedName(
                    binding.ryEdtReason.getText().toString()
                )
            }
        })

        // Each preset label appends its own displayed text, so the three handlers differ only in
        // the label they read.
        binding.ryTvReasonFirst.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                appendReasonText(binding.ryTvReasonFirst.getText().toString())
            }
        })

        binding.ryTvReasonSecond.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                appendReasonText(binding.ryTvReasonSecond.getText().toString())
            }
        })

        binding.ryTvReasonThird.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                appendReasonText(binding.ryTvReasonThird.getText().toString())
            }
        })
    }

    /**
     * Appends the given text to the reason input, separated by "、" when it is not empty.
     */
    private fun appendReasonText(content: String) {
        // Example: an empty field and "A" give "A"; a field holding "A" and then "B" give "A、B".
        // Repeats are not checked, so tapping "A" twice gives "A、A".
        var sb = StringBuilder()
        sb.append(binding.ryEdtReason.getText())
        if (sb.length > 0) {
            sb.append("、")
            sb.append(content)
        } else {
            sb.append(content)
        }
        // Replacing the text fires the watcher above, so the counter updates to the new length.
        binding.ryEdtReason.setText(sb)
    }

    override fun showLocations(list: ArrayList<PositionInfo>) {
        // The add-via link hides only when exactly 5 locations are shown, the same rule as on the
        // car-application form.
        binding.ryTvAddVia.setVisibility(if (list.size == 5) View.GONE else View.VISIBLE)
        mAdapter.setList(list)
    }

    /**
     * 图片列表
     */
    override fun showLocationNames(pathList: ArrayList<String>) {
        // Replaces the picture grid's contents with the given paths.
        mInternalPicAdapter.setList(pathList)
    }
}
