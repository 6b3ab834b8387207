/*
 * Builds a fill-in-the-blank answer widget. bind stores the sentence groups, the blank positions
 * and two ordered label-to-style maps, then renders one StyleWordsLayout per key into keyFlow and
 * one per slot into tagLayout. Tapping a key drops its labels into the first empty blank and
 * restyles both views. Tapping a filled slot plays its words, empties it and restores the key it
 * came from. Slot contents live in answeredTagArray, indexed like splitedWords, while the maps
 * hold each view's style code, so map order must match child order. getScope grades the filled
 * blanks afterwards and repaints the wrong ones.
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

import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer
import com.dorsara.cn.widget.PowerFlowLayout
import app.ui.widget.StyleWordsLayout

import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.course.model.Section
import app.course.model.WordItem
import app.wordlabel.WordLabelVM
import app.databinding.LayoutCoreLabelInputBinding
import app.util.CourseManager
import app.errorreport.FuriganaRenderer
import app.datasync.UserSettings
import app.ui.util.logMessage
import app.ui.util.setGone
import app.ui.util.show
import app.theme.RemoteFile
import app.ui.listener.ViewCallbacks

/**
 * Needs a Context that is a LifecycleOwner, because both the constructor and bind cast it to one.
 */
class CoreMutilpleJointWordsInputView<T : WordItem> : LinearLayout {

    /**
     * Outer scroller moved by one item row when tagLayout changes its line count; until
     * setScrollView is called it is null and no scrolling happens.
     */
    private var scrollView: NestedScrollView? = null

