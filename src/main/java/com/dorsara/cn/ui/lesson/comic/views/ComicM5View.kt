/*
 * Shows one fill-in-the-blank comic step and moves its item through uiState -1, 2, 3 and 4. setVM
 * binds an item and draws the screen for its current state. After that, msgUIState messages drive
 * the redraws, and uiStateObserver acts on them only when they match uiState.
 * ComicM5SelectListener records picks, and on the right one sets state 3 and posts 3, which shows
 * the full sentence with ComicM5PlaybackListener attached. That listener moves 3 to 4 once
 * playback ends, and the item's uiState and msgUIState are the state all of these share.
 */
package com.dorsara.cn.ui.lesson.comic.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.course.model.WordItem
import app.course.lesson2.ComicLesson
import app.databinding.LayoutComicM5Binding
import app.exercise.question.FillBlankItem
import app.ui.util.setGone
import app.ui.util.show
import app.ui.widget.AudioPlayer2
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.comic.ComicLessonActivity
import com.dorsara.cn.widget.comic.ComicSentenceSelectView

class ComicM5View<T : WordItem> : FrameLayout {


    private lateinit var binding: LayoutComicM5Binding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_comic_m5, this, true)

    }

    private lateinit var uiStateObserver: Observer<Int>

    /**
     * Item bound by setVM. It is null until then, so every draw method does nothing before the
     * first setVM.
     */
    private var viewModel: FillBlankItem<T>? = null

    /**
     * Translation toggles apply only in states 3 and 4, where the dialog holds the full sentence.
     * In the options state the dialog shows the blank version and is left alone.
     */
    private val transObserver = Observer<Boolean?> {
        if (viewModel?.uiState == 4 || viewModel?.uiState == 3) {
            binding.comicDialog.updateTransVisibility(it)
        }
    }

    /**
     * Draws state 3: the full sentence with a ComicM5PlaybackListener, then resetAudioButton. The
     * listener's pause, stop or ready callback later advances the item to 4.
     */
    private fun showAnsweredState() {
        viewModel?.let { item ->
            binding.selectView.applyTheme()
            binding.comicDialog.applyPosition(12, item.position)
            binding.comicDialog.setSentence(item.sentence, item.repo, item.picFilename, ComicM5PlaybackListener(item, this))
            binding.comicDialog.updateTransVisibility(item.showTrans.value)
            binding.comicDialog.resetAudioButton()
        }
    }

    /**
     * Draws state 4 like state 3 but with a null listener and no audio reset, so redrawing a
     * finished item neither replays it nor advances it.
     */
    private fun showResultState() {
        viewModel?.let { item ->
            binding.selectView.setGone()
            binding.comicDialog.applyPosition(12, item.position)
            binding.comicDialog.setSentence(item.sentence, item.repo, item.picFilename, null)
            binding.comicDialog.updateTransVisibility(item.showTrans.value)
        }
    }

    /**
     * Shows the blank sentence, with position argument 8 here and 12 in the other states, and
     * fills the selector. Options whose index is in selecedOptionsIndex get status 1, so a
     * restored item keeps its earlier picks marked. For example, options [a, b, c] with answer b
     * and index 0 picked give statuses 1, 0, 0 and answer flags false, true, false.
     */
    fun showOptions(needTyping: Boolean) {
        viewModel?.let { item ->
            binding.selectView.setGone()
            binding.comicDialog.applyPosition(
                8,
                item.position
            )
            binding.comicDialog.setBlankSentence(item.sentence, item.blanks, item.repo, item.picFilename, null)

            binding.selectView.setData(
                context.getString(R.string.comic_question_c5),
                item.optionsWithAnswer.mapIndexed { index, selectableString ->
                    ComicSentenceSelectView.Item(
                        selectableString,
                        if (item.selecedOptionsIndex.contains(index)) 1 else 0,
                        selectableString == item.answer
                    )
                },
                ComicM5SelectListener(item, this)
            )
            // On first entry (state -1) the item is set to 2 at once, and the message and the
            // selector follow after 300 ms. A restore already in state 2 shows the selector
            // directly and posts nothing.
            if (needTyping) {
                item.uiState = 2
                binding.selectView.postDelayed({
                    item.msgUIState.postValue(2)
                    binding.selectView.show()
                }, 300L)
            } else {
                binding.selectView.show()
            }
        }
    }

    fun setProcessNotify(cb: ((ComicLesson.ComicStep) -> Unit)) {
        binding.selectView.notifyCb = cb
    }

    /**
     * Handles a tap from the selector. Every pick, right or wrong, is recorded, but only the right
     * one sets state 3 at once. It then hides the selector after 1 s and posts 3, so
     * uiStateObserver draws the answered state.
     */
    class ComicM5SelectListener<T : WordItem>(
        private val item: FillBlankItem<T>,
        private val view: ComicM5View<T>
    ) : ComicLessonActivity.OnActionListener {
        override fun onAction(id: Int, isAnswer: Boolean) {
            item.selecedOptionsIndex.add(id)
            if (isAnswer) {
                item.uiState = 3
                view.binding.selectView.postDelayed({
                    view.binding.selectView.setGone()
                    item.msgUIState.postValue(3)
                }, 1000L)
            }
        }
    }

    class ComicM5PlaybackListener<T : WordItem>(
        private val item: FillBlankItem<T>,
        private val view: ComicM5View<T>
    ) : AudioPlayer2.PlayListener {
        private var isStarted = false

        fun isStarted() = isStarted
        fun setStart(started: Boolean) {
            isStarted = started
        }

        override fun onPause() {
            // Whichever of pause, stop or ready fires first moves 3 to 4. The uiState check stops
            // the others from repeating it. The posted value is 3 while the state is 4, so this
            // view's observer does not redraw, and the dialog stops forwarding playback here.
            if (item.uiState == 3) {
                item.uiState = 4
                item.msgUIState.postValue(3)
                view.binding.comicDialog.clearPlayStateListener()
            }

        }

        override fun onResume() {
        }

        override fun onStart() {
            isStarted = true
        }

        override fun onStop() {
            if (item.uiState == 3) {
                item.uiState = 4
                item.msgUIState.postValue(3)
                view.binding.comicDialog.clearPlayStateListener()
            }
        }

        override fun onReady(error: Boolean) {
            // A ready callback before any onStart, or one with error true, leaves the item in
            // state 3. Only a clean ready after a start advances it and clears the flag, so a
            // later ready does not count again.
            if (!isStarted) return
            if (!error && item.uiState == 3) {
                isStarted = false
                item.uiState = 4
                item.msgUIState.postValue(3)
                view.binding.comicDialog.clearPlayStateListener()
            }
        }
    }

    /**
     * Swaps the bound item. Observers come off the old item first, and uiStateObserver is also
     * removed from the new item before it is observed again below.
     */
    fun setVM(vm: FillBlankItem<T>) {
        viewModel?.msgUIState?.removeObserver(uiStateObserver)
        viewModel?.showTrans?.removeObserver(transObserver)
        viewModel = vm
        vm.msgUIState.removeObserver(uiStateObserver)
        when (vm.uiState) {
            -1 -> {
                showOptions(true)
            }

            2 -> {
                showOptions(false)
            }

            3 -> {
                showAnsweredState()
            }

            4 -> {
                showResultState()
            }
        }

        // A state-4 item gets no state observer, since no message changes how it is drawn. The
        // translation observer is kept in every state.
        if (vm.uiState != 4) {
            // The view's context must be a LifecycleOwner, or this cast throws.
            vm.msgUIState.observe(context as LifecycleOwner, uiStateObserver)
        }
        vm.showTrans.observe(context as LifecycleOwner, transObserver)

        this.binding.lifecycleOwner = context as LifecycleOwner
    }

    init {

        // Redraws only when the posted value equals the item's current uiState. A message for a
        // state the item has since left is ignored.
        uiStateObserver = Observer {
            viewModel?.let { item ->
                if (item.uiState == 3 && it == 3) {
                    showAnsweredState()
                }
                if (item.uiState == 4 && it == 4) {
                    showResultState()
                }
            }
        }
    }
}
