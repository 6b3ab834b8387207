/*
 * Title bar view whose background and icon share one color, set through setColor, and whose title
 * text is set through setTitle.
 */
package app.tt.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TtTitleBinding
import com.dorsara.cn.R

class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr, 0) {


    /**
     * The binding is private, so callers can change the bar only through setColor and setTitle.
     */
    private var binding: TtTitleBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tt_title, this, true)
    }

    /**
     * The same color fills the background and tints the icon.
     */
    fun setColor(color: Int) {
        binding.background.setBackgroundColor(color)
        binding.icon.imageTintList = ColorStateList.valueOf(color)
    }

    fun setTitle(title: String) {
        binding.titleView.text = title
    }

}
