/*
 * Compound title view that inflates its single-line title layout into itself and exposes setters
 * for the title text, its color and the divider color.
 */
package app.tt.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import app.databinding.TitleBarBinding
import com.dorsara.cn.R

class TT1Title @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr, 0) {
    private lateinit var binding: TitleBarBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes this frame's child; binding is
        // ready before any setter can run.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tt_1_title, this, true)
    }
    fun setTitle(title: CharSequence) {
        binding.titleView.text = title
    }

    fun setTitleColor(color:Int) {
        binding.titleView.setTextColor(color)
    }
    /**
     * Colors the divider's background, not the title text.
     */
    fun setColor(color: Int) {
        binding.divider.setBackgroundColor(color)
    }
}
