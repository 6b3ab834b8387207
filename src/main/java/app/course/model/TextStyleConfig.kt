/*
 * Mutable text style holding size, color, font and default effect, plus optional alpha and a flag
 * marking resource-id colors.
 */
package app.course.model

import app.theme.TextStyle
import app.theme.ViewEffect

data class TextStyleConfig(
    var textSize: Float,
    var textColor: Int,
    var font: TextStyle,
    var defaultOp: ViewEffect,
    /**
     * 区分颜色值和颜色资源id。
     */
   var isColorUsingResId: Boolean = false,
    /**
     * 透明度。
     */
    var alpha: Float = 1F
) {
    var locale2JP = false
    var needDrawLine = false
}
