/*
 * Runs a matching exercise in which the learner pairs cells from a left column (trailingLayout)
 * with cells from a right column (headerLayout). Clicks write indexes into the view model's
 * leftSelect and rightSelect, and observers pass them on to matchUtils. Its MatchListener reports
 * each judged pair back through onMatch. A matched pair is copied as floating views in
 * centerFrame, slid to the next answer slot in linearLayout, faded out, and replaced by a
 * permanent answer card; a wrong pair shakes in place. The animations and the click handlers share
 * canAnswer, which blocks clicks while any animation runs, and answered, which picks the next slot
 * and detects completion.
 */
package app.lesson.question.fragment

import android.animation.Animator
import android.animation.Animator.AnimatorListener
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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.data.state.AnswerState
import app.databinding.FragmentQ46Binding
import app.errorreport.FuriganaRenderer
import app.errorreport.MatchingController
import app.exercise.model.WordListItem
import app.lesson.model.BelvoLiaQuestion
import app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener as MatchClickListener
import app.course.model.WordItem
import app.quiz.viewmodel.MatchQuestionViewModel
import app.ui.util.dpIntToPx
import app.ui.util.getScreenHeight
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.show
import app.ui.widget.MatchingAnswerItem
import app.ui.widget.MatchingItemView
import app.ui.widget.MatchingTextItem
import app.util.WordLayouts
import com.dorsara.cn.R

