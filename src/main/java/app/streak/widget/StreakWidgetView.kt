/*
 * Draws the streak widget's face as an ordinary FrameLayout, so StreakWidgetUpdater can render it
 * to a bitmap. render takes a StreakInfo and picks one of three layouts: logged out, goal done or
 * guarded, or still pending. For each layout it asks a WidgetState subclass for an icon, a
 * background gradient and a message. When the goal is pending, getType picks the state from the
 * hours already used today. Messages are loaded through loadString in the app's chosen language
 * instead of the system one.
 */
package app.streak.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.db.entity.DailyGoal
import app.databinding.StreakWidgetViewBinding
import app.ui.util.setGone
import app.ui.util.show
import app.util.DateUtils
import app.util.LocaleUtil
import com.dorsara.cn.R
import com.dorsara.cn.widget.GradientLayout
import java.util.Locale

class StreakWidgetView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
{
    /**
     * Inflation attaches the streak_widget_view layout to this FrameLayout, so the view's own
     * measure and layout cover every bound child.
     */
    private val binding: StreakWidgetViewBinding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.streak_widget_view, this, true)

    constructor(context: Context) : this(context, null)


    /**
     * Each branch sets the visibility of the child views it uses, so repeated calls on one
     * instance do not leave views from an earlier state showing.
     */
    fun render(data: StreakInfo)
    {


        if (data.isLogin)
        {
            setGone(binding.streakDate)
            setGone(binding.loggoutLayout)
            show(binding.streakLayout)
            show(binding.streakSubtitle)

            binding.dayLabelOne.text = data.streakDays.toString()

            // A guarded day is drawn the same way as a day on which the streak was hit. DoneState
            // supplies the icon and gradient, and its empty message is never shown.
            if (data.goal.isHitStreak() || data.isProtected)
            {
                binding.flameIcon.setImageResource(R.drawable.ic_today_mission_state_done)
                show(binding.streakDate)
                setGone(binding.streakSubtitle)
                binding.streakDate.text = data.date
                binding.dayLabelOne.setTextColor(Color.parseColor("#e75604"))

                val state = DoneState(context)
                binding.checkIcon.setImageResource(state.getIconRes())
                binding.background.applyGradientParams(state.getGradient())
            } else
            {
                binding.flameIcon.setImageResource(R.drawable.ic_today_mission_state_not_done_white)

                show(binding.streakSubtitle)

                binding.dayLabelOne.setTextColor(Color.WHITE)


                // With zero streak days, the time of day is ignored and NoStreakState is used.
                val state = if (data.streakDays == 0) NoStreakState(
                    context
                ) else getType()
                // The icon is picked first: NoStreakState chooses its gradient from it
                binding.checkIcon.setImageResource(state.getIconRes())
                binding.background.applyGradientParams(state.getGradient())
                binding.streakSubtitle.text = state.getMessage()

            }
        } else
        {
            show(binding.loggoutLayout)
            setGone(binding.streakLayout)
            setGone(binding.streakSubtitle)
            setGone(binding.streakDate)
            val state = LoggedOutState(context)
            binding.loggoutLayout.text = state.getMessage()
            binding.checkIcon.setImageResource(state.getIconRes())
            binding.background.applyGradientParams(state.getGradient())
        }
    }

    /**
     * The session time is the number of hours of the day already used. For example, 10 remaining
     * hours gives 14, which is RelaxedState. 4 remaining hours gives 20, which is StressState. 1
     * remaining hour gives 23, and any value outside 0..21, including a negative one, falls
     * through to HastyState.
     */
    fun getType(): WidgetState
    {
        val sessionTime = 24 - DateUtils.getRemainingHoursToday()


        return if (sessionTime in 0..17)
        {
            RelaxedState(context)
        } else if (sessionTime in 18..21)
        {
            StressState(context)
        } else
        {
            HastyState(context)
        }
    }

    companion object
    {
        // Each list holds the string choices for one state. Every getMessage call picks one entry
        // at random, so the text can change on each render.
        val noStreak = listOf(
            R.string.widget_nonstart_1,
            R.string.widget_nonstart_2,
            R.string.widget_nonstart_3
        )
        val streakRelax = listOf(
            R.string.widget_relaxed_1,
            R.string.widget_relaxed_2,
            R.string.widget_relaxed_3
        )
        val streakStress = listOf(
            R.string.widget_stress_1,
            R.string.widget_stress_2,
            R.string.widget_stress_3
        )
        val streakHasty = listOf(
            R.string.widget_hasty_1,
            R.string.widget_hasty_2,
            R.string.widget_hasty_3
        )

        // The copied configuration is given the locale from LocaleUtil.sAppCurrentLanguage. The
        // string therefore follows the in-app language even when it differs from the device
        // locale. The passed context's own configuration is left unchanged.
        fun loadString(context: Context, stringId: Int): String
        {
            val configuration = Configuration(context.resources.configuration)
            val locale = Locale(LocaleUtil.sAppCurrentLanguage)
            configuration.setLocale(locale)
            val localizedContext = context.createConfigurationContext(configuration)

            return localizedContext.resources.getString(stringId)
        }
    }

    class RelaxedState(val context: Context) : WidgetState()
    {
        override fun getGradient() = GradientLayout.GradientParams(
            Color.parseColor("#1BAFEA"),
            Color.parseColor("#5BF4F4"),
            1f, 1f, 2
        )

        /**
         * RelaxedState draws a new random icon on every getIconRes call, and so does StressState.
         * Two calls may return different drawables.
         */
        override fun getMessage() = loadString(context, streakRelax.random())
        override fun getIconRes(): Int = listOf(
            R.drawable.widget_low1_1,
            R.drawable.widget_low1_2,
            R.drawable.widget_low1_3

        ).random()
    }

    class StressState(val context: Context) : WidgetState()
    {
        override fun getGradient() = GradientLayout.GradientParams(
            Color.parseColor("#B159E4"),
            Color.parseColor("#F086EC"),
            1f, 1f, 2
        )

        override fun getMessage() = loadString(context, streakStress.random())
        override fun getIconRes() = listOf(
            R.drawable.widget_medium1_1,
            R.drawable.widget_medium1_2,
            R.drawable.widget_medium1_3
        ).random()
    }

    class HastyState(val context: Context) : WidgetState()
    {
        override fun getGradient() = GradientLayout.GradientParams(
            Color.parseColor("#300300"),
            Color.parseColor("#640000"),
            1f, 1f, 2
        )

        override fun getMessage() = loadString(context, streakHasty.random())

        /**
         * The icon is chosen once, when the state is constructed. Every getIconRes call on one
         * HastyState returns the same drawable.
         */
        private var pickedIcon = listOf(
            R.drawable.widget_heavy_1,
            R.drawable.widget_heavy_2,
            R.drawable.widget_heavy_3

        ).random()

        override fun getIconRes(): Int = pickedIcon

    }

    class DoneState(val context: Context) : WidgetState()
    {
        override fun getGradient() = GradientLayout.GradientParams(
            Color.parseColor("#71F4A0"),
            Color.parseColor("#83FCCB"),
            1f, 1f, 2
        )

        /**
         * The empty message is never read, because render hides streakSubtitle in the done branch.
         */
        override fun getMessage() = ""
        override fun getIconRes() = R.drawable.widget_finish_1
    }

    class NoStreakState(val context: Context) : WidgetState()
    {
        /**
         * The gradient depends on the last icon picked. The first and third icons get one color
         * order, and the second icon gets the reversed order.
         */
        override fun getGradient(): GradientLayout.GradientParams
        {
            if (picked in listOf(
                    R.drawable.widget_no_streak_1,
                    R.drawable.widget_no_streak_3
                )
            )
            {
                return GradientLayout.GradientParams(
                    Color.parseColor("#FFF08B"),
                    Color.parseColor("#FF7272"),
                    1f, 1f, 2
                )
            } else
            {
                return GradientLayout.GradientParams(
                    Color.parseColor("#FF7272"),
                    Color.parseColor("#FFF08B"),
                    1f, 1f, 2
                )
            }
        }

        override fun getMessage() = loadString(context, noStreak.random())

        /**
         * This holds the icon from the most recent getIconRes call. Before any call, it defaults
         * to the first icon, so getGradient called first uses that icon's gradient.
         */
        var picked = R.drawable.widget_no_streak_1
        override fun getIconRes(): Int
        {
            picked = listOf(
                R.drawable.widget_no_streak_1,
                R.drawable.widget_no_streak_2,
                R.drawable.widget_no_streak_3
            ).random()
            return picked
        }
    }

    /**
     * The gradient uses the same color at both ends, so the background is flat.
     */
    class LoggedOutState(val context: Context) : WidgetState()
    {
        override fun getGradient() = GradientLayout.GradientParams(
            Color.parseColor("#333333"),
                Color.parseColor("#333333"), 1f, 1f, 2
        )

        override fun getMessage() = loadString(context, R.string.widget_logout)
        override fun getIconRes()=R.drawable.wiget_not_login
    }

    /**
     * This is filled by buildViews before it is rendered. isLogin defaults to true and streakDays
     * to 0 until they are set.
     */
    class StreakInfo(var goal: DailyGoal)
    {
        var streakDays = 0
        var isLogin = true
        var isProtected = false
        /**
         * It stays null unless the goal was hit or the day is guarded. In those cases it is the
         * reformatted date, or the raw goal date if formatting failed.
         */
        var date: String? = null
    }

    /**
     * Each subclass supplies the three parts that render applies: an icon resource id, a
     * background gradient and a subtitle message.
     */
    abstract class WidgetState
    {
        abstract fun getGradient(): GradientLayout.GradientParams
        abstract fun getMessage(): String
        abstract fun getIconRes(): Int
    }
}
