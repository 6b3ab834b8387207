/*
 * Describes one lesson, or a series whose sub-lessons sit in subs, and derives display and
 * progress data from it. Progress comes from a map of lesson id to status, where 2 or above means
 * complete and a missing id counts as 0; series results are computed from the sub-lessons. Image
 * path and URL are built from thumb through SrsStore's repository. The no-argument constructor
 * sets the lateinit strings to empty so reading them does not throw.
 */
package app.course.lesson

import app.theme.RemoteFile
import app.util.SrsStore
import java.io.Serializable

class LessonInfo : Serializable {
    lateinit var lid: String
    lateinit var title: String
    lateinit var thumb: String
    var level: Int = 5
    var wc: Int = 0 // word count
    var wcs: Map<String, Int> = mapOf()
    var free: Int = 0
    var pv: Int = 0
    var type: Int = TYPE_NORMAL
    var subs: List<LessonInfo>? = null // sub lesson infos
    var ts: Long = 0 // timestamp
    var categories: List<String> = listOf()
    var duration: Long = 0 // duration
    var new: Int? = null // new release flag
    var subc : Int? = null // expected number of sub lessons in the series
    var cc : Int = 0 // character count
    var authors: List<String>? = listOf()
    var summary: String? = null
    /**
     * Set only on the placeholder entry that subsInfo appends when subc differs from the number of
     * subs.
     */
    var isComingsoonViewStep = false

    constructor() {
        lid = ""
        title = ""
        thumb = ""
        subs = emptyList()
    }

    constructor(id: String, title: String, thumb: String, level: Int, wc: Int, cc: Int, wcs: Map<String, Int>, free: Int, pv: Int, type: Int, subs: List<LessonInfo>?, ts: Long, categories: List<String>, duration: Long, authors: List<String>?, summary: String?, new: Int?, subc: Int?) {
        this.lid = id
        this.title = title
        this.thumb = thumb
        this.level = level
        this.wc = wc
        this.cc = cc
        this.wcs = wcs
        this.free = free
        this.pv = pv
        this.type = type
        this.subs = subs
        this.ts = ts
        this.categories = categories
        this.duration = duration
        this.authors = authors
        this.summary = summary
        this.new = new
        this.subc = subc
    }

    /**
     * Copies id, title, thumb, counts, access fields, level, categories and summary into a
     * LessonItem, turning null authors into an empty list; type, subs, ts and the release fields
     * are not carried over.
     */
    fun castIntoReadingBaseInfoEntity(): LessonItem {
        val item = LessonItem(lid, title, thumb, wc, free, pv, duration)
        item.categories = this.categories
        item.level = this.level
        item.wcs = this.wcs
        item.cc = this.cc
        item.authors = this.authors ?: emptyList()
        item.summary = this.summary
        return item
    }

    /**
     * check whether is self progress
     * 0: not yet
     * 1: in progress
     * 2: completed
     */
    fun checkSelfProgress(pg: Map<String, Int>): Int {
        // A series reports 2 only when no sub-lesson, checked recursively, is below 2, otherwise 0
        // and never 1; null or empty subs count as complete. A plain lesson returns its map value
        // unchanged.
        return if (type == TYPE_SERIES) {
            val incompleteSub = subs?.firstOrNull { it.checkSelfProgress(pg) < 2 }
            if (incompleteSub == null) 2 else 0
        } else {
            pg[lid] ?: 0
        }
    }

    fun getSelfProgress(pg: Map<String, Int>): ProgressInfo {
        return if (type == TYPE_SERIES) {
            val subCount = subs?.size
            if (subCount != null) {
                // Counts direct sub-lessons whose map value is 2 or more. Example: 3 subs with 1
                // complete gives progress 0 and current (1, 3); all complete gives progress 2 and
                // no current.
                val completeCouunt = subs!!.map { pg[it.lid] ?: 0 }.count { it >= 2 }

                val progress = if (completeCouunt == subCount) 2 else 0
                val current = if (completeCouunt != subCount) Pair(completeCouunt, subCount) else null

                ProgressInfo(progress = progress, current = current)
            } else ProgressInfo(progress = 2, current = Pair(0, 0))
        } else {
            ProgressInfo(progress = pg[lid] ?: 0, current = null)
        }
    }

    fun getPath(): String {
        // Uses the first image entry built from thumb, or an empty string when none is produced.
        return SrsStore.repo.createImageEntries(thumb).firstOrNull<RemoteFile>()?.path ?: ""
    }

    fun getUrl(): String {
        return SrsStore.repo.createImageEntries(thumb).firstOrNull<RemoteFile>()?.url ?: ""
    }

    val subsInfo: List<LessonInfo>
        get() {
            if (type == TYPE_SERIES) {
                // Elvis binds tighter than ==, so this compares subc with the subs count, reading
                // null as 0. Example: subc 5 with 3 subs returns those 3 plus a placeholder, 4
                // entries.
                if (subc ?: 0 == subs?.size ?: 0) {
                    return subs ?: emptyList()
                }
                val comingAlert = LessonInfo()
                comingAlert.lid = ""
                comingAlert.title = ""
                comingAlert.thumb = ""
                comingAlert.isComingsoonViewStep = true
                return (subs ?: emptyList()) + comingAlert
            }
            return listOf()
        }

    /**
     * check if new release under series typed info
     */
    fun isNewRelease(): Boolean {
        return if (type == TYPE_SERIES) {
            // For a series only the sub-lessons' flags count; the series' own new value is
            // ignored.
            subs?.find { it.new == 1 } != null
        } else {
            new == 1
        }
    }

    /**
     * Course progress info
     */
    class ProgressInfo(
            val progress: Int,
            val current: Pair<Int, Int>?
    ) {
        /**
         * Gives text such as "1 / 3" when current is set, otherwise null.
         */
        fun getProgressTxt(): String? {
            current?.let {
                return "${it.first} / ${it.second}"
            }
            return null
        }
    }

    companion object {
        const val LEVEL_JA_N5 = 5
        const val LEVEL_JA_N41 = 41
        const val LEVEL_JA_N42 = 42

        const val TYPE_NORMAL = 0
        const val TYPE_SERIES = 1
        const val TYPE_SERIES_SPEFIC = 2
    }
}
