/*
 * Holds resource ids for the main-screen menus as pairs of parallel lists, where the icon and the
 * name at the same index describe one entry. Each pair must keep the same order and length.
 * buildMenuItems is the only code here that reads a pair: it turns the order-more-features icons
 * and names into MenuItemInfo objects with the names resolved to text. The lists live in a
 * singleton object, and the ArrayList ones can be changed in place, so any change made by one
 * caller is seen by every other user.
 */
package app.main.menu

import android.content.Context
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.briroria.ruyueuser.R

object MainMenuConfig {
    /**
     * Three quick-entry icons, matched by index to quickEntryNames (charter, charge, learn drive).
     */
    val quickEntryIcons: ArrayList<Int> = arrayListOf(
            R.drawable.ry_main_ic_charter,
            R.drawable.ry_main_ic_charge,
            R.drawable.ry_main_ic_learn_drive
    )
    val quickEntryNames: ArrayList<Int> = arrayListOf(
            R.string.ry_main_menu_charter,
            R.string.ry_main_menu_charge,
            R.string.ry_main_menu_learn_drive
    )

    /**
     * Six main-menu icons, matched by index to menuNames, with "more" as the last entry.
     */
    val menuIcons: ArrayList<Int> = arrayListOf(
            R.drawable.ry_main_ic_self_driving,
            R.drawable.ry_main_ic_charter,
            R.drawable.ry_main_ic_add_oil,
            R.drawable.ry_main_ic_charge,
            R.drawable.ry_main_ic_learn_drive,
            R.drawable.ry_main_ic_more
    )
    val menuNames: ArrayList<Int> = arrayListOf(
            R.string.ry_main_menu_self_driving,
            R.string.ry_main_menu_charter,
            R.string.ry_main_menu_add_oil,
            R.string.ry_main_menu_charge,
            R.string.ry_main_menu_learn_drive,
            R.string.ry_main_menu_more
    )

    /**
     * Eight trip-feature icons in an IntArray, matched by index to tripFeatureNames.
     */
    val tripFeatureIcons = intArrayOf(
            R.drawable.ry_main_ic_integral,
            R.drawable.ry_main_ic_travel,
            R.drawable.ry_main_ic_carpooling,
            R.drawable.ry_main_ic_maintenance,
            R.drawable.ry_main_ic_automobile_insurance,
            R.drawable.ry_main_ic_rescue,
            R.drawable.ry_main_ic_substitute_driving,
            R.drawable.ry_main_ic_annual_review
    )
    val tripFeatureNames = intArrayOf(
            R.string.ry_main_menu_integral,
            R.string.ry_main_menu_travel,
            R.string.ry_main_menu_carpooling,
            R.string.ry_main_menu_maintenance,
            R.string.ry_main_menu_automobile_insurance,
            R.string.ry_main_menu_rescue,
            R.string.ry_main_menu_substitute_driving,
            R.string.ry_main_menu_annual_review
    )

    /**
     * Eight internal-menu icons for the enabled state, matched by index to internalDisabledIcons
     * and internalNames.
     */
    val internalIcons = intArrayOf(
            R.drawable.ry_internal_ic_apply,
            R.drawable.ry_internal_ic_audit,
            R.drawable.ry_internal_ic_dispatch,
            R.drawable.ry_internal_ic_pick_return_car,
            R.drawable.ry_internal_ic_task_report,
            R.drawable.ry_internal_ic_car_location,
            R.drawable.ry_internal_ic_car_trajectory,
            R.drawable.ry_internal_ic_consulting_service
    )
    /**
     * Disabled-state icons for the internal menu, in the same order as internalIcons. The eighth
     * entry is the same consulting-service drawable as in internalIcons, so that item looks the
     * same in both states.
     */
    val internalDisabledIcons = intArrayOf(
            R.drawable.ry_internal_ic_apply_unable,
            R.drawable.ry_internal_ic_audit_unable,
            R.drawable.ry_internal_ic_dispatch_unable,
            R.drawable.ry_internal_ic_pick_return_car_unable,
            R.drawable.ry_internal_ic_task_report_unable,
            R.drawable.ry_internal_ic_car_location_unable,
            R.drawable.ry_internal_ic_car_trajectory_unable,
            R.drawable.ry_internal_ic_consulting_service
    )
    val internalNames = intArrayOf(
            R.string.ry_internal_menu_apply,
            R.string.ry_internal_menu_audit,
            R.string.ry_internal_menu_dispatch,
            R.string.ry_internal_menu_pick_return_car,
            R.string.ry_internal_menu_task_reporting,
            R.string.ry_internal_menu_car_location,
            R.string.ry_internal_menu_car_trajectory,
            R.string.ry_internal_menu_consulting_service
    )

    /**
     * Seven order "more" actions, matched by index to orderMoreFeaturesName: share, message, call
     * driver, call customer, cancel, change end address, change start address.
     */
    val orderMoreFeaturesIcon: ArrayList<Int> = arrayListOf(
            R.drawable.ry_taxi_ic_more_share_order,
            R.drawable.ry_taxi_ic_more_send_message,
            R.drawable.ry_taxi_ic_more_call_driver,
            R.drawable.ry_taxi_ic_more_call_customer,
            R.drawable.ry_taxi_ic_more_cancel_order,
            R.drawable.ry_taxi_ic_more_end_address,
            R.drawable.ry_taxi_ic_more_start_address
    )
    val orderMoreFeaturesName: ArrayList<Int> = arrayListOf(
            R.string.ry_taxi_share_order,
            R.string.ry_taxi_send_message,
            R.string.ry_taxi_call_driver,
            R.string.ry_taxi_call_customer,
            R.string.ry_taxi_cancel_order,
            R.string.ry_taxi_fix_address_end,
            R.string.ry_taxi_fix_address_start
    )

    /**
     * Walks the indices of the icon list and takes the name at the same index, so the name list
     * must be at least as long. With 7 icons and only 6 names, index 6 throws
     * IndexOutOfBoundsException, and any extra names are ignored. Each call builds a new list of 7
     * items, with names resolved through the given Context.
     */
    fun buildMenuItems(context: Context): ArrayList<MenuItemInfo> {
        val items = ArrayList<MenuItemInfo>()
        for (index in orderMoreFeaturesIcon.indices) {
            val info = MenuItemInfo()
            info.drawableId = orderMoreFeaturesIcon[index]
            info.itemName = context.getString(orderMoreFeaturesName[index])
            items.add(info)
        }
        return items
    }
}
