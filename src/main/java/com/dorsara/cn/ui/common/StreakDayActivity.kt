/*
 * Shows the user's streak day count fullscreen and, on continue, passes any lesson-finish state
 * from the launching intent on to XpActivity. The state is optional here: it is read from the
 * "key_bundle" extra and put into a fresh bundle under the same two keys that XpActivity expects.
 * Without a state, continue only backs out of this screen.
 */
package com.dorsara.cn.ui.common

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.data.state.LessonFinishState
import ai.review.mission.UserDataRepository
import app.databinding.ActivityStreakDayBinding
import app.util.ActivityNavigator

class StreakDayActivity : MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fullscreen is requested on the window before the content view is set.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        val binding: ActivityStreakDayBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_streak_day
        )

        // Stays null when the bundle or key is missing, or when the cast throws; the empty catch
        // lets the screen open either way.
        var lessonPassStaticEntity: LessonFinishState? = null
        try {
            val bundle = intent.getBundleExtra("key_bundle")
            lessonPassStaticEntity =
                bundle?.getSerializable("key_lesson_pass_static") as LessonFinishState?
        } catch (e: Exception) {
        }

        // The count comes from a new repository instance each time the screen is created.
        val days = UserDataRepository().getStreakDay()
        binding.streakDay.text = days.toString()

        binding.continueButton.setOnClickListener {
            // A state is repackaged under "key_bundle"/"key_lesson_pass_static", matching what
            // XpActivity.onCreate unwraps, before this screen backs out.
            if (lessonPassStaticEntity != null) {
                val newBundle = Bundle()
                newBundle.putSerializable(
                    "key_lesson_pass_static",
                    lessonPassStaticEntity
                )
                ActivityNavigator.navigate(
                    XpActivity::class.java,
                    mapOf("key_bundle" to newBundle)
                )
                ActivityNavigator.back(this@StreakDayActivity::class.java)
            } else {
                ActivityNavigator.back(this@StreakDayActivity::class.java)
            }
        }
    }
}
