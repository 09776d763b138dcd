/*
 * Builds a city picker: initView configures the list with a layout manager, an adapter, a
 * sticky-header decoration and a divider, links the index bar to that layout manager, and sets up
 * the search field. The presenter later pushes data through showCityList, which feeds the index
 * bar, the header decoration and the adapter. Taps on a city send its position to
 * presenter.selectItem, and every edit of the search text goes to presenter.showItemText.
 * showCityList uses !! on fields that initView assigns, so it must not run first.
 */
package app.user.auth.view

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.address.presenter.SelectCommonCityPresenter
import app.mvp.context.ActivityContext
import app.ui.view.CitySelectView
import app.ui.view.ItemSelectView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyOnlineActivitySelectCityBinding
import com.draritra.taxi.ry_trip_customer.show.common.index_bar.bean.BaseIndexPinyinBean
import com.draritra.taxi.ry_trip_customer.show.common.index_bar.suspension.SuspensionDecoration
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.online.adapter.SelectCityAdapter
import com.briroria.ruyueuser.R

/**
 * City picker with a search field, a list with sticky section headers, and an index bar.
 */
class SelectCityView(
    control: ActivityContext,
    private val binding: RyOnlineActivitySelectCityBinding
) : TitleView<ItemSelectView>(control), CitySelectView {

    /**
     * The same instance drives the city list and is handed to the index bar in initView.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var cityAdapter: SelectCityAdapter? = null

    /**
     * Created in initView with an empty list; showCityList replaces its data.
     */
    private var suspensionDecoration: SuspensionDecoration? = null


    override fun createView(): SelectCommonCityPresenter {
        return SelectCommonCityPresenter(hostControl, this)
    }

    override fun showCityError(response: String?) {
        binding.locationText.text = response
    }

    override fun showCityList(
        pinyinBeanList: ArrayList<BaseIndexPinyinBean>,
        cityInfoList: ArrayList<CityInfo>,
    ) {
        // pinyinBeanList goes to the index bar and the header decoration, and cityInfoList goes to
        // the bar's data helper and the adapter.
        binding.indexBar.dataHelper.setSourceData(cityInfoList)
        binding.indexBar.setIndexData(pinyinBeanList).invalidate()
        suspensionDecoration!!.setDatas(pinyinBeanList)
        cityAdapter!!.setList(cityInfoList)
    }

    override fun initView(root: View) {
        super.initView(root)
        topTitle.setTitle("选择城市")
        layoutManager = RyLinearLayoutManager(context)
        binding.cityList.layoutManager = layoutManager
        // The decoration starts with this empty list. The real entries reach it through setDatas in
        // showCityList.
        val sourceDatas: ArrayList<BaseIndexPinyinBean> = ArrayList()
        cityAdapter = SelectCityAdapter(ArrayList())
        binding.cityList.adapter = cityAdapter
        /*以下内容是悬停内容的设置*/
        suspensionDecoration = SuspensionDecoration(context, sourceDatas).let {
            it.setTitleHeight(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 30f,
                    context.resources.displayMetrics
                ).toInt()
            )
                .setTitleBgColor(context.resources.getColor(R.color.ry_default_bg_color))
                .setTitleFontSize(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, context.resources.displayMetrics)
                        .toInt()
                )
                .setTitleFontColor(context.resources.getColor(android.R.color.black))
        }
        // Added before the divider, so the RecyclerView applies it first.
        suspensionDecoration?.let { binding.cityList.addItemDecoration(it) }
        binding.cityList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        cityAdapter!!.setOnItemClickListener { adapter, view, position ->
            presenter.selectItem(position)
        }

        // 初始化定位悬停工具
        binding.indexBar.setHintTextView(binding.suspensionTitle)
            .setNeedRealIndex(true)
            .setLayoutManager(layoutManager)
        // Plain text input with suggestions turned off and a request for capital letters.
        binding.searchInput.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS.or(InputType.TYPE_CLASS_TEXT)

// 文本输入监听
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Sends the whole current text on every change, including an empty string once the
            // field is cleared.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                presenter.showItemText(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }
}
