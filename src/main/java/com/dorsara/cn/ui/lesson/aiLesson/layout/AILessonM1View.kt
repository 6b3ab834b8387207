package com.dorsara.cn.ui.lesson.aiLesson.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.course.model.WordItem
import app.databinding.LayoutAiMessage1Binding
import com.bumptech.glide.Glide
import java.io.File
import ai.lesson.viewmodel.PictureTextState
import com.dorsara.cn.R

/**
 * A message of a text with a picture; the text is bound by the layout, the picture is loaded from the lesson resources.
 */
class AILessonM1View<T : WordItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: LayoutAiMessage1Binding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_ai_message_1,
        this, true
    )

    fun setVM(vm: PictureTextState<T>) {
        binding.setM1vm(vm)
        vm.repo.createImageItems(vm.pic).firstOrNull()?.let { file ->
            Glide.with(this).load(File(file.path)).into(binding.avatarImage)
        }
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
