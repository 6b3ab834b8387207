/*
 * Fills three mission progress cards from today's missions, plays their progress animations and
 * then reports completion to the caller. playMissionAnimation fetches the missions from a new
 * MissionRepository and routes each mission to a card by its type. It then starts a one-second
 * ValueAnimator whose end listener invokes the callback.
 */
package app.ui.finish

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.db.entity.PerfectLessonMission
import app.data.db.entity.ReviewItemMission
import app.data.db.entity.XpCurrency
import app.databinding.LayoutDailyMissionFinishStaticCardBinding
import app.ui.util.show
import com.dorsara.cn.R

class DailyMissionFinishView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding: LayoutDailyMissionFinishStaticCardBinding
    init {
        // Initialize the binding
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_daily_mission_finish_static_card,
            this,   // Attach to this view
            true    // Attach to root (this)
        )


        // 设置剪切边界
        clipChildren = false
    }

    fun playMissionAnimation(firstProgress: Int, secondProgress: Int, thirdProgress: Int, finishCb:()->Unit) {
        val missionRepository =app.badge2.MissionRepository()
        val todayStatus=missionRepository.getTodayMissions()
        // XpCurrency goes to firstProgress, ReviewItemMission to secondProgress and
        // PerfectLessonMission to thirdProgress, and other types are ignored. A card with no
        // matching mission is left untouched, and a second mission of the same type rebinds the
        // same card.
        todayStatus.forEach {
            if (it is XpCurrency) {
                binding.firstProgress.bindMission(it, false)
                binding.firstProgress.animateProgress(firstProgress, it)
            } else if (it is ReviewItemMission) {
                // Unlike the first card, this card and the third are made visible here, and their
                // mission info is hidden after the animation has been started.
                binding.secondProgress.bindMission(it, false)
                binding.secondProgress.show()
                binding.secondProgress.animateProgress(secondProgress, it)
                binding.secondProgress.hideMissionInfo()
            } else if (it is PerfectLessonMission) {
                binding.thirdProgress.bindMission(it, false)
                binding.thirdProgress.show()
                binding.thirdProgress.animateProgress(thirdProgress, it)
                binding.thirdProgress.hideMissionInfo()
            }
        }

        // The animated values are never read; the animator only delays finishCb by its 1000 ms
        // duration, independent of how long the cards' own animations run.
        val animator = ValueAnimator.ofInt(0, 1).apply {
            duration = 1000
            addListener(DailyMissionAnimationEndListener(finishCb))
        }
        animator.start()
    }

    class DailyMissionAnimationEndListener(val finishCb:()->Unit) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            finishCb()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

}
