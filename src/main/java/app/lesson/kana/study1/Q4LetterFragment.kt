/*
 * Runs a picture-and-word quiz question in which the learner picks one option, checks the choice
 * and plays back the word. loadQuestion stores the exercise and the resource repository in the
 * fragment's ChoiceViewModel2, and inflateView reads both, so loadQuestion has to run first. The
 * selection lives in the view model's curSelect LiveData, which the option adapter writes and this
 * fragment observes to redraw the options and enable the button. The lesson button calls
 * submitAnswer, and buildAnswer then marks the adapter, shows the result panel and plays sounds.
 */
package app.lesson.kana.study1

import androidx.lifecycle.MutableLiveData
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.kana.model.PictureWordExercise
import app.kana.lesson.ModelItem
import app.databinding.PrivaDorQ4FragmentBinding
import app.errorreport.ImageLoader
import app.quiz.viewmodel2.ChoiceViewModel2
import app.talraria.lesson.fragment.BaseLessonFragment
import app.ui.util.getColorCompat
import app.ui.util.parseHighlight
import app.theme.RemoteFile.RepoFile
import app.datasync.SettingsKeys
import app.ui.widget.AudioResourceHost.ViewAnimator.playAudio
import app.lesson.adapter3.KanaFixOptionAdapter
import com.dorsara.cn.R

class Q4LetterFragment : BaseQuestionFragment() {
    /**
     * Assigned in inflateView; buildAnswer and initView both use it, so they require inflateView
     * to have run.
     */
    lateinit var binding: PrivaDorQ4FragmentBinding

    /**
     * Scoped to this fragment, so the question, options and selection are kept across
     * configuration changes.
     */
    val q4Vm: ChoiceViewModel2 by lazy {
        ViewModelProvider(this).get(ChoiceViewModel2::class.java)
    }

    /**
     * The adapter's answerRight flag lets the options show right or wrong; the result panel is
     * added only while a context exists; then the result sound plays, followed by the word's
     * audio.
     */
    override fun buildAnswer(): AnswerState {
        val answer = q4Vm.checkAnswer()
        binding.adapter?.answerRight?.value = answer.isRight()
        context?.let {
            val answerLayout = q4Vm.createResultPanel(it, answer)
            createContentView(binding.main, answerLayout)
        }
        soundPoolManager?.playResult(answer.isRight())
        // Null when no repository is set or it returns no item for the roman reading.
        val audioRes = q4Vm.repo?.createWordItems(q4Vm.question.word.roman)?.firstOrNull()
        playAudio(audioRes)
        return answer
    }

    override fun inflateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View? {
        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_ko_letter_q4_fragment,
                viewGroup,
                false
            )
        binding.questionVM = q4Vm

        // curSelect is cast to MutableLiveData so the adapter can write the chosen index, and the
        // options are copied into a mutable list for it.
        val adapter = KanaFixOptionAdapter(requireContext(), q4Vm.curSelect as MutableLiveData<Int>, this).apply {
            repo = null
            items = q4Vm.options.toMutableList()
        }
        binding.adapter = adapter
        binding.audioCallback = object : BaseLessonFragment.OnCompleteListener {
            override fun onComplete() {
                binding.audioButton.playAudio()
            }
        }
        context?.let { context ->
            val meanStr = context.getString(R.string.meaning)
            // The footer is filled only when the word has a translation; the label inside <hl> is
            // highlighted, and the non-breaking spaces keep it on one line with the translation.
            q4Vm.question.word.trans?.let { trans ->
                if (SettingsKeys.isDarkTheme()) {
                    binding.footerView.setTextColor(android.graphics.Color.WHITE)
                }
                val noMeaning = "<hl>$meanStr</hl>\u00A0\u00A0\u00A0$trans"
                binding.footerView.text = noMeaning.parseHighlight(getColorCompat(context, R.color.colorTextThird_white))
            }

            binding.audioButton.resource = q4Vm.repo?.createWordItems(q4Vm.question.word.roman)?.firstOrNull()

            // Only the first image entry is used, and only if it is a RepoFile; anything else
            // leaves the image empty.
            q4Vm.repo?.createImageEntries(q4Vm.question.picFilename)?.firstOrNull()?.let { file ->
                if(file is RepoFile) {
                    ImageLoader.showOrDownloadGlide(binding.image.context, binding.image, file.path, file.url)
                }
            }
        }
        // Needed so the layout's bound LiveData values refresh on screen.
        binding.lifecycleOwner = this

        // The selected index is not read; every change redraws all options and re-enables the
        // button.
        fun onSelectChanged(left: Int?) {
            binding.adapter?.notifyDataSetChanged()
            q4Vm.enableButton()
        }

        q4Vm.curSelect.observe(this) {
            onSelectChanged(it)
        }

        fun onNextClicked(view: View?) {
            submitAnswer()
        }

        binding.lessonButton.setOnClickListener {
            onNextClicked(it)
        }

        return binding.root
    }

    /**
     * If the item has no model, the previous question stays and hasQuestion decides; a model of
     * another type throws on the cast.
     */
    override fun loadQuestion(question: ModelItem): Boolean {
        question.model?.let {
            q4Vm.question = it as PictureWordExercise
            q4Vm.repo = lessonActivity.resourceRepo
        }
        return q4Vm.hasQuestion()
    }

    override fun initView(){
        context?.let {
            binding.audioButton.apply {
                defaultTintColor = getColorCompat(it, R.color.colorWhite)
                animationTintColor = getColorCompat(it, R.color.colorWhite)
            }
        }
    }

    override fun getAnswer(): String = q4Vm.getAnswer()
}
