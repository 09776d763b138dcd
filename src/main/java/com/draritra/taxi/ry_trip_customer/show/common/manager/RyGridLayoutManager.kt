package com.draritra.taxi.ry_trip_customer.show.common.manager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 网格管理器
 */
open class RyGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)
