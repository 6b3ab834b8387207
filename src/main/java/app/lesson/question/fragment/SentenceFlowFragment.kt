/*
 * Runs a dialogue question with two speakers. The sentence of one speaker is shown with its audio
 * in that speaker's bubble. The other speaker's bubble gets an empty answer row, and the learner
 * fills it by tapping word chips from a pool (binding.flowLayout). The flowLayout field is the
 * answer row, which is a different view from binding.flowLayout. The view model's keysStyleWords
 * map holds one state per chip key, and select/deselect update it before restyling the pool chip.
 * The order is createQuestionView (sets binding), then onQuestionViewReady (builds the dialogs,
 * assigns flowLayout, fills the pool), and only then can words be clicked or checked.
 */
package app.lesson.question.fragment

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.Q31FragmentBinding
import app.exercise.model.MissingRoleSentences
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.SentenceViewModel3
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.show
import app.ui.widget.AudioMessageView
import app.ui.widget.StyleWordLayout
import app.util.WordLayouts
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.WordLayout

class SentenceFlowFragment<T : WordItem>:BaseQuestionFragment<T>() {

    /**
     * Built on first access from the activity's resource repo and the question's model cast to
     * MissingRoleSentences, so question must already be set by then; a null question fails the
     * cast.
     */
    private val viewModelLazy: Lazy<SentenceViewModel3<T>> = lazy {
        val factory = SentenceViewModel3.Factory(activity.resourceRepo, question?.model as MissingRoleSentences<T>)
        ViewModelProvider(this, factory)[SentenceViewModel3::class.java] as SentenceViewModel3<T>
    }
    private val viewModel get() = viewModelLazy.value

    /**
     * Effects go to the icon of the bubble holding the answer row: the left one when role A is
     * missing, otherwise the right one. This matches the side chosen in onQuestionViewReady.
     */
    private fun sendDialogState(state:ViewEffect){
        if (viewModel.isMissingRoleA) {
            binding.leftDialog.applyToIcon(state)
        } else {
            binding.rightDialog.applyToIcon(state)
        }

    }

    private lateinit var binding: Q31FragmentBinding

