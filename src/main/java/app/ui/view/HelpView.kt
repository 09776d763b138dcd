/*
 * ContentView contract with one call that shows help content without arguments.
 */
package app.ui.view

import app.mvp.contract.ContentView

interface HelpView: ContentView {

    fun showHelpContent()
}
