/*
 * Drives one comic dialog question through the numeric uiState kept on a QuestionMessageVM. setVM
 * redraws the view for whatever state it finds, and values posted to msgUIState then move it
 * forward. In the picture step, WordAudioCallback posts 1 or 5 when audio pauses, stops or fails.
 * In the options step, OptionSelectCallback records each pick, and on a correct one it sets state
 * 3 and posts 3 a second later. The observer then moves to 4 and shows the translation, and a
 * later 4 hides the select view. Before a new VM is attached, both observers are removed from the
 * previous one.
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
import app.databinding.ComicM1Binding2
import app.exercise.question.QuestionMessageVM
import app.ui.util.setGone
import app.ui.util.show
import app.ui.widget.AudioPlayer2
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.comic.ComicLessonActivity
import com.dorsara.cn.widget.comic.ComicTextSelectView

class ComicM1View<T: WordItem> : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_comic_m1, this, true)
    }

    private val binding: ComicM1Binding2
    private var vm: QuestionMessageVM<T>? = null

    /**
     * Acts only when the posted value equals the VM's current uiState, so a stale message is
     * ignored. Example: a correct pick sets uiState to 3 and posts 3; the observer sees 3 and 3,
     * moves to 4 and shows the translation. The values 1 and 5 posted by the audio callback match
     * no branch.
     */
    private val uiStateObserver = Observer<Int> { t ->
        vm?.let {
            when (it.uiState == 2 && t == 2) {
                true -> {
                    showOptions(false)
                }

                else -> {}
            }
            // Setting 4 first lets later showTrans changes reach the dialog through
            // applyTransVisibility. The 4 branch below cannot fire in the same call because t is
            // still 3.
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

    private val transObserver = Observer<Boolean> { t ->
        applyTransVisibility(t)
    }

    /**
     * showTrans changes reach the dialog only in state 4. In any other state they are dropped, and
     * showTranslation applies the current value once that state is reached.
     */
    private fun applyTransVisibility(showTrans: Boolean) {
        vm?.let {
            when (it.uiState) {
                4 -> {
                    binding.dialog.updateTransVisibility(showTrans)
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
            binding.dialog.applyPosition(1, it.position)
            // The WordAudioCallback passed here feeds playback events back into msgUIState.
            binding.dialog.setSentence(it.sentence, it.repo, it.picFilename, WordAudioCallback(it))
        }
    }

    /**
     * With force true, the dialog is rebuilt from scratch at position mode 12, as when restoring a
     * VM. With force false, an already shown dialog only switches to state 12, drops its play
     * listener and releases the select view. Translation is hidden first and then set from
     * showTrans.
     */
    private fun showTranslation(force: Boolean) {
        vm?.let {
            binding.dialog.updateTransVisibility(false)
            when (force) {
                true -> {
                    binding.selectView.setGone()
                    binding.dialog.applyPosition(12, it.position)
                    binding.dialog.setSentence(it.sentence, it.repo, it.picFilename, null)
                }

                else -> {
                    binding.dialog.setDialogState(12)
                    binding.dialog.clearPlayStateListener()
                    binding.selectView.release()
                }
            }
            binding.dialog.updateTransVisibility(it.showTrans.value)
        }
    }

    private fun showSelectView() {
        binding.selectView.show()
    }

    /**
     * With force true, the sentence is redrawn with no audio listener. With force false, the
     * existing dialog stays and only loses its play listener.
     */
    fun showOptions(force: Boolean) {
        vm?.let {
            when (force) {
                true -> {
                    binding.dialog.applyPosition(1, it.position)
                    binding.dialog.setSentence(it.sentence, it.repo, it.picFilename, null)
                }

                else -> {
                    binding.dialog.clearPlayStateListener()
                }
            }
            showSelectView()
            // Each option is marked 1 if its index was chosen before and flagged if it equals the
            // answer. Example: options a, b, c, answer b and chosen {0} give (a,1,false),
            // (b,0,true), (c,0,false).
            binding.selectView.setData(it.asking, it.optionsWithAnswer.mapIndexed { index, option ->
                ComicTextSelectView.TextItem(
                    option,
                    if (index in it.selecedOptionsIndex) 1 else 0,
                    option == it.answer
                )
            }, OptionSelectCallback(it, this))
        }
    }

    /**
     * The select view stores the step callback in notifyCb.
     */
    fun setProcessNotify(cb: (ComicLesson.ComicStep) -> Unit) {
        binding.selectView.notifyCb = cb
    }

    /**
     * Restores the view for the VM's uiState. -1 means first display: it becomes 1 and the audio
     * button is reset. 1 and 5 show the picture, 2 shows options, and 3 and 4 show the full
     * translation. The context must be a LifecycleOwner or the casts throw.
     */
    fun setVM(
        vm: QuestionMessageVM<T>
    ) {
        this.vm?.msgUIState?.removeObserver(uiStateObserver)
        this.vm?.showTrans?.removeObserver(transObserver)
        this.vm = vm
        vm.msgUIState.removeObserver(uiStateObserver)
        when (vm.uiState) {
            -1 -> {
                vm.uiState = 1
                showPicture(true)
                binding.dialog.resetAudioButton()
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
        // In state 4 no state messages are observed. showTrans is still observed so the
        // translation toggle keeps working.
        if (vm.uiState != 4) {
            vm.msgUIState.observe(context as LifecycleOwner, uiStateObserver)
        }
        vm.showTrans.observe(context as LifecycleOwner, transObserver)
        binding.lifecycleOwner = context as LifecycleOwner
    }

    inner class OptionSelectCallback(
        private val vm: QuestionMessageVM<T>,
        private val view: ComicM1View<T>
    ) : ComicLessonActivity.OnActionListener {

        override fun onAction(index: Int, pass: Boolean) {
            // Every pick is recorded, right or wrong, so redrawn options keep their marks.
            vm.selecedOptionsIndex.add(index)
            if (pass) {
                vm.uiState = 3
                // Postponed by one second on the select view. postValue delivers 3 to
                // uiStateObserver on the main thread.
                view.binding.selectView.postDelayed({
                    postDoneState(vm)
                }, 1000)
            }
        }

        private fun postDoneState(vm: QuestionMessageVM<T>) {
            vm.msgUIState.postValue(3)
        }

    }

    inner class WordAudioCallback(
        private val vm: QuestionMessageVM<T>,
    ) :
        AudioPlayer2.PlayListener {

        /**
         * True only between onStart and the next pause, stop or failed ready. Because of this, a
         * failed source posts 5 only if playback had started.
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


}
