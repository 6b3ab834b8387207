/*
 * Shows one picture with its sentence and, on first entry, reports when the sentence is done. The
 * item's uiState is only read here, never changed. At -1 a play listener posts 3 to msgUIState on
 * stop, pause or a failed start. At any other value the sentence is shown with no listener, so a
 * rebind posts nothing.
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
import app.databinding.ComicMutiplaMediaBinding
import app.exercise.question.PictureSentenceItem
import app.ui.widget.AudioPlayer2
import com.dorsara.cn.R
import com.dorsara.cn.widget.comic.ComicDialog

/**
 * One picture with its spoken sentence and no question. On first entry (uiState -1) the sentence
 * is played, and 3 is posted once playback ends, stops or cannot start, which lets the lesson go on.
 */
class MutipleMediaView<T : WordItem> : FrameLayout {

    private val binding: ComicMutiplaMediaBinding
    private val transObserver = Observer<Boolean?> { binding.comicDialog.updateTransVisibility(it) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_comic_mutipla_media, this, true)
    }

    fun setVM(vm: PictureSentenceItem<T>) {
        val dialogState = ComicDialog.STATE_SENTENCE or ComicDialog.STATE_AUDIO_BUTTON
        binding.comicDialog.applyPosition(dialogState, vm.position)
        if (vm.uiState == -1) {
            // Stop, pause and a failed start all end the item alike, while onResume and onStart
            // are ignored.
            binding.comicDialog.setSentence(vm.sentence, vm.repo, vm.picFilename, object : AudioPlayer2.PlayListener {
                override fun onStop() {
                    binding.comicDialog.clearPlayStateListener()
                    vm.msgUIState.postValue(3)
                }

                // A successful start does nothing here; the end of the line then arrives as a
                // pause or stop.
                override fun onReady(success: Boolean) {
                    if (!success) {
                        binding.comicDialog.clearPlayStateListener()
                        vm.msgUIState.postValue(3)
                    }
                }

                // The player reports the line's end as a pause (AudioPlayer's completion listener).
                override fun onPause() {
                    binding.comicDialog.clearPlayStateListener()
                    vm.msgUIState.postValue(3)
                }

                override fun onResume() {}

                override fun onStart() {}
            })
            binding.comicDialog.setDialogState(dialogState)
            binding.comicDialog.resetAudioButton()
        } else {
            binding.comicDialog.setSentence(vm.sentence, vm.repo, vm.picFilename, null)
            binding.comicDialog.setDialogState(dialogState)
        }
        // Throws unless the context is a LifecycleOwner. Translation is followed in both branches.
        vm.showTrans.observe(context as LifecycleOwner, transObserver)
    }
}
