/*
 * Parses a lesson's JSON array of grammar blocks with Gson, routing every QuestionItem through
 * MessageTypeAdapter, then gathers the remote files the lesson needs. Files come from message
 * contents that implement ResourceProvider and from avatar values, and the combined list is
 * de-duplicated before it is stored beside the grammars.
 */
package app.lesson.script

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.dorsara.cn.bean.unproguard.ailesson.MessageTypeAdapter
import java.io.Serializable
import app.course.model.ResourceProvider
import app.course.model.WordItem

class LessonScript<T : WordItem>(
    val grammars: List<Grammar<T>>,
    val resources: List<RemoteFile>
) : Serializable {
    companion object {

        fun <T : WordItem> parse(json: String, repo: ResourceConfig, clazz:Class<T>): LessonScript<T> {
            val gson = com.google.gson.GsonBuilder()
            gson.registerTypeHierarchyAdapter(QuestionItem::class.java, MessageTypeAdapter<T>())
            // Lenient mode lets Gson accept JSON that is not strictly well formed.
            gson.setLenient()
            val grammars = gson.create().fromJson<Array<Grammar<T>>>(json, BlockArrayTypeToken<T>().type)

            // 收集消息和头像所需的资源并去重
            val res = grammars.map { block ->
                block.messages.flatMap { msg ->
                    val content = msg.content
                    val messageResources = if (content is ResourceProvider) {
                        content.requireResources(repo)  // Message 实现了 ResourceProvider
                    } else {
                        emptySet()
                    }
                    messageResources
                }
            }.flatten() + grammars.map { block ->
                block.avatars.values
            }.flatten().distinct().flatMap {
                // distinct applies only to avatar values, so an avatar shared by several blocks is
                // expanded once; for example, two blocks that both use the same value produce one
                // createAvatarItems call.
                repo.createAvatarItems(it)
            }



            // toHashSet drops duplicates across message and avatar files by RemoteFile equality,
            // so the stored order need not follow parse order.
            return LessonScript(grammars.toList(), res.toHashSet().toList())
        }
    }
}
