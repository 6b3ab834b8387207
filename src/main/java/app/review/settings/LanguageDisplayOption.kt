/*
 * Builds the radio-button sections of the review settings sheet and reads the choice back. render
 * passes the course language's option pairs and its stored value to addRadioSection and keeps the
 * returned group. saveSelection later reads the checked button's tag through checkedMode and
 * writes it to UserSettings and then to DisplayManager.display. saveSelection does nothing until
 * render has run, because group starts as null. FlashCardDisplayOption builds and saves its
 * section with the same two helpers.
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
import app.course.model.DisplayManager
import app.datasync.UserSettings
import app.theme.TextStyle
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.util.CourseManager
import app.util.LocaleContextWrapper
import com.google.android.material.radiobutton.MaterialRadioButton
import com.dorsara.cn.R

/** How words of the course language are written (the options of the display settings screen). */
class LanguageDisplayOption {
    /**
     * Read once, at construction, so render and saveSelection both use the same language.
     */
    private val language = CourseManager.getCourseLanguage()
    var group: RadioGroup? = null

    fun render(context: Context, container: ViewGroup) {
        group = addRadioSection(
            context, container, R.string.config_display,
            LocaleContextWrapper.getOptionPairs(language),
            UserSettings.instance.getDisplaySetting(language)
        )
    }

    /** Stores the checked option; nothing is stored when none is checked. */
    fun saveSelection() {
        // checkedMode returns the button's tag, so the stored value is the option value, not the
        // generated view id.
        val mode = group?.checkedMode() ?: return
        UserSettings.instance.setDisplaySetting(language, mode)
        DisplayManager.display.value = mode
    }
}

/** The option whose button is checked; the tag of each button holds its option value. */
internal fun RadioGroup.checkedMode(): Int? =
    children.filterIsInstance<RadioButton>().lastOrNull { it.isChecked }?.let { it.tag as Int }

/**
 * Adds a title and one radio button per (text, value) pair to [vg], checking the one equal to
 * [selected], in the look of [ReviewTypeSelector].
 */
internal fun addRadioSection(
    context: Context, vg: ViewGroup, title: Int, options: List<Pair<Int, Int>>, selected: Int
): RadioGroup {
    // The title and the group go into this vertical layout, and the layout is added to vg only at
    // the end, so the whole section is added in one step.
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
    val group = RadioGroup(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    ll.addView(group)
    // Each pair gives one button tagged with its value. For example, with options (words, 0) and
    // (meaning, 1) and selected 1, only the second button is checked. If no value equals selected,
    // no button is checked, and saveSelection stores nothing until the user picks one.
    for ((textRes, mode) in options) {
        MaterialRadioButton(context).apply {
            // The empty state set matches every state the first entry misses, so checked buttons
            // take the first colour and all other buttons the second.
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            val colors = intArrayOf(
                context.getColorCompat(R.color.colorThemePrimary_white),
                context.getColorCompat(R.color.colorPrimary50)
            )
            buttonTintList = ColorStateList(states, colors)
            tag = mode
            // RadioGroup.check works by view id, so each button gets its own generated id.
            id = ViewCompat.generateViewId()
            text = context.getText(textRes)
            setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
            textSize = 16F
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.let { btn ->
            group.addView(btn)
            // check looks the id up among the group's children, so it runs after addView.
            if (selected == mode) {
                group.check(btn.id)
            }
        }
    }
    vg.addView(ll)
    return group
}
