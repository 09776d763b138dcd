/*
 * User actions on the me page, all implemented by MePresenter. Each one opens a page, shows a
 * notice, or asks for permission before opening a page.
 */
package app.main.view

import app.mvp.contract.BaseView

interface MeActions : BaseView {

    fun openCouponPage()

    fun openAccountPage()

    fun openWebPageWithLogin()

    fun openServiceFeeInvoice()

    fun showComingSoon()

    fun requestCameraPermissionAndOpen()

    fun openUserProfile()

    fun openMembershipCardList()

    fun openWechatAccountProgram()

    fun openInvoiceRecords()

    fun requestPermissionAndOpenPage()

    fun openSecondBanner()

    fun openFirstBanner()

    fun openWechatOrderProgram()

    fun openWebPageWithUserId()

    fun openMemberCard()

}
