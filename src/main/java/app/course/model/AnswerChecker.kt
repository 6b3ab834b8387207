package app.course.model

import java.io.Serializable

/**
 * 判断用户输入是否正确
 */
interface AnswerChecker : Serializable {
    /**
     * @param answer 保存用户输入。
     */
    fun check(answer: Any?): Int
}
