/*
 * Receives a certification status response as a serializable intent extra, shows it in the view,
 * and hands it on to the next certification screens. createIntent stores the response under
 * "KEY_RESPONSE", and onViewCreated reads it back into certificates under the same key. Both
 * LogoutView callbacks pass that same field on to the screens built by
 * DriverCardCertificationPresenter.createIntent and IdCardCertificationPresenter.createIntent.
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
import app.ui.view.CertificateStatusView
import app.ui.view.LogoutView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.CertificatesStatusResponse
import com.draritra.taxi.ry_trip_customer.show.impl.user.AuthenticationActivity
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils

class AuthenticationPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<CertificateStatusView>(control, view), LogoutView {


    /**
     * Stays null until onViewCreated reads the extra, so a callback that fires before that
     * forwards null.
     */
    var certificates: CertificatesStatusResponse? = null
    companion object Launcher {

        /**
         * The key must match the one read in onViewCreated; a null response is stored as a null
         * extra.
         */
        fun createIntent(context: Context?, response: CertificatesStatusResponse?): Intent {
            val intent = Intent(context, AuthenticationActivity::class.java)
            intent.putExtra("KEY_RESPONSE", response)
            return intent
        }
    }

    /**
     * Starts the next screen from the presenter's context without finishing this one;
     * showLogoutSuccess does the same for the other screen.
     */
    override fun showLogoutLoading() {
        getContext().startActivity(DriverCardCertificationPresenter.createIntent(getContext(), certificates))
    }

    override fun onViewCreated(savedInstanceState: Bundle?, root: View) {
        super.onViewCreated(savedInstanceState, root)
        // Assumes the presenter's context is an Activity, since any other context throws
        // ClassCastException here.
        val intent = (getContext() as Activity).intent
        if (!NullPointUtils.isEmpty(intent)) {
            // The cast is to a nullable type, so a missing extra leaves
            // certificates null.
            certificates = intent.getSerializableExtra("KEY_RESPONSE") as CertificatesStatusResponse?
        }
        // When no response arrived, the view is not updated and keeps its initial state.
        if (!NullPointUtils.isEmpty(certificates)) {
            view.showCertificateStatus(certificates)
        }
    }

    override fun showLogoutSuccess() {
        getContext().startActivity(IdCardCertificationPresenter.createIntent(getContext(), certificates))
    }
}
