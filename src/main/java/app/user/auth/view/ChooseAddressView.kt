/*
 * Shows the address search screen. Every change to the input text is sent to a
 * ChooseAddressPresenter. The presenter returns results through showAddressList, which loads them
 * into a ChooseAddressAdapter in a RecyclerView. Tapping a result sends its position to the
 * presenter, and tapping the city label asks it to clear the search. showAddressTip writes into
 * the city label, and clearAddressTip empties the input, which in turn triggers a new search call.
 */
package app.user.auth.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.address.presenter.ChooseAddressPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.view.AddressListView
import app.ui.view.SearchView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityChooseAddressBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter.ChooseAddressAdapter
import com.briroria.ruyueuser.R

class ChooseAddressView(control: ActivityContext, binding: RyCharterActivityChooseAddressBinding)
    : TitleView<SearchView>(control), AddressListView {
    private var binding: RyCharterActivityChooseAddressBinding
    /**
     * Stays null until initView creates it. showAddressList uses a safe call, so any list that
     * arrives before then is dropped.
     */
    private var adapter: ChooseAddressAdapter? = null

    init {
        this.binding = binding
    }

    override fun createView(): ChooseAddressPresenter {
        return ChooseAddressPresenter(hostControl, this)
    }

    override fun showAddressList(list: ArrayList<PositionInfo>?) {
        adapter?.setList(list)
    }

    override fun showAddressTip(error: String?) {
        // The tip text replaces the city label's text, and a null argument sets null text on it.
        binding.ryTvCity.text = error
    }

    override fun clearAddressTip() {
        // Setting the search text runs the watcher added in initView, so the presenter also gets
        // showSearchResult with an empty string.
        binding.ryEdtInputAddress.setText("")
    }

    override fun initView(root: View) {
        super.initView(root)
        getTopTitle().setTitle(getString(R.string.ry_charter_tv_title_choose_address_hint))

        binding.ryTvCity.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.clearSearch()
            }
        })

        // onTextChanged sends the full current text on every edit, including edits made by setText
        // in code. For example, typing "ab" sends "a" and then "ab". The other two callbacks are
        // empty overrides required by TextWatcher.
        binding.ryEdtInputAddress.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                presenter.showSearchResult(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.ryRvSearchAddress.setLayoutManager(RyLinearLayoutManager(getContext()))
        adapter = ChooseAddressAdapter(ArrayList<PositionInfo>())
        binding.ryRvSearchAddress.setAdapter(adapter)
        // Only the tapped position is passed on; the view does not look up the item itself.
        adapter?.setOnItemClickListener { _, _, position ->
            presenter.onItemClick(position)
        }
    }

}
