/*
 * Shows a full-screen dialog with a remote image and three actions: share to a WeChat chat, share
 * to Moments, or save to the gallery. loadImage shows the dialog at once and fetches the picture
 * with Glide; the bitmap field stays null until the load succeeds, and the share and save actions
 * check it first. Sharing copies the bitmap's pixels into a new bitmap and passes that to
 * ShareUtils. Saving goes through a storage-permission check on older Android versions, then
 * writes a JPEG through MediaStore. Tapping the backdrop or any action closes the dialog.
 */
package app.ui.dialog

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.briroria.draritra.coach.client.lib3rd_share.ShareUtils
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.ShareRequest
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.wechat.WechatShareImage
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * 分享图片弹窗
 */
class ShareImageDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {
    /**
     * 分享图片view
     */
    private var shareImage: ImageView

    /**
     * 图片的bitmap对象
     */
    private var bitmap: Bitmap? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_share_img)
        shareImage = findViewById(R.id.ry_iv_share_img)
        // Tapping the backdrop layout closes the dialog.
        findViewById<RelativeLayout>(R.id.ry_rl_base).setOnClickListener { v: View -> closeOnBaseClick(v) }
        findViewById<TextView>(R.id.ry_tv_to_wechat).setOnClickListener { v: View -> onWechatClick(v) }
        findViewById<TextView>(R.id.ry_tv_to_wechat_moments)
            .setOnClickListener { v: View -> onMomentsClick(v) }
        findViewById<TextView>(R.id.ry_tv_to_download).setOnClickListener { v: View -> onDownloadClick(v) }
        setupWindow()
    }

    private fun closeOnBaseClick(view: View){
        dismiss()
    }

    private fun onWechatClick(view: View){
        // The dialog closes even when shareToWechat returns early because no image is loaded yet.
        shareToWechat(0)
        dismiss()
    }

    private fun onMomentsClick(view: View){
        shareToWechat(1)
        dismiss()
    }

    private fun onDownloadClick(view: View){
        // Download is refused with a toast until Glide has delivered the bitmap.
        if (bitmap == null) {
            com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils.toast("图片加载失败，请稍后再试")
            return
        }
        // Dismiss follows immediately; the permission request or the save continues on its own and
        // reports its result by toast.
        saveBitmapWithPermission(bitmap)
        //关闭弹窗
        dismiss()
    }

    //有存储权限时直接保存，否则先申请权限
    fun saveBitmapWithPermission(imageBitmap: Bitmap?){
        // Permission is requested only before Android 13, when there is a bitmap and write access is
        // not yet granted; every other case goes straight to saving.
        if (imageBitmap != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Saving happens in onGranted only when every requested permission was granted; a
            // partial grant saves nothing and shows no message.
            XXPermissions.with(context)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String?>,
                        allGranted: Boolean
                    ) {
                        if (allGranted) {
                            saveBitmapToGallery(imageBitmap)
                        }
                    }

                    override fun onDenied(
                        permissions: MutableList<String?>,
                        doNotAskAgain: Boolean
                    ) {
                        com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils.toastInCenter("存储权限获取失败，无法保存图片")
                    }
                })
        } else {
            saveBitmapToGallery(imageBitmap)
        }
    }

    //保存bitmap的方法
    fun saveBitmapToGallery(bitmap: Bitmap?) {
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            // The millisecond timestamp keeps successive saves from sharing a display name.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "share_${System.currentTimeMillis()}")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // 仅 Android 10+ 支持 RELATIVE_PATH
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }
        }

        // 适配 Android 11+
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        // If insert returns null, the method ends with no toast and nothing written.
        val uri: Uri? = resolver.insert(collection, contentValues)
        if (uri != null) {
            try {
                val outputStream: OutputStream? = resolver.openOutputStream(uri)
                // use closes the stream even if compress or flush throws.
                outputStream.use {
                    // 将Bitmap数据写入OutputStream
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    it!!.flush()
                    // 保存后通知媒体库刷新
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    context.sendBroadcast(intent)
                    com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils.toast("图片保存成功")
                }
            } catch (e: IOException) {
                // Only IOException is caught here; the partial entry is removed and the user is told.
                e.printStackTrace()
                resolver.delete(uri, null, null)
                com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils.toast("图片保存失败")
            }
        }
    }

    /**
     * 打开dialog
     * @param imgUrl
     */
    fun loadImage(imgUrl: String) {
        // The load is asynchronous: show below runs first, and the image view is filled and bitmap
        // set only when onResourceReady arrives.
        Glide.with(context).asBitmap().load(imgUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                shareImage.visibility = View.VISIBLE
                bitmap = resource
                shareImage.setImageBitmap(bitmap)
            }

            // Nothing is released here; the bitmap field keeps its last loaded image.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        // A dialog that is already showing is dismissed and then shown again.
        if (isShowing) {
            dismiss()
        }
        show()
    }

    /**
     * 设置窗口
     */
    private fun setupWindow() {
        val window = window
        if (!NullPointUtils.isEmpty(window)) {
            val layoutParams = window!!.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Full-screen width and height let the backdrop layout cover the display; outside
            // touches and back both close it.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.alpha = 1f
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    /**
     * 分享图片到微信
     * @param scene
     */
    fun shareToWechat(scene: Int) {
        // Without a loaded image the share is abandoned with a toast.
        if (bitmap == null) {
            ToastUtils.toast("图片加载失败，请稍后再试")
            return
        }
        val shareImage = WechatShareImage()
        var copy: Bitmap? = null
        try {
            if (bitmap != null) {
                // The copy takes the source's width, height and config; a null config leaves copy
                // null, which the catch below handles as a failed copy.
                copy =
                    bitmap!!.config?.let { Bitmap.createBitmap(bitmap!!.width, bitmap!!.height, it) }
                // The buffer is sized to byteCount, exactly one frame of pixels, and is rewound to
                // position 0 so copyPixelsFromBuffer reads from the start.
                val buffer = ByteBuffer.allocate(bitmap!!.byteCount)
                bitmap!!.copyPixelsToBuffer(buffer)
                buffer.position(0)
                copy!!.copyPixelsFromBuffer(buffer)
            }
        } catch (e: java.lang.Exception) {
            // A failed copy is logged and reported, and no share request is sent.
            RyLog.e("图片拷贝异常e=$e")
            ToastUtils.toast("图片加载失败，请稍后再试")
            return
        }


        shareImage.sizeLimit = 30L //压缩体积
        shareImage.bitmap = copy //设置图片
        shareImage.thumb = copy //预览缩略图
        shareImage.scene = scene //发送目标 0:会话 1:朋友圈
        // No callback is passed, so the dialog learns nothing about how the share turned out.
        ShareUtils.requestShare(ShareRequest(shareImage), null)
    }
}
