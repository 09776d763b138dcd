/*
 * Shows marketing images as a banner carousel in a centred, full-width dialog and passes the
 * tapped item to a listener. The constructor reads the screen width, inflates the layout, wires
 * the close button and the banner, then sizes the window. showAds puts new data into the banner
 * and shows the dialog again. AdImageAdapter builds each page as an ImageView padded so the image
 * sits 240dp wide in the centre, and loads the picture through the app's image loader service.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopMarketingConfigsResponse
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.coach.client.lib_img.impl.CenterCrop
import com.briroria.draritra.coach.client.lib_img.impl.GlideRoundTransform
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import app.mvp.listener.ClickListener
import app.init.AppContext
import app.link.DisplayUtils

class AdDialog: Dialog {
    private var listener: AdClickListener? = null
    lateinit var banner: Banner<GetTopMarketingConfigsResponse, AdImageAdapter>
    /**
     * Read once in the constructor and passed to the adapter so it can centre each image.
     */
    var screenWidth = 0

    constructor(context: Context): super(context, R.style.ry_dialog_style) {
        val dm = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)){
            window!!.windowManager.defaultDisplay.getMetrics(dm)
        }
        screenWidth = dm.widthPixels
        // This must run before setContentView, because Android rejects window features requested
        // after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_ad)
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        banner = findViewById(R.id.ry_view_banner)
        banner.setIndicator(RectangleIndicator(context))
        // The banner starts with an empty list and gets its real pages from showAds.
        banner.setAdapter(AdImageAdapter(context, arrayListOf(), screenWidth))
        // data is the item of the tapped page; if no listener is set, nothing happens.
        banner.setOnBannerListener { data, _ ->
            listener?.onAdClick(data)
        }
        setupWindow()
    }

    fun setListener(listener: AdClickListener?) {
        this.listener = listener
    }

    /**
     * If the dialog is already visible, it is dismissed and shown again so it reappears with the
     * new pages.
     */
    fun showAds(ads: ArrayList<GetTopMarketingConfigsResponse>) {
        banner.setDatas(ads)
        if (isShowing) {
            dismiss()
        }
        show()
    }

    /**
     * 设置dialog宽度铺满屏幕并居中显示
     */
    private fun setupWindow() {
        if (!NullPointUtils.isEmpty(window)) {
            window!!.apply {
                val params = attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.alpha = 1.0F
                params.gravity = Gravity.CENTER
                attributes = params
            }
        }
        // Taps outside keep the dialog open, but the Back key still closes it.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }

    interface AdClickListener {
        fun onAdClick(config: GetTopMarketingConfigsResponse)
    }

    class AdImageAdapter(
        val context: Context,
        data: ArrayList<GetTopMarketingConfigsResponse>,
        val screenWidth: Int
    ): BannerImageAdapter<GetTopMarketingConfigsResponse>(data) {


        private fun getImageLoader(): IImageLoader {
            // The loader is looked up in the app service registry on every bind; the cast fails if
            // that service is not an IImageLoader.
            return AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader
        }

        override fun onBindView(
            holder: BannerImageHolder,
            data: GetTopMarketingConfigsResponse,
            position: Int,
            size: Int
        ) {
            // Each page is centre-cropped, given corners rounded with radius 6, and loaded into
            // the holder's ImageView.
            getImageLoader().with()
                .load(data.imageUrl)
                .setTransform(CenterCrop(), GlideRoundTransform(6))
                .into(holder.imageView)
        }

        override fun onCreateHolder(
            parent: ViewGroup,
            viewType: Int
        ): BannerImageHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // Equal side padding leaves a 240dp-wide image centred. For example, on a 1080px
            // screen at 3x density, (1080 - 720) / 2 = 180px on each side.
            val margin = (screenWidth - DisplayUtils.dp2px(context, 240F))/2
            // 30dp of bottom padding leaves free space under each image.
            imageView.setPadding(margin, 0, margin, DisplayUtils.dp2px(context, 30F))
            return BannerImageHolder(imageView)
        }


    }
}
