/*
 * Builds a fixed chart of the k/g, s/z, t/d and h/b/p kana groups, in hiragana or katakana, when
 * the view is created. The constructor inflates the layout, stores the listener and script flag,
 * then calls populateKanaCells, which labels four summary views and fills four line cells with
 * rows made by buildKanaItems. The chart is filled only once, so later changes to hiragana or
 * dualTextClickCallback do not rebuild it.
 */
package app.kana.grid.meme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.repository.TextStyles
import app.databinding.DullResonanceBinding
import app.ui.util.dpIntToPx
import com.dorsara.cn.R
import com.dorsara.cn.widget.DualTextLayout

class KanaChartView : FrameLayout {

    private val binding: DullResonanceBinding

    /**
     * True picks the hiragana strings and false the katakana ones; romaji and highlights are the
     * same either way.
     */
    var hiragana:Boolean = true

    /**
     * Handed to every line cell during construction only.
     */
    var dualTextClickCallback: DualTextLayout.KanaClickListener? = null


    constructor(context: Context, callback: DualTextLayout.KanaClickListener?,hiragana:Boolean) : this(context,null,callback,hiragana)

    constructor(context: Context, attributeSet: AttributeSet?, callback: DualTextLayout.KanaClickListener?, hiragana:Boolean) : super(context, attributeSet) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_dull_resonance, this, true)
        // Both fields and the binding must be set before populateKanaCells runs, because it reads
        // binding, hiragana and dualTextClickCallback.
        dualTextClickCallback = callback
        this.hiragana = hiragana
        populateKanaCells()
    }


    private fun populateKanaCells() {
        // Each summary view gets its count of consonant labels and a drawable list: the two-row
        // groups pass one drawable, and the three-row h/b/p group passes two.
        binding.kanaSummarySecond.setContent(2, listOf("k", "g"), listOf(R.drawable.kana_cell_arrow))
        binding.kanaSummaryThird.setContent(2, listOf("s", "z"), listOf(R.drawable.kana_cell_arrow))
        binding.kanaSummaryFourth.setContent(2, listOf("t", "d"), listOf(R.drawable.kana_cell_arrow))
        binding.kanaSummaryFirst.setContent(3, listOf("h", "b", "p"), listOf(R.drawable.kana_cell_arrow, R.drawable.kana_cell_point))

        val cellHeight = dpIntToPx(65)


        // The two branches differ only in the kana strings; romaji, highlight indices and
        // setCellData calls are identical.
        if (hiragana) {
            // Each group lists the unvoiced row with no highlights, then its voiced row with
            // indices 0 to 4, so every voiced item is selected; for example, gu is index 2 of the
            // second row, with isSelected true.
            val kaGaList = listOf(
                buildKanaItems("か,き,く,け,こ".split(","), "ka,ki,ku,ke,ko".split(","), emptyList()),
                buildKanaItems("が,ぎ,ぐ,げ,ご".split(","), "ga,gi,gu,ge,go".split(","), listOf(0, 1, 2, 3, 4))
            )
            val saZaList = listOf(
                buildKanaItems("さ,し,す,せ,そ".split(","), "sa,shi,su,se,so".split(","), emptyList()),
                buildKanaItems("ざ,じ,ず,ぜ,ぞ".split(","), "za,ji,zu,ze,zo".split(","), listOf(0, 1, 2, 3, 4))
            )
            val taDaList = listOf(
                buildKanaItems("た,ち,つ,て,と".split(","), "ta,chi,tsu,te,to".split(","), emptyList()),
                buildKanaItems("だ,ぢ,づ,で,ど".split(","), "da,ji,zu,de,do".split(","), listOf(0, 1, 2, 3, 4))
            )
            // The h group has three rows (unvoiced, then b, then p), matching the three labels
            // given to kanaSummaryFirst.
            val haBaPaList = listOf(
                buildKanaItems("は,ひ,ふ,へ,ほ".split(","), "ha,hi,fu,he,ho".split(","), emptyList()),
                buildKanaItems("ば,び,ぶ,べ,ぼ".split(","), "ba,bi,bu,be,bo".split(","), listOf(0, 1, 2, 3, 4)),
                buildKanaItems("ぱ,ぴ,ぷ,ぺ,ぽ".split(","), "pa,pi,pu,pe,po".split(","), listOf(0, 1, 2, 3, 4))
            )

            binding.kaLineCell.setCellData(kaGaList, cellHeight, listener = dualTextClickCallback)
            binding.saLineCell.setCellData(saZaList, cellHeight, listener = dualTextClickCallback)
            binding.taLineCell.setCellData(taDaList, cellHeight, listener = dualTextClickCallback)
            binding.haLineCell.setCellData(haBaPaList, cellHeight, listener = dualTextClickCallback)
        } else {
            val kaGaList = listOf(
                buildKanaItems("カ,キ,ク,ケ,コ".split(","), "ka,ki,ku,ke,ko".split(","), emptyList()),
                buildKanaItems("ガ,ギ,グ,ゲ,ゴ".split(","), "ga,gi,gu,ge,go".split(","), listOf(0, 1, 2, 3, 4))
            )
            val saZaList = listOf(
                buildKanaItems("サ,シ,ス,セ,ソ".split(","), "sa,shi,su,se,so".split(","), emptyList()),
                buildKanaItems("ザ,ジ,ズ,ゼ,ゾ".split(","), "za,ji,zu,ze,zo".split(","), listOf(0, 1, 2, 3, 4))
            )
            val taDaList = listOf(
                buildKanaItems("タ,チ,ツ,テ,ト".split(","), "ta,chi,tsu,te,to".split(","), emptyList()),
                buildKanaItems("ダ,ヂ,ヅ,デ,ド".split(","), "da,ji,zu,de,do".split(","), listOf(0, 1, 2, 3, 4))
            )
            val haBaPaList = listOf(
                buildKanaItems("ハ,ヒ,フ,ヘ,ホ".split(","), "ha,hi,fu,he,ho".split(","), emptyList()),
                buildKanaItems("バ,ビ,ブ,ベ,ボ".split(","), "ba,bi,bu,be,bo".split(","), listOf(0, 1, 2, 3, 4)),
                buildKanaItems("パ,ピ,プ,ペ,ポ".split(","), "pa,pi,pu,pe,po".split(","), listOf(0, 1, 2, 3, 4))
            )
            binding.kaLineCell.setCellData(kaGaList, cellHeight, listener = dualTextClickCallback)
            binding.saLineCell.setCellData(saZaList, cellHeight, listener = dualTextClickCallback)
            binding.taLineCell.setCellData(taDaList, cellHeight, listener = dualTextClickCallback)
            binding.haLineCell.setCellData(haBaPaList, cellHeight, listener = dualTextClickCallback)
        }
    }

    // Pairs each kana with the romaji at the same index; indices in highlightIndices get the flag set.
    private fun buildKanaItems(
        kana: List<String>,
        romaji: List<String>,
        highlightIndices: List<Int>
    ): List<TextStyles.StyledText> {
        // The romaji list needs at least as many entries as kana, or romaji[index] throws; extra
        // romaji are ignored. For example, kana [か,き], romaji [ka,ki] and highlights [1] give
        // か/ka/0 unselected and き/ki/1 selected.
        return kana.mapIndexed { index, char ->
            TextStyles.StyledText.create(
                text = char,
                romaji = romaji[index],
                index = index,
                isSelected = highlightIndices.contains(index)
            )
        }
    }
}
