/*
 * Open LinearLayoutManager subclass that only forwards two constructors; the context-only one
 * gives a vertical, non-reversed list.
 */
package com.draritra.taxi.ry_trip_customer.show.common.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 列表管理器
 */
open class RyLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
        super(context, orientation, reverseLayout)
}
