/*
 * Runs a multiple-choice question inside a video question view, with options supplied by a
 * QuestionViewModel3. A tap stores the index in curSelect, whose observer refreshes option states,
 * the adapter and the button. isQuestionSupported prepares the VideoViewModel's video before
 * createQuestionView hands it to the view. bindState receives ClearAndRefreshAction, which
 * disables taps and calls checkAnswer. getStatusWrong grades through the view model, shows a
 * feedback panel and starts the video; the video's completion calls notifyAnswerResult(true).
 */
package app.lesson.question.fragment

import app.errorreport.FuriganaRenderer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dorsara.cn.R
import app.data.state.AnswerState
import app.course.model.WordItem
import app.lesson.model.BelvoLiaQuestion
import app.exercise.model.ChoiceQuestion as T43Model
import app.databinding.Q43aFragmentBinding
import app.quiz.viewmodel.QuestionViewModel3
import app.quiz.viewmodel.VideoViewModel
import app.ui.widget.ShowFlags
import app.lesson.adapter3.OptionAdapter
import app.lesson.adapter3.ItemActionListener
import app.lesson.question.typing.T43QuestionView as OptionQuestionView

class T43AFragment<T: WordItem>: BaseQuestionFragment<T>() {


    private lateinit var binding: Q43aFragmentBinding
    /**
     * Created on first access by a factory built from the resource repo and the base question's
     * model cast to ChoiceQuestion, so question and lessonActivity must be set first.
     * isQuestionSupported can be that first access. The provider scopes the instance to this
     * fragment and only uses the factory when none is stored yet.
     */
    private val questionViewModel: QuestionViewModel3<T> by lazy {
        ViewModelProvider(
            this, QuestionViewModel3.Factory(lessonActivity.resourceRepo, question?.model as T43Model<T>))
            .get(QuestionViewModel3::class.java) as QuestionViewModel3<T>
    }
    /**
     * Fragment-scoped; isQuestionSupported fills its repo and video before the view receives it as
     * the video resource.
     */
    private val videoViewModel: VideoViewModel by viewModels()

    /**
     * Resets the video question view after the base standard state is applied.
     */
    override fun getStatusStandard() {

        super.getStatusStandard()

        binding.videoQuestionView.resetState()
    }

    /**
     * Marks the view checked, grades through the view model and updates option states by the
     * result. The panel is built only when a context exists, and its video layout restarts the
     * video. The sound and video start whether or not a panel was built.
     */
    override fun getStatusWrong(): AnswerState {

        binding.videoQuestionView.setAnswerChecked(true)

        val result = questionViewModel.checkAnswer()

        questionViewModel.updateOptionStates(result.isRight)
        // 获取上下文
        context?.let {
            // 创建检查面板内容
            val resultState = questionViewModel.buildResult(it, result)

            createCheckPanel(
                binding.main,
                resultState,
                ShowFlags(
                    showFeedBack = true,
                    showVideoPlay = true
                )
            )?.apply {

                binding.videoplayLayout.setOnClickListener {

                    this@T43AFragment.binding.videoQuestionView.startVideo()
                }
            }
        }
        soundPoolManager?.playResult(result.isRight)
        binding.videoQuestionView.startVideo()
        return result
    }

    /**
     * Converts the view model's answer sentence to plain text with FuriganaRenderer.
     */
    override fun getAnswer(): String {
        return FuriganaRenderer.sentenceToText(questionViewModel.answer)
    }

    override fun createQuestionView(inflater: LayoutInflater, group: ViewGroup?): View? {




        binding  = DataBindingUtil.inflate(inflater, R.layout.fragment_q43a, group, false)

        val localContext = requireContext()
        // One adapter is shared by the question view, ClearAndRefreshAction and the curSelect
        // observer, so all of them act on the same options.
        val adapter = OptionAdapter(localContext, this, true)
        adapter.setOptionClickCallback(
            object: ItemActionListener {
                override fun onItemAction(withPosition: Int, holder: OptionAdapter.OptionViewHolder) {
                    // Taps after locking are dropped; otherwise the position goes to curSelect,
                    // whose observer does the refresh.
                    if (isLocked()) return
                    this@T43AFragment.questionViewModel.curSelect.value = withPosition
                }
            }
        )

        adapter.setOptions(questionViewModel.options)
        binding.videoQuestionView.setLifecycleOwner(this)
        // The view's button follows buttonState; the action disables further option taps before
        // checking the answer.
        binding.videoQuestionView.bindState(
            questionViewModel.buttonState,
            ClearAndRefreshAction(adapter = adapter, fragment = this@T43AFragment)
        )


        // Finishing the video reports a right result to the base class, whatever was selected.
        binding.videoQuestionView.setOnCompleteCallback {

            notifyAnswerResult(true)
        }
        // Without a context, no option view, selection observer or display callback is installed.
        getContext()?.let {
            val frameView = binding.videoQuestionView
            val questionView = OptionQuestionView(it)
            val title = it.getString(R.string.question_t43)
            questionView.bindContent(adapter, title)
            // The main callback is the shared no-op.
            questionView.mainCb = EmptyAction
            frameView.setQuestionView(questionView)

            // Bound to the fragment's view lifecycle, so it ends when the view is destroyed.
            questionViewModel.curSelect.observe(
                viewLifecycleOwner,
                Observer<Int> {
                    // Recomputes option states, redraws every item, then enables the button.
                    questionViewModel.updateOptionStates()
                    adapter.notifyDataSetChanged()
                    questionViewModel.enableButton()
                }
            )

            // Display changes set the button mode only while the question is unlocked.
            binding.videoQuestionView.questionViewChangeDisplayCallback = {
                if (!isLocked()) {
                    questionViewModel.setButtonMode(it)
                }
            }
        }

        // Uses the VideoViewModel prepared in isQuestionSupported.
        binding.videoQuestionView.setVideoResource(videoViewModel)

        return binding.root
    }

    /**
     * Empty because all setup happens in createQuestionView.
     */
    override fun onQuestionViewReady() {

    }

    /**
     * Always accepts the question. Reading videoFileName may create questionViewModel, and the
     * video is the first item createVideoItems returns for it, or null.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {

        videoViewModel.repo = lessonActivity.resourceRepo
        videoViewModel.video = (
            lessonActivity.resourceRepo.createVideoItems(
                questionViewModel.videoFileName
            ).firstOrNull()
        )

        return true
    }
}
