/*
 * Renders order statistics as a two-series area-spline chart of orders placed and orders finished
 * per day, plus a horizontal car-usage list and three time-range tabs. initView wires the list and
 * the tab clicks, and each tab reports index 0, 1 or 2 to the presenter built in createView.
 * showOrderStatistics, showCarUsage and setTotal are the OrderStatisticsView callbacks that fill
 * the chart, fill the list and highlight one tab. initView has to run before showCarUsage, because
 * the adapter is a lateinit field assigned only there.
 */
package app.internal.fragment.view

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import app.internal.orderlist.InternalOrderDataPresenter
import app.ui.internal.view.IndexActionView
import app.ui.internal.view.OrderStatisticsView
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAlignType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartVerticalAlignType
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.AAShadow
import com.github.aachartmodel.aainfographics.aachartcreator.aa_toAAOptions
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALegend
import com.github.aachartmodel.aainfographics.aatools.AAGradientColor
import com.github.aachartmodel.aainfographics.aatools.AALinearGradientDirection
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetStatisticsDataOfOrderResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalFragmentOrderDataBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter.InternalCarUsageAdapter
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class OrderDataViewImpl(control: ActivityContext, private val binding: RyInternalFragmentOrderDataBinding) :
    ButterKnifeBaseView<IndexActionView>(control), OrderStatisticsView {

    /**
     * Assigned only in initView; reading it earlier, as showCarUsage would, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: InternalCarUsageAdapter

    override fun createView(): InternalOrderDataPresenter {
        return InternalOrderDataPresenter(hostControl, this)
    }

    /**
     * The x-axis labels and both series are parallel lists filled by index, so point i of each
     * series is drawn over dates[i].
     */
    override fun showOrderStatistics(response: GetStatisticsDataOfOrderResponse) {
        //设置横坐标
        val dates: MutableList<String> = ArrayList()
        //总订单量
        val orders: MutableList<Any> = ArrayList()
        //完成订单量
        val finishOrders: MutableList<Any> = ArrayList()

        // Only Orders supplies the x-axis labels; for example three Orders entries with totals 5,
        // 8 and 2 give three MonthAndDay categories and a placed-orders series of 5, 8, 2.
        for (info in response.Orders) {
            dates.add(info.MonthAndDay)
            orders.add(info.Total)
        }
        // FinishOrders adds values only and is matched to the labels by position, so its i-th
        // Total plots under the i-th Orders date whatever day it belongs to.
        for (info in response.FinishOrders) {
            finishOrders.add(info.Total)
        }

        // A marker radius of 0 hides the point dots and disabled data labels keep numbers off the
        // curve, leaving only the smoothed filled areas.
        val aaChartModel: AAChartModel = AAChartModel()
            .chartType(AAChartType.Areaspline) //图形类型
            .yAxisTitle("") //title
            .markerRadius(0) //点的大小
            .categories(dates.toTypedArray()) //横坐标（天）
            .dataLabelsEnabled(false) //在拐点上显示数值

        //图形状态控制
        val aaOptions: AAOptions = aaChartModel.series(
            arrayOf<Any>(
                AASeriesElement()
                    .name("下单量") //series序列名称
                    .color("#27E68E")
                    .fillColor(
                        AAGradientColor.linearGradient(
                            AALinearGradientDirection.ToBottom,
                            "#A5E9DCBB",
                            "#FFFFFFBB"
                        )
                    )
                    .shadow(AAShadow().color("#00000018").opacity(0.1f).offsetY(10).width(10))
                    .data(orders.toTypedArray()),
                AASeriesElement()
                    .name("服务完成") //series序列名称
                    .color("#F29B76")
                    .fillColor(
                        AAGradientColor.linearGradient(
                            AALinearGradientDirection.ToBottom,
                            "#FDF3EFBB",
                            "#FFFFFFBB"
                        )
                    )
                    .shadow(AAShadow().color("#00000018").opacity(0.1f).offsetY(10).width(10))
                    .data(finishOrders.toTypedArray()),
            )
        ).aa_toAAOptions()

        //图表显示对齐
        aaOptions.legend(
            AALegend()
                .align(AAChartAlignType.Left)
                .verticalAlign(AAChartVerticalAlignType.Top)
        )
        // The legend is set on the AAOptions rather than on the AAChartModel, so the chart has to
        // be drawn from aaOptions; drawing from the model would lose the top-left legend
        // placement.
        binding.ryChartView.aa_drawChartWithChartOptions(aaOptions)
    }

    /**
     * Replaces the adapter's contents with the given list.
     */
    override fun showCarUsage(carUsageList: ArrayList<GetStatisticsDataOfOrderResponse.CarUsageInfo>) {
        mAdapter.setList(carUsageList)
    }

    /**
     * The adapter starts empty and is filled later by showCarUsage; each tab only forwards its
     * fixed index to the presenter, and the highlight itself is applied separately through
     * setTotal.
     */
    override fun initView(root: View) {
        binding.ryRvCarUsage.layoutManager = RyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mAdapter = InternalCarUsageAdapter(arrayListOf())
        binding.ryRvCarUsage.adapter = mAdapter
        binding.ryTvTimeFirst.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.setPosition(0)
            }
        })

        binding.ryTvTimeSecond.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.setPosition(1)
            }
        })

        binding.ryTvTimeThird.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.setPosition(2)
            }
        })
    }

    /**
     * total selects the tab to highlight: all three tabs are first reset to dark text and no
     * background, so at most one stays highlighted. For total = 1 only the second tab gets white
     * text and the selected drawable, and any value outside 0 to 2 leaves all three plain.
     */
    override fun setTotal(total: Int) {
        binding.ryTvTimeFirst.setTextColor(Color.parseColor("#333333"))
        binding.ryTvTimeSecond.setTextColor(Color.parseColor("#333333"))
        binding.ryTvTimeThird.setTextColor(Color.parseColor("#333333"))
        // A resource id of 0 clears the background drawable.
        binding.ryTvTimeFirst.setBackgroundResource(0)
        binding.ryTvTimeSecond.setBackgroundResource(0)
        binding.ryTvTimeThird.setBackgroundResource(0)
        when (total) {
            0 -> {
                binding.ryTvTimeFirst.setTextColor(Color.parseColor("#FFFFFF"))
                binding.ryTvTimeFirst.setBackgroundResource(R.drawable.ry_internal_tv_time_selected)
            }
            1 -> {
                binding.ryTvTimeSecond.setTextColor(Color.parseColor("#FFFFFF"))
                binding.ryTvTimeSecond.setBackgroundResource(R.drawable.ry_internal_tv_time_selected)
            }
            2 -> {
                binding.ryTvTimeThird.setTextColor(Color.parseColor("#FFFFFF"))
                binding.ryTvTimeThird.setBackgroundResource(R.drawable.ry_internal_tv_time_selected)
            }
        }
    }
}
