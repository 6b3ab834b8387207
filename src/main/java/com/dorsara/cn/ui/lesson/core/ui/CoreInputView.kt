/*
 * Shows a fill-in-the-blank exercise: candidate word keys in one flow layout and the sentence's
 * word tags in another, where tapping a key fills the first empty blank and tapping a filled tag
 * returns its key. The host calls bind first; that sets the sentence the lazy answer array is
 * sized from. Key and tag clicks then update the answered array and the two state maps, re-render
 * the affected views and report whether every blank is filled. Grading happens in buildResult,
 * which expects every blank to hold a key.
 */
package com.dorsara.cn.ui.lesson.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState.StatusConstants.STATUS_POSSIBLE
import app.data.state.AnswerState.StatusConstants.STATUS_STANDARD
import app.data.state.AnswerState.StatusConstants.STATUS_WRONG
import app.databinding.LayoutCoreLabelInputBinding
import app.util.WordLayouts.createWordItem
import app.errorreport.FuriganaRenderer
import app.ui.widget.AudioResourceHost
import app.ui.widget.StyleWordLayout
import app.ui.listener.ViewCallbacks
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout

/**
 * 标签输入题视图。
 */
class CoreInputView<T : WordItem> : LinearLayout {


    /** 是否锁定点击。 */
    var lockClick = false

    /**
     * Only read in renderTags, and only for tags in state 64; changing it after bind has no effect
     * until the tags are rendered again.
     */
    var allowShowBubble = true
        set
    /**
     * Set only by bind; any method that touches it or the answer array before bind throws because
     * it is still uninitialized.
     */
    private lateinit var sentence: Section<T>
    var repo: ResourceConfig? = null
    /**
     * Positions in sentence.words that are blanks; the order of this list decides which blank a
     * key fills first.
     */
    var blankIndices: List<Int> = ArrayList()
    /**
     * Indexed by word position and sized on first access, so it keeps the word count of the first
     * bound sentence; each slot holds the key placed in that blank, or null.
     */
    private val answeredTagArrayLazy = lazy { arrayOfNulls<WordLabelSpec?>(sentence.words.size) }
    private var scrollView: NestedScrollView? = null
    private var tagItemsFilledCallback: TagItemsFilledCallback? = null

    private fun getAnsweredTagArray() = answeredTagArrayLazy.value

    /**
     * Key label to state code, in render order; the map's iteration index is the key view's
     * position in keyFlow.
     */
    var keysStyleWords = LinkedHashMap<WordLabelSpec, Int>()
    /**
     * Tag label to state code; its iteration order is treated as matching both sentence word
     * positions and tagLayout child order.
     */
    var tagsStyleWords = LinkedHashMap<WordLabelSpec, Int>()
    /**
     * Maps each label to the word item used when grading and when building the answer text.
     */
    var key2WordLabelMap = HashMap<WordLabelSpec, T>()

    constructor(context: Context) : this(context, null)

    /**
     * Inflates the layout into this view and wires both click callbacks and the scroll behaviour,
     * so the binding exists before bind is called.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_core_label_input, this, true)

        binding.keyCallback = object : ViewCallbacks.ClickCallback {
            override fun onClick(v: View) {
                if (lockClick) return
                val position = v.getTag(R.id.tag_first) as Int
                handleKeyFill(v, position)
            }
        }
        binding.tagCallback = object : ViewCallbacks.ClickCallback {
            override fun onClick(v: View) {
                if (lockClick) return
                // Only tags that were filled carry this position, because it is set in
                // handleKeyFill and never in renderTags; clicks on empty tags stop here.
                val position = v.getTag(R.id.tag_first) as? Int ?: return
                handleTagReturn(v, position)
            }
        }

        // When the tag layout gains a line it scrolls down by one default item height; in any
        // other case it scrolls up by one. This needs setScrollView to have been called, otherwise
        // nothing scrolls.
        binding.tagLayout.lineChangeCallback = object : PowerFlowLayout.LineChangeCallback {
            override var currentLineCount = 0

            override fun onLinesChanged(lines: Int) {
                val defaultHeight = binding.tagLayout.defaultItemHeight
                if (lines > currentLineCount) {
                    scrollView?.scrollBy(0, defaultHeight * 1)
                } else {
                    scrollView?.scrollBy(0, defaultHeight * -1)
                }
                currentLineCount = lines
            }
        }
    }

    /**
     * True when there are no blanks, because all() on an empty list is true.
     */
    private fun allBlanksFilled() = blankIndices.all { getAnsweredTagArray()[it] != null }

