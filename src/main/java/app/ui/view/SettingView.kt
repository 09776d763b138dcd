/*
 * StatusView contract in which language type and cache size may be null but the push flag may not.
 */
package app.ui.view

import app.mvp.contract.StatusView

interface SettingView: StatusView {

    fun setLanguage(languageType: Int?)

    fun showCacheSize(size: String?)

    fun setPushEnabled(b: Boolean)
}
