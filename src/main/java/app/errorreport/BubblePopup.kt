/*
 * Builds and shows anchored Balloon popups for words and sentences, and tracks one popup at a time
 * in shared state. createWordPopup, createSentencePopup and wrapContentView inflate a popup layout
 * and put a content view into its content_container. The word popup chooses a view by item type
 * and caps the width at 70% of the screen, the sentence popup is as wide as the screen, and a
 * wrapped view is capped at 84%. Their result can be passed as contentView to showBubble.
 * showBubble measures it, decides whether it fits below the anchor, dismisses the previous balloon
 * and shows the new one above or below. bubbleData carries the WordSegment for observers, and
 * markBubbleDismissed flags that segment and publishes it again.
 */
package app.errorreport

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.japanese.words.Word as BasicWord
import app.japanese.words.JapaneseWord
import app.ui.bubble.ReadingBubbleView
import app.ui.bubble.WordDetailView
import app.ui.bubble.WordBubbleView
import app.ui.bubble.WordReadingBubbleView
import app.datasync.SettingsKeys.pickByTheme
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.dorsara.cn.R

object BubblePopup {

    /**
     * Shared LiveData holding the segment whose bubble is in play. Observers see each
     * reassignment.
     */
    var bubbleData: MutableLiveData<WordSegment> = MutableLiveData()
    /**
     * The balloon built by the most recent showBubble call. It is replaced on every call, so only
     * the newest popup is tracked.
     */
    var currentBubble: Balloon? = null

    fun dismissBubble() {
        // Dismisses only a balloon that is still showing. With no balloon this does nothing.
        currentBubble?.takeIf { it.isShowing }?.dismiss()
    }

    fun markBubbleDismissed() {
        // The same object is flagged and then set again so that observers are notified. As with
        // any LiveData setValue, this must run on the main thread.
        val currentValue = bubbleData.value
        currentValue?.let {
            it.setDismiss(true)
            bubbleData.value = it
        }
    }

    /**
     * The context is cast to both Activity and LifecycleOwner, so any other context throws
     * ClassCastException. cb runs whenever the new balloon is dismissed.
     */
    fun showBubble(context: Context, archor: View, contentView: View, popupArrowRes: Int = pickByTheme(R.drawable.ic_popup_arrow, R.drawable.ic_popup_arrow_dark), cb: () -> Unit) {
        // A measure spec of 0 is UNSPECIFIED, so measuredHeight is the content's natural height
        // without constraints.
        contentView.measure(0, 0)
        val spaceNeeded = contentView.measuredHeight
        val anchorHeight = archor.measuredHeight
        val location = intArrayOf(0, 0)
        archor.getLocationOnScreen(location)
        val rect = Rect()
        val activity = context as Activity
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Not enough room below the anchor: show the bubble above it
        val spaceAbove = rect.bottom - location[1] - anchorHeight - spaceNeeded - 30.dpIntToPx()
        // Example: with a frame bottom of 2000, an anchor top of 1500, an anchor height of 100,
        // content of 400 and 30dp at 90px, the space is 2000-1500-100-400-90 = -90. That is below
        // -2, so the bubble goes above the anchor.
        val canShowAtTop = spaceAbove < -2


        // The old balloon is dismissed before it is replaced, which also fires that balloon's own
        // dismiss callback.
        currentBubble?.dismiss()

        // 然后显示新的弹窗
        currentBubble = Balloon.Builder(context).apply {
            setArrowSize(15)
            setArrowAlignAnchorPaddingRatio(0f)
            if (canShowAtTop) {
                // When the bubble sits above the anchor, the arrow is at its bottom and points
                // down at the anchor.
                setArrowOrientation(ArrowOrientation.BOTTOM)
            } else {
                setArrowOrientation(ArrowOrientation.TOP)
            }
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setArrowAlignAnchorPaddingRatio(0.5f)
            setArrowAlignAnchorPadding(7.dpIntToPx())
            setLayout(contentView)
            setArrowDrawableResource(popupArrowRes)
            setBackgroundColor(Color.TRANSPARENT)
            setElevation(0)
            setAlpha(1f)
            setCornerRadius(0f)
            setBalloonAnimation(BalloonAnimation.FADE)
            setFocusable(false)
            setDismissWhenTouchOutside(true)
            setDismissWhenClicked(true)
            setOnBalloonDismissListener { cb() }
            // Binding the balloon to the activity's lifecycle lets the Balloon library dismiss it
            // when that lifecycle ends.
            setLifecycleOwner(context as LifecycleOwner)
        }.build()

        // The placement uses the same canShowAtTop decision as the arrow orientation, so the two
        // always agree.
        if (canShowAtTop) {
            currentBubble?.showAlignTop(archor)
        } else {
            currentBubble?.showAlignBottom(archor)
        }
    }

