/*
 * Hosts an inflated word layout and binds a WordViewModel to it. The layout is inflated in init,
 * so binding is always set once construction finishes. setWordConfig then hands the layout the
 * model, DisplayManager and the context as a lifecycle owner.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.course.model.DisplayManager
import app.japanese.words.WordViewModel
import app.databinding.AutoSizeWordBinding
import com.dorsara.cn.R

class AutoSizeWordLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    var wordVM: WordViewModel? = null
    lateinit var binding: AutoSizeWordBinding
    fun inflateBinding(context: Context) {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_auto_size_word,
            this,
            true
        )
    }

    init {
        inflateBinding(context)
    }


    fun setWordConfig(model: WordViewModel) {
        wordVM = model
        binding.model = model
        binding.display = DisplayManager
        // Throws ClassCastException unless the view's context is a LifecycleOwner.
        binding.lifecycleOwner = context as LifecycleOwner
    }


}
