/*
 * Wraps an inflated layout holding an image view, and sets that image's width and drawable from
 * two integer codes, a size type and a background type, read from XML attributes. The constructor
 * reads both codes and an inset, then calls updateLayoutWidth and updateBackground.
 * currentSizeType and currentBgType are public, but changing them does not refresh the view; the
 * matching update method must be called afterwards.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.SemiSquareButtonBinding
import app.datasync.SettingsKeys
import app.ui.util.dpIntToPx
import com.dorsara.cn.R

class SemiSquareButton : FrameLayout {
    companion object {
        const val SIZE_LARGE = 0
        const val SIZE_MEDIUM = 1
        const val SIZE_SMALL = 2
        const val SIZE_TINY = 3
        const val BG_TYPE_MAIN = 0
        const val BG_TYPE_HOLO = 1
        const val BG_TYPE_SLOW = 2
        const val BG_TYPE_ALT = 3
    }

    private val binding: SemiSquareButtonBinding

    /**
     * One of the SIZE_ constants; any other value falls through to the smallest width.
     */
    var currentSizeType = 0
    /**
     * One of the BG_TYPE_ constants; BG_TYPE_ALT and any unknown value take the else branch.
     */
    var currentBgType = 0
    /**
     * Extra space added on each side of the image width.
     */
    private var inset = dpIntToPx(7)

    constructor(context: Context):this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attach set to true, so the layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.semi_square_button, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SemiSquareButton)
        currentSizeType = typedArray.getInt(R.styleable.SemiSquareButton_sizeType, SIZE_LARGE)
        currentBgType = typedArray.getInt(R.styleable.SemiSquareButton_bgType, BG_TYPE_MAIN);
        inset = typedArray.getDimensionPixelSize(R.styleable.SemiSquareButton_inset, dpIntToPx(7));
        updateLayoutWidth()
        updateBackground()

        typedArray.recycle()
    }

    fun updateBackground() {
        // Every type except BG_TYPE_MAIN picks a light or dark drawable through
        // SettingsKeys.pickByTheme.
        val res = when(currentBgType) {
            BG_TYPE_MAIN -> R.drawable.bg_speaker_main
            BG_TYPE_HOLO -> SettingsKeys.pickByTheme(
                R.drawable.bg_speaker_holo_white,
                R.drawable.bg_speaker_holo_dark,
            )
            BG_TYPE_SLOW -> SettingsKeys.pickByTheme(
                R.drawable.bg_slow_speaker_white,
                R.drawable.bg_slow_speaker_dark,
            )
            else -> SettingsKeys.pickByTheme(
                R.drawable.bg_speaker_disbale_white,
                R.drawable.bg_speaker_disbale_dark,
            )
        }

        binding.imageView.setImageResource(res)
    }

    fun updateLayoutWidth() {
        // Example: SIZE_MEDIUM with the default 7 dp inset gives 60 dp + 2 × 7 dp = 74 dp, in
        // pixels.
        val width = when(currentSizeType) {
            SIZE_LARGE -> dpIntToPx(80)
            SIZE_MEDIUM -> dpIntToPx(60)
            SIZE_SMALL -> dpIntToPx(48)
            else -> dpIntToPx(40)
        } + inset * 2
        if (width != 0) {
            binding.imageView.layoutParams.let {
                // The cast throws unless the image view's params are MarginLayoutParams.
                val lp =  it as ViewGroup.MarginLayoutParams
                lp.width = width
                // The width is changed in place on the existing params, so requestLayout is needed
                // for it to apply.
                requestLayout()
            }
        }
    }
}
