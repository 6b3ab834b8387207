/*
 * Runs a spelling question: the learner looks at a picture and builds a word from syllable keys. A
 * keyboard view model is built lazily from the question's PictureWordExercise. createQuestionView
 * binds it and links the action button and check-enabled state to its LiveData.
 * onQuestionViewReady splits the word into syllable slots, builds a shuffled key set, and wires
 * key taps to the view model's manager. A tapped key is marked with style 34 and its label is
 * submitted to a slot. Clicking a filled slot hands back the same key and position, and the key is
 * restored to style 1. getStatusWrong locks input, grades the word, shows the result panel and
 * plays feedback.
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
import app.data.state.AnswerState
import app.lesson.model.BelvoLiaQuestion
import app.course.model.WordItem
import app.databinding.Q62Binding
import app.errorreport.FuriganaRenderer
import app.errorreport.ImageLoader
import app.korean.hangul.HangulData
import app.lesson.kana.study1.BaseQuestionFragment.ViewClickListener as KeyClickListener
import app.quiz.viewmodel.KeyboardQuestionViewModel
import app.exercise.model.PictureWordExercise
import app.ui.util.dpIntToPx
import app.ui.util.shuffledCopy
import app.ui.widget.StyleWordLayout
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R

/**
 * 看图，用音节按键拼出单词
 */
class WordFlowFragment<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: Q62Binding

    /**
     * The first read happens in createQuestionView. By then, question must hold a
     * PictureWordExercise model, or the cast fails.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel by lazy {

        val factory = KeyboardQuestionViewModel.Factory(
            lessonActivity.lessonId,
            lessonActivity.resourceRepo,
            question?.model as PictureWordExercise<T>
        )
        // The provider is scoped to this fragment and reuses an existing instance. The factory is
        // only used when no instance exists yet.
        ViewModelProvider(this, factory)[KeyboardQuestionViewModel::class.java] as KeyboardQuestionViewModel<T>
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_q62,
            container,
            false
        )
        binding.qvm = viewModel
        // Requires the host context to be a LifecycleOwner, such as the activity.
        binding.lifecycleOwner = context as LifecycleOwner
        viewModel.buttonState.observe(this) {
            binding.actionButton.setState(it, true)
        }
        // The check button follows the manager's filled state each time it changes.
        viewModel.manager.allFilled.observe(this) {
            viewModel.setCheckEnabled(it)
        }
        return binding.root
    }


    override fun onQuestionViewReady() {
        val context = context
        if (context != null) {
            val word = viewModel.question.word
            // Splits the word's text into single characters. Characters that parseSyllable cannot
            // parse are dropped, so the slot count can be smaller than the text length.
            val syllables = FuriganaRenderer.textOf(word).chunked(1).filter { it.isNotEmpty() }.mapNotNull {
                HangulData.parseSyllable(it)
            }
            val split = viewModel.manager.createSplitViews(context,syllables, emptyList())

            val possible = viewModel.manager.getAllKeys()
            // Adds as many random consonants as there are answer keys. For example, 4 keys plus 4
            // consonants give 8 shuffled options.
            viewModel.options = (possible + HangulData.pickRandomConsonants(possible.size)).shuffledCopy()


            // Each slot gets a 90dp square with 10dp margins at the start, end and top.
            split.forEachIndexed { index, view ->
                val params = FrameLayout.LayoutParams(dpIntToPx(90), dpIntToPx(90))
                params.marginStart = dpIntToPx(10)
                params.marginEnd = dpIntToPx(10)
                params.topMargin = dpIntToPx(10)
                view.layoutParams = params
                binding.wordFlow.addView(view)
            }
            viewModel.bindKeyLayout(
                context,
                binding.flow,
                object : KeyClickListener {
                    override fun onViewClicked(v: View) {
                        // Taps are ignored while the view model holds the lock or every slot is
                        // already filled.
                        if (!viewModel.lock && viewModel.manager.allFilled.value != true) {
                            // tag_first holds the key's index in the key flow. That index is used
                            // both to restyle the key and inside the pair submitted to the
                            // manager.
                            onWordTagClicked(v, v.getTag(R.id.tag_first) as Int)
                        }
                    }
                })

            // data is the (key, position) pair given to submitInput in notifyKeyChanged. Setting
            // the style back to 1 and redrawing frees the key for reuse.
            viewModel.manager.setItemOnClickCallback { view, data ->
                if (data != null) {
                    @Suppress("UNCHECKED_CAST")
                    val pair = data as Pair<WordLabelSpec, Int>
                    viewModel.keysStyleWords?.let { styleMap ->
                        styleMap[pair.first] = 1
                        // 刷新整个item的样式
                        refreshItemStyle(pair.second)
                    }
                }
            }
        }

        binding.actionButton.setOnClickListener {
            submitAnswer()
        }
        binding.bodyText.text = viewModel.title
        // Only the first image item is shown. The loader receives both the local path and the URL.
        viewModel.repo.let { repo ->
            val file = repo
                .createImageItems(viewModel.picFileName)
                ?.firstOrNull()
            file?.let {
                ImageLoader.showOrDownloadGlide(binding.image.context,
                    binding.image, it.path, it.url)
            }
        }
    }

    /**
     * 按键被点击
     */
    private fun onWordTagClicked(v: View, position: Int) {
        // 选中对应按钮
        if (context == null) return
        // Returns without any change unless the view is a CardView tagged with a WordLabelSpec and
        // the style map exists.
        if (v is CardView) {
            val layout = v
                if (layout.tag is WordLabelSpec) {
                    val model = layout.tag as WordLabelSpec
                    val styleMap = viewModel.keysStyleWords ?: return
                    // Style 34 marks the key as used until its slot is cleared through the item
                    // callback.
                    styleMap[model] = 34
                    // 刷新整个item的样式
                    refreshItemStyle(position)
                    notifyKeyChanged(model, position)
                }
            }
        }

    /**
     * 刷新item样式
     */
    private fun refreshItemStyle(position: Int) {
        val map = viewModel.keysStyleWords ?: return
        // position indexes the key flow's children. Only StyleWordLayout items whose bgContainer
        // tag is a key in the style map get restyled.
        val item = binding.flow.getChildAt(position)
        if (item is StyleWordLayout) {
            val children = item
            val tv = children.binding.bgContainer
            val tag = tv.tag
            if (tag is WordLabelSpec && map.containsKey(tag)) {
                val style = map[tag]
                style?.let {
                    children.applyState(it)

                }
                // Rebinds the key's model after its state is applied, so the label stays in step
                // with the new style.
                children.bindModel(tag)
            }
        }
    }

    private fun notifyKeyChanged(key: WordLabelSpec, position: Int) {
        // A key without a text label is ignored, and nothing is submitted to the slots.
        val label = viewModel.key2textMap[key] ?: return
        viewModel.manager.submitInput(label,
            Pair<WordLabelSpec,Int>(key, position))
    }

    /**
     * Accepts every question. The model type is checked only by the cast in the lazy view model.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {

        return true
    }

    override fun getStatusWrong(): AnswerState {
        // Locks the slots first so the word cannot change while it is graded and shown.
        viewModel.manager.lockAllClicks()
        val answerState = viewModel.checkAnswer()
        // The answer panel is only built when the fragment is still attached to a context.
        context?.also {
            val view = viewModel.createAnswerView(it, answerState)
            createCheckPanel(binding.main, view)
        }

        // The sound plays only if a sound pool manager is present.
        soundPoolManager?.playResult(answerState.isRight)
        playAnswerResource(viewModel.getAnswerResource())

        return answerState
    }

    override fun getAnswer(): String = viewModel.getAnswer()
}
