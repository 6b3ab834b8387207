/*
 * Shows a writing-practice card with a hint label, a percentage title, a progress bar and an icon,
 * in one of two modes: kana (hiragana or katakana) or ko (vowels or consonants). bindKanaMode and
 * bindKoMode set the mode flags and hint, then call updateProgress, which reads those flags to
 * choose the icon. The bind methods must therefore run before any progress update. setDisable and
 * setKoDisable swap in greyed icons and reset the bar, or restore the normal icon. Every active
 * click handler ends in clickCB.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.KanaWritingCardBinding
import com.dorsara.cn.R
import kotlin.math.roundToInt

class KanaWritingCard : FrameLayout {
    /**
     * Mode flags, defaulting to hiragana, vowel and kana mode; updateProgress and the disable
     * methods read them to choose icons.
     */
    private var isHiragana: Boolean = true
    private var isVowel: Boolean = true
    private var isKoMode: Boolean = false

    private var binding: KanaWritingCardBinding
    /**
     * Called by every active card click handler; while null, taps do nothing.
     */
    var clickCB: (() -> Unit)? = null
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(li, R.layout.layout_kana_writing_card, this, true)

        clipChildren = false

    }

    fun bindKanaMode(isHiragana: Boolean, progress: Int, total: Int) {
        this.isHiragana = isHiragana
        this.isKoMode = false
        binding.hintText.setText(if (isHiragana) R.string.hiragana else R.string.katakana)
        updateProgress(progress, total)
    }

    fun bindKoMode(isVowel: Boolean, progress: Int, total: Int) {
        this.isVowel = isVowel
        this.isKoMode = true
        binding.hintText.setText(if (isVowel) R.string.ko_vowels else R.string.ko_consonants)
        updateProgress(progress, total)
    }

    /**
     * With total 0, only the title changes to "0%", and the bar, icon and click listener keep
     * their previous state. Otherwise, for example, 7 correct of 20 gives 35, shown as "35%" with
     * the bar at 0.35.
     */
    fun updateProgress(correct: Int, total: Int) {
        if (total == 0) {
            binding.titleText.setText("0%")
        } else {
            // Float division keeps the fraction before rounding, so 1 of 3 gives 33.33, which
            // rounds to 33 rather than truncating to 0.
            val progress =
                (correct * 1.0f / total * 100).roundToInt()


            binding.titleText.setText("$progress%")
            binding.writingBar.setProgress(progress * 1.0f / 100)
            // Ko mode is checked first, so isHiragana is ignored there; in kana mode isVowel is
            // ignored.
            binding.image.setImageResource(
                if (isKoMode) {
                    if (isVowel) R.drawable.icon_write_vowel else R.drawable.icon_write_consonant
                } else if (isHiragana) R.drawable.icon_write_hirakana else R.drawable.icon_write_katakana
            )
            binding.card.setOnClickListener {
                onProgressCardClick(it)
            }
        }

    }

    /**
     * Only the kana icons are chosen here, so this suits kana mode; the empty listener swallows
     * taps so clickCB is not reached.
     */
    fun setDisable(disable: Boolean) {
        if (disable) {
            binding.writingBar.reset()
            binding.image.setImageResource(if (isHiragana) R.drawable.icon_write_hirakana_disable else R.drawable.icon_write_katakana_disable)
            binding.card.setOnClickListener { }
        } else {
            binding.image.setImageResource(
                if (isHiragana) R.drawable.icon_write_hirakana else R.drawable.icon_write_katakana
            )
            binding.card.setOnClickListener {
                onKanaCardClick(it)
            }
        }
    }

    /**
     * The ko counterpart of setDisable, choosing icons from isVowel alone.
     */
    fun setKoDisable(disable: Boolean) {
        if (disable) {
            binding.writingBar.reset()
            binding.image.setImageResource(if (isVowel) R.drawable.icon_write_vowel_disable else R.drawable.icon_write_consonant_disable)
            binding.card.setOnClickListener { }
        } else {
            binding.image.setImageResource(
                if (isVowel) R.drawable.icon_write_vowel else R.drawable.icon_write_consonant
            )
            binding.card.setOnClickListener {
                onKoCardClick(it)
            }
        }
    }

    private fun onProgressCardClick(view: View) {
        clickCB?.invoke()
    }

    private fun onKanaCardClick(view: View) {
        clickCB?.invoke()
    }

    private fun onKoCardClick(view: View) {
        clickCB?.invoke()
    }

}
