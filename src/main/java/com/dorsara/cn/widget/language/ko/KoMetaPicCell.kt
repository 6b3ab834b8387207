/*
 * Shows a grid of Korean letter tiles in a RecyclerView, with a table-line overlay (barsView) over
 * it. The constructor inflates the layout and gives the overlay's border and cell lines the theme
 * holo colour. bindVowels and bindConsonants each build a fixed item list, looking up the first
 * word item for every romanization in the ResourceConfig. Both pass their list to setupGrid, which
 * installs the layout manager, a new adapter and the overlay's dimensions.
 */
package com.dorsara.cn.widget.language.ko

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import app.data.repository.ResourceConfig
import app.databinding.KoMetaPicCellBinding
import app.kana.model.Letter
import app.ui.sentence.KoMetaPicAdapter
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.widget.TableStyle
import com.dorsara.cn.R

class KoMetaPicCell : FrameLayout {
    val binding: KoMetaPicCellBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate<KoMetaPicCellBinding>(
                mInflater,
                R.layout.layout_ko_meta_pic_cell,
                this, true
            )
        val table = TableStyle()
        table.boarderStyle.color = getThemeColor(context, R.attr.colorThemePrimaryHolo)
        table.cellStyle.color = getThemeColor(context, R.attr.colorThemePrimaryHolo)
        // The style is assigned only after both colours are set on it.
        binding.barsView.kanaItemBaseStyle = table
    }

    /**
     * Each call installs a fresh GridLayoutManager and adapter, replacing any earlier ones;
     * isVoule goes to the adapter and also decides whether the width cap below can apply.
     */
    fun setupGrid(
        lifecycleOwner: LifecycleOwner,
        isVoule: Boolean,
        repo: ResourceConfig,
        spanCount: Int,
        data: List<KoMetaPicAdapter.Item>
    ) {

        // 不足5个的配制修改比例
        if (!isVoule && spanCount < 5) {
            // For a non-vowel grid with fewer than five columns, the list container's max width is
            // capped at 90dp per column, so spanCount 4 gives 360dp in pixels. Cloning from the
            // current layout keeps its other constraints.
            val set = ConstraintSet()
            set.clone(binding.contentLayout)
            set.constrainMaxWidth(R.id.list_container, 90.dpIntToPx() * spanCount)
            set.applyTo(binding.contentLayout)
        }


        binding.picRecycler.layoutManager = GridLayoutManager(context, spanCount)
        val adapter = KoMetaPicAdapter(context, lifecycleOwner, isVoule, repo, data)
        binding.picRecycler.adapter = adapter
        // column receives the number of item rows and row receives spanCount, as the names stand.
        // Integer division drops a partial last row: 12 items over 6 give 2, and 11 over 5 would
        // also give 2.
        binding.barsView.column = data.size / spanCount
        binding.barsView.row = spanCount
        binding.barsView.refreshPaints()
    }


    /**
     * 绑定元音
     */
    fun bindVowels(lifecycleOwner: LifecycleOwner, repo: ResourceConfig) {
        // Only roman is set here. The order must match pics below, because items are paired by
        // position.
        val vowels = arrayOf(
            Letter().apply { roman = "a" },
            Letter().apply { roman = "eo" },
            Letter().apply { roman = "o" },
            Letter().apply { roman = "u" },
            Letter().apply { roman = "ae" },
            Letter().apply { roman = "e" },
            Letter().apply { roman = "ya" },
            Letter().apply { roman = "yeo" },
            Letter().apply { roman = "yo" },
            Letter().apply { roman = "yu" },
            Letter().apply { roman = "yae" },
            Letter().apply { roman = "ye" },
        )
        val pics = listOf(
            R.drawable.ko_letter_a,
            R.drawable.ko_letter_eo,
            R.drawable.ko_letter_o,
            R.drawable.ko_letter_u,
            R.drawable.ko_letter_ae,
            R.drawable.ko_letter_e,
            R.drawable.ko_letter_ya,
            R.drawable.ko_letter_yeo,
            R.drawable.ko_letter_yo,
            R.drawable.ko_letter_yu,
            R.drawable.ko_letter_yae,
            R.drawable.ko_letter_ye,
        )

        // zip pairs each vowel with the drawable at the same index and stops at the shorter list;
        // the word item is null when createWordItems returns an empty list.
        val items = vowels.zip(pics).map {
            KoMetaPicAdapter.Item(
                it.second, "", it.first.roman, repo.createWordItems(it.first.roman).firstOrNull()
            )
        }
        // Six columns for twelve vowels gives two full rows.
        setupGrid(lifecycleOwner, true, repo, 6, items)
    }

    /**
     * 绑定辅音
     */
    fun bindConsonants(lifecycleOwner: LifecycleOwner, repo: ResourceConfig) {
        val consonants = arrayOf(
            Letter().apply { text = "ㄱ"; roman = "g" },
            Letter().apply { text = "ㄷ"; roman = "d" },
            Letter().apply { text = "ㅂ"; roman = "b" },
            Letter().apply { text = "ㅅ"; roman = "s" },
            Letter().apply { text = "ㅈ"; roman = "j" },
            Letter().apply { text = "ㄲ"; roman = "kk" },
            Letter().apply { text = "ㄸ"; roman = "tt" },
            Letter().apply { text = "ㅃ"; roman = "pp" },
            Letter().apply { text = "ㅆ"; roman = "ss" },
            Letter().apply { text = "ㅉ"; roman = "jj" },
        )
        // Consonant items carry no picture, only the letter text, its romanization and its first
        // word item, if there is one.
        val items = consonants.map {
            KoMetaPicAdapter.Item(
                null, it.text, it.roman, repo.createWordItems(it.roman).firstOrNull()
            )
        }
        // Five columns for ten consonants gives two rows; with spanCount 5, the width cap in
        // setupGrid is not applied.
        setupGrid(lifecycleOwner, false, repo, 5, items)
    }
}
