/*
 * Shows one tag pill from an inflated layout, in one of two styles. bindTag gives a neutral look:
 * secondary text colour, a 2-wide grey stroke picked by theme, a transparent fill and an optional
 * minimum width. setLevel instead shows a level label, with a fill and text colour derived from
 * the level's colour code.
 */
package app.reading.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import app.databinding.FilterTagViewBinding
import app.datasync.SettingsKeys
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.util.HskReadingUtils
import app.util.LevelStyleHelper
import com.dorsara.cn.R

class FilterTagView : FrameLayout {

    private val binding: FilterTagViewBinding

    constructor(context: Context): this(context, null)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.filter_tag_view, this, true)
    }


    fun bindTag(content: String, labelWidth: Int?) {
        binding.label.content = content
        binding.label.setTextColor(context.getThemeColor(R.attr.colorTextSecondary))
        binding.label.setStrokeStyle(2, SettingsKeys.pickByTheme(Color.parseColor("#cbcbcb"),Color.parseColor("#666666")))
        binding.label.setTextBackgroundColor(context.getColorCompat(android.R.color.transparent))
        // A null width leaves the label's current minimum width unchanged.
        if (labelWidth != null) {
            binding.label.setLabelMinWidth(labelWidth)
        }
    }

    /**
     * Leaves the stroke untouched, so a tag that went through bindTag keeps its grey outline.
     */
    fun setLevel(level: Int) {
        val color = HskReadingUtils.colorCodeForLevel(level)
        binding.label.content = HskReadingUtils.levelLabel(level)
        // Deepened, as on the reading cards' level labels, so the words read on the holo pill.
        binding.label.setTextColor(ColorUtils.blendARGB(LevelStyleHelper.getPureColor2(context, color), Color.BLACK, 0.45f))
        binding.label.setTextBackgroundColor(LevelStyleHelper.getHoloColorAlt(context, color))
    }

}
