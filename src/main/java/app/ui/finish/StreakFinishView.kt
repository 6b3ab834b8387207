/*
 * Counts a number up on the text view in steps, playing one short animator per step and calling a
 * callback after the last value. startCount splits the total into about ten rising values and
 * hands them to animateCount. animateCount shows each value and restarts the shared animator from
 * its end listener until the list runs out. currentIndex and countListener carry state between
 * calls.
 */
package app.ui.finish

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.StreakFinishBinding
import app.ui.widget.AnimatorFactory
import com.dorsara.cn.R
import kotlin.math.max

class StreakFinishView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {


    private val binding: StreakFinishBinding
     var currentIndex  = 0
    val itemCostTime = 100L
    private val animator : ObjectAnimator
    private var countListener: Animator.AnimatorListener? = null
    init {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_streak_finish,
            this,
            true
        )

        clipChildren =false
        animator =
            AnimatorFactory.animateScaleFloats(
                itemCostTime.toInt(),
                binding.text,
                x = true,
                y = true,
                1f,
                1.2f, // 中间值
                1f,

            )


    }

    private fun animateCount(counts:List<Int>,finishCb: () -> Unit){
        binding.text.text=""+counts[currentIndex]
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator


            ) {
            }

            // Each end moves to the next value and restarts the animator, so the steps run one
            // after another; after the last value, finishCb runs once.
            override fun onAnimationEnd(animation: Animator) {

                currentIndex++
                if(currentIndex<=counts.lastIndex){
                    binding.text.text=""+counts[currentIndex]

                    animator.start()
                }
                else {
                    finishCb()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        }
        countListener = listener
        animator.addListener(listener)

        animator.start()


    }

    fun startCount(totalCount:Int,finishCb: () -> Unit){
        // The old listener is removed before cancel because cancel still reports an end to its
        // listeners, which would otherwise advance the old count or call the old callback.
        countListener?.let { animator.removeListener(it) }
        countListener = null
        if(animator.isRunning){
            animator.cancel()
        }
        currentIndex  = 0
        // The step is the total divided by 10, rounded and at least 1: a total of 25 gives a step
        // of 3 and counts 0, 3, 6 … 24, 25, while a total of 0 gives a single 0.
        val targetCountCounts = max(1,(totalCount/10f+0.5f).toInt())
        val counts = mutableListOf<Int>()
        var temp = 0
        while (temp<totalCount){
            counts.add(temp)
            temp += targetCountCounts
        }
        counts.add(totalCount)
        animateCount(counts,finishCb)

    }


}
