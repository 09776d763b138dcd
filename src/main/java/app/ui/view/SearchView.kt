/*
 * ContentView contract: show a result string, clear it, and handle clicks by integer id.
 */
package app.ui.view

import app.mvp.contract.ContentView

interface SearchView : ContentView {

    fun showSearchResult(result: String)

    fun clearSearch()

    fun onItemClick(id: Int)
}