    fun setScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }

    /** 已填入答案槽的 [WordLabelVM]，索引与 [splitedWords] 一致 */
    private lateinit var answeredTagArray: Array<List<WordLabelVM>?>
    /** 答案区填入或清空后回调，参数表示是否所有空都已填入 */
    interface TagItemsFilledCallback {
        fun onFilledChanged(isFilled: Boolean)
    }

    private var tagItemsFilledCallback: TagItemsFilledCallback? = null

    /**
     * Inflated and attached to this view in the constructor; it carries the keyCallback and
     * tagCallback that rendered views call on tap.
     */
    val binding: LayoutCoreLabelInputBinding

    /**
     * Sentence split into groups of words; per-slot arrays are sized by the group count, and
     * getScope compares each blank's group with the answered words.
     */
    private lateinit var splitedWords: List<List<T>>

    private val audioPlayer: LifeCycleObserverableAudioPlayer

    /**
     * Resource source for audio; when null, clearAnswer plays nothing and renderKeys leaves the
     * views' repo unset.
     */
    var repo: ResourceConfig? = null

    fun setTagItemsFilledCallback(cb: TagItemsFilledCallback) {
        tagItemsFilledCallback = cb
    }

    /** 根据已填入的标签计算是否全部填入 */
    private fun isAllAnswered(): Boolean {
        // An empty blankIndices counts as all answered, since any finds no empty slot.
        return !((0..<blankIndices.size).any { answeredTagArray[blankIndices[it]] == null })
    }
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_core_label_input,
            this,
            true
        )
        audioPlayer = LifeCycleObserverableAudioPlayer(context, false)
        // Ties playback to the host's lifecycle; the cast fails if the context is not a
        // LifecycleOwner.
        audioPlayer.owner = context as LifecycleOwner
        binding.keyCallback = object : ViewCallbacks.ClickCallback {
            override fun onClick(v: View) {
                if (lockClick) return
                // Index of the key view in keyFlow, stored as self_index by renderKeys.
                val position = v.getTag(R.id.self_index) as Int
                this@CoreMutilpleJointWordsInputView.fillBlank(v, position)
            }
        }

        binding.tagCallback = object : ViewCallbacks.ClickCallback {
            override fun onClick(v: View) {
                if (lockClick) return
                val position = v.getTag(R.id.self_index) as Int
                // input_from_index is the keyFlow index the slot's words came from, set by
                // fillBlank, or -1 as set by renderTags.
                val fromPosition = v.getTag(R.id.input_from_index) as Int
                this@CoreMutilpleJointWordsInputView.clearAnswer(v, position, fromPosition)
            }
        }

        binding.tagLayout.lineChangeCallback = object : PowerFlowLayout.LineChangeCallback {
            override var currentLineCount: Int = 0
            override fun onLinesChanged(newLineCount: Int) {
                val height = binding.tagLayout.defaultItemHeight
                // Scrolls one defaultItemHeight per call however many lines changed: growth
                // scrolls down, any call where the count did not grow scrolls up; e.g. going from
                // 2 to 3 lines scrolls down one row.
                if(newLineCount - currentLineCount > 0){
                    // 找到外部的 NestedScrollView 并滚动
                    val scrollView = this@CoreMutilpleJointWordsInputView.scrollView
                    // 参数 1 表示向下滚动一行的高度
                    scrollView?.scrollBy(0, 1 * height)
                }else {
                    // 找到外部的 NestedScrollView 并滚动
                    val scrollView = this@CoreMutilpleJointWordsInputView.scrollView
                    // 参数 -1 表示向上滚动一行的高度
                    scrollView?.scrollBy(0, -1 * height)
                }
                // Stored so the next call compares against the last reported count.
                currentLineCount = newLineCount
            }
        }
    }

    /**
     * Key label lists to style codes; renderKeys builds children in this order, so entry index
     * equals child index in keyFlow, which restoreKey relies on.
     */
    var keysStyleWords = linkedMapOf<List<WordLabelVM>, Int>()
    /**
     * Slot label lists to style codes, one entry per group, so entry index matches both the
     * tagLayout child and the splitedWords index.
     */
    var tagsStyleWords = linkedMapOf<List<WordLabelVM>, Int>()
    /**
     * Maps a key's label list to the words it stands for; getScope grades answers through it.
     */
    var key2WordLabelMap = hashMapOf<List<WordLabelVM>, List<T>>()
    var allowShowBubble = true

    /**
     * While true, taps on keys and slots are ignored; bind resets it to false.
     */
    var lockClick = false

    /** 待回填的空格索引（[splitedWords] 中的下标），仅这些位置可填入标签 */
    var blankIndices: List<Int> = mutableListOf()

    private lateinit var sentence: Section<T>

    /**
     * Returns the splitedWords index that was filled, or null when every blank is taken; e.g.
     * blankIndices [1,3] with slot 1 filled stores into 3 and returns 3.
     */
    private fun fillFirstEmptySlot(firstItem: List<WordLabelVM>): Int? {
        // 在空格槽位中按顺序找「第一个尚未填词」的槽，只填这一格
        val firstEmptySlot = (0..<blankIndices.size).firstOrNull {
            answeredTagArray[blankIndices[it]] == null
        } ?: return null
        answeredTagArray[blankIndices[firstEmptySlot]] = firstItem
        return blankIndices[firstEmptySlot]
    }

    /** 通知外部答案区是否已全部填入 */
    private fun notifyTagItemsFilled(isFilled: Boolean) {
        tagItemsFilledCallback?.onFilledChanged(isFilled)
    }

    /**
     * Does nothing when all blanks are filled; otherwise marks the key as used (34), repaints it,
     * and shows its labels in the slot child at the filled index with style 9, recording the key
     * index for a later clear.
     */
    private fun fillBlank(key: View , indexInKeysList :Int  ) {
        if(key !is CardView || key.tag ==null || key.tag !is List<*>) return
        val firstItem =  key.tag  as List<WordLabelVM>
        val insertIdx = fillFirstEmptySlot(firstItem)
        if ( insertIdx != null ) {
            val slotPosition: Int = insertIdx
            val targetChild = binding.tagLayout.getChildAt(slotPosition)
            // Set before restoreKey so the repaint reads the new code.
            keysStyleWords[firstItem] = 34
            restoreKey(indexInKeysList)
            if(targetChild is StyleWordsLayout){
                val targetItem = targetChild.binding.bgContainer.tag as List<WordLabelVM>
                tagsStyleWords[targetItem] = 9
                // Lets clearAnswer know which key view to restore.
                targetChild.binding.bgContainer.setTag(R.id.input_from_index , indexInKeysList)
                targetChild.setWordItems(firstItem)
                targetChild.applyStyle(9)
            }
            notifyTagItemsFilled(this.isAllAnswered())
        }
    }

    /**
     * Reapplies the style stored for the view's label list and resets its text; a view whose tag
     * is not a key of the map is left as it is.
     */
    private fun restoreKey(keyIndex : Int) {
        val keysMap  = keysStyleWords
        val targetChild = binding.keyFlow.getChildAt(keyIndex)
        if(targetChild is StyleWordsLayout){
            val targetItem = targetChild.binding.bgContainer.tag
            if(targetItem is List<*> && keysMap.containsKey(targetItem)){
                val backStatus = keysMap[targetItem]
                if(backStatus != null){
                    targetChild.applyStyle(backStatus)
                }
                targetChild.setWordItems(targetItem as List<WordLabelVM>)
            }
        }
    }

    /**
     * Ignores slots holding no answer. Otherwise plays the first resource of each answered word,
     * frees the slot, sets the source key back to style 1 and the slot back to its own labels in
     * style 24, then reports the fill state.
     */
    private fun clearAnswer(key: View, selfIndex: Int, fromIndex: Int){
        if(key !is CardView || key.tag ==null || key.tag !is List<*>) return
        val currentBlank = answeredTagArray.getOrNull(selfIndex) ?: return
        // 取出该空对应的词并发音，然后清空该空
        val repo = repo
        if(repo != null){
            val soundRes = ArrayList<RemoteFile>()
            for (word in currentBlank) {
                val rs = word.word?.provideResources(repo)
                val firstOrNull =  rs?.firstOrNull()
                if (firstOrNull != null) {
                    soundRes.add(firstOrNull)
                }
            }
            // Playback failures are only logged, so the slot is still cleared.
            try {
                audioPlayer.playAll(context,soundRes, UserSettings.instance.audioSpeed , null)
            } catch (e: Exception) {
                ("runInTryCatch  " + e.message).logMessage()
                e.printStackTrace()
            }
        }
        answeredTagArray[selfIndex] = null
        // Keyed by the answered list, which is the key's own label list, so restoreKey finds its
        // new code.
        keysStyleWords[currentBlank ] = 1
        restoreKey(fromIndex)
        val charItem = key.tag as List<WordLabelVM>
        tagsStyleWords[charItem] = 24
        val targetChild = binding.tagLayout.getChildAt(selfIndex)
        // Assumes the child is a StyleWordsLayout, which is all renderTags adds.
        val tagLy = (targetChild as StyleWordsLayout)
        tagLy.setWordItems(charItem)
        tagLy.applyStyle(24)
        notifyTagItemsFilled(this.isAllAnswered())
    }

    private fun renderKeys() {
        // Rebuilds from scratch, so every view takes its style from the map's current code.
        binding.keyFlow.removeAllViews()
        for ((index, item) in keysStyleWords.entries.withIndex()) {
            val word = item.value
            val ly = StyleWordsLayout(context).applyStyle(word)
            ly.setWordItems(item.key)
            ly.tag = item.key
            repo?.let {
                ly.repo = it
            }
            ly.binding.bgContainer.tag = item.key
            // self_index is the entry position, read back by keyCallback as the key index.
            ly.binding.bgContainer.setTag(R.id.self_index, index)
            ly.binding.bgContainer.setTag(R.id.input_from_index, -1)
            // 状态为 64 的项不响应点击
            if(word != 64 ){
                ly.setOnClickListener {
                    binding.keyCallback?.onClick(it)
                    // Audio plays after the fill attempt, even when no blank was free.
                    ly.playAudio(callback = null)
                }
            }
            binding.keyFlow.addView(ly)
        }
    }

    private fun renderTags() {
        val currentTagsList = tagsStyleWords
        binding.tagLayout.removeAllViews()
        for ((index, item) in currentTagsList.entries.withIndex()) {
            val word = item.value
            val ly = StyleWordsLayout(context).applyStyle(word)
            // The bubble flag is true only for style 64 entries and only while allowShowBubble is
            // set.
            ly.setWordItems(item.key , word  == 64 && allowShowBubble)
            ly.repo = repo
            ly.tag = item.key
            ly.binding.bgContainer.tag = item.key
            ly.binding.bgContainer.setTag(R.id.self_index, index)
            ly.binding.bgContainer.setTag(R.id.input_from_index, -1)
            // 状态为 64 的项不响应点击
            if(word != 64){
                ly.setOnClickListener {
                    binding.tagCallback?.onClick(it)
                }
            }
            binding.tagLayout.addView(ly)
        }
    }

    // 获取当前每一项文字的对错
    fun getScope() : Triple<Int,Array<Boolean?>,String>{
        // Expects every blank to be filled with a list that is a key of key2WordLabelMap,
        // otherwise the !! throws. Returns STATUS_WRONG if any blank mismatches, else
        // STATUS_STANDARD, plus a per-word correctness array and the sentence text with the user's
        // answers in place.
        var scopeStatus = AnswerState.STATUS_STANDARD
        val scopeArray: Array<Boolean?> = arrayOfNulls<Boolean>(this.splitedWords.size)
        val correctStr = this.splitedWords.toMutableList()
        val currentTagsList = tagsStyleWords
        val rightAnswerArray : Array<List<T>?> = Array( this.splitedWords.size){ null }
        blankIndices.forEach{ bi ->
                val str : List<T> = this.splitedWords[bi]
                val chItem =  answeredTagArray[bi]
                val answer = this.key2WordLabelMap[chItem]!!
                correctStr[bi] = answer
                val isRight = FuriganaRenderer.matchesWordLists(str , answer )
                if(isRight){
                    scopeArray[bi] = true
                }else{
                    scopeStatus = AnswerState.STATUS_WRONG
                    scopeArray[bi] = false
                }
                rightAnswerArray[bi] = this.key2WordLabelMap[answeredTagArray[bi]]
        }
        //标记答案错误的tag
        currentTagsList.entries.forEachIndexed { index, mutableEntry ->
            val word = mutableEntry.key
            // Entry index is taken as the group index, so a blank not graded true gets style 265;
            // values are replaced in place, which leaves the map's order intact.
            if(blankIndices.contains(index)){
                if(scopeArray[index] != true){
                    currentTagsList[word] =  265
                }
            }
        }

        // Repaints slot views from the updated codes but keeps their current text, so the chosen
        // answers stay visible.
        restoreTags(false)

        // Blank groups take the words mapped from the user's answer; other groups keep the
        // original words.
        val answerWords = splitedWords.mapIndexed { index, item ->
            if (blankIndices.contains(index)) rightAnswerArray[index] else item
        }
        // Blank groups pad each word with spaces, other groups join directly; if textOf gives
        // "a","b" for group 0 and "c" for blank group 1, the result is "ab c ".
        val standard = answerWords.mapIndexed { index, items ->
            if (items != null) {
                val correctStringBuilder = StringBuilder()
                if (blankIndices.contains(index)) {
                    for (item in items) {
                        correctStringBuilder.append(" ${FuriganaRenderer.textOf(item)} ")
                    }
                } else {
                    for (item in items) {
                        correctStringBuilder.append(FuriganaRenderer.textOf(item))
                    }
                }
                correctStringBuilder.toString()
            } else {
                ""
            }
        }.joinToString("")

        // 把每个分组的对错展开到组内每个词
        val wordScopeArray = arrayOfNulls<Boolean>(splitedWords.sumOf { it.size })
        // offset is the first word index of the current group; groups sized [2,1,3] with only
        // group 1 wrong give [null,null,false,null,null,null], since non-blank groups stay null.
        var offset = 0
        splitedWords.forEachIndexed { index, items ->
            val isRight = scopeArray[index]
            if (isRight != null) {
                for (pos in offset until offset + items.size) {
                    wordScopeArray[pos] = isRight
                }
            }
            offset += items.size
        }
        return Triple(scopeStatus , wordScopeArray , standard)
    }

    /**
     * Reapplies each slot's stored style; with false the displayed text is left unchanged.
     */
    private fun restoreTags(shouldSetText : Boolean) {
        val keysMap  = tagsStyleWords
        binding.tagLayout.children.forEach { view ->
            val targetChild = view
            if(targetChild is StyleWordsLayout){
                val targetItem = targetChild.binding.bgContainer.tag
                if(targetItem is List<*> && keysMap.containsKey(targetItem)) {
                    val backStatus = keysMap[targetItem]
                    if(backStatus != null){
                        targetChild.applyStyle(backStatus)
                    }
                    if(shouldSetText){
                        targetChild.setWordItems(targetItem as List<WordLabelVM>)
                    }
                }
            }
        }
    }

    /**
     * Must run before any tap or getScope, since it sets the lateinit fields and empties every
     * slot. The maps are stored by reference, so later style changes are written into the caller's
     * maps.
     */
    fun bind(errorStateFrom : Boolean , sneten: Section<T>,
             splitedWords: List<List<T>>,
             blankIndices: List<Int> ,
             keyItems: LinkedHashMap<List<WordLabelVM>, Int>,
             answerItems: LinkedHashMap<List<WordLabelVM>, Int>,
             key2WordLabelMap :  HashMap<List<WordLabelVM>, List<T>>
             ) {
        lockClick = false
        this.splitedWords = splitedWords
        this.answeredTagArray = Array(splitedWords.size) { null }
        this.blankIndices = blankIndices
        this.sentence = sneten
        this.keysStyleWords = keyItems
        this.tagsStyleWords = answerItems
        this.key2WordLabelMap = key2WordLabelMap

        val activity = context as LifecycleOwner
        binding.lifecycleOwner = activity

        // errorStateFrom hides the translation; otherwise it is rendered in the course language
        // with the section's tags, using empty values when they are absent.
        if (errorStateFrom) {
            binding.trans.setGone()
        } else {
            binding.trans.show()
            binding.trans.text = FuriganaRenderer.renderSentence(
                context,
                CourseManager.getCourseLanguage(),
                sneten.trans ?: "",
                sneten.tags ?: listOf(),
            )
        }
        // Keys first, then slots; both read the maps just stored.
        renderKeys()
        renderTags()
    }

}
