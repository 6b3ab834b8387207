/*
 * Renders one multiple-choice comic item in step with its PictureSentenceQuestion. setVM rebuilds
 * the screen from the uiState field, and uiStateObserver follows the msgUIState LiveData, acting
 * only when both agree. The options are rebuilt from selecedOptionsIndex, so wrong picks stay
 * marked when the item is shown again. Only a correct pick moves the item on: it sets 3, hides the
 * options and posts 3 a second later, after which the sentence is shown as final.
 */
package com.dorsara.cn.ui.lesson.comic.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.course.lesson2.ComicLesson
import app.course.model.WordItem
import app.databinding.LayoutComicM8Binding
import app.exercise.question.PictureSentenceQuestion
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.comic.ComicLessonActivity
import com.dorsara.cn.widget.comic.ComicDialog
import com.dorsara.cn.widget.comic.ComicSentenceSelectView

/**
 * Drives one multiple-choice item (PictureSentenceQuestion) by its uiState: 1 plays the
 * sentence, 2 shows the sentence options, 3 is answered and 4 is final. -1 marks a first entry.
 * A wrong pick is marked and the options stay until the answer is picked.
 */
class ComicM8View<T : WordItem> : FrameLayout {

    private val binding: LayoutComicM8Binding
    private var viewModel: PictureSentenceQuestion<T>? = null
    private val transObserver = Observer<Boolean?> { binding.comicDialog.updateTransVisibility(it) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_comic_m8, this, true)
    }

    /**
     * After a correct pick the field is 3 while msgUIState still holds 2, so a redelivered 2 does
     * not rebuild the options. The 3 branch moves the field to 4, and the options are hidden once
     * a 4 is posted.
     */
    private val uiStateObserver = Observer<Int> {
        viewModel?.let { item ->
            if (item.uiState == 2 && it == 2) {
                showOptions(item)
            }
            if (item.uiState == 3 && it == 3) {
                item.uiState = 4
                showSentence(item, ComicDialog.STATE_SENTENCE or ComicDialog.STATE_AUDIO_BUTTON)
            }
            if (item.uiState == 4 && it == 4) {
                binding.sentenceSelectView.setGone()
            }
        }
    }

    private fun showSentence(item: PictureSentenceQuestion<T>, dialogState: Int) {
        binding.comicDialog.applyPosition(dialogState, item.position)
        binding.comicDialog.setSentence(item.sentence, item.repo, item.picFilename, null)
        binding.comicDialog.setDialogState(dialogState)
    }

    private fun showOptions(item: PictureSentenceQuestion<T>) {
        binding.sentenceSelectView.show()
        // Each option carries its mark and whether it equals answer. Example: with options A, B,
        // C, answer B and an earlier pick of A, the list shows A as wrong, B as default and
        // correct, and C as default.
        binding.sentenceSelectView.setData(
            item.asking,
            item.optionsWithAnswer.mapIndexed { index, option ->
                ComicSentenceSelectView.Item(
                    option,
                    if (item.selecedOptionsIndex.contains(index)) ComicSentenceSelectView.Item.STATE_WRONG
                    else ComicSentenceSelectView.Item.STATE_DEFAULT,
                    option == item.answer
                )
            },
            object : ComicLessonActivity.OnActionListener {
                // A wrong pick leaves uiState at 2, so the options stay and further taps are still
                // taken.
                override fun onAction(index: Int, pass: Boolean) {
                    // Every pick is recorded; a correct one sets 3 at once and posts it after 1 s.
                    item.selecedOptionsIndex.add(index)
                    if (pass) {
                        item.uiState = 3
                        binding.sentenceSelectView.postDelayed({
                            binding.sentenceSelectView.setGone()
                            item.msgUIState.postValue(3)
                        }, 1000L)
                    }
                }
            })
    }

    fun setProcessNotify(cb: ((ComicLesson.ComicStep) -> Unit)) {
        binding.sentenceSelectView.notifyCb = cb
    }

    fun setVM(vm: PictureSentenceQuestion<T>) {
        // Detaches the previous item's observers, and removes this observer from vm too so that
        // observe below adds it once.
        viewModel?.msgUIState?.removeObserver(uiStateObserver)
        viewModel?.showTrans?.removeObserver(transObserver)
        viewModel = vm
        vm.msgUIState.removeObserver(uiStateObserver)
        binding.sentenceSelectView.setGone()
        when (vm.uiState) {
            -1 -> {
                // First entry: the sentence is heard before the options are shown.
                vm.uiState = 1
                showSentence(vm, ComicDialog.STATE_RESULT or ComicDialog.STATE_AUDIO_BUTTON)
                binding.comicDialog.resetAudioButton()
                vm.msgUIState.postValue(1)
            }
            // A rebind in state 1 neither resets the audio button nor posts a state.
            1 -> showSentence(vm, ComicDialog.STATE_RESULT or ComicDialog.STATE_AUDIO_BUTTON)
            2 -> {
                showSentence(vm, ComicDialog.STATE_RESULT or ComicDialog.STATE_AUDIO_BUTTON)
                showOptions(vm)
            }
            else -> showSentence(vm, ComicDialog.STATE_SENTENCE or ComicDialog.STATE_AUDIO_BUTTON)
        }
        // Throws unless the context is a LifecycleOwner. An item at 3 is still watched, so its
        // posted 3 can finish it.
        val owner = context as LifecycleOwner
        if (vm.uiState != 4) {
            vm.msgUIState.observe(owner, uiStateObserver)
        }
        vm.showTrans.observe(owner, transObserver)
    }
}
