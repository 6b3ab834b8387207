/*
 * Wraps CipherHelper so callers can write an audio file to a temporary MP3 path, clear that temp
 * directory, and check whether a course language pair is handled.
 */
package app.reading.segment

import app.util.CipherHelper
import app.util.CourseManager

object AudioDecoder {

    fun clearCache() {
        CipherHelper.clearDecodeTempDir()
    }

    fun decodeToMp3(audioPath: String): String? {
        val decodeName = CipherHelper.decodeTempMp3Path
        val result = CipherHelper.encryptFile(audioPath, decodeName)
        return if (result) decodeName else null
    }

    fun isSupportedLangPair(langPair: String = CourseManager.getBaseCourseId()) = when (langPair) {
        "ja-zh" -> true
        else -> false
    }

}
