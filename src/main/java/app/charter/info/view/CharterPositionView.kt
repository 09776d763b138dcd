package app.charter.info.view

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo

/**
 * Start and end selection are set independently. Addresses arrive as text and points as
 * PositionInfo lists.
 */
interface CharterPositionView : PageView {

    fun setEditMode(isEdit: Boolean)
    fun setStartSelected(isSelect: Boolean)
    fun showStartAddress(text: String)
    fun showPositions(positions: ArrayList<PositionInfo>)
    fun setEndSelected(isSelect: Boolean)
    fun showEndAddress(text: String)
    fun showCityName(text: String)
    fun showHintText(text: String)
    fun showTitle(text: String)
    fun showPositionNames(textList: ArrayList<String>)
}
