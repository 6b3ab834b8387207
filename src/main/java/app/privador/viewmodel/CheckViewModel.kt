/*
 * Runs a kana-ordering exercise. The question's keys are shuffled into one flow layout, and
 * tapping a key copies it into the leftmost empty placeholder of a second layout, which has one
 * placeholder per character of the word. answerSlots records which key spec fills each slot.
 * keysStyleWords and tagsStyleWords hold per-label state numbers, which refreshKeyView and
 * refreshTagViews push onto the views. question must be set first, and populateKeys and
 * populateTags must run before placeTag or removeTag.
 */
package app.privador.viewmodel

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.course.model.TextStyleConfig
import app.talraria.lesson.fragment.BaseLessonFragment
import app.kana.lesson.Kana
import app.kana.lesson.KeysModel
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.theme.TextStyle.NormalStyle
import app.ui.util.dpIntToPx
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.StyleWordLayout
import app.util.TextPatterns
import app.util.WordLayouts.createTextConfig
import app.util.WordLayouts.simpleTextConvert2WordLayoutViewModel
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout

class CheckViewModel : ViewModel() {
    /**
     * Must be assigned before options, answerSlots or any populate, check or answer method is
     * used; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var question: KeysModel

    /**
     * Shuffled once on first read, so every later populateKeys lays the keys out in the same
     * order.
     */
    val options: List<Kana> by lazy {
        question.keys.shuffledCopy()
    }

    /**
     * Only buildAnswerPanel reads this, to look up audio; when it is null the panel has no audio.
     */
    var repo: ResourceConfig? = null

    // 访问答案位置后返回题目是否已设置
    val isQuestionInitialized: Boolean
        get() {
            if (!::question.isInitialized) return false
            // Reading answerSlots forces its lazy array to be created now, sized from the question
            // word.
            answerSlots
            return ::question.isInitialized
        }

    /**
     * Holds a single ButtonState object; enableButton, disableButton and checkAnswer change its
     * fields in place and assign it back so observers are notified.
     */
    var buttonState = MutableLiveData(
        ButtonState(
            state = ButtonState.STATE_DISABLE,
            op = PressEffect(),
            textResId = R.string.btn_check
        )
    )

    var input = MutableLiveData<String>()

    // 所有选项的样式
    var keysStyleWords: LinkedHashMap<WordLabelSpec, Int> = LinkedHashMap()

    // 已选标签的样式
    var tagsStyleWords: LinkedHashMap<WordLabelSpec, Int> = LinkedHashMap()

    // 单词的key -> 文字
    var key2textMap = hashMapOf<WordLabelSpec, String>()

    // 是否显示假名（否则显示罗马音）
    var usingHiragana = true

    // 用户选择的单词存放的位置
    private val answerSlots: Array<WordLabelSpec?> by lazy {
        // One slot per character of the word text, so a three-character word gives three slots;
        // each slot holds the key spec placed there, or null.
        arrayOfNulls<WordLabelSpec?>(question.word.text.length)
    }

    // 将一个标签放入到一个未被占用的位置
    private fun fillSlot(spec: WordLabelSpec): Int? {
        // Scans left to right and takes the first empty slot, so with slots [A, null, B] a new
        // spec lands at index 1; it returns null when every slot is taken, and placeTag then does
        // nothing.
        for (i in answerSlots.indices) {
            if (answerSlots[i] == null) {
                answerSlots[i] = spec
                return i
            }
        }
        return null
    }

    // 检查当前是否已经填满单词位置
    private fun updateButtonState() {
        var containsNull = false

        for (i in answerSlots.indices)
            if (answerSlots[i] == null) {
                containsNull = true
            }

        // The button is enabled only when no slot is null; for a word with no characters the array
        // is empty, so the button is enabled.
        if (containsNull)
            disableButton()
        else enableButton()
    }

    // 更新在key的列表上的样式
    private fun refreshKeyView(position: Int, keyLayout: PowerFlowLayout) {
        // position must be the key's child index in keyLayout, the index populateKeys stored under
        // R.id.tag_first; the view is restyled only when its bgContainer tag is a spec present in
        // keysStyleWords.
        keysStyleWords?.also { dataList ->
            val target = keyLayout.getChildAt(position)

            if (target is StyleWordLayout) {
                val tag = target.binding.bgContainer.tag
                if (tag is WordLabelSpec && dataList.containsKey(tag)) {
                    dataList[tag]?.also {
                        target.applyState(it)
                    }
                    target.bindModel(tag)
                }
            }
        }
    }

