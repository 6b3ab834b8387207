/*
 * Presents an audio question: the learner hears the answer and picks it from a list of options,
 * with the answer word drawn above the list. The view model is built from the question's model and
 * owns the options and the selected position. Option taps write that position, and its observer
 * refreshes the option states, the adapter and the button. When the answer is checked, option taps
 * are turned off, the view model judges the selection, and a result view and a sound are shown.
 * The answer's layout is re-aligned with the play button after layout and whenever the display
 * setting changes.
 */
package app.lesson.question.fragment

import app.errorreport.FuriganaRenderer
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
import app.databinding.FragmentQ41Binding
import app.exercise.model.WordOptionsQuestion2
import app.lesson.adapter3.ItemActionListener
import app.lesson.adapter3.OptionAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ChoiceViewModel2
import app.ui.util.getColorCompat
import app.ui.widget.AudioResourceHost
import app.util.WordLayouts
import com.dorsara.cn.R
import com.dorsara.cn.widget.WordLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioChoiceFragment<T : WordItem> : BaseQuestionFragment<T>() {
    /**
     * Created lazily, so the question model is only read on first access. The factory receives the
     * repository and the question's model cast to WordOptionsQuestion2, and ViewModelProvider
     * keeps one instance for this fragment's store.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: ChoiceViewModel2<T> by lazy { ViewModelProvider(this, ChoiceViewModel2.Factory(lessonActivity.resourceRepo, question?.model as WordOptionsQuestion2<T>)).get(ChoiceViewModel2::class.java) as ChoiceViewModel2<T> }

    /**
     * Set in createQuestionView; every other method reads it, so they must run after that call.
     */
    private lateinit var binding: FragmentQ41Binding

    private fun onPlayClick(v: View) {
        AudioResourceHost.ViewAnimator.playResource(binding.playBtnIcon)
    }

    private fun onCurSelectChanged(new: Int?) {
        // Option states are recomputed first so the adapter redraws every row with the new states;
        // the button is enabled after that.
        viewModel.updateOptionStates()
        binding.adapter?.notifyDataSetChanged()
        viewModel.enableButton()
    }

    private fun onNextClick(v: View) {
        goNext()
    }

    private fun onDisplayChanged(newDisplay: Int?) {
        adjustConstraintsOnLayout()
    }

    // Aligns the word layout with the play button while the answer fits on a single line.
    private fun adjustConstraintsOnLayout() {
        // Waits for the next layout pass, because the flow layout's lineNumber is only known once
        // the answer view has been measured and placed.
        binding.powerFlowLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once, so the constraints change once per request instead of on every
                // later layout pass.
                binding.powerFlowLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val constraintSet = ConstraintSet()
                // Cloning copies the current constraints, so applying the set changes only the
                // bottom of fl_layout.
                constraintSet.clone(binding.constraintLayout)

                if (binding.powerFlowLayout.lineNumber == 1) {
                    constraintSet.connect(R.id.fl_layout, ConstraintSet.BOTTOM, R.id.play_btn_holder, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(binding.constraintLayout)
                } else {
                    // With any line count other than one, the bottom link is dropped so the layout
                    // is no longer pinned to the play button's bottom.
                    constraintSet.clear(R.id.fl_layout, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(binding.constraintLayout)
                }
            }
        })
    }

    override fun getStatusStandard() {
        super.getStatusStandard()
        // Plays the answer audio shortly after the question is shown.
        lifecycleScope.launch(Dispatchers.IO) {
            // The wait runs on the IO dispatcher and playback is posted to the main dispatcher
            // because it touches a view. Both are children of the fragment's lifecycleScope and
            // are cancelled with it.
            delay(1000)
            launch(Dispatchers.Main) {
                AudioResourceHost.ViewAnimator.playResource(binding.playBtnIcon)
            }
        }
    }

    override fun getStatusWrong(): AnswerState {
        onBeforeCheck()
        // Option taps are disabled before checking, so the selection cannot change while the
        // result is shown.
        binding.adapter?.itemClickable = false
        val state = viewModel.checkAnswer()
        // Passes the check result so the options can be drawn as right or wrong.
        viewModel.updateOptionStates(state.isRight())
        // The result view needs a context; without one it is skipped, but the sound still plays
        // and the state is still returned.
        context?.let {
            val resultView = viewModel.buildResultView(it, state)
            showResultView(binding.main, resultView)
        }
        soundPoolManager?.playResult(state.isRight())
        return state
    }

    override fun getAnswer(): String {
        // The view model's answer is turned into plain text through FuriganaRenderer.
        return FuriganaRenderer.textOf(viewModel.getAnswer())
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q41, container, false)

        binding.qvm = viewModel

        val adapter = OptionAdapter(requireContext(), this, true)
        adapter.setOptionClickCallback(object : ItemActionListener {

            override fun onItemAction(position: Int, holder: OptionAdapter.OptionViewHolder) {
                // Taps are ignored while the question is locked. Otherwise the tapped position
                // becomes the selection, which the observer added in onQuestionViewReady acts on.
                if (isLocked()) return
                viewModel.curSelect.value = position

            }

        })
        adapter.setOptions(viewModel.options)

        binding.adapter = adapter

        // Assumes the hosting context is a LifecycleOwner; data-bound LiveData then follows that
        // owner's lifecycle.
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {

        context?.let {
            val answer = viewModel.getAnswer()
            val answerWL = WordLayout(it)
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            answerWL.layoutParams = layoutParams
            // A highlighted answer uses the highlight colour for all three colour arguments; both
            // branches use sizes 26 and 16.
            if (answer.isHighlighted) {
                val wordComponent = WordLayouts.createWordComponent(answer,true,
                    R.color.colorHighlight,
                    R.color.colorHighlight,
                    R.color.colorHighlight,
                    26f,
                    16f)
                answerWL.bindModel(wordComponent, false)
            } else {
                val wordComponent = WordLayouts.createWordComponent(answer, size = 26f, enSize = 16f)
                answerWL.bindModel(wordComponent, false)
            }
            // powerFlowLayout is the view that adjustConstraintsOnLayout measures, so the answer
            // is added before that call below.
            binding.powerFlowLayout.addView(answerWL)
        }

        binding.playBtnIcon.defaultTintColor = getColorCompat(binding.playBtnIcon.context, R.color.colorWhite)
        binding.playBtnIcon.animationTintColor = getColorCompat(binding.playBtnIcon.context, R.color.colorWhite)
        // The tint is white both at rest and while animating. The resource is the answer's audio,
        // which onPlayClick and the delayed call in getStatusStandard both play.
        binding.playBtnIcon.resource = viewModel.getAnswerResource()
        binding.semiSquareButton.setOnClickListener(this::onPlayClick)

        viewModel.curSelect.observe(this, this::onCurSelectChanged)

        binding.lessonButton.setOnClickListener(this::onNextClick)

        // Aligns once for the first layout; the observer below repeats the alignment whenever
        // DisplayManager.display changes.
        adjustConstraintsOnLayout()
        DisplayManager.display.observe(this, this::onDisplayChanged)
    }

    /**
     * Every question is accepted.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }
}
