/*
 * StatusView contract with four independent on-off setters plus a nullable tip.
 */
package app.ui.view

import app.mvp.contract.StatusView

interface NotificationView : StatusView {

    fun setNotificationEnabled(enabled: Boolean)

    fun setSoundEnabled(enabled: Boolean)

    fun setVibrateEnabled(enabled: Boolean)

    fun setBadgeEnabled(enabled: Boolean)

    fun showNotificationTip(tip: String?)
}
