/*
 * Marker interface for every lesson message type, keeping them Serializable and holding the shared
 * sender codes.
 */
package app.lesson.script

import app.course.model.WordItem
import java.io.Serializable

interface Message2<T : WordItem>:Serializable{
    /**
     * Values stored in the messages' from fields, where AI is the default.
     */
    companion object {
        /**
         * 消息来源：来自AI
         */
        const val MESSAGE_FROM_AI = -1

        /**
         * 消息来源：来自自己
         */
        const val MESSAGE_FROM_SELF = 0

        /**
         * 消息来源：来自他人
         */
        const val MESSAGE_FROM_OTHERS = 1

        /**
         * 消息来源：来自场景
         */
        const val MESSAGE_FROM_SCENE = -2
    }

}
