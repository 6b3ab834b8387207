package com.dorsara.cn.widget.language.ko.letter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.data.repository.ResourceConfig
import app.databinding.KanaMnemonicsGalleryBinding
import app.kana.model.Letter
import app.kana.view.KanaNomonicsView
import app.korean.hangul.HangulData
import app.lesson.adapter3.OptionPagerAdapter
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize

/**
 * Shows one mnemonic page for a letter; it is built when bind is called and rebuilt when the
 * view's size changes.
 */
class KoNmonicsGallery : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_kana_nmonics_gallery, this, true
        )
        // Lets pager content draw past this view's bounds.
        clipChildren = false
    }

    val binding: KanaMnemonicsGalleryBinding

    private var repo: ResourceConfig? = null

    private var letter: Letter? = null

    /**
     * Set only by onSizeChanged, so binding before the first layout uses a height of 0 until the
     * page is rebuilt there.
     */
    private var height = 0

    private fun populate() {
        val padding = 30.dpIntToPx()
        // For example, on a 1080 px screen at density 3 the padding is 90 px and usefulWidth is
        // 900 px.
        val usefulWidth = context.getScreenSize().x - padding * 2
        val usefulHeight = height - 70.dpIntToPx()
        letter?.let { kana ->
            // A letter with neither a formula nor a homophone has no memory aid: no empty page stands on its card.
            visibility = if (kana.mnemonicFormula == null && kana.homophone == null) GONE else VISIBLE
            val item = KanaNomonicsView(context)
            item.setSize(usefulWidth, usefulHeight)
            repo?.let {
                item.setMargins(30.dpIntToPx(), 30.dpIntToPx())
                val img = kana.mnemonicImage ?: ""
                val formula = kana.mnemonicFormula
                // A null formula shows the character, and only if a homophone exists; an empty
                // formula falls back to the HangulData hint.
                if (formula == null) {
                    kana.homophone?.let {
                        item.showCharacter(kana.text, it)
                    }
                } else {
                    if (formula.isEmpty()) {
                        val hint = HangulData.getMemoHint(item.context, kana.text).second
                        item.showKanaImage(img, hint, it)
                    } else {
                        item.showKanaImage(img, formula, it)
                    }
                }
            }

            // Set even when repo is null, which leaves the item sized but empty.
            binding.pager.adapter = OptionPagerAdapter(listOf(item))
        }

    }

    fun checkSaveFromParent() {
        binding.pager.isSaveFromParentEnabled
    }

    fun bind(repo: ResourceConfig, letter: Letter) {
        this.repo = repo
        this.letter = letter

        populate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (h != height) {
            height = h
            populate()
        }
    }
}
