/*
 * Builds a whole comic lesson from a JSON string and then gathers the files it needs into
 * resources. The registered type adapter does the parsing. The resource list is filled only after
 * parsing, so it reflects the decoded panels, cover and ending.
 */
package app.comic.lesson

import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.comic.message.ComicMessageObserver
import com.google.gson.GsonBuilder
import com.dorsara.cn.bean.unproguard.comic.ComicLessonTypeAdapter
import java.io.Serializable

class ComicLesson<T : WordItem> : Serializable {
    var culture: String? = null

    var chapter: String = ""

    var title: String = ""

    var cover: String = ""

    var ending: PicTextItem = PicTextItem()

    var panels: List<QuestionEnvelope<T>> = emptyList()

    var resources: List<RemoteFile> = emptyList()

    companion object {

        fun <T : WordItem> parse(json: String, repo: ResourceConfig, clazz: Class<T>): ComicLesson<T> {
            val gson = GsonBuilder().apply {
                registerTypeAdapter(PanelListType().type, ComicLessonTypeAdapter<T>())
                setLenient()
            }.create()
            // The same type token is used for registering and for reading, so Gson sends the whole
            // document through that adapter.
            val rs = gson.fromJson<ComicLesson<T>>(json, PanelListType().type)
            val subRepo = ComicMessageObserver.getComicSubRepo()
            // Panel resources first, then cover and ending picture, without duplicates
            val sets = LinkedHashSet<RemoteFile>()
            rs.panels.forEach {
                sets.addAll(it.requireResources(repo))
            }
            sets.addAll(repo.createImageItems(rs.cover, subRepo))
            sets.addAll(repo.createImageItems(rs.ending.picFilename, subRepo))
            rs.resources = sets.toList()
            return rs
        }
    }
}
