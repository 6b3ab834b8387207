/*
 * Builds a bottom-anchored, full-screen dialog of toggleable category labels and reports the
 * chosen category ids when it closes. build seeds the dialog's selection set from selectCids and
 * creates one label for each supported id that has a known title. Each label click flips that
 * label's state and adds or removes its id in the set. The filter button and a frame tap call
 * dismiss, and back press or an outside touch cancels, which also dismisses; the dismiss listener
 * hands the set to the callback as a list.
 */
package app.reading.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.collection.ArraySet
import androidx.databinding.DataBindingUtil
import app.databinding.DialogCategoryFilterBinding
import app.reading.repository.HskReadingRepository
import app.ui.util.dpIntToPx
import com.dorsara.cn.R
import com.dorsara.cn.widget.StateLabelText

class CategoryFilterDialog : Dialog {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * Shared by the label click handlers and the dismiss listener. Because it is a set, toggling
     * the same id twice leaves it out, and duplicate ids in selectCids collapse to one.
     */
    var mCacheSelectLevel = ArraySet<String>()

    class Builder(private val context: Context) {

        fun build(
            supportCids: List<String>,
            selectCids: List<String>,
            dissmissCallback: (List<String>) -> Unit
        ): CategoryFilterDialog {
            val dialog = CategoryFilterDialog(context, R.style.CheckDialog)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)
            val inflater: LayoutInflater = LayoutInflater.from(context)
            val binding: DialogCategoryFilterBinding =
                DataBindingUtil.inflate(inflater, R.layout.dialog_category_filter, null, false)
            dialog.setContentView(binding.root)
            dialog.window?.let {
                val lp: WindowManager.LayoutParams = it.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.attributes = lp
            }
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.setOnDismissListener {
                dissmissCallback(dialog.mCacheSelectLevel.toList())
            }
            // Seeded before any label exists, so ids in selectCids that get no label still come
            // back in the callback.
            dialog.mCacheSelectLevel.addAll(selectCids)

            binding.filterButton.setOnClickListener {
                dialog.dismiss()
            }
            binding.containerLayout.setOnClickListener(::onCloseClick)
            binding.frameLayout.setOnClickListener {
                dialog.dismiss()
            }



            // Maps category id to title; if two categories share an id, the later title wins, and
            // a supported id missing from the map gets no label.
            val categoryMap = HskReadingRepository().getAllCategory().associate { it.id to it.title }

            supportCids.forEach { cid ->
                val title = categoryMap[cid]
                if (title != null) {
                    val label = createLabel(title, selectCids.contains(cid))
                    // The id travels in the tag and is read back as a String in onLabelClick.
                    label.tag = cid
                    label.setOnClickListener {
                        onLabelClick(label, dialog, it)
                    }
                    binding.flowLayout.addView(label)
                }
            }
            return dialog
        }

        // Intentionally empty: only consumes the click.
        private fun onCloseClick(view: View) {

        }

        private fun onLabelClick(text: StateLabelText, dialog: CategoryFilterDialog, v: View) {
            // Toggles first, so isSelected below is already the new state.
            text.toggle()
            if (text.isSelected) {
                dialog.mCacheSelectLevel.add(text.tag as String)
            } else {
                dialog.mCacheSelectLevel.remove(text.tag as String)
            }

        }

        private fun createLabel(content: String, selected: Boolean): StateLabelText {
            val label = StateLabelText(context)
            // -2 is WRAP_CONTENT for the width, beside a fixed 30dp height.
            val layoutParams =
                ViewGroup.MarginLayoutParams(-2, dpIntToPx(30))
            layoutParams.bottomMargin = dpIntToPx(15)
            layoutParams.rightMargin = dpIntToPx(5)
            label.layoutParams = layoutParams
            label.content = content
            label.setTextSize(dpIntToPx(16))
            label.applyRipple()
            if (selected) {
                label.select()
            } else {
                label.deselect()
            }
            return label
        }
    }
}
