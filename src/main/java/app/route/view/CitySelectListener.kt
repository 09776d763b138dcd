/*
 * Callbacks the city picker's view sends to its presenter: row clicks and search text.
 */
package app.route.view

import app.mvp.contract.ContentView

interface CitySelectListener : ContentView {
    fun onCityClick(position: Int)
    fun onSearchTextChanged(key: String)
}