class MatchQuestionFragment<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: FragmentQ46Binding

    /**
     * Built lazily on first access, which happens in createQuestionView; by then question's model
     * must be a WordListItem, or the cast fails.
     */
    private val viewModel: MatchQuestionViewModel<T> by lazy {
        ViewModelProvider(
            this,
            MatchQuestionViewModel.Factory(
                activity.resourceRepo,
                question?.model as WordListItem<T>,
            )
        )[MatchQuestionViewModel::class.java] as MatchQuestionViewModel<T>
    }


    /**
     * Changed only through setAnimating: false from the start of a match or shake animation until
     * it ends or is cancelled.
     */
    private var canAnswer = true
    /**
     * Lets the layout sizing in onResume run once per fragment instance, not on every resume.
     */
    private var needsSetup = true
    /**
     * Counts the pairs already placed and also indexes the next empty slot in linearLayout; only
     * addMatchAndCheckDone increments it.
     */
    var answered: Int = 0

    /**
     * Reads the on-screen positions of both chosen cells and of the next slot, then places
     * floating copies over the cells. It moves them 300 ms vertically to the slot's y and then
     * fades them for 150 ms, 450 ms in all. Only translationY changes, so each copy keeps its own
     * x. For example, a cell at y 800 with the slot at y 300 moves by -500.
     */
    private fun animateMatch(left: Int, right: Int, data: T) {
        val start1 = getChildLocation(true, left)
        val start2 = getChildLocation(false, right)
        val end = getAnsweredLocation()
        val firstView = createLeftItem(data, start1, true)
        val secondView = createRightItem(data, start2)
        // Without a context neither copy is built, and the pair is neither animated nor recorded.
        if (firstView == null || secondView == null) return
        val moveFirst = ObjectAnimator.ofFloat(
            firstView,
            "translationY",
            0f,
            (end[1] - start1[1]).toFloat(),
        )
        val moveSecond = ObjectAnimator.ofFloat(
            secondView,
            "translationY",
            0f,
            (end[1] - start2[1]).toFloat(),
        )

        val fadeFirst = ObjectAnimator.ofFloat(firstView, "Alpha", 1f, 0f)
        val fadeSecond = ObjectAnimator.ofFloat(secondView, "Alpha", 1f, 0f)

        val set1 = AnimatorSet()
        set1.playTogether(moveFirst, moveSecond)
        set1.duration = 300

        val set2 = AnimatorSet()
        set2.playTogether(fadeFirst, fadeSecond)
        set2.duration = 150
        val set = AnimatorSet()
        // Sequential order makes the fade start only once both copies have reached the slot.
        set.playSequentially(set1, set2)

        set.addListener(object : AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                setAnimating(false)
            }

            // Resetting both selections to -1 also reaches matchUtils through the observers. The
            // floating copies are removed before the permanent card is added, and the last pair
            // unlocks the result step.
            override fun onAnimationEnd(animation: Animator) {
                setAnimating(false)
                viewModel.rightSelect.value = -1
                viewModel.leftSelect.value = -1
                binding.centerFrame.removeView(secondView)
                binding.centerFrame.removeView(firstView)
                val isFinished = addMatchAndCheckDone(data)
                if (isFinished) {
                    getStatusTone()
                    viewModel.enableButton()
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            // Makes canAnswer false, so clicks are ignored until end or cancel resets it.
            override fun onAnimationStart(animation: Animator) {
                setAnimating(true)
                viewModel.matchUtils.updateStates(MatchingItemView.MatchState.STATE_DISABLED, MatchingItemView.MatchState.STATE_HIDDEN)
            }

        })

        set.start()
    }

    /**
     * The cell is half the screen width less 45dp, by 98dp. On a 1080px screen at 3x density, that
     * is (1080 - 135) * 0.5 = 472px wide. asWord picks the word layout; otherwise the furigana
     * text is shown, with null becoming an empty string.
     */
    private fun createLeftItem(data: T, start: IntArray, asWord: Boolean): MatchingItemView? {
        context?.let { ctx ->
            val view = MatchingItemView(ctx)
            val p = RelativeLayout.LayoutParams(
                ((getScreenSize(ctx).x - dpIntToPx(45)) * 0.5f).toInt(), dpIntToPx(98)
            )
            p.marginStart = start[0]
            // getLocationOnScreen includes the status bar, so its height is subtracted to turn the
            // screen y into a margin inside centerFrame.
            p.topMargin = start[1] - getStatusBarHeight(ctx)
            view.layoutParams = p
            val item = MatchingItemView.MatchState()
            item.state.value = 1
            if (asWord) {
                item.model.value =
                    WordLayouts.createWordItem(data, 24f, 14f).apply {
                        margins = (
                            listOf(
                                dpIntToPx(7),
                                dpIntToPx(7),
                                dpIntToPx(7),
                                dpIntToPx(7),
                            )
                        )
                    }
            } else {
                val text = FuriganaRenderer.textOf(data)
                item.model.value =
                    WordLayouts.createTextItem(text ?: "", 24f).apply {
                        margins = (
                            listOf(
                                dpIntToPx(7),
                                dpIntToPx(7),
                                dpIntToPx(7),
                                dpIntToPx(7),
                            )
                        )
                    }
            }
            view.setMatchItem(item)
            binding.centerFrame.addView(view)
            return view

        }
        return null
    }

    /**
     * Uses the same size and placement as createLeftItem, but shows the word's translation as
     * text.
     */
    private fun createRightItem(data: T, start: IntArray): MatchingTextItem? {
        context?.let { ctx ->
            val view = MatchingTextItem(ctx)
            val p = RelativeLayout.LayoutParams(
                ((getScreenSize(ctx).x - dpIntToPx(45)) * 0.5f).toInt(), dpIntToPx(98)
            )
            p.marginStart = start[0]
            p.topMargin = start[1] - getStatusBarHeight(ctx)
            view.layoutParams = p
            val item = MatchingItemView.MatchState()
            item.state.value = 1
            item.text.value = WordLayouts.getWordTranslation(data)
            view.setMatchItem(item)
            binding.centerFrame.addView(view)
            return view
        }
        return null
    }

    // The answer slots are the frames setAnswerLayout adds to linearLayout.
    private fun getAnsweredLocation(): IntArray {
        val pos = IntArray(2)
        // answered must be smaller than linearLayout's child count, or no slot view is found here.
        val view = binding.linearLayout.getChildAt(answered)
        view.getLocationOnScreen(pos)
        return pos
    }

    /**
     * first = true reads the left column (trailingLayout); otherwise it reads headerLayout. index
     * is the position matchUtils reported.
     */
    private fun getChildLocation(first: Boolean, index: Int): IntArray {
        val view = if (first) binding.trailingLayout.getChildAt(index)
        else binding.headerLayout.getChildAt(index)
        val pos = IntArray(2)
        view.getLocationOnScreen(pos)
        return pos
    }

    /**
     * Builds the permanent card, a word in colorPrimary90 paired with its translation and first
     * resource, and places it in slot answered. It returns true once answered equals the option
     * count: with 4 options, the fourth match makes answered 4. Without a context nothing is added
     * and answered stays unchanged.
     */
    private fun addMatchAndCheckDone(data: T): Boolean {
        context?.let { ctx ->
            val item = MatchingAnswerItem(ctx)
            item.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpIntToPx(98)
            )
            val first = MatchingItemView.MatchState()
            val state = MatchingItemView.MatchState()
            val wordItem = WordLayouts.createWordItem(data, 24f, 14f).apply {
                margins = (
                    listOf(
                        dpIntToPx(7),
                        dpIntToPx(7),
                        dpIntToPx(7),
                        dpIntToPx(7)
                    )
                )
            }
            wordItem.wordVM?.setAndApplyDefaultColor(ctx, R.color.colorPrimary90, true)

            first.model.value = wordItem
            first.state.value = 5
            state.state.value = 5
            state.text.value = WordLayouts.getWordTranslation(data)
            item.bindState(
                first, state, data.provideResources(activity.resourceRepo).firstOrNull()
            )
            (binding.linearLayout.getChildAt(answered) as FrameLayout).addView(item)
            // Starting the transition before show() makes the card's change in visibility animate
            // as a fade.
            TransitionManager.beginDelayedTransition(binding.linearLayout, Fade())
            item.binding.cardView.show()
            answered++
        }
        return answered == viewModel.options.size
    }

    /**
     * Both cells share one set of damped keyframes over 300 ms. The last keyframe is 0, so each
     * cell ends where it started.
     */
    private fun shakeWrongPair(left: Int, right: Int) {
        val shake: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat(
                "translationX",
                -15f,
                15f,
                -8f,
                8f,
                -3f,
                3f,
                0f,
            )
        val shakeLeft = ObjectAnimator.ofPropertyValuesHolder(
            binding.trailingLayout.getChildAt(left),
            shake
        )
        val shakeRight = ObjectAnimator.ofPropertyValuesHolder(
            binding.headerLayout.getChildAt(right),
            shake
        )

        val set = AnimatorSet()
        set.playTogether(shakeLeft, shakeRight)
        set.addListener(object : AnimatorListener {
            // Selections are cleared on both cancel and end, so the next attempt starts with
            // nothing selected.
            override fun onAnimationCancel(animation: Animator) {
                viewModel.rightSelect.value = -1
                viewModel.leftSelect.value = -1
                setAnimating(false)
            }

            override fun onAnimationEnd(animation: Animator) {
                viewModel.rightSelect.value = -1
                viewModel.leftSelect.value = -1
                setAnimating(false)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                setAnimating(true)
                viewModel.matchUtils.updateStates(MatchingItemView.MatchState.STATE_DISABLED, MatchingItemView.MatchState.STATE_WRONG)
            }
        })
        set.duration = 300
        set.start()
    }

    /**
     * Also receives -1 after a reset, which matchUtils gets as the deselected state.
     */
    private fun onLeftSelectChanged(left: Int) {
        viewModel.matchUtils.setLeftViewClicked(left)
    }

    private fun onRightSelectChanged(right: Int) {
        viewModel.matchUtils.setRightViewClicked(right)
    }

    /**
     * Confirm always passes false to notifyAnswerResult; the answer itself comes from
     * getStatusWrong through the view model.
     */
    private fun onConfirmClick(view: View) {
        notifyAnswerResult(false)
    }

    private fun setAnimating(boolean: Boolean) {
        canAnswer = !boolean
    }

    override fun getStatusWrong(): AnswerState {
        // The answer state comes entirely from the view model; the result sound plays with true as
        // its flag.
        return viewModel.buildAnswer().apply {
            soundPoolManager?.playResult(true)
        }

    }

    /**
     * Results come from viewModel.buildAnswer, so no answer text is kept here.
     */
    override fun getAnswer(): String {
        return ""
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q46, container, false)
        binding.qvm = viewModel
        // Each selection change, whether from a click or a reset in an animation listener, goes on
        // to matchUtils.
        viewModel.leftSelect.observe(this) {
            onLeftSelectChanged(it)
        }
        viewModel.rightSelect.observe(this) {
            onRightSelectChanged(it)
        }
        viewModel.matchUtils.setItematchingListener(object :
            MatchingController.MatchListener {
            override fun onMatch(
                isCorrect: Boolean, isMatched: Boolean,
                left: Int, right: Int, data: Any?
            ) {
                // updateAnswer records every judged pair, matched or not, before the visual
                // feedback starts.
                viewModel.updateAnswer(isCorrect, left, isMatched)
                if (isMatched) {
                    // data is cast unchecked to T; animateMatch uses it to build both the floating
                    // copies and the answer card.
                    animateMatch(left, right, data as T)
                } else {
                    shakeWrongPair(left, right)
                }
            }

        })
        // Clicks count only when canAnswer is true, the question is not locked, and the view's tag
        // is an Int. In audio mode each click overwrites the selection. Otherwise the first click
        // selects, a click on the same cell deselects, and a click on another cell while one is
        // selected is ignored.
        binding.setLeftCallback(object : MatchClickListener {
            override fun onViewClick(view: View) {
                if (canAnswer && !isLocked()) {
                    val tag = view.tag
                    if (tag is Int) {
                        if (viewModel.itemLeftInAudioMode) {
                            viewModel.leftSelect.value = tag
                            if (tag != -1 && view is MatchingItemView) {
                                view.resetAudioButton()
                            }
                        } else {
                            if (viewModel.leftSelect.value == -1 || viewModel.leftSelect.value == null) {
                                viewModel.leftSelect.value = tag
                                if (view is MatchingItemView) {
                                    view.resetAudioButton()
                                }
                            } else if (viewModel.leftSelect.value == tag) {
                                viewModel.leftSelect.value = -1
                            }
                        }
                    }
                }
            }

        })
        // Mirrors the left handler on rightSelect; its audio-mode check also reads
        // itemLeftInAudioMode.
        binding.setRightCallback(object : MatchClickListener {
            override fun onViewClick(view: View) {
                if (canAnswer && !isLocked()) {
                    val tag = view.tag
                    if (tag is Int) {
                        if (viewModel.itemLeftInAudioMode) {
                            viewModel.rightSelect.value = tag
                            if (tag != -1 && view is MatchingItemView) {
                                view.resetAudioButton()
                            }
                        } else {
                            if (viewModel.rightSelect.value == -1 || viewModel.rightSelect.value == null) {
                                viewModel.rightSelect.value = tag
                                if (view is MatchingItemView) {
                                    view.resetAudioButton()
                                }
                            } else if (viewModel.rightSelect.value == tag) {
                                viewModel.rightSelect.value = -1
                            }
                        }
                    }
                }
            }

        })
        // Binding observes the fragment view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        binding.lessonButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    /**
     * Defers sizing through the view model's runDelayed. The content gets a minimum height of the
     * screen height less 75dp: on a 2400px screen at 3x, 2400 - 225 = 2175px.
     */
    override fun onResume() {
        super.onResume()
        if (needsSetup) {
            needsSetup = false
            viewModel.runDelayed {
                context?.let { ctx ->
                    binding.constraintLayout.minimumHeight = getScreenHeight(
                        ctx,
                        true
                    ) - dpIntToPx(75)
                    binding.trailingLayout.viewTreeObserver.addOnGlobalLayoutListener(
                        MinHeightSyncListener2(this)
                    )
                }

            }

        }
    }

    /**
     * Accepts every question handed to it.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }

    /**
     * Removes itself on the first layout pass it handles while the fragment is added. It then
     * copies trailingLayout's measured height into both columns' minimumHeight so the two columns
     * line up. While the fragment is not added it returns early and stays registered.
     */
    class MinHeightSyncListener2(private val view2: MatchQuestionFragment<*>) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (view2.isAdded.not()) return
            view2.binding.trailingLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val height =
                view2.binding.trailingLayout.measuredHeight
            view2.binding.trailingLayout.minimumHeight = height
            view2.binding.headerLayout.minimumHeight = height
        }
    }
}