    // 更新选择框中的样式
    private fun refreshTagViews(tagLayout: PowerFlowLayout) {
        // Unlike refreshKeyView, this restyles every tag child, so one call picks up both a
        // changed state and a relabelled spec.
        tagsStyleWords?.also { dataList ->
            tagLayout.children.forEach { target ->
                if (target is StyleWordLayout) {
                    val tag = target.binding.bgContainer.tag
                    if (tag is WordLabelSpec && dataList.containsKey(tag)) {
                        dataList[tag]?.also {
                            target.applyState(it)
                        }
                        target.bindModel(tag)
                    }
                }
            }
        }
    }


    fun enableButton() {
        buttonState.value = buttonState.value?.apply {
            state = ButtonState.STATE_ENABLE
        }
    }

    fun disableButton() {
        buttonState.value = buttonState.value?.apply {
            state = ButtonState.STATE_DISABLE
        }
    }

    fun checkAnswer(answerId: Any? = null): AnswerState {
        val answer = getAnswer()
        // 重新设置按钮
        buttonState.value = buttonState.value?.apply {
            state = ButtonState.STATE_DISABLE
            op = HoverEffect()
        }
        return if (answer == null) {
            AnswerState(isRight = false, status = AnswerState.STATUS_WRONG)
        } else {
            // In kana mode the joined slot texts must equal the word text exactly; in romaji mode
            // they are compared with TextPatterns.removeWhitespace applied to the word's romaji,
            // since keys add their romaji with no separators, e.g. "ka" then "na" gives "kana".
            if (usingHiragana) {
                if (answer == question.word.text) {
                    AnswerState()
                } else {
                    AnswerState(isRight = false, status = AnswerState.STATUS_WRONG, userAnswer = answer)
                }
            } else {
                if (answer == TextPatterns.removeWhitespace(question.word.romaji)) {
                    AnswerState()
                } else {
                    AnswerState(isRight = false, status = AnswerState.STATUS_WRONG, userAnswer = answer)
                }
            }
        }
    }

    fun buildAnswerPanel(context: Context, answerState: AnswerState): CheckPanelContent {
        val wordLayout = SentenceView(context)
        // In romaji mode a null romaji throws here.
        val resText = if (usingHiragana) {
            question.word.text
        } else {
            question.word.romaji!!
        }
        val style = TextStyleConfig(
            textSize = 24f,
            textColor = if (answerState.isRight) R.attr.colorCheckPanelTextDark else R.attr.colorCheckPanelErrorTextDark,
            font = NormalStyle(),
            defaultOp = PressEffect()
        )
        wordLayout.addTextLine(true, text = resText, textStyleConfig = style, margins = intArrayOf(0, 0, 0, 0))

        // The panel's audio is the first item repo builds from the word's romaji, or null when
        // repo is null or returns nothing.
        val audios = repo?.createKanaItems(question.word.romaji)
        val audio = if (!audios.isNullOrEmpty()) {
            audios.first()
        } else {
            null
        }
        return CheckPanelContent(view = wordLayout, answerState = answerState, audio = audio)
    }

    fun populateKeys(context: Context, keyLayout: PowerFlowLayout, keyCallback: BaseLessonFragment.ViewClickListener) {
        // Each option becomes a new spec that starts in state 1 and is mapped in key2textMap to
        // its display text, which getAnswer later reads.
        val styleWords = LinkedHashMap<WordLabelSpec, Int>()
        options.forEach {
            val text = if (usingHiragana) {
                it.text
            } else {
                it.romaji
            }
            val model = simpleTextConvert2WordLayoutViewModel(text)
            model.margins = listOf(dpIntToPx(3), dpIntToPx(5), dpIntToPx(3), dpIntToPx(3))
            key2textMap[model] = text
            styleWords[model] = 1
        }
        keysStyleWords = styleWords
        keysStyleWords?.also { dataList ->
            keyLayout.removeAllViews()
            // Views are rebuilt in map order; the spec goes on both the card and its bgContainer,
            // and the child index goes under R.id.tag_first, so placeTag and refreshKeyView can
            // find the view again.
            dataList.entries.forEachIndexed { index, entry ->
                val cardView = StyleWordLayout(context).setType(1).applyState(entry.value)
                cardView.bindModel(entry.key)
                cardView.tag = entry.key
                cardView.binding.bgContainer.tag = entry.key
                cardView.binding.bgContainer.setTag(R.id.tag_first, index)
                // Views in state 64 get no click listener; every key starts at 1 here, so all keys
                // are clickable.
                if (entry.value != 64) {
                    cardView.setOnClickListener {
                        keyCallback.onViewClick(it)
                    }
                }
                keyLayout.addView(cardView)
            }
        }
    }

    fun getAnswer(): String {
        val stringBuilder = StringBuilder()
        // Joins the texts of filled slots in slot order and skips empty ones; slots [か, null, な]
        // give "かな".
        answerSlots.forEach {
            if (it != null) {
                stringBuilder.append(key2textMap[it])
            }
        }
        return stringBuilder.toString()
    }

