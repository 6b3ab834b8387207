package app.kana

/*
 * The Japanese kana tables. Hiragana and katakana tables list the same sounds in the same order,
 * so an index in one names the same sound in the other.
 */

object HiraganaTables {

    /** The 46 plain kana in chart order (a, i, u, e, o, ka, ... wa, wo, n). */
    val hiraganaTable: List<String> = listOf(
        "あ", "い", "う", "え", "お", "か", "き", "く", "け", "こ", "さ", "し", "す", "せ", "そ", "た", "ち", "つ",
        "て", "と", "な", "に", "ぬ", "ね", "の", "は", "ひ", "ふ", "へ", "ほ", "ま", "み", "む", "め", "も", "や",
        "ゆ", "よ", "ら", "り", "る", "れ", "ろ", "わ", "を", "ん"
    )

    val bases: Set<String> = hiraganaTable.toCollection(LinkedHashSet())

    /** Voiced and half-voiced kana (ga ... po). */
    val dullResonance: Set<String> = linkedSetOf(
        "が", "ぎ", "ぐ", "げ", "ご", "ざ", "じ", "ず", "ぜ", "ぞ", "だ", "ぢ", "づ", "で", "ど", "ば", "び", "ぶ",
        "べ", "ぼ", "ぱ", "ぴ", "ぷ", "ぺ", "ぽ"
    )

    /** Contracted sounds (kya ... pyo). */
    val youons: Set<String> = linkedSetOf(
        "きゃ", "きゅ", "きょ", "しゃ", "しゅ", "しょ", "ちゃ", "ちゅ", "ちょ", "にゃ", "にゅ", "にょ", "ひゃ", "ひゅ", "ひょ",
        "みゃ", "みゅ", "みょ", "りゃ", "りゅ", "りょ", "ぎゃ", "ぎゅ", "ぎょ", "じゃ", "じゅ", "じょ", "びゃ", "びゅ", "びょ",
        "ぴゃ", "ぴゅ", "ぴょ"
    )

    val sokuons: Set<String> = linkedSetOf("っ")

    /** Sounds of common loan words. */
    val commonLoans: Set<String> = linkedSetOf(
        "ふぁ", "ふぃ", "ふぇ", "ふぉ", "てぃ", "でぃ", "とぅ", "どぅ", "しぇ", "じぇ", "ちぇ", "うぃ", "うぇ", "うぉ", "ゔ"
    )

    /** Other loan-word sounds. */
    val otherLoans: Set<String> = linkedSetOf(
        "くぁ", "くぃ", "くぇ", "くぉ", "ぐぁ", "つぁ", "つぃ", "つぇ", "つぉ", "いぇ", "ゔぁ", "ゔぃ", "ゔぇ", "ゔぉ", "ふゅ",
        "てゅ", "でゅ"
    )

    val prolongedTag: Set<String> = linkedSetOf("ー")
}

object KatakanaTables {

    /** The 46 plain kana in chart order (a, i, u, e, o, ka, ... wa, wo, n). */
    val katakanaTable: List<String> = listOf(
        "ア", "イ", "ウ", "エ", "オ", "カ", "キ", "ク", "ケ", "コ", "サ", "シ", "ス", "セ", "ソ", "タ", "チ", "ツ",
        "テ", "ト", "ナ", "ニ", "ヌ", "ネ", "ノ", "ハ", "ヒ", "フ", "ヘ", "ホ", "マ", "ミ", "ム", "メ", "モ", "ヤ",
        "ユ", "ヨ", "ラ", "リ", "ル", "レ", "ロ", "ワ", "ヲ", "ン"
    )

    val bases: Set<String> = katakanaTable.toCollection(LinkedHashSet())

    /** Voiced and half-voiced kana (ga ... po). */
    val dullResonance: Set<String> = linkedSetOf(
        "ガ", "ギ", "グ", "ゲ", "ゴ", "ザ", "ジ", "ズ", "ゼ", "ゾ", "ダ", "ヂ", "ヅ", "デ", "ド", "バ", "ビ", "ブ",
        "ベ", "ボ", "パ", "ピ", "プ", "ペ", "ポ"
    )

    /** Contracted sounds (kya ... pyo). */
    val youons: Set<String> = linkedSetOf(
        "キャ", "キュ", "キョ", "シャ", "シュ", "ショ", "チャ", "チュ", "チョ", "ニャ", "ニュ", "ニョ", "ヒャ", "ヒュ", "ヒョ",
        "ミャ", "ミュ", "ミョ", "リャ", "リュ", "リョ", "ギャ", "ギュ", "ギョ", "ジャ", "ジュ", "ジョ", "ビャ", "ビュ", "ビョ",
        "ピャ", "ピュ", "ピョ"
    )

    val sokuons: Set<String> = linkedSetOf("ッ")

    /** Sounds of common loan words. */
    val commonLoans: Set<String> = linkedSetOf(
        "ファ", "フィ", "フェ", "フォ", "ティ", "ディ", "トゥ", "ドゥ", "シェ", "ジェ", "チェ", "ウィ", "ウェ", "ウォ", "ヴ"
    )

    /** Other loan-word sounds. */
    val otherLoans: Set<String> = linkedSetOf(
        "クァ", "クィ", "クェ", "クォ", "グァ", "ツァ", "ツィ", "ツェ", "ツォ", "イェ", "ヴァ", "ヴィ", "ヴェ", "ヴォ", "フュ",
        "テュ", "デュ"
    )

    val prolongedTag: Set<String> = linkedSetOf("ー")
}
