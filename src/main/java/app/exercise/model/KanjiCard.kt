/*
 * Describes a kanji flash card decoded from a JSON object whose char entry becomes a WordEntry.
 * kanjiWord exposes that entry as a JapaneseWord, and requireResources lists three numbered
 * mnemonic images for it under the kanji image folder.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.japanese.words.JapaneseWord
import app.japanese.words.WordEntry
import app.theme.RemoteFile
import app.util.AppDirs
import com.google.gson.stream.JsonReader
import com.dorsara.cn.network.api.RetrofitFactory
import java.io.IOException

class KanjiCard : AnswerChecker, ResourceProvider {
    var char: WordEntry = WordEntry()
    /**
     * Built anew on every read from the current char, copying only translation, romaji, hiragana
     * and text.
     */
    val kanjiWord: JapaneseWord get() = JapaneseWord().also {
        it.trans = char.trans
        it.romaji = char.romaji
        it.hiragana = char.hiragana
        it.text = char.text
    }

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // The config built here points at the kanji subfolders of the local image directory and
        // download URL; with mnemonicImage "k" the three requests are for k-1.png, k-2.png and
        // k-3.png.
        val resourceRepo = ResourceConfig(imageBaseDir = AppDirs.IMAGE_DIR+"kanji/", imageBaseURL = RetrofitFactory.downloadBaseUrl+"image/kanji/")
        val im1 = resourceRepo.createImageItems("${char.mnemonicImage}-1.png")
        val im2 = resourceRepo.createImageItems("${char.mnemonicImage}-2.png")
        val im3 = resourceRepo.createImageItems("${char.mnemonicImage}-3.png")
        return im1 + im2 + im3
    }

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): KanjiCard {
            return KanjiCard().apply {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "char" -> {
                            char = WordEntry.decode(reader)
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }
        }
    }
}
