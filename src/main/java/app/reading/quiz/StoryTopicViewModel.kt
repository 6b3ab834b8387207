/*
 * Lists the lessons of one story topic, downloads a lesson's resources and opens a downloaded
 * lesson. isDownloading and downloadTask track a single active download: startDownload sets both,
 * the state callback clears them on states 4 to 7, and cancelDownload clears the flag and cancels
 * the task. openLesson works only when a lesson package record exists; without one it does
 * nothing.
 */
package app.reading.quiz

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.course.model.Lesson
import app.course.model.StoryTopic
import app.course.model.Topic
import app.util.ActivityStack
import app.util.AppDirs
import app.util.AuthChecker
import app.util.CourseManager
import app.util.StreakGuardManager
import app.lesson.download2.LessonResourceDownloader2
import com.dorsara.cn.ui.reading.ReadingActivity

// 故事主题的课程列表，负责课程资源下载与打开课程
class StoryTopicViewModel(val courseId: String, val topicId: String): ViewModel() {

    /**
     * Null when the repository has no topic with this id.
     */
    var topic: Topic?

    var lessons: List<Lesson>

    var isDownloading = false

    init {
        val config = CourseManager.getCourseConfig(courseId)
        topic = config.courseStructureRepository.getTopicById(courseId, topicId)
        // Empty unless the topic is a StoryTopic.
        lessons = (topic as? StoryTopic)?.storyLessons ?: emptyList<Lesson>()
    }

    /**
     * 0:非会员 1:会员
     */
    fun getPremiumLevel(): Int {
        return if (AuthChecker.isBasePremiumActive()) {
            1
        } else {
            0
        }
    }
    /**
     * Holds only one task; starting another replaces this reference without cancelling the
     * previous task.
     */
    private var downloadTask: LessonResourceDownloader2? = null
    /**
     * downloadTask is not cleared here; it stays set until the task reports one of the states 4 to
     * 7.
     */
    fun cancelDownload() {
        isDownloading = false
        downloadTask?.cancel()
    }

    private fun setDownloadTask(task: LessonResourceDownloader2?) {
        this.downloadTask = task
    }

    fun startDownload(lifecycleOwner: LifecycleOwner, lesson: Lesson, callback: (state: Int) -> Unit) {
        // The trailing lambda maps a downloaded lesson path to the resources of its paragraphs,
        // and gives an empty list when the lesson cannot be loaded.
        val task = LessonResourceDownloader2(
            lifecycleOwner,
            viewModelScope,
            courseId,
            lesson.id,
            emptyList(),
            4,
            false
        ) { path ->
            // The story's picture paragraphs, which ReadingView draws from the reading repo's path.
            app.lesson.cache.LessonCache.loadReadingLesson(courseId, path)?.content?.paragraphs
                ?.flatMap { it.content.provideResource(app.util.HskReadingUtils.repo) } ?: emptyList()
        }
        // 状态 4~7 时清除下载状态和任务
        task.stateCb = {
            when (it) {
                // States 4 through 7 all end the download, while any other state only reaches the
                // callback. The callback runs for every state, after the fields are cleared.
                4 -> {
                    isDownloading = false
                    setDownloadTask(null)
                }
                5 -> {
                    isDownloading = false
                    setDownloadTask(null)
                }
                6 -> {
                    isDownloading = false
                    setDownloadTask(null)
                }
                7 -> {
                    isDownloading = false
                    setDownloadTask(null)
                }
            }
            callback(it)
        }
        // The task is stored and the flag set before start2, so a state reported during start2
        // clears the fields instead of being overwritten afterwards.
        setDownloadTask(task)
        isDownloading = true
        task.start2()
    }

    fun openLesson(lesson: Lesson, pay: Boolean) {
        // Uses the current course's config, while init uses the config for courseId.
        val config = CourseManager.getCourseConfig()
        val entity = config
            .lessonPackageRepository
            .getLessonPackage(courseId, lesson.id)
        if (entity != null) {
            val version = entity.localv
            val dir = AppDirs.getTypeDir(courseId, 4)
            // Built by plain concatenation, so dir must supply any trailing separator. For
            // example, lesson "L1" with version 3 gives dir + "L1/3.json".
            val destFile = "$dir${lesson.id}/$version.json"
            val params = Bundle()
            params.putString("key_question_model", destFile)
            params.putString("key_lesson_id", lesson.id)
            params.putString("key_topic_title", lesson.title)

            // When pay is true, the bundle gets intent code 10 and is routed through
            // StreakGuardManager; otherwise ReadingActivity is started with the bundle under
            // "intent_payload".
            if (pay) {
                params.run {
                    putInt("intent_next_activity_code", 10)
                    StreakGuardManager.routeByIntent(payload = this)
                }
            } else {
                ActivityStack.startActivityWithParams(
                    ReadingActivity::class.java,
                    mapOf("intent_payload" to params)
                )
            }

        }
    }

    /**
     * Ignores modelClass and always returns a StoryTopicViewModel cast to the requested type.
     */
    class StoryTopicViewModelFactory(private val courseId: String, private val topicId: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return StoryTopicViewModel(courseId, topicId) as T
        }
    }
}
