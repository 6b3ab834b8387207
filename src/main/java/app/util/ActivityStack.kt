/*
 * Keeps a shared list of activities and treats its last entry as the current screen, which
 * launches new activities and carries their transitions. The named start helpers, except
 * startBelvoLia, check CourseManager.courseLanguage first and then pass a target class to
 * startActivityWithParams. That method copies each map entry into the Intent extras. It then picks
 * a vertical or horizontal animation by whether the class is in verticalAnimationActivities. The
 * finish helpers walk the same list and call finish on matching entries. The list must hold at
 * least one activity before any start call.
 */
package app.util

import android.app.Activity
import android.content.Intent
import app.ui.util.putExtras
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.ui.challenge.ChallengeInfo1Activity
import com.dorsara.cn.ui.challenge.ChallengeInfo2Activity
import com.dorsara.cn.ui.challenge.GamblingMissionJoinActivity
import com.dorsara.cn.ui.challenge.MissionSummaryActivity
import com.dorsara.cn.ui.belvolia.activity.BelvoLiaActivity
import com.dorsara.cn.ui.belvolia.activity.BelvoLiaReviewActivity
import com.dorsara.cn.ui.belvolia.activity.BelvoLiaStudyActivity
import com.dorsara.cn.ui.common.PreloadActivity
import com.dorsara.cn.ui.lesson.aiLesson.AILessonActivity
import com.dorsara.cn.ui.lesson.comic.ComicLessonActivity
import com.dorsara.cn.ui.lesson.core.CoreLessonActivity
import com.dorsara.cn.ui.lesson.talraRia.DownloadableTalraRiaSpecialPronLessonActivity
import com.dorsara.cn.ui.lesson.talraRia.TalraRiaLessonActivity
import com.dorsara.cn.ui.lesson.talraRia.TalraRiaSpecialPronLessonActivity
import com.dorsara.cn.ui.lesson.privaDor.PrivaDorLessonActivity
import com.dorsara.cn.ui.lesson.privaDor.PrivaDorSpecialPronLessonActivity
import com.dorsara.cn.ui.lesson.review.AIReviewLessonActivity
import com.dorsara.cn.ui.lesson.review.ReviewEndlessActivity
import com.dorsara.cn.ui.lesson.shortCut.ShortCutActivity
import com.dorsara.cn.ui.lesson.teachertalk.TeacherTalkMainActivity
import com.dorsara.cn.ui.lesson.teachertalk.TeacherTalkNoteActivity
import com.dorsara.cn.ui.reading.ReadingActivity
import com.dorsara.cn.ui.reading.ReadingQuizActivity
import com.dorsara.cn.ui.review.AIReviewChooseActivity
import com.dorsara.cn.ui.review.AIReviewWordSecondaryPrepareActivity
import com.dorsara.cn.ui.review.DifficultKpListActivity
import com.dorsara.cn.ui.review.FlashCardActivity
import com.dorsara.cn.ui.review.KOWalkManActivity
import com.dorsara.cn.ui.review.KpNoteEditActivity
import com.dorsara.cn.ui.review.WalkManActivity
import com.dorsara.cn.ui.statics.XpAmpNoticeActivity
import com.dorsara.cn.ui.story.activity.ChapterStoryActivity
import com.dorsara.cn.ui.story.activity.ReadingSummaryActivity
import com.dorsara.cn.ui.topic.FiftyToneSelfExamSettingsActivity
import com.dorsara.cn.ui.topic.FiftyToneWriteExamSettingActivity
import com.dorsara.cn.ui.topic.PrivaDorSelfExamSettingsActivity
import com.dorsara.cn.ui.topic.PrivaDorWriteActivity
import com.dorsara.cn.ui.topic.PrivaDorWriteExamSettingActivity
import com.dorsara.cn.ui.topic.KanaWritingActivity
import com.dorsara.cn.wxapi.WXPayEntryActivity

object ActivityStack {
    /**
     * The last element counts as the top activity: startActivityWithParams launches from it and
     * sets the transition on it. The finish helpers match entries by exact runtime class, so a
     * subclass of a named class is not matched.
     */
    val activities = mutableListOf<Activity>()

