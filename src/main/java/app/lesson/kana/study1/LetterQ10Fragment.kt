/*
 * Runs a picture-and-word multiple-choice question whose state lives in a fragment-scoped
 * ChoiceViewModel3. loadQuestion stores the question model and resource repository in that view
 * model; inflateView then binds it to the layout and fills the option list, the meaning line, the
 * word audio and the picture. Picking an option changes curSelect, which refreshes the list and
 * enables the check button. That button calls submitAnswer, and buildAnswer grades the choice,
 * marks the adapter, shows a result panel and plays the result sound and word audio. inflateView
 * reads q10Vm.question, so a question must already be set when it runs.
 */
package app.lesson.kana.study1

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.databinding.FragmentPrivaDorQ10Binding
import app.datasync.SettingsKeys
import app.errorreport.ImageLoader
import app.talraria.lesson.fragment.BaseLessonFragment
import app.kana.lesson.ModelItem
import app.kana.model.PicWordQuestionModel
import app.lesson.adapter3.KanaFixOptionAdapter
import app.quiz.viewmodel2.ChoiceViewModel3
import app.ui.util.formatHighlight
import app.ui.util.getColorCompat
import app.ui.widget.AudioResourceHost
import com.dorsara.cn.R

class LetterQ10Fragment : BaseQuestionFragment() {
    lateinit var binding: FragmentPrivaDorQ10Binding

    /**
     * Created lazily, so the ViewModelProvider lookup waits until first use; it is scoped to this
     * fragment, so loadQuestion, the binding and buildAnswer all share one instance.
     */
    private val qvmLazy : Lazy<ChoiceViewModel3> = lazy {
        ViewModelProvider(this).get(ChoiceViewModel3::class.java)
    }
    val q10Vm: ChoiceViewModel3 by qvmLazy

    override fun getAnswer() : String {
        return q10Vm.answer
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?)  : View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ko_letter_q10_fragment, container, false)

        binding.questionVM = q10Vm

        // Set up the adapter for the RecyclerView
        val adapter : KanaFixOptionAdapter = KanaFixOptionAdapter(requireContext(), q10Vm.curSelect, this)
        // The adapter gets its own mutable copy of the options and the curSelect LiveData, so it
        // can read and report the current selection.
        adapter.items = q10Vm.options.toMutableList()
        binding.adapter = adapter
        binding.audioCallback = object : BaseLessonFragment.OnCompleteListener {
            override fun onComplete() {
                AudioResourceHost.play(binding.audioButton)
            }

        }

        this.context?.let{ ctx ->
            val self = ctx.getString(R.string.meaning)
            // With no translation the whole block returns early and transText keeps its layout
            // default.
            val trans = q10Vm.question.word.trans ?: return@let
            if(SettingsKeys.isDarkTheme())
                binding.transText.setTextColor(Color.WHITE)
            // The <hl> tags mark the label for formatHighlight to colour; for a label "Meaning"
            // and translation "cat" the text becomes a highlighted "Meaning", three non-breaking
            // spaces, then "cat".
            binding.transText.text = "<hl>$self</hl>\u00a0\u00a0\u00a0$trans".formatHighlight(ctx.getColorCompat(R.color.colorTextThird_white))
        }

        // The first audio item for the word's roman form, or null when there is no repository or
        // no item, which leaves the button without a resource.
        binding.audioButton.resource = q10Vm.repo?.let { it.createWordItems(q10Vm.question.word.roman)?.firstOrNull() }

        // The picture is loaded only when the repository returns an image entry for the file name.
        q10Vm.repo?.let { it.createImageEntries(q10Vm.question.picFilename)?.firstOrNull() }?.let {
            ImageLoader.showOrDownloadGlide(binding.image.context, binding.image, it.path, it.url)
        }

        binding.lifecycleOwner = this

        q10Vm.curSelect.observe(this, Observer {
            onAnswerSelected(it)
        })

        binding.checkButton.setOnClickListener{
            onNextClicked(it)
        }

        return binding.root
    }


    override fun loadQuestion(question: ModelItem) : Boolean {

        // A null model leaves the previous question and repository unchanged; any model that is
        // not a PicWordQuestionModel makes the cast throw.
        question.model?.let {
            q10Vm.question = it as PicWordQuestionModel
            q10Vm.repo = lessonActivity.resourceRepo
        }

        return q10Vm.hasQuestion()
    }

    override fun buildAnswer(): AnswerState {
        val answer = q10Vm.checkAnswer()
        // Tells the adapter whether the answer was right so it can restyle the options; nothing
        // happens if no adapter is bound.
        binding.adapter?.answerRight?.value = answer.isRight()
        context?.let { ctx ->
            createContentView(binding.main, q10Vm.buildAnswerPanel(ctx, answer))
        }
        soundPoolManager?.playResult(answer.isRight())

        // Repeats the audio lookup from inflateView so the word is replayed after grading.
        val resource = q10Vm.repo?.let { it.createWordItems(q10Vm.question.word.roman)?.firstOrNull() }
        playAudio(resource)

        return answer
    }

    private fun onAnswerSelected(index: Int?) {
        // The whole list is rebound because both the newly selected and the previously selected
        // rows change their look; the index itself is not used.
        binding.adapter?.notifyDataSetChanged()
        q10Vm.enableButton()
    }

    override fun initView() {
        val ctx = context ?: return
        binding.audioButton.defaultTintColor = ctx.getColorCompat(R.color.colorWhite)
        binding.audioButton.animationTintColor = ctx.getColorCompat(R.color.colorWhite)
    }

    override fun onQuestionShown() {
        super.onQuestionShown()
        AudioResourceHost.play(binding.audioButton)
    }


    private fun onNextClicked(view : View) {
        submitAnswer()
    }
}
