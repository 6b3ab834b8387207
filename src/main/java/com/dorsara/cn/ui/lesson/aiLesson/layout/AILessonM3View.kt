package com.dorsara.cn.ui.lesson.aiLesson.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.course.model.WordItem
import app.databinding.LayoutAiMessage3Binding

import ai.lesson.viewmodel.PicItem
import com.dorsara.cn.R

/**
 * A picture (emoji) message with the speaker avatar; both are bound by the layout.
 */
class AILessonM3View<T : WordItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: LayoutAiMessage3Binding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_ai_message_3,
        this, true
    )

    fun setVM(vm: PicItem<T>) {
        binding.setM3vm(vm)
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
