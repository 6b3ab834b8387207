/*
 * Builds a Japanese fill-in-the-kana question: the title shows its highlighted range in colour,
 * its hiragana reading is laid out as prompt pieces around one input box, and a shuffled kana
 * keyboard types into that box. Key taps go through KanaKeyboardHelper into blankInput. The box's
 * text watcher switches the submit button on or off through the view model. When the answer is
 * checked, getStatusWrong judges the typed text, shows the check panel and plays sounds.
 * createQuestionView must run before onQuestionViewReady, since both use binding.
 */
package app.lesson.question.fragment

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.WordItem
import app.data.state.AnswerState
import app.errorreport.KanaKeyboardHelper
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.SingleWordViewModel
import app.ui.keyboard.KeyboardItem
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.shuffledCopy
import com.dorsara.cn.R
import app.exercise.model.WordHighlightQuestion as T53Model
import app.japanese.words.JapaneseWord as JAWord
import app.databinding.FragmentQ53JaBinding
import com.dorsara.cn.widget.keyboard.KeyboardlessEditText

/**
 * 日文填写假名
 */

class FillBlankJaFragment<T : WordItem> : BaseQuestionFragment<T>() {

    /**
     * Created on first use, so the question must already be set; its model must be a
     * word-highlight model of Japanese words, or the cast throws.
     */
    private val viewModel by lazy {
        val f = ViewModelProvider(this, SingleWordViewModel.SingleWordFactory(lessonActivity.lessonId, lessonActivity.resourceRepo, question?.model as T53Model<JAWord>))
        f.get(SingleWordViewModel::class.java)
    }

    /**
     * Stays null when the reading has no blank index. Key taps, the text watcher and
     * getStatusWrong all read it.
     */
    private var blankInput: KeyboardlessEditText? = null
    private lateinit var binding: FragmentQ53JaBinding

    /**
     * Splits the reading at blank positions. For たべもの with blanks {1,2}, た is flushed as a prompt
     * at index 1, then the box is added, and の is flushed after the loop, giving た, box, の. With
     * blanks {1,3} there is still one box: the pieces are た, box, も, and index 3 adds no second
     * box.
     */
    private fun buildBlanks() {
        // Becomes the box's invisible hint, so the box is sized to fit this text.
        val origin = viewModel.getOriginKeys()
        var added = false

        val sb = StringBuilder()
        // A null reading counts as empty, so nothing is added and blankInput stays null.
        val hiraganaString = viewModel.getTitle().hiragana ?: ""
        for ((index, char) in hiraganaString.withIndex()) {
            if (index in viewModel.blankIndices) {
                // 此处是空
                if (sb.isNotEmpty()) {
                    // 先添加原有的文本
                    addPromptText(sb.toString())
                }
                sb.clear()
                if (!added) {
                    // 仅添加一次空输入框,后续忽略
                    addInputBlank(origin)
                    added = true
                }
            } else {
                // 此字符不在空范围
                sb.append(char)
            }
        }
        if (sb.isNotEmpty()) {
            // 全部遍历完毕,将剩下的字符不管是什么内容都添加为提示,因为没有字符了,无法成为填写了
            addPromptText(sb.toString())
        }
    }

