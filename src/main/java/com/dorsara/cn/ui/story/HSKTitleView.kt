/*
 * A title row with a text and an icon, filled either from a remote icon name or from local
 * resource ids. The two setters differ only in where the icon and text come from.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.HskTitleViewBinding
import app.util.SrsStore
import com.dorsara.cn.R
import com.bumptech.glide.Glide

class HSKTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: HskTitleViewBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.layout_hsk_title_view, this, true
    )

    /**
     * The icon URL comes from SrsStore and is loaded asynchronously by Glide into the image view.
     */
    fun setTitleAndIcon(iconName: String, title: String) {
        binding.titleText.text = title
        Glide.with(context)
            .load(SrsStore.getIconUrl(iconName))
            .into(binding.imageIcon)
    }

    /**
     * Both arguments are resource ids: icon is a drawable and title is a string.
     */
    fun setIconAndTitle(icon: Int, title: Int) {
        binding.titleText.setText(title)
        binding.imageIcon.setImageResource(icon)
    }
}
