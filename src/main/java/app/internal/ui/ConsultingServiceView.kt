/*
 * Runs the consulting-service form on a photo-capable base view and forwards user actions to a
 * ConsultFormPresenter. The entry row and the confirm button are wired to presenter calls, and
 * confirm reads the input and remark texts only when it is clicked. A live counter shows the
 * remark length, and a three-column picture grid sends delete or picture taps by position. The
 * presenter pushes back the picture path list and a file name.
 */
package app.internal.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityToConsultingServiceBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPicAdapter
import com.briroria.ruyueuser.R
import app.home.presenter.ConsultFormPresenter
import app.mvp.base.TakePhotoBaseView
import app.mvp.context.ActivityContext
import app.trip.view.ConfirmView
import app.trip.view.UploadView
import app.mvp.listener.ClickListener

class ConsultingServiceView(control: ActivityContext, binding: RyInternalActivityToConsultingServiceBinding) :
    TakePhotoBaseView<ConfirmView>(control), UploadView {
    val binding: RyInternalActivityToConsultingServiceBinding
    private lateinit var mInternalPicAdapter: InternalPicAdapter

    init {
        this.binding = binding
    }

    override fun createView(): ConsultFormPresenter {
        return ConsultFormPresenter(hostControl, this)
    }

    override fun initView(root: View) {
        super.initView(root)
        topTitle.setTitle(getString(R.string.ry_internal_title_consulting_service))
        binding.ryLlEntry.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showPayEntry()
            }
        })
        // Both fields are read at click time, so the presenter always gets the current text,
        // possibly empty.
        binding.ryBtnConfirm.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showConfirmText(
                    binding.ryEdtInput.getText().toString(),
                    binding.ryEdtRemark.getText().toString()
                )
            }
        })

        binding.ryEdtRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on each change and shows the new length through the format string: typing a
            // 12-character remark passes 12. The !! throws if the watcher ever gets a null
            // sequence.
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

        // Sets the starting count of 0, because the watcher fires only when the text changes.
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
        // The adapter starts with no paths; showCompanyList fills it.
        mInternalPicAdapter = InternalPicAdapter(ArrayList(), false)
        // Two separate checks: a delete-icon tap calls showCouponCount and a picture tap calls
        // showProgressValue, both with the row position; other child views do nothing.
        mInternalPicAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ry_iv_delete) {
                presenter.showCouponCount(position)
            }
            if (view.id == R.id.ry_iv_pic) {
                presenter.showProgressValue(position)
            }
        }

        binding.ryRvPic.setAdapter(mInternalPicAdapter)
    }

    /**
     * 图片列表
     */
    override fun showCompanyList(pathList: ArrayList<String>) {
        // Replaces the whole picture list with the given paths.
        mInternalPicAdapter.setList(pathList)
    }

    override fun showFileName(str: String) {
        binding.ryTvFileName.setText(str)
    }
}