    /**
     * Classes listed here open by sliding in from the bottom. When closed through finishActivities
     * they slide out toward the bottom. Any class not listed uses the translate animation pair
     * instead. Lookup is a linear contains on exact Class objects.
     */
    private val verticalAnimationActivities = listOf(AIReviewChooseActivity::class.java,ComicLessonActivity::class.java,
        AIReviewLessonActivity::class.java,CoreLessonActivity::class.java,
        AILessonActivity::class.java,TalraRiaLessonActivity::class.java,
        FlashCardActivity::class.java,
        ReviewEndlessActivity::class.java,
        WXPayEntryActivity::class.java,
        FiftyToneSelfExamSettingsActivity::class.java,
        TeacherTalkMainActivity::class.java,
        TeacherTalkNoteActivity::class.java,
        KpNoteEditActivity::class.java,
        KanaWritingActivity::class.java,
        PrivaDorSelfExamSettingsActivity::class.java,
        PrivaDorWriteExamSettingActivity::class.java,
        PrivaDorWriteActivity::class.java,
        FiftyToneWriteExamSettingActivity::class.java,
        MissionSummaryActivity::class.java,
        GamblingMissionJoinActivity::class.java,
        ChallengeInfo1Activity::class.java,
        ChallengeInfo2Activity::class.java,
        ShortCutActivity::class.java,
        PrivaDorLessonActivity::class.java,
        PrivaDorSpecialPronLessonActivity::class.java,
        TalraRiaSpecialPronLessonActivity::class.java,
        DownloadableTalraRiaSpecialPronLessonActivity::class.java,
        ReadingActivity::class.java,
        ReadingQuizActivity::class.java,
        XpAmpNoticeActivity::class.java,
        ReadingSummaryActivity::class.java,
        ChapterStoryActivity::class.java,
        BelvoLiaActivity::class.java,
        BelvoLiaStudyActivity::class.java,
        BelvoLiaReviewActivity::class.java
    )

    val needVerticalAnimationActivityNames: List<Class<out MainActivity>>
        get() = verticalAnimationActivities

    /**
     * Calls finish on every tracked activity whose exact class is not PreloadActivity, so a
     * subclass of PreloadActivity is still finished. Unlike finishActivities, it overrides no
     * transitions.
     */
    fun finishAllButPreload() {
        activities.forEach {
            if (it.javaClass != PreloadActivity::class.java) {
                it.finish()
            }
        }
    }

    /**
     * Finishes every tracked activity whose exact class is among the given classes, so several
     * instances of one class all close.
     */
    fun finishActivities(vararg clazz: Class<out Activity>) {
        activities.forEach {
            if (clazz.contains(it.javaClass)) {
                it.finish()
                // The override comes after finish so that it applies to this exit. Listed classes
                // slide out toward the bottom with no enter animation (0) for the screen beneath;
                // other classes keep the default transition.
                if (verticalAnimationActivities.contains<Class<*>>(it.javaClass)) {
                    it.overridePendingTransition(
                        0,
                        R.anim.activity_slide_out_bottom
                    )
                }
            }
        }
    }

    /**
     * Finishes every tracked activity, PreloadActivity included, without overriding transitions.
     */
    fun finishAll() {
        activities.forEach {
            it.finish()
        }
    }


    fun startAiLesson(params: Map<String, Any>) {
        // Launches only when courseLanguage is "ja" or "ko". Both branches open the same class,
        // and any other value makes the call do nothing. The helpers below follow the same pattern
        // unless noted.
        when (CourseManager.courseLanguage) {
            "ja" -> {
                startActivityWithParams(AILessonActivity::class.java, params)
            }

            "ko" -> {
                startActivityWithParams(AILessonActivity::class.java, params)
            }
        }
    }

    fun startCoreLesson(params: Map<String, Any>) {
        when (CourseManager.courseLanguage) {
            "ja" -> {
                startActivityWithParams(CoreLessonActivity::class.java, params)
            }

            "ko" -> {
                startActivityWithParams(CoreLessonActivity::class.java, params)
            }
        }
    }

    /**
     * Unlike its neighbours, it starts without checking the course language.
     */
    fun startBelvoLia(params: Map<String, Any>) {
        startActivityWithParams(BelvoLiaActivity::class.java, params)
    }

    fun startReadingQuiz(params: Map<String, Any>) {
        when (CourseManager.courseLanguage) {
            "ja" -> {
                startActivityWithParams(ReadingQuizActivity::class.java, params)
            }

            "ko" -> {
                startActivityWithParams(ReadingQuizActivity::class.java, params)
            }
        }
    }

    fun startAiReviewLesson(params: Map<String, Any>) {
        when (CourseManager.courseLanguage) {
            "ja" -> {
                startActivityWithParams(AIReviewLessonActivity::class.java, params)
            }

            "ko" -> {
                startActivityWithParams(AIReviewLessonActivity::class.java, params)
            }
        }
    }

    fun startAiReviewWordSecondaryPrepare(params: Map<String, Any>) {
        when (CourseManager.courseLanguage) {
            "ja" -> {
                startActivityWithParams(AIReviewWordSecondaryPrepareActivity::class.java, params)
            }

            "ko" -> {
                startActivityWithParams(AIReviewWordSecondaryPrepareActivity::class.java, params)
            }
        }
    }

