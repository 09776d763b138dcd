/*
 * Binds each charging connector's status label. The label shows the connector's statusStr, and the
 * status code selects a matching text colour and background drawable. Codes 0 to 4 and 255 each
 * have their own pair; any other value falls back to grey text with the unknown background.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import android.graphics.Color

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ConnectorInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import java.util.ArrayList

/**
 * 充电枪状态适配器
 */
class ChargeStatusAdapter(data: ArrayList<ConnectorInfo>)
    : RyBaseAdapter<ConnectorInfo, BaseViewHolder>(
        R.layout.ry_charge_item_charge_status_list, data) {

    override fun convert(holder: BaseViewHolder, item: ConnectorInfo) {
        holder.setText(R.id.ry_tv_charge_status,item.statusStr)
        // Each pair holds the hex text colour first and the drawable second; for example, status
        // "3" gives #0E91E4 text on the charging background.
        val bgRes = when(item.status){
            "0"->{//离网
                "#666666" to R.drawable.ry_charge_offline_bg
            }
            "1"->{//空闲中
                "#25EA6F" to R.drawable.ry_charge_free_bg
            }
            "2"->{//未充电
                "#EF9B23" to R.drawable.ry_charge_uncharged_bg
            }
            "3"->{//充电中
                "#0E91E4" to R.drawable.ry_charge_charging_bg
            }
            "4"->{//预约锁定
                "#F3D115" to R.drawable.ry_charge_reserve_bg
            }
            "255"->{//故障
                "#ED0C0C" to R.drawable.ry_charge_fault_bg
            }else->{//未知
                "#666666" to R.drawable.ry_charge_unknown_bg
            }
        }
        holder.setTextColor(R.id.ry_tv_charge_status,Color.parseColor(bgRes.first))
        // Text colour and background are set for every branch, so a recycled row never keeps the
        // previous connector's styling.
        holder.setBackgroundResource(R.id.ry_tv_charge_status,bgRes.second)
    }
}
