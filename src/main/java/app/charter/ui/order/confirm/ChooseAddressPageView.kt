/*
 * Runs the address picking page: a city selector, a search box, a search result list and a history
 * list. Every text change goes to the ChooseAddressPresenterImpl from createView. That presenter
 * answers through the CharterMapView callbacks: showMapPositions fills the results and hides the
 * history block, and showMapRoute refills history. Both lists report only adapter positions, so
 * the presenter resolves items from its own data. The search adapter stays null until initView
 * builds it.
 */
package app.charter.ui.order.confirm

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityChooseAddressBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter.ChooseAddressAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.HistoryAddressAdapter
import com.briroria.ruyueuser.R
import app.charter.content.presenter.ChooseAddressPresenterImpl
import app.charter.info.view.CharterMapView
import app.charter.info.view.CharterSelectView
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener

class ChooseAddressPageView(
    control: ActivityContext,
    val binding: RyCharterActivityChooseAddressBinding
) : TitleView<CharterSelectView>(control), CharterMapView {

    // 历史地址适配器
    private val historyAdapter = HistoryAddressAdapter(ArrayList())

    // 搜索列表结果适配器
    private var searchResultAdapter: ChooseAddressAdapter? = null

    override fun createView(): ChooseAddressPresenterImpl {
        return ChooseAddressPresenterImpl(hostControl, this)
    }

    /**
     * 初始化视图
     */
    override fun initView(root: View) {
        // The superclass setup runs before the title text is set.
        super.initView(root)
        topTitle.setTitle(getString(R.string.ry_charter_tv_title_choose_address_hint))
        binding.ryTvCity.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onSelectCityClick()
            }
        })
        binding.ryTvSelectOnMap.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onPoiSearchClick()
            }
        })
        binding.ryTvCurrentPosition.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onCommonAddressClick()
            }
        })
        //搜索框
        binding.ryEdtInputAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Fires on every change, including the setText("") in clearInputAddress, so clearing
            // the field also sends an empty string to the presenter.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                presenter.showSelectText(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })

        //地点搜索返回列表
        binding.ryRvSearchAddress.layoutManager = RyLinearLayoutManager(activityContext)
        // Built here, so showMapPositions calls made before initView skip the list update but
        // still hide the history block.
        searchResultAdapter = ChooseAddressAdapter(ArrayList<PositionInfo>()).apply {
            setOnItemClickListener { _, _, position ->
                presenter.onItemClick(position)
            }
        }
        binding.ryRvSearchAddress.adapter = searchResultAdapter
        //历史地址
        binding.ryRvHistoryAddress.layoutManager = RyLinearLayoutManager(activityContext)
        // Any child click on a history row is passed on as a delete for that position; no view id
        // is checked.
        historyAdapter.setOnItemChildClickListener { _, _, position ->
            presenter.onHistoryItemDelete(position)
        }
        binding.ryRvHistoryAddress.adapter = historyAdapter
        // Uses the explicit listener interface; it behaves the same as the lambda form used for
        // the search list.
        historyAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                presenter.onHistoryItemClick(position)
            }
        })
    }

    //显示搜索结果并隐藏历史地址
    override fun showMapPositions(positions: ArrayList<PositionInfo>?) {
        // All three history views are hidden even when positions is null or empty. Only
        // showMapRoute shows them again.
        searchResultAdapter?.setList(positions)
        binding.ryTvHistoryAddress.visibility = View.GONE
        binding.ryTvClearHistoryAddress.visibility = View.GONE
        binding.ryRvHistoryAddress.visibility = View.GONE
    }

    //设置地址输入框是否可见
    override fun setMapLoading(isSearching: Boolean) {
        // When isSearching is false, the input field itself is hidden.
        binding.ryEdtInputAddress.visibility = if (isSearching) View.VISIBLE else View.GONE
    }

    override fun showMapRoute(positions: ArrayList<PositionInfo>) {
        // An empty list hides the history title, clear button and list; a non-empty one shows all
        // three. The adapter receives the list either way.
        binding.ryTvHistoryAddress.visibility = if (positions.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ryTvClearHistoryAddress.visibility = if (positions.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ryRvHistoryAddress.visibility = if (positions.isEmpty()) View.GONE else View.VISIBLE
        historyAdapter.setList(positions)
    }

    override fun setMapVisible(isVisible: Boolean) {
        binding.ryLlSelectAddress.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showMapText(hintText: String?) {
        // The city label shows the given text, and null clears it.
        binding.ryTvCity.text = hintText
    }

    override fun clearInputAddress() {
        // Goes through the TextWatcher above, so the presenter receives an empty query.
        binding.ryEdtInputAddress.setText("")
    }
}
