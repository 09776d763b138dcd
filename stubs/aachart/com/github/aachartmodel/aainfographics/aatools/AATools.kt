/*
 * Stand-in for AAChartCore-Kotlin's gradient tools (com.github.aachartmodel.aainfographics.aatools:
 * AAGradientColor, AALinearGradientDirection), which Maven Central does not serve: a linear
 * gradient as the map of direction and colour stops that a renderer reads.
 */
package com.github.aachartmodel.aainfographics.aatools

enum class AALinearGradientDirection {
    ToBottom,
}

object AAGradientColor {

    fun linearGradient(
        direction: AALinearGradientDirection,
        startColor: String,
        endColor: String,
    ): Map<String, Any> {
        val vector = when (direction) {
            AALinearGradientDirection.ToBottom -> mapOf("x1" to 0, "y1" to 0, "x2" to 0, "y2" to 1)
        }
        return mapOf(
            "linearGradient" to vector,
            "stops" to arrayOf(arrayOf(0, startColor), arrayOf(1, endColor)),
        )
    }
}
