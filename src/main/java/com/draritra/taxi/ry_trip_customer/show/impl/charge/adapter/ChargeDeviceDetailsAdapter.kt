/*
 * Binds each charging connector to a detail row. The connector's status code picks both a text
 * colour and a badge background in one `when`. Below the badge, the row shows a connector label,
 * type, standard, power and rated voltage. Unrecognised status codes fall back to grey text with
 * the unknown-status badge.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ConnectorInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import java.util.ArrayList

class ChargeDeviceDetailsAdapter(data: ArrayList<ConnectorInfo>) :
    RyBaseAdapter<ConnectorInfo, BaseViewHolder>(
        R.layout.ry_charge_item_charge_device_details, data
    ) {
    override fun convert(holder: BaseViewHolder, item: ConnectorInfo) {
        holder.setText(R.id.ry_tv_charge_status, item.statusStr)

        // Declared without a value; Kotlin's definite-assignment check requires every `when`
        // branch below to set it before the colour is parsed.
        val color: String?
        val drawable: Int = when (item.status) {
            //0离线，1空闲，2占用，3充电，4预约，255故障
            "0" -> {
                color = "#666666"
                R.drawable.ry_charge_status_offline_bg
            }

            "1" -> {
                color = "#25EA6F"
                R.drawable.ry_charge_status_free_bg
            }

            "2" -> {
                color = "#EF9B23"
                R.drawable.ry_charge_status_uncharged_bg
            }

            "3" -> {
                color = "#0E91E4"
                R.drawable.ry_charge_status_charging_bg
            }

            "4" -> {
                color = "#F3D115"
                R.drawable.ry_charge_status_reserve_bg
            }

            "255" -> {
                color = "#ED0C0C"
                R.drawable.ry_charge_status_fault_bg
            }

            else -> {
                color = "#666666"
                R.drawable.ry_charge_status_unknown_bg
            }
        }

        // Color.parseColor accepts the "#RRGGBB" literals set above; every branch assigns one, so
        // the value is never null here.
        holder.setTextColor(R.id.ry_tv_charge_status, Color.parseColor(color))
        holder.setBackgroundResource(R.id.ry_tv_charge_status, drawable)

        // A null or empty name falls back to the bare connector id; otherwise name "A" and id "12"
        // display as "(A枪) 12".
        if (item.connectorName.isNullOrEmpty()) {
            holder.setText(R.id.ry_tv_connector_name_and_id, item.connectorId)
        } else {
            holder.setText(
                R.id.ry_tv_connector_name_and_id,
                "(${item.connectorName}枪) ${item.connectorId}"
            )
        }

        holder.setText(R.id.ry_tv_connector_type, item.connectorType)
        holder.setText(R.id.ry_tv_national_standard, item.nationalStandard)
        // Power is shown with a "kw" suffix appended to the raw value, so the item should carry
        // the number only.
        holder.setText(R.id.ry_tv_power, "${item.power}kw")
        // The voltage text comes from the item's own getter rather than a raw field, so any
        // formatting is done on the data class.
        holder.setText(R.id.ry_tv_rated_voltage, item.getRatedVoltage())

    }
}
