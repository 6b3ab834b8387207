/*
 * Renders one daily mission as a row with an icon, a title, a progress bar, an "n / goal" label
 * and a box icon that opens once the goal is met. bindMission picks the icon, title and info
 * button by mission type and, unless told not to, calls refreshProgress to show progress at once.
 * animateProgress instead moves the label and bar from a start value to the current progress over
 * one second. The info button of review and perfect-lesson missions opens ChallengeInfo2Activity
 * or ChallengeInfo1Activity through ActivityStack, and the mission name's maximum width is set
 * from the screen width after layout.
 */
package com.dorsara.cn.ui.challenge

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.data.db.entity.Mission
import app.data.db.entity.PerfectLessonMission
import app.data.db.entity.ReviewItemMission
import app.data.db.entity.XpCurrency
import app.databinding.DailyMissionProgressViewBinding
import app.ui.util.dpIntToPx
import app.ui.util.doOnGlobalLayout
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.withAlpha
import app.util.ActivityStack

class DailyMissionProgressView: FrameLayout {
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        val inflateInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val b = DataBindingUtil.inflate<DailyMissionProgressViewBinding>(
            inflateInflater,
            R.layout.layout_daily_mission_progress_view, this, true
        )
        binding = b
        // After layout, the mission name is capped at the screen width minus 80dp and 153dp, in
        // pixels; for example, a screen 360dp wide leaves 127dp.
        this.doOnGlobalLayout {
            val set = ConstraintSet()
            set.clone(binding.rootLayout)
            set.constrainMaxWidth(
                R.id.mission_name, context.getScreenSize().x - 80.dpIntToPx() - 153.dpIntToPx()
            )
            set.applyTo(binding.rootLayout)

        }
        // The bar's background is the white primary theme color at 40% alpha.
        b.progressBar.setBgColor(
            getColorCompat(context, R.color.colorThemePrimary_white).withAlpha(0.4f)
        )
    }

    private fun onChallenge2Click(view: View) {
        ActivityStack.startActivityWithParams(ChallengeInfo2Activity::class.java)
    }

    private fun onChallenge1Click(view: View) {
        ActivityStack.startActivityWithParams(ChallengeInfo1Activity::class.java)
    }
    /**
     * Set in the constructor from the inflated layout, so it is ready before any bind or animate
     * call.
     */
    var binding: DailyMissionProgressViewBinding
    private fun updateProgress(value: Int, max: Int) {
        // Clamped so the text never reads past max, e.g. 12 of 10 shows "10 / 10". At max the icon
        // shows the open box.
        val value = value.coerceAtMost(max)
        binding.progressText.text = "$value / $max"
        if (value < max) {
            binding.leftIcon.setImageResource(R.drawable.ic_gm_box_entry)
        } else {
            binding.leftIcon.setImageResource(R.drawable.ic_gm_open_box)
        }

    }


    /**
     * Runs on each frame of the count animator; updateProgress clamps the value to the goal and
     * switches the box icon.
     */
    private fun applyAnimatedCount(mission: Mission, animator: ValueAnimator) {
        updateProgress(animator.animatedValue as Int, mission.goal)
    }
    private fun applyAnimatedProgress(animator: ValueAnimator) {
        binding.progressBar.setFloatProgress(animator.animatedValue as Float)
    }
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Repeats the constructor's width cap for callers that need it applied again, then asks for a
     * new layout pass.
     */
    fun adjustMissionNameWidth() {
        doOnGlobalLayout {
            val set = ConstraintSet()
            set.clone(binding.rootLayout)
            set.constrainMaxWidth(
                R.id.mission_name, context.getScreenSize().x - 80.dpIntToPx() - 153.dpIntToPx()
            )
            set.applyTo(binding.rootLayout)
        }
        requestLayout()
    }

    fun hideMissionInfo() {
        binding.missionInfo.setGone()
    }

    /**
     * With refresh false, only the icon, title and info button change, and the label, bar and box
     * icon keep their earlier state so a caller can run animateProgress next. A Mission type not
     * listed here leaves all these views as they were.
     */
    fun bindMission(mission: Mission, refresh: Boolean = true) {
        when (mission) {
            is XpCurrency -> {
                binding.statusIcon.setImageResource(R.drawable.ic_mission_get_xp)
                binding.titleText.text = context.getString(R.string.daily_task1).let { String.format(it, mission.goal.toString()) }

                // XP missions have no info screen, so the button is hidden.
                binding.missionInfo.setGone()
            }
            is ReviewItemMission -> {
                binding.statusIcon.setImageResource(R.drawable.ic_mission_review_items)
                binding.titleText.text = context.getString(R.string.daily_task2).let { String.format(it, mission.goal.toString()) }
                binding.missionInfo.show()
                binding.missionInfo.setOnClickListener {
                    onChallenge2Click(it)
                }
            }
            is PerfectLessonMission -> {
                binding.statusIcon.setImageResource(R.drawable.ic_mission_complete_lesson)
                binding.titleText.text = context.getString(R.string.daily_task3).let { String.format(it, mission.goal.toString()) }
                binding.missionInfo.show()
                binding.missionInfo.setOnClickListener {
                    onChallenge1Click(it)
                }
            }
        }
        if (refresh) {
            refreshProgress(mission)
        }

    }

    fun animateProgress(startValue: Int, mission: Mission) {
        var startValue = startValue
        // A negative start means no start was given, so the current progress is used and both
        // animators run from progress to progress.
        if (startValue < 0) {
            startValue = mission.progress
        }
        // At or past the goal, the full state is shown at once with no animation.
        if (startValue >= mission.goal) {
            binding.leftIcon.setImageResource(R.drawable.ic_gm_open_box)
            updateProgress(mission.goal, mission.goal)
            binding.progressBar.setProgress(mission.goal, mission.goal)
            return
        }
        val max = mission.progress
        if (max >= mission.goal) {
            binding.leftIcon.setImageResource(R.drawable.ic_gm_open_box)
        } else {
            binding.leftIcon.setImageResource(R.drawable.ic_gm_box_entry)
        }
        // Example: with start 3, progress 7 and goal 10, the label counts 3 to 7 and the bar moves
        // from 0.3 to 0.7, both over 1000 ms and played together.
        val countAnim = ValueAnimator.ofInt(startValue, max).also {
            it.duration = 1000
            it.addUpdateListener { animator ->
                applyAnimatedCount(mission, animator)
            }
        }
        val progressAnim =
            ValueAnimator.ofFloat(startValue * 1.0f / mission.goal, mission.progress * 1.0f / mission.goal * 1.0f).also {
                it.duration = 1000
                it.addUpdateListener { animator ->
                    applyAnimatedProgress(animator)
                }
            }
        AnimatorSet().apply {
            playTogether(progressAnim, countAnim)
            start()
        }
    }

    fun refreshProgress(mission: Mission) {
        // Only the label is clamped to the goal; the bar gets the raw progress, and the icon
        // follows isMissionFinished rather than the count.
        var count = mission.progress.coerceAtMost(mission.goal)
        binding.progressText.text = "$count / ${mission.goal}"

        binding.progressBar.setProgress(mission.progress, mission.goal)
        when {
            mission.isMissionFinished() -> {
                binding.leftIcon.setImageResource(R.drawable.ic_gm_open_box)
            }
            else -> {
                binding.leftIcon.setImageResource(R.drawable.ic_gm_box_entry)
            }
        }

    }


}
