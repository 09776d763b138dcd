package app.ui.view

import app.mvp.contract.ContentView

/**
 * Phone verification contract; the new number and the code are strings that may be null.
 */
interface PhoneVerifyView: ContentView {

    fun showPhoneVerify(newPhone: String?, verifyCode: String?)
}
