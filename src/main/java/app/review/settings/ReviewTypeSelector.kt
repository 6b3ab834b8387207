/*
 * Builds a settings section where the user picks a review mode for the current course's words or
 * grammar, and writes that pick back to user settings. buildView must run before saveSelection: it
 * creates the RadioGroup, keeps it in group, and tags each button with its mode number, which
 * saveSelection reads back. buildView shows grammar options only for category 2, while
 * saveSelection writes grammar for any category other than 1.
 */
package app.review.settings

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import app.datasync.DataSyncHelper
import app.datasync.UserSettings
import app.theme.TextStyle
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.util.CourseManager
import com.google.android.material.radiobutton.MaterialRadioButton
import com.dorsara.cn.R

class ReviewTypeSelector(private val category: Int) {
    val settingsPref = UserSettings.getInstance()
    var group: RadioGroup? = null

    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_WORD = 1
    }

    /** Update the user settings with the option selected by the user. */
    fun saveSelection() {
        // Falls back to 0 when no option is checked
        val modeString: Int? = group?.run {
            // Takes the checked button's tag, set as an Int when the button is built, and uses 0
            // when no button is checked. If group is null, run is skipped and the result is null.
            children.filterIsInstance<RadioButton>().lastOrNull { it.isChecked }?.let { it.tag as Int } ?: 0
        }
        // Null only when buildView has not run yet, so nothing is written.
        if (modeString != null) {
            if (category == 1) {
                settingsPref.setWordReview(CourseManager.getCurrentCourseId(), modeString)
            } else {
                settingsPref.setGrammarReview(CourseManager.getCurrentCourseId(), modeString)
            }
        }
    }

    /** Build the settings section UI view into the given [vg]. */
    fun buildView(context: Context, vg: ViewGroup) {
        // Starts with the stored word mode. The grammar branch below replaces it.
        var selectedMode = settingsPref.getWordReview(CourseManager.getCurrentCourseId())
        var options: List<Pair<Int, Int>> = listOf(
            MODE_DEFAULT to R.string.word_card,
            MODE_WORD to R.string.word_exe
        )
        val title = when (category) {
            2 -> {
                selectedMode = settingsPref.getGrammarReview(CourseManager.getCurrentCourseId())
                // Courses on the main path offer two grammar modes; other courses offer only mode
                // 0. For example, a stored grammar mode of 1 on such a course leaves no button
                // checked, so saving without a new pick writes 0.
                options = if (DataSyncHelper.isMainPathCourse()) {
                    listOf(
                        0 to R.string.grammar_card,
                        1 to R.string.grammar_exe
                    )
                } else {
                    listOf(
                        0 to R.string.grammar_card
                    )
                }
                R.string.reviewset_grammar
            }

            else -> R.string.reviewset_word
        }


        val ll = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL

        }
        createTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpIntToPx(10)
                bottomMargin = dpIntToPx(10)
            }
            textSize = 20F
            TextStyle.BoldStyle().applyTo(this)
            setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
            text = context.getString(title)
        }.let {
            ll.addView(it)
        }

        RadioGroup(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.let {
            // Kept so saveSelection can read the buttons. A second buildView call replaces the
            // earlier group.
            group = it
            ll.addView(it)
        }

        for ((modeString, opts) in options) {
            MaterialRadioButton(context).apply {

                // ColorStateList uses the first state set that matches, so the empty set covers
                // every state that is not checked.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_checked), intArrayOf(
                    )
                )
                val colors = intArrayOf(
                    context.getColorCompat(R.color.colorThemePrimary_white),
                    context.getColorCompat(R.color.colorPrimary50)
                )
                buttonTintList = ColorStateList(states, colors)
                tag = modeString
                // RadioGroup.check works by view id, so each button needs its own id.
                id = ViewCompat.generateViewId()
                text = context.getText(opts)
                setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
                textSize = 16F
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.let {btn ->
                group?.addView(btn)
                // Only the button whose mode equals the stored one starts checked.
                if (selectedMode == modeString) {
                    group?.check(btn.id)
                }
            }

        }

        // The section joins vg only after its title and buttons are in place.
        vg.addView(ll)

    }
}
