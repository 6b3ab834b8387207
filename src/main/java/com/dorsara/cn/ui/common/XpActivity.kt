/*
 * Shows the XP earned by a finished lesson measured against the user's daily goal, with a
 * headline, the basic and bonus breakdown, and a progress bar. onCreate requires a
 * LessonFinishState in the intent, computes the day's total, and fills every view through
 * updateXpViews. updateXpViews sets the bar at the pre-lesson fraction without animating. The
 * first onResume then animates it to the new fraction, capped at 1. The close button leaves only
 * for states whose backType is TYPE_FINISH.
 */
package com.dorsara.cn.ui.common

import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.data.state.LessonFinishState
import app.datasync.AppPrefs
import app.ui.util.ColorUtils
import app.ui.util.ViewAnimUtils
import app.databinding.ActivityXpBinding
import app.util.ActivityNavigator
import kotlin.math.min

class XpActivity : MainActivity() {

    private lateinit var lessonPassStaticEntity: LessonFinishState
    private lateinit var binding: ActivityXpBinding

    private var animationPlayed = false
    private var xpEarned: Int = 0
    /**
     * Read once when the activity object is constructed, and used as the divisor for every
     * progress fraction.
     */
    private val dailyGoal: Int = AppPrefs.getInstance().userCurrentDailyGoal

    companion object {
        /**
         * Compared with the state's backType in exitActivity to decide whether closing backs out.
         */
        val TYPE_FINISH: Int = 0
        var TYPE_LESSONLIST: Int = 1
            private set
    }

    /**
     * Any backType other than TYPE_FINISH, such as TYPE_LESSONLIST, leaves the close button with
     * no effect.
     */
    private fun exitActivity() {
        val bundle = Bundle().apply {
            putSerializable("key_lesson_pass_static", lessonPassStaticEntity)
        }
        if(lessonPassStaticEntity.backType == TYPE_FINISH) {
            ActivityNavigator.back(XpActivity::class.java)
        }
    }

    private fun updateXpViews() {
        // Starting point for the later animation; for example, xpBefore 10 with a goal of 20
        // places the bar at 0.5.
        binding.xpProgress.animateProgress( lessonPassStaticEntity.xpBefore.toFloat()/dailyGoal, false, null )
        // Only this lesson's XP (bonus plus basic) goes inside the <hl> span, which is coloured
        // with the theme's primary colour.
        binding.earn.text = ColorUtils.formatHtml(
            getString(R.string.lesson_complt)
                    + "<hl> + " + (lessonPassStaticEntity.xpBonus + lessonPassStaticEntity.xpBasic) + " "
                    + getString(R.string.xp) + "</hl>",
            ColorUtils.resolveAttrColor(this, R.attr.colorThemePrimary)

        )
        binding.root.findViewById<TextView>(R.id.xp_total).text = getString(R.string.xp_today, xpEarned.toString())
        binding.basic.text = getString(R.string.basic_xp) + lessonPassStaticEntity.xpBasic
        binding.bonus.text = getString(R.string.award_xp) + lessonPassStaticEntity.xpBonus

        // For example, with a goal of 20, a total of 15 shows "5 left"; a total of 20 or more
        // switches to the goal-reached animation and hides the remaining count.
        if (xpEarned < dailyGoal) {
            binding.animationView.setAnimation("lottie/xp_1.json")
            binding.title.text = getText(R.string.xp_bisheng)
            binding.title.setTextColor(
                ColorUtils.resolveColor(
                    this@XpActivity,
                    R.color.colorThemePrimary_white
                )
            )
            ViewAnimUtils.show(binding.todayLeft)
            binding.todayLeft.text = String.format(
                getString(R.string.xp_left_tdy),
                (dailyGoal - xpEarned)
            )
        } else if (xpEarned >= dailyGoal) {
            binding.animationView.setAnimation("lottie/xp_2.json")
            binding.title.text = getText(R.string.xp_goal_reached)
            binding.title.setTextColor(
                ColorUtils.resolveColor(
                    this@XpActivity,
                    R.color.colorPink
                )
            )
            ViewAnimUtils.hide(binding.todayLeft)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_xp)

        // Required input: a missing bundle throws at !!, and a value of another type throws at the
        // cast.
        lessonPassStaticEntity = intent.getBundleExtra("key_bundle")!!
            .getSerializable("key_lesson_pass_static") as LessonFinishState
        // Includes xpBefore, so this is the day's running total rather than the lesson's gain.
        xpEarned = lessonPassStaticEntity.xpBefore +
                lessonPassStaticEntity.xpBonus +
                lessonPassStaticEntity.xpBasic

        binding.setSta(lessonPassStaticEntity)
        updateXpViews()
        binding.closeButton.setOnClickListener {
            exitActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag limits the animation to the first resume, so coming back to the screen does not
        // replay it.
        if(!animationPlayed) {
            animationPlayed = true
            // For example, before 10, basic 10, bonus 5 and goal 20 give 25/20 = 1.25, which is
            // capped to a full bar.
            val target = min( 1f, xpEarned.toFloat()/dailyGoal.toFloat())
            binding.xpProgress.animateProgress( target, true, null)
        }
    }

}
