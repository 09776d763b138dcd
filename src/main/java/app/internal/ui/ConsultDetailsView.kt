/*
 * Shows one consultation's details. initView sets up a three-column picture grid and a linear
 * response list. The presenter then fills the text fields with showQuestion, the responses with
 * showQuestions and the pictures with showOptions. Tapping a picture sends its position back to
 * the presenter.
 */
package app.internal.ui

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.QuestionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityConsultingServiceDetailsBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPicAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalQuestionResponseAdapter
import com.briroria.ruyueuser.R
import app.trip.view.QuestionView
import app.trip.view.ResultView
import app.home.presenter.ConsultingDetailsPresenter
import app.mvp.context.ActivityContext

/**
 * 用户咨询详情界面
 */
class ConsultDetailsView(control: ActivityContext, private val binding: RyInternalActivityConsultingServiceDetailsBinding)
    : TitleView<ResultView>(control), QuestionView{

    /**
     * Both adapters are lateinit and set only in initView, so showQuestions and showOptions must
     * not run before it.
     */
    private lateinit var mInternalPicAdapter: InternalPicAdapter
    private lateinit var mInternalQuestionResponseAdapter: InternalQuestionResponseAdapter

    // 用户咨询详情界面
    override fun initView(root: View) {
        super.initView(root)
        topTitle.setTitle(getString(R.string.ry_internal_title_consulting_service_details))
        binding.ryRvPic.layoutManager = RyGridLayoutManager(activityContext, 3)
        // This grid is built with true, where the approval form uses false. Only whole-item clicks
        // are handled here.
        mInternalPicAdapter = InternalPicAdapter(ArrayList(), true)
        mInternalPicAdapter.setOnItemClickListener { adapter, view, position -> onPicItemClick(adapter, view, position) }
        binding.ryRvPic.apply {
            adapter = mInternalPicAdapter
        }
        binding.ryRvResponse.layoutManager = RyLinearLayoutManager(activityContext)
        mInternalQuestionResponseAdapter = InternalQuestionResponseAdapter(ArrayList())
        binding.ryRvResponse.apply {
            adapter = mInternalQuestionResponseAdapter
        }
    }

    private fun onPicItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        presenter.showResultCode(position)
    }

    override fun showQuestion(info: QuestionInfo) {
        // The two type levels are joined with a slash. For example, "A" and "B" show as "A/B".
        binding.ryTvType.text = info.FirstConsultType + "/" + info.SecondConsultType
        binding.ryTvTitle.text = info.Titles
        binding.ryTvContent.text = info.Contents
        binding.ryTvTime.text = info.ConsultTime
        // The response section is visible only when Status is 1 or 2. Any other value, 0 included,
        // hides it.
        binding.ryLlResponse.isVisible = info.Status == 1 || info.Status == 2
    }

    override fun showQuestions(list: ArrayList<QuestionInfo>) {
        mInternalQuestionResponseAdapter.setList(list)
    }

    override fun showOptions(pathList: java.util.ArrayList<String>) {
        mInternalPicAdapter.setList(pathList)
    }

    override fun createView(): ConsultingDetailsPresenter {
        return ConsultingDetailsPresenter(hostControl, this)
    }
}
