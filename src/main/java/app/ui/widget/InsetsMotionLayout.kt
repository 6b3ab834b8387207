/*
 * A MotionLayout that stores the left, top and right system-window insets in `insets` and then
 * zeroes them before the superclass sees them. As a result, those sides get no automatic fitting,
 * and children can read the stored values instead.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.constraintlayout.motion.widget.MotionLayout

class InsetsMotionLayout : MotionLayout {
    val insets = IntArray(4)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun fitSystemWindows(insets: Rect): Boolean {
        // Below this API level nothing is recorded or cleared. The bottom inset always passes
        // through untouched, and insets[3] stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.insets[0] = insets.left
            this.insets[1] = insets.top
            this.insets[2] = insets.right
            insets.left = 0
            insets.top = 0
            insets.right = 0
        }
        return super.fitSystemWindows(insets)
    }
}
