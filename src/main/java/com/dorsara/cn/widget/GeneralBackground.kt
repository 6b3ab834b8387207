/*
 * Inflates a background layout and sizes its two images as fractions of the screen width, so they
 * scale with the device rather than with this view.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.GeneralBgBinding
import app.ui.util.getScreenSize
import com.dorsara.cn.R
import kotlin.math.roundToInt

class GeneralBackground : FrameLayout {
    private val binding: GeneralBgBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_general_bg, this, true)

        val screenWidth = context.getScreenSize().x
        val sw = screenWidth.toFloat()

        // Negative margins push imageStart past the start and top edges. Example: on a 1080px wide
        // screen it is 1037px wide, with a start margin of -324 and a top margin of -432.
        val mParams = binding.imageStart.layoutParams as LayoutParams
        mParams.width = (sw * 0.96f).roundToInt()
        mParams.marginStart = (sw * -0.3f).roundToInt()
        mParams.topMargin = (sw * -0.4f).roundToInt()

        val mParams2 = binding.imageEnd.layoutParams as LayoutParams
        mParams2.width = (sw * 0.47f).roundToInt()
        // Since 0.53 + 0.47 = 1.0, imageEnd ends at the screen width. For 1080px it starts at 572
        // and is 508 wide.
        mParams2.marginStart = (sw * 0.53f).roundToInt()
        mParams2.topMargin = (sw * 0.15f).roundToInt()

    }
}
