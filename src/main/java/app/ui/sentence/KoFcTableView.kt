/*
 * Builds a two-column table view. The constructor inflates the layout, tints the header texts and
 * the bar grid with theme colors, then adds one row per entry of HangulData.get40ToneChart2(),
 * with the joined consonants on the left and the letter's text on the right. The bar grid gets row
 * set to 2 and eight 60dp row heights, the same height each added row has. setData can fill the
 * two header texts afterwards.
 */
package app.ui.sentence

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import app.databinding.KoFcTableBinding
import app.datasync.SettingsKeys
import app.korean.hangul.HangulData
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.withAlpha
import com.dorsara.cn.R
import com.dorsara.cn.widget.YSTextview

class KoFcTableView : FrameLayout {

    /**
     * Header text color is the primary theme color with an alpha of 0.7 or 1, chosen by
     * SettingsKeys.pickByTheme. Property initializers run after the super call and before the
     * constructor body, so context is available here and both colors are ready when the body uses
     * them.
     */
    val color = withAlpha(
        getThemeColor(context, R.attr.colorThemePrimary),
        SettingsKeys.pickByTheme(0.7f, 1f)
    )
    /**
     * Header background is the holo theme color at alpha 0.4, whichever value pickByTheme returns.
     */
    val colorbg = withAlpha(
        getThemeColor(context, R.attr.colorThemePrimaryHolo),
        SettingsKeys.pickByTheme(0.4f, 0.4f)
    )

    val binding: KoFcTableBinding

    constructor(context: Context) : this(context, null)

    companion object {
        // Builds one horizontal row, 60dp tall, with a left cell and a right cell.
        private fun createRow(context: Context, leftText: String, rightText: String): View {
            val row = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    60.dpIntToPx(),
                )
                orientation = LinearLayout.HORIZONTAL
            }

            row.addView(
                createCell(context, leftText),
            )
            row.addView(
                createCell(context, rightText),
            )
            return row
        }


        private fun createCell(context: Context, text: String): YSTextview {
            val tv = YSTextview(context)
            tv.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                60.dpIntToPx(),
            ).apply {
                // Both cells have MATCH_PARENT width and weight 1, so the row's width is split
                // equally between them.
                weight = 1f
                gravity = Gravity.CENTER
            }
            tv.setText(text)
            tv.setTextColor(getThemeColor(context, R.attr.colorTextPrimary))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            val p = 15.dpIntToPx()
            tv.setPadding(p, 0, p, 0)
            tv.gravity = Gravity.CENTER
            tv.maxLines = 2
            tv.ellipsize = TextUtils.TruncateAt.END
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                tv,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )
            // minTextSize, maxTextSize, granularity (dp)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                tv,
                10,   // minTextSize
                16,   // maxTextSize
                2,    // granularity (step size)
                TypedValue.COMPLEX_UNIT_DIP
            )
            return tv
        }

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_ko_fc_table,
            this,
            true,
        )

        // In each pair, the first part is the consonants, joined with "、", and the second part
        // is a Letter.
        val tableData = HangulData.get40ToneChart2()
        val style = binding.kanaItemBars.kanaItemBaseStyle
        style.boarderStyle.color = getThemeColor(context, R.attr.colorThemePrimaryHolo)
        style.cellStyle.color = getThemeColor(context, R.attr.colorThemePrimaryHolo)
        binding.rightText.setBackgroundColor(colorbg)
        binding.leftText.setBackgroundColor(colorbg)
        binding.rightText.setTextColor(color)
        binding.leftText.setTextColor(color)
        tableData.forEach { pair ->
            val consonants = pair.first.joinToString("、")
            val vowel = pair.second.text
            binding.barsContainer.addView(
                createRow(context, consonants, vowel)
            )
        }
        binding.kanaItemBars.row = 2
        val h = 60.dpIntToPx()
        // Sets eight row heights of 60dp each, the same height createRow gives every table row.
        binding.kanaItemBars.rowHeights = listOf(h, h, h, h, h, h, h, h)
        binding.kanaItemBars.refreshPaints()
    }

    /**
     * The first element goes to the right header and the second to the left header. A null list or
     * a missing element leaves that header's text unchanged; for example, listOf("a") sets only
     * the right header.
     */
    fun setData(data: List<String>?) {
        if (data != null){
            val rightVowel = data.firstOrNull()
            if (rightVowel != null){
                binding.rightText.setText(rightVowel)
            }
            val leftVowel = data.getOrNull(1)
            if (leftVowel != null){
                binding.leftText.setText(leftVowel)
            }
        }
    }

}
