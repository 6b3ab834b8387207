/*
 * An input field whose width, bottom margin and hint follow the display mode in
 * DisplayManager.display. setWord loads per-mode hints for a WordItem, may fix the width, and
 * subscribes once to that LiveData. Each mode change then runs applyLayout, which clears the text
 * and resets the layout params and hint. After the next layout pass it pins the width to the
 * measured size and puts the text back. disableInput stops this resizing for later changes, and
 * setHint, setWord and the observer all cast the context to LifecycleOwner.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.course.model.DisplayManager
import app.course.model.WordItem
import app.databinding.WrappedEditViewBinding
import app.ui.util.dpIntToPx
import app.util.WordLayouts
import com.dorsara.cn.R

class WrappedEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: WrappedEditViewBinding
    /**
     * Keyed by display mode. When setWord gets an explicit width the map is emptied, so each later
     * mode change sets a null hint.
     */
    var hintMap: Map<Int, String>? = null
    var wordForEdit : WordItem? = null
    var disable = false
    /**
     * When set, applyLayout keeps the existing params and only changes their bottom margin.
     */
    var fixedWidth: Int? = null
    private var observingDisplay = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_wrapped_edit_view, this, true)
        binding.input.setBackgroundResource(R.drawable.bg_input_blank)
    }


    /**
     * Registers only when observe is true. At most one observer is added, tied to the context's
     * lifecycle, so the context must be a LifecycleOwner.
     */
    private fun observeDisplay(observe: Boolean) {
        if (observe && !observingDisplay) {
            observingDisplay = true
            DisplayManager.display.observe(context as LifecycleOwner) {
                onDisplayChanged(it)
            }
        }
    }

    // bottom margin (dp) of the input for each display mode
    private fun onDisplayChanged(integer: Int?) {
        // Null returns early; a mode not listed, such as 1, leaves the layout as it is.
        when (integer ?: return) {
            7, 6, 4, 8 -> {
                applyLayout(integer, 0)
            }
            5 -> {
                applyLayout(integer, 16)
            }
            3, 9 -> {
                applyLayout(integer, 15)
            }
        }
    }

    private fun applyLayout(displayState: Int, bottomMargin: Int) {
        if (disable) {
            return
        }
        // Kept before clearing so it can be restored once the width is re-measured; with the input
        // empty, wrap_content measures from the hint.
        val text = binding.input.text
        binding.input.setText("")
        if (fixedWidth != null) {
            val params = binding.input.layoutParams as LayoutParams
            params.bottomMargin = bottomMargin.dpIntToPx()
        } else {
            binding.input.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                this.bottomMargin = bottomMargin.dpIntToPx()
            }
        }

        hintMap?.let { map -> binding.input.hint = map[displayState] }
        requestLayout()
        // Removes itself on its first call, so it runs once per applyLayout; pinning the width to
        // the measured value keeps the box from resizing when the text is restored.
        binding.input.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.input.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val measuredWidth = binding.input.measuredWidth
                val params = binding.input.layoutParams
                params.width = measuredWidth
                binding.input.layoutParams = params

                text?.let {
                    binding.input.setText(it.toString())
                    if (binding.input.isFocused && binding.input.text != null) {
                        // 使用EditText提供的getText()方法获取内容然后toString()转换为字符串再求长度
                        var pos: Int = binding.input.text.toString().length
                        binding.input.setSelection(pos)
                    }
                }
            }
        })


    }


    /**
     * Only later applyLayout calls return early; the display observer stays registered.
     */
    fun disableInput() {
        disable = true
    }


    /**
     * minWidth is in pixels; null leaves the current minimum width.
     */
    fun setHint(text: String, minWidth: Int? = null) {
        binding.input.hint = text
        minWidth?.let { binding.input.minimumWidth = it }
        requestLayout()
        binding.lifecycleOwner = context as LifecycleOwner
    }


    /**
     * Passing observeDisplay false skips subscribing on this call only; an explicit width is
     * written into the current params without requesting a layout.
     */
    fun setWord(word: WordItem, explicitWidth: Int? = null, observeDisplay: Boolean = true) {
        this.wordForEdit = word
        hintMap = WordLayouts.getWordTextMap(word)

        if (explicitWidth != null) {
            fixedWidth = explicitWidth

            val params = binding.input.layoutParams as LayoutParams

            params.width = explicitWidth

            hintMap = mapOf()
        } else {
            fixedWidth = null
        }

        observeDisplay(observeDisplay)
        binding.lifecycleOwner = context as LifecycleOwner
    }


}
