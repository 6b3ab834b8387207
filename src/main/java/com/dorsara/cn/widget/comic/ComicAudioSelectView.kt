/*
 * Shows a row of audio cards for a listen-and-choose step and checks the chosen card when the
 * lesson button is pressed. setData rebuilds the cards from a list of AudioSentence and a state
 * list that it keeps by reference and changes in place, so the caller sees every IDLE, ACTIVE and
 * DONE change. Tapping a card makes it the ACTIVE one and enables the button. Pressing the button
 * ends the step on a correct choice. On a wrong choice it turns the card red, then gray, reports
 * it through notifyCb and leaves the other cards selectable.
 */
package com.dorsara.cn.widget.comic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.comic.message.ComicMessageObserver
import app.course.lesson2.ComicLesson
import app.course.model.Section
import app.course.model.WordItem
import app.data.state.ButtonState
import app.databinding.LayoutComicAudioSelectItemBinding
import app.databinding.LayoutComicAudioSelectViewBinding
import app.errorreport.FuriganaRenderer
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.widget.ViewAnimator
import app.util.AppContext
import app.util.SoundPlayer
import com.dorsara.cn.R

class ComicAudioSelectView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
        FrameLayout(context, attributeSet) {
    /**
     * Cleared once a correct answer is confirmed, which blocks both card taps and the button until
     * setData sets it back to true.
     */
    private var interactive = true
    private val binding: LayoutComicAudioSelectViewBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_comic_audio_select_view,
                this, true)
    }

    private var dataList = emptyList<AudioSentence>()
    /**
     * Filled in the same order as dataList by the addItem methods, so an index taken from
     * itemStates addresses the matching card here.
     */
    private var itemViews = mutableListOf<AudioItemView>()
    /**
     * Must hold at least one entry per item in dataList, because the addItem methods and
     * updateItemStates index it directly; setData replaces it with the caller's list.
     */
    private var itemStates = mutableListOf<Int>()
    /**
     * Receives a ComicStep whose a field carries the text of a wrongly chosen sentence.
     */
    var notifyCb: ((ComicLesson.ComicStep) -> Unit)? = null
    private var correctCallback: (() -> Unit)? = null
    private var audioRepo = AppContext.getCourseConfig().repo
    private var audioPlayer: SoundPlayer? = SoundPlayer.getInstance(context)
    /**
     * The screen width, not the measured width of this view, is the base for the margins computed
     * in setData.
     */
    private val viewWidth: Int = context.getScreenSize().x

    /**
     * Only calls setGone on this view; data, states and listeners stay as they are.
     */
    fun refresh() {
        this.setGone()
    }

    fun setCorrectCallback(cb: () -> Unit) {
        correctCallback = cb
    }

    /**
     * Resets interaction and rebuilds every card. The lesson button listener is replaced on each
     * call, and the final updateButtonState enables the button only if the passed states already
     * contain an ACTIVE entry.
     */
    fun setData(itemState: MutableList<Int>, data: List<AudioSentence>) {
        dataList = data
        itemStates = itemState
        itemViews.clear()
        interactive = true
        binding.linearLayout.removeAllViews()
        if (dataList.isNotEmpty()) {

            // 如果只有两个元素，居中显示
            if (dataList.size == 2) {
                // Example at 3px per dp on a 1080px screen: 1080 - 180 - 2 * 192 = 516, so
                // sideMargin is 129. The first card starts 129px in and the second 258px after the
                // first.
                val availableSpace = viewWidth - 60.dpIntToPx() - 64.dpIntToPx() * dataList.size
                val sideMargin = availableSpace / 4

                dataList.forEachIndexed { index, audioSentence ->
                    addItemWithStartMargin(
                            index,
                            audioSentence,
                            index == dataList.lastIndex,
                            sideMargin
                    )
                }


            } else {

                // 如果元素大于2个，就从头开始排列
                val sideMargin = (viewWidth - 60.dpIntToPx() - 64.dpIntToPx() * dataList.size) / (dataList.size - 1).coerceAtLeast(1)
                dataList.forEachIndexed { index, audioSentence ->
                    addItemWithEndMargin(
                            index,
                            audioSentence,
                            index == dataList.lastIndex,
                            sideMargin
                    )
                }
            }
        }

        binding.lessonButton.setOnClickListener {
            if (!interactive) return@setOnClickListener
            // A card tap resets every other non-DONE card to IDLE, so after any tap at most one
            // entry is ACTIVE; indexOf takes the first.
            val activeIndex = itemStates.indexOf(AudioSentence.STATE_ACTIVE)
            if (activeIndex == -1) return@setOnClickListener
            val activeView = itemViews.getOrNull(activeIndex) ?: return@setOnClickListener
            val data = dataList.getOrNull(activeIndex) ?: return@setOnClickListener
            // A correct choice ends the step: the card is marked DONE in the state list, but its
            // view keeps the ACTIVE styling because updateItemState is not called for it.
            if (data.isCorrect()) {
                interactive = false

                // 正确选项块无须置灰
                correctCallback?.invoke()
                itemStates[activeIndex] = AudioSentence.STATE_DONE
                audioPlayer?.playCorrect()

                // 如果是正确的，更新状态都无过多交互
                updateButtonState()
            } else {
                // The caller is told which sentence was chosen wrongly before the card is
                // restyled.
                notifyCb?.invoke(ComicLesson.ComicStep().apply {
                    a = FuriganaRenderer.sentenceToText(data.sentence)
                })
                // 如果是错误的，置灰
                audioPlayer?.playWrong()


                // Marked DONE at once so that a tap during the delay below is ignored, while the
                // card stays red until the delayed switch to the gray DONE style.
                itemStates[activeIndex] = AudioSentence.STATE_DONE
                activeView.binding.cardView.apply {
                    isClickable = false
                    isEnabled = false
                    setCardBackgroundColor(this@ComicAudioSelectView.context.getThemeColor(R.attr.colorQuestionRed))
                }

                activeView.binding.audioButton.apply {
                    defaultTintColor = this@ComicAudioSelectView.context.getColorCompat(R.color.colorWhite)
                    animationTintColor = this@ComicAudioSelectView.context.getColorCompat(R.color.colorWhite)
                }

                // After one second the red highlight gives way to the gray DONE style; interactive
                // stays true, so the remaining cards can still be chosen.
                activeView.postDelayed({
                    updateItemState(activeView, AudioSentence.STATE_DONE)
                }, 1000)


                // 如果是错误的，更新状态都无过多交互
                updateButtonState()
            }

        }
        updateButtonState()
    }

    /**
     * Maps a state to card colors and clickability; values other than the three constants leave
     * the view unchanged.
     */
    private fun updateItemState(item: AudioItemView, value: Int) {
        when (value) {
            AudioSentence.STATE_IDLE -> {
                item.binding.cardView.apply {
                    isClickable = true
                    isEnabled = true
                    setCardBackgroundColor(this@ComicAudioSelectView.context.getColorCompat(R.color.colorWhite))
                }
                item.binding.audioButton.apply {
                    defaultTintColor = this@ComicAudioSelectView.context.getThemeColor(R.attr.colorThemePrimary)
                    animationTintColor = this@ComicAudioSelectView.context.getThemeColor(R.attr.colorMainOnSurface)
                }
            }

            AudioSentence.STATE_ACTIVE -> {
                item.binding.cardView.apply {
                    isClickable = true
                    isEnabled = true
                    setCardBackgroundColor(this@ComicAudioSelectView.context.getThemeColor(R.attr.colorThemePrimary))
                }
                item.binding.audioButton.apply {
                    defaultTintColor = this@ComicAudioSelectView.context.getColorCompat(R.color.colorWhite)
                    animationTintColor = this@ComicAudioSelectView.context.getColorCompat(R.color.colorWhite)
                }
            }

            AudioSentence.STATE_DONE -> {
                item.binding.cardView.apply {
                    isClickable = false
                    isEnabled = false
                    setCardBackgroundColor(this@ComicAudioSelectView.context.getThemeColor(R.attr.colorGrayThird))
                }
                item.binding.audioButton.apply {
                    defaultTintColor = this@ComicAudioSelectView.context.getThemeColor(R.attr.colorTextForth)
                    animationTintColor = this@ComicAudioSelectView.context.getThemeColor(R.attr.colorTextForth)
                }
            }
        }
    }

    /**
     * Cards already DONE keep their state and styling. Every other card becomes activeState if it
     * is targetIndex and otherState if not. itemViews must be at least as long as itemStates.
     */
    private fun updateItemStates(targetIndex: Int, activeState: Int, otherState: Int) {
        itemStates.forEachIndexed { index, state ->
            if (state == AudioSentence.STATE_DONE) return@forEachIndexed

            if (index == targetIndex) {
                itemStates[index] = activeState
            } else {
                itemStates[index] = otherState
            }

            updateItemState(itemViews[index], itemStates[index])
        }
    }

    /**
     * Enabled exactly when some entry is ACTIVE, so the button can only check a selected card.
     */
    private fun updateButtonState() {
        if (itemStates.indexOf(AudioSentence.STATE_ACTIVE) == -1) {
            binding.lessonButton.setState(ButtonState(ButtonState.STATE_DISABLE), true)
        } else {
            binding.lessonButton.setState(ButtonState(ButtonState.STATE_ENABLE), true)
        }
    }

    /**
     * Appends one card whose end margin separates it from the next; the last card gets none.
     */
    fun addItemWithEndMargin(
            index: Int,
            data: AudioSentence,
            isLast: Boolean,
            sideMargin: Int
    ) {
        val item = AudioItemView(context)
        item.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = if (isLast) 0 else sideMargin
        }
        // Reads the state at this index, which must already exist in itemStates.
        updateItemState(item, itemStates[index])
        // Uses the first audio item built for the sentence's audio file, or null when none is
        // built.
        item.binding.audioButton.resource =
                audioRepo.createAudioItems(data.sentence.audioFilename, ComicMessageObserver.getComicSubRepo()).firstOrNull()
        // The listener reads itemStates at tap time, so a card that turned DONE after being added
        // is ignored.
        item.binding.cardView.setOnClickListener {
            if (!interactive) return@setOnClickListener
            if (itemStates[index] == AudioSentence.STATE_DONE) return@setOnClickListener
            ViewAnimator.animateClick(item.binding.audioButton)
            updateItemStates(index, AudioSentence.STATE_ACTIVE, AudioSentence.STATE_IDLE)
            updateButtonState()
        }
        binding.linearLayout.addView(item)
        itemViews.add(item)
    }

    /**
     * Variant for the two-card layout: the last card gets twice the start margin, which spaces the
     * cards as in the example in setData.
     */
    fun addItemWithStartMargin(
            index: Int,
            data: AudioSentence,
            isLast: Boolean,
            sideMargin: Int
    ) {
        val item = AudioItemView(context)
        item.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = sideMargin * if (isLast) 2 else 1
        }
        updateItemState(item, itemStates[index])
        item.binding.audioButton.resource =
                audioRepo.createAudioItems(data.sentence.audioFilename, ComicMessageObserver.getComicSubRepo()).firstOrNull()
        item.binding.cardView.setOnClickListener {
            if (!interactive) return@setOnClickListener
            if (itemStates[index] == AudioSentence.STATE_DONE) return@setOnClickListener
            ViewAnimator.animateClick(item.binding.audioButton)
            updateItemStates(index, AudioSentence.STATE_ACTIVE, AudioSentence.STATE_IDLE)
            updateButtonState()
        }
        binding.linearLayout.addView(item)
        itemViews.add(item)
    }

    /**
     * A single card that inflates the item layout and attaches it to this frame.
     */
    class AudioItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
            FrameLayout(context, attributeSet) {
        val binding: LayoutComicAudioSelectItemBinding

        init {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_comic_audio_select_item,
                    this, true)
        }
    }

    /**
     * One choice: the sentence whose audio the card plays, and whether picking it is correct.
     */
    class AudioSentence(
            val sentence: Section<out WordItem>,
            private val correct: Boolean
    ) {
        /**
         * The state values are only compared for equality, never ordered.
         */
        companion object {
            const val STATE_IDLE = 0 // 默认状态
            const val STATE_ACTIVE = 2 // 激活状态
            const val STATE_DONE = 1 // 完成状态
        }

        fun isCorrect() = correct
    }
}
