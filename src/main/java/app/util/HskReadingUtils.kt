/*
 * Gathers helpers for the graded reading screens, most of them keyed on the current course from
 * CourseManager. The course language picks the level lists, labels and colour codes: ja has its
 * own tables, and other languages get defaults. The base course id from getDBKey scopes the stored
 * sync and update times. Filter choices are saved per language as a comma-joined string in
 * UserDataRepository and read back as Int lists. The properties and functions at the end call the
 * functions above under other names.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import app.course.lesson.LessonInfo
import app.course.lesson.LessonLevel
import app.data.db.entity.UserStuff
import app.data.repository.ResourceRepo
import app.badge2.HskDataRepository
import app.reading.repository.HskReadingRepository
import app.reading.view.FilterTagView
import app.ui.util.dpIntToPx
import ai.review.mission.UserDataRepository
import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.ui.story.activity.ChapterStoryActivity
import com.dorsara.cn.ui.story.activity.ReadingSummaryActivity
import com.dorsara.cn.widget.StateLabelText

object HskReadingUtils {

    /**
     * For uids starting with z or Z, the title becomes the chapter title plus the uid's 1-based
     * place among the chapter's subs: uid z-7-2, listed second under parent z-7 titled T, gives "T
     * - 2". When subs is null the suffix is 1, and when the uid is not among them indexOf gives
     * -1, so the suffix is 0. If no chapter is found, the given title is kept.
     */
    fun getDisplayTitle(orignTitle: String, uid: String): String {
        return if (uid.startsWith("z", true)) {
            // the parent id is the uid without its last segment
            val segments = uid.split("-")
            val courseParentId = segments.filterIndexed { index, _ -> index != segments.lastIndex }
                .joinToString(separator = "-")
            val chapterInfo = HskReadingRepository().getInfo(getDBKey(), courseParentId)
            if (chapterInfo != null) {
                val indexInChapter = (chapterInfo.subs?.map { it.lid }?.indexOf(uid) ?: 0) + 1
                return "${chapterInfo.title} - $indexInChapter"
            }
            return orignTitle
        } else {
            orignTitle
        }
    }

    /**
     * Base id of the current course, used as the suffix of the stored time keys below.
     */
    fun getDBKey(): String {
        return CourseManager.getBaseCourseId(CourseManager.getCurrentCourseId())
    }

    /**
     * Only ja has levels (5, 41 and 42, which levelLabel shows as N5, N4-1 and N4-2); every other
     * language gets an empty list.
     */
    fun getLevels(): List<Int> {
        return if (CourseManager.getCourseLanguage() == "ja") {
            listOf(5, 41, 42)
        } else {
            listOf()
        }
    }

    /**
     * These are the defaults that getHSKUnderlineFilters returns when nothing is stored; both
     * branches give 1 to 5.
     */
    fun getWordLevels(): List<Int> {
        return if (CourseManager.getCourseLanguage() == "ja") {
            listOf(1, 2, 3, 4, 5)
        } else {
            listOf(1, 2, 3, 4, 5)
        }
    }

    /**
     * Drops the last segment only when there are exactly three dash segments: z-4-9 becomes z-4,
     * while z-4 and z-4-9-1 come back unchanged.
     */
    private fun removeLastSegment(input: String): String {
        val segments = input.split("-")
        return if (segments.size == 3) {
            segments.filterIndexed { index, _ -> index != segments.lastIndex }
                .joinToString(separator = "-")
        } else {
            input
        }
    }

    /**
     * Unlike getDisplayTitle, which strips the last segment of any z uid, this keeps z uids that
     * don't have exactly three segments.
     */
    fun getParentUid(uid: String): String {
        return if (uid.startsWith("z", true)) removeLastSegment(uid) else uid
    }

    fun getIconUrl(iconName: String): String {
        return RetrofitFactory.downloadBaseUrl + "image/icon/" + iconName + ".png"
    }

    fun getTagSupportLevels(): List<Int> {
        return getLevels()
    }

    fun getSamplePage(): List<LessonLevel>? {
        return HskReadingRepository().getSample()
    }

    /**
     * Loads all stored reading progress and hands it to the lesson's getSelfProgress to produce
     * its result.
     */
    fun getProgress(info: LessonInfo): LessonInfo.ProgressInfo {
        val all = HskDataRepository().getAllHSKReadingProgress()
        return info.getSelfProgress(all)
    }

    /**
     * Points the current course's repo at reading subfolders: with language part s, the audio,
     * word and image URLs all become s-reading/, and the word and image dirs become reading/. The
     * fields are set on the repo object that the course config returns, which is then returned.
     */
    fun getRepo(): ResourceRepo {
        val courseId = CourseManager.getCurrentCourseId()
        val repo = CourseManager.getCourseConfig(courseId).repo

        val section = CourseManager.getLanguagePart(courseId)

        repo.audioSubURL = "$section-reading/"
        repo.wordSubURL = "$section-reading/"
        repo.imageSubURL = "$section-reading/"

        repo.wordSubDir = "reading/"
        repo.imageSubDir = "reading/"
        return repo
    }

    /**
     * A null page does nothing. Type 0 opens the summary screen with the page converted to a
     * reading base entity and the reading flag set; type 1 opens the chapter story screen with the
     * page itself; any other type opens nothing. Both screens get the level's colour code.
     */
    fun openLevelReadingPage(context: Context, page: LessonInfo?) {
        page?.let {
            when (it.type) {
                0 -> {
                    ActivityNavigator.startActivity(
                        ReadingSummaryActivity::class.java,
                        mapOf(
                            "intent_payload" to page.castIntoReadingBaseInfoEntity(),
                            "color_code" to colorCodeForLevel(page.level),
                            "is_hsk_reading" to true
                        )
                    )
                }

                1 -> {
                    ActivityNavigator.startActivity(
                        ChapterStoryActivity::class.java,
                        mapOf(
                            "intent_payload" to page,
                            "color_code" to colorCodeForLevel(page.level)
                        )
                    )
                }
            }

        }
    }

    /**
     * Colour code for ThemeColors: for ja, level 5 gives 6, 41 gives 4 and 42 gives 2; unknown
     * levels and other languages give 0.
     */
    fun colorCodeForLevel(level: Int): Int {
        val ja = CourseManager.getCourseLanguage() == "ja"
        return if (ja) {
            when (level) {
                5 -> 6
                41 -> 4
                42 -> 2
                else -> 0
            }
        } else {
            0
        }
    }

    /**
     * The text size is 10 dp for small cards and 12 dp otherwise, converted to pixels.
     */
    fun setupLevelCard(levelCard: StateLabelText, level: Int, isSmall: Boolean = true) {
        levelCard.setTextSize(
            when (isSmall) {
                true -> 10.dpIntToPx()
                false -> 12.dpIntToPx()
            }
        )

        val label = levelLabel(level)
        val color = colorCodeForLevel(level)
        val colorHolo = ThemeColors.getHoloColorAlt(levelCard.context, color)
        // The level's colour, deepened so its words read on the light holo pill.
        val colorPure = ColorUtils.blendARGB(ThemeColors.getPureColor2(levelCard.context, color), Color.BLACK, 0.45f)
        levelCard.updateLabel(label, colorPure, colorHolo, true)
    }

    /**
     * For ja, any level outside 5, 41 and 42 is also labelled N5; other languages get an empty
     * label.
     */
    fun levelLabel(level: Int): String {
        val ja = CourseManager.getCourseLanguage() == "ja"
        return if (ja) {
            when (level) {
                5 -> "N5"
                41 -> "N4-1"
                42 -> "N4-2"
                else -> "N5"
            }
        } else {
            ""
        }
    }

    /**
     * For ja, key k from 0 to 5 gives 5 minus k, so "1" gives 4 and "5" gives 0; other keys and
     * other languages give 0.
     */
    fun wordLevelForKey(key: String): Int {
        val ja = CourseManager.getCourseLanguage() == "ja"
        return if (ja) {
            when (key) {
                "0" -> 5
                "1" -> 4
                "2" -> 3
                "3" -> 2
                "4" -> 1
                "5" -> 0
                else -> 0
            }
        } else {
            0
        }
    }

    /**
     * Key "0" shows as ⋯ in any language. Otherwise ja adds the prefix N ("3" gives N3), ko adds
     * TOPIK, and other languages also get ⋯.
     */
    fun levelLabelForFilter(key: String): String {
        val lang = CourseManager.getCourseLanguage()
        return when {
            key == "0" -> "⋯"
            lang == "ja" -> {
                "N$key"
            }

            lang == "ko" -> {
                "TOPIK$key"
            }

            else -> "⋯"
        }
    }

    /**
     * Returns null when no level is selected. Otherwise the labels are joined with a comma and
     * space and the language prefix is removed: for ja with levels 1 and 3, "N1, N3" becomes "1,
     * 3".
     */
    fun getHSKFilterInfoText(): String? {
        val selectedLevels = getHSKUnderlineFilters()
        if (selectedLevels.isEmpty()) {
            return null
        }
        val set = selectedLevels.map { levelLabelForFilter(it.toString()) }.joinToString(", ")
        var prefix = ""
        val lang = CourseManager.getCourseLanguage()
        if (lang == "ja") {
            prefix = "N"
        } else if (lang == "ko") {
            prefix = "TOPIK"
        }
        return set.replace(prefix, "")
    }

    fun createLevelView(context: Context, level: Int): View {
        val v = FilterTagView(context = context)
        v.setLevel(level)
        return v
    }

    fun createCategoryView(context: Context, categoryName: String, background: Int?): View {
        val v = FilterTagView(context = context)
        v.bindTag(categoryName, background)
        return v
    }

    /**
     * Saved under a per-language key as a comma-joined string: [1, 3] becomes "1,3", and an empty
     * list becomes an empty string.
     */
    fun setHSKUnderlineFilters(lv: List<Int>) {
        val joined = lv.joinToString(",")
        val lang = CourseManager.getCourseLanguage()
        UserDataRepository().setStuff(UserStuff("HSK_READING_UNDERLINE_FILTER_$lang", joined))
    }

    /**
     * A stored empty string, saved from an empty list, gives an empty list, while no stored value
     * gives the getWordLevels defaults. Each part goes through toInt, which throws on a part that
     * isn't a number.
     */
    fun getHSKUnderlineFilters(): List<Int> {
        val lang = CourseManager.getCourseLanguage()
        val joined = UserDataRepository().getStuff("HSK_READING_UNDERLINE_FILTER_$lang")?.stringValue()
        return if (joined != null) {
            if (joined.isEmpty()) {
                listOf()
            } else {
                joined.split(",").map { it.toInt() }
            }
        } else {
            getWordLevels()
        }
    }

    /**
     * The default is the synced clock in whole seconds. The key is the same text as
     * lastSyncTimeKeyPrefix followed by the current base course id.
     */
    fun setHSKLastSyncTime(ts: Long = Clock.getSyncedTimeMillis() / 1000) {
        UserDataRepository().setCommonDataUpdatetime("hsk_last_sync_time_" + getDBKey(), ts)
    }

    fun getHSKLastSyncTime():Long {
        return UserDataRepository().getCommonDataUpdatetime("hsk_last_sync_time_" + getDBKey())
    }

    fun getAllCategoryIds():List<String> {
        return HskReadingRepository().getAllCategory().map { it.id }
    }

    /**
     * Each prefix is joined with a base course id (the current one by default) to form a key for
     * the common update times in UserDataRepository.
     */
    const val lastSyncTimeKeyPrefix = "hsk_last_sync_time_"
    const val progressKeyPrefix = "hsk_progress_"
    const val srsKeyPrefix = "hsk_srs_"
    const val shelfKeyPrefix = "hsk_shelf_"
    const val kpnpteKeyPrefix: String = "hsk_kpnpte_"

    // 获取多个时间，使用循环执行 getCommonDataUpdatetime
    fun getAllTypedMap(): Map<String, Long> {
        // The result is keyed by the bare prefix, not the full stored key, so callers look up
        // progressKeyPrefix and the others; each value is read for the current base course id.
        val keys = listOf(progressKeyPrefix, srsKeyPrefix, shelfKeyPrefix, kpnpteKeyPrefix)
        val result = mutableMapOf<String, Long>()

        for (key in keys) {
            result[key] = getCommonUpdateTime(key)
        }

        return result
    }

    /**
     * The defaulted key comes first, so a Kotlin caller that leaves it out must pass kpId by name.
     */
    fun isSrsEnable(key: String = getDBKey(), kpId: String): Boolean {
        return HskDataRepository().isHSKSRSEnable(key, kpId)
    }

    /**
     * Stores the time under prefixType followed by the key, the same layout that
     * getCommonUpdateTime reads.
     */
    fun setUpdateTime(key: String = getDBKey(), prefixType: String, time: Long) {

        UserDataRepository().setCommonDataUpdatetime(prefixType + key, time)
    }

    fun getCommonUpdateTime(prefixType: String, key: String = getDBKey()): Long {
        return UserDataRepository().getCommonDataUpdatetime(prefixType + key)
    }



    /**
     * True only when all four prefix times for the current base course id are zero or more.
     */
    fun allTimesAreValid():Boolean {
        return getAllTypedMap().all {
            it.value >= 0L
        }
    }

    // Other names callers use for the calls above (most of them through SrsStore).

    /** The reading resource repo of the current course; see [getRepo]. */
    val repo: ResourceRepo
        @JvmName("repoOfCourse") get() = getRepo()

    /** The key of the current course's reading data; see [getDBKey]. */
    val dbKey: String
        @JvmName("dbKeyOfCourse") get() = getDBKey()

    fun openReading(context: Context, page: LessonInfo?) = openLevelReadingPage(context, page)

    fun bindLevelCard(levelCard: StateLabelText, level: Int, isSmall: Boolean = true) =
        setupLevelCard(levelCard, level, isSmall)

    fun isSrsEnabled(key: String = getDBKey(), kpId: String): Boolean = isSrsEnable(key, kpId)

    /** Whether the word is collected (in the SRS and not removed) for the current course. */
    fun containsSRS(key: String = getDBKey(), uid: String): Boolean = isSrsEnable(key, uid)

    val allCategoryIds: List<String>
        @JvmName("allCategoryIdsOfCourse") get() = getAllCategoryIds()

    val levels: List<Int>
        @JvmName("levelsOfCourse") get() = getLevels()
}
