/*
 * Connects the address-choosing screen's widgets to a TaxiFixAddressPresenter and displays what
 * that presenter sends back through the RecentPointView callbacks. User actions go out as
 * presenter calls: the city label, the common-address label, the search box, both lists and the
 * clear-history label each map to one call. Data comes back into two adapters that share the
 * screen, chooseAdapter for search results and historyAdapter for recent entries. The recent
 * header, its clear label and its list are shown or hidden together, depending on which callback
 * ran last.
 */
package app.charter.chooseaddress

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.mvp.listener.ClickListener
import app.map.view.AddressPickerView
import app.map.view.RecentPointView
import app.mvp.context.ActivityContext
import app.taxi.fixaddress.TaxiFixAddressPresenter
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityFixAddressEndBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter.ChooseAddressAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.HistoryAddressAdapter
import com.briroria.ruyueuser.R

class AddressChooserView(control: ActivityContext, var binding: RyTaxiActivityFixAddressEndBinding) :
    TitleView<AddressPickerView>(control), RecentPointView {
    /**
     * Both adapters are built empty along with the view. initView attaches them to their
     * RecyclerViews, and the show callbacks replace their contents through setList.
     */
    private var chooseAdapter = ChooseAddressAdapter(ArrayList())
    private var historyAdapter = HistoryAddressAdapter(ArrayList())
    override fun initView(root: View) {
        super.initView(root)
        getTopTitle().setTitle(getString(R.string.ry_charter_tv_title_choose_address_hint))
        binding.ryTvCity.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.clearPickerInput()
            }
        })
        binding.ryTvCommonAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showPickerEmpty()
            }
        })
        // Fires on every change, including the setText in showRecentEmpty, and sends the whole
        // current text, untrimmed, to showPickerKeyword.
        binding.ryEtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                presenter.showPickerKeyword(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding.ryRvAddress.setLayoutManager(RyLinearLayoutManager(context))
        binding.ryRvAddress.setAdapter(chooseAdapter)
        chooseAdapter.setOnItemClickListener { adapter, view, position ->
            presenter.onItemClick(position)
        }
        binding.ryRvHistoryAddress.setLayoutManager(RyLinearLayoutManager(context))
        // On the recent list, a click on a child view inside a row goes to showPickerPageIndex,
        // while a click on the row itself goes to setPickerSelectedIndex below. Both pass only the
        // position.
        historyAdapter.setOnItemChildClickListener { adapter, view, position ->
            presenter.showPickerPageIndex(
                position
            )
        }
        binding.ryRvHistoryAddress.setAdapter(historyAdapter)
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            presenter.setPickerSelectedIndex(
                position
            )
        }
        binding.ryTvClearHistoryAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showPickerLocation()
            }
        })
    }

    override fun createView(): TaxiFixAddressPresenter {
        return TaxiFixAddressPresenter(hostControl, this)
    }

    /**
     * Showing results always hides the recent header, its clear button and its list. showRecentAddresses is what brings them back.
     */
    override fun showRecentList(positionInfoList: ArrayList<PositionInfo>) {
        // An empty list blanks the result list, and the recent section still stays hidden.
        chooseAdapter.setList(positionInfoList)
        binding.ryTvHistoryAddress.setVisibility(View.GONE)
        binding.ryTvClearHistoryAddress.setVisibility(View.GONE)
        binding.ryRvHistoryAddress.setVisibility(View.GONE)
    }

    override fun showRecentAddresses(positionInfoList: ArrayList<PositionInfo>) {
        // An empty list hides the recent header, clear button and list. Any entry shows all three.
        binding.ryTvHistoryAddress.setVisibility(if (positionInfoList.isNotEmpty()) View.VISIBLE else View.GONE)
        binding.ryTvClearHistoryAddress.setVisibility(if (positionInfoList.isNotEmpty()) View.VISIBLE else View.GONE)
        binding.ryRvHistoryAddress.setVisibility(if (positionInfoList.isEmpty()) View.GONE else View.VISIBLE)
        // The adapter receives the list even when it is empty, so its previous entries are
        // replaced instead of lingering behind the hidden section.
        historyAdapter.setList(positionInfoList)
    }

    override fun showRecentName(cityName: String) {
        binding.ryTvCity.setText(cityName)
    }

    override fun showRecentEmpty() {
        // Because the TextWatcher above reacts to setText, clearing the box also calls
        // showPickerKeyword with an empty string.
        binding.ryEtSearch.setText("")
    }
}
