/*
 * Runs a video sentence-choice question in which SentenceChoiceViewModel holds the options, the
 * current selection, the button state and the answer check, and VideoViewModel supplies the video.
 * createQuestionView links the option adapter, the video view and an observer on curSelect. A tap
 * writes the position into curSelect, and the observer then recomputes option states and enables
 * the check button. isQuestionSupported loads the video through the answer view model's file name.
 * getStatusWrong locks the question, checks the answer, shows the result panel and plays the
 * video, with the answer audio following when playback completes.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ45aBinding
import app.exercise.model.MissingSentenceExercise
import app.lesson.adapter3.OptionClickCallback
import app.lesson.adapter3.SentenceOptionAdapter
import app.lesson.model.BelvoLiaQuestion
import app.lesson.question.typing.T45QuestionView
import app.quiz.viewmodel.SentenceChoiceViewModel
import app.quiz.viewmodel.VideoViewModel
import app.ui.widget.ShowFlags
import com.dorsara.cn.R
import com.dorsara.cn.widget.VideoView

class T45AFragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: FragmentQ45aBinding
    /**
     * Created on first access from the fragment's question model, so the question must already
     * hold a MissingSentenceExercise; the cast throws otherwise. ViewModelProvider scoped to this
     * fragment returns the same instance on later gets.
     */
    private val answerViewModel: SentenceChoiceViewModel<T> by lazy {
        val repo = lessonActivity.resourceRepo
        val viewModelFactory =
            SentenceChoiceViewModel.SentenceChoiceViewModelFactory(repo, question?.model as MissingSentenceExercise<T>)
        ViewModelProvider(this, viewModelFactory).get(SentenceChoiceViewModel::class.java) as SentenceChoiceViewModel<T>

    }
    /**
     * Fragment-scoped, so repo and video set in isQuestionSupported persist for the video view.
     */
    private val videoViewModel: VideoViewModel by viewModels()


    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q45a, container, false)
        val adapter = SentenceOptionAdapter<T>(requireContext(), this)
        adapter.setOptionClickCallback(object : OptionClickCallback {
            override fun onOptionClick(position: Int, holder: SentenceOptionAdapter.SentenceViewHolder) {
                // After lockQuestion, taps no longer change the selection.
                if(isLocked()){
                    return
                }
                answerViewModel.curSelect.value = position
            }

        })
        adapter.setOptions(answerViewModel.options)

        binding.videoQuestionView.setLifecycleOwner(this)

        // When the bound button fires, option taps are disabled before getStatusTone runs.
        binding.videoQuestionView.bindState(answerViewModel.buttonState) {
            adapter.itemClickable = false
            getStatusTone()
        }

        binding.videoQuestionView.setOnCompleteCallback {
            notifyAnswerResult(true)
        }

        context?.let {
            binding.videoQuestionView.setQuestionView(T45QuestionView<T>(it).apply {
                this.adapter = adapter
                mainCb = {}
            })

        }
        // Moving the question view to the foreground or background switches answer mode, but only
        // while the question is unlocked.
        binding.videoQuestionView.questionViewChangeDisplayCallback = fun(foreground: Boolean) {
            if(isLocked()){
                return
            }
            answerViewModel.setAnswerMode(foreground)
        }




        // Bound to the fragment's view lifecycle so the observer is dropped with the view.
        answerViewModel.curSelect.observe(viewLifecycleOwner) {
            onCurSelectChanged(adapter, it)
        }


        binding.videoQuestionView.setVideoResource(videoViewModel)

        return binding.root
    }

    override fun onQuestionViewReady() {


    }

    private fun onCurSelectChanged(
        adapter: SentenceOptionAdapter<T>, integer: Int?
    ) {
        // Each selection change recomputes every option's state and redraws the whole list, then
        // enables the check button.
        answerViewModel.updateOptionStates()
        adapter.notifyDataSetChanged()
        answerViewModel.enableCheckButton()

    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // The repo is set before the video so the view model can resolve it; an empty item list
        // leaves video null. Accepts every question.
        videoViewModel.repo = lessonActivity.resourceRepo
        videoViewModel.video =
            lessonActivity.resourceRepo.createVideoItems(answerViewModel.videoFileName).firstOrNull()
        return true
    }

    override fun getStatusStandard() {
        super.getStatusStandard()
        // Returns the video view to its initial state after the base handling.
        binding.videoQuestionView.resetState()
    }

    override fun getStatusWrong(): AnswerState {
        lockQuestion()
        binding.videoQuestionView.setAnswerChecked(true)
        val wrong = answerViewModel.checkAnswer()
        // Passes the result so options can show right or wrong styling.
        answerViewModel.updateOptionStates(wrong.isRight)

        context?.let {
            val resultContent = answerViewModel.buildResult(it, wrong)
            createCheckPanel(
                binding.main, resultContent, ShowFlags(
                    showSpeaker = true, showFeedBack = true, showVideoPlay = true
                )
            )?.binding?.videoplayLayout?.setOnClickListener {
                // Dropping the listener first means a replay from the panel does not play the
                // answer audio again when it ends.
                binding.videoQuestionView.outterStateChangeListener = null
                binding.videoQuestionView.startVideo()
            }
        }
        soundPoolManager?.playResult(wrong.isRight)
        // Installed after the panel so the automatic playback below plays the answer resource on
        // completion; the other callbacks are left empty.
        binding.videoQuestionView.outterStateChangeListener = object : VideoView.VideoStateChangeListener {
            override fun onSurfaceReady(mp: VideoView) {}
            override fun onStarted(mp: VideoView) {}
            override fun onPrepared(mp: VideoView) {}
            override fun onPaused(mp: VideoView) {}
            override fun onStopped(mp: VideoView) {}
            override fun onCompletion(mp: VideoView) {
                playAnswerAudio(answerViewModel.answerResource)
            }

            override fun onError(
                what: Int,
                mp: VideoView
            ) {
            }

        }
        binding.videoQuestionView.startVideo()
        return wrong
    }


    override fun getAnswer(): String {
        // The text comes from the view model, not from the adapter.
        return answerViewModel.answerText
    }


}
