/*
 * Compound view that inflates a two-line title layout into itself and exposes setters for the
 * title text, the title color and the header view's background color.
 */
package app.tt.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import app.databinding.TwoLineTitleBinding
import com.dorsara.cn.R

class TT2Title @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr, 0) {
    private lateinit var binding: TwoLineTitleBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflation happens in init with attachToRoot true, so the setters below can use binding
        // immediately.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tt_2_title, this, true)
    }
    fun setTitle(title: CharSequence) {
        binding.titleText.text = title
    }

    fun setTitleColor(color:Int) {
        binding.titleText.setTextColor(color)
    }
    /**
     * Tints the header view's background; the text color is set separately through setTitleColor.
     */
    fun setColor(color: Int) {
        binding.headerView.setBackgroundColor(color)
    }
}
