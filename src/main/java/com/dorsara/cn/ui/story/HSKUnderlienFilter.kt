/*
 * A checkbox row whose checked state lives in isChecked and is reported through a callback keyed
 * by either an int index or a string. A bind method sets the title and initial state and wires
 * both the checkbox and the whole row to the same toggle handler. Each click flips isChecked,
 * redraws the icon, then invokes the callback with the new state.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.HskUnderlineFilterBinding
import app.ui.util.setCheckboxIcon
import com.dorsara.cn.R

class HSKUnderlienFilter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: HskUnderlineFilterBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.hsk_underline_filter, this, true
    )

    /**
     * Shared by every handler; clicks on the checkbox and on the row flip the same value, so two
     * quick taps on either return it to the start.
     */
    var isChecked = false

    /**
     * The icon is updated before the callback, so the callback sees a view that already matches
     * the new state.
     */
    private fun onSelectClick(cb: (Int, Boolean) -> Unit, index: Int, view: View) {
        isChecked = !isChecked
        binding.selectBtn.setCheckboxIcon(isChecked)
        cb.invoke(index, isChecked)
    }

    private fun onLabelClick(cb: (Int, Boolean) -> Unit, index: Int, view: View) {
        isChecked = !isChecked
        binding.selectBtn.setCheckboxIcon(isChecked)
        cb.invoke(index, isChecked)
    }

    private fun onSelectStandClick(cb: (String, Boolean) -> Unit, standStr: String, view: View) {
        isChecked = !isChecked
        binding.selectBtn.setCheckboxIcon(isChecked)
        cb.invoke(standStr, isChecked)
    }

    private fun onLabelStandClick(cb: (String, Boolean) -> Unit, standStr: String, view: View) {
        isChecked = !isChecked
        binding.selectBtn.setCheckboxIcon(isChecked)
        cb.invoke(standStr, isChecked)
    }

    /**
     * Flips the state and icon without invoking any callback, for changes driven by the host.
     */
    fun toggle() {
        isChecked = !isChecked
        binding.selectBtn.setCheckboxIcon(isChecked)
    }

    /**
     * Each call replaces both listeners, so only the latest cb and index receive clicks; for
     * example, binding index 2 with checked false makes the first tap call cb(2, true).
     */
    fun bindWithIndex(index: Int, title: String, checked: Boolean, cb: (Int, Boolean) -> Unit ) {
        isChecked = checked
        binding.textView.setText(title)
        binding.selectBtn.setCheckboxIcon(isChecked)

        binding.selectBtn.setOnClickListener { onSelectClick(cb, index, it) }
        binding.relativeLayout.setOnClickListener { onLabelClick(cb, index, it) }
    }

    /**
     * Same wiring as bindWithIndex, but the callback receives standStr instead of an index.
     */
    fun bindWithStand(standStr: String, title: String, checked: Boolean, cb: (String, Boolean) -> Unit ) {
        isChecked = checked
        binding.textView.setText(title)
        binding.selectBtn.setCheckboxIcon(isChecked)

        binding.selectBtn.setOnClickListener { onSelectStandClick(cb, standStr, it) }
        binding.relativeLayout.setOnClickListener { onLabelStandClick(cb, standStr, it) }
    }

}
