/*
 * Builds a level picker that sits at the bottom of a full-screen window and reports the chosen
 * levels when it closes. Builder.build creates the dialog and seeds its selection set from
 * selectLevel. It then adds one toggle label for each supported level, and every tap adds or
 * removes that level in mCacheSelectLevel. The close button, a tap outside the content, the back
 * key and an outside touch all end in dismiss. Its listener passes the set to the caller as a
 * list.
 */
package app.reading.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.databinding.DataBindingUtil
import app.databinding.LevelFilterDialogBinding
import app.ui.util.dpIntToPx
import app.util.SrsStore
import com.dorsara.cn.R
import com.dorsara.cn.widget.StateLabelText

class LevelFilterDialog : Dialog {

    /**
     * Levels picked so far. As an ArraySet it holds each level at most once, so duplicates in
     * selectLevel collapse. The dismiss listener reads it only at dismiss time.
     */
    var mCacheSelectLevel: ArraySet<Int> = ArraySet()

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {

    }



    class Builder(private val context: Context) {

        fun build(
            supportLevel: List<Int>,
            selectLevel: List<Int>,
            dissmissCallback: (List<Int>) -> Unit
        ): LevelFilterDialog {
            val dialog = LevelFilterDialog(context, R.style.CheckDialog)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)
            val layoutInflater = LayoutInflater.from(context)
            val binding = DataBindingUtil.inflate<LevelFilterDialogBinding>(
                layoutInflater, R.layout.dialog_level_filter, null, false
            )

            dialog.setContentView(binding.root)

            dialog.window?.let {
                val layoutParams = it.attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.attributes = layoutParams
            }
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            // A cancel also dismisses, so the callback runs however the dialog closes. The list's
            // order comes from the ArraySet, not from the order of taps.
            dialog.setOnDismissListener {
                dissmissCallback(dialog.mCacheSelectLevel.toList())
            }

            // Seeding happens before any label exists, so the set and each label's starting state
            // both come from selectLevel.
            dialog.mCacheSelectLevel.addAll(selectLevel)

            binding.buttonClose.setOnClickListener {
                dialog.dismiss()
            }
            // Swallows clicks so that touching the content does not close the dialog
            binding.layoutContent.setOnClickListener { }
            // Taps that reach the root outside the content close the dialog.
            binding.frameRoot.setOnClickListener {
                dialog.dismiss()
            }
            // If supportLevel is empty, no labels are added and the callback returns just the
            // levels from selectLevel.
            for (i in 0 until supportLevel.size) {
                val level = supportLevel[i]
                val tag = createLevelLabel(SrsStore.levelLabel(level), level in selectLevel)
                // The level is stored in the view's tag so the click handler can read it back as
                // an Int.
                tag.tag = level
                tag.setOnClickListener {
                    tag.toggle()
                    // The set follows the label's state after the toggle: tapping level 3 once
                    // adds 3, and tapping again removes it.
                    if (tag.isSelected) {
                        dialog.mCacheSelectLevel.add(tag.tag as Int)
                    } else {
                        dialog.mCacheSelectLevel.remove(tag.tag as Int)
                    }
                }
                binding.flowLayout.addView(tag)
            }

            return dialog
        }

        /**
         * Makes one label 30dp tall with 15dp below it and 5dp to its right. It shows the given
         * text and starts selected or not as select says.
         */
        private fun createLevelLabel(label: String, select: Boolean): StateLabelText {
            return StateLabelText(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    30.dpIntToPx()
                )
                    .apply {
                        bottomMargin = 15.dpIntToPx()
                        rightMargin = 5.dpIntToPx()
                    }
                content = label
                setTextSize(16.dpIntToPx())
                applyRipple()
                if (select) {
                    select()
                } else {
                    this.deselect()
                }
            }
        }


    }

}
