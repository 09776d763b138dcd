/*
 * Shows a list of image URLs as a swipeable full-width photo viewer inside a dialog. The
 * constructor inflates the layout and attaches a pager adapter that builds one PhotoView per page
 * and loads its image through the app's image loader. Callers open the dialog with showPage. It
 * sets the page first and then shows the dialog. Tapping any photo, or tapping outside the dialog,
 * closes it.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.PhotoView
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.init.AppContext
import app.mvp.listener.ClickListener

/**
 * picList is captured by the adapter and read on every getCount and instantiateItem call, so
 * changes to the list appear only when the pager next queries it.
 */
class PhotoBrowseDialog(context: Context, picList: ArrayList<String>) : Dialog(context, R.style.ry_dialog_style) {

    /**
     * Assigned in init from the inflated layout, so it is ready before showPage can be called.
     */
    lateinit var viewPager: ViewPager

    /**
     * Looked up from AppContext on every access rather than held in a field.
     */
    private val imageLoader get() = AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader

    /**
     * The page is set before the dialog appears, so it opens on that page. If the dialog is
     * already visible, it is dismissed and shown again rather than left as is.
     */
    fun showPage(position: Int) {
        viewPager.currentItem = position
        if (isShowing) {
            dismiss()
        }
        show()
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_photo_browse)

        viewPager = findViewById<View>(R.id.ry_view_pager) as ViewPager

        // Pages are created lazily. The PhotoView returned by instantiateItem is also the page
        // key, which is why isViewFromObject compares by identity.
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return picList.size
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val photoView = PhotoView(container.context)
                // A tap on the photo closes the whole dialog, not just the page.
                photoView.setOnClickListener(object : ClickListener() {
                    override fun onViewClick(view: View) {
                        dismiss()
                    }
                })
                // The image is requested again each time the pager recreates a page, with the
                // loading drawable shown until it arrives and the failure drawable if it fails.
                imageLoader.with().setPlaceHolder(R.drawable.ry_pic_loading).setErrorHolder(R.drawable.ry_pic_load_fail).load(picList[position]).into(photoView)

                container.addView(photoView)
                return photoView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // Removes the same view that instantiateItem added, so discarded pages leave the
                // container.
                container.removeView(`object` as View)
            }
        }


        setupWindow()
    }

    /** 设置 Dialog 窗体尺寸、重心、触摸特性等 */
    private fun setupWindow() {
        // The dialog may have no window, so the layout attributes are changed only when one
        // exists.
        val dialogWindow = window
        if (!NullPointUtils.isEmpty(dialogWindow)) {
            val lp = dialogWindow!!.attributes

            // Full screen width, height fitted to content, centred vertically.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.alpha = 1f
            lp.gravity = Gravity.CENTER

            dialogWindow.attributes = lp
        }
        this.setCanceledOnTouchOutside(true) // 设置点击 Dialog 外部是否可以取消
        this.setCancelable(true)
    }
}
