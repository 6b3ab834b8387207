/*
 * Drives one comic sentence question through the numeric uiState kept on a ListAnswerPictureItem.
 * setVM redraws the view for the state it finds, and values posted to msgUIState then move it
 * forward. In the picture step, SentenceAudioCallback posts 1 or 5 when audio pauses, stops or
 * fails. In the options step, SentenceSelectCallback records picks, and on a correct one it sets
 * state 3. A second later it hides the select view and posts 3, and the observer then moves to 4
 * and shows the translation. Both observers are removed from the previous VM before a new one is
 * attached.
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
import app.databinding.ComicM2Binding3
import app.exercise.question.ListAnswerPictureItem
import app.ui.util.setGone
import app.ui.util.show
import app.ui.widget.AudioPlayer2
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.comic.ComicLessonActivity
import com.dorsara.cn.widget.comic.ComicSentenceSelectView

class ComicM2View<T : WordItem> : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_comic_m2, this, true)
    }

    private val binding: ComicM2Binding3
    private var vm: ListAnswerPictureItem<T>? = null

    /**
     * showTrans changes reach the dialog only in state 4. Earlier changes are dropped until
     * showTranslation applies the current value.
     */
    private val transObserver = Observer<Boolean?> {
        if (vm?.uiState == 4) {
            binding.comicDialog.updateTransVisibility(it)
        }
    }


    /**
     * Acts only when the posted value equals the current uiState. Example: a correct pick sets
     * uiState to 3 and later posts 3, so this moves to 4 and shows the translation. The 4 branch
     * cannot fire in that same call because t is still 3.
     */
    private val uiStateObserver = Observer<Int> { t ->
        vm?.let {
            when (it.uiState == 2 && t == 2) {
                true -> {
                    showOptions(false)
                }

                else -> {}
            }
            when (it.uiState == 3 && t == 3) {
                true -> {
                    it.uiState = 4
                    showTranslation(false)
                }

                else -> {}
            }
            when (it.uiState == 4 && t == 4) {
                true -> {
                    hideSelectView()
                }

                else -> {}
            }
        }
    }

    private fun hideSelectView() {
        binding.selectView.setGone()
    }

    private fun showPicture(force: Boolean) {
        vm?.let {
            binding.selectView.setGone()
            binding.comicDialog.applyPosition(1, it.position)
            // Playback events from SentenceAudioCallback feed back into msgUIState.
            binding.comicDialog.setSentence(it.sentence, it.repo, it.picFilename, SentenceAudioCallback(it))
        }
    }

    /**
     * Visibility is applied from showTrans before either branch. With force true, the dialog is
     * rebuilt at position mode 12 when a VM is restored. With force false, the select view's theme
     * is reapplied and the shown dialog switches to state 12 without its play listener.
     */
    private fun showTranslation(force: Boolean) {
        vm?.let {
            binding.comicDialog.updateTransVisibility(it.showTrans.value)
            when (force) {
                true -> {
                    binding.selectView.setGone()
                    binding.comicDialog.applyPosition(12, it.position)
                    binding.comicDialog.setSentence(it.sentence, it.repo, it.picFilename, null)
                }

                else -> {
                    binding.selectView.applyTheme()
                    binding.comicDialog.setDialogState(12)
                    binding.comicDialog.clearPlayStateListener()
                }
            }
        }
    }

    /**
     * With force true, the sentence is redrawn with no audio listener. With force false, the
     * existing dialog only loses its play listener.
     */
    fun showOptions(force: Boolean) {
        vm?.let {
            when (force) {
                true -> {
                    binding.comicDialog.applyPosition(1, it.position)
                    binding.comicDialog.setSentence(it.sentence, it.repo, it.picFilename, null)
                }

                else -> {
                    binding.comicDialog.clearPlayStateListener()
                }
            }
            binding.selectView.show()
            // An item is marked 1 if its index was chosen before and flagged if it equals the
            // answer. Example: options x, y with answer y and chosen {1} give (x,0,false),
            // (y,1,true).
            binding.selectView.setData(
                it.asking,
                it.optionsWithAnswer.mapIndexed { index, it ->
                    ComicSentenceSelectView.Item(
                        it,
                        if (index in vm!!.selecedOptionsIndex) 1 else 0,
                        it == vm!!.answer
                    )
                },
                SentenceSelectCallback(it, this@ComicM2View)
            )
        }
    }

    fun setProcessNotify(cb: (ComicLesson.ComicStep) -> Unit){
        binding.selectView.notifyCb = cb
    }

    /**
     * Restores the view for the VM's uiState. -1 becomes 1 with the audio button reset. 1 and 5
     * show the picture, 2 shows options, and 3 and 4 show the full translation. The context must
     * be a LifecycleOwner or the casts throw.
     */
    fun setVM(
        vm: ListAnswerPictureItem<T>,
    ) {
        this.vm?.msgUIState?.removeObserver(uiStateObserver)
        this.vm?.showTrans?.removeObserver(transObserver)
        this.vm = vm
        vm.msgUIState.removeObserver(uiStateObserver)
        when (vm.uiState) {
            -1 -> {
                vm.uiState = 1
                showPicture(true)
                binding.comicDialog.resetAudioButton()
            }

            1 -> {
                showPicture(true)
            }

            2 -> {
                showOptions(true)
            }

            3 -> {
                showTranslation(true)
            }

            4 -> {
                showTranslation(true)
            }

            5 -> {
                showPicture(true)
            }

            else -> {}
        }
        // Once in state 4 no state messages are observed. showTrans stays observed so the toggle
        // still works.
        if (vm.uiState != 4) {
            vm.msgUIState.observe(context as LifecycleOwner, uiStateObserver)
        }
        vm.showTrans.observe(context as LifecycleOwner, transObserver)
        binding.lifecycleOwner = context as LifecycleOwner
    }

    inner class SentenceAudioCallback(
        private val vm: ListAnswerPictureItem<T>
    ) : AudioPlayer2.PlayListener {

        /**
         * True only between onStart and the next pause, stop or failed ready, so 5 is posted only
         * for a source that failed after starting.
         */
        var isStart = false

        override fun onReady(isSrcValid: Boolean) {
            if (isStart && !isSrcValid) {
                isStart = false
                vm.msgUIState.postValue(5)
            }
        }

        override fun onResume() {

        }

        /**
         * Pause and stop both post 1, for which uiStateObserver has no branch.
         */
        override fun onPause() {
            isStart = false
            vm.msgUIState.postValue(1)
        }

        override fun onStart() {
            isStart = true
        }

        override fun onStop() {
            isStart = false
            vm.msgUIState.postValue(1)
        }
    }

    inner class SentenceSelectCallback(
        private val vm: ListAnswerPictureItem<T>,
        private val view: ComicM2View<T>
    ) : ComicLessonActivity.OnActionListener {

        override fun onAction(index: Int, pass: Boolean) {
            // Every pick is recorded, right or wrong, so redrawn options keep their marks.
            vm.selecedOptionsIndex.add(index)
            if (pass) {
                vm.uiState = 3
                // After a one-second delay the result has been visible on the select view.
                // finishSelect then hides it itself before the observer runs.
                binding.selectView.postDelayed({
                    finishSelect(view, vm)
                }, 1000)
            }

        }

        /**
         * Hiding first means the select view is already gone when postValue delivers 3 to
         * uiStateObserver on the main thread.
         */
        private fun finishSelect(view: ComicM2View<T>, vm: ListAnswerPictureItem<T>) {
            view.binding.selectView.setGone()
            vm.msgUIState.postValue(3)
        }
    }


}
