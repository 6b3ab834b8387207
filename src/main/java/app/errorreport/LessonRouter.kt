/*
 * Starts the screens shown after a lesson ends. Each method puts the LessonFinishState into a
 * Bundle under "key_lesson_pass_static" and hands it, with any other extras, to
 * ActivityStack.startActivityWithParams. The three review starters differ only in their
 * "review_from" value, and all of them fix lesson mode 4. startJumpChain instead walks a queue of
 * target pages stored on the state itself. Each call removes one entry, so repeated calls open the
 * pages in order.
 */
package app.errorreport

import android.os.Bundle
import app.data.state.LessonFinishState
import app.util.ActivityStack
import com.dorsara.cn.MainActivity
import com.dorsara.cn.ui.belvolia.activity.BelvoLiaFinishActivity
import com.dorsara.cn.ui.common.LessonPassActivity
import com.dorsara.cn.ui.lesson.shortCut.ShortCutFinishActivity

/**
 * Lesson completion routing helper.
 */
object LessonRouter {
    /**
     * Does the same as startReviewFrom with from set to "ai_review". The state travels nested
     * inside the bundle under "key_bundle", while the review source and kp type are top-level
     * extras.
     */
    fun startAiReviewPass(
        clazz: Class<out MainActivity>,
        lessonPassStaticEntity: LessonFinishState,
        currentKpType: Int
    ) {
        val bundle = Bundle().apply {
            putSerializable("key_lesson_pass_static", lessonPassStaticEntity)
            putInt("key_lesson_mode", 4)
        }
        ActivityStack.startActivityWithParams(
            clazz,
            mapOf(
                "key_bundle" to bundle,
                "review_from" to "ai_review",
                "key_kp_type" to currentKpType
            )
        )
    }

    /**
     * Does the same as startReviewFrom, with its own fixed review_from string.
     */
    fun startEndlessReview(
        clazz: Class<out MainActivity>,
        lessonPassStaticEntity: LessonFinishState,
        currentKpType: Int
    ) {
        val bundle = Bundle().apply {
            putSerializable("key_lesson_pass_static", lessonPassStaticEntity)
            putInt("key_lesson_mode", 4)
        }
        ActivityStack.startActivityWithParams(
            clazz,
            mapOf(
                "key_bundle" to bundle,
                "review_from" to "endless_reivew",
                "key_kp_type" to currentKpType
            )
        )
    }

    /**
     * Passes from through unchanged, so the target screen receives whatever source string the
     * caller chose.
     */
    fun startReviewFrom(
        clazz: Class<out MainActivity>,
        lessonPassStaticEntity: LessonFinishState,
        currentKpType: Int,
        from: String
    ) {
        val bundle = Bundle().apply {
            putSerializable("key_lesson_pass_static", lessonPassStaticEntity)
            putInt("key_lesson_mode", 4)
        }
        ActivityStack.startActivityWithParams(
            clazz,
            mapOf(
                "key_bundle" to bundle,
                "review_from" to from,
                "key_kp_type" to currentKpType
            )
        )
    }

    /**
     * Attaches the state only when isPass is true and the entity is non-null. For example, isPass
     * true with a null entity sends only key_is_passing = true and no bundle.
     */
    fun startShortCutFinish(isPass: Boolean, lessonPassEntity: LessonFinishState?) {
        val params = if (isPass && lessonPassEntity != null) {
            Bundle().apply {
                putSerializable("key_lesson_pass_static", lessonPassEntity)
            }.let { mapOf("key_is_passing" to isPass, "key_bundle" to it) }
        } else {
            mapOf("key_is_passing" to isPass)
        }
        ActivityStack.startActivityWithParams(ShortCutFinishActivity::class.java, params)
    }

    /**
     * lessonMode defaults to 0, whereas the review starters always send 4.
     */
    fun startLessonPassActivity(lessonPassStaticEntity: LessonFinishState, lessonMode: Int = 0) {
        val bundle = Bundle().apply {
            putSerializable("key_lesson_pass_static", lessonPassStaticEntity)
            putInt("key_lesson_mode", lessonMode)
        }
        ActivityStack.startActivityWithParams(
            LessonPassActivity::class.java,
            mapOf("key_bundle" to bundle)
        )
    }

    fun startBelvoLiaFinish(lessonMode: Int, lessonPassStaticEntity: LessonFinishState) {
        val bundle = Bundle().apply {
            putSerializable("key_lesson_pass_static", lessonPassStaticEntity)
            putInt("key_lesson_mode", lessonMode)
        }
        ActivityStack.startActivityWithParams(
            BelvoLiaFinishActivity::class.java,
            mapOf("key_bundle" to bundle)
        )
    }

    /**
     * The bundle carries only the state and no lesson mode.
     */
    fun startWithPassEntity(clazz: Class<out MainActivity>, lessonPassStaticEntity: LessonFinishState) {
        val bundle = Bundle().apply {
            putSerializable("key_lesson_pass_static", lessonPassStaticEntity)
        }
        ActivityStack.startActivityWithParams(
            clazz,
            mapOf("key_bundle" to bundle)
        )
    }

    /**
     * Jump pages are prepared at most once per state, guarded by jumpPageHasInited. When the list
     * is empty, the call returns without starting anything.
     */
    fun startJumpChain(lessonPassStaticEntity: LessonFinishState) {
        if (!lessonPassStaticEntity.jumpPageHasInited) {
            lessonPassStaticEntity.prepareJumpPages()
        }
        val info = lessonPassStaticEntity.jumpInfoMap.firstOrNull() ?: return
        // The entry is removed before the activity starts, so the state inside the bundle no
        // longer lists this page and the next call continues with the one after it.
        lessonPassStaticEntity.jumpInfoMap.removeAt(0)
        val bundle = Bundle().apply {
            putSerializable("key_lesson_pass_static", lessonPassStaticEntity)
        }
        // The entry's extras are merged after key_bundle, so an entry key named "key_bundle" would
        // replace it. Null values are dropped before the cast to Map<String, Any>.
        ActivityStack.startActivityWithParams(
            info.first,
            (mapOf("key_bundle" to bundle) + (info.second ?: emptyMap())).filterValues { it != null } as Map<String, Any>
        )
    }
}
