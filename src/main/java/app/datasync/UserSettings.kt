/*
 * Persists user preferences in one private SharedPreferences file. Each setting is exposed as a
 * property or a get/set pair that reads on every access and writes with a synchronous commit. A
 * lazily created singleton holds the preferences handle, which it takes from the application
 * context during construction. Some settings are stored per language or per language pair by
 * appending that value to a key prefix. applyDisplaySettings pushes a language's stored display
 * values into DisplayManager, and some defaults depend on other state, such as the locale, the
 * course path or the language code.
 */
package app.datasync

import android.content.Context
import android.content.SharedPreferences
import app.course.model.DisplayManager
import app.ui.util.getStringPreference
import app.util.HskReadingUtils
import app.util.LocaleUtil
import com.dorsara.cn.base.MainApp

class UserSettings private constructor() {

    // Global settings
    var soundSetting: Boolean
        get() = this.prefs.getBoolean("key_sound_effect", true)
        set(value) {
            // commit writes synchronously on the calling thread, so the value is stored before the
            // setter returns; each setter here follows this edit, put, commit pattern with its own
            // editor.
            val editor = this.prefs.edit()
            editor.putBoolean("key_sound_effect", value)
            editor.commit()
        }

    fun getAppLanguage(): String {
        // The LocaleUtil fallback is computed on every call, even when a language is already
        // stored.
        return this.prefs.getStringPreference("key_app_language", LocaleUtil.getSupportedLanguage())
    }

    fun setAppLanguage(language: String?) {
        val editor = this.prefs.edit()
        // Putting a null string removes the key, so the next getAppLanguage call returns the
        // locale fallback again.
        editor.putString("key_app_language", language)
        editor.commit()
    }

    var autoAudio: Boolean
        get() = this.prefs.getBoolean("key_auto_audio", true)
        set(value) {
            val editor = this.prefs.edit()
            editor.putBoolean("key_auto_audio", value)
            editor.commit()
        }

    var themeMode: Int
        get() = this.prefs.getInt("key_theme_mode", THEME_MODE_LIGHT)
        set(value) {
            val editor = this.prefs.edit()
            editor.putInt("key_theme_mode", value)
            editor.commit()
        }

    var ZHDisplayType: Int
        get() = this.prefs.getInt("zh_display_type", ZH_DISPLAY_TYPE_0)
        set(value) {
            val editor = this.prefs.edit()
            editor.putInt("zh_display_type", value)
            editor.commit()
        }

    // Audio settings
    var audioSpeed: Float
        get() = this.prefs.getFloat("audio_speed", 1f)
        set(value) {
            val editor = this.prefs.edit()
            editor.putFloat("audio_speed", value)
            editor.commit()
        }

    // The flag is stored per language; an unset language falls back to the shared key's value
    fun getHskFilterOn(lang: String = HskReadingUtils.getDBKey()): Boolean {
        // For example, with lang "zh" and no "hsk_filter_on_zh" entry, the result is the stored
        // "hsk_filter_on_" value, or true when that entry is also absent.
        return this.prefs.getBoolean("hsk_filter_on_$lang", this.prefs.getBoolean("hsk_filter_on_", true))
    }

    /**
     * Because the defaulted lang parameter comes first, a caller relying on that default must name
     * the flag, as in setHskFilterOn(on = false).
     */
    fun setHskFilterOn(lang: String = HskReadingUtils.getDBKey(), on: Boolean) {
        val editor = this.prefs.edit()
        editor.putBoolean("hsk_filter_on_$lang", on)
        editor.commit()
    }

    var grammarReviewPercent: Int
        get() = this.prefs.getInt("grammar_review_percent", 3)
        set(value) {
            val editor = this.prefs.edit()
            editor.putInt("grammar_review_percent", value)
            editor.commit()
        }

    fun getGrammarReview(languagePair: String): Int {
        // A stored value always wins; only the default depends on the course, being 1 when
        // DataSyncHelper.isMainPathCourse() is true and 0 otherwise, checked at read time.
        return if (DataSyncHelper.isMainPathCourse()) {
            return prefs.getInt("grammar_review_${languagePair}", 1)
        }
        else {
            return prefs.getInt("grammar_review_${languagePair}", 0)
        }
    }

    fun setGrammarReview(languagePair: String, value: Int) {
        val editor = this.prefs.edit()
        editor.putInt("grammar_review_$languagePair", value)
        editor.commit()
    }

    fun getWordReview(languagePair: String): Int {
        return prefs.getInt("word_review_${languagePair}", 0)
    }

    fun setWordReview(languagePair: String, value: Int) {
        val editor = this.prefs.edit()
        editor.putInt("word_review_$languagePair", value)
        editor.commit()
    }

    // Learning display settings
    fun getLanguageId(language: String): Int {
        // Maps a language code to its default display setting: "ja" gives 5, "zh" gives 2 and "ko"
        // gives 9. Any other code throws, and because getDisplaySetting evaluates this default
        // before reading, it throws for such a code even when a value is stored.
        return when (language) {
            "ja" -> DISPLAY_SETTING_5
            "zh" -> DISPLAY_SETTING_2
            "ko" -> 9
            else -> throw Exception("not our support language")
        }
    }

