package com.dorsara.cn.feature.widget.kana

import app.data.repository.TextStyles.StyledText

/**
 * Fixed kana sound tables shown by the special pronunciation lessons.
 */
object KanaSounds {

    object KanaData {
        /**
         * The long vowels in hiragana, row by row. "e i" and "o u" are said as "e e" and "o o",
         * which is what the lesson screens play for them.
         */
        val prolongSounds: List<List<StyledText>>
            get() = listOf(
                listOf(StyledText.create("ああ", "a a", 0, false), StyledText.create("いい", "i i", 1, false), StyledText.create("うう", "u u", 2, false)),
                listOf(StyledText.create("ええ", "e e", 3, false), StyledText.create("えい", "e i", 4, false)),
                listOf(StyledText.create("おお", "o o", 5, false), StyledText.create("おう", "o u", 6, false)),
            )

        /** The long vowels in katakana, written with the prolonged sound mark. */
        val prolongKataSounds: List<List<StyledText>>
            get() = listOf(
                listOf(StyledText.create("アー", "a a", 0, false), StyledText.create("イー", "i i", 1, false), StyledText.create("ウー", "u u", 2, false)),
                listOf(StyledText.create("エー", "e e", 3, false), StyledText.create("オー", "o o", 4, false)),
            )
    }
}
