/*
 * Decorates a screen with two images whose size and position are fractions of the screen width, so
 * the layout scales with the device. At construction the gb_type attribute picks one of three
 * presets. Each preset sets both drawables and rewrites the width, start margin and top margin of
 * both images. Type 1 also clears the container's background, and types 0 and 2 keep what the
 * layout sets. Any other gb_type value leaves the images as the layout defines them.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import app.databinding.LayoutGeneralBg2Binding
import app.ui.util.getScreenSize
import com.dorsara.cn.R
import kotlin.math.roundToInt

class GeneralBackground2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    /**
     * Inflated with attach set to true, so the views are already added to this FrameLayout when
     * init reads the bindings.
     */
    private val binding: LayoutGeneralBg2Binding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.layout_general_bg2,
        this,
        true
    )

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GeneralBackground2)
        val type = a.getInt(R.styleable.GeneralBackground2_gb_type, 0)
        // Recycled right after the single read, since nothing below reads the array again.
        a.recycle()
        val width = context.getScreenSize().x

        when (type) {
            0 -> {
                binding.topImage.setImageResource(R.drawable.ai_review_left)
                binding.bottomImage.setImageResource(R.drawable.ai_review_right)
                (binding.topImage.layoutParams as LayoutParams).apply {
                    // For a 1080 px wide screen the top image is 1080 wide, starts at -324 and
                    // sits at -162, so it hangs past the left and top edges. The bottom image
                    // below is 778 wide (777.6 rounded), starts at 454 and sits 389 down.
                    this.width = (width * 1.0f).roundToInt()
                    marginStart = (width * -0.3f).roundToInt()
                    topMargin = (width * -0.15f).roundToInt()
                }
                (binding.bottomImage.layoutParams as LayoutParams).apply {
                    this.width = (width * 0.72f).roundToInt()
                    marginStart = (width * 0.42f).roundToInt()
                    topMargin = (width * 0.36f).roundToInt()
                }
            }

            // Same geometry as type 0. Only the drawables differ, and the container's fill is
            // cleared.
            1 -> {
                binding.frameContainer.setBackgroundColor(Color.TRANSPARENT)
                binding.topImage.setImageResource(R.drawable.streak_left)
                binding.bottomImage.setImageResource(R.drawable.streak_right)

                (binding.topImage.layoutParams as LayoutParams).apply {
                    this.width = (width * 1f).roundToInt()
                    marginStart = (width * -0.3f).roundToInt()
                    topMargin = (width * -0.15f).roundToInt()
                }
                (binding.bottomImage.layoutParams as LayoutParams).apply {
                    this.width = (width * 0.72f).roundToInt()
                    marginStart = (width * 0.42f).roundToInt()
                    topMargin = (width * 0.36f).roundToInt()
                }
            }
            2 -> {
                binding.topImage.setImageResource(R.drawable.streak_left)
                binding.bottomImage.setImageResource(R.drawable.streak_right)

                (binding.topImage.layoutParams as LayoutParams).apply {
                    // With 1080 px the top image is 1404 px, shifted 432 left and 108 up, so it is
                    // larger and further out than in types 0 and 1. The bottom image below drops
                    // to 734 px (0.68 of the width) instead of 389.
                    this.width = (width * 1.3f).roundToInt()
                    marginStart = (width * -0.4f).roundToInt()
                    topMargin = (width * -0.1f).roundToInt()
                }
                (binding.bottomImage.layoutParams as LayoutParams).apply {
                    this.width = (width * 0.72f).roundToInt()
                    marginStart = (width * 0.42f).roundToInt()
                    topMargin = (width * 0.68f).roundToInt()
                }
            }
        }
    }
}
