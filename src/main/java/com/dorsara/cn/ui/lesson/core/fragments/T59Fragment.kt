/*
 * A quiz question screen that shows a sentence as a row of word views, with a play button for its
 * audio and two choice cards, and stores a yes or no pick in the view model. createQuestionView
 * creates the binding and must run before onQuestionViewReady. onQuestionViewReady builds the word
 * views, wires the clicks and observers, and sets the play button constraint once layout is known.
 * A pick goes into curSelect, whose observer refreshes the option states and enables the button.
 * getStatusWrong locks input, checks the answer, shows a result panel and plays a sound.
 */
package com.dorsara.cn.ui.lesson.core.fragments

import app.lesson.question.fragment.BaseQuestionFragment
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.course.model.DisplayManager
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ59Binding
import app.ui.widget.AudioResourceHost.ViewAnimator.playResource
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.SentenceQuizViewModel2
import app.theme.LoadState
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.util.WordLayouts
import com.dorsara.cn.R
import app.exercise.model.SentenceQuiz as T59Model
import com.dorsara.cn.widget.WordLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class T59Fragment<T: WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: FragmentQ59Binding

    /**
     * The view model is built on first access, so question and activity are read then rather than
     * when the fragment is constructed. ViewModelProvider(this) scopes it to this fragment.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, SentenceQuizViewModel2.Factory(activity.resourceRepo, question?.model as T59Model<T>)).get(SentenceQuizViewModel2::class.java) as SentenceQuizViewModel2<T>
    }
    private val viewModel: SentenceQuizViewModel2<T> get() = viewModelLazy.value

    /**
     * Both card handlers ignore taps once isLocked() reports a lock. getStatusWrong sets that lock
     * through lockState before it checks the answer.
     */
    private fun onYesClick(view: View) {
        if (!isLocked()) {
            viewModel.curSelect.value = true
        }
    }

    private fun onNoClick(view: View) {
        if (!isLocked()) {
            viewModel.curSelect.value = false
        }
    }

    /**
     * The new value is not read. Each emission refreshes option states with null, meaning no
     * result yet, and enables the lesson button.
     */
    private fun onCurSelectChanged(selected: Boolean?) {
        viewModel.updateOptionStates(null)
        viewModel.enableButton()
    }

    /**
     * The lesson button hands control to getStatusTone in the base class.
     */
    private fun onBtnClick(view: View) {
        getStatusTone()
    }

    /**
     * The line count of the flow layout can change with the display, so the play button constraint
     * is recomputed.
     */
    private fun onDisplayChanged(number: Int?) {
        adjustPlayButtonLayout()
    }

    /**
     * This sets the second card's colors. IdleState gives a primary icon on the card background,
     * LoadingState a white icon on primary, and DoneState a white icon on red.
     */
    private fun applyWrongCardColors(context: Context, state: LoadState) {

        val iconColor = when(state){
            LoadState.LoadingState -> context.getColorCompat(R.color.colorWhite)
            LoadState.IdleState -> context.getThemeColor(R.attr.colorQuestionPrimary)
            LoadState.DoneState -> context.getColorCompat(R.color.colorWhite)

        }
        val backgroundColor = when(state){
            LoadState.LoadingState -> context.getThemeColor(R.attr.colorQuestionPrimary)
            LoadState.IdleState -> context.getThemeColor(R.attr.colorCardBackground)
            LoadState.DoneState -> context.getThemeColor(R.attr.colorQuestionRed)
        }

        binding.secondIconView.imageTintList = ColorStateList.valueOf(iconColor)
        binding.secondCardView.setCardBackgroundColor(backgroundColor)
    }
    /**
     * The first card uses the same mapping as the second, so DoneState paints either card red.
     */
    private fun applyRightCardColors(context: Context, state: LoadState) {

        val iconColor = when(state){
            LoadState.LoadingState -> context.getColorCompat(R.color.colorWhite)
            LoadState.IdleState -> context.getThemeColor(R.attr.colorQuestionPrimary)
            LoadState.DoneState -> context.getColorCompat(R.color.colorWhite)

        }
        val backgroundColor = when(state){
            LoadState.LoadingState -> context.getThemeColor(R.attr.colorQuestionPrimary)
            LoadState.IdleState -> context.getThemeColor(R.attr.colorCardBackground)
            LoadState.DoneState -> context.getThemeColor(R.attr.colorQuestionRed)
        }

        binding.iconView.imageTintList = ColorStateList.valueOf(iconColor)
        binding.cardView.setCardBackgroundColor(backgroundColor)
    }

    private fun onPlayClick(view: View) {
        binding.playBtnIcon.playResource()
    }

    // A single-line sentence gets its bottom aligned with the play button holder.
    private fun adjustPlayButtonLayout() {
        // lineNumber is only meaningful after flowLayout has been laid out, so the work waits for
        // the next global layout. The listener removes itself first so each call acts once, and
        // each call registers a new listener.
        binding.flowLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.flowLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val set = ConstraintSet()
                set.clone(binding.constraintLayout)
                // A one-line sentence has its bottom tied to the holder's bottom. With two or more
                // lines the bottom constraint is cleared, so the text can grow downward freely.
                if (binding.flowLayout.lineNumber == 1) {
                    set.connect(
                        R.id.fl_layout,
                        ConstraintSet.BOTTOM,
                        R.id.play_btn_holder,
                        ConstraintSet.BOTTOM
                    )
                    set.applyTo(binding.constraintLayout)
                } else {
                    set.clear(R.id.fl_layout, ConstraintSet.BOTTOM)
                    set.applyTo(binding.constraintLayout)
                }
            }
        })
    }

    override fun getStatusStandard() {
        super.getStatusStandard()

        // The audio plays about one second after the standard status is shown. The wait happens
        // off the main thread, and playback switches back to Main because it touches a view.
        // lifecycleScope cancels it if the lifecycle ends first.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            launch(Dispatchers.Main) {
                binding.playBtnIcon.playResource()
            }
        }
    }

    /**
     * Locking first keeps taps from changing curSelect during the check. The result panel is added
     * only while a context is attached. The sound and the returned state both follow
     * result.isRight.
     */
    override fun getStatusWrong(): AnswerState {
        lockState()
        val result = viewModel.checkAnswer()
        viewModel.updateOptionStates(result.isRight)
        context?.let {
            val resultLayout =
                viewModel.buildResult(it, result)
            createCheckPanel(binding.main, resultLayout)
        }
        soundPoolManager?.playResult(result.isRight)
        return result
    }

    override fun getAnswer(): String {
        return viewModel.getAnswer()
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q59, container, false)
        binding.qvm = viewModel
        // The hosting context is cast to LifecycleOwner, so the data bindings follow the host's
        // lifecycle rather than the fragment view's.
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        context?.let { ctx ->
            var maxLength = -1
            viewModel.sentence.words.forEach {
                getWordBubbleType(it)?.let {
                    if (it > maxLength) {
                        maxLength = it
                    }
                }
                val wordLayout = WordLayout(ctx)
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = 5.dpIntToPx
                layoutParams.bottomMargin = 5.dpIntToPx
                wordLayout.layoutParams = layoutParams

                // Highlighted words pass colorHighlight for all three colors. Other words take the
                // default model.
                if (it.isHighlighted) {
                    wordLayout.bindModel(
                        WordLayouts.createWordModel(
                            it, true, R.color.colorHighlight,
                            R.color.colorHighlight, R.color.colorHighlight
                        ), allowShowWordBubble
                    )
                } else {
                    wordLayout.bindModel(
                        WordLayouts.createWordModel(it), allowShowWordBubble
                    )
                }

                binding.flowLayout.addView(wordLayout)
                // These observers are registered inside the word loop. A sentence of n words
                // therefore adds n observers to each card's livedata, and each one applies the
                // same colors.
                viewModel.wrongCardOption.livedata.observe(context as LifecycleOwner) {
                    applyWrongCardColors(ctx, it)
                }
                viewModel.rightCardOption.livedata.observe(context as LifecycleOwner) {
                    applyRightCardColors(ctx, it)
                }
            }
            notifyLessonEvent(maxLength)
        }

        // Inside apply, context is the button view's own context. Both tints are white, so the
        // icon keeps its color during animation.
        binding.playBtnIcon.apply {
            defaultTintColor = context.getColorCompat(R.color.colorWhite)
            animationTintColor = context.getColorCompat(R.color.colorWhite)
            resource = viewModel.answerResource
        }
        binding.semiSquareButton.setOnClickListener { onPlayClick(it) }
        binding.cardView.setOnClickListener { onYesClick(it) }
        binding.secondCardView.setOnClickListener { onNoClick(it) }
        viewModel.curSelect.observe(context as LifecycleOwner) {
            onCurSelectChanged(it)
        }
        binding.lessonButton.setOnClickListener {
            onBtnClick(it)
        }

        // This is the first adjustment after the views are added. The DisplayManager observer
        // repeats it on each display change while the fragment's lifecycle is active.
        adjustPlayButtonLayout()
        DisplayManager.display.observe(this) {
            onDisplayChanged(it)
        }
    }

    /**
     * Every question passed in is accepted.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean = true
}
