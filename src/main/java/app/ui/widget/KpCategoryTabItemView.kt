/*
 * A category tab label that the tab adapter switches between a selected look and an unselected
 * look. Selected shows white text on the background drawable last passed to bindLabel, which is
 * the main-color drawable until then. Unselected shows secondary-colored text on either the theme
 * grey or a fixed dark grey, whichever pickByTheme returns. bindLabel only stores the drawable, so
 * a new background appears at the next selection or init call.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.datasync.SettingsKeys.pickByTheme
import app.databinding.KpCategoryTabItemBinding
import app.lesson.adapter3.TabAdapter
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import com.dorsara.cn.R

/**分类Tab项，选中与未选中时切换文本颜色和背景*/
class KpCategoryTabItemView : FrameLayout, TabAdapter.TabItem {
    private fun applySelectedStyle() {
        binding.textView.apply {
            setTextColor(getColorCompat(context, R.color.colorWhite))
            setBackgroundResource(backgroundRes)
        }
    }

    private fun applyUnselectedStyle() {
        binding.textView.apply {
            // Secondary text stands out from the grey pill; the third text grey did not.
            setTextColor(getThemeColor(context, R.attr.colorTextSecondary))
            // pickByTheme returns one of these two values; the second is a hard-coded color, not a
            // theme attribute.
            setBackgroundColor(pickByTheme(getThemeColor(context, R.attr.colorGrayThird), Color.parseColor("#2c2c2c")))
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflate, R.layout.layout_kp_category_tab_item, this, true)
    }

    private val binding: KpCategoryTabItemBinding
    /**
     * Only applySelectedStyle reads this, so changing it has no visible effect until the tab is
     * next styled as selected.
     */
    private var backgroundRes = R.drawable.bg_main_color

    override fun onTabShown() {
        applySelectedStyle()
    }

    override fun onTabHidden() {
        applyUnselectedStyle()
    }

    /**
     * @param title 展示文本
     * @param backgroundRes 选中时的背景资源id
     * @param minWidth 指定最小宽度
     * @param marginH 若不为空，指定左右margin,为null时不修改当前LayoutParams的margin
     */
    fun bindLabel(title: String, backgroundRes: Int, minWidth: Int?  = null, marginH: Int? = null) {
        binding.textView.text = title
        this.backgroundRes = backgroundRes
        // A null minWidth leaves the current minimum width unchanged.
        if (minWidth != null) {
            binding.textView.minimumWidth = minWidth
        }

        if (marginH != null) {
            // Inside this class, LayoutParams means FrameLayout.LayoutParams, so the cast holds
            // only while relativeLayout's params are of that type. Assigning the params back is
            // what makes the new margins take effect.
            binding.relativeLayout.layoutParams = (binding.relativeLayout.layoutParams as LayoutParams).apply {
                marginStart = marginH
                marginEnd = marginH
            }
        }
    }

    /**
     * This sets the starting look directly, without waiting for a show or hide event.
     */
    override fun init(selected: Boolean) {
        if (selected) {
            applySelectedStyle()
        } else {
            applyUnselectedStyle()
        }
    }
}
