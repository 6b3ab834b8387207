package app.data.state

/**
 * 答题状态判定
 */
class AnswerState(@get:JvmName("getIsRight") val isRight: Boolean = true, val status: Int = STATUS_STANDARD, var payload: Any? = null, var userAnswer: String? = null) {

    var extraTitleResId: Int? = null
    var extraAnswerState: List<AnswerOption> = emptyList()

    /** The same as isRight, for callers using the call form. */
    fun isRight(): Boolean = isRight

    /**
     * Status codes 0 to 6 are distinct; LessonSession.state stores one of them.
     */
    companion object StatusConstants {
        val STATUS_QUIT = 0//退出
        val STATUS_STANDARD = 1//标准判题
        val STATUS_WRONG = 2//明确错误
        val STATUS_POSSIBLE = 3//可能正确
        val STATUS_SKIP = 4//跳过
        val STATUS_TONE = 5//声调错误
        val STATUS_NOT_REMEBER = 6//不记得

    }

    /**
     * Result for one kp: whether that kp was answered right.
     */
    class AnswerOption(val kp: String, val isRight:Boolean)



}
