package app.map.view

import app.mvp.contract.ContentView

/**
 * 错误码提示视图接口
 */
interface ErrorCodeView : ContentView {
    /**
     * Shows a message together with its numeric code. Both values are required and non-null.
     */
    fun showToastWithCode(code: Int, message: String)
}