    fun createSentencePopup(context: Context, w: WordItem, onPlayVoice: ((String, String?, Boolean) -> Unit)?): View {
        // 加载新的布局2
        val popupView = LayoutInflater.from(context).inflate(R.layout.layout_popup_view_2, null)
        // The width is the screen width in pixels from getScreenSize, so this popup spans the
        // whole screen.
        val params = FrameLayout.LayoutParams(
            context.getScreenSize().x,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        popupView.layoutParams = params

        // 获取布局中的内容容器
        val contentContainer = popupView.findViewById(R.id.content_container) as FrameLayout

        // 创建您自己的View
        val yourCustomView = createSentenceView(context, w, onPlayVoice)

        // 将您创建的视图添加到内容容器中
        contentContainer.addView(yourCustomView)

        return popupView
    }

    /**
     * contextIndex is passed unchanged to the bindWord call of the chosen word view.
     */
    fun createWordPopup(context: Context, word: WordItem, contextIndex: Int = 0): View {
        val popupView = LayoutInflater.from(context).inflate(R.layout.layout_popup_view, null)
        popupView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // 创建 ConstraintSet 对象
        val constraintSet = ConstraintSet()

        // 获取布局中的主容器和内容容器
        val mainContainer = popupView.findViewById(R.id.main_container) as ConstraintLayout
        val contentContainer = popupView.findViewById(R.id.content_container) as FrameLayout

        // 创建您自己的View
        val yourCustomView = createWordView(context, word, contextIndex)

        // 将您创建的视图添加到内容容器中
        contentContainer.addView(yourCustomView)

        // 获取屏幕宽度和计算70%宽度的值
        val screenWidth = context.getScreenSize().x
        // Example: a screen width of 1080 gives a maximum width of 756 px.
        val maxContentWidth = (screenWidth * 0.7f).toInt()

        // 约束设置内容容器的最大宽度为屏幕宽度的70%
        constraintSet.clone(mainContainer)
        constraintSet.constrainMaxWidth(R.id.content_container, maxContentWidth)

        // 应用约束变化到主容器
        constraintSet.applyTo(mainContainer)

        return popupView
    }
    private fun createSentenceView(context: Context, word: WordItem, onPlayVoice: ((String, String?, Boolean) -> Unit)?): View {
        // JapaneseWord is tested first, so a value that matches both types gets the reading
        // bubble.
        return when (word) {
            is JapaneseWord -> {
                WordReadingBubbleView(context).apply {
                    bindWord(word, onPlayVoice)
                }
            }
            is BasicWord -> {
                ReadingBubbleView(context).apply {
                    bindWord(word, onPlayVoice)
                }
            }
            else -> {
                // The exception propagates out of createSentencePopup, so callers only pass the
                // two supported types.
                throw Exception("not our support word type")
            }
        }
    }

    private fun createWordView(context: Context, word: WordItem, contextIndex: Int = 0): View {
        // New-grammar items get an empty 70x50dp placeholder before the type check, so they never
        // reach the throwing branch.
        if(word.isNewGrammar) {
            return View(context).apply {
                layoutParams = FrameLayout.LayoutParams(70.dpIntToPx(), 50.dpIntToPx())
            }
        }
        when (word) {
            is JapaneseWord -> {
                return WordBubbleView(context).apply {
                    bindWord(word, contextIndex)
                }
            }
            is BasicWord -> {
                return WordDetailView(context).apply {
                    bindWord(word, contextIndex)
                }
            }
            else -> {
                throw Exception("not our support word type")
            }
        }
    }

    fun wrapContentView(context: Context, contentView: View): View {
        val popupView = LayoutInflater.from(context).inflate(R.layout.layout_popup_view, null)
        popupView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // 创建 ConstraintSet 对象
        val constraintSet = ConstraintSet()

        // 获取布局中的主容器和内容容器
        val mainContainer = popupView.findViewById(R.id.main_container) as ConstraintLayout
        val contentContainer = popupView.findViewById(R.id.content_container) as FrameLayout
        // Only this wrapper sets a background on the content container. createWordPopup leaves the
        // layout's default.
        contentContainer.setBackgroundResource(R.drawable.bg_popup_content_holo)

        // 将您创建的视图添加到内容容器中
        contentContainer.addView(contentView)

        // 获取屏幕宽度和计算84%宽度的值
        val screenWidth = context.getScreenSize().x
        // Example: a screen width of 1080 gives 907.2, which is truncated to 907 px.
        val maxContentWidth = (screenWidth * 0.84f).toInt()

        // 约束设置内容容器的最大宽度为屏幕宽度的84%
        constraintSet.clone(mainContainer)
        constraintSet.constrainMaxWidth(R.id.content_container, maxContentWidth)

        // 应用约束变化到主容器
        constraintSet.applyTo(mainContainer)

        return popupView
    }

}
