/*
 * A FrameLayout that inflates an answer layout and fills its hiragana and rightText views from a
 * Component, a Word or a three-line AnswerText. Each setter overwrites the same two text views.
 * setComponent always hides the hiragana view, and setText hides it when line2 is null. No setter
 * makes it visible again, so a reused view whose hiragana was hidden stays hidden.
 */
package app.ui.belvolia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.bean.kana.Component
import app.bean.kana.Word
import app.databinding.JakanjiAnswerContentBinding
import app.ui.util.setGone
import com.dorsara.cn.R

class KanjiAnswerView : FrameLayout {
    private val binding: JakanjiAnswerContentBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_jakanji_answer_content_view, this, true)
    }

    fun setComponent(kanji: Component) {
        binding.hiragana.text = kanji.id
        binding.hiragana.setGone()
        binding.rightText.text = kanji.explanation
    }

    fun setKanji(kanji: Word) {
        binding.hiragana.text = kanji.text
        binding.hiragana.text = kanji.hiragana
        binding.rightText.text = kanji.trans
    }

    fun setText(model: AnswerText) {
        binding.hiragana.text = model.line1
        binding.hiragana.text = model.line2
        binding.rightText.text = model.line3
        // Only null hides the view; an empty line2 leaves it shown with no text.
        if (model.line2 == null) {
            binding.hiragana.setGone()
        }
    }

    /**
     * Plain holder for setText; all three lines default to null.
     */
    class AnswerText {
        var line1: String? = null
        var line2: String? = null
        var line3: String? = null
    }
}
