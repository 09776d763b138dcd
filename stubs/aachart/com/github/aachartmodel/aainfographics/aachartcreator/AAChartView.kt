/*
 * Stand-in for AAChartCore-Kotlin's AAChartView (com.github.aachartmodel.aainfographics.
 * aachartcreator), which Maven Central does not serve. The real view draws the chart in a
 * WebView with Highcharts; this one holds the chart's options for a renderer to draw.
 */
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AAChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var options: AAOptions? = null

    fun aa_drawChartWithChartModel(chartModel: AAChartModel) {
        aa_drawChartWithChartOptions(chartModel.aa_toAAOptions())
    }

    fun aa_drawChartWithChartOptions(chartOptions: AAOptions) {
        options = chartOptions
        invalidate()
    }
}
