/*
 * Runs a two-column matching question. The user picks one item in each column, and each pick goes
 * through a LiveData on MatchViewModel to its matching controller. The controller's callback then
 * runs a slide-and-fade animation for a pair or a shake for a mismatch. isQuestionSupported must
 * run before the view model is used, since it sets the question, repository, observers and match
 * listener. For each pair, overlay copies of the two options slide to the next empty answer slot,
 * fade out, and leave an answer card there. Once answeredCount reaches the option count, the
 * button is enabled and the answer is submitted, while the interactable flag blocks taps during
 * animations.
 */
package app.lesson.question.fragment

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
import com.dorsara.cn.R
import app.bean.kana.Word
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.Q3005FragmentBinding
import app.errorreport.MatchingController
import app.exercise.model.CharListQuestion
import app.talraria.lesson.fragment.BaseLessonFragment
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.MatchViewModel
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getScreenHeight
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.setTextLocaleJapan
import app.ui.util.show
import app.ui.widget.MatchingAnswerItem
import app.ui.widget.MatchingItemView
import app.ui.widget.MatchingTextItem
import app.util.WordLayouts

class MatchQuestionFragment2<T : WordItem> : BaseQuestionFragment<T>() {


    lateinit var binding: Q3005FragmentBinding
    /**
     * Created on first access and scoped to this fragment, so isQuestionSupported and
     * createQuestionView share one instance.
     */
    private val q3VmLazy = lazy {
        ViewModelProvider(this).get(MatchViewModel::class.java)
    }
    val q3Vm by q3VmLazy

    /**
     * Set only when the question's model is a CharListQuestion; otherwise it stays null and the
     * question is reported as unsupported.
     */
    private var model: CharListQuestion? = null

    /**
     * Returns true only for a CharListQuestion, and then wires the view model. Observers use this
     * fragment as lifecycle owner, and each LiveData change, including a reset to -1, is forwarded
     * to the controller.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        question.model.let {
            if (it is CharListQuestion) {
                model = it
                if (model != null) {
                    q3Vm.question = model!!
                    q3Vm.repo = lessonActivity.resourceRepo
                    q3Vm.leftSelect.observe(this){
                        onLeftSelected(it)
                    }
                    q3Vm.rightSelect.observe(this) {
                        onRightSelected(it)
                    }
                    // isFirst is ignored. For a pair, the word is cast to Word, so the controller
                    // must pass a Word whenever isPair is true.
                    q3Vm.matchUtils.setItematchingListener(object : MatchingController.MatchListener{
                        override fun onMatch(isFirst: Boolean, isPair: Boolean,first:Int,snd:Int,word:Any?) {
                            if(isPair){
                                animateMatch(first,snd,word as Word)
                            }else{
                                shakeMismatch(first,snd)
                            }
                        }
                    })
                }
            }
        }
        return model != null
    }

    override fun getStatusWrong(): AnswerState {
        return AnswerState()
    }


    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3005, container, false)
        binding.questionVM = q3Vm
        // Tags must be Int column indexes. With nothing selected (null or -1), a tap selects that
        // id. Tapping the selected id clears it to -1, and tapping another id changes nothing:
        // with 2 selected, tapping 2 gives -1, but tapping 3 keeps 2.
        binding.leftCallback = object : BaseLessonFragment.ViewClickListener {
            override fun onViewClick(view: View) {
                if (!isInteractable() || isLocked()) return
                val id = view.tag as? Int ?: return
                val current = q3Vm.leftSelect.value
                if (current != null && current != -1) {
                    if (q3Vm.leftSelect.value == id) {
                        q3Vm.leftSelect.value = -1
                    }
                } else {
                    q3Vm.leftSelect.value = id
                }

            }
        }
        // Same selection rules as the left column, applied to rightSelect.
        binding.rightCallback = object : BaseLessonFragment.ViewClickListener {
            override fun onViewClick(view: View) {
                if (!isInteractable() || isLocked()) return
                val id = view.tag as? Int ?: return
                val current = q3Vm.rightSelect.value
                if (current != null && current != -1) {
                    if (q3Vm.rightSelect.value == id) {
                        q3Vm.rightSelect.value = -1
                    }
                } else {
                    q3Vm.rightSelect.value = id
                }

            }
        }

        binding.lifecycleOwner = this
        // onQuestionViewReady sets a different listener on this same button, and whichever runs
        // last decides the behaviour.
        binding.lessonButton.setOnClickListener(this::onNextClick)

        // This frame is both the returned root and the parent that the animation overlays are
        // added to.
        return binding.secondFrameLayout
    }

    private fun onNextClick(view: View){
        continueQuestion()
    }

    private fun onSkipClick(view: View){
        notifyAnswerResult(false)
    }

    /**
     * Also runs with -1 whenever the selection is cleared, so the controller sees each reset.
     */
    private fun onLeftSelected(id: Int) {
        q3Vm.matchUtils.setLeftViewClicked(id)
    }

