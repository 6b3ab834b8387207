/*
 * Shows a picture-choice question whose answer is given as audio. The view model is built from the
 * question's model, and an image option adapter writes the chosen index into the view model's
 * selection. A normal play button and a slowed play button both use the answer audio.
 * createQuestionView must run before onQuestionViewReady and the answer callbacks, since they use
 * the binding it stores. Each selection change refreshes the adapter and enables the view model,
 * and checking the answer marks the adapter, opens a check panel and plays a result sound.
 */
package app.lesson.question.fragment

import androidx.lifecycle.MutableLiveData
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ28Binding
import app.exercise.model.PictureQuestion
import app.lesson.adapter3.ImageOptionAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.PictureQuestionViewModel
import app.quiz.viewmodel.PictureQuestionViewModel.PictureQuestionViewModelFactory
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.util.PlayerCompat
import app.ui.widget.AudioButtonHelper
import com.dorsara.cn.R
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class Q28Fragment<T : WordItem> : BaseQuestionFragment<T>() {

    @Suppress("UNCHECKED_CAST")
    private val viewModel: PictureQuestionViewModel<T> by lazy {
        val resRepo = activity.resourceRepo
        val model = question?.model as PictureQuestion<T>
        ViewModelProvider(this, PictureQuestionViewModelFactory(resRepo, model))
            .get(PictureQuestionViewModel::class.java) as PictureQuestionViewModel<T>
    }
    private lateinit var binding: FragmentQ28Binding

    private fun onAnswerIconClick(view: View) {
        AudioButtonHelper.play(binding.playBtnIcon)
    }

    private fun onSlowPlayClick(view: View) {
        binding.noRippleAudioButtonTwo.playResource(PlayerCompat.slowPlayRatio)
    }

    override fun createQuestionView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val context = requireContext()
        val binding = DataBindingUtil.inflate<FragmentQ28Binding>(
            inflater,
            R.layout.fragment_q28,
            container,
            false
        )
        binding.qvm = viewModel
        // The adapter gets the view model's curSelect itself, so a tap on an option updates the
        // live data that onQuestionViewReady observes.
        binding.adapter = ImageOptionAdapter<T>(
            context,
            viewModel.curSelect as MutableLiveData<Int>,
            this
        ).apply {
            resRepo = activity.resourceRepo
            setData(viewModel.options)
        }
        // The hosting context, not the fragment, is the lifecycle owner for the binding's
        // observers.
        binding.lifecycleOwner = context as LifecycleOwner
        this.binding = binding
        (binding.linearLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // If the screen size is unknown, the margin falls to 0. For a 2000 px tall screen, the
            // top margin is 2000 × 0.09 = 180 px.
            val screenY = getScreenSize(context)?.y ?: 0
            val factor = 0.09f
            topMargin = (screenY * factor).roundToInt()
        }
        return binding.root
    }

    override fun onQuestionViewReady() {
        binding.noRippleAudioButtonTwo.apply {

            defaultTintColor = getThemeColor(context, R.attr.colorMainOnSurface)
            animationTintColor = getThemeColor(context, R.attr.colorMainOnSurface)
            defaultImageResId = R.drawable.ic_slowplay_2
            animationImageResId = R.drawable.ic_slowplay_animation
            resource = viewModel.answerResource
        }
        binding.playBtnIcon.apply {
            defaultTintColor = context.getColorCompat(R.color.colorWhite)
            animationTintColor = context.getColorCompat(R.color.colorWhite)
            resource = viewModel.answerResource
        }
        binding.semiSquareButton.setOnClickListener(::onAnswerIconClick)
        // Below Marshmallow the slowed button is hidden but still gets its listener below.
        if (!PlayerCompat.isMarshmallowOrLater()) {
            binding.semiSquareButtonTwo.visibility = View.GONE
        }
        binding.semiSquareButtonTwo.setOnClickListener(::onSlowPlayClick)
        viewModel.curSelect.observe(this, ::onCurSelectChanged)
        binding.lessonButton.setOnClickListener(::onBackClick)
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion) = true

    /**
     * Every option is redrawn, so both the old and the new selection update their look.
     */
    private fun onCurSelectChanged(it: Int?) {
        binding.adapter?.notifyDataSetChanged()
        viewModel.enable()
    }

    override fun getStatusStandard() {
        super.getStatusStandard()
        // Auto-play the answer audio one second after the question is shown
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000L)
            // The button is a view, so playing is moved back to the main thread after the wait.
            // The launch belongs to lifecycleScope and ends with that lifecycle.
            launch(Dispatchers.Main) {
                AudioButtonHelper.play(binding.playBtnIcon)
            }
        }
    }

    private fun onBackClick(view: View) {
        statusTone()
    }

    override fun getAnswer() = viewModel.answer

    override fun getStatusWrong(): AnswerState {
        val answerState = viewModel.checkAnswer()
        // Sends the result to the adapter so options can show right or wrong.
        binding.adapter?.answerRight?.value = answerState.isRight
        // The panel is only added while the fragment has a context, but the result sound and the
        // returned state do not depend on it.
        context?.let {
            val answerView = viewModel.buildAnswerView(it, answerState)
            createCheckPanel(binding.main, answerView)
        }
        soundPoolManager?.playResult(answerState.isRight)
        return answerState
    }
}
