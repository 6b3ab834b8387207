/*
 * Lays out styled kana cells from a list of lists, with each inner list shown as one horizontal
 * row of DualTextLayout views. It also gives the grid counts to the waveBars table, which has a
 * theme-coloured border. setCellData stores the data, derives the counts, fills the rows and then
 * pushes the counts to waveBars. When minWidth is given, cells wrap their content and are at least
 * that wide. When it is null, cells split each row's width equally. Each call clears both
 * containers and rebuilds every cell.
 */
package com.dorsara.cn.widget.language.ja.kana

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.data.repository.TextStyles
import app.databinding.KanaSimpleCellBinding
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.withAlpha
import app.ui.widget.TableStyle
import com.dorsara.cn.R
import com.dorsara.cn.widget.DualTextLayout
import kotlin.math.max

class KanaSimpleCellView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    private val binding: KanaSimpleCellBinding
    private var cellData: List<List<TextStyles.StyledText>> = listOf()
    private var columnCount: Int = 1
    private var maxRowSize: Int = 1
    /**
     * This is the fixed pixel height given to every cell in both layout modes.
     */
    private var cellHeight: Int = 1
    /**
     * Chooses the mode in populateCells. A non-null value means wrap-content cells in
     * linearLayout, and null means weighted cells in expandLinearLayout.
     */
    private var minWidth :Int? = null

    init {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflate, R.layout.layout_kana_simple_cell, this, true)
        // Sets an outer border of 2 dp and inner cell lines of 1 dp, both in the theme's primary
        // holo colour, with 10 dp rounded corners.
        binding.waveBars.kanaItemBaseStyle = TableStyle().apply {
            boarderStyle.width = dpIntToPx(2)
            boarderStyle.color = getThemeColor(context, R.attr.colorThemePrimaryHolo)
            cellStyle.width = dpIntToPx(1)
            cellStyle.color = getThemeColor(context, R.attr.colorThemePrimaryHolo)

            roundCorner = dpIntToPx(10)
        }
    }

    private fun applyLayout() {
        // The column count is the number of outer lists and the row count is the length of the
        // longest inner list, as derived in setCellData.
        binding.waveBars.column = columnCount
        binding.waveBars.row = maxRowSize
        binding.waveBars.refreshPaints()

    }
    private fun populateCells(listener: DualTextLayout.KanaClickListener? = null) {
        minWidth?.let{ w ->
            binding.linearLayout.removeAllViews()
            binding.expandLinearLayout.removeAllViews()
            // Only one container is visible at a time, so the unused one is emptied and hidden.
            setGone(binding.expandLinearLayout)
            binding.linearLayout.visibility = View.VISIBLE
            cellData.forEach { row ->
                val layout = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                }
                row.forEach { cell ->
                    DualTextLayout(context).apply{
                        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, cellHeight)
                        minimumWidth = w
                        layoutParams = params
                        setSimpleKana(cell)
                        if (listener != null) {
                            setKanaClickListener(listener)
                        }
                        // The highlight changes the caller's StyledText object itself, after
                        // setSimpleKana has run. It also puts theme primary at 40% alpha behind
                        // the cell.
                        if (cell.bgHighlight) {
                            // Their romaji in the theme's text blue, whole: at 60% theme primary it read about 2:1 there.
                            cell.romajiStyle.apply { textColorResInt = R.attr.colorThemeText; alpha = 1f }
                            setBackgroundColor(withAlpha(
                                getThemeColor(context, R.attr.colorThemePrimaryHolo),
                                0.4f
                            ))
                        }
                    }.let { v ->
                        layout.addView(v)
                    }
                }
                binding.linearLayout.addView(layout)
            }
        } ?: kotlin.run {
            binding.expandLinearLayout.removeAllViews()
            binding.linearLayout.removeAllViews()
            setGone(binding.linearLayout)
            binding.expandLinearLayout.visibility = View.VISIBLE

            cellData.forEach { row ->
                val layout = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                }
                row.forEach { cell ->
                    DualTextLayout(context).apply{
                        // MATCH_PARENT with weight 1 gives every cell in a row an equal share of
                        // the width. For example, three cells in a 900 px row get 300 px each.
                        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cellHeight)
                        params.weight = 1f
                        layoutParams = params
                        setSimpleKana(cell)
                        if (listener != null) {
                           setKanaClickListener(listener)
                        }
                        if (cell.bgHighlight) {
                            // Applies the same highlight as the minWidth branch.
                            cell.romajiStyle.apply { textColorResInt = R.attr.colorThemeText; alpha = 1f }
                            setBackgroundColor(withAlpha(
                                getThemeColor(context, R.attr.colorThemePrimaryHolo),
                                0.4f
                            ))
                        }
                    }.let { v ->
                        layout.addView(v)
                    }
                }
                binding.expandLinearLayout.addView(layout)
            }
        }
    }
    fun setCellData(data: List<List<TextStyles.StyledText>>, cellHeight: Int, minWidth: Int? = null, listener: DualTextLayout.KanaClickListener? = null) {
        this.cellData = data
        this.cellHeight = cellHeight
        this.minWidth = minWidth
        // For example, [[a, b, c], [d]] gives columnCount 2 and maxRowSize 3. maxRowSize starts at
        // 1, so empty data still gives 1 while columnCount is 0.
        columnCount = data.size
        maxRowSize = 1
        data.forEach { row -> maxRowSize = max(row.size, maxRowSize) }

        // The cells are built before applyLayout, so the rows and the table counts change in the
        // same call.
        populateCells(listener)
        applyLayout()
    }
}
