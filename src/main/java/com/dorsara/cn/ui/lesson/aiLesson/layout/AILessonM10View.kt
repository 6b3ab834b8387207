package com.dorsara.cn.ui.lesson.aiLesson.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.course.model.WordItem
import app.databinding.AiMessage10Binding

import ai.lesson.viewmodel.SentenceItemState
import com.dorsara.cn.R

/**
 * A sentence message in the learner's dialog bubble; the sentence is bound by the layout.
 */
class AILessonM10View<T : WordItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: AiMessage10Binding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_ai_message_10,
        this, true
    )

    fun setVM(vm: SentenceItemState<T>) {
        binding.setM10vm(vm)
        // The message counts as shown once the lesson asks for it (controlUIState 1); later
        // values are ignored, as in the other message views.
        vm.controlUIState.observe(context as LifecycleOwner) {
            if (vm.uiState == 0 && it == 1) {
                vm.uiState = 1
                vm.msgUIState.value = 1
            }
        }
        // The context must be a LifecycleOwner, otherwise these casts throw.
        binding.lifecycleOwner = context as LifecycleOwner
    }
}