    /**
     * Builds a read-only flow of word views for the spoken sentence, highlighting flagged words,
     * and reports the largest word bubble type found.
     */
    private fun createSentenceLayout(context : Context, sentence : Section<T>) : PowerFlowLayout {
        return PowerFlowLayout(context, null).apply {
            clipChildren = false
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 10.dpIntToPx()
                leftMargin = 15.dpIntToPx()
                rightMargin = 15.dpIntToPx()
                bottomMargin = 15.dpIntToPx()
            }
            // Starts at -1 and null types are skipped, so types null, 2, 0 report 2, and a
            // sentence with no typed words still reports -1.
            var maxWordBubble = -1
            for (word in sentence.words) {
                val wordBubbleType = getWordBubbleType(word)
                if (wordBubbleType != null && wordBubbleType > maxWordBubble) {
                    maxWordBubble = wordBubbleType
                }
                this.addView(WordLayout(context).apply {
                    this.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = 5.dpIntToPx()
                        leftMargin = 0.dpIntToPx()
                        rightMargin = 0.dpIntToPx()
                    }
                    // Highlighted words pass colorHighlight for all three colour arguments; other
                    // words use createWordComponent's defaults.
                    if (word.isHighlighted) {
                        bindModel(
                            WordLayouts.createWordComponent(
                                word,
                                true,
                                R.color.colorHighlight,
                                R.color.colorHighlight,
                                R.color.colorHighlight
                            ),
                            allowShowWordBubble
                        )
                    } else {
                        bindModel(WordLayouts.createWordComponent(word), allowShowWordBubble)
                    }
                })
            }
            // Called once per built sentence, after every word has been added.
            notifyLessonEvent(maxWordBubble)
        }
    }

    private fun fillDialog(dialog : AudioMessageView<*>) {
        context?.let {
            dialog.replaceContentView(createSentenceLayout(it, viewModel.sentence))
        }
    }

    /**
     * Rebuilds the pool from scratch, one chip per keysStyleWords entry in map iteration order;
     * that order's index is what later restyling uses with getChildAt.
     */
    private fun showStyleWords() {
        context?.let { ctx ->
            viewModel.keysStyleWords?.let {keys->
                binding.flowLayout.removeAllViews()
                keys.entries.forEachIndexed { index, entry ->
                    StyleWordLayout(ctx).setType(1)
                        .applyState(entry.value).apply {
                            bindModel(entry.key)
                            // The view tag holds the key, and the inner binding here resolves to
                            // the chip's own binding, so each chip's bgContainer carries the key
                            // plus its pool index under tag_first.
                            tag = entry.key
                            viewModel.repo?.let { repo->
                                resource = entry.key.word?.provideResources(repo)?.firstOrNull()
                            }
                            binding.bgContainer.tag = entry.key
                            binding.bgContainer.setTag(R.id.tag_first, index)
                            // Chips whose state is 64 get no click listener, so they can never be
                            // selected.
                            if (entry.value != 64) {
                                setOnClickListener { view->
                                    onWordClick(view, this)
                                }
                            }
                        }.also {
                            binding.flowLayout.addView(it)
                        }
                }
            }
        }
    }

    /**
     * Creates the answer row inside the given bubble and is the only place the lateinit flowLayout
     * is assigned; without a context it stays unset and later access throws.
     */
    private fun attachFlowLayout(dialog: AudioMessageView<*>){
        context?.let {
            flowLayout = PowerFlowLayout(it, null).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                clipChildren = false
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 10.dpIntToPx()
                    leftMargin = 15.dpIntToPx()
                    rightMargin = 15.dpIntToPx()
                    bottomMargin = 15.dpIntToPx()
                }
            }
            dialog.addContentView(flowLayout)
        }

    }

    private lateinit var flowLayout : PowerFlowLayout


    /**
     * Enables the lesson button only when no key is left in state 1. For example, {a→34, b→1}
     * disables it and {a→34, b→34} enables it. return@forEach only skips to the next entry, which
     * still gives the same result.
     */
    private fun updateButtonEnabled(){
        var isEnabled = true
        viewModel.keysStyleWords.entries.forEach {
            if (it.value == 1) {
                isEnabled = false
                return@forEach
            }
        }
        viewModel.setButtonEnabled(isEnabled)
    }

    /**
     * Moves a pool chip into the answer row. It marks the key 34, restyles the pool chip, then
     * appends a new chip built from the word mapped to that key.
     */
    private fun selectWord(view: View, index: Int){
        if(view is CardView){
            val tag = view.tag
            if (tag != null && tag is WordLabelSpec) {
                context?.let { ctx ->
                    viewModel.keysStyleWords?.let { keys ->
                        keys[tag] = 34
                        refreshWordStyle(index)
                    }
                    // The keys carry no word; the view model maps each key to its word.
                    viewModel.key2WordLabelMap[tag]?.let {
                        val wordLabel = WordLayouts.convert2WordLayoutViewModel.invoke(it)
                        wordLabel.margins = listOf(3.dpIntToPx(), 5.dpIntToPx(), 3.dpIntToPx(), 3.dpIntToPx())
                        StyleWordLayout(ctx).apply {
                            // Binds a copy so the answer chip does not share its model object with
                            // the converted label.
                            bindModel(wordLabel.copy())
                            viewModel.repo?.let { repo->
                                resource = wordLabel.word?.provideResources(repo)?.firstOrNull()
                            }
                            setType(1)
                            applyState(1)
                            binding.bgContainer.tag = tag
                            binding.bgContainer.setTag(R.id.tag_first, index)
                            this.tag = tag
                            // The listener captures the pool chip, not the answer chip, so
                            // deselection reads the pool chip's key and index.
                            setOnClickListener {
                                onSelectedWordClick(view, this)
                            }
                        }.also { layout->
                            val findView = binding.flowLayout.findViewWithTag<View>(tag)
                            // The check runs before the new chip is added: if the row's line is
                            // already full, a one-shot listener scrolls down one item height once
                            // the next layout pass has placed the chip.
                            if (flowLayout.isLineFull(findView)) {
                                binding.scrollView?.let { scrollView ->
                                    scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                                        ScrollToBottomListener(scrollView, this)
                                    )
                                }
                            }
                            // The row is shown and the bubble icon gets a click effect before the
                            // chip is added, so the first chip also reveals the row.
                            show(flowLayout)
                            sendDialogState(ViewEffect.ClickEffect())
                            flowLayout.addView(layout)
                            updateButtonEnabled()
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-applies the stored state and model to the pool chip at the given index; non-chip children
     * or keys missing from the map are left unchanged.
     */
    private fun refreshWordStyle(index: Int){
        viewModel.keysStyleWords?.let { keys ->
            val view = binding.flowLayout.getChildAt(index)
            if (view is StyleWordLayout) {
                val tag = view.binding.bgContainer.tag
                if (tag is WordLabelSpec) {
                    if (keys.containsKey(tag)) {
                        keys[tag]?.let {
                            view.applyState(it)
                        }
                        view.bindModel(tag)
                    }
                }
            }
        }
    }


    /**
     * Reverses selectWord. It sets the key back to 1, restyles the pool chip, and removes the
     * matching answer chip.
     */
    private fun deselectWord(view: View, index: Int){
        if(view is CardView){
            val tag = view.tag
            if (tag != null && tag is WordLabelSpec) {
                viewModel.keysStyleWords?.let { keys->
                    keys[tag] = 1
                    refreshWordStyle(index)
                }
                var targetIndex = -1
                // Finds the answer chip whose bgContainer carries the same key; the loop does not
                // stop early, so with duplicates the last match is removed.
                flowLayout.children.forEachIndexed {i, view->
                    if (view is StyleWordLayout) {
                        if (tag == view.binding.bgContainer.tag) {
                            targetIndex =  i
                        }
                    }
                }
                if (targetIndex >= 0) {
                    // Checked before removal: if dropping this chip shortens the row by a line,
                    // the scroll view moves up one item height to follow it.
                    if (flowLayout.canReduceLineCount(tag)) {
                        binding.scrollView?.scrollBy(0, -1 * flowLayout.defaultItemHeight)
                    }
                    flowLayout.removeView(flowLayout.getChildAt(targetIndex))
                    // Once the row is empty it is hidden and the bubble icon goes back to the
                    // press effect, mirroring what happens on the first selection.
                    if (flowLayout.childCount == 0) {
                        flowLayout.setGone()
                        sendDialogState(ViewEffect.PressEffect())
                    }
                }
                updateButtonEnabled()
            }
        }
    }

    override fun getAnswer(): String = viewModel.getAnswer()

    /**
     * Checks the words currently in the answer row, attaches the result panel, and plays the
     * result sound and the answer audio; it returns the state whether right or wrong.
     */
    override fun getStatusWrong(): AnswerState {
        val answerState = viewModel.checkAnswer(getWords())
        context?.let {
            attachAnswerPanel(binding.relativeLayout, viewModel.buildAnswerPanel(it, answerState))
        }
        soundPoolManager?.playResult(answerState.isRight)
        playAnswerResource(viewModel.getAnswerResource())
        return answerState
    }

    /**
     * Collects the answer row's words in on-screen order by mapping each chip's key through
     * key2WordLabelMap; chips without a mapped word are skipped.
     */
    fun getWords() : List<T>{
        val words = mutableListOf<T>()
        flowLayout.children.forEach { view ->
            if (view is StyleWordLayout) {
                val key = view.binding.bgContainer.tag
                if (key is WordLabelSpec) {
                    viewModel.key2WordLabelMap[key]?.let {
                        words.add(it)
                    }
                }
            }
        }
        return words
    }

    override fun createQuestionView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        val dataBinding: Q31FragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_q31,
                container,
                false,
            )
        dataBinding.qvm = viewModel
        // Casts the host context to LifecycleOwner so LiveData bindings on qvm update; a context
        // that is not a LifecycleOwner throws here.
        dataBinding.lifecycleOwner = context as LifecycleOwner
        binding = dataBinding
        return dataBinding.root
    }

    /**
     * Sets both avatars, gives the present speaker's bubble its audio and sentence, and puts the
     * answer row in the other bubble, then fills the pool last.
     */
    override fun onQuestionViewReady() {
        context?.let { ctx ->
            binding.leftDialog.dialogBind.avatarView.setAssetAvatar("avatar/a.png")
            binding.rightDialog.dialogBind.avatarView.setAssetAvatar("avatar/b.png")
            if (viewModel.isMissingRoleA) {
                binding.rightDialog.applyToAudioCard(ViewEffect.PressEffect())
                binding.rightDialog.bindState(ctx, ButtonState(ButtonState.STATE_ENABLE))
                // Only the first resource of the sentence is used as the bubble's audio.
                binding.rightDialog.setAudioResource(viewModel.sentence.requireResource(viewModel.repo, false).firstOrNull())
                fillDialog(binding.rightDialog)
                attachFlowLayout(binding.leftDialog)
            } else {
                binding.leftDialog.applyToAudioCard(ViewEffect.PressEffect())
                binding.leftDialog.bindState(ctx, ButtonState(ButtonState.STATE_ENABLE))
                binding.leftDialog.setAudioResource(viewModel.sentence.requireResource(viewModel.repo, false).firstOrNull())
                fillDialog(binding.leftDialog)
                attachFlowLayout(binding.rightDialog)
            }

            // The lesson button runs getStatusTone, which is the path that checks the answer.
            binding.lessonButton.setOnClickListener {
                getStatusTone()
            }

            showStyleWords()
        }
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }


    /**
     * Ignored while the question is locked; otherwise it selects the word and plays its audio.
     */
    private fun onWordClick(view: View, wordLayout: StyleWordLayout){
        if (!isLocked()) {
            // Reads the pool index stored under tag_first; a missing or non-Int tag makes this
            // cast throw.
            val index = view.getTag(R.id.tag_first) as Int
            selectWord(view, index)
            wordLayout.playResource()
        }

    }

    /**
     * Receives the pool chip captured in selectWord, so the index read here is the pool index used
     * for restyling.
     */
    private fun onSelectedWordClick(wordView: View, wordLayout: StyleWordLayout){
        if (!isLocked()) {
            val index = wordView.getTag(R.id.tag_first) as Int
            deselectWord(wordView, index)
            wordLayout.playResource()
        }
    }

    /**
     * One-shot layout listener that scrolls the answer row's scroll view down after a new line
     * appears.
     */
    class ScrollToBottomListener(val view: NestedScrollView, val fragment: SentenceFlowFragment<*>) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removed before scrolling so it fires only for the layout pass right after
            // registration; otherwise every later layout would scroll again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            view.scrollBy(0, fragment.flowLayout.defaultItemHeight)
        }

    }
}
