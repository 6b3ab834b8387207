/*
 * Small View helpers for visibility, sizing, scroll checks, switch tinting and applying a text
 * style config.
 */
package app.ui.util

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.course.model.TextStyleConfig
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dorsara.cn.R
import com.dorsara.cn.widget.YSTextview

fun Context.createTextView(): YSTextview {
    return YSTextview(this)
}

fun View.setGone() {
    this.visibility = View.GONE
}

fun View.setWidth(width: Int) {
    layoutParams.width = width
    // Assigning layoutParams back triggers a new layout pass. The view must already have layout
    // params, or reading width fails.
    layoutParams = layoutParams
}

fun View.setHeight(height: Int) {
    layoutParams.height = height
    layoutParams = layoutParams
}

fun NestedScrollView.isScrollable(): Boolean {
    // A positive direction checks scrolling down and a negative one checks up. The result is true
    // if either is possible.
    return canScrollVertically(1) || canScrollVertically(-1)
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun SwitchMaterial.tintSwitch() {
    // Rows pair by index with trackColors and thumbColors: the first entry applies when the switch
    // is checked and the second when it is unchecked.
    val colorStates = arrayOf(
        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),// enabled && checked
        intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked)// enabled && not checked
    )
    val trackColors = intArrayOf(
        getColorCompat(context, R.color.colorPrimaryHolo_white),
        getColorCompat(context, R.color.colorGrayThird_white),
    )
    val thumbColors = intArrayOf(
        getColorCompat(context, R.color.colorPrimary_white),
        getColorCompat(context, R.color.colorTextFourth_white)
    )
    trackTintList = ColorStateList(colorStates, trackColors)
    thumbTintList = ColorStateList(colorStates, thumbColors)
}

fun TextView.applyTextStyle(config: TextStyleConfig) {
    // defaultOp runs first, so the color, font and size set below override whatever it applied.
    config.defaultOp.apply(this)
    // textColor is a color resource id in the first branch and a theme attribute resolved from the
    // context's theme in the second. Both results then pass config.alpha to percentageColor.
    if (config.isColorUsingResId) {
        val textColorId = getColorCompat(context, config.textColor)
        val textColor = textColorId.percentageColor(config.alpha)
        textColor.let {
            this.setTextColor(it)
        }
    } else {
        val textColorId = getThemeColor(context, config.textColor)
        val textColor = textColorId.percentageColor(config.alpha)
        textColor.let {
            this.setTextColor(it)
        }
    }
    config.font.applyTo(this)
    // The size is in dip, so it does not follow the user's font scale setting.
    this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.textSize)
}
