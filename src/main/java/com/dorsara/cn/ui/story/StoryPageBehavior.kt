package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import app.ui.util.dpIntToPx
import app.ui.util.getStatusBarHeight
import kotlin.math.abs

/**
 * Moves the child along with the app bar and scales the graded title's text
 * size by how far the app bar has scrolled.
 */
class StoryPageBehavior : CoordinatorLayout.Behavior<RelativeLayout> {

	val endSize = 10

	constructor() : super()
	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

	fun getMaxHeight(child: RelativeLayout): Int {
		val full = child.height
		// Capped at 210dp minus the status bar and a 44dp bar, or at the child's own height if
		// that is smaller.
		val collapsed = dpIntToPx(210) - getStatusBarHeight(MainApp.context) - dpIntToPx(44)
		return minOf(full, collapsed)
	}

	override fun layoutDependsOn(
		parent: CoordinatorLayout,
		child: RelativeLayout,
		dependency: View
	): Boolean = dependency.id == R.id.appbar_layout

	override fun onDependentViewChanged(
		parent: CoordinatorLayout,
		child: RelativeLayout,
		dependency: View
	): Boolean {
		// Keeps the child aligned with the app bar's top as it scrolls.
		child.translationY = dependency.top.toFloat()
		val threshold = dpIntToPx(20)
		// This is 1 at rest, 0 once the app bar has scrolled 20dp, and -1 from 40dp on. The
		// title goes from 32dp to 22dp, then to 12dp at 40dp scrolled.
		val percent = ((threshold - abs(dependency.top)) * 1f / threshold).coerceAtLeast(-1f)
		if (dependency is AppBarLayout) {
			for (ele in dependency.children) {
				if (ele.id != R.id.graded_title) continue
				if (ele is TextView) {
					ele.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f + (endSize * percent))
				}
			}
		}
		return true
	}
}
