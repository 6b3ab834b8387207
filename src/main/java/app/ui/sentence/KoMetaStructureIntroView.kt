/*
 * Shows a structure intro in one of two modes over a bar grid. The constructor inflates the layout
 * and applies theme colors. bindData then spreads up to six strings over the title and text views
 * and shows either mode1 or mode2. It also sets the grid's row heights from cellBasicHeight, which
 * comes from the screen width, and then calls refreshPaints.
 */
package app.ui.sentence

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.KoMetaStructureIntroViewBinding
import app.datasync.SettingsKeys
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setVisibleOrGone
import app.ui.util.withAlpha
import com.dorsara.cn.R

class KoMetaStructureIntroView : FrameLayout {

    /**
     * Text color is the primary theme color with an alpha of 0.7 or 1 from pickByTheme. It is set
     * after the super call and before the constructor body runs.
     */
    val color: Int = withAlpha(
        getThemeColor(context, R.attr.colorThemePrimary),
        SettingsKeys.pickByTheme(0.7f, 1f)
    )
    /**
     * Background tint is the holo theme color at alpha 0.4 in either theme.
     */
    val colorbg: Int = withAlpha(
        getThemeColor(context, R.attr.colorThemePrimaryHolo),
        SettingsKeys.pickByTheme(0.4f, 0.4f)
    )

    /**
     * Takes the screen width minus 40dp, halves it, subtracts another 40dp and halves again, all
     * in integer pixels. For example, on a 1080px screen at 3x density: (1080 - 120) / 2 = 480,
     * 480 - 120 = 360, and 360 / 2 = 180px.
     */
    val cellBasicHeight = (((context.getScreenSize().x - 40.dpIntToPx()) * 1 / 2) - 40.dpIntToPx()) * 1 / 2
    val verticalPadding = 30.dpIntToPx()

    val binding: KoMetaStructureIntroViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_ko_meta_structure_intro_view,
            this,
            true,
        )

        val kanaItemBaseStyle = binding.kanaItemBars.kanaItemBaseStyle
        kanaItemBaseStyle.boarderStyle.color = getThemeColor(context, R.attr.colorThemePrimaryHolo)
        kanaItemBaseStyle.cellStyle.color = getThemeColor(context, R.attr.colorThemePrimaryHolo)

        // 设置颜色背景
        binding.apply {
            introText1.setBackgroundColor(colorbg)
            introText2.setBackgroundColor(colorbg)
            introTitle1.setBackgroundColor(colorbg)
            introTitle2.setBackgroundColor(colorbg)

            introText1.setTextColor(color)
            introText2.setTextColor(color)
            introTitle1.setTextColor(color)
            introTitle2.setTextColor(color)
            introTitle3.setTextColor(color)
            introText3.setTextColor(color)
            introTitle4.setTextColor(color)
            introText4.setTextColor(color)
            introTitle5.setTextColor(color)
            introText5.setTextColor(color)
            introTitle7.setTextColor(color)
            introText6.setTextColor(color)
            introTitle9.setTextColor(color)
            introText7.setTextColor(color)
            introTitle12.setTextColor(color)
            introText8.setTextColor(color)
        }

        binding.kanaItemBars.row = 2

    }

    /**
     * The view's layoutParams must be LinearLayout.LayoutParams, or the cast throws. The height
     * becomes two base cells plus the padding; for example, 180 * 2 + 90 = 450px at 3x density.
     */
    fun setCellHeight(view: View) {
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = cellBasicHeight * 2 + verticalPadding
    }

    /**
     * Null or missing texts become empty strings. Index 0 fills introText1 and 2. Index 1 fills
     * introTitle1 and 2. Index 2 fills introTitle3 to 9 and introTitle12. Index 3 fills introText3
     * to 8. Index 4 fills introTitle10 and 13, and index 5 fills introTitle11 and 14.
     */
    fun bindData(isMode1: Boolean, texts: List<String>?) {

        val v0 = texts?.firstOrNull() ?: ""
        val v1 = texts?.getOrNull(1) ?: ""
        val v2 = texts?.getOrNull(2) ?: ""
        val v3 = texts?.getOrNull(3) ?: ""
        val v4 = texts?.getOrNull(4) ?: ""
        val v5 = texts?.getOrNull(5) ?: ""

        binding.apply {
            introText1.text = v0
            introText2.text = v0
            introTitle1.text = v1
            introTitle2.text = v1
            introText4.text = v3
            introText3.text = v3
            introText5.text = v3
            introText6.text = v3
            introText7.text = v3
            introText8.text = v3
            introTitle3.text = v2
            introTitle4.text = v2
            introTitle5.text = v2
            introTitle7.text = v2
            introTitle9.text = v2
            introTitle12.text = v2
            introTitle6.text = v2
            introTitle8.text = v2
            introTitle10.text = v4
            introTitle11.text = v5
            introTitle13.text = v4
            introTitle14.text = v5
        }
        setVisibleOrGone(binding.mode1, isMode1)
        setVisibleOrGone(binding.mode2, !isMode1)
        // Mode 1 uses three grid rows: a 60dp header, one single-height row and one double-height
        // row. Mode 2 uses the header plus four double-height rows, and cell1 to cell4 are given
        // that same double height to match them.
        if (isMode1) {
            binding.kanaItemBars.rowHeights = listOf(
                60.dpIntToPx(),
                cellBasicHeight + verticalPadding,
                cellBasicHeight * 2 + verticalPadding,
            )
        } else {
            binding.kanaItemBars.rowHeights = listOf(
                60.dpIntToPx(),
                cellBasicHeight * 2 + verticalPadding,
                cellBasicHeight * 2 + verticalPadding,
                cellBasicHeight * 2 + verticalPadding,
                cellBasicHeight * 2 + verticalPadding,
            )
            setCellHeight(binding.cell1)
            setCellHeight(binding.cell2)
            setCellHeight(binding.cell3)
            setCellHeight(binding.cell4)
        }
        binding.kanaItemBars.refreshPaints()
    }
}