    private fun renderKeys() {
        binding.keyFlow.removeAllViews()
        keysStyleWords.entries.forEachIndexed { index, (word, state) ->
            val view = StyleWordLayout(context).apply {
                setType(1)
                applyState(state)
                bindModel(word)
                tag = word
                if (null != repo) {
                    resource = word.word?.provideResources(repo!!)?.firstOrNull()
                }
                binding.bgContainer.tag = word
                // Stores the key's position so later clicks can find this view again with
                // keyFlow.getChildAt.
                binding.bgContainer.setTag(R.id.tag_first, index)
                // Keys in state 64 get no click listener, so they cannot be tapped.
                if (state != 64) {
                    setOnClickListener {
                        this@CoreInputView.binding.keyCallback?.onClick(it)
                        with(AudioResourceHost) { this@apply.playAudio() }
                    }
                }
            }
            binding.keyFlow.addView(view)
        }
    }

    private fun renderTags() {
        binding.tagLayout.removeAllViews()
        tagsStyleWords.entries.forEach { (word, state) ->
            val view = StyleWordLayout(context).apply {
                setType(1)
                applyState(state)
                bindModel(word, if (state == 64) allowShowBubble else false)
                tag = word
                binding.bgContainer.tag = word
                if (state != 64) {
                    setOnClickListener {
                        this@CoreInputView.binding.tagCallback?.onClick(it)
                        with(AudioResourceHost) { this@apply.playAudio() }
                    }
                }
            }
            binding.tagLayout.addView(view)
        }
    }

    /**
     * Walks the blanks in list order. For example, with blankIndices [2, 5] and slot 2 already
     * filled, it stores the word in slot 5 and returns 5. It returns null when every blank is
     * filled.
     */
    private fun fillFirstEmptyBlank(word: WordLabelSpec): Int? {
        for (i in blankIndices.indices) {
            if (getAnsweredTagArray()[blankIndices[i]] == null) {
                getAnsweredTagArray()[blankIndices[i]] = word
                return blankIndices[i]
            }
        }
        return null
    }

    private fun notifyTagItemsFilled(filled: Boolean) {
        tagItemsFilledCallback?.onFilled(filled)
    }

    val binding: LayoutCoreLabelInputBinding

    /**
     * The returned blank index is used both as a tagLayout child position and as an iteration
     * position in tagsStyleWords, so those orders must match the sentence word order.
     */
    private fun handleKeyFill(view: View, keyIndex: Int) {
        val key = (view as? CardView)?.tag as? WordLabelSpec ?: return
        val tagIndex = fillFirstEmptyBlank(key) ?: return
        val tagView = binding.tagLayout.getChildAt(tagIndex)
        keysStyleWords[key] = 34
        resetKeyStyle(keyIndex)
        if (tagView is StyleWordLayout) {
            // Remembers which key filled this tag so that tapping the tag later can restyle that
            // key.
            tagView.binding.bgContainer.setTag(R.id.tag_first, keyIndex)
        }
        var index = 0
        var targetTag: WordLabelSpec? = null
        tagsStyleWords.keys.forEach {
            if (index == tagIndex) {
                it.wordLabelConfig = key.wordLabelConfig
                targetTag = it
            }
            index++
        }
        targetTag?.let {
            tagsStyleWords[it] = 9
        }
        refreshTagStyles()
        notifyTagItemsFilled(allBlanksFilled())
    }

    /** 按 keysStyleWords 中的状态刷新指定位置的 key 视图。 */
    private fun resetKeyStyle(newKeyIndex: Int) {
        val keyView = binding.keyFlow.getChildAt(newKeyIndex) ?: return
        if (keyView !is StyleWordLayout) return
        val key = keyView.binding.bgContainer.tag as? WordLabelSpec ?: return
        if (!keysStyleWords.containsKey(key)) return
        keysStyleWords[key]?.let { keyView.applyState(it) }
        keyView.bindModel(key)
    }

    /**
     * keyIndex is the key position stored on the tag when it was filled. If the tag is not found,
     * tagIndex stays -1, getOrNull returns null and only the filled state is reported again.
     */
    private fun handleTagReturn(view: View, keyIndex: Int) {
        val tagWord = (view as? CardView)?.tag as? WordLabelSpec ?: return
        var tagIndex = -1
        var index = 0
        tagsStyleWords.keys.forEach {
            if (it == tagWord) {
                tagIndex = index
                // Replaces the tag's label with a spacer built from the first word's
                // blankWordSpacer, which blanks the tag again.
                it.wordLabelConfig = createWordItem(sentence.words.first().blankWordSpacer)
            }
            index++
        }
        val key = getAnsweredTagArray().getOrNull(tagIndex)
        if (key != null) {
            getAnsweredTagArray()[tagIndex] = null
            keysStyleWords[key] = 1
            resetKeyStyle(keyIndex)
            tagsStyleWords[tagWord] = 24
            refreshTagStyles()
        }
        notifyTagItemsFilled(allBlanksFilled())
    }

