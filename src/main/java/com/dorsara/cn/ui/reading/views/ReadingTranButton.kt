/*
 * Colours a translation toggle. When translation is shown, the card takes the theme primary colour
 * and the icon turns white. Otherwise the card uses the themed card background and the icon uses
 * the secondary text colour.
 */
package com.dorsara.cn.ui.reading.views

import androidx.databinding.DataBindingUtil
import app.databinding.ReadingTransButtonBinding
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class ReadingTranButton @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
) : android.widget.FrameLayout(context, attrs) {

    private val binding: ReadingTransButtonBinding = DataBindingUtil.inflate(
        context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater,
        R.layout.layout_reading_trans_button,
        this,
        true,
    )

    init {
        // Lets child views draw past this layout's bounds instead of being clipped to them.
        clipChildren = false
    }

    /**
     * Card and icon colours are set in the same call, so the two always reflect one state.
     */
    fun applyTranslationState(shouldShowTranslation: Boolean) {
        binding.cardView.setCardBackgroundColor(
            if (shouldShowTranslation) {
                context.getColorCompat(R.color.colorThemePrimary_white)
            } else {
                context.getThemeColor(R.attr.colorCardBackground)
            },
        )
        binding.imageView.imageTintList = android.content.res.ColorStateList.valueOf(
            if (shouldShowTranslation) {
                context.getColorCompat(R.color.colorWhite)
            } else {
                context.getThemeColor(R.attr.colorTextSecondary)
            },
        )
    }
}
