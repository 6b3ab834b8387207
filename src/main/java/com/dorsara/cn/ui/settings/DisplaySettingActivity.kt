/*
 * Builds a settings screen that shows a sample word and a radio group of display modes, and saves
 * the chosen mode for the current course language. onCreate inflates the layout, then setupViews
 * adds one radio button per view-model word option, each tagged with its mode value, and
 * pre-checks the stored mode. Checking another button writes the mode to UserSettings and
 * publishes it through DisplayManager.display.
 */
package com.dorsara.cn.ui.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.course.model.DisplayManager
import app.databinding.DisplaySettingBinding
import app.datasync.UserSettings
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.wordpractice.WordPracticeViewModel
import app.util.ActivityStack
import app.util.CourseManager
import app.util.WordLayouts
import com.google.android.material.radiobutton.MaterialRadioButton
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.widget.HeaderBar

class DisplaySettingActivity : MainActivity() {

    private lateinit var binding: DisplaySettingBinding

    private val viewModel by viewModels<WordPracticeViewModel>()

    /**
     * Read once at construction and used only to pick which button starts checked.
     */
    var curLanguageDisplay: Int = UserSettings.getInstance().getDisplaySetting(CourseManager.getCourseLanguage())

    /**
     * Starts equal to the stored mode; the check listener overwrites it and then saves it.
     */
    var selectLanguageDisplay = UserSettings.getInstance().getDisplaySetting(CourseManager.getCourseLanguage())

    private var languageGroup: RadioGroup? = null

    private fun setupViews() {
        binding.header.apply {
            setTitle(getString(R.string.config_display))
            backImageResId = R.drawable.ic_arrow_in_item_left
            setOnBackClickListener(::onBackClicked)
        }
        val word = WordLayouts.createWordComponent(viewModel.word, size = 36f, enSize = 18f)

        binding.wordLayout.bindModel(word, false)


        languageGroup = RadioGroup(this).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        binding.linearContent.addView(languageGroup)

        // In each option pair, first is the label's string resource and second is the mode value
        // kept as the button's tag.
        viewModel.wordOptions.forEach {
            val button = createTypeButton(it.first, it.second)
            languageGroup?.addView(button)
            if (curLanguageDisplay == it.second) {
                // The listener is attached only after this loop, so this initial check does not
                // save or publish anything.
                languageGroup?.check(button.id)
            }
        }
        // Save the checked display mode for the current course language and publish it
        languageGroup?.setOnCheckedChangeListener { group, _ ->
            group?.apply {
                // Finds the checked button by scanning the children; if none is checked, the
                // previous selectLanguageDisplay is saved again.
                children.forEach {
                    if (it is RadioButton) {
                        if (it.isChecked) {
                            selectLanguageDisplay = it.tag as Int
                        }
                    }
                }
                UserSettings.getInstance().setDisplaySetting(CourseManager.getCourseLanguage(), selectLanguageDisplay)
                DisplayManager.display.value = selectLanguageDisplay

            }
        }
    }


    private fun createTypeButton(
        textRes: Int, tag: Int
    ): RadioButton {
        val button = MaterialRadioButton(this)

        // ColorStateList uses the first matching state set, and the empty set matches everything,
        // so checked must come first: checked buttons get colorThemePrimary_white and all others
        // colorPrimary50.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked), intArrayOf()
        )

        val colors = intArrayOf(
            getColorCompat(this, R.color.colorThemePrimary_white),
            getColorCompat(this, R.color.colorPrimary50)
        )

        val colorStateList = ColorStateList(states, colors)
        button.buttonTintList = colorStateList
        button.tag = tag
        // A real id lets RadioGroup.check find the button and keep single selection.
        button.id = ViewCompat.generateViewId()
        button.setText(getText(textRes))
        button.setTextColor(getThemeColor(this, R.attr.colorTextPrimary))
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        button.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return button
    }

    private fun onBackClicked(v: View) {
        ActivityStack.finishActivities(javaClass)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViews, which reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_display_setting)
        setupViews()
    }
}
