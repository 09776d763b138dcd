package app.map.view

import app.mvp.contract.ContentView

/**
 * 错误码提示视图接口
 */
interface ErrorCodeView : ContentView {
    /**
     * Shows a message together with its numeric code; the message may be missing.
     */
    fun showToastWithCode(code: Int, message: String?)
}
