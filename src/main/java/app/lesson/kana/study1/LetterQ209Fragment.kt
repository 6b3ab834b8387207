/*
 * Runs a fill-in-the-blank question in which the learner fills the blanks of a word by tapping
 * keys. loadQuestion stores a FillBlankExercise, the resource repository and a new
 * SplitViewController in a fragment-scoped KeyLayoutViewModel. initView parses the word into
 * syllables, has the controller build the blank views, and binds the key views into the flow
 * layout. Tapping a key restyles it and submits its text to the controller. Tapping a filled item
 * calls back to restore that key's style. The controller's allFilled LiveData toggles the check
 * button, and buildAnswer locks input, grades the answer and plays feedback.
 */
package app.lesson.kana.study1

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.databinding.PrivaDorQ209FragmentBinding
import app.datasync.SettingsKeys
import app.errorreport.ImageLoader
import app.talraria.lesson.fragment.BaseLessonFragment
import app.kana.model.FillBlankExercise
import app.kana.lesson.ModelItem
import app.korean.hangul.HangulData
import app.korean.hangul.SplitViewController
import app.quiz.viewmodel2.KeyLayoutViewModel
import app.ui.util.dpIntToPx
import app.ui.util.formatHighlight
import app.ui.util.getColorCompat
import app.ui.widget.AudioResourceHost
import app.ui.widget.StyleWordLayout
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R

class LetterQ209Fragment : BaseQuestionFragment() {
    lateinit var binding: PrivaDorQ209FragmentBinding

    private val qvmLazy : Lazy<KeyLayoutViewModel> = lazy {
        ViewModelProvider(this).get(KeyLayoutViewModel::class.java)
    }
    val qvm: KeyLayoutViewModel by qvmLazy

