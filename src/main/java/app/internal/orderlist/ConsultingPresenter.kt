/*
 * Drives a paged question list that shows common questions (type 1) or business records (types 2
 * and 3), with keyword and category filters for the common list. Every full reload goes through
 * hideLoading, which clears the list, returns to page 1, bumps listGeneration and requests that
 * page; dismissDialog only moves to the next page. Callbacks record listGeneration when made, drop
 * stale replies, then append to questions and show them. onResume reloads unless pendingRefresh is
 * set and pendingCount is nonzero.
 */
package app.internal.orderlist

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.net.callback.ResponseCallback
import app.api.call.GetConsultBusinessInfoListCall
import app.api.call.GetConsultCommonInfoListCall
import app.api.call.GetConsultTypeListCall
import app.home.presenter.ConsultFormPresenter
import app.home.presenter.ConsultingDetailsPresenter
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import app.ui.internal.view.InternalSelectView
import app.ui.internal.view.QuestionView
import com.github.gzuliyujiang.wheelpicker.LinkagePicker
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetConsultBusinessInfoListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetConsultCommonInfoListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetConsultCommonInfoListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetConsultTypeListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.ConsultTypeProvider
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.QuestionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.UpdateCornerNumberEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.InternalConsultingServiceFragment
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import org.greenrobot.eventbus.EventBus

class ConsultingPresenter(control: ActivityContext, view: WaitDialogView<*>) : BasePresenter<QuestionView>(control, view), InternalSelectView {
    /**
     * Set by selectItem, which already reloads, so the next onResume skips its own reload while
     * that load is still on its way (a page first shown later reloads). It is cleared after every
     * onResume.
     */
    private var pendingRefresh = false
    private var questions: ArrayList<QuestionInfo> = ArrayList()
    /**
     * Set to 1 in init; hideLoading resets it to 1, dismissDialog raises it, and both kinds of
     * load send it as pID.
     */
    private var pageIndex: Int = 0
    private var listGeneration = 0
    /**
     * Shared by every common-question load, so keyword and category choices persist across pages
     * and reloads; types 2 and 3 build their own request and send neither.
     */
    private var request: GetConsultCommonInfoListRequest
    private var consultTypes: ArrayList<GetConsultTypeListResponse> = ArrayList()
    private var consultType = 1

    /**
     * Any message it receives runs a full reload, and showToast only posts what=1. It is built in
     * init without a Looper, so it uses the Looper of the constructing thread.
     */
    private val widgetSystem: Handler

    init {
        request = GetConsultCommonInfoListRequest()
        pageIndex = 1
        widgetSystem = Handler {
            hideLoading()
            false
        }
    }

    private fun loadBusinessInfo(status: Int) {
        val request = GetConsultBusinessInfoListRequest()
        request.pID = pageIndex
        request.status = status
        GetConsultBusinessInfoListCall().request(request, CommonQuestionCallback())
    }

    private fun loadCurrentList() {
        // A consultType other than 1, 2 or 3 sends no request.
        when (consultType) {
            1 -> { //常见问题
                request.pID = pageIndex
                GetConsultCommonInfoListCall().request(request, QuestionListCallback())
            }
            2 -> {
                loadBusinessInfo(0)
            }
            3 -> {
                loadBusinessInfo(1)
            }
        }
    }

    private fun loadConsultTypes() {
        val protocol = GetConsultTypeListCall()
        protocol.request(object : ResponseCallback<BaseJsonResponseCmd<ArrayList<GetConsultTypeListResponse>>>() {
            override fun onSuccess(data: BaseJsonResponseCmd<ArrayList<GetConsultTypeListResponse>>) {
                val types = data.data
                if (types != null) {
                    consultTypes.clear()
                    for (response in types) {
                        // Only entries with EnumStatus 1 reach the picker; a null reply leaves the
                        // earlier list as it was.
                        if (response.EnumStatus == 1)
                            consultTypes.add(response)
                    }
                }
            }
        })
    }

