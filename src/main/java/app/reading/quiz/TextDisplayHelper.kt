/*
 * Chooses display text for a WordItem from the global DisplayManager.display mode, treating null
 * as 0, and from the word's concrete subclass, where type 1 marks an English question. Each
 * function switches on the mode. It returns null when the mode is unhandled or the word is not the
 * subclass that mode expects, and "" when that part should show nothing. Otherwise it returns a
 * field of the word.
 */
package app.reading.quiz

import android.content.Context
import app.course.model.DisplayManager
import app.course.model.WordItem
import app.japanese.words.JapaneseWord
import app.japanese.words.Word

// 负责处理不同显示模式的文本逻辑
object TextDisplayHelper {
    /**
     * Modes 3 and 9 give a romanization, and "" for English questions. Modes 5 and 6 give the
     * JapaneseWord's text for either question type. For example, in mode 3 a JapaneseWord of type
     * 0 gives displayRomaji, type 1 gives "", and a word that is not a JapaneseWord gives null.
     */
    fun getQuestionText(context: Context?, w: WordItem): String? {
        val displayMode = DisplayManager.display.value ?: 0
        val isEnglishQuestion = w.type == 1
        return when (displayMode) {
            3 -> {
                if (w is JapaneseWord) {
                    if (isEnglishQuestion) {
                        ""
                    } else {
                        w.displayRomaji
                    }
                } else {
                    null
                }
            }

            9 -> {
                // Mode 9 checks for Word rather than JapaneseWord and reads roman.
                if (w is Word) {
                    if (isEnglishQuestion) {
                        ""
                    } else {
                        w.roman
                    }
                } else {
                    null
                }
            }

            5 -> {
                if (w is JapaneseWord) {
                    if (isEnglishQuestion) {
                        w.text
                    } else {
                        w.text
                    }
                } else {
                    null
                }
            }

            6 -> {
                if (w is JapaneseWord) {
                    if (isEnglishQuestion) {
                        w.text
                    } else {
                        w.text
                    }
                } else {
                    null
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Only mode 5 can give a non-null value: "" for English questions, otherwise displayRomaji.
     */
    fun getDisplayRomaji3(context: Context?, w: WordItem): String? {
        val displayMode = DisplayManager.display.value ?: 0
        val isEnglishQuestion = w.type == 1
        return when (displayMode) {
            5 -> {
                if (w is JapaneseWord) {
                    if (isEnglishQuestion) {
                        ""
                    } else {
                        w.displayRomaji
                    }

                } else {
                    null
                }

            }
            else -> {
                null
            }
        }

    }

    /**
     * Modes 3 and 4 show the text for English questions, and otherwise the hiragana, or "" when it
     * is null. Modes 5 and 6 show "" for English questions and for words that are only hiragana.
     * Mode 7 shows a JapaneseWord's text, and modes 8 and 9 show a Word's text.
     */
    fun getReadingText(context: Context?, w: WordItem): String? {
        val displayMode = DisplayManager.display.value ?: 0
        val isEnglishQuestion = w.type == 1
        return when (displayMode) {

            3 -> {
                if (w is JapaneseWord) {
                    if (isEnglishQuestion) {
                        w.text
                    } else {
                        w.hiragana ?: ""
                    }
                } else {
                    null
                }
            }

            4 -> {
                if (w is JapaneseWord) {
                    if (isEnglishQuestion) {
                        w.text
                    } else {
                        w.hiragana ?: ""
                    }
                } else {
                    null
                }
            }

            5 -> {
                if (w is JapaneseWord) {
                    if (isEnglishQuestion) {
                        ""
                    } else if (w.onlyHiragana()) {
                        ""
                    } else {
                        // Unlike mode 6, a null hiragana passes through here as null rather than
                        // "".
                        w.hiragana
                    }
                } else {
                    null
                }
            }

            6 -> {
                if (w is JapaneseWord) {
                    if (isEnglishQuestion) {
                        ""
                    } else if (w.onlyHiragana()) {
                        ""
                    } else {
                        w.hiragana ?: ""
                    }
                } else {
                    null
                }
            }

            7 -> {
                if (w is JapaneseWord) {
                    if (isEnglishQuestion) {
                        w.text
                    } else {
                        w.text
                    }
                } else {
                    null
                }
            }

            8 -> {
                // Modes 8 and 9 check for Word, so they accept a different type from modes 3 to 7.
                if (w is Word) {
                    if (isEnglishQuestion) {
                        w.text
                    } else {
                        w.text
                    }
                } else {
                    null
                }
            }

            9 -> {
                if (w is Word) {
                    if (isEnglishQuestion) {
                        w.text
                    } else {
                        w.text
                    }
                } else {
                    null
                }
            }
            else -> {
                null
            }
        }
    }
}
