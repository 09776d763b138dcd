/*
 * Shows the trip recording notice to a logged-in user, who can either send a recording
 * authorization request or just leave. onCreate reads the user's UserResponse into a field. The
 * confirm button's label and its click action both branch on that field's
 * recordingAuthorizationType. A successful request returns through AuthorizationCallback, which
 * updates the field and closes the page.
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
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityRecordingPromptBinding
import com.draritra.taxi.ry_trip_customer.show.common.TopView
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener
import app.init.AppContext
import app.net.callback.ResponseCallback

/**
 * 行程录音提示页面
 */
class RecordingPromptActivity : RyBaseActivity() {
    companion object {
        fun createIntent(context: Context) = Intent(context, RecordingPromptActivity::class.java)
    }

    private lateinit var binding: RyUserActivityRecordingPromptBinding
    private lateinit var userResponse: UserResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyUserActivityRecordingPromptBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Returning right after finish2 skips all setup below, so userResponse is never read while
        // unassigned.
        if (AppContext.getRepository().getUserStore().isLoggedIn().not()) {
            finish2()
            return
        }
        userResponse = AppContext.getRepository().getUserStore().getUserResponse()
        // findViewById finds the title bar only because setContentView has already attached
        // binding.root.
        with(findViewById<TopView>(R.id.ry_top_title)) {
            this.setTitle(getString(R.string.ry_user_travel_recording_hint))
            this.setLeftIvResource(R.drawable.ry_back)
            this.setLeftIvListener(object : ClickListener() {
                override fun onViewClick(v: View) {
                    finish2()
                }
            })
        }
        binding.btnConfirm.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                // With recordingAuthorizationType 0, a click sends authorizationType 1 and leaves
                // closing the page to the callback; any other value closes the page at once.
                if (userResponse.recordingAuthorizationType == 0) {
                    val addUserAuthorizationRequest = AddUserAuthorizationRequest()
                    addUserAuthorizationRequest.authorizationType = 1
                    AddUserAuthorizationProtocol().request(
                        addUserAuthorizationRequest,
                        AuthorizationCallback(this@RecordingPromptActivity)
                    )
                } else {
                    finish2()
                }
            }
        })
        // Uses the same test as the click handler, so the label matches what a click will do; it
        // is set once here and never refreshed.
        if (userResponse.recordingAuthorizationType == 0) {
            binding.btnConfirm.text = "同意并授权"
        } else {
            binding.btnConfirm.text = "我已了解"
        }
    }

    override fun initPresenter() {

    }

    class AuthorizationCallback(private val activity: RecordingPromptActivity) :
        ResponseCallback<BaseJsonResponse<Any>>() {
        /**
         * Only success is handled: the page's userResponse gets recordingAuthorizationType 1, then
         * the page finishes.
         */
        override fun onSuccess(data: BaseJsonResponse<Any>) {
            activity.userResponse.recordingAuthorizationType = 1
            activity.finish2()
        }
    }
}
