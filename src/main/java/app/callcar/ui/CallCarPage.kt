/*
 * Implements CallCarView over a view binding. initView wires the tappable views to
 * CallCarPresenter calls and builds the fare-rule list and the contact dialog, and the presenter
 * pushes text, lists, routes and camera moves back through the overrides. The AMap only arrives
 * through setMap and is kept in aMap. zoomToRoute and drawRoute use it with !!, so a non-null map
 * must be set before they run, while moveCamera checks it first. rulesCostAdapter is lateinit and
 * assigned in initView, so setRulesCosts and refreshRulesCost must come after initView. Two
 * presenters are active: the TaxiOrderPresenter from createView and a LocationMapPresenter added
 * in the constructor.
 */
package app.callcar.ui

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.callcar.contract.CallCarPresenter
import app.callcar.contract.CallCarView
import app.charter.chooseaddress.LocationMapPresenter
import app.geo.MapUtils2
import app.link.DisplayUtils
import app.map.overlay.DriveRouteOverlay
import app.map.overlay.RouteOverlay
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.taxi.online.presenter.TaxiOrderPresenter
import app.ui.dialog.ContactDialogHelper
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import com.draritra.taxi.ry_trip_customer.databinding.RyPersonalActivityCallCarBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.online.adapter.RulesCostAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

/**
 * Call-car screen. It registers a LocationMapPresenter alongside the TaxiOrderPresenter that
 * createView returns.
 */
class CallCarPage(control: ActivityContext, val binding: RyPersonalActivityCallCarBinding): TitleView<CallCarPresenter>(control),CallCarView {

    /**
     * Null until setMap runs. Read by zoomToRoute, drawRoute and moveCamera.
     */
    private var aMap: AMap?=null

    /**
     * Created on the first drawRoute and reused after that. Each later call clears it before
     * loading new steps.
     */
    private var routeOverlay: RouteOverlay?=null

    /**
     * Cleared in setCallingState when calling turns false.
     */
    private var tipPopup: DriveRouteOverlay?=null

    /**
     * Built in initView. requestDriver does nothing until then because of the safe call.
     */
    private var callDialog:ContactDialogHelper?=null

    /**
     * Assigned in initView. Calling setRulesCosts or refreshRulesCost before that throws, because
     * the property is lateinit.
     */
    private lateinit var rulesCostAdapter:RulesCostAdapter

    init {
        // Adds a second presenter next to the one createView returns. Both are given this page as
        // their view.
        presenterDispatcher.addPresenter(LocationMapPresenter(this))
    }

    /**
     * The returned presenter is the one the click handlers reach as presenter.
     */
    override fun createView(): TaxiOrderPresenter {
        return TaxiOrderPresenter(hostControl,this)
    }

    /**
     * aMap is read when the posted block runs, not when it is posted, so it must be non-null 500
     * ms later. The padding is 60dp left, right and top and 80dp at the bottom.
     */
    override fun zoomToRoute(startPosition:PositionInfo,endPosition: PositionInfo) {
        // 延迟后将镜头缩放到起点和终点的范围内
        Handler(Looper.getMainLooper()).postDelayed({
            val builder = LatLngBounds.builder()
            builder.include(LatLng(startPosition.latitude, startPosition.longitude))
            builder.include(LatLng(endPosition.latitude, endPosition.longitude))
            val cameraUpdate: CameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(
                    builder.build(),
                    DisplayUtils.dp2px(activityContext, 60f),
                    DisplayUtils.dp2px(activityContext, 60f),
                    DisplayUtils.dp2px(activityContext, 60f),
                    DisplayUtils.dp2px(activityContext, 80f))
            aMap!!.animateCamera(cameraUpdate)
        },500)

    }

    /**
     * Rebinds every row after the presenter has changed items in place. setRulesCosts replaces the
     * list instead.
     */
    override fun refreshRulesCost() {
        rulesCostAdapter.notifyDataSetChanged()
    }

