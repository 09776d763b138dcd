/*
 * Shows the screen for changing a trip's start point on an AMap map. It displays a coloured line
 * with the remaining changes and the driver's distance and ETA, two address lines built from a
 * reverse-geocoding result, and loading and overlay states. Two presenters drive it: the
 * FixAddressPresenter from createView handles the confirm click, and an AddressMapPresenter
 * created in init is asked to enable my-location and is handed each shown sub-address. The AMap
 * instance arrives through bindMap and is used only by moveCamera.
 */
package app.charter.chooseaddress

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.mvp.listener.ClickListener
import app.map.view.RefundView
import app.map.view.RegeocodeMapView
import app.mvp.context.ActivityContext
import app.taxi.fixaddress.FixAddressPresenter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.services.geocoder.RegeocodeAddress
import com.google.gson.Gson
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderLocationResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityFixAddressStartBinding
import com.briroria.draritra.coach.client.lib_log.RyLog

class StartAddressView(control: ActivityContext, var binding: RyTaxiActivityFixAddressStartBinding) :
    TitleView<RefundView>(control), RegeocodeMapView {
    private var map: AMap? = null
    /**
     * Starts as null and is set by the init block at the end of the class, because Kotlin runs
     * property initializers and init blocks in textual order. The safe calls skip their work while
     * it is still null.
     */
    private var mapListener: AddressMapPresenter? = null
    override fun initView(view: View?) {
        super.initView(view)
        getTopTitle().setTitle("修改起点")
        mapListener?.enableMyLocation(true)
        binding.ryBtnConfirm.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showRefundNotice()
            }
        })
    }

    override fun createView(): FixAddressPresenter {
        return FixAddressPresenter(hostControl, this)
    }

    override fun showLocationWithTitle(response: OrderLocationResponse, registerCount: String) {
        RyLog.i(
            "司机位置信息：" + Gson().toJson(response) + "  可修改次数：" + registerCount,
        )
        // Under 1000 the server's distance is shown in whole metres. Otherwise the value is
        // divided by 1000 and shown to one decimal, with a trailing ".0" removed, so 3.0 becomes
        // "3".
        val routeRemainDistance: Any? = if (response.distance < 1000) {
            response.distance.toInt()
        } else {
            String.format("%.1f", response.distance / 1000).replace(".0$".toRegex(), "")
        }
        val unit = if (response.distance < 1000) "米，预计" else "公里，预计"
        // Seconds round up to whole minutes: 61 gives 2, 60 gives 1 and 0 gives 0.
        val minutes = Math.ceil(response.time / 60.0).toInt()
        // Worked example: with registerCount "2", a distance of 3000 and a time of 300, the
        // distance text is "3", the unit has 5 characters and minutes is 5. The three spans then
        // cover 9 to 10, 14 to 15 and 20 to 21.
        val builder = SpannableString(
            "司机到达前还可更改" + registerCount + "次|还有" + routeRemainDistance + unit + minutes + "分钟"
        )
        // 9 is the length of the fixed prefix, 4 the length of "次|还有"
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#2694E4")),
            9,
            registerCount.length + 9,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#D41A34")),
            registerCount.length + 9 + 4,
            registerCount.length + 9 + 4 + routeRemainDistance.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Starts after the distance and the unit text. Both bounds are the same sums written in a
        // different order.
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#D41A34")),
            registerCount.length + 9 + 4 + routeRemainDistance.toString().length + unit.length,
            9 + registerCount.length + 4 + routeRemainDistance.toString().length + unit.length
                    + minutes.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.ryTvDriverInfo.text = builder
    }

    @SuppressLint("SetTextI18n")
    override fun showRegeocodeAddress(regeocodeAddress: RegeocodeAddress) {
        // address holds the administrative parts from province to neighborhood. subAddress is
        // formatAddress with every occurrence of that joined text removed, and it stays whole if
        // the joined text is not a literal part of formatAddress.
        var address: String =
            regeocodeAddress.province + regeocodeAddress.city + regeocodeAddress.district + regeocodeAddress.township + regeocodeAddress.neighborhood
        var subAddress = regeocodeAddress.formatAddress
            .replace(address, "")
        // When a street number exists, its street and number move from the second line to the
        // first. For example, a formatAddress made of the prefix, street, number and a building
        // name leaves only the building name on the second line.
        if (regeocodeAddress.streetNumber != null) {
            address += "${regeocodeAddress.streetNumber.street}${regeocodeAddress.streetNumber.number}"
            subAddress = subAddress
                .replace(
                    regeocodeAddress.streetNumber.street + regeocodeAddress.streetNumber.number, ""
                )
        }
        binding.ryTvAddress.text = address
        // When formatAddress adds nothing beyond the first line, the second line takes the first
        // non-blank fallback. It ends up blank only if formatAddress is blank too.
        if (subAddress.isBlank()) {
            subAddress =
                if (regeocodeAddress.building.isNotBlank()) regeocodeAddress.building else if (regeocodeAddress.neighborhood.isNotBlank()) regeocodeAddress.neighborhood else if (regeocodeAddress.township.isNotBlank()) regeocodeAddress.township else regeocodeAddress.formatAddress
        }
        binding.ryTvSubAddress.text = subAddress
        mapListener?.showAddress(subAddress)
    }

    override fun setMapLoading(isLoading: Boolean) {
        binding.ryViewLoading.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }

    /**
     * The locating hint is always shown opposite to the two address lines. The confirm button
     * accepts clicks only while the overlay is visible.
     */
    override fun setMapOverlayVisible(isOverlayVisible: Boolean) {
        binding.ryTvLocating.setVisibility(if (isOverlayVisible) View.GONE else View.VISIBLE)
        binding.ryTvSubAddress.setVisibility(if (isOverlayVisible) View.VISIBLE else View.GONE)
        binding.ryTvAddress.setVisibility(if (isOverlayVisible) View.VISIBLE else View.GONE)
        binding.ryBtnConfirm.isEnabled = isOverlayVisible
    }

    override fun bindMap(aMap: AMap?) {
        map = aMap
    }

    /**
     * Nothing happens when positionInfo is null or no map has been bound. Otherwise the camera
     * animates to the point at the given zoom.
     */
    override fun moveCamera(positionInfo: PositionInfo?, zoom: Float) {
        if (positionInfo != null) {
            val update = CameraUpdateFactory.newLatLngZoom(
                LatLng(positionInfo.latitude, positionInfo.longitude),
                zoom
            )
            if (map != null) {
                map!!.animateCamera(update)
            }
        }
    }

    /**
     * Adds the map presenter to presenterDispatcher, so the dispatcher holds it next to the
     * presenter from createView.
     */
    init {
        mapListener = AddressMapPresenter(this)
        presenterDispatcher.addPresenter(mapListener)
    }
}
