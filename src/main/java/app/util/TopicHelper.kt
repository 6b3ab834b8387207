package app.util

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import android.widget.TextView
import app.course.model.ScTopic
import app.course.model.StoryTopic
import app.course.model.Topic
import app.course.model.TopicGroup
import app.errorreport.ImageLoader

/**
 * Topic lookups and topic icons. Icons are image files of the current course's repo, loaded from
 * the device or downloaded first; a locked topic shows its icon in grey.
 */
object TopicHelper {

    /** The topic of [groups] that holds the lesson [lessonId], or null. */
    fun findTopicByLessonId(groups: List<TopicGroup>?, lessonId: String?): Topic? {
        if (groups == null || lessonId == null) return null
        return groups.asSequence()
            .flatMap { it.topics.asSequence() }
            .firstOrNull { topic -> topic.lessons.any { it.id == lessonId } }
    }

    fun findTopic(groups: List<TopicGroup>?, lessonId: String?): Topic? = findTopicByLessonId(groups, lessonId)

    /**
     * Counts the lessons of each topic of a group read from the course structure, and puts the
     * group's shortcuts and stories among its topics, each before the topic at its index (highest
     * index first, so lower indices stay in place).
     */
    fun setupGroup(index: Int, group: TopicGroup) {
        group.topics.forEach { it.totalLessons = it.lessons.size }
        val topics = group.topics as MutableList<Topic>
        val inserts = group.shortcuts.map { it to (ScTopic(group.title) as Topic) } +
            (group.stories ?: emptyList()).map { story ->
                story.index to (StoryTopic("story_${index}_${story.index}").apply { storyLessons = story.lessons } as Topic)
            }
        inserts.sortedByDescending { it.first }.forEach { (at, topic) -> topics.add(at.coerceIn(0, topics.size), topic) }
    }

    /** Loads the icon file [icon] of the course repo; state [Topic.STATE_LOCK] shows it grey. */
    fun loadTopicIcon(state: Int, icon: String?, view: ImageView) {
        view.colorFilter = if (state == Topic.STATE_LOCK) greyFilter() else null
        if (icon.isNullOrEmpty()) return
        val file = CourseManager.getCourseConfig().repo.createImageItems(icon).firstOrNull() ?: return
        ImageLoader.showOrDownloadGlide(view.context, view, file.path, file.url)
    }

    /** The icon of [topic]; [state] overrides the topic's own state when given. */
    fun loadTopicImage(topic: Topic, view: ImageView, state: Int? = null) =
        loadTopicIcon(state ?: topic.topicState, topic.icon, view)

    fun bindTopicIcon(topic: Topic, view: ImageView, state: Int? = null) = loadTopicImage(topic, view, state)

    /** Story topics use the story picture. */
    fun loadStoryImage(state: Int, view: ImageView) {
        view.setImageResource(com.dorsara.cn.R.drawable.ic_history)
        view.colorFilter = if (state == Topic.STATE_LOCK) greyFilter() else null
    }

    fun loadGroupIcon(groupPosition: Int, group: TopicGroup, view: ImageView) =
        loadTopicIcon(group.topicGroupState, group.icon, view)

    fun loadTopicTitle(context: Context, topic: Topic, view: TextView) {
        view.text = topic.title
    }

    fun showTopicTitle(context: Context, topic: Topic, view: TextView) = loadTopicTitle(context, topic, view)

    fun setTopicTitle(context: Context, topic: Topic, view: TextView) = loadTopicTitle(context, topic, view)

    private fun greyFilter() = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
}
