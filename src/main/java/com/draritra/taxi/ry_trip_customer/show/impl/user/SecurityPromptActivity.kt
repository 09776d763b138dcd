/*
 * Shows the general security notice to a logged-in user, who can either send a save authorization
 * request or just leave. onCreate reads the user's UserResponse into a field. The confirm button's
 * label and its click action both branch on that field's saveAuthorizationType. A successful
 * request returns through AuthorizationCallback, which updates the field and closes the page.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.AddUserAuthorizationRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.UserResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.AddUserAuthorizationProtocol
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivitySecurityPromptBinding
import com.draritra.taxi.ry_trip_customer.show.common.TopView
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener
import app.init.AppContext
import app.net.callback.ResponseCallback

/**
 * 安全中心普通提示页面
 */
class SecurityPromptActivity : RyBaseActivity() {
    companion object {
        /**
         * Carries no extras, since the page reads its state from the user store.
         */
        fun createIntent(context: Context) = Intent(context, SecurityPromptActivity::class.java)
    }

    private lateinit var binding: RyUserActivitySecurityPromptBinding
    private lateinit var userResponse: UserResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyUserActivitySecurityPromptBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Returning after finish2 skips the rest of setup, so userResponse is never read while
        // unassigned.
        if (AppContext.getRepository().getUserStore().isLoggedIn().not()) {
            finish2()
            return
        }
        userResponse = AppContext.getRepository().getUserStore().getUserResponse()

        with(findViewById<TopView>(R.id.ry_top_title))
        {
            this.setTitle(getString(R.string.ry_user_security_hint))
            this.setLeftIvResource(R.drawable.ry_back)
            this.setLeftIvListener(object : ClickListener() {
                override fun onViewClick(v: View) {
                    finish2()
                }
            })
        }

        binding.btnConfirm.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                // With saveAuthorizationType 0, a click sends authorizationType 0
                // (RecordingPromptActivity sends 1 instead) and leaves closing the page to the
                // callback; any other value closes the page at once.
                if (userResponse.saveAuthorizationType == 0) {
                    val addUserAuthorizationRequest = AddUserAuthorizationRequest()
                    addUserAuthorizationRequest.authorizationType = 0
                    AddUserAuthorizationProtocol().request(
                        addUserAuthorizationRequest,
                        AuthorizationCallback(this@SecurityPromptActivity)
                    )
                } else {
                    finish2()
                }
            }
        })

        // Same test as the click handler, so the label matches what a click will do; it is set
        // once.
        if (userResponse.saveAuthorizationType == 0) {
            binding.btnConfirm.text = "同意并授权"
        } else {
            binding.btnConfirm.text = "我已了解"
        }
    }

    override fun initPresenter() {

    }

    class AuthorizationCallback(private val activity: SecurityPromptActivity) :
        ResponseCallback<BaseJsonResponse<Any>>() {
        /**
         * Only success is handled: saveAuthorizationType on the page's userResponse becomes 1, and
         * the page finishes.
         */
        override fun onSuccess(data: BaseJsonResponse<Any>) {
            activity.userResponse.saveAuthorizationType = 1
            activity.finish2()
        }
    }
}
