/*
 * Stand-in for AAChartCore-Kotlin's chart model (com.github.aachartmodel.aainfographics.
 * aachartcreator: AAChartModel, AAChartType, AAChartAlignType, AAChartVerticalAlignType,
 * AASeriesElement, AAShadow, AAOptions and aa_toAAOptions), which Maven Central does not serve.
 * The models keep what the app sets; aa_toAAOptions turns a chart model into the options that
 * AAChartView holds for a renderer to draw.
 */
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALegend

/**
 * The library's AAChartType has many more kinds (column, bar, line, spline and others); only these
 * two exist here.
 */
enum class AAChartType(val value: String) {
    Areaspline("areaspline"),
    Pie("pie"),
}

enum class AAChartAlignType(val value: String) {
    Left("left"),
}

enum class AAChartVerticalAlignType(val value: String) {
    Top("top"),
}

class AAChartModel {
    var chartType: AAChartType? = null
    var dataLabelsEnabled: Boolean? = null
    var legendEnabled: Boolean? = null
    var colorsTheme: Array<Any>? = null
    var backgroundColor: Any? = null
    var series: Array<Any>? = null
    var yAxisTitle: String? = null
    var markerRadius: Number? = null
    var categories: Array<String>? = null

    fun chartType(prop: AAChartType): AAChartModel { chartType = prop; return this }

    fun dataLabelsEnabled(prop: Boolean?): AAChartModel { dataLabelsEnabled = prop; return this }

    fun legendEnabled(prop: Boolean?): AAChartModel { legendEnabled = prop; return this }

    fun colorsTheme(prop: Array<Any>): AAChartModel { colorsTheme = prop; return this }

    fun backgroundColor(prop: Any): AAChartModel { backgroundColor = prop; return this }

    fun series(prop: Array<Any>): AAChartModel { series = prop; return this }

    fun yAxisTitle(prop: String?): AAChartModel { yAxisTitle = prop; return this }

    fun markerRadius(prop: Number?): AAChartModel { markerRadius = prop; return this }

    fun categories(prop: Array<String>): AAChartModel { categories = prop; return this }
}

class AASeriesElement {
    var name: String? = null
    var size: Any? = null
    var innerSize: String? = null
    var allowPointSelect: Boolean? = null
    var dataLabels: AADataLabels? = null
    var data: Array<Any>? = null
    var color: Any? = null
    var fillColor: Any? = null
    var shadow: AAShadow? = null

    fun name(prop: String): AASeriesElement { name = prop; return this }

    fun size(prop: Any?): AASeriesElement { size = prop; return this }

    fun innerSize(prop: String?): AASeriesElement { innerSize = prop; return this }

    fun allowPointSelect(prop: Boolean?): AASeriesElement { allowPointSelect = prop; return this }

    fun dataLabels(prop: AADataLabels): AASeriesElement { dataLabels = prop; return this }

    fun data(prop: Array<Any>): AASeriesElement { data = prop; return this }

    fun color(prop: Any): AASeriesElement { color = prop; return this }

    fun fillColor(prop: Any): AASeriesElement { fillColor = prop; return this }

    fun shadow(prop: AAShadow): AASeriesElement { shadow = prop; return this }
}

class AAShadow {
    var color: String? = null
    var opacity: Number? = null
    var offsetY: Number? = null
    var width: Number? = null

    fun color(prop: String?): AAShadow { color = prop; return this }

    fun opacity(prop: Number?): AAShadow { opacity = prop; return this }

    fun offsetY(prop: Number?): AAShadow { offsetY = prop; return this }

    fun width(prop: Number?): AAShadow { width = prop; return this }
}

/** The chart as a renderer draws it: type, colours, axes, plot settings, legend and series. */
class AAOptions {
    var chartType: String? = null
    var backgroundColor: Any? = null
    var colors: Array<Any>? = null
    var categories: Array<String>? = null
    var yAxisTitle: String? = null
    var markerRadius: Number? = null
    var dataLabelsEnabled: Boolean? = null
    var legend: AALegend? = null
    var series: Array<Any>? = null

    fun legend(prop: AALegend): AAOptions { legend = prop; return this }
}

/**
 * Copies the model's fields flat into this AAOptions. The library's version instead builds nested
 * option objects from the model (chart, title, axes, tooltip, plot options, legend).
 */
fun AAChartModel.aa_toAAOptions(): AAOptions {
    val options = AAOptions()
    options.chartType = chartType?.value
    options.backgroundColor = backgroundColor
    options.colors = colorsTheme
    options.categories = categories
    options.yAxisTitle = yAxisTitle
    options.markerRadius = markerRadius
    options.dataLabelsEnabled = dataLabelsEnabled
    options.legend = AALegend().enabled(legendEnabled)
    options.series = series
    return options
}
