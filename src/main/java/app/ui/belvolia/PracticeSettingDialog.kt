/*
 * Builds a full-width dialog at the bottom of the screen with three toggles for practice modes:
 * meaning "m", pronunciation "p" and writing "w". It stores the chosen set when the dialog closes.
 * The value under BELVOLIA_PRACTICE_MODE is a comma-separated list that defaults to all three
 * modes. That list seeds the toggles' initial states and a mutable set that the toggle callbacks
 * edit. On dismiss, the set is joined back with commas and written through UserDataRepository.
 */
package app.ui.belvolia

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.data.db.entity.UserStuff
import app.databinding.PracticeSettingBinding
import ai.review.mission.UserDataRepository
import com.dorsara.cn.R

class PracticeSettingDialog : Dialog {
    constructor(context: Context) : super(context)

    constructor(context: Context, theme: Int) : super(context, theme)

    class Builder(private val context: Context) {
        fun buildDialog(): PracticeSettingDialog {
            val dialog = PracticeSettingDialog(context, R.style.CheckDialog)
            dialog.window?.setGravity((Gravity.CENTER_HORIZONTAL or Gravity.CENTER))

            val binding: PracticeSettingBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_practice_setting, null, false)

            dialog.setContentView(binding.root)
            // Overrides the center gravity set above, so the dialog sits at the bottom and slides
            // in with the window animation.
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.window!!.setWindowAnimations(R.style.dialogWindowSlideAnim)

            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)

            dialog.window?.run {
                val params = attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = params
            }

            val stuff = UserDataRepository().getStuff("BELVOLIA_PRACTICE_MODE")
            // With no stored record, all three modes start enabled.
            val value = (stuff?.stringValue() ?: "m,p,w")
            val split = value.split(",")
            val modes = mutableSetOf<String>()
            // Being a set, repeated tokens collapse; a stored "m,m" becomes just m.
            modes.addAll(split)

            // At least one mode always stays selected: unchecking the last enabled mode calls
            // toggle() to check the filter again instead of removing the mode. For example, with
            // only "m" left, unchecking it keeps the set as {m}.
            binding.filterOne.bindWithStand("m", context.getString(R.string.starred_meaning), split.contains("m")) { mode, enable ->
                if (enable) {
                    modes.add(mode)
                } else {
                    if (modes.size > 1) {
                        modes.remove(mode)
                    } else {
                        binding.filterOne.toggle()
                    }
                }
            }
            binding.filterTwo.bindWithStand("p", context.getString(R.string.starred_pronunciation), split.contains("p")) { mode, enable ->
                if (enable) {
                    modes.add(mode)
                } else {
                    if (modes.size > 1) {
                        modes.remove(mode)
                    } else {
                        binding.filterTwo.toggle()
                    }
                }
            }
            binding.filterThree.bindWithStand("w", context.getString(R.string.starred_writing), split.contains("w")) { mode, enable ->
                if (enable) {
                    modes.add(mode)
                } else {
                    if (modes.size > 1) {
                        modes.remove(mode)
                    } else {
                        binding.filterThree.toggle()
                    }
                }
            }
            // Saves on every dismiss, including outside touch and back. mutableSetOf keeps
            // insertion order, so a stored "m,w" with pronunciation enabled is saved as "m,w,p".
            dialog.setOnDismissListener {
                UserDataRepository().setStuff(UserStuff("BELVOLIA_PRACTICE_MODE", modes.joinToString(",")))
            }
            return dialog
        }
    }
}
