/*
 * Wraps an icon button whose look and clickability follow a two-value state. setState switches the
 * inner button's background type, the icon tint, the elevation and the enabled flags together.
 * setIcon and setFunction only change the picture and the tap action.
 */
package com.dorsara.cn.widget.lesson

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.data.state.ButtonState
import app.databinding.VideoControlButtonBinding
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor

class VideoControlButton : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_video_control_button, this, true
        )
    }

    private val binding: VideoControlButtonBinding

    fun setFunction(cb: () -> Unit) {
        binding.container.setOnClickListener {
            cb()
        }
    }

    fun setIcon(@DrawableRes id: Int) {
        binding.icon.setImageResource(id)
    }

    /**
     * Only STATE_DISABLE and STATE_ENABLE are handled; any other value leaves the view as it was.
     * The container's enabled flag is switched too because setFunction puts the click listener on
     * the container, not on this view, so a disabled button stops running the callback.
     */
    fun setState(state: Int) {
        if (state == ButtonState.STATE_DISABLE) {
            binding.button.currentBgType = 3
            binding.button.updateBackground()
            binding.icon.imageTintList =
                ColorStateList.valueOf(context.getThemeColor(R.attr.colorTextForth))
            // Elevation drops to 0 when disabled and is 2 dp when enabled, so only enabled buttons
            // cast a shadow.
            elevation = 0f
            isClickable = false
            isEnabled = false
            binding.container.isEnabled = false
        } else if (state == ButtonState.STATE_ENABLE) {
            binding.button.currentBgType = 1
            binding.button.updateBackground()
            binding.icon.imageTintList =
                ColorStateList.valueOf(context.getColorCompat(R.color.colorThemePrimary_white))
            elevation = 2.dpIntToPx().toFloat()
            isClickable = true
            isEnabled = true
            binding.container.isEnabled = true
        }
    }
}