    /**
     * Reapplies the stored state to every tag view and rebinds it; children that are not
     * StyleWordLayout, or whose label is not in the map, are skipped.
     */
    private fun refreshTagStyles() {
        binding.tagLayout.children.forEach { child ->
            if (child !is StyleWordLayout) return@forEach
            val tag = child.binding.bgContainer.tag as? WordLabelSpec ?: return@forEach
            if (!tagsStyleWords.containsKey(tag)) return@forEach
            tagsStyleWords[tag]?.let { child.applyState(it) }
            child.bindModel(tag)
        }
    }

    fun setScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }

    fun setTagItemsFilledCallback(cb: TagItemsFilledCallback) {
        tagItemsFilledCallback = cb
    }

    /**
     * Returns the overall status, a per-word array (null for non-blank words, true or false for
     * blanks) and the answer text. The !! below throws unless every blank has a key with a map
     * entry, so call this only after allBlanksFilled reports true.
     */
    fun buildResult(): Triple<Int, Array<Boolean?>, String> {
        var finalResult = STATUS_STANDARD
        val blankAnswer = Array<Boolean?>(sentence.words.size) { null }
        val blankTagMap = arrayOfNulls<WordItem>(sentence.words.size)
        val combinedWords = sentence.words.toMutableList()
        for (index in blankIndices) {
            val original = sentence.words[index]
            val word = key2WordLabelMap[getAnsweredTagArray()[index]]!!
            combinedWords[index] = word
            if (FuriganaRenderer.matchesWord(original, word)) {
                blankAnswer[index] = true
            } else {
                finalResult = STATUS_WRONG
                blankAnswer[index] = false
            }
            blankTagMap[index] = key2WordLabelMap[getAnsweredTagArray()[index]]
        }
        // A wrong answer is still accepted as possible when any substitute's type-0 words match
        // the combined words' type-0 words. In that case every blank is marked true.
        if (finalResult == STATUS_WRONG) {
            sentence.substitutes?.forEach { sub ->
                val subItems = sub.words.filter { it.type == 0 }
                val combinedItems = combinedWords.filter { it.type == 0 }
                if (FuriganaRenderer.matchesWordLists(subItems, combinedItems)) {
                    finalResult = STATUS_POSSIBLE
                    for (i in sentence.words.indices) {
                        if (blankAnswer[i] != null) {
                            blankAnswer[i] = true
                        }
                    }

                }
            }
        }

        // Tags at blank positions that are not marked true get state 265, which is then shown by
        // refreshTagStyles.
        var tagCheckIndex = 0
        tagsStyleWords.forEach {
            if (blankIndices.contains(tagCheckIndex) && blankAnswer[tagCheckIndex] != true) {
                tagsStyleWords[it.key] = 265
            }
            tagCheckIndex++
        }
        refreshTagStyles()
        // Blank words are padded with spaces: for words [A, B, C] with blank 1 filled by X, the
        // text is text(A) + " X " + text(C).
        val sentenceText = sentence.words.mapIndexed { index, item ->
            if (blankIndices.contains(index)) blankTagMap[index] else item
        }.mapIndexed { index, item ->
            if (item == null) {
                ""
            } else if (blankIndices.contains(index)) {
                " ${FuriganaRenderer.textOf(item) ?: ""} "
            } else {
                FuriganaRenderer.textOf(item) ?: ""
            }
        }.joinToString("")
        return Triple(finalResult, blankAnswer, sentenceText)
    }

    /**
     * Keeps the passed maps as they are, so later clicks change the caller's maps. The context
     * must be a LifecycleOwner, otherwise the cast below throws.
     */
    fun bind(
        sentence: Section<T>,
        blankIndices: List<Int>,
        keyItems: LinkedHashMap<WordLabelSpec, Int>,
        answerItems: LinkedHashMap<WordLabelSpec, Int>,
        key2WordLabelMap: HashMap<WordLabelSpec, T>
    ) {
        this.sentence = sentence
        this.blankIndices = blankIndices
        this.keysStyleWords = keyItems
        this.tagsStyleWords = answerItems
        this.key2WordLabelMap = key2WordLabelMap
        binding.lifecycleOwner = context as LifecycleOwner
        binding.trans.text = this.sentence.trans
        renderKeys()
        renderTags()
    }

    /**
     * Called after every key fill or tag return, with whether all blanks now hold a key.
     */
    interface TagItemsFilledCallback {
        fun onFilled(filled: Boolean)
    }
}
