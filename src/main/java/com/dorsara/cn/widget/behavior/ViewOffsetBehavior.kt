package com.dorsara.cn.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Base of the lesson-list behaviors: lays its child out as CoordinatorLayout would (Material's
 * class of this name is not public). The subclasses move the child with translationY.
 */
open class ViewOffsetBehavior<V : View> : CoordinatorLayout.Behavior<V> {

    constructor() : super()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        return true
    }
}
