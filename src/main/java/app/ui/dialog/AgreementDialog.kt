/*
 * Shows the agreement text with getALabel() of the agreement filled in, and reports the user's
 * choice to the one Listener that was set.
 */
package app.ui.dialog

import app.init.AppContext
import android.content.Context
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.AgreementListMsgResponse

/**
 * The privacy agreement shown on a start before the user has agreed. Agreeing stores the consent
 * flag (ry_sp_user_allow_private) that AppInitializer reads on every start; refusing leaves it
 * unset.
 */
class AgreementDialog(context: Context, private val agreement: AgreementListMsgResponse?) {

    interface Listener {
        fun onAgree()
        fun onDisagree()
    }

    private val dialog = CommonDialog(context)
    private var listener: Listener? = null

    /**
     * The listener is read only when a button is pressed, so it may be set after show().
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun show() {
        dialog.setCancelable(false)
        // A null agreement puts an empty string into the format.
        val content = AppContext.getContext().getString(R.string.ry_agreement_content, agreement?.getALabel() ?: "")
        dialog.showContent(
            AppContext.getContext().getString(R.string.ry_agreement_title), content,
            AppContext.getContext().getString(R.string.ry_agreement_disagree),
            AppContext.getContext().getString(R.string.ry_agreement_agree), true,
            object : CommonDialog.CommonDialogListener {
                override fun onCancel() {
                    listener?.onDisagree()
                }

                override fun onConfirm() {
                    // Written before dismiss and onAgree, so the listener already finds the
                    // consent stored.
                    AppContext.getPreferences().put(R.string.ry_sp_user_allow_private, true)
                    dialog.dismiss()
                    listener?.onAgree()
                }
            })
    }
}
