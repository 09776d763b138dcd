/*
 * Stand-in for AAChartCore-Kotlin's option models (com.github.aachartmodel.aainfographics.
 * aaoptionsmodel: AADataLabels, AALegend, AAStyle), which Maven Central does not serve. They keep
 * what the app sets for a renderer to read.
 */
package com.github.aachartmodel.aainfographics.aaoptionsmodel

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAlignType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartVerticalAlignType

class AADataLabels {
    var format: String? = null
    var style: AAStyle? = null

    fun format(prop: String?): AADataLabels { format = prop; return this }

    fun style(prop: AAStyle?): AADataLabels { style = prop; return this }
}

class AALegend {
    var enabled: Boolean? = null
    var align: String? = null
    var verticalAlign: String? = null

    fun enabled(prop: Boolean?): AALegend { enabled = prop; return this }

    fun align(prop: AAChartAlignType?): AALegend { align = prop?.value; return this }

    fun verticalAlign(prop: AAChartVerticalAlignType?): AALegend { verticalAlign = prop?.value; return this }
}

class AAStyle {
    var fontSize: String? = null

    fun fontSize(prop: Number?): AAStyle { fontSize = prop?.let { "${it}px" }; return this }
}
