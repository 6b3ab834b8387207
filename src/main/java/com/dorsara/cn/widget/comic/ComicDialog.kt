/*
 * Shows a comic speech bubble: a FrameLayout inflates a data-bound ConstraintLayout, fills it with
 * a sentence's words, translation text, comic picture and one audio item, and places the bubble
 * and its translation box on a quarter guide, on a three-quarter guide, or between the screen
 * edges. Callers set content with setSentence or setBlankSentence, then call applyPosition to
 * choose the anchor and the bit-flag state that setDialogState uses to switch between sentence,
 * loading and result views. Each of the two boxes reports its measured width through
 * SizeChangedCallback. Those widths, the tri-state leftVisible/rightVisible flags and the guide
 * offsets computed once in init decide whether a box is centred on its guide or pinned to a screen
 * side, and where the bubble arrow points. showTrans and hideTrans toggle the translation box and
 * move the audio button between two anchors.
 */
package com.dorsara.cn.widget.comic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.data.repository.ResourceConfig
import app.course.model.Section
import app.course.model.WordItem
import app.japanese.words.WordDisplay
import app.databinding.LayoutComicDialogBinding
import app.comic.message.ComicMessageObserver
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.show
import app.util.CourseManager
import app.util.FileUtils
import app.util.WordLayouts.createWordComponent
import app.errorreport.ImageLoader
import app.ui.widget.AudioPlayer2.PlayListener as PlayCallback
import com.dorsara.cn.R
import com.dorsara.cn.widget.WordLayout

/**
 * Screen width and both guide offsets are fixed once at construction, so all later layout math
 * uses the width the screen had then.
 */
class ComicDialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private lateinit var binding: LayoutComicDialogBinding
    /**
     * Holds the last state passed to setDialogState, a bitwise OR of the STATE_ flags; it starts
     * as STATE_RESULT.
     */
    private var dialogState = STATE_RESULT
    private val screenWidth: Int
    /**
     * Holds the latest width reported by the dialog box. 0 means no report yet, and applyPosition
     * then falls back to applyDefaultLayout.
     */
    private var contentWidth = 0
    /**
     * Holds the latest width reported by the translation box. While it is still 0, the right check
     * sees only the 20dp margin, which is below either guide distance, so rightVisible becomes
     * false.
     */
    private var transWidth = 0
    /**
     * Guide offsets in px: 50dp is taken off each side, and the remaining width is split at one
     * quarter and at three quarters.
     */
    private val quarterGuideOffset: Int
    private val threeQuarterGuideOffset: Int
    private var lastDialogPosition = 0
    /**
     * Tri-state: true when a box is too wide to centre on its guide and is pinned to a screen
     * side, false when it is centred, and null when unknown. applyPosition resets both to null, so
     * the next check always reports a change.
     */
    private var leftVisible: Boolean? = null
    private var rightVisible: Boolean? = null

    companion object{
        /**
         * Bit flags combined with or and tested with and, so several can be on at once; for
         * example STATE_RESULT or STATE_AUDIO_BUTTON = 0b101.
         */
        const val STATE_RESULT = 0b1
        const val STATE_LOADING = 0b10
        const val STATE_AUDIO_BUTTON = 0b100
        const val STATE_SENTENCE = 0b1000

        /**
         * Horizontal anchor values. The visibility checks handle only the quarter and
         * three-quarter values, and any other value, POSITION_EDGE included, takes their else
         * branch.
         */
        const val POSITION_QUARTER = -1
        const val POSITION_THREE_QUARTER = 1
        const val POSITION_EDGE = 0
    }

    /**
     * Declared above init because property initializers and init blocks run in source order, so
     * this object already exists when init hands it to the layout. On each size report it stores
     * the width and reruns the left check. The arrow and constraints are rebuilt only when that
     * check reports a change, which it always does for the edge position.
     */
    private val topSizeListener = object : SizeChangedCallback {
        override fun onSizeChanged(position: Int, width: Int, dialogPosition: Int) {
            contentWidth = width
            lastDialogPosition = dialogPosition
            val leftShouldChange = updateLeftVisibility(position, contentWidth)
            if (leftShouldChange) {
                updateArrowPosition(position, contentWidth)
                applyBiasConstraints(position, R.id.dialog_layout, leftVisible)
            }
        }
    }

    /**
     * Follows the same flow for the translation box, using transWidth and rightVisible. The arrow
     * belongs only to the dialog box, so it is not touched here.
     */
    private val transSizeListener = object : SizeChangedCallback {
        override fun onSizeChanged(position: Int, width: Int, dialogPosition: Int) {
            transWidth = width
            val rightShouldChange = updateRightVisibility(position, transWidth)
            if (rightShouldChange) {
                applyBiasConstraints(position, R.id.trans_layout, rightVisible)
            }

        }
    }

    init {
        screenWidth = context.getScreenSize().x
        // Example with a 1080px-wide screen at 3px per dp: quarter = 150 + (1080 - 300) * 0.25 =
        // 345 and three-quarter = 150 + 780 * 0.75 = 735. Both guides therefore sit 345px from
        // their nearest screen edge.
        quarterGuideOffset = (50.dpIntToPx + (screenWidth- 100.dpIntToPx) * 0.25).toInt()
        threeQuarterGuideOffset = (50.dpIntToPx + (screenWidth - 100.dpIntToPx) * 0.75).toInt()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_comic_dialog, this, true)
        // The guideline named right gets the quarter offset, and the one named left gets the
        // three-quarter offset.
        binding.rightGuideline.setGuidelineBegin(quarterGuideOffset)
        binding.leftGuideline.setGuidelineBegin(threeQuarterGuideOffset)
        binding.audioButton.defaultTintColor = context.getColorCompat(R.color.colorWhite)
        binding.audioButton.animationTintColor = context.getColorCompat(R.color.colorWhite)
        // The outer audio button area and the inside button both call playResource on the same
        // button.
        binding.audioButtonLayout.setOnClickListener {
            binding.audioButton.playResource()
        }
        binding.insideAudioBtn.setOnClickListener {
            binding.audioButton.playResource()
        }
        // An empty listener still marks the box clickable, so the box consumes taps instead of
        // letting them reach views underneath. showTrans and hideTrans switch that clickability on
        // and off.
        binding.transLayout.setOnClickListener {

        }
        // The size callbacks are installed last, after binding and the guide offsets exist,
        // because the callbacks read both.
        binding.dialogLayout.sizeChangedCb = topSizeListener
        binding.transLayout.sizeChangedCb = transSizeListener
    }

    /**
     * Stops forwarding play events to the caller's listener. The installed play callbacks read
     * this property on every event, so setting it to null takes effect at once.
     */
    fun clearPlayStateListener(){
        binding.audioButton.externalPlayStateListener = null
    }

    /**
     * Calls playResource, the same call both audio taps make, on whatever resource the last
     * setSentence or setBlankSentence installed.
     */
    fun resetAudioButton() {
        binding.audioButton.playResource()
    }

    /**
     * 返回是否需要重新设置对话框的约束
     */
    private fun updateLeftVisibility(position: Int, width: Int): Boolean {
        // Returns true when leftVisible changes. The test asks whether half the content width plus
        // the 20dp margin reaches the guide's distance from its nearest screen edge. If it does, a
        // box centred on the guide would cross that margin. Example with guides 345px from the
        // edge and a 60px margin: width 700 gives 350 + 60 = 410 >= 345, so leftVisible becomes
        // true; width 500 gives 310 < 345, so it becomes false.
        var res = false
        var leftGuidePosition = (width * 0.5f + 20.dpIntToPx).toInt()
        // The two ifs in each branch exclude each other, so at most one flips the flag. When
        // leftVisible is null, one of them always fires.
        when(position){
            POSITION_QUARTER -> {
                if (leftGuidePosition >= quarterGuideOffset && leftVisible != true){//立即显示左侧控件
                    leftVisible = true
                    res = true
                }
                if (leftGuidePosition < quarterGuideOffset && leftVisible != false){//立即隐藏左侧控件
                    leftVisible = false
                    res = true
                }
            }
            POSITION_THREE_QUARTER -> {
                // For the three-quarter guide, the distance to the nearest edge is measured from
                // the right, as screenWidth - threeQuarterGuideOffset.
                if (leftGuidePosition >= screenWidth - threeQuarterGuideOffset && leftVisible != true){
                    leftVisible = true
                    res = true
                }
                if (leftGuidePosition < (screenWidth - threeQuarterGuideOffset) && leftVisible != false){
                    leftVisible = false
                    res = true
                }
            }
            else -> res = true
        }
        return res
    }

    /**
     * 返回是否需要重新设置翻译区的约束
     */
    private fun updateRightVisibility(position: Int,  width: Int): Boolean {
        // Applies the same rule as updateLeftVisibility to the translation box's width and
        // rightVisible. The two boxes are judged separately, so one can be pinned while the other
        // stays centred.
        var res = false
        val rightGuidePosition = (width * 0.5f + 20.dpIntToPx).toInt()
        when(position){
            POSITION_QUARTER -> {
                if (rightGuidePosition >= quarterGuideOffset && rightVisible != true){//立即显示右侧控件
                    rightVisible = true
                    res = true
                }
                if (rightGuidePosition < quarterGuideOffset && rightVisible != false){//立即隐藏右侧控件
                    rightVisible = false
                    res = true
                }
            }
            POSITION_THREE_QUARTER -> {
                if (rightGuidePosition >= screenWidth - threeQuarterGuideOffset && rightVisible != true){
                    rightVisible = true
                    res = true
                }
                if (rightGuidePosition < (screenWidth - threeQuarterGuideOffset) && rightVisible != false){
                    rightVisible = false
                    res = true
                }
            }
            else -> res = true
        }
        return res
    }

    /**
     * 设置弹窗主要的内容
     */
    fun setSentence(sentence: Section<out WordItem>, repo: ResourceConfig = CourseManager.getCourseConfig().repo, pic: String, externalPlayStateListener: PlayCallback? = null) {
        binding.contentTextView.setText(sentence.trans)
        // Both word containers are emptied before refilling, so calling this again replaces the
        // previous sentence instead of appending to it.
        binding.sentenceLayout.removeAllViews()
        binding.rightFlowLayout.removeAllViews()
        // Only the first audio item is used; if there is none, the resource becomes null.
        binding.audioButton.resource = repo.createAudioItems(sentence.audioFilename, ComicMessageObserver.getComicSubRepo()).firstOrNull()
        binding.audioButton.externalPlayStateListener = externalPlayStateListener
        // Mirrors each player event onto both button icons, then forwards it to whatever
        // externalPlayStateListener holds at that moment.
        binding.audioButton.setPlayListener2(object : PlayCallback {
            override fun onReady(ready: Boolean) {
                binding.insideAudioBtn.showDefaultImage()
                binding.audioButton.showDefaultImage()
                binding.audioButton.externalPlayStateListener?.onReady(ready)
            }

            override fun onStart() {
                binding.insideAudioBtn.startAnimation()
                binding.audioButton.startAnimation()
                binding.audioButton.externalPlayStateListener?.onStart()
            }

            override fun onStop() {
                binding.insideAudioBtn.showDefaultImage()
                binding.audioButton.externalPlayStateListener?.onStop()
                binding.audioButton.showDefaultImage()
                // After playback stops, a file at the resource path that exists but fails the
                // non-empty check is deleted.
                binding.audioButton.resource?.takeIf { FileUtils.exists2(it.path) && FileUtils.isNonEmptyFile(it.path).not() }
                    ?.let { FileUtils.deleteFile(it.path) }
            }

            override fun onPause() {
                binding.insideAudioBtn.showDefaultImage()
                binding.audioButton.showDefaultImage()
                binding.audioButton.externalPlayStateListener?.onPause()
            }

            override fun onResume() {
                binding.insideAudioBtn.showDefaultImage()
                binding.audioButton.showDefaultImage()
                binding.audioButton.externalPlayStateListener?.onResume()
            }
        })
        // Each word gets two WordLayout views bound to the same model: the one added to
        // sentenceLayout is bound with true, and the one added to rightFlowLayout with false.
        sentence.words.forEach {
            val word = WordLayout(context)
            word.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 5.dpIntToPx
            }
            val model = createWordComponent(it)
            word.bindModel(model, true)
            val word2 = WordLayout(context)
            word2.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 5.dpIntToPx
            }
            word2.bindModel(model,false)
            binding.sentenceLayout.addView(word)
            binding.rightFlowLayout.addView(word2)
        }
        // The picture is loaded only when the repo yields an image item; otherwise comicPic is
        // left as it was.
        val img = repo.createImageItems(pic, ComicMessageObserver.getComicSubRepo()).firstOrNull()
        if (img != null) {
            ImageLoader.showOrDownload(context, binding.comicPic, img.path, img.url)
        }
    }

    /**
     * Works like setSentence, except that the words whose zero-based positions appear in
     * blankIndex get line drawing turned on in their display configs and are bound in underline
     * mode. Unlike setSentence, it clears and fills only sentenceLayout and leaves rightFlowLayout
     * as it was.
     */
    fun setBlankSentence(sentence: Section<out WordItem>, blankIndex: List<Int>, repo: ResourceConfig = CourseManager.getCourseConfig().repo, pic: String, externalPlayStateListener: PlayCallback? = null) {
        binding.contentTextView.setText(sentence.trans)
        val img = repo.createImageItems(pic, ComicMessageObserver.getComicSubRepo()).firstOrNull()
        if (img != null) {
            ImageLoader.showOrDownload(context, binding.comicPic, img.path, img.url)
        }
        binding.sentenceLayout.removeAllViews()
        binding.audioButton.resource = repo.createAudioItems(sentence.audioFilename, ComicMessageObserver.getComicSubRepo()).firstOrNull()
        binding.audioButton.externalPlayStateListener = externalPlayStateListener
        binding.audioButton.setPlayListener2(object : PlayCallback {
            override fun onReady(ready: Boolean) {
                binding.insideAudioBtn.showDefaultImage()
                binding.audioButton.showDefaultImage()
                binding.audioButton.externalPlayStateListener?.onReady(ready)
            }

            override fun onStart() {
                binding.insideAudioBtn.startAnimation()
                binding.audioButton.startAnimation()
                binding.audioButton.externalPlayStateListener?.onStart()
            }

            override fun onStop() {
                binding.insideAudioBtn.showDefaultImage()
                binding.audioButton.externalPlayStateListener?.onStop()
                binding.audioButton.showDefaultImage()
                binding.audioButton.resource?.takeIf { FileUtils.exists2(it.path) && FileUtils.isNonEmptyFile(it.path).not() }
                    ?.let { FileUtils.deleteFile(it.path) }
            }

            override fun onPause() {
                binding.insideAudioBtn.showDefaultImage()
                binding.audioButton.showDefaultImage()
                binding.audioButton.externalPlayStateListener?.onPause()
            }

            override fun onResume() {
                binding.insideAudioBtn.showDefaultImage()
                binding.audioButton.showDefaultImage()
                binding.audioButton.externalPlayStateListener?.onResume()
            }
        })
        sentence.words.forEachIndexed { index, it ->
            val word = WordLayout(context)
            word.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 5.dpIntToPx
            }
            val model = createWordComponent(it)
            // blankIndex is searched for each word, so duplicate or out-of-range entries have no
            // extra effect.
            if (index in blankIndex) {
                // 空白处的词：为前两个组件的对应显示配置画线
                model.eachComponentVM.forEachIndexed { wordIndex, wordItem: LiveData<WordDisplay> ->
                    if (wordIndex == 0) {
                        // The configs are changed in place on the current LiveData values before
                        // bindModel runs, so the flags are already set when the word is bound. A
                        // null value skips the change.
                        val displayableSetting = wordItem.value?.displayableSetting
                        displayableSetting?.displayConfigs?.get(4)?.needDrawLine = true
                        displayableSetting?.displayConfigs?.get(3)?.needDrawLine = true
                        displayableSetting?.displayConfigs?.get(8)?.needDrawLine = true
                        displayableSetting?.displayConfigs?.get(9)?.needDrawLine = true
                    } else if (wordIndex == 1) {
                        val displayableSetting = wordItem.value?.displayableSetting
                        displayableSetting?.displayConfigs?.get(5)?.needDrawLine = true
                        displayableSetting?.displayConfigs?.get(7)?.needDrawLine = true
                        displayableSetting?.displayConfigs?.get(6)?.needDrawLine = true
                        displayableSetting?.displayConfigs?.get(8)?.needDrawLine = true
                        displayableSetting?.displayConfigs?.get(9)?.needDrawLine = true
                    }
                }
            }
            // Blank words get the opposite flag of normal words, plus underlineMode, which draws their lines instead of their text.
            word.bindModel(model, index !in blankIndex,
                underlineMode = index in blankIndex)
            binding.sentenceLayout.addView(word)
        }
    }

    /**
     * Moves the audio button to the translation box's anchor, then shows the box and re-enables
     * taps on it. hideTrans reverses these steps.
     */
    fun showTrans(){
        setAudioButtonAnchor(true)
        show(binding.transLayout)
        binding.transLayout.isClickable = true
        binding.transLayout.isEnabled = true
    }


    /**
     * 设置语音按钮的位置锚点
     */
    fun setAudioButtonAnchor(toTrans: Boolean){
        // Top and start are cleared before reconnecting, so on those two sides the button is tied
        // only to the chosen anchor. All other constraints in the cloned set are applied back
        // unchanged.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)
        constraintSet.clear(R.id.audio_button_layout,ConstraintSet.TOP)
        constraintSet.clear(R.id.audio_button_layout,ConstraintSet.START)
        if (toTrans){
            constraintSet.connect(R.id.audio_button_layout,ConstraintSet.TOP,R.id.trans_audio_archor,ConstraintSet.TOP)
            constraintSet.connect(R.id.audio_button_layout,ConstraintSet.START,R.id.trans_audio_archor,ConstraintSet.START)
        }else{
            constraintSet.connect(R.id.audio_button_layout,ConstraintSet.TOP,R.id.audio_archor,ConstraintSet.TOP)
            constraintSet.connect(R.id.audio_button_layout,ConstraintSet.START,R.id.audio_archor,ConstraintSet.START)
        }
        constraintSet.applyTo(binding.rootLayout)
    }

    /**
     * 根据状态位切换句子、题目区域和语音按钮的显示
     */
    fun setDialogState(state: Int) {
        // The and tests bind before > because Kotlin ranks infix calls above comparisons.
        // STATE_SENTENCE wins over the other two content flags, and STATE_LOADING wins over
        // STATE_RESULT. If none of the three is set, the sentence and question views keep their
        // current visibility. The audio button area is set separately, from STATE_AUDIO_BUTTON
        // alone.
        this.dialogState = state
        if (state and STATE_SENTENCE > 0) {
            show(binding.sentenceLayout)
            hideQuestionAboutViews()
        } else {
            // The loading branch leaves insideAudioBtn as it was; only the result branch shows it.
            if (state and STATE_LOADING > 0) {
                setGone(binding.sentenceLayout)
                show(binding.questionLayout)
                show(binding.loading)
                binding.loading.playAnimation()
            } else if (state and STATE_RESULT > 0) {
                setGone(binding.sentenceLayout)
                show(binding.questionLayout)
                setGone(binding.loading)
                show(binding.insideAudioBtn)
            }
        }
        if (state and STATE_AUDIO_BUTTON > 0) {
            show(binding.audioButtonLayout)
        } else {
            setGone(binding.audioButtonLayout)
        }
    }

    /**
     * 题目相关滴几个View全都隐藏，然后再由设置方法进行显示
     */
    private fun hideQuestionAboutViews() {
        // Only the sentence branch of setDialogState calls this.
        setGone(binding.questionLayout)
        setGone(binding.loading)
        setGone(binding.insideAudioBtn)
    }

    /**
     * A null argument is treated like false and hides the box.
     */
    fun updateTransVisibility(showTrans: Boolean?) {
        if (showTrans == true) {
            showTrans()
        } else {
            hideTrans()
        }
    }

    /**
     * Reverses showTrans: the audio button returns to its own anchor, and the box stops taking
     * taps.
     */
    fun hideTrans() {
        setAudioButtonAnchor(false)
        setInvisible(binding.transLayout)
        binding.transLayout.isClickable = false
        binding.transLayout.isEnabled = false

    }

    /**
     * Resets both tri-state flags first, so the checks below report a change and the constraints
     * are rebuilt for the new position. Until the dialog box has reported a width, the default
     * layout is used. After that, the arrow is recomputed and the constraints are rebuilt when the
     * check says so. The method ends by hiding the translation box and applying state, so after
     * each call the translation is hidden.
     */
    fun applyPosition(state:Int, position: Int) {
        leftVisible = null
        rightVisible = null
        binding.dialogLayout.position = position
        binding.transLayout.position = position
        if (contentWidth == 0) { //无内容 使用默认布局
            applyDefaultLayout()
        } else {
            val leftShouldChange = updateLeftVisibility(position, contentWidth)
            if (leftShouldChange) {
                updateArrowPosition(position, contentWidth)
                applyBiasConstraints(position, R.id.dialog_layout, leftVisible)
            } else {
                updateArrowPosition(position, contentWidth)
            }
            // transWidth may still be 0 here, which makes rightVisible false.
            val rightShouldChange = updateRightVisibility(position, transWidth)
            if (rightShouldChange) {
                applyBiasConstraints(position, R.id.trans_layout, rightVisible)
            }
        }
        setInvisible(binding.transLayout)
        setDialogState(state)
    }

    /**
     * Reads the position just stored on dialogLayout. For the edge position, both boxes span the
     * screen between 20dp margins with bias 0, so they sit at the left. For the guide positions,
     * both boxes are centred on the matching guide. Any other value applies the cloned constraints
     * back unchanged.
     */
    private fun applyDefaultLayout() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)
        when (binding.dialogLayout.position) {
            POSITION_EDGE -> {
                constraintSet.connect(R.id.dialog_layout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 20.dpIntToPx)
                constraintSet.connect(R.id.dialog_layout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 20.dpIntToPx)
                constraintSet.setHorizontalBias(R.id.dialog_layout, 0f)
                constraintSet.connect(R.id.trans_layout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 20.dpIntToPx)
                constraintSet.connect(R.id.trans_layout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 20.dpIntToPx)
                constraintSet.setHorizontalBias(R.id.trans_layout, 0f)
            }
            POSITION_QUARTER -> {
                constraintSet.connect(R.id.dialog_layout, ConstraintSet.START, R.id.quater_guide, ConstraintSet.START, 20.dpIntToPx)
                constraintSet.connect(R.id.dialog_layout, ConstraintSet.END, R.id.quater_guide, ConstraintSet.END, 20.dpIntToPx)
                constraintSet.setHorizontalBias(R.id.dialog_layout, 0.5f)
                constraintSet.connect(R.id.trans_layout, ConstraintSet.START, R.id.quater_guide, ConstraintSet.START, 20.dpIntToPx)
                constraintSet.connect(R.id.trans_layout, ConstraintSet.END, R.id.quater_guide, ConstraintSet.END, 20.dpIntToPx)
                constraintSet.setHorizontalBias(R.id.trans_layout, 0.5f)
            }
            POSITION_THREE_QUARTER -> {
                constraintSet.connect(R.id.dialog_layout, ConstraintSet.START, R.id.quater_3_guide, ConstraintSet.START, 20.dpIntToPx)
                constraintSet.connect(R.id.dialog_layout, ConstraintSet.END, R.id.quater_3_guide, ConstraintSet.END, 20.dpIntToPx)
                constraintSet.setHorizontalBias(R.id.dialog_layout, 0.5f)
                constraintSet.connect(R.id.trans_layout, ConstraintSet.START, R.id.quater_3_guide, ConstraintSet.START, 20.dpIntToPx)
                constraintSet.connect(R.id.trans_layout, ConstraintSet.END, R.id.quater_3_guide, ConstraintSet.END, 20.dpIntToPx)
                constraintSet.setHorizontalBias(R.id.trans_layout, 0.5f)
            }
        }
        constraintSet.applyTo(binding.rootLayout)
    }

    /**
     * The arrow x is relative to the dialog box. Pinned left at the quarter guide, the box's left
     * edge is 20dp from the screen, so the guide lies at quarterGuideOffset - 20dp inside it.
     * Pinned right at the three-quarter guide, the left edge is at screenWidth - 20dp -
     * contentWidth; with 1080px, a 60px margin and width 700 that is 320, so the arrow goes to 735
     * - 320 = 415. In every other case -1 is passed.
     */
    private fun updateArrowPosition(position: Int, contentWidth: Int){
        when(position){
            POSITION_QUARTER -> {
                if (leftVisible == true){
                    binding.dialogLayout.setArrowXPosition(quarterGuideOffset - 20.dpIntToPx)
                }else{
                    binding.dialogLayout.setArrowXPosition(-1)
                }
            }
            POSITION_THREE_QUARTER -> {
                if (leftVisible == true){
                    binding.dialogLayout.setArrowXPosition(contentWidth - screenWidth + threeQuarterGuideOffset + 20.dpIntToPx)
                }else{
                    binding.dialogLayout.setArrowXPosition(-1)
                }
            }
            else -> binding.dialogLayout.setArrowXPosition(-1)
        }
    }

    /**
     * Rebuilds only the START and END links of one box; isL is that box's visibility flag. The
     * edge position centres the box between 20dp margins. At the quarter guide, true pins the box
     * to the left margin with bias 0; at the three-quarter guide, true pins it to the right margin
     * with bias 1. False or null centres the box on the guide. For any other position, both sides
     * are left cleared.
     */
    private fun applyBiasConstraints(position: Int, viewId: Int, isL: Boolean?){
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)
        constraintSet.clear(viewId,ConstraintSet.START)
        constraintSet.clear(viewId,ConstraintSet.END)
        when(position){
            POSITION_EDGE -> {
                constraintSet.connect(viewId,ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 20.dpIntToPx)
                constraintSet.connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 20.dpIntToPx)
                constraintSet.setHorizontalBias(viewId, 0.5f)

            }
            POSITION_QUARTER -> {
                if (isL == true){// 位于左边
                    constraintSet.connect(viewId,ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 20.dpIntToPx)
                    constraintSet.connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 20.dpIntToPx)
                    constraintSet.setHorizontalBias(viewId, 0f)
                }else{
                    constraintSet.connect(viewId, ConstraintSet.START, R.id.quater_guide, ConstraintSet.START, 20.dpIntToPx)
                    constraintSet.connect(viewId, ConstraintSet.END, R.id.quater_guide, ConstraintSet.END, 20.dpIntToPx)
                    constraintSet.setHorizontalBias(viewId, 0.5f)
                }
            }
            POSITION_THREE_QUARTER -> {
                if (isL == true){// 位于右边
                    constraintSet.connect(viewId,ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 20.dpIntToPx)
                    constraintSet.connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 20.dpIntToPx)
                    constraintSet.setHorizontalBias(viewId, 1f)
                }else{
                    constraintSet.connect(viewId, ConstraintSet.START, R.id.quater_3_guide, ConstraintSet.START, 20.dpIntToPx)
                    constraintSet.connect(viewId, ConstraintSet.END, R.id.quater_3_guide, ConstraintSet.END, 20.dpIntToPx)
                    constraintSet.setHorizontalBias(viewId, 0.5f)
                }
            }
        }
        constraintSet.applyTo(binding.rootLayout)
    }

    /**
     * Implemented by the two listeners above. position is the anchor constant, width is the box
     * width that gets compared with the px guide offsets, and dialogPosition is stored only by the
     * dialog box's listener, in lastDialogPosition.
     */
    interface SizeChangedCallback{
        fun onSizeChanged(position: Int,width: Int, dialogPosition: Int)
    }
}
