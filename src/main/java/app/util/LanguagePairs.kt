/*
 * Course identifier strings, each joining two language codes and a course kind (main, kana or
 * kanji), as in ja_en_kana.
 */
package app.util

object LanguagePairs {

    const val jaEnMain = "ja_en_main"
    const val jaEnKana = "ja_en_kana"

    const val jaZhMain = "ja_zh_main"
    const val jaZhKana = "ja_zh_kana"

    const val jaKoMain = "ja_ko_main"
    const val jaKoKana = "ja_ko_kana"

    const val jaViMain = "ja_vi_main"
    const val jaViKana = "ja_vi_kana"

    const val koZhMain = "ko_zh_main"
    const val koJaMain = "ko_ja_main"
    const val koEnMain = "ko_en_main"
    const val koViMain = "ko_vi_main"

    const val jaEnKanji = "ja_en_kanji"
    const val jaKoKanji = "ja_ko_kanji"
}