    /**
     * Draws on the single reused overlay. It clears the old route, loads the new steps onto aMap,
     * labels the start, end and middle, then draws.
     */
    override fun drawRoute(steps: ArrayList<Steps>, start: String?, end: String?, distance: Double, duration: Int) {

        if(routeOverlay==null){
            routeOverlay= RouteOverlay(context)
        }
        routeOverlay?.clear()
        routeOverlay?.loadSteps(aMap!!,steps)
        routeOverlay?.setStartAddress(start)
        routeOverlay?.setEndAddress(end)
        // duration is multiplied by 60 before formatDuration, so 25 becomes 1500. distance goes
        // through formatDistance and is followed by 公里.
        routeOverlay?.setMidTitle("预计${DisplayUtils.formatDistance(distance)}公里  ${MapUtils2.formatDuration(duration*60)}")
        routeOverlay?.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_line_arrow))
        // The listener body is empty, so tapping the route has no effect.
        routeOverlay?.setClickListener { }
        // refresh is chosen only when both values are zero or less. For example, 0.0 and 0
        // refresh, while 3.2 and 0 redraw.
        if(distance<=0&&duration<=0){
            routeOverlay?.refresh()
        }else{
            routeOverlay?.redraw()
        }

    }

    override fun setRulesCosts(list: List<BaseNode>) {
        // The empty-view flag is set before the list is replaced, so the placeholder shows exactly
        // when the new list has no items.
        rulesCostAdapter.isUseEmpty = list.isEmpty()
        rulesCostAdapter.setList(list)
    }

    /**
     * Only stores the map. If null is passed, a later zoomToRoute or drawRoute throws at its !!.
     */
    override fun setMap(map: AMap?) {
        this.aMap=map
    }


    override fun setDepartureText(text:String?) {
        // Null or empty text shows a fixed notice and skips the coloured span.
        if(text==null||text.isEmpty()){
            binding.ryTvDeparture.text="当前位置无上车点 在开通服务的上车点出发"
            return
        }
        val spanText=SpannableString("从 $text 出发")
        // The span runs from index 1 up to length-2, exclusive. For text 'A', the string 从 A 出发
        // has length 6, so indices 1 to 3 (space, A, space) are coloured and 出发 is not.
        spanText.setSpan(ForegroundColorSpan(Color.parseColor("#2672D1")),1,spanText.length-2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.ryTvDeparture.setText(spanText)
    }

    override fun moveCamera(positionInfo: PositionInfo, zoom:Float) {

        val cameraUpdate=CameraUpdateFactory.newLatLngZoom(
                LatLng(positionInfo.latitude,positionInfo.longitude)
                ,zoom)

        // The animation is skipped when NullPointUtils.isEmpty(aMap) is true. zoomToRoute and
        // drawRoute have no such check.
        if(!NullPointUtils.isEmpty(aMap)){
            aMap!!.animateCamera(cameraUpdate)
        }
    }

    override fun setCallingState(calling: Boolean) {
        // The if has no braces, so only the tipPopup clear depends on calling. The three
        // visibility lines always run.
        if(!calling)
        tipPopup?.clear()
        // While calling, the charge-rule and call panels show and the address panel hides. When
        // not calling, it is the reverse.
        binding.ryLlAddress.visibility= if(!calling) View.VISIBLE else View.GONE
        binding.ryLlChargeRule.visibility=if(calling) View.VISIBLE else View.GONE
        binding.ryLlCall.visibility = if(calling) View.VISIBLE else View.GONE
    }
    override fun setPassengerText(passenger: String) {
        binding.ryTvPassenger.text=passenger
    }
    override fun setTimeText(time: String) {
        // The value 即刻出发 is ignored and both time labels keep their old text. Any other value is
        // written to both labels.
        if(time != "即刻出发") {
            binding.ryTvTime.text=time
            binding.ryTvTypeTime.setText(time)
        }
    }

    override fun initView(root: View) {
        super.initView(root)

        topTitle.setTitle(getString(R.string.ry_online_title_online))
        binding.ryLayoutBottom.ryBtnConfirm.setOnClickListener(object :ClickListener(){
            override fun onViewClick(view: View) {
                presenter.onConfirmClick()
            }
        })
        binding.ryIvClose.setOnClickListener(object :ClickListener(){
            override fun onViewClick(view: View) {
                presenter.onCloseClick()
            }
        })
        // The time tab sends type 0 and the other tab sends type 1 to onTypeSelected.
        binding.ryTvTypeTime.setOnClickListener(object :ClickListener(){
            override fun onViewClick(view: View) {
                presenter.onTypeSelected(0)
            }
        })
        binding.ryTvTypeOther.setOnClickListener(object :ClickListener(){
            override fun onViewClick(view: View) {
                presenter.onTypeSelected(1)
            }
        })
        binding.ryTvPassenger.setOnClickListener(object :ClickListener(){
            override fun onViewClick(view: View) {
                presenter.onPassengerClick()
            }
        })
        binding.ryLlTime.setOnClickListener(object :ClickListener(){
            override fun onViewClick(view: View) {
                presenter.onTimeClick()
            }
        })
        binding.ryLlRoute.setOnClickListener(object :ClickListener(){
            override fun onViewClick(view: View) {
                presenter.onRouteClick()
            }
        })
        binding.ryLlSetting.setOnClickListener(object :ClickListener(){
            override fun onViewClick(view: View) {
                presenter.onSettingClick()
            }
        })


        // The dialog's call action is passed straight to presenter.callDriver.
        callDialog= ContactDialogHelper(activityContext)
        callDialog?.setOnCallListener { type, name, phone ->
            presenter.callDriver(type, name, phone)
        }

        binding.ryRvRulesCost.layoutManager = RyLinearLayoutManager(activityContext)
        rulesCostAdapter= RulesCostAdapter()
        binding.ryRvRulesCost.adapter = rulesCostAdapter
        // The ry_none_data placeholder shows from the start, until setRulesCosts supplies a
        // non-empty list.
        rulesCostAdapter.setEmptyView(R.layout.ry_none_data)
        rulesCostAdapter.isUseEmpty = true
    }


    /**
     * Shows the dialog built in initView, with 0 as the fourth argument. name may be null here.
     */
    override fun requestDriver(type: Int, name: String?, phone: String) {
        callDialog?.show(type,name,phone,0)
    }






}
