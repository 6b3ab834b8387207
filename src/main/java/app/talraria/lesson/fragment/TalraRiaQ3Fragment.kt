/*
 * Drives a two-column matching question in which the user taps one item on each side and the pair
 * is checked. Each tap is written to the view model's `leftSelect` or `rightSelect` LiveData.
 * Observers pass the value on to `matchUtils`, which reports the result through `onMatch`. On a
 * perfect match, floating copies of both items slide to the next empty answer slot and fade, then
 * an answer card fills that slot. On a mismatch, both items shake and the selections are cleared.
 * `acceptsQuestion` must run before taps take effect, because it wires the observers and the match
 * listener.
 */
package app.talraria.lesson.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.data.state.AnswerState
import app.databinding.TalraRiaQ3Binding
import app.kana.lesson.Kana
import app.kana.lesson.KanasModel
import app.kana.lesson.ModelItem
import app.privador.viewmodel.MatchQuestionViewModel
import app.errorreport.MatchingController
import app.ui.util.dpIntToPx
import app.ui.util.getScreenHeight
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.show
import app.util.WordLayouts
import app.ui.widget.MatchingBigAnswerItemView
import app.ui.widget.MatchingBigTextItemView
import app.ui.widget.MatchingItemView
import com.dorsara.cn.R

class TalraRiaQ3Fragment : BaseLessonFragment() {

    /**
     * The view model is created on first access and scoped to this fragment, so the bindings and
     * the match listener share one instance.
     */
    private val q3VmLazy = lazy { ViewModelProvider(this)[MatchQuestionViewModel::class.java] }
    val q3Vm get() = q3VmLazy.value

