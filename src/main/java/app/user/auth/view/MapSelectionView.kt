/*
 * Drives an address search screen that pairs an AMap map with a search box and a result list.
 * LocationMapPresenter is registered at construction, and PoiSearchPresenter, from createView,
 * receives the trimmed search text, list positions and button clicks. That presenter calls back
 * showMapPositions, setAMap and moveMapToPosition. The search panel switches between weight 5
 * while the search box gains focus and weight 2 in collapseSearchPanel, which also hides the
 * keyboard and clears focus. Expanding calls setInvoiceEnabled(true), and cancelling calls it with
 * false.
 */
package app.user.auth.view

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import app.address.presenter.PoiSearchPresenter
import app.charter.chooseaddress.LocationMapPresenter
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.view.InvoiceView
import app.ui.view.MapView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityMapSelectionBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.user.adapter.MapSelectionAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils

/**
 * 地址搜索的 View
 *
 *
 */
class MapSelectionView(control: ActivityContext, val binding: RyUserActivityMapSelectionBinding) : ButterKnifeBaseView<InvoiceView>(control), MapView {

    /**
     * It is set in initView, so calling showMapPositions before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MapSelectionAdapter
    /**
     * Stays null until setAMap gives a map. Both map calls check it first.
     */
    private var amap: AMap? = null

    /**
     * This runs while the object is constructed, before initView.
     */
    init {
        // 初始化地图
        getPresenterDispatcher().addPresenter(LocationMapPresenter(hostControl))
    }

    override fun createView(): PoiSearchPresenter {
        return PoiSearchPresenter(hostControl, this)
    }

    override fun initView(view: View) {

        binding.ryIvLocation.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showInvoiceLoading()
                // The panel collapses after the presenter has been told, whatever the presenter
                // does.
                collapseSearchPanel()
            }
        })
        binding.ryBtnConfirm.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showInvoiceSubmitted()
            }
        })
        binding.ryIvBack.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showInvoiceForm()
            }
        })
        binding.ryTvCancel.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // Order matters. The collapse clears focus first, and setText("") then fires
                // onTextChanged, so the presenter also receives an empty title after
                // showInvoiceEmpty.
                presenter.showInvoiceEmpty()
                collapseSearchPanel()
                binding.ryEdtSearch.setText("")
                binding.ryTvCancel.visibility = View.GONE
                presenter.setInvoiceEnabled(false)
            }
        })

        binding.ryEdtSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // The trim removes leading and trailing characters up to and including the space,
                // for example "  park " becomes "park".
                presenter.showInvoiceTitle(text.toString().trim { it <= ' ' })
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })

        binding.ryRvPosition.layoutManager = RyLinearLayoutManager(context)
        adapter = MapSelectionAdapter(ArrayList())
        binding.ryRvPosition.adapter = adapter

        // Only the row position is passed on. The presenter maps it to its own data.
        adapter.setOnItemClickListener { _, _, position -> presenter.onItemClick(position) }

        // Only gaining focus is handled here. Losing focus changes nothing, and shrinking is left
        // to collapseSearchPanel.
        binding.ryEdtSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // 展开检索面板
                var linearParams = binding.ryLlSearchPanel.layoutParams as LinearLayout.LayoutParams
                linearParams.weight = 5f
                // The changed params must be assigned back so the view lays itself out again.
                binding.ryLlSearchPanel.layoutParams = linearParams
                binding.ryTvCancel.visibility = View.VISIBLE

                presenter.setInvoiceEnabled(true)
            }
        }
    }

    override fun showMapPositions(mapPositions: ArrayList<PositionInfo>) {
        adapter.setList(mapPositions)
    }

    override fun setAMap(aMap: AMap?) {
        this.amap = aMap
        if (aMap != null) {
            // After this, any tap on the map collapses the search panel. A null map only clears
            // the field.
            amap?.setOnMapClickListener(AMap.OnMapClickListener { collapseSearchPanel() })
        }
    }

    override fun moveMapToPosition(positionInfo: PositionInfo?, level: Float) {
        // 移动地图到指定位置
        if (positionInfo != null) {
            // level is used as the zoom level for the target latitude and longitude.
            val moveUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(positionInfo.latitude, positionInfo.longitude), level)
            if (!NullPointUtils.isEmpty(amap)) {
                // The camera animates to the target instead of jumping. A null position or missing
                // map leaves the map as it is.
                amap?.animateCamera(moveUpdate)
            }
        }
    }

    /**
     * 检索栏的收起：隐藏软键盘并缩小检索面板
     */
    fun collapseSearchPanel() {
        // The context must be an Activity, or the cast throws ClassCastException. The keyboard is
        // hidden only when some view holds focus, because that view supplies the window token.
        if (!NullPointUtils.isEmpty((context as Activity).currentFocus)) {
            val imm = (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow((context as Activity).currentFocus?.windowToken, 0)
        }
        // The focus listener ignores focus loss, so clearing focus here does not expand the panel
        // again.
        binding.ryEdtSearch.clearFocus()
        // 回到 2
        var linearParams = binding.ryLlSearchPanel.layoutParams as LinearLayout.LayoutParams
        // Setting weight 2 again is what the expanded weight of 5 is undone to.
        linearParams.weight = 2f
        binding.ryLlSearchPanel.layoutParams = linearParams
    }
}
