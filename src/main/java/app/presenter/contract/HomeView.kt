/*
 * Home page view that can be told to switch back to its home content.
 */
package app.presenter.contract

import app.mvp.contract.PageView

interface HomeView : PageView {
    fun switchToHome()
}
