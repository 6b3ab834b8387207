/*
 * Binds each Lesson2 to a list row that shows a group header, title, subtitle and type icon. The
 * type icon and subtitle line limit come from lessonType. The start and end icons, their tints and
 * gradient backgrounds come from lessonState and from whether premiumLevel reaches the lesson's
 * isPro level. When that level is not reached, every state uses the vip icon and the shared
 * vipDrawable. Rows whose state is not 0 forward taps to cb. setLessons replaces the whole list
 * and redraws it.
 */
package app.lesson.adapter3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LessonListItemBinding
import app.course.model.Lesson2
import app.datasync.SettingsKeys
import app.ui.widget.PremiumProducts
import app.theme.ThemeColor
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setOnClickBlock
import app.ui.util.setVisibleOrGone
import app.ui.util.withAlpha
import app.util.ThemeColors2
import com.dorsara.cn.R

/**
 * 课程列表
 */

class LessonListAdapter(
    private val context: Context,
    private val topicColor: Int,
    var premiumLevel: Int,
) : RecyclerView.Adapter<LessonListAdapter.LessonHolder>() {

    /**
     * Replaced as a whole by setLessons and never changed in place.
     */
    private var lessons: List<Lesson2> = mutableListOf()

    /**
     * Receives the adapter position, the lesson and the access flag computed at the end of
     * onBindViewHolder.
     */
    var cb: ((position: Int, it: Lesson2, needVip: Boolean) -> Unit)? = null

    // 本课程的主题颜色
    private val theme = ThemeColor.create(topicColor)

    // 本课程针对非 VIP 用户展示的颜色
    private val colorStyle = ThemeColor.YellowTheme()

    // 没解锁并且不是需要 pro 权限的课程
    val stateLockdrawable: GradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
            Color.parseColor(
                SettingsKeys.pickByTheme(
                    "#F9F9F9",
                    "#272727",
                )
            ),
            SettingsKeys.pickByTheme(
                context.getThemeColor(R.attr.colorGrayThird),
                Color.parseColor("#111111"),
            )
        )
    )

    // 适配非 VIP 的场景
    val vipDrawable: GradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
            context.getColorCompat(colorStyle.colorGradientStart),
            context.getColorCompat(colorStyle.colorGradientEnd),
        )
    )

    /**
     * Builds fresh gradient drawables on each bind, while the locked and non-VIP backgrounds are
     * the shared class-level instances.
     */
    override fun onBindViewHolder(holder: LessonHolder, position: Int) {
        val lesson = lessons[position]

        // 以下参数和课程正常状态有关
        val holoColorPair = ThemeColors2.getHoloGradientPair(context, theme)
        val defaultColors = intArrayOf(holoColorPair.first, holoColorPair.second)
        // Used as the end icon background for lessons in states 1 and 2.
        val defaultDrawable =
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, defaultColors)

        // 需要解锁课程的锁定状态下的颜色
        val lockDrawableColors = intArrayOf(
            Color.parseColor(
                SettingsKeys.pickByTheme(
                    "#DEDEDE",
                    "#111111",
                )
            ),
            SettingsKeys.pickByTheme(
                context.getThemeColor(R.attr.colorGrayThird),
                Color.parseColor("#272727"),
            )
        )
        // Used as the end icon background only in state 0.
        val lockDrawable =
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, lockDrawableColors)

        // 当前课程主题的渐变色
        val vipColors = intArrayOf(
            context.getColorCompat(theme.colorGradientStart),
            context.getColorCompat(theme.colorGradientEnd),
        )
        // Used as the start icon background for an unlocked lesson when the level is high enough.
        val vipDrawable0 = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, vipColors)

        // 进度颜色渐变色（颜色顺序和 defaultColors 相反）
        val processColors = intArrayOf(holoColorPair.second, holoColorPair.first)
        // Uses the same holo pair as defaultDrawable but top-to-bottom and in reverse order, for
        // the learned state.
        val processDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, processColors)

        holder.binding.apply {
            // A null groupTitle hides the header; any non-null value, even an empty one, shows it.
            val showWord = lesson.groupTitle != null
            setVisibleOrGone(groupTitle, showWord)
            groupTitle.text = lesson.groupTitle
            pronText.text = lesson.title
            meaningText.text = lesson.subTitle
            // These are reset on every bind because a recycled row keeps the line limit set for
            // its previous lesson type.
            meaningText.maxLines = 1
            meaningText.ellipsize = TextUtils.TruncateAt.END
            // Types 1, 102 and 202 show the whole subtitle, type 3 shows two lines and all others
            // show one. For example, type 301 keeps one line and uses the core icon.
            val iconRes = when (lesson.lessonType) {
                3 -> {
                    meaningText.maxLines = 2
                    R.drawable.ic_comic_lesson
                }

                1 -> {
                    meaningText.maxLines = Int.MAX_VALUE
                    R.drawable.ic_ai_lesson
                }

                2 -> {
                    R.drawable.ic_corelesson
                }

                101 -> {
                    R.drawable.ic_fiftylesson
                }

                102 -> {
                    meaningText.maxLines = Int.MAX_VALUE
                    R.drawable.ic_fiftylesson_sp
                }

                201 -> {
                    R.drawable.ic_40lesson
                }

                202 -> {
                    meaningText.maxLines = Int.MAX_VALUE
                    R.drawable.ic_fiftylesson_sp
                }

                303, 302, 301 -> {
                    R.drawable.ic_corelesson
                }

                else -> null
            }
            // For an unknown type, iconEnd keeps whatever image the recycled row last had.
            if (iconRes != null) {
                iconEnd.setImageResource(iconRes)
            }

            // True when isPro is null or premiumLevel is at least isPro. For example, premiumLevel
            // 1 with isPro 2 gives false, so every state shows the vip icon in white.
            var canViewUnVipLesson = lesson.isPro?.let { it1 -> premiumLevel >= it1 } ?: true

            // 根据权限决定状态图标
            val lockIconRes =
                if (canViewUnVipLesson) R.drawable.lock_in_list else R.drawable.vip_in_list
            val unlockIconRes =
                if (canViewUnVipLesson) R.drawable.unlock_in_list else R.drawable.vip_in_list
            val learnIconRes =
                if (canViewUnVipLesson) R.drawable.learned_in_list else R.drawable.vip_in_list

            // 课程锁定图标前景色
            val lockColor = if (canViewUnVipLesson) {
                // 可用的漂亮锁
                ColorStateList.valueOf(context.getThemeColor(R.attr.colorTextThird))
            } else {
                // vip
                ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            }

            // 课程解锁图标前景色
            val unlockColor = if (canViewUnVipLesson) {
                // 可用的漂亮锁
                ColorStateList.valueOf(Color.WHITE)
            } else {
                // vip
                ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            }

            // 课程学习图标前景色
            val learnColor = if (canViewUnVipLesson) {
                // 可用的漂亮锁
                ColorStateList.valueOf(
                    context.getColorCompat(theme.colorResId).withAlpha(0.5f)
                )
            } else {
                // vip
                ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            }

            // These are reset to the normal colors before the state branch, because state 0 dims
            // them to the third text color.
            pronText.setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
            meaningText.setTextColor(context.getThemeColor(R.attr.colorTextSecondary))

            // Only state 0 turns this off, so taps on locked rows never reach cb.
            var lessonIsClickable = true

            // A lessonState outside 0 to 2 leaves the icons, tints and backgrounds from the
            // previous use of this row.
            when (lesson.lessonState) {
                0 -> {
                    lessonIsClickable = false
                    iconEnd.imageTintList =
                        ColorStateList.valueOf(
                            SettingsKeys.pickByTheme(
                                Color.WHITE,
                                Color.parseColor("#757575")
                            )
                        )
                    iconEnd.background = lockDrawable

                    pronText.setTextColor(context.getThemeColor(R.attr.colorTextThird))
                    meaningText.setTextColor(context.getThemeColor(R.attr.colorTextThird))
                    iconStart.setImageResource(lockIconRes)
                    iconStart.imageTintList = lockColor
                    if (canViewUnVipLesson) {
                        // The same shared drawable object is set on every locked row that meets
                        // the level.
                        iconStart.background = stateLockdrawable
                    } else {
                        iconStart.background = vipDrawable
                    }
                }

                1 -> {
                    iconEnd.imageTintList = ColorStateList.valueOf(theme.color)
                    iconEnd.background = defaultDrawable
                    iconStart.setImageResource(unlockIconRes)
                    iconStart.imageTintList = unlockColor
                    if (canViewUnVipLesson) {
                        iconStart.background = vipDrawable0
                    } else {
                        iconStart.background = vipDrawable
                    }
                }

                2 -> {
                    iconEnd.imageTintList = ColorStateList.valueOf(theme.color)
                    iconEnd.background = defaultDrawable
                    iconStart.setImageResource(learnIconRes)
                    iconStart.imageTintList = learnColor
                    if (canViewUnVipLesson) {
                        iconStart.background = processDrawable
                    } else {
                        iconStart.background = vipDrawable
                    }
                }
            }

            // 等级足够且已订阅时，回调的第三个参数为 false
            lesson.isPro?.let { it1 ->
                if (premiumLevel >= it1 && PremiumProducts.isSubscribed()) {
                    // Changed after the icons were chosen, so it affects only the value passed to
                    // cb. For example, premiumLevel 2, isPro 1 and an active subscription draw the
                    // normal icons but pass false. A null isPro always passes true.
                    canViewUnVipLesson = false
                }
            }

            // The lambda captures this bind's position, lesson and flag, so a stale row reports
            // stale values until it is rebound.
            main.setOnClickBlock {
                if (lessonIsClickable) {
                    cb?.invoke(position, lesson, canViewUnVipLesson)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LessonHolder {

        val binding = DataBindingUtil.inflate<LessonListItemBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_lesson_list_item, parent, false
        )
        return LessonHolder(binding)
    }

    override fun getItemCount() = lessons.size

    /**
     * Any list size is accepted, and an empty list clears the rows. Every row is rebound because
     * no diff is computed.
     */
    fun setLessons(lessons: List<Lesson2>) {
        this.lessons = lessons
        notifyDataSetChanged()
    }

    class LessonHolder(val binding: LessonListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
