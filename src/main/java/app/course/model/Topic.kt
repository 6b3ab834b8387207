/*
 * Describes a course topic with its lessons, plus mutable progress fields that callers set after
 * construction: lesson totals, a lock state using the companion constants, and a flat list index.
 */
package app.course.model

import android.content.Context
import app.theme.ThemeColor

open class Topic(
    val id: String,
    val color: Int,
    val icon: String,
    var title: String,
    var subTitle: String?,
    val summary: String,
    val lessons: List<Lesson2>
) {


    /**
     * 当前topic下的小节数
     */
    var totalLessons: Int = 0

    /**
     * 当前topic已经完成的小节数
     */
    var learnedLessons: Int = 0

    /**
     * 0 LOCK ;1 UNLOCK ;2 FINISHED
     */
    var topicState: Int = STATE_LOCK

    /**
     * 数组展开状态下平铺列表的index
     */
    var flatIndex = 0

    var answerTopicIconAnimation = false

    companion object {
        const val STATE_LOCK = 0
        const val STATE_UNLOCK = 1
        const val STATE_FINISHED = 2

        /**
         * Wraps the raw color int with ThemeColor.create and returns its color.
         */
        fun getTopicColor(context: Context, color: Int): Int {
            return ThemeColor.create(color).color
        }

        /**
         * Returns false for ScTopic and StoryTopic instances, subclasses included; any other Topic
         * counts as normal.
         */
        fun isNormalLessonTopic(topic: Topic): Boolean {
            return topic !is ScTopic && topic !is StoryTopic
        }
    }
}
