/*
 * ContentView contract with a single argument-free call that shows the service list.
 */
package app.ui.view

import app.mvp.contract.ContentView

interface ServiceView : ContentView {
    fun showServiceList()
}
