/*
 * ContentView contract with two states: the form and its submitted result.
 */
package app.ui.view

import app.mvp.contract.ContentView

interface ComplaintView: ContentView {

    fun showComplaintForm()

    fun showComplaintSubmitted()
}
