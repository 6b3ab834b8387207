/*
 * Models one sentence: its audio, its word items, its translation with optional tags, and
 * alternative substitute sections. decode fills an instance field by field from a streaming JSON
 * object. requireResource gathers the remote files needed to play the sentence, optionally adding
 * per-word resources and translation audio.
 */
package app.course.model

import app.data.repository.ResourceConfig
import app.errorreport.LanguagePunctuation
import app.theme.RemoteFile
import app.ui.util.readValue
import app.ui.util.readWrapped
import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.Serializable

/**
 * 一句话，以及一些替代的初始单元
 */
class Section<T : WordItem> : Serializable {
    var audioFilename: String? = null
    /**
     * The no-arg constructor and decode leave this unset when no "words" key appears, so check
     * requireWordInit before reading it.
     */
    lateinit var words: List<T>
    var trans: String? = null//翻译
    var transAudio: String? = null//翻译音频
    var substitutes: List<Section<T>>? = null
    var id: String? = null
    var gids: List<String>? = null
    var tags: List<Int>? = null
    var order: Int = 0
    var parentLesson: TitledItem? = null

    fun requireWordInit() = ::words.isInitialized

    fun requireResource(
        repo: ResourceConfig, overMergedConfig: Boolean = false, withTrans: Boolean = false
    ): Set<RemoteFile> {
        // The sentence audio is always included; word resources are added only when
        // overMergedConfig is set and translation audio only when withTrans is set. The results
        // are joined as a Set, which drops duplicate files.
        val resource = repo.createAudioItems(audioFilename)
        // This path reads the lateinit words, so it fails if words was never assigned.
        val words = if (overMergedConfig) {
            mutableListOf<RemoteFile>().let { list ->
                this.words.forEach { list += it.provideResources(repo) }
                list
            }
        } else emptyList()
        val trainings =
            if (withTrans) repo.createTransItems(transAudio) else emptyList()
        return resource + words + trainings
    }

    fun requireResource(
        repo: ResourceConfig, remoteName: String?, overMergedConfig: Boolean = false,
        withTrans: Boolean = false
    ): Set<RemoteFile> {
        // Identical to the overload above, except remoteName is passed on to createAudioItems.
        val resource = repo.createAudioItems(audioFilename, remoteName)
        val words = if (overMergedConfig) {
            mutableListOf<RemoteFile>().let { list ->
                this.words.forEach { list += it.provideResources(repo) }
                list
            }
        } else emptyList()
        val trainings =
            if (withTrans) repo.createTransItems(transAudio) else emptyList()
        return resource + words + trainings
    }

    /**
     * decode relies on this empty constructor and then assigns fields as keys arrive.
     */
    constructor()
    constructor(
        audioFilename: String?, words: List<T>, trans: String?,
        sub: List<Section<T>>? = null
    ) : this() {
        this.audioFilename = audioFilename
        this.words = words
        this.trans = trans
        this.substitutes = sub
    }

    /**
     * Appends each tag wrapped in the language's angle punctuation. For example, trans "Hi" with
     * tags [1, 2] gives Hi, then open-angle 1 close-angle, then open-angle 2 close-angle. Null
     * tags return trans unchanged, and a null trans returns null.
     */
    fun getTransWithTags(): String? = trans?.let { text ->
        tags?.fold(text) { acc, tag ->
            "$acc${LanguagePunctuation.openAngle()}$tag${LanguagePunctuation.closeAngle()}"
        } ?: text
    }

    companion object {
        @Throws(IOException::class)
        fun <T : WordItem> decode(reader: JsonReader): Section<T> = Section<T>().apply {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "transAudio" -> transAudio = reader.nextString()
                    "substitutes" -> substitutes = mutableListOf<Section<T>>().also { list ->
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Substitute entries are read with readWrapped, while word entries are
                            // read with readValue.
                            list += reader.readWrapped<T>()
                        }
                        reader.endArray()
                    }
                    "id" -> id = reader.nextString()
                    "gids" -> gids = mutableListOf<String>().also { list ->
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list += reader.nextString()
                        }
                        reader.endArray()
                    }
                    "tags" -> tags = mutableListOf<Int>().also { list ->
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list += reader.nextInt()
                        }
                        reader.endArray()
                    }
                    "trans" -> trans = reader.nextString()
                    "words" -> words = mutableListOf<T>().also { list ->
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list += reader.readValue<T>()
                        }
                        reader.endArray()
                    }
                    "parentLesson" -> parentLesson = TitledItem.decode(reader)
                    "audioFilename" -> audioFilename = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            // Must match beginObject so the reader is left after this object for the caller.
            reader.endObject()
        }
    }
}
