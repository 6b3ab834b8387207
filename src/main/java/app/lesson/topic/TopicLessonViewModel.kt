package app.lesson.topic

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ai.review.mission.UserDataRepository
import app.course.model.Lesson2
import app.course.model.Topic
import app.data.db.entity.UserStuff
import app.lesson.cache.LessonCache
import app.lesson.download.LessonPackageDownloader2
import app.lesson.download2.DownloadControl
import app.lesson.download2.LessonResourceDownloader2
import app.theme.RemoteFile
import app.util.ActivityStack
import app.util.AppDirs
import app.util.AuthChecker
import app.util.CourseManager
import app.util.StreakGuardManager
import com.dorsara.cn.ui.lesson.privaDor.PrivaDorSpecialPronLessonActivity
import com.dorsara.cn.ui.lesson.talraRia.TalraRiaSpecialPronLessonActivity

// 主题的课程列表：下载课程包与资源，并按课程类型打开课程
class TopicLessonViewModel(val courseId: String, val topicId: String) : ViewModel() {

    /**
     * Null when the course structure has no topic for topicId.
     */
    var topic: Topic? = CourseManager.getCourseConfig(courseId).courseStructureRepository.getTopicById(courseId, topicId)

    private var downloading = false
    private var downloadTask: DownloadControl? = null

    /**
     * 0:非会员 1:会员
     */
    fun getPremiumLevel(): Int {
        return if (AuthChecker.isBasePremiumActive()) 1 else 0
    }

    fun isDownloading(): Boolean = downloading

    /**
     * Re-reads the topic, so lesson states set from the stored progress are current, and gives
     * each lesson that opens a new chapter its group title.
     */
    fun assignLessonTitles(context: Context): List<Lesson2> {
        topic = CourseManager.getCourseConfig(courseId).courseStructureRepository.getTopicById(courseId, topicId)
        val lessons = topic?.lessons ?: emptyList()
        var lastChapter: String? = null
        for (lesson in lessons) {
            val chapter = lesson.info?.chapter
            lesson.groupTitle = if (!chapter.isNullOrEmpty() && chapter != lastChapter) chapter else null
            lastChapter = chapter
        }
        return lessons
    }

    fun saveLastEnterLessonId(lessonId: String) {
        UserDataRepository().setStuff(
            UserStuff(UserStuff.getCourseIdPrefixedCategory(courseId, UserStuff.LAST_ENTER_LESSON_ID), lessonId)
        )
    }

    /**
     * Downloads the lesson package and the files its content names. States: 2 started, 4 failed,
     * 5 ready, 6 cancelled, 7 no network; each of 4 to 7 ends the download.
     */
    fun startLesson(lifecycleOwner: LifecycleOwner, lesson: Lesson2, callback: (state: Int) -> Unit) {
        // Kanji lessons (301-303) come from the kanji lesson endpoint.
        val task = if (lesson.lessonType in 301..303) LessonPackageDownloader2(lifecycleOwner, viewModelScope, lesson) else LessonResourceDownloader2(
            lifecycleOwner,
            viewModelScope,
            courseId,
            lesson.id,
            emptyList(),
            lesson.lessonType,
            false
        ) { path -> findResources(lesson.lessonType, path) }
        task.stateCb = {
            if (it in 4..7) {
                downloading = false
                downloadTask = null
            }
            callback(it)
        }
        downloadTask = task
        downloading = true
        task.start2()
    }

    /**
     * The files named by the lesson content at path, read the same way the lesson screens read it.
     */
    private fun findResources(lessonType: Int, path: String): List<RemoteFile> {
        val repo = CourseManager.getCourseConfig(courseId).repo
        return when (lessonType) {
            2 -> LessonCache.loadCore(courseId, path)?.resources
            1 -> LessonCache.loadAi(courseId, path)?.resources
            3 -> LessonCache.loadComic(courseId, path)?.resources
            101 -> LessonCache.loadKana(courseId, path)?.getResources(repo)
            102 -> LessonCache.loadSpKana(courseId, path)?.getJASPResources(repo)
            201 -> LessonCache.loadPrivaDor(courseId, path)?.getResources(repo)
            202 -> LessonCache.loadSpKana(courseId, path)?.getKoResource(repo)
            else -> null
        } ?: emptyList()
    }

    fun cancelTasks() {
        downloading = false
        downloadTask?.cancel()
    }

    /**
     * The content file of the lesson's stored package version; null when no package is stored.
     */
    private fun getLessonPath(lesson: Lesson2): String? {
        val entity = CourseManager.getCourseConfig(courseId).lessonPackageRepository.getLessonPackage(courseId, lesson.id)
            ?: return null
        return AppDirs.getLessonJsonPath(courseId, lesson.id, lesson.lessonType, entity.localv)
    }

    private fun routeLesson(lesson: Lesson2, code: Int) {
        val path = getLessonPath(lesson) ?: return
        val params = Bundle()
        params.putString("key_question_model", path)
        params.putString("key_lesson_id", lesson.id)
        params.putString("key_course_id", courseId)
        params.putInt("key_lesson_type", lesson.lessonType)
        params.putInt("intent_next_activity_code", code)
        StreakGuardManager.routeByIntent(false, params)
    }

    private fun openPronLesson(lesson: Lesson2, clazz: Class<out Activity>) {
        val path = getLessonPath(lesson) ?: return
        ActivityStack.startActivityWithParams(
            clazz,
            mapOf("key_course_id" to courseId, "key_question_model" to path, "key_lesson_id" to lesson.id)
        )
    }

    /** Core lesson (type 2). */
    fun launchReviewLesson(context: Context, lesson: Lesson2) = routeLesson(lesson, 1)

    /** Grammar (AI) lesson (type 1). */
    fun launchListenLesson(context: Context, lesson: Lesson2) = routeLesson(lesson, 2)

    /** Comic lesson (type 3). */
    fun launchPracticeLesson(lesson: Lesson2) = routeLesson(lesson, 3)

    /** Kana lesson (type 101). */
    fun launchDownloadLesson(context: Context, lesson: Lesson2) = routeLesson(lesson, 8)

    /** Korean letter lesson (type 201). */
    fun launchSpeakLesson(context: Context, lesson: Lesson2) = routeLesson(lesson, 9)

    /** Kanji lessons (types 301 to 303). */
    fun launchQuizLesson(context: Context, lesson: Lesson2) = routeLesson(lesson, 11)

    /** Special kana pronunciation lesson (type 102). */
    fun launchTalraRiaPron(context: Context, lesson: Lesson2) =
        openPronLesson(lesson, TalraRiaSpecialPronLessonActivity::class.java)

    /** Special letter pronunciation lesson (type 202). */
    fun launchPrivaDorPron(context: Context, lesson: Lesson2) =
        openPronLesson(lesson, PrivaDorSpecialPronLessonActivity::class.java)

    class TopicViewModelFactory(private val courseId: String, private val topicId: String) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so only a TopicLessonViewModel may be requested through it.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return TopicLessonViewModel(courseId, topicId) as T
        }
    }
}
