/*
 * Shows a comic panel whose question is answered by picking sentence options, moving a
 * WordsPictureItem through numeric uiState steps: the question (-1, 1 and 2), audio playback (3)
 * and the finished panel (4). setVM binds the item and must be called first; the other methods do
 * nothing while no item is bound. Each tap is recorded in the item's selecedOptionsIndex, so a
 * rebuilt question keeps earlier picks marked. Step changes travel through the item's msgUIState
 * LiveData: they are posted after delays or playback events and acted on by this view's observer
 * only when uiState already holds the posted number.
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
import app.databinding.LayoutComicM4Binding
import app.exercise.question.WordsPictureItem
import app.ui.util.setGone
import app.ui.util.show
import app.ui.widget.AudioPlayer2
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.comic.ComicLessonActivity
import com.dorsara.cn.widget.comic.ComicSentenceSelectView

internal class ComicM4View<T : WordItem> :
    FrameLayout {
    private var viewModel: WordsPictureItem<T>? = null
    private val binding: LayoutComicM4Binding

    /**
     * Receives posted steps from msgUIState; attached only while the item has not reached state 4.
     */
    private val uiObserver = Observer<Int> { state ->
        onPlaybackState(state)
    }

    /**
     * Translation changes are forwarded only while an item is bound, and only applied in states 3
     * and 4.
     */
    private val transObserver = Observer<Boolean?> { value ->
        viewModel?.let { onTransChanged(it, value) }
    }


    constructor(context: Context) :
        this(context, null)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
        // Inflates and attaches the layout at once, so binding is ready before setVM is called.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_comic_m4, this, true)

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
            binding.sentenceSelectView.applyTheme()
            // Playback and completed layouts share position style 12; the question uses 2.
            binding.comicDialog.applyPosition(12, vm.position)
            binding.comicDialog.setSentence(
                vm.sentence,
                vm.repo,
                vm.picFilename,
                object : AudioPlayer2.PlayListener {
                    // Guards onReady so a not-ready report before playback starts does not end the
                    // step.
                    var start = false
                    override fun onStart() {
                        start = true
                    }

                    override fun onReady(ready: Boolean) {
                        if (start && !ready && vm.uiState == 3) {
                            start = false
                            vm.uiState = 4
                            vm.msgUIState.postValue(3)
                            binding.comicDialog.clearPlayStateListener()
                        }
                    }

                    // Stop, pause and a post-start not-ready report each move state 3 to 4, post 3
                    // and detach the listener, so only the first of them has any effect.
                    override fun onStop() {
                        if (vm.uiState == 3) {
                            vm.uiState = 4
                            vm.msgUIState.postValue(3)
                            binding.comicDialog.clearPlayStateListener()
                        }
                    }

                    override fun onPause() {
                        if (vm.uiState == 3) {
                            vm.uiState = 4
                            vm.msgUIState.postValue(3)
                            binding.comicDialog.clearPlayStateListener()
                        }
                    }

                    override fun onResume() {

                    }

                })
            binding.comicDialog.updateTransVisibility(vm.showTrans.value)
            binding.comicDialog.resetAudioButton()
        }
    }

    /**
     * In the question states the dialog's translation is left as it is.
     */
    private fun onTransChanged(vm: WordsPictureItem<T>, visible: Boolean?) {
        if (vm.uiState == 4 || vm.uiState == 3) {
            binding.comicDialog.updateTransVisibility(visible)
        }
    }

    fun showQuestion(forFirstEnter: Boolean) {
        viewModel?.let { vm ->
            binding.sentenceSelectView.setGone()
            binding.comicDialog.applyPosition(2, vm.position)
            binding.comicDialog.setSentence(vm.sentence, vm.repo, vm.picFilename, null)
            val question = context.getString(R.string.comic_question_c4)
            // An option is marked selected if its index was tapped before, e.g. options [a, b, c]
            // with answer b and recorded index 0 give (a, 1, false), (b, 0, true), (c, 0, false).
            val options = vm.optionsWithAnswer.mapIndexed { index, option ->
                val selected =
                    if (vm.selecedOptionsIndex.contains(index)) 1 else 0
                ComicSentenceSelectView.Item(
                    option,
                    selected,
                    option == vm.answer
                )
            }
            binding.sentenceSelectView.setData(
                question,
                options,
                object : ComicLessonActivity.OnActionListener {
                    override fun onAction(index: Int, correct: Boolean) {
                        // Every tap is recorded, correct or not; a wrong pick only changes this
                        // record, which the next rebuild of the options reads.
                        vm.selecedOptionsIndex.add(index)
                        // A correct pick sets uiState 3 at once; 1000 ms later onAnswerDelayed
                        // hides the options and posts 3, which the observer turns into
                        // startPlayback.
                        if (correct) {
                            vm.uiState = 3
                            binding.sentenceSelectView.postDelayed({
                                onAnswerDelayed(
                                    this@ComicM4View,
                                    vm
                                )
                            }, 1000)
                        }
                    }
                })
            // First entry shows the options after 300 ms along with a posted 2; re-entry in state
            // 2 shows them immediately.
            if (forFirstEnter) {
                vm.uiState = 2
                binding.sentenceSelectView.postDelayed({ hideSelectAfterDelay(vm, this) }, 300)
            } else {
                binding.sentenceSelectView.show()
            }
        }
    }

    private fun hideSelectAfterDelay(vm: WordsPictureItem<T>, view: ComicM4View<T>) {
        vm.msgUIState.postValue(2)
        view.binding.sentenceSelectView.show()
    }

    private fun showCompleted() {
        viewModel?.let { vm ->
            binding.sentenceSelectView.setGone()
            binding.comicDialog.applyPosition(12, vm.position)
            binding.comicDialog.setSentence(vm.sentence, vm.repo, vm.picFilename, null)
            binding.comicDialog.updateTransVisibility(vm.showTrans.value)
        }
    }

    private fun onAnswerDelayed(view: ComicM4View<T>, vm: WordsPictureItem<T>) {
        view.binding.sentenceSelectView.setGone()
        vm.msgUIState.postValue(3)
    }

    fun setProcessNotify(cb: (ComicLesson.ComicStep) -> Unit) {
        binding.sentenceSelectView.notifyCb = cb
    }

    fun setVM(vm: WordsPictureItem<T>) {
        // Detaches the translation observer from the previously bound item before switching items.
        viewModel?.showTrans?.removeObserver(transObserver)
        this.viewModel = vm
        vm.msgUIState.removeObserver(uiObserver)
        when (vm.uiState) {
            -1 -> {
                // uiState is 1 only briefly, since showQuestion(true) sets it to 2 straight away.
                vm.uiState = 1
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

        // A finished item gets no step observer, only the translation observer.
        if (vm.uiState != 4) {
            vm.msgUIState.observe(context as LifecycleOwner, uiObserver)
        }
        vm.showTrans.observe(context as LifecycleOwner, transObserver)
        // The context must be a LifecycleOwner, or these casts throw.
        binding.setLifecycleOwner(context as LifecycleOwner)
    }
}
