/*
 * Wraps an image button layout inside a FrameLayout. It exposes setters for the button's icon and
 * tint, and for the click listener shared by the button and its frame.
 */
package app.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.HeaderBarButtonBinding
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class HeaderBarButton : FrameLayout {
    var binding: HeaderBarButtonBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout directly as a child of this frame.
        binding = DataBindingUtil.inflate(inflate, R.layout.layout_header_bar_button, this, true)
    }

    fun setIconTint(colorId: Int, isTheme: Boolean = true) {
        // isTheme decides how colorId is read: true resolves it as a theme attribute, and false
        // resolves it as a color resource.
        if (isTheme) {
            binding.button.imageTintList = ColorStateList.valueOf(getThemeColor(context, colorId))
        } else {
            binding.button.imageTintList = ColorStateList.valueOf(getColorCompat(context, colorId))
        }
    }

    fun setImageResource(res: Int) {
        binding.button.setImageResource(res)
    }

    /**
     * The listener goes on both the inner button and this frame, so a tap on the icon or on the
     * surrounding area triggers the same callback.
     */
    fun setOnClickCallback(callback: View.OnClickListener) {
        binding.button.setOnClickListener(callback)
        this.setOnClickListener(callback)
    }
}
