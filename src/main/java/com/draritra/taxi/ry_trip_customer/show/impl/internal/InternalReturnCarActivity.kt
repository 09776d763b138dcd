/*
 * Shows the return-car screen by inflating its layout binding, building a ReturnCarView on it and
 * registering that view with the presenter dispatcher. The activity passes its create, save-state
 * and activity-result callbacks to the view's photo helper. Permission results go to the base
 * class, the view and PermissionGen, in that order. PermissionGen's outcome for request code 9999
 * reaches the view's presenter, cast to DriverInfoView.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.trip.view.DriverInfoView
import app.internal.ui.ReturnCarView
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityReturnCarBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

@SuppressLint("Registered")
class InternalReturnCarActivity : RyBaseActivity() {
    //=====================================根节点============================================
    private lateinit var binding: RyInternalActivityReturnCarBinding
    //====================================视图层============================================
    private lateinit var view: ReturnCarView

    /**
     * view is lateinit and is read by initPresenter and every callback below, so it is assigned
     * here before super.onCreate; reading it before this assignment throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyInternalActivityReturnCarBinding.inflate(layoutInflater)
        //视图对象的初始化
        view = ReturnCarView(this, binding).apply {
            // The photo helper gets the same Bundle that onSaveInstanceState below writes into, or
            // null on a fresh start.
            getTakePhoto().onCreate(savedInstanceState)
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        view.getTakePhoto().onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }


    override fun initPresenter() {
        getPresenterDispatcher()
            .addPresenter(
                view
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        view.getTakePhoto().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    //=====================================权限申请部分（照片）====================================
    @PermissionFail(requestCode = 9999)
    fun onCameraPermissionFail() {
        (view.presenter as DriverInfoView)
            .showPermissionDenied()
    }

    /**
     * PermissionGen calls this for request code 9999; the presenter must be a DriverInfoView, or
     * the cast throws ClassCastException.
     */
    @PermissionSuccess(requestCode = 9999)
    fun onCameraPermissionSuccess() {
        (view.presenter as DriverInfoView)
            .onPermissionGranted() // 提供权限获取结果方法给引用方
    }

    /***
     * activity的onRequestPermissionsResult方法处理用户“权限”请求结果
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        view.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionGen.onRequestPermissionsResult(getContext() as Activity, requestCode, permissions, grantResults)
    }

}
