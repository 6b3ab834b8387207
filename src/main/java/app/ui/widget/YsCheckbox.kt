/*
 * A checkbox made from an inflated layout that keeps its own checked flag, flips it on a tap,
 * redraws the hook icon from it and reports the new value through onClickedCallback.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.YsCheckboxBinding
import app.ui.util.setHookIcon
import com.dorsara.cn.R

class YsCheckbox constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding: YsCheckboxBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.layout_ys_checkbox,
        this, true
    )
    private var checked = false
    var onClickedCallback: ((Boolean) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    /**
     * The frame and the icon run the same toggle, so a tap on either flips the state, updates the
     * icon and then reports the new value.
     */
    init {
        with(binding) {
            frame.setOnClickListener {
                checked = !checked
                updateIcon()
                onClickedCallback?.invoke(checked)
            }
            checkIcon.setOnClickListener {
                checked = !checked
                updateIcon()
                onClickedCallback?.invoke(checked)
            }
        }
    }

    private fun updateIcon() {
        binding.checkIcon.setHookIcon(checked)
    }

    /**
     * Sets the state from code without invoking onClickedCallback, so callers are not told about
     * their own change.
     */
    fun setChecked(
        checked: Boolean
    ) {
        this.checked = checked
        updateIcon()
    }
}
