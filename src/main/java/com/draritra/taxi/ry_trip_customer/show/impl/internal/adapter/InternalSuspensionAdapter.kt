/*
 * Shows each menu item as an image that Glide loads from its imageUrl into the row's image view.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 * 悬浮按钮适配器
 */
class InternalSuspensionAdapter(list:ArrayList<MenuItemInfo>) :
    RyBaseAdapter<MenuItemInfo, BaseViewHolder>(R.layout.ry_internal_item_suspension, list) {
    override fun convert(holder: BaseViewHolder, item: MenuItemInfo) {
        val imageView = holder.getView<AppCompatImageView>(R.id.ry_iv_suspension)
        // Only URLs ending exactly in lowercase ".gif" are decoded as animated GIFs. Any other
        // URL, including one ending in ".GIF" or a GIF URL followed by a query string, is loaded
        // as a still bitmap.
        if (item.imageUrl.endsWith(".gif"))
            Glide.with(context).asGif().load(item.imageUrl).into(imageView)
        else
            Glide.with(context).asBitmap().load(item.imageUrl).into(imageView)
    }
}
