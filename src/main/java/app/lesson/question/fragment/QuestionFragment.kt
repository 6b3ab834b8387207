/*
 * Runs a fill-in question in which the word's text is split into single characters, each parsed
 * into a syllable and shown as a slot, while the manager's keys plus an equal number of random
 * consonants become shuffled options. Tapping a key sets its style to 34, restyles it and submits
 * its mapped text to the manager with the key's position. Tapping a filled slot sets that key's
 * style back to 1 and restyles the key at the stored position. createQuestionView must run before
 * onQuestionViewReady, which uses the binding it stores; checking locks all clicks, shows the
 * answer panel and plays the result sound and answer audio.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ63Binding
import app.exercise.model.SingleWordExercise
import app.errorreport.FuriganaRenderer
import app.korean.hangul.HangulData
import app.lesson.kana.study1.BaseQuestionFragment.ViewClickListener as KeyClickListener
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.QuestionViewModel
import app.quiz.viewmodel.QuestionViewModel.QuestionViewModelFactory
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.shuffledCopy
import app.ui.widget.AudioResourceHost
import app.ui.widget.StyleWordLayout
import app.util.PlayerCompat
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class QuestionFragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: FragmentQ63Binding
    /**
     * Built lazily so that question and lessonActivity are read only on first use; the first
     * access casts question?.model to SingleWordExercise, so question must be set by then.
     */
    private val viewModelLazy = lazy { 
        @Suppress("UNCHECKED_CAST")
        val model = question?.model as SingleWordExercise<T>

        ViewModelProvider(this, QuestionViewModelFactory(lessonActivity.lessonId, lessonActivity.resourceRepo, model)).get(QuestionViewModel::class.java)
    }
    private val viewModel get() = viewModelLazy.value

    override fun getAnswer(): String {
        return viewModel.answerTextOfManager
    }

    /**
     * The audio starts one second after the standard state begins; the delay runs on IO, and
     * playback is switched to Main because it touches a view.
     */
    override fun getStatusStandard() {
        super.getStatusStandard()
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1_000)
            launch(Dispatchers.Main) {
                AudioResourceHost.playResource(binding.noRippleAudioButton)
            }
        }
    }
    override fun getStatusWrong(): AnswerState {
        // Clicks are locked before checking so that the slots cannot change while the answer is
        // evaluated and shown.
        viewModel.manager.lockAllClicks()
        val state =viewModel. checkAnswer()
        context?.let {
            val answerView = viewModel.buildAnswerView(it, state)
            showCheckPanel(binding.relativeLayout, answerView)
        }

        soundPoolManager?.playResult(state.isRight())

        playAudio(viewModel.answerResource)
        return state
    }    
    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {

        val binding =
            DataBindingUtil.inflate<FragmentQ63Binding>(inflater, R.layout.fragment_q63, container, false)
        binding.qvm = viewModel
        // This cast requires the host context to be a LifecycleOwner, normally the activity.
        binding.lifecycleOwner = context as LifecycleOwner
        this.binding = binding

        viewModel.buttonState.observe(this) {
            this.binding.lessonButton.setState(it, true)
        }
        // The lesson button is enabled only while the manager reports every slot filled.
        viewModel.manager.allFilled.observe(this) {
            viewModel.setEnabled(it)
        }

        
        val layoutParams = binding.linearLayout.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is 9% of the screen height, so a 2000 px screen gives 180 px; without a
        // context it is 0.
        val maxMargin = context?.getScreenSize()?.y ?:0
        val marginPx = (maxMargin * 0.09f).roundToInt()

        layoutParams.topMargin = marginPx

        return binding.root
    }

    override fun onQuestionViewReady() {
        binding.secondNoRippleAudioButton.apply {
            defaultTintColor = context.getThemeColor(R.attr.colorMainOnSurface)
            animationTintColor = context.getThemeColor(R.attr.colorMainOnSurface)
            defaultImageResId = R.drawable.ic_slowplay_2
            animationImageResId = R.drawable.ic_slowplay_animation
            resource = viewModel.answerResource
        }
        binding.apply { 
            noRippleAudioButton.apply {
                defaultTintColor = context.getColorCompat(R.color.colorWhite)
                animationTintColor = context.getColorCompat(R.color.colorWhite)
                resource = viewModel.answerResource
            }
            semiSquareButton.setOnClickListener {

                AudioResourceHost.playResource(binding.noRippleAudioButton)
            }
            // Below Marshmallow the slow-play button is hidden; otherwise it plays the same
            // resource at PlayerCompat.slowPlayRatio.
            if (!PlayerCompat.isMarshmallowOrLater()) {
                binding.secondSemiSquareButton.visibility = View.GONE
            }
            secondSemiSquareButton.setOnClickListener {
                binding.secondNoRippleAudioButton.playResource(PlayerCompat.slowPlayRatio)
            }
            context?.let {ctx ->
                val parts = FuriganaRenderer.textOf(viewModel.question.word)
                // chunked(1) yields one-character strings, and mapNotNull then drops any character
                // that HangulData cannot parse as a syllable.
                val chars = parts
                    .chunked(1)
                    .filter { it.isNotEmpty() }

                val displayParts=chars.mapNotNull {
                    HangulData.parseSyllable(it)
                }

                val words = viewModel.manager.createSplitViews(ctx, displayParts , emptyList())

                    val keySplitParts = viewModel.manager.getAllKeys()
                    // The options are the keys plus as many random consonants, so 3 keys give 6
                    // shuffled options.
                    viewModel.options = (keySplitParts + HangulData.pickRandomConsonants(keySplitParts.size)).shuffledCopy()

                words.forEach {iv ->
                    val layoutParams = FrameLayout.LayoutParams(dpIntToPx(90), dpIntToPx(90))
                    layoutParams.marginStart = dpIntToPx(10) 
                    layoutParams.marginEnd = dpIntToPx(10) 
                    layoutParams.topMargin = dpIntToPx(10) 
                    iv.layoutParams = layoutParams
                    secondPowerFlowLayout.addView(iv)
                }
                viewModel.bindKeys(ctx, powerFlowLayout, object : KeyClickListener {
                    override fun onViewClicked(view: View) {
                        // Key taps are ignored while the view model is locked or while every
                        // slot is already filled.
                        if (viewModel.lock) return
                        if (viewModel.manager.allFilled.value == true) return
                        // The key's position in powerFlowLayout comes from its tag_first tag,
                        // which must hold an Int.
                        val pos = view.getTag(R.id.tag_first) as Int
                        handleWordClick(view, pos)
                    }
                })
                // The data is the Pair that savePieceIndex submitted: the key's spec and its
                // position in powerFlowLayout. Resetting the style to 1 and restyling that
                // position returns the key to its earlier look.
                viewModel.manager.setItemOnClickCallback { itemView, data ->
                    if (data == null)return@setItemOnClickCallback
                    @Suppress("UNCHECKED_CAST")
                    val t = data as Pair<WordLabelSpec, Int>

                    val stateMap = viewModel.keysStyleWords ?: return@setItemOnClickCallback

                    val targetKey = t.first
                    val targetStyle = 1
                    stateMap[targetKey] = targetStyle
                    updateSlotStyles(t.second)
                }

            }
        }




        binding.lessonButton.setOnClickListener {
            getStatusTone()
        }
    }

    /**
     * Every question is accepted.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }

    /**
     * Handles a key tap; the view must be a CardView whose tag is a WordLabelSpec, otherwise
     * nothing changes. The style is updated before the input is submitted.
     */
    private fun handleWordClick(
        view: View,
        pos: Int,
    ) {
        if (context == null) return

        val styleWordLayout: CardView = view as? CardView ?: return

        if (styleWordLayout.tag == null || styleWordLayout.tag !is WordLabelSpec) return
        val item = styleWordLayout.tag as WordLabelSpec

        val stateMap = viewModel.keysStyleWords ?: return


        val targetKey = item
        val targetStyle = 34
        stateMap[targetKey] = targetStyle

        updateSlotStyles(pos)

        savePieceIndex(item, pos)
    }


    /**
     * pos indexes powerFlowLayout, the key area, not the slots. The child is restyled only if its
     * background card's tag is a spec present in the style map, and then it is rebound with that
     * spec.
     */
    private fun updateSlotStyles(pos: Int) {
        val styleMap = viewModel.keysStyleWords ?: return
        val view = binding.powerFlowLayout.getChildAt(pos)


        if (view is StyleWordLayout) {

            val cardView = view.binding.bgContainer
            val boundData = cardView.tag

            if (boundData is WordLabelSpec && styleMap.containsKey(boundData)) {

                val newStyle = styleMap[boundData]

                newStyle?.let { view.applyState(it) }
                view.bindModel(boundData, false)

            }
        }
    }

    private fun savePieceIndex(item: WordLabelSpec, pos: Int) {
        // If the key has no entry in key2textMap, nothing is submitted, although its style has
        // already been changed.
        val part = viewModel.key2textMap[item] ?: return
        val index = Pair(item, pos)

        viewModel.manager.submitInput(part, index)
    }


}
