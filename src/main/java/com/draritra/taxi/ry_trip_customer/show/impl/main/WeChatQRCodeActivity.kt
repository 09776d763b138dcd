/*
 * Runs a QR-code scan screen that reads codes either from the live camera or from a photo picked
 * from the gallery. Either way, the first chosen decoded text is posted on EventBus as a
 * ScanResultEvent together with the launch type, and the screen then finishes. The camera starts
 * only after the camera permission is granted. Frame analysis is paused as soon as a result
 * arrives, and it resumes either when back is pressed while result markers show or shortly after
 * the loading dialog closes.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.dialog.ToastDialog
import com.king.mlkit.vision.camera.util.PointUtils
import app.mvp.listener.ClickListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.king.view.viewfinderview.ViewfinderView
import com.king.wechat.qrcode.WeChatQRCodeDetector
import com.king.wechat.qrcode.scanning.WeChatCameraScanActivity
import com.king.wechat.qrcode.scanning.analyze.WeChatScanningAnalyzer
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.ScanResultEvent
import com.draritra.taxi.ry_trip_customer.show.common.TopView
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import com.gyf.immersionbar.ImmersionBar
import com.king.mlkit.vision.camera.AnalyzeResult
import com.king.mlkit.vision.camera.analyze.Analyzer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeChatQRCodeActivity: WeChatCameraScanActivity() {

    companion object {
        /**
         * Request code for the gallery pick; onActivityResult only acts on this code and only on
         * RESULT_OK.
         */
        private const val REQ_CODE_PICK_PHOTO = 0x02

        const val KEY_TYPE = "KEY_TYPE"

        /**
         * The type put here is read in onCreate: 1 shows the album button, 2 swaps the prompt
         * text, and any other value gets neither.
         */
        fun createIntent(context: Context?, type: Int): Intent {
            return Intent(context, WeChatQRCodeActivity::class.java).apply {
                putExtra(KEY_TYPE, type)
            }
        }
    }

    /**
     * Defaults to 0 when the extra is missing, and is passed back unchanged in every
     * ScanResultEvent.
     */
    private var type = 0
    /**
     * Torch state is tracked locally and flipped on each tap, so the icon and the torch stay in
     * step only if enableTorch is called from this listener alone.
     */
    private var lightOn = false

    private lateinit var mIvResult: ImageView
    private lateinit var mViewfinderView: ViewfinderView
    private lateinit var mTvLight: TextView
    private lateinit var mAlbum: TextView
    private lateinit var mTvPrompt: TextView

    /**
     * Holds the latest loading dialog so dismissProgressDialog can close it; it stays null until
     * the first gallery decode.
     */
    private var progressDialog: ToastDialog ?= null

    /**
     * The analyzer yields a list of decoded strings per frame, which onScanResultCallback receives
     * as result.result.
     */
    override fun createAnalyzer(): Analyzer<List<String>> = WeChatScanningAnalyzer(true)

    override fun getLayoutId(): Int = R.layout.ry_main_acitvity_qrcode_scan

    override fun initUI() {
        // previewView is looked up before initCameraScan(), and cameraScan is configured right
        // after that call.
        previewView = findViewById(previewViewId)
        initCameraScan()
        cameraScan.setPlayBeep(true).setVibrate(true)
        // 标题
        findViewById<TopView>(R.id.ry_top_title).run {
            setTitle("扫码")
            setLeftIvResource(R.drawable.ry_back)
            setLeftIvListener(object : ClickListener() {
                override fun onViewClick(view: View) {
                    finish()
                }
            })
        }
        mIvResult = findViewById(R.id.ry_iv_result)
        mViewfinderView = findViewById(R.id.ry_viewfinder_view)
        // 闪光灯
        mTvLight = findViewById(R.id.ry_tv_light)
        mTvLight.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                lightOn = !lightOn
                cameraScan.enableTorch(lightOn)
                val drawable = resources.getDrawable(if (lightOn) R.drawable.ry_scan_ic_light_open else R.drawable.ry_scan_ic_light_close)
                // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,要不然图片不会显示
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mTvLight.setCompoundDrawables(null, drawable, null, null)
            }
        })
        // 从相册选图
        mAlbum = findViewById(R.id.ry_tv_album)
        mAlbum.visibility = if (type == 1) View.VISIBLE else View.GONE
        mAlbum.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                // The gallery opens only from onGranted, after the storage permission is granted.
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        })
        mTvPrompt = findViewById(R.id.ry_tv_prompt)
        if (type == 2) {
            mTvPrompt.text = "请扫描出租车中控屏幕上的二维码"
        }
        // The preview stays idle until this grant arrives; if it is denied, the screen closes.
        requestPermission(Manifest.permission.CAMERA)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // type is set first because initUI() reads it to show the album button and the type 2 prompt.
        type = intent.getIntExtra(KEY_TYPE, 0)
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).fitsSystemWindows(true).navigationBarColor(R.color.f_c_3).statusBarColor(R.color.f_c_3).init()
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<String>>) {
        // Analysis is paused first, so no further frames call back while the frozen result is
        // shown.
        cameraScan.setAnalyzeImage(false)
        val resultList = result.result
        RyLog.d("WeChatQRCodeActivity", "扫码结果：$resultList")
        // Only this result type carries corner points; in each point matrix, row i is corner i,
        // column 0 is x and column 1 is y.
        if (result is WeChatScanningAnalyzer.QRCodeAnalyzeResult<*>) {
            mIvResult.setImageBitmap(previewView.bitmap)  // 扫码图片结果显示在屏幕上
            val points: MutableList<Point> = ArrayList()
            result.points?.forEach { point ->
                RyLog.d("WeChatQRCodeActivity", "point0: "+ point[0,0][0] +", "+ point[0,1][0])
                RyLog.d("WeChatQRCodeActivity", "point1: "+ point[1,0][0] +", "+ point[1,1][0])
                RyLog.d("WeChatQRCodeActivity", "point2: "+ point[2,0][0] +", "+ point[2,1][0])
                RyLog.d("WeChatQRCodeActivity", "point3: "+ point[3,0][0] +", "+ point[3,1][0])
                val point0 = Point(point[0,0][0].toInt(), point[0,1][0].toInt())
                val point1 = Point(point[1,0][0].toInt(), point[1,1][0].toInt())
                val point2 = Point(point[2,0][0].toInt(), point[2,1][0].toInt())
                val point3 = Point(point[3,0][0].toInt(), point[3,1][0].toInt())
                // 二维码图片四个顶点的中心点坐标
                val centerX = (point0.x + point1.x + point2.x + point3.x) / 4
                val centerY = (point0.y + point1.y + point2.y + point3.y) / 4
                // Maps the center from analyzed-bitmap coordinates to viewfinder coordinates, so
                // the marker lands on the code on screen.
                val point = PointUtils.transform(centerX, centerY,
                    result.bitmap.width, result.bitmap.height, mViewfinderView.width, mViewfinderView.height)
                points.add(point)
            }
            // 二维码位置点击监听，常用于一个屏幕内有多个二维码的情形。
            mViewfinderView.setOnItemClickListener { position: Int ->
                val rawResult = result.result[position]
                finishWithResult(rawResult)
            }
            mViewfinderView.showResultPoints(points)
            // With exactly one code the screen finishes at once. With several, the user must tap a
            // marker. With none, only the frozen image stays until back is pressed.
            if (result.result.size == 1) {
                val rawResult = result.result[0]
                finishWithResult(rawResult)
            }
        } else {
            // result is expected to hold at least one string here, since index 0 is read without a
            // check.
            val rawResult = result.result[0]
            finishWithResult(rawResult)
        }
    }

    private fun finishWithResult(rawResult: String) {
        // Every decoded result leaves the screen through this post or the matching one in
        // processPickPhotoResult; subscribers can tell callers apart by type.
        org.greenrobot.eventbus.EventBus.getDefault().post(ScanResultEvent(rawResult, type))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns here and leaves the analysis state as it was.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        when(requestCode) {
            REQ_CODE_PICK_PHOTO -> { // 读取相册图片
                processPickPhotoResult(data)
            }
        }
    }

    override fun onBackPressed() {
        // While markers are shown, back clears the frozen image and restarts scanning instead of
        // leaving; a second back exits.
        if (mViewfinderView.isShowPoints) {
            mIvResult.setImageResource(0)
            mViewfinderView.showScanner()
            cameraScan.setAnalyzeImage(true)
            return
        }
        super.onBackPressed()
    }

    private fun processPickPhotoResult(data: Intent?) {
        // The bitmap is loaded on the main coroutine, and only the decode runs on the IO
        // dispatcher.
        if (data == null) return
        lifecycleScope.launch {
            try {
                cameraScan.setAnalyzeImage(false)
                val scannerResult = MediaStore.Images.Media.getBitmap(contentResolver, data.data)
                showLoadingDialogWithText("图像识别中，请稍候...")
                val resultList = withContext(Dispatchers.IO) {
                    WeChatQRCodeDetector.detectAndDecode(scannerResult)
                }
                // Dismissing the dialog fires its listener, which resets the scanner after a
                // delay; after a failed decode, scanning therefore resumes by itself.
                dismissProgressDialog()
                when {
                    resultList.isNotEmpty() -> {
                        resultList.forEachIndexed { index, text ->
                            RyLog.d("result$index:$text")
                        }
                        // Only the first decoded text is returned; any others are just logged.
                        org.greenrobot.eventbus.EventBus.getDefault().post(ScanResultEvent(resultList[0], type))
                        finish()
                    } else -> {
                        ToastUtils.toastInCenter("二维码识别失败")
                    }
                }
            } catch (error: Exception) {
                // If the failure happens before the dialog is shown, progressDialog may be null or
                // an older dialog, so this call may do nothing.
                dismissProgressDialog()
                RyLog.e(error.toString())
            }
        }
    }

    private fun requestPermission(vararg permissions: String) {
        XXPermissions.with(this).permission(permissions).request(object : OnPermissionCallback {

            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // Each call requests a single permission, so permissions[0] identifies it; when
                // all is false, nothing happens.
                if (all) {
                    when(permissions[0]) {
                        Manifest.permission.CAMERA -> {
                            cameraScan.startCamera()
                        }
                        Manifest.permission.READ_EXTERNAL_STORAGE -> {
                            startPickPhoto() // 读取相册二维码
                        }
                    }
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // A camera denial closes the screen, while a storage denial only shows a toast and
                // keeps the camera running.
                when(permissions[0]) {
                    Manifest.permission.CAMERA -> {
                        ToastUtils.toast(getString(R.string.ry_core_camera_permission_fail_hint))
                        finish()
                    }
                    Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        ToastUtils.toast(getString(R.string.ry_core_storage_permission_fail_hint))
                    }
                }
            }
        })
    }

    private fun showLoadingDialogWithText(statusText: String) {
        progressDialog = ToastDialog(this, statusText).apply {
            setOnDismissListener {
                delayResetScanner()
            }
            // Because the dialog is cancelable, the user can close it with back, which also
            // triggers the delayed scanner reset.
            setCancelable(true)
            display()
        }
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * After the delay (500 ms by default), it clears the frozen image, shows the scanner line
     * again and resumes analysis; Handler() binds to the calling thread's looper, which is the
     * main thread here.
     */
    private fun delayResetScanner(milli: Long = 500) {
        Handler().postDelayed({
            mIvResult.setImageResource(0)
            mViewfinderView.showScanner()
            cameraScan.setAnalyzeImage(true)
        }, milli)
    }

    private fun startPickPhoto() {
        // The picked image URI comes back in onActivityResult under REQ_CODE_PICK_PHOTO and is
        // decoded in processPickPhotoResult.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, REQ_CODE_PICK_PHOTO)
    }

}
