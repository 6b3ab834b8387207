/*
 * Turns one step of a scripted lesson chat, given as a ControlVM subtype, into answer widgets and
 * wires the LiveData observers that move the lesson on. bindMessage is the entry point. It hides
 * the outline, AI hint and answer area and empties the answer area. Then, by the model's runtime
 * type, it either schedules the next script action at once or builds a selection or input view and
 * slides it in. Reveal handlers set controlUIState to 1 and show the answer area. Continue
 * handlers flip controlState from 0 to 1 once, play a sound, scroll, and call postDelayedMsg,
 * which picks the next view-model action after the model's delay.
 */
package app.chat.lesson.render

import ai.lesson.viewmodel.AiLessonViewModel
import ai.lesson.viewmodel.BlankSentenceState
import ai.lesson.viewmodel.ControlVM
import ai.lesson.viewmodel.DelayState
import ai.lesson.viewmodel.ExpandableItem
import ai.lesson.viewmodel.OptionsGuideState
import ai.lesson.viewmodel.PicSelectItem
import ai.lesson.viewmodel.SelectBlockState
import ai.lesson.viewmodel.SelectSentenceState
import ai.lesson.viewmodel.SentenceState
import ai.lesson.viewmodel.TextSelectItem
import ai.lesson.viewmodel.TimedDelayState
import ai.review.mission.UserDataRepository
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.transition.Slide
import app.course.model.Section
import app.course.model.WordItem
import app.ja.grammar.word.AiLabelInputView
import app.ja.grammar.word.AiLabelJointView
import app.ja.grammar.word.ImageSelectView
import app.ja.grammar.word.SentenceSelectView
import app.ja.grammar.word.TextSelectView
import app.lesson.adapter3.OptionAdapter.Option
import app.lesson.adapter3.SentenceOptionAdapter.SentenceItem
import app.lesson.script.AttributedSentenceMessage
import app.lesson.script.ChoiceQuestion
import app.lesson.script.EmojiMessage
import app.lesson.script.FillBlankQuestion
import app.lesson.script.Message2
import app.lesson.script.OptionsMessage
import app.lesson.script.PicMessage
import app.lesson.script.PlainTextMessage
import app.lesson.script.QuestionItem
import app.lesson.script.SentenceMessage
import app.lesson.script.TextMessage
import app.lesson.script.VocabularyCard
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.shuffledCopy
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ChatMessageRenderer {
    /**
     * Decides from the message types and their QuestionItem.from values whether moving between two
     * messages is animated. Seven types return a fixed answer before the neighbour is looked at.
     * PicMessage, AttributedSentenceMessage and PlainTextMessage compare the two from values. Any
     * other type returns false. Example: a PlainTextMessage with from 0 next to a message with
     * from -3 gives true, but with -2 it gives false.
     */
    fun <T: WordItem> shouldAnimateTransition(
        current: Message2<T>,
        other: Message2<T>?
    ): Boolean {
        // A `when` used as a statement needs no else branch, so types it doesn't match fall
        // through to the from comparison below.
        when (current) {
            is TextMessage -> return true
            is EmojiMessage -> return false
            is VocabularyCard -> return true
            is OptionsMessage -> return false
            is ChoiceQuestion -> return false
            is FillBlankQuestion -> return false
            is SentenceMessage -> return false
        }
        // Only the three types checked below can still give true, and a missing neighbour gives
        // false for them.
        other ?: return false
        val currentFrom = QuestionItem.from(current)
        val otherFrom = QuestionItem.from(other)
        if (current is PicMessage) {
            // Shared rule for all three types: current from is 1 or more and the other's is 0 or
            // less, e.g. 2 against 0 gives true.
            if(currentFrom >= 1 && otherFrom < 1){
                return true
            }
        } else if (current is AttributedSentenceMessage) {
            if(currentFrom >= 1 && otherFrom < 1){
                return true
            }
            if(currentFrom >= 0 && otherFrom < -2){
                return true
            }
        }  else if (current is PlainTextMessage) {
            if(currentFrom >= 1 && otherFrom < 1){
                return true
            }
            if(currentFrom == 0 && otherFrom < -2){
                return true
            }
        }
        return false
    }

    /**
     * Handles msgUIState for an OptionsGuideState and acts only on value 1 while controlState is
     * still 0. A second emission of 1 is ignored, because controlState is set to 1 first. The cast
     * throws ClassCastException for any other model type, and bindMessage registers this handler
     * only for that type.
     */
    private fun <T: WordItem> handleAiGuideSelect(
        model: ControlVM<T>,
        playSoundCallback: (Int) -> Unit,
        rvScrollCall: (Int) -> Unit,
        viewModel: AiLessonViewModel<T>,
        it: Int?
    ) {
        if (it == 1 && (model as OptionsGuideState).controlState == 0) {
            playSoundCallback(0)
            (model).controlState = 1
            rvScrollCall(0)
            postDelayedMsg(
                model, viewModel, when (UserDataRepository().getStuff("ai_lesson_guide")?.booleanValue()) {
                    true -> 1
                    else -> 0
                }
            )
        }
    }


    /**
     * Measures the view passed through guideViewRect and hands its window rectangle to
     * guideCallback, along with an action that builds StateUpdateAction(0, viewModel). It does
     * nothing if the context is not an Activity or the content root is missing. It launches in
     * viewModelScope, so it is cancelled with the view model.
     */
    private fun <T: WordItem> showGuideOverlay(
        viewModel: AiLessonViewModel<T>,
        context: Context,
        guideCallback: (Rect, () -> Unit) -> Unit,
        it: View
    ) {
        viewModel.viewModelScope.launch {
            val activity = context as? android.app.Activity ?: return@launch
            // The rectangle is read 320 ms after the emission, so it reflects where the view sits
            // at that moment, not when the LiveData fired.
            delay(320)
            val rectInWindow = android.graphics.Rect()
            it.getGlobalVisibleRect(rectInWindow)
            val decorView = activity.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
            if (decorView != null) {
                val overlayContainer = decorView.findViewWithTag<ViewGroup>("dynamic_highlight_mask_container")
                    ?: throw java.lang.IllegalArgumentException("")
                val root = overlayContainer.findViewWithTag<View>("dynamic_highlight_mask_root")
                val hasOverlay = root != null && overlayContainer.indexOfChild(root) != -1
                // A view that is off screen or not yet laid out has an empty visible rect, and it
                // gets no callback.
                val shouldVisible = rectInWindow.height() > 0 && rectInWindow.width() > 0
                if (hasOverlay && shouldVisible) {
                    guideCallback(rectInWindow) { StateUpdateAction(0, viewModel) }
                }
            }
        }
    }

    /**
     * Ignores the emitted string, so any emission, null included, sets controlUIState to 1 and
     * reveals the answer area. It is reached through dispatchRevealAnswer.
     */
    private fun <T: WordItem> revealAnswerOnStart(
        model: ControlVM<T>,
        viewModel: AiLessonViewModel<T>,
        outlineView: View,
        bottomAnswerAreaViewGroup: ViewGroup,
        aiView: View,
        it: String?
    ) {
        model.controlUIState.value = 1
        scheduleDelayedReveal(viewModel, outlineView, bottomAnswerAreaViewGroup, aiView)
    }

    /**
     * Runs on every emission of SelectBlockState.select, with no guard on controlState. Picking
     * again repeats the reveal.
     */
    private fun <T: WordItem> revealAnswerOnChoice(
        model: ControlVM<T>,
        viewModel: AiLessonViewModel<T>,
        outlineView: View,
        bottomAnswerAreaViewGroup: ViewGroup,
        aiView: View,
        it: Int?
    ) {
        model.controlUIState.value = 1
        scheduleDelayedReveal(viewModel, outlineView, bottomAnswerAreaViewGroup, aiView)
    }

    /**
     * Continues a SelectBlockState once msgUIState reaches 1. The 0-to-1 flip of controlState
     * makes it a one-time step.
     */
    private fun <T: WordItem> continueOnTextSelect(
        model: ControlVM<T>,
        playSoundCallback: (Int) -> Unit,
        rvScrollCall: (Int) -> Unit,
        viewModel: AiLessonViewModel<T>,
        it: Int?
    ) {
        if (it == 1 && (model as SelectBlockState).controlState == 0) {
            (model).controlState = 1
            playSoundCallback(0)
            rvScrollCall(0)
            postDelayedMsg(model, viewModel)
        }
    }

    /**
     * For a BlankSentenceState answer, true reveals the answer area. False shows the AI hint after
     * 100 ms and sets controlUIState to 2.
     */
    private fun <T: WordItem> onAnswerResult(
        model: ControlVM<T>,
        viewModel: AiLessonViewModel<T>,
        outlineView: View,
        bottomAnswerAreaViewGroup: ViewGroup,
        aiView: View,
        main: View,
        it: Boolean
    ) {
        if (it) {
            model.controlUIState.value = 1
            scheduleDelayedReveal(viewModel, outlineView, bottomAnswerAreaViewGroup, aiView)
        } else {
            // Waits off the main thread, then starts a child coroutine on Main for the view work.
            // Cancelling viewModelScope cancels both.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                delay(100)
                launch(Dispatchers.Main) {
                    val newLayout: ViewGroup = main as ViewGroup
                    val newAutoTransition = Slide()
                    newAutoTransition.duration = 100
                    // Begins the 100 ms slide on main before aiView becomes visible, so that
                    // change is animated.
                    androidx.transition.TransitionManager.beginDelayedTransition(newLayout, newAutoTransition)
                    show(aiView)
                    (model).controlUIState.value = 2
                }
            }
        }
    }

    /**
     * One-time continue step for BlankSentenceState, following the same guard and call order as
     * the other continue handlers.
     */
    private fun <T: WordItem> continueAfterVoiceSelect(
        model: ControlVM<T>,
        playSoundCallback: (Int) -> Unit,
        rvScrollCall: (Int) -> Unit,
        viewModel: AiLessonViewModel<T>,
        it: Int?
    ) {
        if (it == 1 && (model as BlankSentenceState).controlState == 0) {
            (model).controlState = 1
            playSoundCallback(0)
            rvScrollCall(0)
            postDelayedMsg(model, viewModel)
        }
    }

    /**
     * One-time continue step for PicSelectItem. Sound 0 and the scroll run at once, and the next
     * script action waits for the model's delay.
     */
    private fun <T: WordItem> continueAfterMsgSelect(
        model: ControlVM<T>,
        playSoundCallback: (Int) -> Unit,
        rvScrollCall: (Int) -> Unit,
        viewModel: AiLessonViewModel<T>,
        it: Int?
    ) {
        if (it == 1 && (model as PicSelectItem).controlState == 0) {
            (model).controlState = 1
            playSoundCallback(0)
            rvScrollCall(0)
            postDelayedMsg(model, viewModel)
        }
    }

    /**
     * Maps an answer state to the hint UI. 0 reveals the answer area. 1 shows the "answer again"
     * text after 100 ms and sets controlUIState to 3. 2 shows the "try again" text at once. 3
     * hides the hint. Null or any other value changes nothing. It is reached through bindAiChat.
     */
    private fun <T: WordItem> bindAiChatState(
        model: ControlVM<T>,
        viewModel: AiLessonViewModel<T>,
        main: View,
        aiText: TextView,
        context: Context,
        aiView: View,
        outlineView: View,
        bottomAnswerAreaViewGroup: ViewGroup,
        it: Int?
    ) {
        when (it) {
            0 -> {
                model.controlUIState.value = 1
                scheduleDelayedReveal(viewModel, outlineView, bottomAnswerAreaViewGroup, aiView)
            }
            1 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    delay(100)
                    withContext(Dispatchers.Main) {
                        val newLayout: ViewGroup = main as ViewGroup
                        val newAutoTransition = Slide()
                        newAutoTransition.duration = 100
                        androidx.transition.TransitionManager.beginDelayedTransition(newLayout, newAutoTransition)
                        // Text and state are set inside the same delayed transition as
                        // show(aiView), so the new text appears with the slide.
                        aiText.text = context.getText(R.string.answer_again_ai)
                        (model).controlUIState.value = 3
                        show(aiView)
                    }
                }
            }
            2 -> {
                val newLayout: ViewGroup = main as ViewGroup
                val newAutoTransition = Slide()
                newAutoTransition.duration = 100
                androidx.transition.TransitionManager.beginDelayedTransition(newLayout, newAutoTransition)
                aiText.text = context.getText(R.string.answer_try_again_ai)
                show(aiView)
            }
            3 -> {
                val newLayout: ViewGroup = main as ViewGroup
                val newAutoTransition = Slide()
                newAutoTransition.duration = 100
                androidx.transition.TransitionManager.beginDelayedTransition(newLayout, newAutoTransition)
                // Hides the hint without showing the answer area, unlike state 0.
                setGone(aiView)
            }
        }
    }

    /**
     * One-time continue step for SentenceState once msgUIState emits 1.
     */
    private fun <T: WordItem> continueAfterDialogSelect(
        model: ControlVM<T>,
        playSoundCallback: (Int) -> Unit,
        rvScrollCall: (Int) -> Unit,
        viewModel: AiLessonViewModel<T>,
        it: Int?
    ) {
        if (it == 1 && (model as SentenceState).controlState == 0) {
            (model).controlState = 1
            playSoundCallback(0)
            rvScrollCall(0)
            postDelayedMsg(model, viewModel)
        }
    }

    /**
     * Ignores the expanded value itself, so the first emission with controlState at 0 advances the
     * step whether the item opened or closed. LiveData redelivers a value it already holds when
     * observe is called, so a model that already has a value continues right after binding.
     */
    private fun <T: WordItem> onExpandedChanged(
        model: ControlVM<T>,
        viewModel: AiLessonViewModel<T>,
        playSoundCallback: (Int) -> Unit,
        rvScrollCall: (Int) -> Unit,
        it: Boolean
    ) {
        if ((model as ExpandableItem).controlState == 0) {
            model.controlState = 1
            postDelayedMsg(model, viewModel)
            // Sound 1 and the scroll wait 250 ms, while the next script action is already
            // scheduled by postDelayedMsg above, so the two timers run independently.
            viewModel.viewModelScope.async {
                delay(250)
                launch(Dispatchers.Main) {
                    playSoundCallback(1)
                    rvScrollCall(0)
                }
            }
        }
    }

    private fun <T: WordItem> revealOnSelectChanged(
        model: ControlVM<T>,
        viewModel: AiLessonViewModel<T>,
        outlineView: View,
        bottomAnswerAreaViewGroup: ViewGroup,
        aiView: View,
        it: Int?
    ) {
        // Reveals only while controlState is 0. After continueAfterSelectOption sets it to 1,
        // later selections leave the UI as it is.
        if((model as TextSelectItem).controlState == 0){
            model.controlUIState.value = 1
            scheduleDelayedReveal(viewModel, outlineView, bottomAnswerAreaViewGroup, aiView)
        }
    }

    private fun <T: WordItem> continueAfterSelectOption(
        model: ControlVM<T>,
        playSoundCallback: (Int) -> Unit,
        rvScrollCall: (Int) -> Unit,
        viewModel: AiLessonViewModel<T>,
        it: Int?
    ) {
        // One-time continue step for a TextSelectItem shown with from 0.
        if (it == 1 && (model as TextSelectItem).controlState == 0) {
            (model).controlState = 1
            playSoundCallback(0)
            rvScrollCall(0)
            postDelayedMsg(model, viewModel)
        }
    }

    /**
     * Continue step for a TextSelectItem with from 1 or more, which has no option view. Sound 1
     * plays at once, and the scroll follows 250 ms later on Main.
     */
    private fun <T: WordItem> continueAfterPositive(
        model: ControlVM<T>,
        playSoundCallback: (Int) -> Unit,
        viewModel: AiLessonViewModel<T>,
        rvScrollCall: (Int) -> Unit,
        it: Int?
    ) {
        if (it == 1 && (model as TextSelectItem).controlState == 0) {
            (model).controlState = 1
            playSoundCallback(1)
            postDelayedMsg(model, viewModel)
            viewModel.viewModelScope.async {
                delay(250)
                launch(Dispatchers.Main) {
                    rvScrollCall(0)
                }
            }
        }
    }

    /**
     * Slides the answer area and outline into view over 400 ms. The scroll_view children are left
     * out of the transition so their contents are not animated with it. The outline is the
     * transition root and must be a ViewGroup, or the cast throws.
     */
    private fun animateAppendView(
        outlineView: View,
        bottomAnswerAreaViewGroup: ViewGroup,
        appendedView: View? = null
    ) {
        val newLayout: ViewGroup = outlineView as ViewGroup
        val newAutoTransition = Slide()
        newAutoTransition.duration = 400
        newAutoTransition.excludeChildren(R.id.scroll_view, true)
        androidx.transition.TransitionManager.beginDelayedTransition(newLayout, newAutoTransition)
        show(bottomAnswerAreaViewGroup)
        show(outlineView)
    }

    /**
     * One-time continue step for SelectSentenceState. With from 1 or more, the sound and scroll
     * wait 250 ms. With from 0 or below, they run during the callback.
     */
    private fun <T: WordItem> continueAfterMsgPart(
        model: ControlVM<T>,
        viewModel: AiLessonViewModel<T>,
        playSoundCallback: (Int) -> Unit,
        rvScrollCall: (Int) -> Unit,
        it: Int?
    ) {
        if (it == 1 && (model as SelectSentenceState).controlState == 0) {
            (model).controlState = 1
            postDelayedMsg(model, viewModel)
            if ((model).from >= 1) {
                viewModel.viewModelScope.async {
                    delay(250)
                    launch(Dispatchers.Main) {
                        playSoundCallback(0)
                        rvScrollCall(0)
                    }
                }
            } else {
                playSoundCallback(0)
                rvScrollCall(0)
            }
        }
    }

    /**
     * Runs on every select emission of a SelectSentenceState with from 0 and always reveals the
     * answer area.
     */
    private fun <T: WordItem> revealAnswerOnSelect(
        model: ControlVM<T>,
        viewModel: AiLessonViewModel<T>,
        outlineView: View,
        bottomAnswerAreaViewGroup: ViewGroup,
        aiView: View,
        it: Int?
    ) {
        model.controlUIState.value = 1
        scheduleDelayedReveal(viewModel, outlineView, bottomAnswerAreaViewGroup, aiView)
    }

    /**
     * Unconditional reveal reached through dispatchControlChange. The emitted value is ignored.
     */
    private fun <T: WordItem> revealAnswerAfterMsg(
        model: ControlVM<T>,
        viewModel: AiLessonViewModel<T>,
        outlineView: View,
        bottomAnswerAreaViewGroup: ViewGroup,
        aiView: View,
        it: Int?
    ) {
        model.controlUIState.value = 1
        scheduleDelayedReveal(viewModel, outlineView, bottomAnswerAreaViewGroup, aiView)
    }

    /**
     * Schedules the next view-model action after model.delay milliseconds. An explicit
     * delayBehavior wins over the model's own. A null delay schedules nothing, so the step must
     * then be moved on elsewhere. A behaviour that matches none of the three constants waits and
     * then does nothing. Example: delay 800 with CONTINUE calls handelChoice on Main after 800 ms.
     */
    private fun <T: WordItem> postDelayedMsg(
        model: ControlVM<T>,
        viewModel: AiLessonViewModel<T>,
        delayBehavior: Int? = null
    ) {
        val behavior = delayBehavior ?: model.delayBehavior
        val delayMillis = model.delay
        if (delayMillis != null) {
            // Runs in viewModelScope, so a pending step is cancelled if the view model is cleared
            // before the delay ends.
            viewModel.viewModelScope.async {
                delay(delayMillis)
                launch(Dispatchers.Main) {
                    when (behavior) {
                        ControlVM.CONTINUE -> {
                            viewModel.handelChoice()
                        }

                        ControlVM.CONTINUE_AFTER_DELAY -> {
                            viewModel.handleMsg()
                        }

                        ControlVM.REVEAL -> {
                            viewModel.handleMsgReveal()
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the AI hint, then shows the answer area and the outline inside one 400 ms slide. Every
     * caller uses the default delay of 0, but the work still posts through a coroutine. The views
     * therefore change after the caller returns, not during the observer callback.
     */
    private fun <T: WordItem> scheduleDelayedReveal(
        viewModel: AiLessonViewModel<T>,
        outlineView: View,
        bottomAnswerAreaViewGroup: ViewGroup,
        aiView: View,
        delayMillis: Long = 0L
    ) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            delay(delayMillis)
            withContext(Dispatchers.Main) {
                val newLayout: ViewGroup = outlineView as ViewGroup
                val newAutoTransition = Slide()
                newAutoTransition.duration = 400
                newAutoTransition.excludeChildren(R.id.scroll_view, true)
                androidx.transition.TransitionManager.beginDelayedTransition(newLayout, newAutoTransition)
                setGone(aiView)
                show(bottomAnswerAreaViewGroup)
                show(outlineView)
            }
        }
    }

    /**
     * Binds one lesson step: it resets the shared views, then builds widgets and observers by
     * model type. The context must also be a LifecycleOwner, or the casts throw. Observers live as
     * long as that owner and are not removed when the next step binds, except in the
     * ExpandableItem branch. The `is` checks run in order, so a model matching more than one type
     * takes the first branch.
     */
    fun <T: WordItem> bindMessage(
        context: Context,
        viewModel: AiLessonViewModel<T>,
        model: ControlVM<T>,
        bottomAnswerAreaViewGroup: ViewGroup,
        outlineView: View,
        aiView: View,
        aiText: TextView,
        main: View,
        scrollView: NestedScrollView,
        rvScrollCall: (Int) -> Unit,
        playSoundCallback: (Int) -> Unit,
        guideCallback: (Rect, () -> Unit) -> Unit
    ) {
        with(viewModel) {
            setGone(outlineView)
            setGone(aiView)
            // The answer area is reused for every step. It is emptied before any new view is
            // added, so only the current step's widget is left.
            bottomAnswerAreaViewGroup.removeAllViews()
            setGone(bottomAnswerAreaViewGroup)
            // Steps with no widget: msgUIState is reset to 0 and the next action is scheduled
            // straight away.
            if (model is DelayState) {
                model.msgUIState.value = 0
                postDelayedMsg(model, viewModel)
            } else if (model is TimedDelayState) {
                // A from of -1 skips sound 1, but the step is still scheduled.
                if(model.from != -1){
                    playSoundCallback(1)
                }
                postDelayedMsg(model, viewModel)
            } else if (model is PicSelectItem) {
                val picsView = ImageSelectView<T>(context)
                picsView.setData(model)
                // Pictures report through picSelected, while msgUIState drives the continue step.
                model.picSelected.observe(context as LifecycleOwner, StringObserver(model, viewModel, outlineView, bottomAnswerAreaViewGroup, aiView))
                model.msgUIState.observe(context) {
                    continueAfterMsgSelect(model, playSoundCallback, rvScrollCall, viewModel, it)
                }
                bottomAnswerAreaViewGroup.addView(picsView)
                animateAppendView(outlineView, bottomAnswerAreaViewGroup, picsView)
            } else if (model is ExpandableItem) {
                // Removes every observer this owner holds on expanded before adding one, so
                // binding the same model again leaves a single handler.
                model.expanded.removeObservers(context as LifecycleOwner)
                model.expanded.observe(context as LifecycleOwner) {
                    onExpandedChanged(model, viewModel, playSoundCallback, rvScrollCall, it)
                }
            } else if (model is TextSelectItem) {
                // Only from 0 builds a view. It has one option made from model.txt, and model.txt
                // is also passed as the last argument.
                if(model.from == 0){
                    val sentenceOptionsView = TextSelectView(context)
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Margins of 0 dp convert to 0 px, so the view sits flush in the answer area.
                    params.topMargin = 0.dpIntToPx()
                    params.bottomMargin = 0.dpIntToPx()
                    params.leftMargin = 0.dpIntToPx()
                    params.rightMargin = 0.dpIntToPx()
                    sentenceOptionsView.layoutParams = params
                    sentenceOptionsView.bindData(model.select, listOf(Option.create(model.txt, 0)), model.txt)
                    model.controlUIState.value = 0
                    model.select.observe(context as LifecycleOwner) {
                        revealOnSelectChanged(model, viewModel, outlineView, bottomAnswerAreaViewGroup, aiView, it)
                    }

                    model.msgUIState.observe(context) {
                        continueAfterSelectOption(model, playSoundCallback, rvScrollCall, viewModel, it)
                    }
                    bottomAnswerAreaViewGroup.addView(sentenceOptionsView)
                    animateAppendView(outlineView, bottomAnswerAreaViewGroup, sentenceOptionsView)
                } else if (model.from == -1) {
                    model.controlUIState.value = 0
                    postDelayedMsg(model, viewModel)
                } else if (model.from >= 1) {
                    model.controlUIState.value = 0
                    model.msgUIState.observe(context as LifecycleOwner) {
                        continueAfterPositive(model, playSoundCallback, viewModel, rvScrollCall, it)
                    }
                }
            } else if (model is SelectSentenceState) {
                model.controlUIState.value = 0
                // Only from 0 gets a selectable view, but msgUIState is observed for every from
                // value, below.
                if(model.from == 0){
                    val sentenceOptionsView = SentenceSelectView<T>(context)
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.topMargin = 0.dpIntToPx()
                    params.bottomMargin = 0.dpIntToPx()
                    params.leftMargin = 0.dpIntToPx()
                    params.rightMargin = 0.dpIntToPx()
                    sentenceOptionsView.layoutParams = params
                    sentenceOptionsView.bindData(model.select, listOf(SentenceItem.create(model.sentence, 0)), model.sentence)
                    model.select.observe(context as LifecycleOwner) {
                        revealAnswerOnSelect(model, viewModel, outlineView, bottomAnswerAreaViewGroup, aiView, it)
                    }
                    bottomAnswerAreaViewGroup.addView(sentenceOptionsView)
                    animateAppendView(outlineView, bottomAnswerAreaViewGroup, sentenceOptionsView)
                }
                model.msgUIState.observe(context as LifecycleOwner) {
                    continueAfterMsgPart(model, viewModel, playSoundCallback, rvScrollCall, it)
                }
            } else if (model is OptionsGuideState) {
                model.controlUIState.value = 0
                val sentenceOptionsView = SentenceSelectView<T>(context)
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = 0.dpIntToPx()
                params.bottomMargin = 0.dpIntToPx()
                params.leftMargin = 0.dpIntToPx()
                params.rightMargin = 0.dpIntToPx()
                sentenceOptionsView.layoutParams = params
                // The distractor options and the correct sentence end up in one list, which is
                // shuffled so the answer's position varies. For example, three options give four
                // items.
                val options = model.options
                val optionStrings: MutableList<SentenceItem<T>> = ArrayList(10)
                // each option is a word list wrapped into a section
                for (option in options) {
                    // A null option becomes empty through orEmpty, so it still adds an item with
                    // an empty word list.
                    optionStrings.add(
                        SentenceItem.create(
                            Section(null, option.orEmpty(), null), 0
                        )
                    )
                }
                val allOptions =
                    optionStrings + SentenceItem.create(model.sentence, 0)
                sentenceOptionsView.senAdapter.animateIntoDisable = true
                sentenceOptionsView.senAdapter.supportHighlight = true
                sentenceOptionsView.notifyCb = EventForwarder(viewModel)
                sentenceOptionsView.bindData(
                    model.select, allOptions.shuffledCopy(), model.sentence
                )
                // Selections here go to IntegerObserver, not to one of the reveal handlers in this
                // object.
                model.select.observe(
                    context as LifecycleOwner, IntegerObserver(
                        model, viewModel, outlineView, bottomAnswerAreaViewGroup, aiView
                    )
                )
                bottomAnswerAreaViewGroup.addView(sentenceOptionsView)
                animateAppendView(outlineView, bottomAnswerAreaViewGroup, sentenceOptionsView)

                model.msgUIState.observe(context as LifecycleOwner) {
                    handleAiGuideSelect(model, playSoundCallback, rvScrollCall, viewModel, it)
                }

                // guideViewRect emits the view to highlight. Each emission schedules its own
                // measurement 320 ms later.
                model.guideViewRect.observe(context as LifecycleOwner){
                    showGuideOverlay(viewModel, context, guideCallback, it)
                }
            } else if (model is SelectBlockState) {
                val blockOptionsView = TextSelectView(context)
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = 0.dpIntToPx()
                params.bottomMargin = 0.dpIntToPx()
                params.leftMargin = 0.dpIntToPx()
                params.rightMargin = 0.dpIntToPx()
                blockOptionsView.layoutParams = params

                // Same build as the guide branch, but with plain string options in a
                // TextSelectView. ArrayList(10) only sets the starting capacity, so more options
                // still fit.
                val options = model.options
                val optionStrings: MutableList<Option> = ArrayList(10)
                for (option: String in options) {
                    optionStrings.add(
                        Option.create(
                            option, 0
                        )
                    )
                }
                // The correct sentence is appended and then shuffled with the distractors, e.g.
                // two options give three items.
                val allOptions = optionStrings + Option.create(model.sentence, 0)
                blockOptionsView.notifyCb = AnswerForwarder(viewModel)
                blockOptionsView.bindData(model.select, allOptions.shuffledCopy(), model.sentence)
                model.controlUIState.value = 0
                model.select.observe(context as LifecycleOwner) {
                    revealAnswerOnChoice(model, viewModel, outlineView, bottomAnswerAreaViewGroup, aiView, it)
                }
                model.msgUIState.observe(context) {
                    continueOnTextSelect(model, playSoundCallback, rvScrollCall, viewModel, it)
                }
                bottomAnswerAreaViewGroup.addView(blockOptionsView)
                animateAppendView(outlineView, bottomAnswerAreaViewGroup, blockOptionsView)
            } else if (model is BlankSentenceState) {
                // Input view for a blank-filling sentence, inset 10 dp at the top and 7 dp on each
                // side. Its results arrive through model.answer.
                val labelInputView = AiLabelInputView<T>(context)
                val labelInputViewParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                labelInputViewParams.topMargin = 10.dpIntToPx()
                labelInputViewParams.bottomMargin = 0.dpIntToPx()
                labelInputViewParams.leftMargin = 7.dpIntToPx()
                labelInputViewParams.rightMargin = 7.dpIntToPx()

                labelInputView.layoutParams = labelInputViewParams

                // The scroll lambda gets the NestedScrollView, so the input view can scroll the
                // page while it is edited.
                labelInputView.callback = ScrollToOrByLambda(scrollView)
                labelInputView.notifyCb = AnswerForwarderCopy(viewModel)
                labelInputView.setVM(model)

                model.controlUIState.value = 0
                model.answer.observe(context as LifecycleOwner) {
                    onAnswerResult(model, viewModel, outlineView, bottomAnswerAreaViewGroup, aiView, main, it)
                }
                model.msgUIState.observe(context) {
                    continueAfterVoiceSelect(model, playSoundCallback, rvScrollCall, viewModel, it)
                }
                bottomAnswerAreaViewGroup.addView(labelInputView)
                animateAppendView(outlineView, bottomAnswerAreaViewGroup, labelInputView)

            } else if (model is SentenceState) {

                // Joined-sentence input with the same insets. Its answer states go to
                // IntegerObserverWithViews, which receives every view that bindAiChat needs.
                val labelInputView = AiLabelJointView<T>(context)
                val labelInputViewParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                labelInputViewParams.topMargin = 10.dpIntToPx()
                labelInputViewParams.bottomMargin = 0.dpIntToPx()
                labelInputViewParams.leftMargin = 7.dpIntToPx()
                labelInputViewParams.rightMargin = 7.dpIntToPx()

                labelInputView.layoutParams = labelInputViewParams

                labelInputView.notifyCb = AnswerForwarderAlt(viewModel)

                labelInputView.cb = ScrollOnLayoutLambda(scrollView)
                labelInputView.setVM(model)

                model.controlUIState.value = 0
                model.answer.observe(
                    context as LifecycleOwner, IntegerObserverWithViews(
                        model, viewModel, main, aiText, context, aiView, outlineView, bottomAnswerAreaViewGroup
                    )
                )
                model.msgUIState.observe(context) {
                    continueAfterDialogSelect(model, playSoundCallback, rvScrollCall, viewModel, it)
                }
                bottomAnswerAreaViewGroup.addView(labelInputView)
                animateAppendView(outlineView, bottomAnswerAreaViewGroup, labelInputView)

            }
        }
    }

    /**
     * Public entry point that forwards to bindAiChatState, so code outside this object can apply
     * an answer state with the same rules.
     */
    fun <T: WordItem> bindAiChat(
        model: ControlVM<T>,
        viewModel: AiLessonViewModel<T>,
        main: View,
        aiText: TextView,
        context: Context,
        aiView: View,
        outlineView: View,
        bottomAnswerAreaViewGroup: ViewGroup,
        it: Int?
    ) {
        bindAiChatState(model, viewModel, main, aiText, context, aiView, outlineView, bottomAnswerAreaViewGroup, it)
    }

    /**
     * Public entry point for a string emission. It always reveals the answer area, whatever the
     * string is.
     */
    fun <T: WordItem> dispatchRevealAnswer(
        model: ControlVM<T>,
        viewModel: AiLessonViewModel<T>,
        outlineView: View,
        bottomAnswerAreaViewGroup: ViewGroup,
        aiView: View,
        it: String?
    ) {
        revealAnswerOnStart(model, viewModel, outlineView, bottomAnswerAreaViewGroup, aiView, it)
    }

    /**
     * Public entry point for a control change. It always reveals the answer area, whatever the
     * value is.
     */
    fun <T: WordItem> dispatchControlChange(
        model: ControlVM<T>,
        viewModel: AiLessonViewModel<T>,
        outlineView: View,
        bottomAnswerAreaViewGroup: ViewGroup,
        aiView: View,
        it: Int?
    ) {
        revealAnswerAfterMsg(model, viewModel, outlineView, bottomAnswerAreaViewGroup, aiView, it)
    }
}
