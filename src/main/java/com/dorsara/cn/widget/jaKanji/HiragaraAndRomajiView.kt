/*
 * Shows a word's reading and its romaji as two text views split by a bar, hiding whichever half
 * the renderer does not supply.
 */
package com.dorsara.cn.widget.jaKanji

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.japanese.words.JapaneseWord
import app.ui.util.gone
import app.ui.util.visible
import app.databinding.HiraganaAndRomajiViewBinding
import app.errorreport.FuriganaRenderer

class HiragaraAndRomajiView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: HiraganaAndRomajiViewBinding

    init {
        val view = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(view, R.layout.hiragara_and_romaji_view, this, true)
    }

    /**
     * Applies one density-independent size to both halves, so 16 gives 16dip text in each.
     */
    fun setPairTextSize(size: Int) {
        binding.ysTextviewFirst.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
        binding.ysTextviewSecond.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
    }

    /**
     * Shows all three views first so a reused view starts fresh. Each missing half then hides its
     * own text and the bar, so the bar stays only when both halves exist.
     */
    fun bindWord(word: JapaneseWord, language: Int) {
        val pair = FuriganaRenderer.splitReadingAndRomaji(language, word)
        binding.ysTextviewFirst.visible()
        binding.viewBar.visible()
        binding.ysTextviewSecond.visible()

        pair?.first?.let {
            binding.ysTextviewFirst.text = it
        } ?: kotlin.run {
            binding.ysTextviewFirst.gone()
            binding.viewBar.gone()
        }
        pair?.second?.let {
            binding.ysTextviewSecond.text = it
        } ?: kotlin.run {
            binding.ysTextviewSecond.gone()
            binding.viewBar.gone()
        }
    }

}
