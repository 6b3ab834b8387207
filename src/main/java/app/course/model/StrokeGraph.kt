/*
 * Decrypts an AES-CTR stroke graph using an MD5-hex key derived from decodeKey, then parses the
 * UTF-8 JSON into per-stroke strings. graph and graphList are fixed at construction, and strokeNum
 * follows the list length. The companion picks scale and line style by course language.
 */
package app.course.model

import app.util.AesCrypto
import app.util.CipherHelper
import app.util.CourseManager
import app.util.JsonHelper

class StrokeGraph(decodeKey: String, val code: Int, rawGraph: ByteArray) {
    companion object {
        const val SCALE: Int = 109
        const val KO_SCALE: Int = 100
        const val LINE_KANA: String = "round"
        const val LINE_KO: String = "square";
        /**
         * Any course language other than "ja" gets the KO scale and square line.
         */
        val currentScale: Int
            get() = if (CourseManager.courseLanguage == "ja") SCALE else KO_SCALE
        val currentStrokeLineType: String
            get() = if (CourseManager.courseLanguage == "ja") LINE_KANA else LINE_KO
    }

    val strokeNum: Int
        get() = graphList.size
    val graph: String
    val graphList: List<String>

    init {
        // The derived key also supplies the IV (its first 16 bytes).
        val key = CipherHelper.md5Hex(decodeKey)
        this.graph = AesCrypto.decryptCtr(rawGraph, key.toByteArray(), key.toByteArray().take(16).toByteArray()).toString(Charsets.UTF_8)
        this.graphList = JsonHelper.parseList(graph, String::class.java)
    }
}
