/*
 * The page contract for a question list: it shows questions and a title, clears the list or
 * removes the row at a position.
 */
package app.ui.internal.view

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.QuestionInfo

interface QuestionView : PageView{
    /**
     * 显示问题列表
     */
    fun showQuestions(list: ArrayList<QuestionInfo>)

    fun removeItem(position: Int)

    fun clearList()

    fun showTitle(title: String)
}