    fun populateTags(context: Context, tagLayout: PowerFlowLayout, tagCallback: BaseLessonFragment.ViewClickListener) {
        // Adds one empty placeholder per character, in state 24. Entries are appended to
        // tagsStyleWords, so its order follows slot order. A repeated call starts the tags and
        // slots over, as populateKeys does for the keys.
        tagsStyleWords.clear()
        answerSlots.fill(null)
        // With all slots emptied, this disables the button unless the word has no characters.
        updateButtonState()
        question.word.text.forEach {
            // Placeholders start with empty text; placeTag later copies a key's label config into
            // them.
            simpleTextConvert2WordLayoutViewModel("").apply {
                this.margins = listOf(dpIntToPx(3), 0, dpIntToPx(3), dpIntToPx(3))
            }.also {
                tagsStyleWords[it] = 24
            }
        }
        tagsStyleWords?.also { dataList ->
            tagLayout.removeAllViews()
            dataList.forEach {
                val frameLayout = StyleWordLayout(context).setType(1).applyState(it.value)
                // The second argument is true only for state 64; placeholders use 24, so every tag
                // gets a click listener.
                frameLayout.bindModel(it.key, it.value == 64)
                frameLayout.tag = it.key
                frameLayout.binding.bgContainer.tag = it.key
                if (it.value != 64) {
                    frameLayout.setOnClickListener {
                        tagCallback.onViewClick(it)
                    }
                }
                tagLayout.addView(frameLayout)
            }
        }
    }

    fun placeTag(view: View, touchedPosInTag: Int, tagLayout: PowerFlowLayout, keyLayout: PowerFlowLayout) {
        // view is the tapped key card, whose tag is the spec set by populateKeys.
        if (view is CardView && view.tag != null && view.tag is WordLabelSpec) {
            val wordSlot = fillSlot(view.tag as WordLabelSpec)
            if (wordSlot != null) {
                val dropCell = tagLayout.getChildAt(wordSlot)
                // 将keys内的值设为已使用
                keysStyleWords[view.tag as WordLabelSpec] = 34
                // touchedPosInTag is used as the key's child index in keyLayout, so the caller
                // must pass that index, such as the value stored under R.id.tag_first.
                refreshKeyView(touchedPosInTag, keyLayout)

                // 记录该位置对应的key的位置
                if (dropCell is StyleWordLayout) {
                    dropCell.binding.bgContainer.setTag(R.id.tag_first, touchedPosInTag)
                }

                // 更新单词selector中的样式
                tagsStyleWords?.also { dataList ->
                    var prevSpec: WordLabelSpec? = null
                    // The placeholder is picked by position, which relies on tagsStyleWords
                    // keeping insertion order; that order matches slot order and the tag view
                    // order from populateTags.
                    dataList.entries.forEachIndexed { targetPos, entry ->
                        // 重新绑定数据
                        if (targetPos == wordSlot) {
                            // The placeholder spec stays the same object, so its view is still
                            // found by tag, but it now shows the key's label; its state becomes 9.
                            entry.key.wordLabelConfig = (view.tag as WordLabelSpec).wordLabelConfig
                            prevSpec = entry.key
                        }
                    }
                    prevSpec?.also { curSpec ->
                        dataList[curSpec] = 9
                    }
                    // 刷新
                    refreshTagViews(tagLayout)
                }
                // Filling the last empty slot enables the button.
                updateButtonState()
            }
        }
    }

    fun removeTag(view: View, touchedPosInTag: Int, tagLayout: PowerFlowLayout, keyLayout: PowerFlowLayout) {
        if (view is CardView && view.tag != null && view.tag is WordLabelSpec) {
            // Stays -1 when the tapped spec is not among the placeholders; getOrNull then yields
            // null, and only the button state is refreshed.
            var tagPos = -1
            tagsStyleWords.also { dataList ->
                dataList.entries.forEachIndexed { index, entry ->
                    if (entry.key == (view.tag as WordLabelSpec)) {
                        // The placeholder's label goes back to empty text even before the slot
                        // check below.
                        entry.key.wordLabelConfig = createTextConfig("")
                        tagPos = index
                    }
                }

                // The slot at the placeholder's index holds the key spec placed there, which is
                // how the matching key is found and set back to state 1.
                val answer = answerSlots.getOrNull(tagPos)
                if (answer != null) {
                    answerSlots[tagPos] = null
                    // 重新更新Key的样式
                    keysStyleWords[answer] = 1
                    // For the returned key to be restyled, touchedPosInTag must be that key's
                    // index in keyLayout, not the tag's index.
                    refreshKeyView(touchedPosInTag, keyLayout)
                    // 修改显示
                    dataList[view.tag as WordLabelSpec] = 24
                    refreshTagViews(tagLayout)
                }
                // This runs even when nothing was removed; after a removal a slot is empty, so the
                // button ends disabled.
                updateButtonState()
            }
        }
    }

}
