/*
 * Shows one asking comic step: first the sentence, then text options under the item's asking
 * prompt, then the answered sentence, tracked by uiState 1 to 4 on the shared item. setVM draws
 * the screen for the stored state, and for a new item in -1 it moves the item to 1 and plays the
 * sentence. uiStateObserver reacts only when the posted msgUIState value equals uiState.
 * ComicM6SelectListener posts 3 after a right pick, and the observer then sets state 4 itself.
 */
package com.dorsara.cn.ui.lesson.comic.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.databinding.ComicM6Binding2
import app.exercise.question.AskingItem
import app.course.lesson2.ComicLesson
import app.course.model.WordItem
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.comic.ComicLessonActivity
import com.dorsara.cn.widget.comic.ComicTextSelectView

class ComicM6View<T : WordItem> : FrameLayout {


    private lateinit var binding: ComicM6Binding2

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_comic_m6, this, true)

    }

    private lateinit var uiStateObserver: Observer<Int>

    private var viewModel: AskingItem<T>? = null

    /**
     * Unlike the fill-blank step, translation toggles reach the dialog in every state.
     */
    private val transObserver = Observer<Boolean?> { binding.dialog.updateTransVisibility(it) }

    private fun hideSelectView() {
        binding.textSelectView.setGone()
    }

    /**
     * Draws the plain sentence with no playback listener and posts 1. uiStateObserver has no case
     * for 1, so that message changes nothing in this view.
     */
    private fun showQuestionState(isRestore: Boolean) {
        viewModel?.let { item ->
            binding.textSelectView.setGone()
            binding.dialog.applyPosition(12, item.position)
            binding.dialog.setSentence(item.sentence, item.repo, item.picFilename, null)
            item.msgUIState.postValue(1)
        }
    }

    /**
     * With isDone it fully redraws the answered sentence, as when a restored item is in state 3 or
     * 4. Without it, on a live answer, the sentence on screen is kept, and only the selector is
     * released and the dialog's play-state listener cleared.
     */
    private fun showAnswer(isDone: Boolean) {
        viewModel?.let { item ->
            if (isDone) {
                binding.textSelectView.setGone()
                binding.dialog.applyPosition(12, item.position)
                binding.dialog.setSentence(item.sentence, item.repo, item.picFilename, null)
            } else {
                binding.textSelectView.release()
                binding.dialog.clearPlayStateListener();
            }
        }
    }

    private fun showSelectView() {
        binding.textSelectView.show()
    }

    /**
     * On restore the dialog is redrawn from the item. On a live message the sentence is already
     * shown, so only its play-state listener is cleared. Either way the selector is filled,
     * earlier picks are marked with status 1, and the answer flag is set where the option equals
     * item.answer.
     */
    fun showTextOptions(isRestore: Boolean) {
        viewModel?.let { item ->
            if (isRestore) {
                binding.dialog.applyPosition(12, item.position)
                binding.dialog.setSentence(item.sentence, item.repo, item.picFilename, null)
            } else {
                binding.dialog.clearPlayStateListener()
            }
            showSelectView()
            binding.textSelectView.setData(
                item.asking,
                item.optionsWithAnswer.mapIndexed { index, option ->
                    ComicTextSelectView.TextItem(
                        option,
                        if (item.selecedOptionsIndex.contains(index)) 1 else 0,
                        option == item.answer
                    )
                },
                ComicM6SelectListener(item, this)
            )
        }
    }

    fun setProcessNotify(cb: ((ComicLesson.ComicStep) -> Unit)) {
        binding.textSelectView.notifyCb = cb
    }

    /**
     * Records every pick. On the right one it sets state 3 at once, hides the selector after 1 s
     * and posts 3, which uiStateObserver turns into state 4.
     */
    class ComicM6SelectListener<T : WordItem>(
        private val item: AskingItem<T>,
        private val view: ComicM6View<T>
    ) : ComicLessonActivity.OnActionListener {
        override fun onAction(id: Int, isAnswer: Boolean) {
            item.selecedOptionsIndex.add(id)
            if (isAnswer) {
                item.uiState = 3
                view.binding.textSelectView.postDelayed({
                    view.binding.textSelectView.setGone()
                    item.msgUIState.postValue(3)
                }, 1000L)
            }
        }
    }


    fun setVM(vm: AskingItem<T>) {
        viewModel?.msgUIState?.removeObserver(uiStateObserver)
        viewModel?.showTrans?.removeObserver(transObserver)
        viewModel = vm
        vm.msgUIState.removeObserver(uiStateObserver)
        // States 3 and 4 draw the same finished screen. State -1 matches no branch here and is
        // handled just below.
        when (vm.uiState) {
            1 -> {
                showQuestionState(true)
            }

            2 -> {
                showTextOptions(true)
            }

            3 -> {
                showAnswer(true)
            }

            4 -> {
                showAnswer(true)
            }
        }
        // This is the only place this class plays the sentence (resetAudioButton), on first entry after state -1 becomes 1,
        // so a restored item does not replay the question.
        if (vm.uiState == -1) {
            vm.uiState = 1
            showQuestionState(true)
            binding.dialog.resetAudioButton()
        }

        // As in the fill-blank step, a state-4 item gets no state observer.
        if (vm.uiState != 4) {
            vm.msgUIState.observe(context as LifecycleOwner, uiStateObserver)
        }
        vm.showTrans.observe(context as LifecycleOwner, transObserver)

        binding.lifecycleOwner = context as LifecycleOwner
    }

    init {

        // The checks run in order on the same message. A 3 moves the item to 4, but the last check
        // also needs the message to be 4, so one message never triggers two steps.
        uiStateObserver = Observer {
            viewModel?.let { item ->
                if (item.uiState == 2 && it == 2) {
                    showTextOptions(false)
                }
                if (item.uiState == 3 && it == 3) {
                    item.uiState = 4
                    showAnswer(false)
                }
                if (item.uiState == 4 && it == 4) {
                    hideSelectView()
                }
            }
        }
    }
}
