/*
 * Hosts one question that is answered either by typing into inputView or by picking labels in
 * jointView, with only one of the two visible. The choice follows
 * InputAnswerChecker.isInputQuestionEnabled, which is read once in the constructor and again on
 * each updateInputMode call. Both answer paths report to mutilpleFuncButtonCallback. Its first
 * Boolean is true for the text watcher and false for the joint view, and its second tells whether
 * an answer is present. initJointView supplies the joint view's data and its count listener.
 */
package app.lesson.question.typing

import android.content.Context
import android.graphics.Color
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.databinding.T44ViewBinding
import app.datasync.SettingsKeys
import app.ui.util.setVisibleOrGone
import app.util.SoftKeyboardWatcher.KeyboardHelper
import app.util.TextPatterns
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.core.ui.CoreJointView
import com.dorsara.cn.widget.InputViewInLabelQuestion
import android.text.Editable
import java.util.HashMap
import java.util.LinkedHashMap

class T44QuestionView<T : WordItem> : FrameLayout {

    var mainCb: (() -> Unit)? = null
    /**
     * Called with (true, hasText) on each text change and with (false, count != 0) when the joint
     * view's label count changes.
     */
    var mutilpleFuncButtonCallback: ((Boolean, Boolean) -> Unit)? = null

    private val binding: T44ViewBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_t44_view, this, true)


        binding.rootView.setBackgroundColor(
            SettingsKeys.pickByTheme(
                Color.WHITE,
                Color.BLACK
            )
        )

        binding.constraintLayout.setOnClickListener { _ ->
            mainCb?.invoke()
        }
        
        // textWatcher is declared further down, but property initializers run before this
        // secondary-constructor body, so it is already set here. The lambda hides the keyboard
        // from the input view.
        binding.inputView.addInputWatcher(textWatcher) {
            KeyboardHelper.hideKeyboardFromView(binding.inputView)
        }

        // 初始化时根据输入模式设置视图状态
        val isInputMode = InputAnswerChecker.isInputQuestionEnabled()
        binding.inputView.setVisibleOrGone(isInputMode)
        binding.jointView.setVisibleOrGone(!isInputMode)
        // Joint-view mode is drawn slightly transparent. The constructor only sets visibility and
        // never focuses the input or opens the keyboard.
        binding.rootView.alpha = if (isInputMode) 1f else 0.85f
    }

    /**
     * 更新输入题模式
     * 根据输入模式切换显示输入视图或接龙视图
     */
    fun updateInputMode() {
        val isInputMode = InputAnswerChecker.isInputQuestionEnabled()
        binding.inputView.setVisibleOrGone(isInputMode)
        binding.jointView.setVisibleOrGone(!isInputMode)
        binding.rootView.alpha = if (isInputMode) 1f else 0.85f
        // Switching to input mode focuses the field and opens the keyboard. Switching back re-lays
        // out the joint view and closes the keyboard.
        if (isInputMode) {
            binding.inputView.focusInput()
            KeyboardHelper.showKeyboard(binding.inputView)
        } else {
            binding.jointView.refreshLayoutOnMeasure()
            KeyboardHelper.hideKeyboardFromView(binding.inputView)
        }
    }

    private inner class AnswerTextWatcher : TextWatcher {
        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            val text = TextPatterns.removeWhitespace(editable.toString())
            // Only a non-null empty result counts as empty. If removeWhitespace returns null, the
            // answer is still reported as present.
            if (text?.isEmpty() == true) {
                mutilpleFuncButtonCallback?.invoke(true, false)
            } else {
                mutilpleFuncButtonCallback?.invoke(true, true)
            }

        }
    }

    private val textWatcher = AnswerTextWatcher()

    fun initJointView(
        repo: ResourceConfig,
        keyItems: LinkedHashMap<WordLabelSpec, Int>,
        answerItems: LinkedHashMap<WordLabelSpec, Int>,
        key2WordLabelMap: HashMap<WordLabelSpec, T>
    ) {
        binding.jointView.repo = repo
        // Limits the joint view to one line and lets it scroll inside scrollView.
        binding.jointView.lineNum = 1
        binding.jointView.setScrollView(binding.scrollView)
        binding.jointView.bindData(false, keyItems, answerItems, key2WordLabelMap)
        binding.jointView.tagItemsCountChangeCallback = object :
            CoreJointView.OnTagCountChangedListener {
            override fun onCountChanged(count: Int) {
                //实际上触发的是数量变化时的按钮变化逻辑
                mutilpleFuncButtonCallback?.invoke(
                    false,
                    count != 0
                )
            }
        }
    }

    /**
     * 锁定点击
     * 锁定接龙视图的点击功能
     */
    fun lockClick() {
        // Sets the joint view's lockClick flag; no method in this class clears it again.
        binding.jointView.lockClick = true
    }

    fun updateTitleVisibility(isInputMode: Boolean) {
        // The title is hidden in input mode and shown otherwise. The caller passes the mode; it is
        // not read from the setting here.
        binding.title.setVisibleOrGone(!isInputMode)
    }
    /**
     *
     * 获取答案
     * 获取接龙视图返回的答案标签列表
     *
     * @return 用户选择的标签列表
     */
    fun getAnswer(): List<*> = binding.jointView.getAnswer()

    fun getInputView(): InputViewInLabelQuestion = binding.inputView
}
