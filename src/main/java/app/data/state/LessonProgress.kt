/*
 * Tracks one lesson run: its course and XP info, a numeric end state, and one session entry per
 * question with its answer status. setCourseAndLesson and setXpInfo fill LessonInfo, and setXpInfo
 * copies the XP values from a LessonFinishState; the outer getters read from LessonInfo.
 */
package app.data.state

import app.util.CourseManager

class LessonProgress {


    var info = LessonInfo()
    /**
     * 关卡结束状态
     */
    var lessonState: Int = 1
    var lessonSessions = mutableListOf<LessonSession>()

    class LessonInfo {
        // Taken from CourseManager when the info is created, then replaced by setCourseAndLesson.
        var courseId = CourseManager.getCurrentCourseId()
        var lessonType: Int = 2
        var lessonId = ""
        var reviewedSize = 0
        private var perfect = false
        var xpEarned = 0
        var xpBonused = 0
        var xpBefore = 0

        fun setCourseAndLesson(cid: String, lessonId: String, lessonType: Int) {
            courseId = cid
            this.lessonId = lessonId
            this.lessonType = lessonType
        }

        fun setPerfect(perfect: Boolean) {
            this.perfect = perfect
        }

        fun isPerfect(): Boolean = perfect

        fun setXpInfo(lessonPassStaticEntity: LessonFinishState) {
            xpEarned = lessonPassStaticEntity.xpBasic
            xpBefore = lessonPassStaticEntity.xpBefore
            xpBonused = lessonPassStaticEntity.xpBonus
        }
    }

    fun isPerfect() = this.info.isPerfect()
    fun getReviewNum() = this.info.reviewedSize
    /**
     * Bonus XP counts as earned, so xpEarned 10 with xpBonused 5 gives 15.
     */
    fun getXpEarned() = this.info.xpEarned + this.info.xpBonused

    /**
     * 玩题状态
     */
    class LessonSession {
        var mid = ""
        //见对象的STATUS常量值
        var state = AnswerState.STATUS_STANDARD

        /**
         * Standard, tone and possible statuses count, while wrong, skip, quit and not-remember do
         * not.
         */
        fun isCounted(): Boolean {
            return listOf(
                AnswerState.STATUS_STANDARD,
                AnswerState.STATUS_TONE,
                AnswerState.STATUS_POSSIBLE
            ).contains(state)
        }
    }
}
