/*
 * Calls for a question screen that shows a QuestionInfo list, a single question and string
 * options.
 */
package app.trip.view

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.QuestionInfo
import app.mvp.contract.StatusView
import java.util.ArrayList

interface QuestionView : StatusView {
    fun showQuestions(questions: ArrayList<QuestionInfo>)
    fun showOptions(options: ArrayList<String>)
    fun showQuestion(question: QuestionInfo)
}
