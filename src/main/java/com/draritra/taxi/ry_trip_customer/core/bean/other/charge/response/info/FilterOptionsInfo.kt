/*
 * Describes one charging filter option by its type code and display name, plus whether the user
 * has selected it (unselected by default).
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.info

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class FilterOptionsInfo(var type: Int = 0,           /* 类型（1:直流，2:交流，3直流或交流，4超充） */
                        var name: String = "",             /* 显示类型名称（直流、交流、全部、超充） */
                        var isSelect: Boolean = false           /* 该选项是否选中 */
) : BaseEntity()