    fun getDisplaySetting(language: String): Int {
        return this.prefs.getInt("display_setting_$language", getLanguageId(language))
    }

    fun setDisplaySetting(language: String, value: Int) {
        val editor = this.prefs.edit()
        editor.putInt("display_setting_$language", value)
        editor.commit()
    }

    fun applyDisplaySettings(language: String) {
        // Copies the stored per-language values into DisplayManager, the main display first; for
        // an unsupported language, getDisplaySetting throws before either value is assigned.
        DisplayManager.display.value = getDisplaySetting(language)
        DisplayManager.flashCardDisplay.value = getFlashcardDisplaySetting(language)
    }

    fun getFlashcardDisplaySetting(language: String): Int {
        return this.prefs.getInt("flashcard_display_setting_$language", FLASHCARD_DISPLAY_MODE_0)
    }

    fun setFlashcardDisplaySetting(language: String, value: Int) {
        val editor = this.prefs.edit()
        editor.putInt("flashcard_display_setting_$language", value)
        editor.commit()
    }

    var walkManPlayListRandomed: Boolean
        get() = this.prefs.getBoolean("wm_play_randomed", true)
        set(value) {
            val editor = this.prefs.edit()
            editor.putBoolean("wm_play_randomed", value)
            editor.commit()
        }

    var podPlaySpeedIndex: Int
        get() = this.prefs.getInt("k_pod_p_s_index", 0)
        set(value) {
            val editor = this.prefs.edit()
            editor.putInt("k_pod_p_s_index", value)
            editor.commit()
        }

    var walkManSpeedIndex: Int
        get() = this.prefs.getInt("wm_speed", 2)
        set(value) {
            val editor = this.prefs.edit()
            editor.putInt("wm_speed", value)
            editor.commit()
        }

    var walkManPlayListLoop: Boolean
        get() = this.prefs.getBoolean("wm_loop", false)
        set(value) {
            val editor = this.prefs.edit()
            editor.putBoolean("wm_loop", value)
            editor.commit()
        }

    /**
     * Looks up the stored index in WALKMAN_SPEED: the default index 2 gives 1.0f, index 4 gives
     * 1.5f, and an out-of-range index such as -1 or 5 falls back to 1f.
     */
    val walkManSpeed: Float
        get() = WALKMAN_SPEED.getOrNull(walkManSpeedIndex) ?: 1f

    var walkManPlayTrans: Boolean
        get() = this.prefs.getBoolean("wm_pl_trans", true)
        set(value) {
            val editor = this.prefs.edit()
            editor.putBoolean("wm_pl_trans", value)
            editor.commit()
        }

    var walkManPlayTimesPerSentence: Int
        get() = this.prefs.getInt("wm_t_p_sentence", 2)
        set(value) {
            val editor = this.prefs.edit()
            editor.putInt("wm_t_p_sentence", value)
            editor.commit()
        }

    var inputQuestionMode: Boolean
        get() = this.prefs.getBoolean("input_label_mode", false)
        set(value) {
            val editor = this.prefs.edit()
            editor.putBoolean("input_label_mode", value)
            editor.commit()
        }

    var kanaExamNum: Int
        get() = this.prefs.getInt("kana_exam_num", 10)
        set(value) {
            val editor = this.prefs.edit()
            editor.putInt("kana_exam_num", value)
            editor.commit()
        }

    var kanaExamDisplayLevel: Int
        get() = this.prefs.getInt("k_exam_dis_l", KANA_EXAM_DISPLAY_LEVEL_0)
        set(value) {
            val editor = this.prefs.edit()
            editor.putInt("k_exam_dis_l", value)
            editor.commit()
        }

    var readingLoopMode: Boolean
        get() = this.prefs.getBoolean("reading_loop", false)
        set(value) {
            val editor = this.prefs.edit()
            editor.putBoolean("reading_loop", value)
            editor.commit()
        }
    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that take the
         * unlocked fast path.
         */
        @Volatile
        private var cachedInstance: UserSettings? = null
        val WALKMAN_SPEED: List<Float> = listOf<Float>(0.6f, 0.8f, 1.0f, 1.25f, 1.5f)

        // Double-checked lazy creation of the singleton
        val instance: UserSettings
            /**
             * Gives Java callers the getter name instance(), while getInstance below offers the
             * usual Java accessor for the same object.
             */
            @JvmName("instance")
            get() = cachedInstance ?: synchronized(this) {
                cachedInstance ?: UserSettings().also { cachedInstance = it }
            }

        fun getInstance(): UserSettings = instance
    }
    /**
     * The application context must exist before instance is first read.
     */
    private var prefs: SharedPreferences = MainApp.getContext().getSharedPreferences("com.dorsara.settingspref", Context.MODE_PRIVATE)
    
    
}
