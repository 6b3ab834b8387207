/*
 * Fades the lesson-list header bar in as the header container scrolls up. Whenever the container
 * changes, the share of its collapsible height already scrolled off becomes a blend fraction. That
 * fraction picks a title color and a background color, each starting from transparent, which are
 * pushed to the header bar and the step view. The container's translationY is written by
 * ImmerseLessonListTitleBahevior.
 */
package com.dorsara.cn.widget.behavior

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.ui.util.dpIntToPx
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.withAlpha
import com.dorsara.cn.R
import com.dorsara.cn.widget.HeaderBar
import kotlin.math.abs

class ImmerseLessonHeaderBehavior: CoordinatorLayout.Behavior<LinearLayout> {

    private var mPreFraction: Float = 0f

    constructor() : super()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: LinearLayout, dependency: View): Boolean {
        return dependency.id == R.id.lesson_list_header_container
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: LinearLayout, dependency: View): Boolean {
        // Collapsible height, for example 300px − 60px − 132px (44dp at 3x) = 108px. The
        // list-title behavior stops moving the container once |translationY| reaches this same
        // height, so the fraction runs from 0 to 1.
        val headerTrigger = dependency.height - child.context.getStatusBarHeight() - 44.dpIntToPx() // 只有在这个域值内背景色在变透明，其他地方不能导致其他可见物理背景色的变化
        val maxScroll = headerTrigger.toFloat()
        val offset = dependency.translationY
        // translationY is cut to whole pixels before dividing; with the numbers above,
        // translationY −54 gives 0.5, a half-faded title and background.
        var percentage = abs((offset.toInt()) * 1f / (maxScroll))
        mPreFraction = percentage
        val argbEvaluator = ArgbEvaluator()
        val toColor = parent.context.getThemeColor(R.attr.colorTextPrimary)
        val fromColor = toColor.withAlpha(0f)
        val fromBg = Color.TRANSPARENT
        val toBg = parent.context.getThemeColor(R.attr.colorAppBackground)
        val titleColorValue = argbEvaluator.evaluate(
            percentage,
            fromColor,
            toColor
        ) as Int
        val bgColorValue = argbEvaluator.evaluate(
            percentage,
            fromBg,
            toBg
        ) as Int


        child.findViewById<HeaderBar>(R.id.header_bar_in_lesson_list).run {
            setTitleColor(titleColorValue)
            setBackgroundColor(bgColorValue)
        }
        child.findViewById<View>(R.id.header_step).run {
            setBackgroundColor(bgColorValue)
        }

        return true
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: LinearLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        // Only vertical nested scrolls are accepted; returning true is what makes
        // CoordinatorLayout send the later scroll callbacks here.
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }
}
