/*
 * Lets the user turn the AI review count on or off and pick one of five counts (5, 10, 15, 20,
 * 30), keeping edits in memory until save() writes them. The stored values are read once when the
 * object is built and copied into currentEnable and currentCount. show() wires the switch and the
 * five option views so they change only those copies and restyle the views. save() compares the
 * copies with the loaded values, so the owner must call it once the user is done, or the edits are
 * lost.
 */
package app.review.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import ai.review.mission.UserDataRepository
import app.data.db.entity.UserStuff
import app.databinding.LayoutAiReviewCountModuleBinding
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setVisibleOrGone
import app.ui.util.tintSwitch
import app.util.CourseManager
import com.dorsara.cn.R

class AiReviewCountModule {
    val cid = CourseManager.getCurrentCourseId()

    /**
     * Falls back to true when nothing is stored. It is read only once, so later changes in storage
     * are not seen by this instance.
     */
    var enable: Boolean = UserDataRepository().getStuff("ENABLE_AI_REVIEW_NUM")?.booleanValue() ?: true

    /**
     * Defaults to 15 when nothing is stored.
     */
    var count: Int = UserDataRepository().getStuff("AI_REVIEW_NUM")?.intValue() ?: 15

    /**
     * These are the working copies the views edit, while enable and count stay as the loaded
     * baseline that save() compares against.
     */
    var currentCount = count
    var currentEnable = enable

    /**
     * Resets all five options to the unselected style, then marks the one equal to currentCount. A
     * value outside the five, such as a stored 25, leaves none marked.
     */
    private fun updateCountViews(
        binding: LayoutAiReviewCountModuleBinding,
        context: Context
    ) {
        applyCountStyle(context, binding.c5)
        applyCountStyle(context, binding.c10)
        applyCountStyle(context, binding.c15)
        applyCountStyle(context, binding.c20)
        applyCountStyle(context, binding.c30)
        when (currentCount) {
            5 -> applyCountStyle(context, binding.c5, true)
            10 -> applyCountStyle(context, binding.c10, true)
            15 -> applyCountStyle(context, binding.c15, true)
            20 -> applyCountStyle(context, binding.c20, true)
            30 -> applyCountStyle(context, binding.c30, true)
        }
    }

    private fun applyCountStyle(context: Context, view: TextView, enabled: Boolean = false) {
        // Styling based on enabled state
        val textColor = if (enabled) context.getColorCompat(R.color.colorWhite) else context.getThemeColor(R.attr.colorTextPrimary)
        val bgRes = if (enabled) R.drawable.theme_primary_16dp_radius else R.drawable.theme_disable_16dp_radius

        view.setTextColor(textColor)
        view.setBackgroundResource(bgRes)
    }

    private fun updateCountLayout(binding: LayoutAiReviewCountModuleBinding) {
        binding.countLayout.setVisibleOrGone(!currentEnable)
        binding.countTitle.setVisibleOrGone(!currentEnable)
    }

    /**
     * Writes both keys as strings when either one changed. For example, changing only the count
     * from 15 to 20 still rewrites the enable flag.
     */
    fun save() {
        if(currentCount != count || currentEnable != enable) {
            UserDataRepository().apply {
                setStuff(UserStuff("ENABLE_AI_REVIEW_NUM", currentEnable.toString()))
                setStuff(UserStuff("AI_REVIEW_NUM", currentCount.toString()))
            }
        }
    }

     fun show(context: Context, parent: ViewGroup) {
        val binding = DataBindingUtil.inflate<LayoutAiReviewCountModuleBinding>(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.layout_ai_review_count_module,
            parent,
            true
        )


        binding.switchBtn.tintSwitch()

        // This is set before the listener is attached, so the initial value does not run the
        // callback.
        binding.switchBtn.isChecked = currentEnable

        updateCountLayout(binding)

        updateCountViews(binding, context)
        binding.switchBtn.setOnCheckedChangeListener { compoundButton, isChecked ->
             currentEnable = isChecked
            updateCountLayout(binding)

        }
        // Tapping the row flips the switch, which runs the change listener above and so updates
        // currentEnable and the layout.
        binding.relativeLayout.setOnClickListener {
            binding.switchBtn.isChecked = !currentEnable
        }
        binding.c5.setOnClickListener {
            currentCount = 5
            updateCountViews(binding, context)
        }
        binding.c10.setOnClickListener {
            currentCount = 10
            updateCountViews(binding, context)
        }
        binding.c15.setOnClickListener {
            currentCount = 15
            updateCountViews(binding, context)
        }
        binding.c20.setOnClickListener {
            currentCount = 20
            updateCountViews(binding, context)
        }
        binding.c30.setOnClickListener {
            currentCount = 30
            updateCountViews(binding, context)
        }

    }


}
