/*
 * Base class for frame views that keep their own selection flag, separate from View's built-in
 * selected state. It gives subclasses a typed value plus start, stop and reset hooks.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class SelectableFrameView<T> : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Only setViewSelected writes this flag; isSelectedState and isChosen both read it.
     */
    private var selected = false

    fun isSelectedState(): Boolean {
        return selected
    }
    fun isChosen():Boolean{
        return selected
    }

    fun setViewSelected(bol: Boolean) {
        selected = bol
    }

    abstract fun getValue(): T
    abstract fun start()
    abstract fun stop()
    abstract fun reset()
}