    private fun onRightSelected(id: Int) {
        q3Vm.matchUtils.setRightViewClicked(id)
    }

    /**
     * Positions are screen coordinates, so only vertical distance is animated. An option at y=900
     * with the slot at y=400 moves by -500 over 300ms, then fades for 150ms. If the context is
     * gone, it returns without touching state.
     */
    private fun animateMatch(leftId: Int, rightId: Int, word: Word) {
        val leftLocation = getOptionLocation(true, leftId)
        val rightLocation = getOptionLocation(false, rightId)
        val targetLocation = getAnswerLocation()

        val newLeftView = createLeftWordView(word, leftLocation, true)
        val newRightView = createRightWordView(word, rightLocation)

        if (newLeftView == null || newRightView == null) {
            return
        }

        val leftHeightDiff = targetLocation[1] - leftLocation[1]
        val rightHeightDiff = targetLocation[1] - rightLocation[1]

        val leftAnimatorSet =
            ObjectAnimator.ofFloat(newLeftView, "translationY", 0f, leftHeightDiff.toFloat())

        val rightAnimatorSet =
            ObjectAnimator.ofFloat(newRightView, "translationY", 0f, rightHeightDiff.toFloat())


        val leftFade = ObjectAnimator.ofFloat(newLeftView, "Alpha", 1f, 0f)
        val rightFade = ObjectAnimator.ofFloat(newRightView, "Alpha", 1f, 0f)

        val unitAnimatorSet = AnimatorSet()
        unitAnimatorSet.playTogether(leftAnimatorSet, rightAnimatorSet)
        unitAnimatorSet.duration = 300

        val fadeAnimatorSet = AnimatorSet()
        fadeAnimatorSet.playTogether(leftFade, rightFade)
        fadeAnimatorSet.duration = 150


        val animatorSet = AnimatorSet()
        animatorSet.apply {
            playSequentially(unitAnimatorSet, fadeAnimatorSet)
            addListener(object : Animator.AnimatorListener {
                // Locks taps for the whole sequence and passes STATE_DISABLED and STATE_HIDDEN to
                // the controller.
                override fun onAnimationStart(animator: Animator) {
                    setInteractable(true)
                    q3Vm.matchUtils.updateStates(MatchingItemView.MatchState.STATE_DISABLED, MatchingItemView.MatchState.STATE_HIDDEN)
                }

                // Unlocks taps, clears both selections, removes the overlays and adds the answer
                // card. Only a card that fills the last slot enables the button and submits.
                override fun onAnimationEnd(animator: Animator) {
                    setInteractable(false)
                    q3Vm.rightSelect.value = -1
                    q3Vm.leftSelect.value = -1
                    binding.secondFrameLayout.removeView(newRightView)
                    binding.secondFrameLayout.removeView(newLeftView)
                    val isDone = addWordCard(word)
                    if (isDone) {
                        q3Vm.enableButton()
                        submitAnswer()
                    }
                }

                // Only unlocks, so the selections and overlays stay in place.
                override fun onAnimationCancel(animator: Animator) {
                    setInteractable(false)
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
        }


        animatorSet.start()


    }


    /**
     * Width is half of the screen width minus 45dp. For example, 1080px minus 135px gives 472px at
     * 3x density. The status bar height is subtracted to turn the screen y of getLocationOnScreen
     * into a top margin. isFirst chooses Japanese text over the translation.
     */
    private fun createLeftWordView(word: Word, location: IntArray, isFirst: Boolean): MatchingTextItem? {
        val b = context ?: return null
        val newView = MatchingTextItem(b)
        val size = getScreenSize(b)
        val width = ((size.x - dpIntToPx(45)) * 0.5f).toInt()
        val height = dpIntToPx(98)
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        layoutParams.marginStart = location[0]
        layoutParams.topMargin = location[1] - getStatusBarHeight(b)

        newView.layoutParams = layoutParams
        if (isFirst) {
            setTextLocaleJapan(newView.getWordLayout())
        }

        newView.setMatchItem(MatchingItemView.MatchState().apply {
            state.value = 1
            text.value = if (isFirst) word.text else word.trans
        })

        binding.secondFrameLayout.addView(newView)

        return newView
    }

    /**
     * Matches createLeftWordView's sizing but always shows the translation.
     */
    private fun createRightWordView(word: Word, location: IntArray): MatchingTextItem? {
        val b = context ?: return null
        val newView = MatchingTextItem(b)
        val size = getScreenSize(b)
        val width = ((size.x - dpIntToPx(45)) * 0.5f).toInt()
        val height = dpIntToPx(98)
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        layoutParams.marginStart = location[0]
        layoutParams.topMargin = location[1] - getStatusBarHeight(b)
        newView.layoutParams = layoutParams
        newView.setMatchItem(MatchingItemView.MatchState().apply {
            state.value = 1
            text.value = word.trans
        })
        binding.secondFrameLayout.addView(newView)
        return newView
    }

    /**
     * Index of the next empty slot in linearLayout. It grows only in addWordCard, and only when a
     * context exists.
     */
    private var answeredCount = 0

    private fun getAnswerLocation(): IntArray {
        val position = IntArray(2)
        // Needs a child at answeredCount, so linearLayout must hold at least one slot per option.
        val targetView: View = binding.linearLayout.getChildAt(answeredCount)
        targetView.getLocationOnScreen(position)
        return position
    }

    /**
     * index is the child position in secondLinearLayout (left) or thirdLinearLayout (right), taken
     * from the controller's callback.
     */
    private fun getOptionLocation(isFirst: Boolean, index: Int): IntArray {
        val targetView: View =
            if (isFirst) binding.secondLinearLayout.getChildAt(index) else binding.thirdLinearLayout.getChildAt(
                index
            )
        val position = IntArray(2)
        targetView.getLocationOnScreen(position)
        return position
    }

    /**
     * Returns whether every slot is filled. With 4 options, the fourth card raises the count to 4
     * and returns true. Without a context, nothing is added and the count stays the same.
     */
    private fun addWordCard(word: Word): Boolean {
        val b = context
        if (b != null) {
            val newWidget = MatchingAnswerItem(b)
            newWidget.showPureText()
            newWidget.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    dpIntToPx(98)
                )
            bindWordItem(newWidget, word)
            val targetView: View = binding.linearLayout.getChildAt(answeredCount)
            (targetView as FrameLayout).addView(newWidget)
            // Started before show() so that the card's appearance fades in instead of popping.
            TransitionManager.beginDelayedTransition(binding.linearLayout, Fade())
            newWidget.binding.cardView.show()
            answeredCount++
        }
        val optionSize = q3Vm.question.options.size
        return answeredCount == optionSize
    }

    /**
     * Builds a 30f text layout with 7dp margins on all sides and stores it in wordState.model.
     * Audio is the first kana item made from romaji, and it is null if repo is null or the list is
     * empty.
     */
    private fun bindWordItem(item: MatchingAnswerItem, word: Word) {
        val wordState = MatchingItemView.MatchState()
        val transState = MatchingItemView.MatchState()
        // old is the model LiveData of wordState, so assigning to it below updates wordState.
        val old = wordState.model
        val wordLayout = WordLayouts.createTextItem(word.text, 30f)
        wordLayout.margins = listOf(dpIntToPx(7), dpIntToPx(7), dpIntToPx(7), dpIntToPx(7))
        val right = context
        if (right != null) {
            wordLayout.wordVM?.setAndApplyDefaultColor(right, R.color.colorPrimary90, true)
        }
        old.value = wordLayout
        wordState.text.value = word.text
        transState.text.value = word.trans
        val urls = q3Vm.repo?.createKanaItems(word.romaji)
        val firstAudio = urls?.firstOrNull()
        item.bindState(wordState, transState, firstAudio)
    }


    // 处理不匹配动画
    private fun shakeMismatch(leftId: Int, rightId: Int) {
        // The offsets shrink toward 0, so both options end where they started.
        val propertyShake = PropertyValuesHolder.ofFloat("translationX", -15f, 15f, -8f, 8f, -3f, 3f, 0f)

        val leftShakeAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.secondLinearLayout.getChildAt(leftId), propertyShake
        )
        val rightShakeAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.thirdLinearLayout.getChildAt(rightId), propertyShake
        )

        val shakeAnimatorSet = AnimatorSet()
        shakeAnimatorSet.playTogether(leftShakeAnimator, rightShakeAnimator)
        shakeAnimatorSet.addListener(object : Animator.AnimatorListener {
            // Locks taps and passes STATE_DISABLED and STATE_WRONG to the controller.
            override fun onAnimationStart(animator: Animator) {
                setInteractable(true)
                q3Vm.matchUtils.updateStates(MatchingItemView.MatchState.STATE_DISABLED, MatchingItemView.MatchState.STATE_WRONG)
            }

            // Clears both selections (the controller sees -1 through the observers) before
            // unlocking.
            override fun onAnimationEnd(animator: Animator) {
                q3Vm.rightSelect.value = -1
                q3Vm.leftSelect.value = -1
                setInteractable(false)
            }

            // Resets the same way as a normal end, so a cancelled shake never leaves a stale
            // selection.
            override fun onAnimationCancel(animator: Animator) {
                q3Vm.rightSelect.value = -1
                q3Vm.leftSelect.value = -1
                setInteractable(false)
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        shakeAnimatorSet.duration = 300
        shakeAnimatorSet.start()
    }

    /**
     * true means taps are accepted; both click callbacks check it first.
     */
    private fun isInteractable(): Boolean {
        return interactable
    }

    /**
     * setInteractable's argument is a lock flag, so true blocks taps and false allows them.
     */
    private var interactable = true
    private fun setInteractable(locked: Boolean) {
        interactable = !locked
    }


    /**
     * Progress is tracked through answeredCount and submitAnswer, not through this string.
     */
    override fun getAnswer(): String {
        return ""
    }

    /**
     * After the title is laid out, the minimum content height becomes screen height minus 75dp,
     * minus 28dp, minus the title height. After the left column is laid out, its measured height
     * becomes the minimum for both columns so they line up.
     */
    override fun onQuestionViewReady() {

        binding.lessonButton.setOnClickListener(this::onSkipClick)
        val b = context
        if (b != null) {
            binding.titleText.doOnGlobalLayout {
                val contentHeight =
                    getScreenHeight(b, true) - dpIntToPx(75) - dpIntToPx(28) - binding.titleText.height
                binding.constraintLayout.minimumHeight = contentHeight
                val treeObserver = binding.secondLinearLayout.viewTreeObserver
                treeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // If the fragment is not added, it returns before removing itself, so the
                        // listener stays registered for the next layout.
                        if (!isAdded) return
                        binding.secondLinearLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.run {
                            val height = (secondLinearLayout.measuredHeight)
                            secondLinearLayout.minimumHeight = height
                            thirdLinearLayout.minimumHeight = height

                        }
                    }
                })
            }
        }
    }


}
