/*
 * Key-value settings row in Room where every value is kept as a string, and the typed getters and
 * setters convert to and from that string. A null string is stored as the literal text null, so
 * setString and stringValue round-trip it, while intValue and longValue fall back to -1 when the
 * text does not parse. The companion constants are the keys, and getCourseIdPrefixedCategory joins
 * a key with a course id so one category can hold a separate value per course.
 */
package app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.CourseManager

@Entity(tableName = "user_stuff")
/**
 *个人信息的key-value对
 */
class UserStuff(
    @PrimaryKey
    var stuffCategory: String,
    var stuffValue: String
) {

    companion object {
        const val LAST_DATE_TRIGGER_VIP_REWARD_SHEILD_LOGIC =
            "last_date_trigger_vip_reward_sheid_logic"
        const val LAST_SHEID_CHECK_DATE =
            "last_sheid_check_date"

        const val UNREAD_MSG = "unread_msg_count"

        const val RECENT_UPDATE_BADGES_TYPE = "recent_update_badges_type"

        const val CORE_LESSON_GUIDE = "core_lesson_guide"
        const val INTRO_NEXT_TOPIC_ANIMATION = "intro_next_topic_animation"

        const val KO_FC_GUIDE = "ko_fc_guide"

        const val AI_LESSON_GUIDE = "ai_lesson_guide"

        const val ANSWERVIEW_GUDIE = "answerview_guide"

        const val FLASH_SELL_INFO = "flash_sell_info"
        const val LAST_ENTER_LESSON_ID = "last_enter_lesson_id"

        const val CLICK_NOT_NOW_TIMES = "click_not_now_times"
        const val FIRST_LESSON_LEARN_TIME_SUFFIX = "_first_core_lesson_learn_time"
        const val SENTENCE_MAPPING_UPDATE_TIME_SUFFIX = "_sentence_mappinp_update_time"
        const val REVIEW_TAB_SHOWED_SUFFIX = "review_tab_showed"
        const val KEY_WIDGET_SHOWED_DATE = "widget_showed_date"
        const val NOT_FIRST_TIME_INTO_READING = "not_first_time_into_reading"

        const val AI_REVIEW_NUM = "AI_REVIEW_NUM"

        const val ENABLE_AI_REVIEW_NUM = "ENABLE_AI_REVIEW_NUM"

        const val TALRARIA_TEACHING_TIPS_HAS_DISPLAYED =
            "talraria_teaching_tips_displayed"

        const val TALRARIA_TEACHING_TIPS_TIMES =
            "talraria_teaching_tips_times"

        const val PRIVADOR_TEACHING_TIPS_HAS_DISPLAYED =
            "privador_teaching_tips_displayed"
        const val PRIVADOR_TEACHING_TIPS_TIMES = "privador_teaching_tips_times"

        /**
         * kp reading 过滤的category、level和是否有下划线
         */
        const val HSK_READING_UNDERLINE_FILTER = "HSK_READING_UNDERLINE_FILTER_"
        const val HSK_READING_CATEGORY_FILTER = "hsk_reading_category_filter_"
        const val HSK_READING_LV_FILTER = "hsk_reading_lv_filter_"


        const val BELVOLIA_WORD_UPDATE_TIME = "BELVOLIA_WORD_UPDATE_TIME"
        const val BELVOLIA_BOOKLIST_UPDATE_TIME = "BELVOLIA_BOOKLIST_UPDATE_TIME"
        const val BELVOLIA_STRUCT_UPDATE_TIME = "BELVOLIA_STRUCT_UPDATE_TIME"
        const val BELVOLIA_SYNC_TIME = "BELVOLIA_SYNC_TIME"
        const val BELVOLIA_PRACTICE_MODE = "BELVOLIA_PRACTICE_MODE"
        const val BELVOLIA_SELECT_PAGE_INDEX = "BELVOLIA_SELECT_PAGE_INDEX"
        const val BELVOLIA_LEARN_WORD_HIDE = "BELVOLIA_LEARN_WORD_HIDE"
        const val BELVOLIA_NOT_LEARN_WORD_HIDE = "BELVOLIA_NOT_LEARN_WORD_HIDE"
        const val BELVOLIA_STAR_WORD_HIDE = "BELVOLIA_STAR_WORD_HIDE"

        const val ANIMATE_DATE = "animate_date"
        /**
         * Builds courseId_category, so course c1 with category x gives c1_x; courseId comes first
         * but has a default, so callers must pass category by name to use the current course.
         */
        fun getCourseIdPrefixedCategory(
            courseId: String = CourseManager.getCurrentCourseId(),
            category: String
        ): String {
            return "${courseId}_$category"
        }
    }

    fun stringValue(): String? {
        // Only the exact text null maps back to null, so a real value spelled null cannot be told
        // apart from a stored null.
        if (stuffValue == "null") {
            return null
        } else {
            return stuffValue
        }
    }

    fun intValue(): Int {
        // Text that does not parse, or is out of Int range, yields -1, which is indistinguishable
        // from a stored -1.
        return stuffValue.toIntOrNull() ?: -1
    }

    fun longValue(): Long {
        return stuffValue.toLongOrNull() ?: -1
    }

    fun booleanValue(): Boolean {
        // Compared ignoring case, so TRUE also reads as true; any other text, including the stored
        // null marker, reads as false.
        return stuffValue.equals("true", true)
    }

    fun setString(string: String?) {
        string?.let {
            stuffValue = it
        } ?: run {
            stuffValue = "null"
        }
    }

    fun setBoolean(boolean: Boolean) {
        // Stores true or false, which booleanValue reads back.
        stuffValue = "$boolean"
    }

    fun setInt(int: Int) {
        stuffValue = "$int"
    }

    fun setLong(long: Long) {
        stuffValue = "$long"
    }

}