    override fun refreshList() {
        // Built from consultTypes as they are now; if loadConsultTypes has not replied yet, the
        // picker offers whatever the list holds, possibly nothing.
        val linkage = ConsultTypeProvider(consultTypes)
        val picker = LinkagePicker(context as Activity)
        picker.setTitle("选择问题分类")
        picker.cancelView.setText("重置")
        picker.cancelView.setOnClickListener { v ->
            view2.showTitle("全部分类")
            request.apply {
                request.firstConsultType = -1
                request.secondConsultType = -1
            }
            hideLoading()
            picker.dismiss()
        }
        picker.setData(linkage)
        picker.setOnLinkagePickedListener { first, second, _ ->
            request.firstConsultType = consultTypes[linkage.findFirstIndex(first)].ID
            second?.apply {
                view2.showTitle("$first/$second")
                request.secondConsultType = (consultTypes[linkage.findFirstIndex(first)].ConsultTypeList
                    [linkage.findSecondIndex(linkage.findFirstIndex(first), second)] as GetConsultTypeListResponse.SecondList).ID
            } ?: run {
                view2.showTitle(first.toString())
                // With only a first level picked, the second filter gets -1, the same value the
                // reset button writes.
                request.secondConsultType = -1
            }
            hideLoading()
        }
        picker.show()
    }

    override fun showEmpty() {
        context.startActivity(ConsultFormPresenter.createIntent(context))
    }

    override fun showToast(keyword: String) {
        // 关键字变化后延迟500ms刷新列表
        widgetSystem.removeMessages(1)
        request.keyword = keyword
        widgetSystem.sendEmptyMessageDelayed(1, 500)
    }

    override fun hideLoading() {
        questions.clear()
        pageIndex = 1
        listGeneration++
        loadCurrentList()
    }

    public override fun onViewCreated(arguments: Bundle?, view: View?) {
        super.onViewCreated(arguments, view)
    }

    override fun dismissDialog() {
        // No generation bump here, so the next page's reply still matches listGeneration and is
        // appended after the current items.
        pageIndex++
        loadCurrentList()
    }

    override fun onResume() {
        super.onResume()
        // On first display pendingRefresh is false, so this performs the initial load;
        // onViewCreated itself adds none.
        if (!pendingRefresh || pendingCount == 0) {
            hideLoading()
        }
        pendingRefresh = false
    }

    override fun onItemClick(position: Int) {
        // Opens the details only when ListUtils accepts the position for questions.
        if (ListUtils.checkPositionRight(position, questions)) {
            context.startActivity(ConsultingDetailsPresenter
                .createIntent(context, questions[position]))
        }
    }

    override fun selectItem(type: Int) {
        view2.removeItem(type)
        consultType = type
        // Set before hideLoading so that a following onResume can skip a second reload.
        pendingRefresh = true
        // Reloading after consultType changes bumps listGeneration, so replies still due for the
        // previous type are dropped.
        hideLoading()
        if (consultType == 1) {
            loadConsultTypes()
        }
    }

    companion object Factory {
        fun createFragment(type: Int): InternalConsultingServiceFragment {
            val fragment = InternalConsultingServiceFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_TYPE", type)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    private inner class QuestionListCallback : RequestCallback<BaseJsonResponseCmd<GetConsultCommonInfoListResponse>>() {
        private val requestGeneration = listGeneration
        override fun onSuccess(data: BaseJsonResponseCmd<GetConsultCommonInfoListResponse>) {
            if (requestGeneration != listGeneration) return
            val result = data.data
            if (result != null) {
                val response = result.Data
                if (response != null) {
                    questions.addAll(response)
                    // Called when a page returns fewer than 20 items, for example 12 on the last
                    // page; an empty page also calls it.
                    if (response.size < 20) {
                        view2.clearList()
                    }
                }
            }
            // Runs even when data or Data is null, showing what has already been gathered.
            view2.showQuestions(questions)
        }
    }

    private inner class CommonQuestionCallback : RequestCallback<BaseJsonResponseCmd<GetConsultCommonInfoListResponse>>() {
        private val requestGeneration = listGeneration
        override fun onSuccess(data: BaseJsonResponseCmd<GetConsultCommonInfoListResponse>) {
            if (requestGeneration != listGeneration) return
            val total = data.data
            if (total != null) {
                // consultType is read at reply time, but the generation check above guarantees it
                // is unchanged since the request, because selectItem reloads after every change.
                if (consultType == 2) {
                    EventBus.getDefault().post(UpdateCornerNumberEvent(total.DataTotal, consultType))
                }
            }
            val result = data.data
            if (result != null) {
                val response = result.Data
                if (response != null) {
                    questions.addAll(response)
                    if (response.size < 20) {
                        view2.clearList()
                    }
                }
            }
            view2.showQuestions(questions)
        }
    }
}