    fun startAiReviewChoose(params: Map<String, Any>?=null) {
        // With null params it uses the default empty map; otherwise it passes the given extras. In
        // both cases only "ja" and "ko" launch anything.
        if(params==null) {
            when (CourseManager.courseLanguage) {
                "ja" -> {
                    startActivityWithParams(AIReviewChooseActivity::class.java)
                }

                "ko" -> {
                    startActivityWithParams(AIReviewChooseActivity::class.java)
                }
            }
        }else{
            when (CourseManager.courseLanguage) {
                "ja" -> {
                    startActivityWithParams(AIReviewChooseActivity::class.java, params)
                }

                "ko" -> {
                    startActivityWithParams(AIReviewChooseActivity::class.java, params)
                }
            }
        }
    }

    fun startComicLesson(params: Map<String, Any>) {
        when (CourseManager.courseLanguage) {
            "ja" -> {
                startActivityWithParams(ComicLessonActivity::class.java, params)
            }

            "ko" -> {
                startActivityWithParams(ComicLessonActivity::class.java, params)
            }
        }
    }

    /**
     * Takes no extras and starts only for "ja" or "ko".
     */
    fun startDifficultKpList() {
        when (CourseManager.courseLanguage) {
            "ja" -> {
                startActivityWithParams(DifficultKpListActivity::class.java)
            }

            "ko" -> {
                startActivityWithParams(DifficultKpListActivity::class.java)
            }
        }
    }

    fun startReviewEndless(params: Map<String, Any>) {
        when (CourseManager.courseLanguage) {
            "ja" -> {
                startActivityWithParams(ReviewEndlessActivity::class.java, params)
            }

            "ko" -> {
                startActivityWithParams(ReviewEndlessActivity::class.java, params)
            }
        }
    }

    fun startShortCut(params: Map<String, Any>) {
        when (CourseManager.courseLanguage) {
            "ja" -> {
                startActivityWithParams(ShortCutActivity::class.java, params)
            }

            "ko" -> {
                startActivityWithParams(ShortCutActivity::class.java, params)
            }
        }
    }

    fun startWalkMan(params: Map<String, Any>) {
        // The one helper whose branches differ: "ja" opens WalkManActivity and "ko" opens
        // KOWalkManActivity. Neither class is in verticalAnimationActivities, so both use the
        // translate animation.
        when (CourseManager.courseLanguage) {
            "ja" -> {
                startActivityWithParams(WalkManActivity::class.java, params)
            }

            "ko" -> {
                startActivityWithParams(KOWalkManActivity::class.java, params)
            }
        }
    }

    fun iterateActivities() {
        activities.forEach {
        }
    }
    /**
     * Launches clazz from the last activity in the list. With an empty list, lastIndex is -1 and
     * the indexing throws IndexOutOfBoundsException. Example: starting CoreLessonActivity, which
     * is listed, plays slide_in_bottom for the new screen and slide_out_top for the old one.
     * Starting WalkManActivity plays the translate pair.
     */
    fun startActivityWithParams(clazz: Class<out Activity>, params: Map<String, Any> = emptyMap()) {
        val activity = activities[activities.lastIndex]
        val intent = Intent(activity, clazz)
        // Each map entry goes to putExtras as its own key–value pair, in the map's iteration
        // order.
        params.entries.forEach {
            intent.putExtras(it.key to it.value)
        }
        activity.startActivity(intent)
        // The transition is set right after startActivity so that it applies to this launch.
        if (verticalAnimationActivities.contains(clazz)) {
            activity.overridePendingTransition(
                R.anim.activity_slide_in_bottom,
                R.anim.activity_slide_out_top
            )
        } else {
            activity.overridePendingTransition(
                R.anim.activity_translate_in,
                R.anim.activity_translate_out
            )
        }
    }

    // Other names callers use for the calls above.

    val instance: ActivityStack
        get() = this

    /**
     * Forwards clazz and params unchanged, so it behaves exactly like startActivityWithParams.
     */
    fun startActivity(clazz: Class<out Activity>, params: Map<String, Any> = emptyMap()) =
        startActivityWithParams(clazz, params)

    /**
     * openActivity, launchActivity and navigateTo all start the class with no extras.
     */
    fun openActivity(clazz: Class<out Activity>) = startActivityWithParams(clazz)

    fun launchActivity(clazz: Class<out Activity>) = startActivityWithParams(clazz)

    fun navigateTo(clazz: Class<out Activity>) = startActivityWithParams(clazz)

    fun navigate(clazz: Class<out Activity>, params: Map<String, Any> = emptyMap()) =
        startActivityWithParams(clazz, params)

    /**
     * finishActivity, finish and back each close all tracked instances of one class, with the same
     * exit animation rule as finishActivities.
     */
    fun finishActivity(clazz: Class<out Activity>) = finishActivities(clazz)

    fun finish(clazz: Class<out Activity>) = finishActivities(clazz)

    fun back(clazz: Class<out Activity>) = finishActivities(clazz)

    /** The home review card's name for opening the daily AI review. */
    fun goBack() = startAiReviewChoose()
}
