package app.charter.info.view

import app.mvp.contract.ContentView

/**
 * The address chooser's actions: list and history picks by position, the typed search text, and
 * the city, map and common-address entries.
 */
interface CharterSelectView: ContentView {

    fun showSelectText(str: String)
    fun onItemClick(position: Int)
    fun onHistoryItemClick(position: Int)
    fun onHistoryItemDelete(position: Int)
    fun onSelectCityClick()
    fun onPoiSearchClick()
    fun onCommonAddressClick()
}
