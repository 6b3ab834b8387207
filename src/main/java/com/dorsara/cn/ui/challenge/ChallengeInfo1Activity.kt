/*
 * Builds a static info screen, opened from the PerfectLessonMission row of
 * DailyMissionProgressView, with a formatted title and three numbered lesson rows painted with
 * gradients. Colors come from two sources: a fixed BlueTheme instance for the row images and
 * icons, and the activity's current theme attributes for the page background. The header's back
 * button closes the screen through ActivityStack.
 */
package com.dorsara.cn.ui.challenge

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.databinding.ChallengeInfo1Binding
import app.theme.ThemeColor
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.util.ActivityStack
import app.util.ThemeColors2

class ChallengeInfo1Activity: MainActivity() {
    private fun onHelpClicked(view: View) {
        // Finishes activities of this class through ActivityStack, which is how the back button
        // leaves this screen.
        ActivityStack.finishActivities(this.javaClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = DataBindingUtil.setContentView<ChallengeInfo1Binding>(this, R.layout.activity_challengeinfo1)
        b.headerBar.setOnBackClickListener { onHelpClicked(it) }

        // task3_info_note is a format string whose placeholder is filled with the part_corelessons
        // string.
        val curLabel = getString(R.string.task3_info_note).let {
            String.format(it, getString(R.string.part_corelessons))
        }
        b.titleView.setText(curLabel)
        val theme = ThemeColor.BlueTheme()
        val gradientHolo = ThemeColors2.getHoloGradientPair(this, theme)
        // One left-to-right drawable built from the blue theme's holo pair is assigned to all
        // three row images below.
        val holoGradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(gradientHolo.first, gradientHolo.second))
        val themeGradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                getColorCompat(this, theme.colorGradientStart),
                getColorCompat(this, theme.colorGradientEnd)
            )
        )
        // The top is colorMainHoloGradientEnd and the bottom is colorMainHoloGradientStart, both
        // read from the activity theme, so this background follows the theme and not BlueTheme.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                getThemeColor(this, R.attr.colorMainHoloGradientEnd),
                getThemeColor(this, R.attr.colorMainHoloGradientStart)
            )
        )
        b.linearLayout.background = gradient
        // title_lesson takes the lesson number, so the rows read as lessons 1, 2 and 3.
        b.labelOne.text = getString(R.string.title_lesson).let { String.format(it, 1) }
        b.labelTwo.text = getString(R.string.title_lesson).let { String.format(it, 2) }
        b.labelThree.text = getString(R.string.title_lesson).let { String.format(it, 3) }
        b.imageViewOne.background = holoGradient
        b.imageViewTwo.background = holoGradient
        b.imageViewThree.background = holoGradient
        b.iconOne.background = themeGradient
        b.iconTwo.background = themeGradient
        b.iconThree.background = themeGradient
    }
}
