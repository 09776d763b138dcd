/*
 * Loads and shows one consultation in detail. createIntent puts a QuestionInfo under KEY_INFO, and
 * onViewCreated reads it back from the host Activity's intent and passes it to loadConsultDetail.
 * That method requests the full record by ID and ConsultID. On success the question, its file URLs
 * and its detail rows go to the view, and the URLs stay in fileUrls so that showResultCode can
 * open the photo browser at a chosen index.
 */
package app.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.net.callback.ResponseCallback
import app.api.call.GetConsultContentInfoCall
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.trip.view.QuestionView
import app.trip.view.ResultView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetConsultContentInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.QuestionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.common.PhotoBrowseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalConsultingServiceDetailsActivity

class ConsultingDetailsPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<QuestionView>(control, view), ResultView {
    /**
     * Never cleared here, so each successful load appends to the URLs already held.
     */
    private val fileUrls = ArrayList<String>()

    companion object {
        fun createIntent(context: Context?, info: QuestionInfo): Intent {
            val intent = Intent(context, InternalConsultingServiceDetailsActivity::class.java)
            intent.putExtra("KEY_INFO", info)
            return intent
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        // The context must be an Activity started with KEY_INFO; a missing extra comes back null
        // and the non-null cast on the next line throws.
        val serializable = (context as Activity).intent.getSerializableExtra("KEY_INFO")
        loadConsultDetail(serializable as QuestionInfo)
    }


    fun loadConsultDetail(info: QuestionInfo) {
        val request = GetConsultContentInfoRequest()
        request.ID = info.ID
        request.ConsultID = info.ConsultID
        GetConsultContentInfoCall().request(request, object :
            ResponseCallback<BaseJsonResponseCmd<QuestionInfo>>() {
            override fun onSuccess(data: BaseJsonResponseCmd<QuestionInfo>) {
                val question = data.data ?: return
                view.showQuestion(question)
                question.ConsultFileList.forEach {
                    fileUrls.add(it.FileURL)
                }
                // Each detail row gets the parent question's Type before the list reaches the
                // view.
                question.ConsultDetailList.forEach { it.Type = question.Type }
                view.showOptions(fileUrls)
                view.showQuestions(question.ConsultDetailList)
            }
        })
    }

    override fun showResultCode(index: Int) {
        // index counts into the whole fileUrls list; for example, 1 opens the second URL.
        context.startActivity(PhotoBrowseActivity.createIntent(context, fileUrls, index))
    }
}
