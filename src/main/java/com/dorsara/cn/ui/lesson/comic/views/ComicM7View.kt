/*
 * Renders one true/false comic item and keeps it in step with its ChoiceItem. setVM rebuilds the
 * screen from the item's uiState field, and uiStateObserver then follows the msgUIState LiveData,
 * acting only when the field and the posted value agree. The view therefore moves the field first
 * and lets the posted value catch up. A tap on the judge card sets 3 and posts it a second later;
 * step 3 shows the sentence as final and keeps the card in view, and a posted 4 hides the card.
 */
package com.dorsara.cn.ui.lesson.comic.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.course.lesson2.ComicLesson
import app.course.model.WordItem
import app.databinding.ComicM7Binding
import app.exercise.question.ChoiceItem
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.comic.ComicLessonActivity
import com.dorsara.cn.widget.comic.ComicDialog

/**
 * Drives one true/false item (ChoiceItem) by its uiState: 1 plays the sentence, 2 shows the
 * statement to judge, 3 is answered and 4 is final. -1 marks a first entry. The judge takes one
 * tap only, so any answer moves the item on.
 */
class ComicM7View<T : WordItem> : FrameLayout {

    private val binding: ComicM7Binding
    private var viewModel: ChoiceItem<T>? = null
    /**
     * Moved by setVM from the previous item's showTrans to the new one's.
     */
    private val transObserver = Observer<Boolean?> { binding.comicDialog.updateTransVisibility(it) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_comic_m7, this, true)
    }

    /**
     * A stale or early value does nothing. After a tap, uiState is already 3 while msgUIState
     * still holds 2, so nothing runs until the 3 posted a second later arrives. The 3 branch sets
     * uiState to 4, but the 4 branch in the same pass still sees the value 3 and waits for a
     * posted 4.
     */
    private val uiStateObserver = Observer<Int> {
        viewModel?.let { item ->
            if (item.uiState == 2 && it == 2) {
                showJudge(item)
            }
            if (item.uiState == 3 && it == 3) {
                item.uiState = 4
                showSentence(item, ComicDialog.STATE_SENTENCE or ComicDialog.STATE_AUDIO_BUTTON)
                // Continue comes up under the list now; the marked card is kept in view above it.
                binding.judgeView.viewTreeObserver.addOnGlobalLayoutListener(keepJudgeInView)
            }
            if (item.uiState == 4 && it == 4) {
                binding.judgeView.viewTreeObserver.removeOnGlobalLayoutListener(keepJudgeInView)
                binding.judgeView.setGone()
            }
        }
    }

    /**
     * Stays registered while the whole card is visible after a layout. The first time the card is
     * cut off, the listener removes itself and asks for the card's full bounds to be brought on
     * screen, so it scrolls at most once per answer.
     */
    private val keepJudgeInView = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val judge = binding.judgeView
            val seen = Rect()
            if (judge.getGlobalVisibleRect(seen) && seen.height() == judge.height) return
            judge.viewTreeObserver.removeOnGlobalLayoutListener(this)
            judge.requestRectangleOnScreen(Rect(0, 0, judge.width, judge.height))
        }
    }

    private fun showSentence(item: ChoiceItem<T>, dialogState: Int) {
        binding.comicDialog.applyPosition(dialogState, item.position)
        binding.comicDialog.setSentence(item.sentence, item.repo, item.picFilename, null)
        binding.comicDialog.setDialogState(dialogState)
    }

    private fun showJudge(item: ChoiceItem<T>) {
        binding.judgeView.show()
        // The card gets the shown option and whether it is among rights. The listener ignores both
        // index and pass.
        binding.judgeView.bind(item.selectOne, item.rights.contains(item.selectOne),
            object : ComicLessonActivity.OnActionListener {
                override fun onAction(index: Int, pass: Boolean) {
                    item.uiState = 3
                    binding.judgeView.postDelayed({ item.msgUIState.postValue(3) }, 1000L)
                }
            })
    }

    fun setProcessNotify(cb: ((ComicLesson.ComicStep) -> Unit)) {
        binding.judgeView.notifyCb = cb
    }

    fun setVM(vm: ChoiceItem<T>) {
        // Detaches the previous item's observers. Removing this observer from vm as well means
        // that observe below adds it only once.
        viewModel?.msgUIState?.removeObserver(uiStateObserver)
        viewModel?.showTrans?.removeObserver(transObserver)
        viewModel = vm
        vm.msgUIState.removeObserver(uiStateObserver)
        binding.judgeView.setGone()
        when (vm.uiState) {
            -1 -> {
                // First entry: the sentence is heard before the statement is shown.
                vm.uiState = 1
                showSentence(vm, ComicDialog.STATE_RESULT or ComicDialog.STATE_AUDIO_BUTTON)
                binding.comicDialog.resetAudioButton()
                vm.msgUIState.postValue(1)
            }
            1 -> showSentence(vm, ComicDialog.STATE_RESULT or ComicDialog.STATE_AUDIO_BUTTON)
            2 -> {
                showSentence(vm, ComicDialog.STATE_RESULT or ComicDialog.STATE_AUDIO_BUTTON)
                showJudge(vm)
            }
            else -> showSentence(vm, ComicDialog.STATE_SENTENCE or ComicDialog.STATE_AUDIO_BUTTON)
        }
        // Throws unless the context is a LifecycleOwner. A final item (4) gets no state observer,
        // since no step is left, but translation is followed in every state.
        val owner = context as LifecycleOwner
        if (vm.uiState != 4) {
            vm.msgUIState.observe(owner, uiStateObserver)
        }
        vm.showTrans.observe(owner, transObserver)
    }
}