    override fun getAnswer() : String {
        return qvm.getAnswer()
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?)  : View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ko_letter_q209_fragment, container, false)

        binding.questionVM = qvm

        binding.audioCallback = object : BaseLessonFragment.OnCompleteListener {
            override fun onComplete() {
                AudioResourceHost.play(binding.audioButton)
            }

        }

        this.context?.let{ ctx ->
            val self = ctx.getString(R.string.meaning)
            val trans = qvm.question.word.trans ?: return@let
            if(SettingsKeys.isDarkTheme())
                binding.transText.setTextColor(Color.WHITE)
            binding.transText.text = "<hl>$self</hl>\u00a0\u00a0\u00a0$trans".formatHighlight(ctx.getColorCompat(R.color.colorTextThird_white))
        }

        binding.audioButton.resource = qvm.repo?.let { it.createWordItems(qvm.question.word.roman)?.firstOrNull() }

        qvm.repo?.let { it.createImageEntries(qvm.question.picFilename)?.firstOrNull() }?.let {
            ImageLoader.showOrDownloadGlide(binding.image.context, binding.image, it.path, it.url)
        }

        // Observed with the view lifecycle: true once every blank is filled enables checking, and
        // any other value resets the button.
        qvm.manager.allFilled.observe(viewLifecycleOwner, {lock->
            onLockChanged(lock)
        })

        binding.lifecycleOwner = this

        binding.checkButton.setOnClickListener{
            onBackClicked(it)
        }

        return binding.root
    }

    override fun loadQuestion(question: ModelItem) : Boolean {

        // The cast is unconditional, so a null model or a model of another type throws here.
        qvm.question = question.model as FillBlankExercise
        qvm.repo = lessonActivity.resourceRepo
        // A fresh controller for each question keeps blanks and the allFilled state from carrying
        // over; inflateView and initView both use qvm.manager, so it must be set before they run.
        qvm.manager = SplitViewController()

        return qvm.hasQuestion()
    }

    override fun buildAnswer(): AnswerState {
        // Both locks are needed: the controller stops reacting to its own views, and qvm.lock is
        // checked by the key click listener in initView.
        qvm.manager.lockAllClicks()
        qvm.lock = true
        val answer = qvm.checkAnswer()
        context?.let { ctx ->
            createContentView(binding.main, qvm.createResultPanel(ctx, answer))
        }
        soundPoolManager?.playResult(answer.isRight())

        val resource = qvm.repo?.let { it.createWordItems(qvm.question.word.roman)?.firstOrNull() }
        playAudio(resource)

        return answer
    }

    private fun onLockChanged(lock : Boolean?) {
        // A null value counts as not filled.
        if (lock==true)
            qvm.enableButton()
        else
            qvm.resetButton()
    }

    override fun initView() {
        val ctx = context ?: return
        binding.audioButton.defaultTintColor = ctx.getColorCompat(R.color.colorWhite)
        binding.audioButton.animationTintColor = ctx.getColorCompat(R.color.colorWhite)

        // add blank view
        val hangulChars = qvm.question.word.text.chunked(1)
            .filter { it.isNotEmpty() }
            .mapNotNull { HangulData.parseSyllable(it) }

        // Lines above split the word into one-character strings and drop any that parseSyllable
        // cannot parse, so a three-character word with one unparseable character gives two
        // syllables; the controller then builds the blank views from these syllables and the
        // question's blank spec.
        val blankViews = qvm.manager.createSplitViews(ctx, hangulChars, qvm.question.blanks)
        // Key texts come first, then the option texts, in that order.
        qvm.options = qvm.manager.getAllKeys() + qvm.question.options.map { it.text }
        for (b in blankViews) {
            // Each blank is a 90 dp square with 10 dp start, end and top margins and no bottom
            // margin.
            val lp = FrameLayout.LayoutParams(dpIntToPx(90), dpIntToPx(90))
            lp.marginStart = dpIntToPx(10)
            lp.marginEnd = dpIntToPx(10)
            lp.topMargin = dpIntToPx(10)

            b.layoutParams = lp
            binding.blankContainer.addView(b)
        }

        qvm.bindKeys(ctx, binding.flow, object: BaseQuestionFragment.ViewClickListener {
            override fun onViewClicked(v: View) {
                // Key taps are ignored once the answer is graded or every blank is already filled.
                if(!qvm.lock && qvm.manager.allFilled.value != true) {

                    (v.getTag(R.id.tag_first) as Int).let { pos ->
                        placeWordTag(v, pos)
                    }
                }
            }
        })

        // The controller returns the Pair(key, position) that placeWordTag gave to submitInput, so
        // the key's style can be set back to 1 and the key redrawn at the same flow position.
        qvm.manager.setItemOnClickCallback { view, data ->
           if(null != data) {
               val intData = data as Pair<WordLabelSpec, Int>
               qvm.keysStyleWords?.let{
                   it[intData.first] = 1
                   updateWordStyle(intData.second)
               }
           }
        }
    }

    private fun onBackClicked(view : View) {
        submitAnswer()
    }

    private fun placeWordTag(v: View, pos: Int) {
        // Does nothing while the fragment is detached from a context.
        if (context == null) return
        if (v is CardView) {
            // Only CardView keys whose tag is a WordLabelSpec can be placed.
            if (v.tag != null && v.tag is WordLabelSpec) {
                val key = v.tag as WordLabelSpec
                qvm.keysStyleWords?.let {
                    // Style 34 is the value written for a placed key; the controller callback
                    // writes 1 when the key is released.
                    it[key] = 34
                    updateWordStyle(pos)

                    // The text is submitted only if the key has a text mapping, and the (key, pos)
                    // pair goes with it so the controller's callback can find the key again.
                    qvm.key2textMap[key]?.let { text ->
                        qvm.manager.submitInput(text, Pair(key, pos))
                    }
                }
            }
        }
    }

    /**
     * Restyles the flow child at pos only if it is a StyleWordLayout whose background tag is a key
     * present in the style map; a missing child is null and fails the type check, so nothing
     * changes.
     */
    private fun updateWordStyle(pos: Int) {
        qvm.keysStyleWords?.let { map ->
            binding.flow.getChildAt(pos).let {
                if (it is StyleWordLayout) {
                    val key = it.binding.bgContainer.tag
                    if (key is WordLabelSpec && key in map) {
                        map[key]?.let { style -> it.applyState(style) }
                        it.bindModel(key)
                    }
                }
            }
        }
    }


}
