/*
 * Address-picking screen: typing in etSearch and taps on buttons and rows go out as presenter
 * calls, and the presenter's results come back through the HistoryPointView methods, which fill
 * two lists. createView builds the presenter with this page as its callback view, and initView
 * must run before any tap or keystroke reaches it. showHistoryPoints and showRecentPoints both set
 * the visibility of the same three recent-address views, so the later call decides what shows.
 */
package app.charter.chooseaddress

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import app.mvp.listener.ClickListener
import app.map.view.AddressSearchView
import app.map.view.HistoryPointView
import app.mvp.context.ActivityContext
import app.taxi.fixaddress.ChooseAddressPresenter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityChooseAddressBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter.ChooseAddressAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.HistoryAddressAdapter
import com.briroria.ruyueuser.R

/**
 * @Des             : 选择地址
 */
class ChooseAddressPage(
    control: ActivityContext,
    private val binding: RyTaxiActivityChooseAddressBinding,
) : TitleView<AddressSearchView>(control),
    HistoryPointView {
    /**
     * Both adapters are created empty with the page so the callbacks can refill them, but they are
     * attached to their RecyclerViews only in initView.
     */
    private val chooseAdapter = ChooseAddressAdapter(arrayListOf())
    private val historyAdapter = HistoryAddressAdapter(arrayListOf())

    /**
     * Passes this page so the presenter can call back into the HistoryPointView methods below.
     */
    override fun createView(): ChooseAddressPresenter = ChooseAddressPresenter(hostControl, this)

    /**
     * Each call adds another TextWatcher, because addTextChangedListener appends rather than
     * replaces, so this is meant to run once.
     */
    override fun initView(root: View) {
        super.initView(root)
        topTitle.setTitle(getString(R.string.ry_charter_tv_title_choose_address_hint))
        // The button handlers hold no logic: each tap becomes one argument-free presenter call.
        binding.tvPoiName.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.clearSearchInput()
            }
        })
        binding.tvPickFromMap.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showMapLoading()
            }
        })
        binding.tvStartNavi.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showSearchEmpty()
            }
        })
        binding.ryTvClearHistoryAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showAddressSearch()
            }
        })
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                s: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            // Only this callback does work. It runs on every edit, programmatic ones included, and
            // sends the whole current text: typing c after ab sends abc.
            override fun onTextChanged(
                charSequence: CharSequence,
                s: Int,
                i1: Int,
                i2: Int,
            ) {
                presenter.showSearchKeyword(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
        binding.rvSuggest.layoutManager = RyLinearLayoutManager(getContext())
        binding.rvSuggest.adapter = chooseAdapter
        // The position indexes the list last given to showHistoryPoints.
        chooseAdapter.setOnItemClickListener(
            OnItemClickListener { adapter, view, position ->
                presenter.onItemClick(position)
            },
        )
        binding.ryRvHistoryAddress.layoutManager = RyLinearLayoutManager(getContext())
        // Clicks on a registered child view go here; clicks elsewhere on the row go to
        // setSelectedIndex.
        historyAdapter.setOnItemChildClickListener(
            OnItemChildClickListener { adapter, view, position ->
                presenter.showPageIndex(position)
            },
        )
        binding.ryRvHistoryAddress.adapter = historyAdapter
        // Positions here and in the child handler above index the list last given to
        // showRecentPoints.
        historyAdapter.setOnItemClickListener(
            OnItemClickListener { adapter, view, position ->
                presenter.setSelectedIndex(position)
            },
        )
    }

    /**
     * Search results fill the suggestion list, and the recent-address block is hidden while they
     * show.
     */
    override fun showHistoryPoints(list: ArrayList<PositionInfo>) {
        chooseAdapter.setList(list)
        binding.ryTvHistoryAddress.isVisible = false
        binding.ryTvClearHistoryAddress.isVisible = false
        binding.ryRvHistoryAddress.isVisible = false
    }

    override fun showRecentPoints(list: ArrayList<PositionInfo>) {
        // All three views share one condition, so an empty list hides them all. The adapter still
        // receives the empty list, which clears the old rows.
        binding.ryTvHistoryAddress.isVisible = list.isNotEmpty()
        binding.ryTvClearHistoryAddress.isVisible = list.isNotEmpty()
        binding.ryRvHistoryAddress.isVisible = list.isNotEmpty()
        historyAdapter.setList(list)
    }

    override fun showPointName(name: String) {
        binding.tvPoiName.text = name
    }

    override fun showPointEmpty() {
        // Setting the text fires the TextWatcher, so the presenter also gets showSearchKeyword
        // with the now-empty text.
        binding.etSearch.setText("")
    }
}
