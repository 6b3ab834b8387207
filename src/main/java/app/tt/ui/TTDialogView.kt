/*
 * Compound view that inflates layout_tt_dialog into itself and fills it through showResult.
 * showResult writes up to three highlighted text fields, then picks an accent color and icon from
 * colorIndex and applies that one color to both the icon tint and the card stroke.
 */
package app.tt.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.repository.ColorStyle
import app.databinding.TtDialogBinding
import app.ui.util.*
import com.dorsara.cn.R

class TTDialogView : FrameLayout {
    private lateinit var binding: TtDialogBinding

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors funnel here with defStyleRes 0. Inflating with attachToRoot true
     * adds the layout as this view's child, so binding is ready before showResult is called.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_tt_dialog, this, true)
    }

    fun showResult(pron: String, text: String, commit: String?, colorIndex: Int) {
        // The trans field's visibility follows commit, and a null commit leaves that field's old
        // text as it was.
        binding.trans.setVisibleOrGone(commit != null)
        binding.titleText.text = pron.toHighlightedSpanned(getTextPrimaryColor(context), ColorStyle().apply { bold = true })
        binding.subtitleText.text = text.toHighlightedSpanned(getTextPrimaryColor(context), ColorStyle().apply { bold = true })
        if (commit != null) {
            binding.trans.text = commit.toHighlightedSpanned(getTextPrimaryColor(context), ColorStyle().apply { bold = true })
        }
        var colorRes = R.color.colorThemePrimary_white
        var iconRes = R.drawable.tt_dialog_0

        // Indices 1 to 4 choose a matching color and icon, so 3 gives colorBlue and tt_dialog_3.
        // Any other value, such as 0 or 7, keeps the white primary color and tt_dialog_0.
        when (colorIndex) {
            1 -> {
                colorRes = R.color.colorPink
                iconRes = R.drawable.tt_dialog_1
            }

            2 -> {
                colorRes = R.color.colorYellow
                iconRes = R.drawable.tt_dialog_2
            }

            3 -> {
                colorRes = R.color.colorBlue
                iconRes = R.drawable.tt_dialog_3
            }

            4 -> {
                colorRes = R.color.colorOrange
                iconRes = R.drawable.tt_dialog_4
            }
        }

        var color = getColorCompat(
            context,
            colorRes
        )

        binding.iconView.setImageResource(iconRes)
        binding.iconView.imageTintList = ColorStateList.valueOf(color)
        binding.cardLayout.setStrokeColor(color)
    }
}
