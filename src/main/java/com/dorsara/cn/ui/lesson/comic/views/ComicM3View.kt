/*
 * Shows one comic panel that walks a SentenceAnswerPictureItem through numeric uiState steps: -1
 * or 2 shows the sentence with audio options, 3 plays the sentence audio, and 4 shows the finished
 * panel. setVM binds the item and must come first; every other method reads the stored viewModel
 * and does nothing while it is null. Progress moves through the item's msgUIState LiveData: the
 * view posts values to it after delays or playback events, and its own observer acts on 3 or 4
 * only when uiState already holds the same number.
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
import app.databinding.LayoutComicM3Binding
import app.exercise.question.SentenceAnswerPictureItem
import app.ui.util.setGone
import app.ui.util.show
import app.ui.widget.AudioPlayer2
import com.dorsara.cn.R
import com.dorsara.cn.widget.comic.ComicAudioSelectView

internal class ComicM3View<T: WordItem> :
    FrameLayout {
    private var viewModel: SentenceAnswerPictureItem<T>? = null
    private val binding: LayoutComicM3Binding

    /**
     * Receives posted steps from msgUIState; it is attached only while the bound item has not
     * reached state 4.
     */
    private val uiObserver = Observer<Int> { state ->
        onPlaybackState(state)
    }

    /**
     * Translation toggles are forwarded only while an item is bound, and onTransChanged further
     * limits them to states 3 and 4.
     */
    private val transObserver = Observer<Boolean?> { value ->
        viewModel?.let { vm -> onTransChanged(vm, value) }
    }


    constructor(context: Context) :
        this(context, null)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
        // Inflates and attaches the data-binding layout in one step, so binding is set before any
        // other method can run.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_comic_m3, this, true)

    }

    private fun onPlaybackState(state: Int) {
        viewModel?.let { vm ->
            if (vm.uiState == 3 && state == 3) {
                startPlayback()
            }

            if (vm.uiState == 4 && state == 4) {
                showCompleted()
            }
        }
    }

    private fun startPlayback() {
        viewModel?.let { vm ->
            binding.selectView.refresh()
            binding.dialog.applyPosition(12, vm.position)
            binding.dialog.setSentence(vm.sentence, vm.repo, vm.picFilename, object : AudioPlayer2.PlayListener {
                // Set by onStart so that a not-ready report arriving before playback begins is not
                // taken as the end of the sentence.
                var start = false
                override fun onStart() {
                    start = true
                }

                override fun onReady(ready: Boolean) {
                    if (start && !ready && vm.uiState == 3) {
                        start = false
                        vm.uiState =4
                        vm.msgUIState.postValue(3)
                        binding.dialog.clearPlayStateListener()
                    }
                }

                // Stop, pause and a not-ready report after start all end playback the same way:
                // uiState goes from 3 to 4, 3 is posted, and the listener is detached so no second
                // transition fires.
                override fun onStop() {
                    if (vm.uiState == 3) {
                        vm.uiState = 4
                        vm.msgUIState.postValue(3)
                        binding.dialog.clearPlayStateListener()
                    }
                }

                override fun onPause() {
                    if (vm.uiState == 3) {
                        vm.uiState = 4
                        vm.msgUIState.postValue(3)
                        binding.dialog.clearPlayStateListener()
                    }
                }

                override fun onResume() {

                }

            })
            binding.dialog.updateTransVisibility(vm.showTrans.value)
            binding.dialog.resetAudioButton()
        }
    }

    private fun onTransChanged(vm: SentenceAnswerPictureItem<T>, visible: Boolean?) {
        if (vm.uiState == 4 || vm.uiState == 3) {
            binding.dialog.updateTransVisibility(visible)
        }
    }

    fun showQuestion(forFirstEnter: Boolean) {
        viewModel?.let { vm ->
            binding.selectView.setGone()
            // Question layout uses position style 2 and passes no play listener, so audio cannot
            // move the state on here.
            binding.dialog.applyPosition(2, vm.position)
            binding.dialog.setSentence(vm.sentence, vm.repo,vm.picFilename, null)
            // Each option is flagged correct when it equals vm.answer, e.g. options [a, b] with
            // answer b give (a, false) and (b, true).
            val items = vm.optionsWithAnswer.map {
                ComicAudioSelectView.AudioSentence(it, it == vm.answer)
            }
            binding.selectView.setData(vm.itemState, items)
            // A correct pick sets uiState 3 at once; 1000 ms later the options are hidden and 3 is
            // posted, which the observer turns into startPlayback.
            binding.selectView.setCorrectCallback {
                vm.uiState = 3
                binding.selectView.postDelayed({onAnswerDelayed(this, vm)}, 1000)
            }
            // On first entry the options appear 300 ms later, together with a posted 2; re-entry
            // in state 2 shows them immediately.
            if (forFirstEnter) {
                vm.uiState = 2
                binding.selectView.postDelayed({hideSelectAfterDelay(vm, this)}, 300)
            } else {
                binding.selectView.show()
            }
        }
    }

    private fun hideSelectAfterDelay(vm: SentenceAnswerPictureItem<T>, view: ComicM3View<T>) {
        vm.msgUIState.postValue(2)
        view.binding.selectView.show()
    }

    private fun showCompleted() {
        viewModel?.let { vm ->
            binding.selectView.setGone()
            binding.dialog.applyPosition(12, vm.position)
            binding.dialog.setSentence(vm.sentence, vm.repo,vm.picFilename, null)
            binding.dialog.updateTransVisibility(vm.showTrans.value)
        }
    }

    private fun onAnswerDelayed(view: ComicM3View<T>, vm: SentenceAnswerPictureItem<T>) {
        view.binding.selectView.setGone()
        vm.msgUIState.postValue(3)
    }

    fun setProcessNotify(cb: (ComicLesson.ComicStep) -> Unit) {
        binding.selectView.notifyCb = cb
    }

    fun setVM(vm: SentenceAnswerPictureItem<T>) {
        // Detaches the translation observer from the previously bound item before switching items.
        viewModel?.showTrans?.removeObserver(transObserver)
        this.viewModel = vm
        vm.msgUIState.removeObserver(uiObserver)
        // Values outside -1, 2, 3 and 4 draw nothing here.
        when (vm.uiState) {
            -1 -> {
                showQuestion(true)
            }

            2 -> {
                showQuestion(false)
            }

            3 -> {
                startPlayback()
            }

            4 -> {
                showCompleted()
            }
        }

        // A finished item needs no step updates, so only its translation observer is attached.
        if (vm.uiState != 4) {
            // The context must be a LifecycleOwner such as an activity, or this cast throws.
            vm.msgUIState.observe(context as LifecycleOwner, uiObserver)
        }
        vm.showTrans.observe(context as LifecycleOwner, transObserver)
        binding.setLifecycleOwner(context as LifecycleOwner)
    }

}
