/*
 * Lets the user pick a city from a list that has sticky letter headers, an alphabet index bar on
 * the side and a search field. initView creates the adapter, the layout manager and the header
 * decoration, so it must run before any presenter callback. Every edit in the search field sends
 * the full text to presenter.showHint. The presenter replies through showCityHint and
 * showCityIndex, which pass the same header list to both the index bar and the decoration, and the
 * city list to the adapter. Tapping a row passes its position to presenter.setPageIndex.
 */
package app.charter.chooseaddress

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivitySelectCityBinding
import com.draritra.taxi.ry_trip_customer.show.common.index_bar.bean.BaseIndexPinyinBean
import com.draritra.taxi.ry_trip_customer.show.common.index_bar.suspension.SuspensionDecoration
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.online.adapter.SelectCityAdapter
import com.briroria.ruyueuser.R
import app.map.view.CityPickerView
import app.map.view.PageIndexView
import app.taxi.fixaddress.CitySelectPresenter
import app.mvp.context.ActivityContext

class SelectCityView(
    control: ActivityContext,
    private val binding: RyTaxiActivitySelectCityBinding
) : TitleView<PageIndexView>(control), CityPickerView {
    /**
     * These lateinit fields are assigned only in initView; if showCityIndex runs first, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var suspensionDecoration: SuspensionDecoration
    private lateinit var adapter: SelectCityAdapter
    private lateinit var layoutManager: LinearLayoutManager

    override fun createView(): CitySelectPresenter {
        return CitySelectPresenter(hostControl, this)
    }

    override fun showCityHint(cityHintText: String) {
        binding.ryTvCurrentCity.text = cityHintText
    }

    /**
     * The index bar gets cityInfoList as source data as well as the header list, so it works from
     * the same cities that the adapter is then given.
     */
    override fun showCityIndex(pinyinBeanList: ArrayList<BaseIndexPinyinBean>, cityInfoList: ArrayList<CityInfo>) {
        binding.ryIndexBar.dataHelper.setSourceData(cityInfoList)
        binding.ryIndexBar.setIndexData(pinyinBeanList).invalidate()
        suspensionDecoration.setDatas(pinyinBeanList)
        adapter.setList(cityInfoList)
    }

    override fun initView(root: View) {
        super.initView(root)
        topTitle.title = "选择城市"
        // This instance is stored in a field because the index bar is later given this same layout
        // manager that drives the list.
        layoutManager = RyLinearLayoutManager(context)
        binding.ryRvList.layoutManager = layoutManager
        // Starts empty, so no sticky headers are drawn until showCityIndex calls setDatas.
        val titleDatas = ArrayList<BaseIndexPinyinBean>()
        // Converts 30 dp to whole pixels; at a density of 2.0 this gives 60 px.
        val titleHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 30f,
            context.resources.displayMetrics
        ).toInt()

        adapter = SelectCityAdapter(ArrayList())
        binding.ryRvList.adapter = adapter
        // The font size is converted the same way: 13 dp at a density of 3.0 gives 39 px.
        suspensionDecoration = SuspensionDecoration(context, titleDatas)
            .setTitleHeight(titleHeight)
            .setTitleBgColor(context.resources.getColor(R.color.ry_default_bg_color))
            .setTitleFontSize(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 13f,
                    context.resources.displayMetrics
                ).toInt()
            )
            .setTitleFontColor(context.resources.getColor(android.R.color.black))

        binding.ryRvList.addItemDecoration(
            suspensionDecoration
        )
        // The divider is added after the header decoration, so both are applied to every row.
        binding.ryRvList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        adapter.setOnItemClickListener { adapter, view, position: Int ->
            presenter.setPageIndex(position)
        }
        // The index bar shows the touched letter in ryTvSideBarHint and works with the same
        // layoutManager as the list.
        binding.ryIndexBar
            .setHintTextView(binding.ryTvSideBarHint)
            .setNeedRealIndex(true)
            .setLayoutManager(layoutManager)
        // Plain text in upper case, without suggestions
        binding.ryEdtInputCity.setInputType(
            InputType.TYPE_CLASS_TEXT
                    or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        )
        binding.ryEdtInputCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // This fires on every change, including deletions down to an empty field, so showHint
            // can receive an empty string.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                presenter.showHint(s.toString())
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }
}
