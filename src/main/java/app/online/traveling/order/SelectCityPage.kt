/*
 * Builds the city picker: a list of cities with sticky letter headers, a side index bar and a
 * search field, all fed by CitySelectPresenter. initView must run first, since it creates the
 * adapter and the header decoration that showCityList dereferences. The presenter pushes data back
 * through showCityList and showLocation. Taps go to the presenter's onCityClick, and each search
 * keystroke goes to onSearchTextChanged.
 */
package app.online.traveling.order

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvp.context.ActivityContext
import app.route.view.CitySelectListener
import app.route.view.CitySelectView
import app.city.select.presenter.CitySelectPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyOnlineActivitySelectCityBinding
import com.draritra.taxi.ry_trip_customer.show.common.index_bar.bean.BaseIndexPinyinBean
import com.draritra.taxi.ry_trip_customer.show.common.index_bar.suspension.SuspensionDecoration
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.online.adapter.SelectCityAdapter
import com.briroria.ruyueuser.R

class SelectCityPage(control: ActivityContext, binding: RyOnlineActivitySelectCityBinding) : TitleView<CitySelectListener>(control), CitySelectView {

    /**
     * 城市
     */
    private var cityAdapter: SelectCityAdapter? = null

    /**
     * 布局管理
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * 吸顶修饰
     */
    private var suspensionDecoration: SuspensionDecoration? = null

    var binding: RyOnlineActivitySelectCityBinding

    init {
        this.binding = binding
    }

    override fun createView(): CitySelectPresenter {
        return CitySelectPresenter(hostControl, this)
    }

    override fun initView(view: View) {
        super.initView(view)
        topTitle.setTitle("选择城市")
        layoutManager = RyLinearLayoutManager(context)
        // The same layout manager is also handed to the index bar further down.
        binding.cityList.setLayoutManager(layoutManager)

        // 数据源
        val indexBeanList: ArrayList<BaseIndexPinyinBean> = ArrayList<BaseIndexPinyinBean>()
        // Both lists start empty; real data arrives only through showCityList, which replaces the
        // adapter list and the decoration's data.
        val cityInfoList: ArrayList<CityInfo> = ArrayList<CityInfo>()

        // 设置适配器
        cityAdapter = SelectCityAdapter(cityInfoList)
        binding.cityList.setAdapter(cityAdapter)

        // 吸顶修饰
        suspensionDecoration = SuspensionDecoration(context, indexBeanList).setTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics).toInt()) //Title高度
            .setTitleBgColor(context.resources.getColor(R.color.ry_default_bg_color)) //Title背景色
            .setTitleFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, context.resources.displayMetrics).toInt()) //字体大小
            .setTitleFontColor(context.resources.getColor(android.R.color.black)) //字体颜色
        // Header height 30 dp and font size 13 dp are converted to pixels with the display
        // density, e.g. 30 dp becomes 90 px at density 3; this decoration is added before the
        // divider.
        binding.cityList.addItemDecoration(suspensionDecoration!!)

        // 分割线
        binding.cityList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // 添加点击事件
        cityAdapter!!.setOnItemClickListener { adapter, view1, position ->
            onCityClick(
                adapter, view1, position
            )
        }

        // indexBar数据
        binding.indexBar.setHintTextView(
            binding.suspensionTitle
        ).setNeedRealIndex(true)
            .setLayoutManager(layoutManager)

        // The field forces capital letters and turns off suggestions.
        binding.searchInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Forwards every change, including deletions down to an empty string, so the
                // presenter sees each keystroke.
                presenter.onSearchTextChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun onCityClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Passes only the adapter position; what it points to depends on the list last set by
        // showCityList.
        presenter.onCityClick(position)
    }

    override fun showLocation(location: String?) {
        binding.locationText.text = location
    }

    override fun showCityList(pinyinBeanList: ArrayList<BaseIndexPinyinBean?>?, cityInfoList: ArrayList<CityInfo>?) {
        // 设置索引栏数据
        binding.indexBar.dataHelper.setSourceData(cityInfoList)
        binding.indexBar.setIndexData(pinyinBeanList).invalidate()

        // Both !! dereferences require initView to have run first.
        suspensionDecoration!!.setDatas(pinyinBeanList)
        cityAdapter!!.setList(cityInfoList)
    }
}
