/*
 * Shows a choice question whose options come from an OptionAdapter and whose audio plays at normal
 * or slowed speed. Inflation binds a lazily built ChoiceQuestionViewModel2 and the adapter;
 * onQuestionViewReady then sets up both audio buttons and wires the clicks and the curSelect
 * observer. Option taps write curSelect unless the fragment is locked, and the observer refreshes
 * option states, redraws the list and enables the button. The lesson button calls the inherited
 * getStatusTone, while getStatusWrong locks input, checks the answer, shows the result panel and
 * plays feedback sounds.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ58Binding
import app.exercise.model.FillInQuestion as T58Model
import app.ui.widget.AudioButtonPlayer
import app.lesson.adapter3.ItemActionListener
import app.lesson.adapter3.OptionAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ChoiceQuestionViewModel2
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.util.PlayerCompat
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class T58Fragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: FragmentQ58Binding

    /**
     * The factory runs on first use of viewModel, so lessonActivity and question must already be
     * set when createQuestionView binds it.
     */
    private val viewModelLazy = lazy {
        val activity = this@T58Fragment.lessonActivity
        ViewModelProvider(
            this,
            ChoiceQuestionViewModel2.ChoiceViewModelFactory(activity.resourceRepo, this.question?.model as T58Model<T>)
        ).get(ChoiceQuestionViewModel2::class.java)
    }

    private val viewModel by viewModelLazy


    private fun onPlayIconClick(v: View) {
        with(AudioButtonPlayer) { binding.playBtnIcon.playAudio() }
    }

    private fun onSlowPlayClick(v: View) {
        binding.secondNoRippleAudioButton.playResource(PlayerCompat.slowPlayRatio)
    }

    /**
     * Option states are recomputed before the adapter redraws, so the rows show the new selection;
     * only then is the button enabled.
     */
    private fun onSelectionChanged(index: Int?) {
        viewModel.updateOptionStates()
        binding.adapter?.notifyDataSetChanged()
        viewModel.enableButton()

    }

    private fun onNextClick(v: View) {
        getStatusTone()
    }

    override fun getStatusStandard() {
        super.getStatusStandard()
        // Play the prompt audio on the main thread after a one-second delay.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000L)
            launch(Dispatchers.Main) {
                with(AudioButtonPlayer) { binding.playBtnIcon.playAudio() }
            }
        }
    }

    /**
     * Grades the current selection whatever the outcome: option clicks are disabled first so the
     * choice cannot change, options are coloured by isRight, the check panel is attached only
     * while the fragment still has a context, then the result tone and the answer audio play.
     */
    override fun getStatusWrong(): AnswerState {
        lockState()
        binding.adapter?.itemClickable = false
        val result = viewModel.checkAnswer()
        viewModel.updateOptionStates(result.isRight)
        val context = context
        if (context != null) {
            val checkPanel = viewModel.getResult(context, result)
            attachCheckPanel(binding.main, checkPanel)
        }
        soundPoolManager?.playResult(result.isRight)
        playAnswerAudio(viewModel.answerResource)

        return result
    }


    override fun getAnswer(): String {
        return viewModel.answer
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_q58,
            container,
            false
        )

        binding.qvm = viewModel
        val context = requireContext()
        binding.adapter = OptionAdapter(context, this).apply {
            setOptionClickCallback(object : ItemActionListener {
                override fun onItemAction(anchor: Int, holder: OptionAdapter.OptionViewHolder) {
                    // Taps after lockState are ignored, so a graded selection stays fixed.
                    if (isLocked()) {
                        return
                    }
                    viewModel.curSelect.value = anchor
                }
            })

            setOptions(viewModel.getOptions())
        }

        // The host context, not the fragment's view, is the lifecycle owner here, so bindings
        // follow the activity's lifecycle; the curSelect observer below uses the same owner.
        binding.lifecycleOwner = context as LifecycleOwner

        return binding.root
    }

    override fun onQuestionViewReady() {
        binding.run {
            val b = secondNoRippleAudioButton
            b.defaultTintColor = b.context.getThemeColor(R.attr.colorMainOnSurface)
            b.animationTintColor = b.context.getThemeColor(R.attr.colorMainOnSurface)
            b.defaultImageResId = R.drawable.ic_slowplay_2
            b.animationImageResId = R.drawable.ic_slowplay_animation
            // Both buttons carry the same answerResource; the slow button differs only by passing
            // slowPlayRatio when clicked.
            b.resource = viewModel.answerResource

            val b2 = playBtnIcon
            b2.defaultTintColor = b2.context.getColorCompat(R.color.colorWhite)
            b2.animationTintColor = b2.context.getColorCompat(R.color.colorWhite)
            b2.resource = viewModel.answerResource

            semiSquareButton.setOnClickListener { this@T58Fragment.onPlayIconClick(it) }

            // The slow-play button is hidden when isMarshmallowOrLater is false, though its click
            // listener is still set below.
            if (!PlayerCompat.isMarshmallowOrLater()) {
                secondSemiSquareButton.visibility = View.GONE
            }

            secondSemiSquareButton.setOnClickListener { this@T58Fragment.onSlowPlayClick(it) }
            viewModel.curSelect.observe(context as LifecycleOwner) { this@T58Fragment.onSelectionChanged(it) }
            lessonButton.setOnClickListener { this@T58Fragment.onNextClick(it) }
        }
    }

    /**
     * Every question is accepted.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean = true

}
