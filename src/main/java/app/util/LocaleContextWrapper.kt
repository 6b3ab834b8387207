/*
 * Supplies fixtures for the "ja" and "ko" languages (an intro sentence, string-resource options
 * paired with Ints, a sample WordItem naming the language) and applies the app's current language
 * to resources. Below Android N_MR1, applyLegacyLocale changes the held context's resource
 * configuration in place. From N_MR1 on, wrapContext instead returns a new context built from a
 * changed configuration, and on older versions it hands back the given context unchanged.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import app.course.model.WordItem
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import com.dorsara.cn.R
import java.util.Locale

class LocaleContextWrapper(context: Context) {
    companion object {
        /**
         * Only "ja" and "ko" are supported; any other value throws a plain Exception, which
         * callers must catch.
         */
        @Throws(Exception::class)
        fun getPracticeIntro(language: String): String {
            return when (language) {
                "ja" -> "日本語を勉強します。"
                "ko" -> "저희는 한국어를 배워요."
                else -> throw Exception("not our support language")
            }
        }

        /**
         * Unlike the other two helpers, an unsupported language returns an empty list instead of
         * throwing.
         */
        fun getOptionPairs(language: String): List<Pair<Int, Int>> {
            return when (language) {
                "ja" -> listOf(
                    R.string.option_d_ja_rohira to 3,
                    R.string.option_d_ja_hira to 4,
                    R.string.option_d_ja_all to 5,
                    R.string.option_d_ja_hiraja to 6,
                    R.string.option_d_ja_ja to 7
                )
                "ko" -> listOf(
                    R.string.option_d_ko_ko to 8,
                    R.string.option_d_ko_all to 9
                )

                else -> emptyList()
            }
        }

        /**
         * The Japanese sample fills text, romaji and hiragana, while the Korean one fills only
         * text and roman; any other language throws.
         */
        @Throws(Exception::class)
        fun createLanguageTarget(language: String): WordItem {
           return when (language) {
                "ja" -> JapaneseWord().also {
                    it.text = "日本語"
                    it.romaji = "nihongo"
                    it.hiragana = "にほんご"
                }

                "ko" -> Word().also {
                    it.text = "한국어"
                    it.roman = "han gu geo"
                }

                else -> throw Exception("not our support language")
            }
        }
    }

    /**
     * Only applyLegacyLocale reads this field; wrapContext works on its own parameter.
     */
    var context: Context = context

    /**
     * only for android versions lower than N_MR1
     */
    fun applyLegacyLocale() {
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion < Build.VERSION_CODES.N_MR1) {
            val language = AppLanguageSettings.sAppCurrentLanguage
            val resources = context.resources
            val config = resources.configuration
            val dm = resources.displayMetrics
            // The Locale is built from the language code alone, with no country part.
            config.locale = Locale(language)
            resources.updateConfiguration(config, dm)
            // The same configuration is pushed into the system Resources as well as the context's
            // own.
            Resources.getSystem().updateConfiguration(config, dm)
        }
    }

    fun wrapContext(context: Context): Context? {
        val language = AppLanguageSettings.sAppCurrentLanguage
        val locale = Locale(language)
        var wrapContext: Context = context
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= Build.VERSION_CODES.N_MR1) {
            val config = context.resources.configuration
            config.setLocale(locale)
            wrapContext = context.createConfigurationContext(config)
        }
        // The method never returns null, even though its return type allows it; on versions below
        // N_MR1 it returns the argument itself.
        return wrapContext
    }
}