    /**
     * The hint is padded with spaces and drawn transparent, so WRAP_CONTENT sizes the box to the
     * hidden prompt, never below 100dp, without showing it.
     */
    private fun addInputBlank(prompt: String) {
        context?.let { ctx ->
            val editText = KeyboardlessEditText(ctx).apply {
                val l = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpIntToPx(40))
                l.marginStart = dpIntToPx(2)
                l.marginEnd = dpIntToPx(2)
                layoutParams = l
                setPadding(dpIntToPx(15), 0, dpIntToPx(15), 0)
                setTextColor(getThemeColor(ctx, R.attr.colorTextPrimary))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                isSingleLine = true
                maxLines = 1
                hint = " $prompt "
                setHintTextColor(Color.TRANSPARENT)
                gravity = Gravity.CENTER
                setPadding(dpIntToPx(15), 0, dpIntToPx(15), 0)
                setBackgroundResource(R.drawable.bg_input_blank)
                minimumWidth = dpIntToPx(100)
                addTextChangedListener(blankWatcher)
                requestFocus()
            }
            blankInput = editText
            val input = editText
            binding.flLayoutInside.addView(input)
            // 要取得input的宽度，必须等到所有的元素都摆放完成。
            input.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the width is pinned once; setting layoutParams would
                    // otherwise lead to further layout passes that run this callback again.
                    input.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // 重设宽度为已有宽度
                    val w = input.measuredWidth
                    val param = input.layoutParams
                    param.width = w
                    input.layoutParams = param
                }
            })
        }
    }

    private fun addPromptText(text: String) {
        context?.let { ctx ->
            val t = createTextView(ctx).apply {
                val l = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                l.marginStart = dpIntToPx(2)
                l.marginEnd = dpIntToPx(2)
                layoutParams = l
                setText(text)
                setTextColor(getThemeColor(ctx, R.attr.colorTextSecondary))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            }
            binding.flLayoutInside.addView(t)
        }
    }

    /**
     * An empty list leaves the current keyboard untouched. Otherwise the keys are shuffled, and a
     * type-1 delete key is appended after them.
     */
    private fun buildKeyboard(keys: List<String>) {
        context?.let { ctx ->
            if (keys.isNotEmpty()) {
                binding.keyboardFlowLayout.removeAllViews()
                val ll = shuffledCopy(keys)
                for (key in ll) {
                    val view = KeyboardItem(ctx).apply {
                        layoutParams = FrameLayout.LayoutParams(dpIntToPx(56), dpIntToPx(56))
                        contentForKey = key
                        type = 0
                        setOnClickListener {
                            onKeyClicked(this, it)
                        }
                    }
                    binding.keyboardFlowLayout.addView(view)
                }
                val view = KeyboardItem(ctx).apply {
                    layoutParams = FrameLayout.LayoutParams(dpIntToPx(56), dpIntToPx(56))
                    type = 1
                    setOnClickListener {
                        onDeleteClicked(it)
                    }
                }
                binding.keyboardFlowLayout.addView(view)
            }
        }
    }

    private fun onKeyClicked(keyItem: KeyboardItem, v: View) {
        // Taps are ignored while isLocked() is true, so the answer can't change after checking.
        if (!isLocked()) {
            blankInput?.let { KanaKeyboardHelper.insertText(it, keyItem.contentForKey) }
        }
    }

    private fun onDeleteClicked(v: View) {
        if (!isLocked()) {
            blankInput?.let { KanaKeyboardHelper.deleteText(it) }
        }
    }


    /**
     * 对高亮文字上色
     */
    private fun buildTitleText(context: Context): SpannableStringBuilder {
        // The coloured span runs from start to start + length. For example, start 2 and length 3
        // colour characters 2 to 4. The range must lie within the title text, or setSpan throws.
        val sb = SpannableStringBuilder(viewModel.getTitle().text)
        sb.setSpan(ForegroundColorSpan(getColorCompat(context, R.color.colorHighlight)), viewModel.highlights.start, viewModel.highlights.start + viewModel.highlights.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return sb
    }


    private val blankWatcher = object : TextWatcher {
        // Enables the submit button only while the box holds text; deleting every character
        // disables it again.
        override fun afterTextChanged(editable: Editable) {
            if (editable.toString().isEmpty()) {
                viewModel.updateButtonState(false)
            } else {
                viewModel.updateButtonState(true)
            }
        }
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }

    private fun onNextClicked(view: View) {
        submitAnswer()
    }


    override fun getStatusWrong(): AnswerState {
        // With no box, the empty string is checked.
        val state = viewModel.checkAnswer(blankInput?.text?.toString() ?: "")
        binding.flLayoutInside.children.forEach {
            if (it is KeyboardlessEditText) {
                it.isCursorVisible = false
            }
        }
        context?.let { ctx ->
            val r = viewModel.buildAnswerResult(ctx, state)
            showCheckPanel(binding.main, r)
        }
        // If soundPoolManager is null, no result sound plays, but the answer audio still plays.
        soundPoolManager?.playResult(state.isRight())
        playAnswerAudio(viewModel.getAnswerResource())
        return state
    }

    override fun getAnswer(): String {
        return viewModel.getAnswer()
    }

    override fun createQuestionView(inflater: LayoutInflater, group: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q53_ja, group, false)
        binding.qvm = viewModel
        // The hosting context serves as lifecycle owner for data binding, so it must be a
        // LifecycleOwner.
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        binding.lessonButton.setOnClickListener { onNextClicked(it) }
        context?.let {
            binding.secondYsTextView.text = buildTitleText(it)
            // Must run before the blankInput check below, because it is what creates the box.
            buildBlanks()
            buildKeyboard(viewModel.getKeyboard())
            // 没有空时直接启用按钮
            if (blankInput == null) {
                viewModel.updateButtonState(true)
            }
        }
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }
}
