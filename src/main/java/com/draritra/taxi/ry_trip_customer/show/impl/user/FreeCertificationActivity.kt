/*
 * Shows a static exemption screen from a layout resource, with no presenter; its only behaviour is
 * setting the top bar title and closing on the left icon.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import com.draritra.taxi.ry_trip_customer.show.common.TopView
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

/**
 * 功 能：免认证
 */
class FreeCertificationActivity : RyBaseActivity() {
    /**
     * Left empty, so nothing is added to the presenter dispatcher for this screen.
     */
    override fun initPresenter() {

    }

    lateinit var mRyTopTitle: TopView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this@FreeCertificationActivity, this)
        setContentView(R.layout.ry_user_activity_free_certification)
        // Looked up only after setContentView, since the view does not exist before the layout is
        // set.
        mRyTopTitle = findViewById(R.id.ry_top_title)
        mRyTopTitle.title = getString(R.string.ry_user_id_card_hint)
        // A tap on the top bar's left icon leaves through finish2.
        mRyTopTitle.setLeftIvListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                finish2()
            }
        })
    }

    companion object {
        /**
         * Builds a plain explicit intent for this activity with no extras.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, FreeCertificationActivity::class.java)
            return intent
        }
    }
}
