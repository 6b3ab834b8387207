/*
 * Runs a listening question in which the learner hears audio and builds an answer by placing word
 * tags in a CoreJointView. A lazily created SentenceViewModel, built from the activity's resource
 * repo and this question's model, supplies the words, the audio resource, the answer text and the
 * checking. createQuestionView must run before onQuestionViewReady and the status callbacks,
 * because they all read the stored binding. Once checking starts, the joint view is locked and the
 * view model's result drives the feedback panel, the result sound and a replay of the answer
 * audio.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.core.ui.CoreJointView
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ56Binding
import app.exercise.model.SentenceOptionsQuestion as T56Model
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.SentenceViewModel
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.widget.AudioButtonHelper
import app.util.PlayerCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Q56
 */
class AudioJointFragment<T : WordItem> : BaseQuestionFragment<T>() {

    /**
     * Deferred to first access so that lessonActivity and question are read only when needed,
     * after the fragment is attached; a null question or a model of another type throws at this
     * cast.
     */
    private val viewModelLazy = lazy {
        val repo = lessonActivity.resourceRepo
        val question = question?.model as T56Model<T>
        val factory = SentenceViewModel.Factory(
            repo, question
        )
        // Scoped to this fragment, so the provider hands back the same view model for as long as
        // the fragment's ViewModelStore lives; the cast to SentenceViewModel<T> is unchecked.
        ViewModelProvider(
            this,
            factory
        )[SentenceViewModel::class.java] as SentenceViewModel<T>
    }

    private val viewModel: SentenceViewModel<T>
        get() = viewModelLazy.value

    /**
     * Set in createQuestionView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentQ56Binding

    override fun getStatusStandard() {
        super.getStatusStandard()
        // Auto-play the audio one second after the question is shown
        lifecycleScope.launch(Dispatchers.IO) {
            // The wait happens off the main thread, and the play call is switched to Main because
            // it touches a view; the coroutine belongs to the fragment's lifecycleScope, not the
            // view's.
            delay(1000)
            launch(Dispatchers.Main) {
                AudioButtonHelper.play(binding.playBtnIcon)
            }
        }
    }

    /**
     * Evaluates the current answer whether it is right or wrong: locking clicks first keeps the
     * tags from changing after they are checked, and the returned state carries isRight.
     */
    override fun getStatusWrong(): AnswerState {
        binding.coreJointView.setLockClick(true)
        val checkResult = viewModel.checkAnswer(binding.coreJointView.getAnswer())
        context?.let {
            // The panel is built only while a context is attached; when detached, only the sounds
            // still play.
            val checkPanel = viewModel.buildResult(it, checkResult)
            createCheckPanel(
                binding.main, checkPanel
            )
        }

        soundPoolManager?.playResult(checkResult.isRight)
        // The answer audio is replayed after the result sound, whatever the result.
        playAnswerResource(viewModel.getAnswerResource())
        return checkResult
    }

    override fun getAnswer(): String {
        return viewModel.getAnswer()
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val binding = DataBindingUtil.inflate<FragmentQ56Binding>(
            inflater, R.layout.fragment_q56, container, false
        ).apply {
            qvm = viewModel
            // Tying bindings to the view's lifecycle stops LiveData updates once the view is
            // destroyed.
            lifecycleOwner = this@AudioJointFragment.viewLifecycleOwner
        }
        this.binding = binding
        return binding.root
    }

    override fun onQuestionViewReady() {
        // The slow-play button uses the same answer audio as the normal button, with slow-play
        // icons and the theme's on-surface tint.
        binding.noRippleAudioButtonTwo.apply {
            defaultTintColor =
                getThemeColor(context, com.dorsara.cn.R.attr.colorMainOnSurface)
            animationTintColor =
                getThemeColor(context, com.dorsara.cn.R.attr.colorMainOnSurface)
            defaultImageResId = com.dorsara.cn.R.drawable.ic_slowplay_2
            animationImageResId = com.dorsara.cn.R.drawable.ic_slowplay_animation
            resource = viewModel.getAnswerResource()

        }

        binding.playBtnIcon.apply {
            defaultTintColor = getColorCompat(context, com.dorsara.cn.R.color.colorWhite)
            animationTintColor = getColorCompat(context, com.dorsara.cn.R.color.colorWhite)
            resource = viewModel.getAnswerResource()
        }


        binding.semiSquareButton.setOnClickListener(this::onPlayClick)
        // Below Marshmallow the slow-play button is hidden, so its listener below never fires
        // there.
        if (!PlayerCompat.isMarshmallowOrLater()) {
            binding.semiSquareButtonTwo.visibility = View.GONE
        }
        binding.semiSquareButtonTwo.setOnClickListener(this::onSlowPlayClick)
        binding.lessonButton.setOnClickListener(this::onNextClick)
        binding.coreJointView.apply {
            repo = viewModel.repo
            setScrollView(binding.scrollView)
            // Repo and scroll view are set before bindData so the joint view has them when it
            // builds its keys and tags.
            bindData(
                true,
                viewModel.keysStyleWords,
                viewModel.tagsStyleWords,
                viewModel.key2WordLabelMap
            )
            setTagItemsCountChangeCallback(object : CoreJointView.OnTagCountChangedListener {
                override fun onCountChanged(count: Int) {
                    // Submit is enabled only while at least one tag is placed: a count of 0
                    // disables it, and a count of 3 enables it.
                    viewModel.setButtonEnabled(count != 0)
                }

            })
        }
    }

    private fun onNextClick(v: View) {
        submitAnswer()
    }

    private fun onSlowPlayClick(v: View) {
        // Replays the answer resource at PlayerCompat.slowPlayRatio.
        binding.noRippleAudioButtonTwo.playResource(PlayerCompat.slowPlayRatio)
    }

    private fun onPlayClick(v: View) {
        AudioButtonHelper.play(binding.playBtnIcon)
    }

    /**
     * Accepts every question.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }
}
