/*
 * Shows a centred points-collection card whose background and button images come from a
 * GetItemOfAdjustDetailResponse. The constructor sizes the card from screen width, underlines the
 * two link texts and wires the rule page, the points web page, the receive button and the close
 * icon. bindData then loads the images, stores detailId for the rule link, sets the pick-time text
 * and shows the dialog. Receiving is handed to the PointsCollectCallback passed in at
 * construction.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetItemOfAdjustDetailResponse
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.coach.client.lib_img.impl.CenterCrop
import com.briroria.draritra.coach.client.lib_img.impl.GlideRoundTransform
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.charge.presenter.ChargePointsRulePresenter
import app.bridge.WebUrls
import app.init.AppContext
import app.link.JumpRouter
import app.mvp.listener.ClickListener

class PointsCollectionDialog(
    contextThis: Context,
    callback: PointsCollectCallback
) :
    Dialog(contextThis, R.style.ry_dialog_style) {
    private var screenWidth: Int
    private var screenHeight: Int
    /**
     * Set by bindData and read only when the rule link is clicked, so the link uses the most
     * recently bound response.
     */
    private var detailId: String = ""

    private lateinit var backgroundImage: ImageView
    private lateinit var receiveButton: ImageView
    private lateinit var pickTimeText: TextView

    init {
        val dm = DisplayMetrics()
        // The safe calls skip measuring if any step is null, leaving both screen sizes at the
        // unfilled DisplayMetrics values.
        window?.windowManager?.defaultDisplay?.getMetrics(dm)
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_charge_points_collection)
        // 去规则
        val toRuleText = findViewById<TextView>(R.id.ry_tv_to_rule)
        // OR-ing the flag adds an underline without clearing the paint's existing flags.
        toRuleText.paint.flags = toRuleText.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        toRuleText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                contextThis.startActivity(ChargePointsRulePresenter.createIntent(contextThis, detailId))
            }
        })
        // 去积分
        val toPointsText = findViewById<TextView>(R.id.ry_tv_to_points)
        toPointsText.paint.flags = toPointsText.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        toPointsText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                JumpRouter.openWebPage(
                    contextThis,
                    WebUrls.INTEGRAL_LIST_URL,
                    "无"
                )
            }
        })
        pickTimeText = findViewById<TextView>(R.id.ry_tv_time)
        // 图片
        val contentLayout = findViewById<RelativeLayout>(R.id.ry_rl_content)
        // Content and background share one size: width is 70% of screen width and height is 1.8
        // times that width. For example, 1080 px gives 756 by 1360, with 1360.8 truncated by
        // toInt.
        var lp = contentLayout.layoutParams
        lp.width = (screenWidth * 0.7).toInt()
        lp.height = (lp.width * 1.8).toInt()
        contentLayout.layoutParams = lp
        backgroundImage = findViewById<ImageView>(R.id.ry_iv_bg)
        lp = backgroundImage.layoutParams
        lp.width = (screenWidth * 0.7).toInt()
        lp.height = (lp.width * 1.8).toInt()
        backgroundImage.layoutParams = lp

        // 领取
        receiveButton = findViewById<View>(R.id.ry_iv_receive) as ImageView
        // Receive only notifies the callback; the dialog does not dismiss itself here.
        receiveButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                callback.onReceive()
            }
        })


        // 关闭
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                dismiss()
            }
        })

        setupWindow()
    }

    fun getImageLoader(): IImageLoader {
        // Looked up from the service registry on every call; the unchecked cast throws if the
        // service is missing or of another type.
        return AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader
    }

    fun bindData(response: GetItemOfAdjustDetailResponse) {
        detailId = response.detailId
        // Both images go through the same centre-crop and rounding transforms and load into views
        // whose sizes were set in init.
        getImageLoader().with().load(response.backgroundImg)
            .setTransform(CenterCrop(), GlideRoundTransform(10))
            .into(backgroundImage)
        getImageLoader().with().load(response.buttonImg)
            .setTransform(CenterCrop(), GlideRoundTransform(10))
            .into(receiveButton)
        pickTimeText.text = response.pickTimeEndText
        // If the dialog is already visible, a repeated bind closes and reopens it.
        if (isShowing) dismiss()
        show()
    }

    private fun setupWindow() {
        // 设置窗口大小
        val window = window
        if (!NullPointUtils.isEmpty(window)) {
            val lp = window!!.attributes
            // The window width matches the 70% content width, with wrap-content height, centred;
            // outside touches don't cancel, but back does.
            lp.width = (screenWidth * 0.7).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.alpha = 1.0f // 透明度

            lp.gravity = Gravity.CENTER

            window.attributes = lp
        }

        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }

    interface PointsCollectCallback {
        fun onReceive()
    }
}
