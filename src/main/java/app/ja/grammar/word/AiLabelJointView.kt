/*
 * Runs a word-ordering exercise. Tapping a candidate card in keyLayout marks its WordLabelVM as
 * taken in cvm.keysStyleWords and appends a matching StyleWordLayout to tagLayout; tapping the
 * card or that tag again frees it and removes the tag. Once no candidate is still free,
 * checkAnswer compares the chosen words with the sentence and its substitutes and drives
 * cvm.answer. Row growth is reported to the host through cb in multiples of defaultItemHeight, and
 * addedLines remembers the total so clearing can undo it. setVM must run before any click, because
 * every handler reads the lateinit cvm.
 */
package app.ja.grammar.word

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.course.lesson2.GrammarLesson
import app.course.model.DisplayManager
import app.course.model.Section
import app.course.model.WordItem
import app.data.state.ButtonState
import app.databinding.LayoutAiLabelJointBinding
import app.errorreport.FuriganaRenderer
import app.ui.listener.ViewCallbacks
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.util.WordLayouts
import app.ui.widget.StyleWordLayout
import app.wordlabel.WordLabelVM
import com.dorsara.cn.R
import ai.lesson.viewmodel.SentenceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiLabelJointView<T : WordItem> : FrameLayout {

    /**
     * Lateinit: a click handler, measurement or check that runs before setVM throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cvm: SentenceState<T>

    private val binding: LayoutAiLabelJointBinding

    /**
     * Receives a height delta in pixels and a flag: +defaultItemHeight when a tag needs a new
     * line, -defaultItemHeight when a line goes away, and (0, true) when a full answer is wrong.
     */
    var cb: ((Int, Boolean) -> Unit)? = null

    /**
     * Invoked only for a wrong answer, with a GrammarStep whose a holds the chosen words joined by
     * single spaces.
     */
    var notifyCb: ((GrammarLesson.GrammarStep) -> Unit)? = null
    /**
     * Set after a correct answer or after the second wrong one; it blocks key, tag and clear-all
     * clicks and is never reset in this class.
     */
    private var locked = false

    //填错时标志位：已选词项正处于错误状态，等待用户移除或清空时重置
    private var pendingWrong = false

    // Lines reported to cb as added and not yet reported as removed.
    private var addedLines = 0

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(
        context, attrs
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_ai_label_joint, this, true)
        binding.keyCallback = object : ViewCallbacks.ClickCallback {
            override fun onClick(view: View) {
                if (locked) return
                addWordTag(view)
            }
        }

        binding.tagCallback = object : ViewCallbacks.ClickCallback {
            override fun onClick(view: View) {
                if (locked) return
                removeWordTag(view)
            }
        }
    }

    //根据 tagLayout 的子 view 数量切换"撤销所有"文字按钮颜色
    private fun refreshClearAllState() {
        if (binding.tagLayout.childCount == 0) {
            binding.clearAll.isClickable = false
            binding.clearAll.setTextColor(getThemeColor(context, R.attr.colorTextForth))
        } else {
            binding.clearAll.isClickable = true
            binding.clearAll.setTextColor(getThemeColor(context, R.attr.colorThemePrimary))
        }
    }

    /**
     * Counts calls to checkAnswer, meaning completed arrangements; clearing or removing words does
     * not reset it.
     */
    private var attemptCount = 0
    var answerUsingSubSentence: Section<T>? = null

    /**
     * Stays -1 unless a substitute matched, in which case it holds that substitute's position in
     * cvm.sentence.substitutes.
     */
    var answerUsingSubSentenceIndex = -1

    private fun checkAnswer(): Boolean {
        pendingWrong = false
        attemptCount++
        val words = binding.tagLayout.children.mapNotNull {
            if (it is StyleWordLayout) {
                val tag = it.binding.bgContainer.tag
                if (tag is WordLabelVM) {
                    cvm.key2WordLabelMap[tag] as? WordItem
                } else {
                    null
                }
            } else {
                null
            }
        }.toList()
        // Only words of type 0 take part in the comparison; words of any other type in the
        // sentence are ignored.
        val sentenceWords = cvm.sentence.words.filter { it.type == 0 }
        var match = FuriganaRenderer.matchesWordLists(words, sentenceWords)
        if (!match) {
            // Substitutes are tried in order and the !match guard skips the rest after the first
            // hit, so with matches at index 1 and 3 the index recorded is 1.
            cvm.sentence.substitutes?.forEachIndexed { index, substitute ->
                if (!match) {
                    val isCorret = FuriganaRenderer.matchesWordLists(words, substitute.words.filter { it.type == 0 })
                    if (isCorret) {
                        answerUsingSubSentenceIndex = index
                        answerUsingSubSentence = substitute
                        match = true
                    }
                }
            }
        }
        if (!match){
            // For chosen words "私" and "は" the reported a is "私 は".
            notifyCb?.invoke(GrammarLesson.GrammarStep().apply {
                a = FuriganaRenderer.joinTextsWithSeparator(words, " ")
            })
        }
        return match
    }

    //一键清空全部词标签，把选词区中词项对应的 key 重置为空闲状态（1）
    private fun clearAllWords() {
        if (locked) return
        // Answer value 3 withdraws the wrong-answer state, just as a single removal does in
        // removeWordTag.
        if (pendingWrong) {
            pendingWrong = false
            cvm.answer.value = 3
        }
        // Every key that has a tag in tagLayout goes back to 1 (free), and the map is reassigned
        // to the LiveData so observers redraw the keys.
        val value = cvm.keysStyleWords.value
        if (value != null) {
            binding.tagLayout.children.forEach { a ->
                if (a is StyleWordLayout) {
                    val wordLabelVM = a.binding.bgContainer.tag
                    if (wordLabelVM is WordLabelVM) {
                        value[wordLabelVM] = 1
                    }
                }
            }
            cvm.keysStyleWords.value = value
        }
        // Pays back each line reported as added, one negative callback per line; with addedLines
        // at 2 the host gets two calls of -defaultItemHeight and its total offset returns to zero.
        while (addedLines > 0) {
            addedLines--
            cb?.invoke(binding.tagLayout.defaultItemHeight * -1, false)
        }
        binding.tagLayout.removeAllViews()
        refreshClearAllState()
    }

    //判断 key 区是否已没有空闲（1）的候选项，用于决定何时执行答案校验
    private fun isNoTagSelected(): Boolean {
        // Any key still at 1 means the user is not done; a null or empty map counts as finished
        // and returns true.
        val value = cvm.keysStyleWords.value
        value?.forEach {
            if (it.value == 1) {
                return false
            }
        }
        return true
    }

    //布局完成后测量 key 区首个 item 高度，写入 tagLayout.defaultItemHeight
    private fun measureLayout() {
        // One-shot listener that removes itself on its first call; each display change registers a
        // new one.
        binding.keyLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.keyLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Expects keyLayout to have at least one child by the time the first layout pass
                // completes.
                val firstView = binding.keyLayout.getChildAt(0)
                binding.tagLayout.defaultItemHeight = firstView.measuredHeight
                show(binding.tagLayout)
                // Once locked, the key area and clear-all stay hidden, so a later display change
                // does not bring them back after the answer is settled.
                if (!locked) {
                    show(binding.keyLayout)
                    show(binding.clearAll)
                }
                show(binding.trans)
            }
        })
    }

    fun setVM(model: SentenceState<T>) {
        this.cvm = model
        binding.cvm = model
        //发送按钮点击：解除监听并把答案状态置为 0
        binding.sendBtn.setOnClickListener {
            onRetryClick(it)
        }
        //"撤销所有"按钮：绑定到 clearAll，直接清空选词区
        binding.clearAll.setOnClickListener {
            onClearClick(it)
        }
        // The view's context must be a LifecycleOwner, such as an activity; any other context
        // makes this cast throw ClassCastException.
        binding.lifecycleOwner = context as LifecycleOwner
        DisplayManager.display.observe(context as LifecycleOwner, this::onDisplayChanged)
    }

    //点击发送按钮：移除自身的点击监听，并把 cvm 的答案状态置为 0
    private fun onRetryClick(view: View) {
        // The send button clears its own listener, so it reports answer 0 only once per setVM.
        binding.sendBtn.setOnClickListener(null)
        binding.cvm?.answer?.value = 0
    }

    //点击"撤销所有"：调用 clearAllWords()
    private fun onClearClick(view: View) {
        clearAllWords()
    }

    //接收 DisplayManager 的状态更新：重新触发布局测量
    private fun onDisplayChanged(displayId: Int?) {
        measureLayout()
    }

    //用正确句子的词项重建选词区
    private fun buildWordTags() {
        // Shows the whole correct sentence, including non-type-0 words, in state 64; these views
        // get no WordLabelVM tag and no click listener.
        binding.tagLayout.removeAllViews()
        val sectionItems = cvm.sentence.words
        sectionItems.forEach {
            val spec: WordLabelVM = WordLayouts.convert2WordLayoutViewModel(it)
            val margins = listOf<Int>(dpIntToPx(3), dpIntToPx(6), dpIntToPx(3), dpIntToPx(3))
            spec.margins = margins
            spec.minWidth = 0
            spec.minHeight = 0
            val config = WordLayouts.createWordLayout(it)
            // The inner word config gets zero margins, while the spacing between items comes from
            // spec.margins.
            config.margins = listOf<Int>(0, dpIntToPx(0), 0, dpIntToPx(0))
            spec.wordLabelConfig = config
            val wordLayout = StyleWordLayout(context).setType(1).applyState(64)
            wordLayout.bindModel(spec)
            binding.tagLayout.addView(wordLayout)
        }
    }

    private fun addWordTag(target: View) {
        if (target is CardView) {
            if (target.tag != null) {
                if (target.tag is WordLabelVM) {
                    val tag = target.tag as WordLabelVM
                    val value = cvm.keysStyleWords.value
                    if (value != null) {
                        // 0x22 marks the key as taken, and isNoTagSelected treats any value other
                        // than 1 as taken.
                        value[tag] = 0x22
                        cvm.keysStyleWords.value = value
                    }
                    //在选词区创建对应的词项。
                    val item = tag.word ?: cvm.key2WordLabelMap[tag]
                    // If both tag.word and the map lookup are null, no tag view is added, but the
                    // key stays taken and the completion check below still runs.
                    if (item != null) {
                        val spec: WordLabelVM = WordLayouts.convert2WordLayoutViewModel(item)
                        val margins = listOf<Int>(dpIntToPx(3), dpIntToPx(6), dpIntToPx(3), dpIntToPx(3))
                        spec.margins = margins
                        val wordLayout = StyleWordLayout(context)
                        wordLayout.bindModel(spec.copy())
                        wordLayout.setType(1)
                            .applyState(1)
                        // This tag links the new view to its key's WordLabelVM, which checkAnswer,
                        // clearAllWords and removeWordTag all read.
                        wordLayout.binding.bgContainer.tag = tag
                        wordLayout.setOnClickListener {
                            // Tapping the tag removes it through the key card it came from, which
                            // is the same path as tapping that key.
                            onTagTapped(target, it)
                        }
                        //取出更新后的view判断是否是满了，再新增。
                        val tagView = binding.keyLayout.findViewWithTag<View>(tag)
                        val fullThisLien = binding.tagLayout.isLineFull(tagView)
                        if (fullThisLien) {
                            cb?.invoke(binding.tagLayout.defaultItemHeight,false)
                            addedLines++
                        }
                        binding.tagLayout.addView(wordLayout)
                        refreshClearAllState()
                    }
                    // The answer is checked only once every key has been used.
                    if (isNoTagSelected()) {
                        if (checkAnswer()) {
                            locked = true
                            // This cast expects every child of tagLayout to be a StyleWordLayout.
                            binding.tagLayout.children.forEach {
                                (it as StyleWordLayout).applyState(128)
                            }
                            // The delay runs on GlobalScope, so it is not cancelled when the view
                            // is detached.
                            GlobalScope.launch(Dispatchers.IO) {
                                delay(500)
                                withContext(Dispatchers.Main) {
                                    // The substitute index is published before answer turns 0, so
                                    // observers of answer can already read it.
                                    cvm.answerUsingSubSentenceIndex.value = answerUsingSubSentenceIndex
                                    cvm.answer.value = 0
                                }
                            }
                        } else {
                            //填错：将所有已选词项标为错误状态，等待用户移除
                            pendingWrong = true
                            binding.tagLayout.children.forEach {
                                if (it is StyleWordLayout) {
                                    it.applyState(257)
                                }
                            }
                            cb?.invoke(0,true)
                            // On the first attempt answer 2 leaves the tags editable; from the
                            // second attempt on, the view locks.
                            if (attemptCount < 2) {
                                cvm.answer.value = 2
                            } else {
                                //第2次及以上：锁定，延时后展示正确句子并显示发送按钮
                                locked = true
                                GlobalScope.launch(Dispatchers.IO) {
                                    delay(800)
                                    withContext(Dispatchers.Main) {
                                        cvm.buttonState.value = ButtonState(textResId = R.string.btn_send)
                                        cvm.answer.value = 1
                                        // Animates the container's bounds while the correct
                                        // sentence replaces the user's tags and the key area is
                                        // hidden.
                                        TransitionManager.beginDelayedTransition(binding.container, ChangeBounds())

                                        buildWordTags()
                                        show(binding.sendBtn)
                                        setGone(binding.keyLayout)
                                        setGone(binding.clearAll)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * current is unused; locked is checked again here because the tag's click listener stays
     * attached after locking.
     */
    private fun onTagTapped(target: View, current: View) {
        if (!locked) removeWordTag(target)
    }

    private fun removeWordTag(target: View) {
        if (target is CardView) {
            if (target.tag != null) {
                if (target.tag is WordLabelVM) {
                    val tag = target.tag as WordLabelVM
                    val value = cvm.keysStyleWords.value
                    if (value != null) {
                        value[tag] = 0x01
                        cvm.keysStyleWords.value = value
                    }
                    //删除选词区中对应的词项。
                    var index = -1
                    // position counts every child, StyleWordLayout or not, so index lines up with
                    // getChildAt below.
                    var position = 0
                    for (a in binding.tagLayout.children) {
                        if (a is StyleWordLayout) {
                            //如果当前展示的是错误词，移除后需要切换回正常，等待下一次判断。
                            if (pendingWrong){
                                a.applyState(0x01)
                            }
                            if (tag == a.binding.bgContainer.tag) {
                                index = position
                            }
                        }
                        position++
                    }
                    if (index >= 0) {
                        // canReduceLineCount is asked before the view is removed; a true result
                        // reports one line's height back as negative and decrements addedLines.
                        if (binding.tagLayout.canReduceLineCount(tag)) {
                            cb?.invoke( binding.tagLayout.defaultItemHeight *-1 ,false)
                            addedLines--
                        }
                        binding.tagLayout.removeView(binding.tagLayout.getChildAt(index))
                    }

                    refreshClearAllState()
                    //用户主动移除：取消待处理的错误状态
                    pendingWrong = false
                    // Any removal sets answer to 3, even when no wrong answer was pending.
                    cvm.answer.value = 3
                }
            }
        }
    }
}