    /**
     * Index of the next empty slot in `bgContainer`, raised by one per answered card and compared
     * with the kana count to detect completion.
     */
    private var answeredCount = 0
    /**
     * Cleared while a shake or match animation runs, so taps during an animation are ignored.
     */
    private var inputEnabled = true
    lateinit var binding: TalraRiaQ3Binding
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ja_kana_q3_fragment, container, false)
        binding.questionVM = q3Vm
        binding.leftCallback = object : ViewClickListener{
            override fun onViewClick(view: View) {
                // Tapping toggles the selection: with none set (-1 or null), the tapped index is
                // selected, and tapping the same index again clears it. For example, with
                // `leftSelect` at 2, tapping tag 3 changes nothing and tapping tag 2 sets it to
                // -1.
                if (inputEnabled && !isIdle()) {
                    val index = view.tag
                    if(index is Int){
                        if (q3Vm.leftSelect.value == -1 || q3Vm.leftSelect.value == null) {
                            // The audio button is reset only when an item becomes selected, not
                            // when it is deselected.
                            q3Vm.leftSelect.value = index
                            (view as? MatchingItemView)?.resetAudioButton()
                        } else {
                            if (q3Vm.leftSelect.value == index) {
                                q3Vm.leftSelect.value = -1
                            }
                        }
                    }
                }
            }
        }
        // Same toggle rules as the left column, without the audio reset.
        binding.rightCallback = object : ViewClickListener{
            override fun onViewClick(view: View) {
                if (inputEnabled && !isIdle()) {
                    val index = view.tag
                    if(index is Int){
                        if (q3Vm.rightSelect.value == -1 || q3Vm.rightSelect.value == null) {
                            q3Vm.rightSelect.value = index
                        } else {
                            if (q3Vm.rightSelect.value == index) {
                                q3Vm.rightSelect.value = -1
                            }
                        }
                    }
                }
            }
        }
        binding.lifecycleOwner = this
        binding.leftButton.setOnClickListener {
            onBackClick(it)
        }

        context?.run {
            // Minimum height is the screen height without the status bar, less 75dp.
            binding.rootLayout.minimumHeight = getScreenHeight(
                this,
                excludeStatusBar = true
            ) - dpIntToPx(75)
            binding.rightButtonsLayout.apply {
                // Waits for the first layout pass, then removes itself so it acts once, copying
                // the measured height of `rightButtonsLayout` to both columns so they are equally
                // tall.
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (isAdded) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val h = measuredHeight
                            binding.rightButtonsLayout.minimumHeight = h
                            binding.contentLayout.minimumHeight = h
                        } else {
                            return
                        }
                    }
                })
            }
        }
        return binding.root
    }

    /**
     * The model is cast to `KanasModel`, so any other model type throws. A null model skips all
     * wiring, and the result then rests on `hasQuestion()` alone.
     */
    override fun acceptsQuestion(question: ModelItem): Boolean {
        question.model?.let { m ->
            q3Vm.question = m as KanasModel
            q3Vm.repo = hostActivity.resourceRepo
            q3Vm.leftSelect.observe(this){
                onLeftSelectChanged(it)
            }
            q3Vm.rightSelect.observe(this){
                onRightSelectChanged(it)
            }
            // `isPerfect` decides the outcome: a correct pair runs the slide-and-fade sequence,
            // anything else runs the shake.
            q3Vm.matchUtils.setItematchingListener(object : MatchingController.MatchListener {
                override fun onMatch(
                    flag: Boolean,
                    isPerfect: Boolean,
                    leftViewId: Int,
                    rightViewId: Int,
                    correctAnswer: Any?
                ) {
                    if (isPerfect) {
                        // On a perfect match, the correct answer is expected to be a `Kana`, since
                        // the cast throws otherwise.
                        animateMatch(leftViewId, rightViewId, correctAnswer as Kana)
                    } else {
                        playShakeAnimation(leftViewId, rightViewId)
                    }
                }
            })

        }
        return q3Vm.hasQuestion()
    }

    override fun onContentReady() {
    }

    private fun playShakeAnimation(leftViewId: Int, rightViewId: Int) {
        // Keyframes swing the views sideways by 15, then 8, then 3 pixels each way before settling
        // at 0, giving a damped shake over 300 ms.
        val shake = PropertyValuesHolder.ofFloat(
            "translationX", -15f, 15f, -8f, 8f, -3f, 3f, 0f
        )

        // `leftViewId` indexes `rightButtonsLayout` and `rightViewId` indexes `contentLayout`, the
        // same mapping `getChildLocation` uses.
        val leftView = binding.rightButtonsLayout.getChildAt(leftViewId)
        val rightView = binding.contentLayout.getChildAt(rightViewId)
        val leftAnimator = ObjectAnimator.ofPropertyValuesHolder(leftView, shake)
        val rightAnimator = ObjectAnimator.ofPropertyValuesHolder(rightView, shake)

        AnimatorSet().apply {
            playTogether(leftAnimator, rightAnimator)
            duration = 300L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    setInputBlocked(true)
                    q3Vm.matchUtils.updateStates(2, 3)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // End and cancel both clear the selections and unblock input. The -1 values
                    // flow through the observers to `matchUtils`, so the next pair starts fresh.
                    q3Vm.rightSelect.value = -1
                    q3Vm.leftSelect.value = -1
                    setInputBlocked(false)
                }

                override fun onAnimationCancel(animation: Animator) {
                    q3Vm.rightSelect.value = -1
                    q3Vm.leftSelect.value = -1
                    setInputBlocked(false)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    private fun onBackClick(view: View) {
        // Back completes the question with `false`.
        completeQuestion(false)
    }

    private fun onLeftSelectChanged(selectId: Int) {
        q3Vm.matchUtils.setLeftViewClicked(selectId)
    }

    private fun onRightSelectChanged(selectId: Int) {
        q3Vm.matchUtils.setRightViewClicked(selectId)
    }

    override fun getAnswer(): String =
        ""

    override fun createAnswer(): AnswerState {
        // The result sound is always played with `true`, and a default `AnswerState` is returned.
        soundPoolManager?.playResult(true)
        return AnswerState()
    }

    private fun setInputBlocked(blocked: Boolean) {
        inputEnabled = !blocked
    }

    private fun animateMatch(leftViewId: Int, rightViewId: Int, kana: Kana) {
        // Positions are read before the floating copies are added, so the copies start exactly
        // over the tapped items.
        val leftViewLocation = getChildLocation(true, leftViewId)
        val rightViewLocation = getChildLocation(false, rightViewId)
        val answerViewLocation = getAnsweredLocation()

        val addedLeftView: View? = addLeftItem(kana, leftViewLocation, true)
        val addedRightView: View? = addRightItem(kana, rightViewLocation)
        // Without a context no floating views exist, so nothing is animated
        if (addedLeftView == null || addedRightView == null) return

        // The slide is vertical only, by the slot's y minus the item's y. For example, an item at
        // y=800 and a slot at y=300 give translationY from 0 to -500.
        val leftSlide = ObjectAnimator.ofFloat(
            addedLeftView,
            "translationY",
            0f,
            answerViewLocation[1].toFloat() - leftViewLocation[1]
        )

        //左右视图都滑动到目标位置
        val rightSlide = ObjectAnimator.ofFloat(
            addedRightView,
            "translationY",
            0f,
            answerViewLocation[1].toFloat() - rightViewLocation[1]
        )

        //左右视图都消失
        val leftFade = ObjectAnimator.ofFloat(addedLeftView, "Alpha", 1f, 0f)
        val rightFade = ObjectAnimator.ofFloat(addedRightView, "Alpha", 1f, 0f)

        val moveSet = AnimatorSet()
        moveSet.playTogether(leftSlide, rightSlide)
        moveSet.duration = 300

        val disAppearSet = AnimatorSet()
        disAppearSet.playTogether(leftFade, rightFade)
        disAppearSet.duration = 150

        // The 300 ms move runs first and the 150 ms fade second, 450 ms in all, with input blocked
        // throughout.
        AnimatorSet().apply {
            playSequentially(moveSet, disAppearSet)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    setInputBlocked(true)
                    q3Vm.matchUtils.updateStates(2, 4)
                }

                // The floating copies are removed and the real card is added. Only when that card
                // fills the last slot are the button enabled and the answer submitted.
                override fun onAnimationEnd(animation: Animator) {
                    setInputBlocked(false)
                    q3Vm.rightSelect.value = -1
                    q3Vm.leftSelect.value = -1
                    binding.rightContainer.removeView(addedRightView)
                    binding.rightContainer.removeView(addedLeftView)
                    if (addAnsweredCard(kana)) {
                        q3Vm.enableButton()
                        submitAnswer()
                    }
                }

                // Cancel only unblocks input: the floating copies and the selections stay as they
                // are.
                override fun onAnimationCancel(animation: Animator) {
                    setInputBlocked(false)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    private fun getChildLocation(isLeft: Boolean, childIndex: Int): IntArray {
        val view = if (isLeft) {
            binding.rightButtonsLayout.getChildAt(childIndex)
        } else {
            binding.contentLayout.getChildAt(childIndex)
        }
        val array = IntArray(2)
        // Coordinates are screen-absolute and include the status bar, which the add methods
        // subtract when placing the copies.
        view.getLocationOnScreen(array)
        return array
    }

    private fun getAnsweredLocation(): IntArray {
        // The child at `answeredCount` is the next empty slot, so this must be called before the
        // count is incremented for the current match.
        val view = binding.bgContainer.getChildAt(answeredCount)
        val array = IntArray(2)
        view.getLocationOnScreen(array)
        return array
    }

    /**
     * Returns true once `answeredCount` equals the number of kanas. For example, with 4 kanas, the
     * fourth card raises the count to 4. Without a context, no card is added and the count is
     * unchanged.
     */
    private fun addAnsweredCard(kana: Kana): Boolean {
        context?.let {
            val itemView = MatchingBigAnswerItemView(it).apply {
                showNormalMode()
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    dpIntToPx(98)
                )
                setTransTextSize(30f)
            }
            bindCardContent(itemView, kana)
            (binding.bgContainer.getChildAt(answeredCount) as FrameLayout).addView(itemView)

            // The delayed transition is started before the card is shown, so its appearance fades
            // in.
            TransitionManager.beginDelayedTransition(binding.bgContainer, Fade())
            itemView.binding.cardView.show()
            answeredCount++
        }
        return answeredCount == q3Vm.question.kanas.size
    }

    /**
     * The first state gets a laid-out text item colored `colorPrimary90` and the second gets plain
     * text. The audio is the first item created from the romaji, or null when `repo` is null or
     * yields nothing.
     */
    private fun bindCardContent(card: MatchingBigAnswerItemView, kana: Kana) {
        val mathStateEn = MatchingItemView.MatchState()
        val mathStateJa = MatchingItemView.MatchState()
        val kanaLabel = WordLayouts.createTextItem(kana.text, 30f).apply {
            margins = listOf(dpIntToPx(7), dpIntToPx(7), dpIntToPx(7), dpIntToPx(7))
            context?.let {
                wordVM?.setAndApplyDefaultColor(it, R.color.colorPrimary90, true)
            }
        }

        mathStateEn.model.value = kanaLabel

        mathStateJa.text.value = kana.text

        // A null repo or an empty list leaves the card with no audio file.
        val audioItemFile = q3Vm.repo?.createKanaItems(kana.romaji)?.firstOrNull()

        card.bindState(mathStateEn, mathStateJa, audioItemFile)
    }

    private fun addLeftItem(kana: Kana, location: IntArray, isJapanese: Boolean): MatchingItemView? {
        val ctx = context ?: return null
        val itemView = MatchingItemView(ctx)
        itemView.setAudioMode(isJapanese)
        /*-----------------------设置其位置以供动画使用-----------------------------*/
        val params = RelativeLayout.LayoutParams(
            ((getScreenSize(ctx).x - dpIntToPx(45)) * 0.5f).toInt(), dpIntToPx(
                98
            )
        )
        // The screen x is used directly as the start margin inside `rightContainer`.
        params.marginStart = location[0]
        /*-----------------------考虑到了状态栏-----------------------------*/
        params.topMargin = location[1] - getStatusBarHeight(ctx)
        itemView.layoutParams = params

        val mathState1 = MatchingItemView.MatchState()
        mathState1.state.value = 1
        val AnswerParagraph = WordLayouts.createTextItem(kana.text, 30f).apply {
            margins = listOf(dpIntToPx(7), dpIntToPx(7), dpIntToPx(7), dpIntToPx(7))
        }
        mathState1.model.value = AnswerParagraph
        itemView.setMatchItem(mathState1)
        // The copy is added to `rightContainer`, and `animateMatch` removes it when the animation
        // ends.
        binding.rightContainer.addView(itemView)
        return itemView
    }

    private fun addRightItem(kana: Kana, location: IntArray): MatchingBigTextItemView? {
        val ctx = context ?: return null
        // Sized and placed like the left copy, but this one shows the kana as plain text instead
        // of a laid-out text item.
        val itemView = MatchingBigTextItemView(ctx)
        /*-----------------------设置其位置以供动画使用-----------------------------*/
        val params = RelativeLayout.LayoutParams(
            ((getScreenSize(ctx).x - dpIntToPx(45)) * 0.5f).toInt(), dpIntToPx(
                98
            )
        )
        params.setMarginStart(location[0])
        /*-----------------------考虑到了状态栏-----------------------------*/
        params.topMargin = location[1] - getStatusBarHeight(ctx)
        itemView.layoutParams = params

        val mathState2 = MatchingItemView.MatchState()
        mathState2.state.value = 1
        mathState2.text.value = kana.text
        itemView.setMatchItem(mathState2)

        binding.rightContainer.addView(itemView)
        return itemView
    }
}
