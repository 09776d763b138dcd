/*
 * Shows the outcome of an ID-card submission. createIntent writes type, fail reason and modify
 * flag as extras, and onViewCreated reads them back into the view. The two handlers each start
 * another screen and then call finish2 on this one.
 */
package app.address.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.ui.view.HelpView
import app.ui.view.SettingView
import com.draritra.taxi.ry_trip_customer.show.impl.user.IdCardCertificationResultActivity
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils

class IdCardResultPresenter(control: ActivityContext, view: WaitDialogView<*>) :
        ContentPresenter<SettingView>(control, view), HelpView {

    companion object ResultIntentFactory {

        /**
         * IdCardCertificationPresenter calls this with type 0, a null reason and its modified
         * flag.
         */
        fun createIntent(context: Context?, type: Int, failReason: String?, isModify: Boolean): Intent {
            val intent = Intent(context, IdCardCertificationResultActivity::class.java)
            intent.putExtra("KEY_TYPE", type)
            intent.putExtra("KEY_FAIL_REASON", failReason)
            intent.putExtra("KEY_IS_MODIFY", isModify)
            return intent
        }
    }

    override fun refreshContent() {
        context.startActivity(PersonalCenterPresenter.launcher.createIntent(context))
        finish2()
    }

    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        val intent = (context as Activity).intent
        var isModify = false
        var type: Int? = 0
        var failReason: String? = null
        if (!NullPointUtils.isEmpty(intent)) {
            // If KEY_TYPE is missing, getSerializableExtra returns null, which replaces the
            // default 0 before setLanguage receives it.
            type = intent.getSerializableExtra("KEY_TYPE") as Int?
            failReason = intent.getSerializableExtra("KEY_FAIL_REASON") as String?
            isModify = intent.getBooleanExtra("KEY_IS_MODIFY", false)
        }
        // Push is enabled only when isModify is false; a missing flag also counts as false.
        this.view.setPushEnabled(!isModify)
        this.view.setLanguage(type)
        this.view.showCacheSize(failReason)
    }

    override fun showHelpContent() {
        // Starts driver-card certification with a null second argument.
        context.startActivity(DriverCardCertificationPresenter.createIntent(context, null))
        finish2()
    }
}
