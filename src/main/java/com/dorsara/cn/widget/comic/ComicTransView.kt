/*
 * Frame layout that passes each size change, tagged with its position, to an optional
 * ComicDialog.SizeChangedCallback before running FrameLayout's own handling.
 */
package com.dorsara.cn.widget.comic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ComicTransView : FrameLayout {

    var position = 0
    var sizeChangedCb: ComicDialog.SizeChangedCallback? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        sizeChangedCb?.onSizeChanged(position, w, h)
        super.onSizeChanged(w, h, oldw, oldh)
    }

}
