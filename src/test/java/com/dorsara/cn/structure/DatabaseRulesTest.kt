package com.dorsara.cn.structure

import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import ai.review.mission.UserLearnSync
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import app.belvolia.repository.BelvoLiaRepository
import app.cache.entity.CourseVersion
import app.course.model.ReviewItem
import app.data.repository.UploadFlags
import app.datasync.AppPrefs
import app.hsk.entity.ReadingWord
import app.kp.entity.KpWord
import app.kp.repository.KpRepository
import app.reading.repository.HskReadingRepository
import app.util.DeviceInfo
import app.util.ReviewUtils
import com.dorsara.cn.data.database.course.CourseDB
import com.dorsara.cn.data.database.global.GlobalDB
import com.dorsara.cn.data.database.user.UserDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The database rules the jobs rest on, through the app's own Room databases and repositories: lesson
 * progress kept and merged with the server's, SRS items falling due, kp and reading content fetched
 * only where missing or newer, kanji split into their stored components, and files of older versions opened through the app's migrations.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseRulesTest {

    private val course = "ja_zh_main"

    @Before
    fun freshUserDb() {
        // A database file of this test's own; the singleton may still hold one of an earlier test.
        AppPrefs.instance.sessionDBNum = 7
        UserDB.reset()
    }

    @Test
    fun lessonProgressIsKeptAndSyncKeepsTheLargerValue() {
        val repo = UserDataRepository()
        repo.updateProgress(course, "L1", 2)
        repo.updateProgress(course, "L2", 1)
        assertTrue(UserLearnSync().getUpdateTime(course, listOf("progress"))["progress"]!! > 0)

        UserDB.reset() // read back from the file, not from an open connection
        assertEquals(2, UserDataRepository().lessonProgressDao.getProgress(course, "L1")!!.progress)

        // The server holds less for L1 (the device's value stays and is to be uploaded), more for L2, and L3.
        val flags = UploadFlags()
        UserDataRepository().syncProgress(course, mapOf("L1" to 1, "L2" to 3, "L3" to 1), 1_000L, flags)
        val progress = UserDataRepository().lessonProgressDao.getAllProgressInCourse(course).associate { it.lessonId to it.progress }
        assertEquals(mapOf("L1" to 2, "L2" to 3, "L3" to 1), progress)
        assertTrue(flags.IsProgressUpload)
    }

    @Test
    fun srsItemsFallDueAndComeFirstByPriority() {
        val now = DeviceInfo.getSyncedTimeMillis() / 1000
        val day = 86_400L
        fun item(uid: String, ago: Long, interval: Long) = ReviewItem(uid, correct = 1, lastTs = now - ago, round = 1, interval = interval)
        SrsRepository().insertSRSs(course, listOf(
            item("later", ago = 3600, interval = 3 * day),
            item("due", ago = 2 * day, interval = day),
            item("laterOlder", ago = 2 * day, interval = 10 * day),
            item("overdue", ago = 10 * day, interval = day),
        ).map { it.toSRSEntity(course) })

        val stored = SrsRepository().getSRSModels(course, listOf("later", "due", "laterOlder", "overdue"))
        assertEquals(listOf("due", "overdue"), stored.filter { it.needReview() }.map { it.uid }.sorted())
        // Due items first, most overdue first; the rest filled in by oldest review.
        assertEquals(listOf("overdue", "due", "laterOlder"), ReviewUtils.selectReviewWords(stored, 3).map { it.uid })
    }

    @Test
    fun kpContentIsRefreshedOnlyWhereTheServerIsNewer() {
        val repo = KpRepository()
        repo.replaceWords(listOf(KpWord(course, "w1", 100, byteArrayOf(1)), KpWord(course, "w2", 100, byteArrayOf(2))))
        assertEquals(listOf("w3"), repo.wordDao.getMissinWordsId(course, listOf("w1", "w2", "w3")))
        assertEquals(listOf("w2"), repo.wordDao.getNeedUpdateUids(course, hashMapOf("w1" to 100L, "w2" to 200L, "w3" to 300L)))
    }

    @Test
    fun readingWordsAreCachedPerCourseKey() {
        val repo = HskReadingRepository()
        repo.replaceWords(listOf(ReadingWord("ja_zh", "w1", 1, "{}"), ReadingWord("ko_zh", "w2", 1, "{}")))
        assertEquals("a word cached for another course is still to be fetched",
            listOf("w2", "w3"), repo.getMissingWords("ja_zh", listOf("w1", "w2", "w3")))
    }

    @Test
    fun kanjiIsDecomposedIntoTheStoredComponents() {
        val repo = BelvoLiaRepository()
        repo.insertChar2Component("""{"明": [{"id": "k1", "strokeIndices": [0, 1, 2, 3]},
            {"id": "k2", "strokeIndices": [4, 5, 6, 7]}, {"id": "k1", "strokeIndices": [0, 1]}]}""")
        repo.insertComponentInfo("ja", """{"k1": {"info": {"id": "k1", "explanation": "sun", "isSingle": true}, "ts": 1}}""")

        val parts = repo.decompositionText("明", "ja")
        assertEquals("first entry per component, only components with info", listOf("k1"), parts.map { it.component.id })
        assertEquals(listOf(0, 1, 2, 3), parts[0].strokeIndices)
        assertEquals("the component to fetch", listOf("k2"), repo.findLostComponent(setOf("k1", "k2"), "ja"))
        assertEquals(listOf("日"), repo.findLostChar2Component(setOf("明", "日")))
    }

    @Test
    fun userDbOfVersion15IsMigratedWithItsProgress() {
        UserDataRepository().updateProgress(course, "L1", 3)
        val file = File(UserDB.instance.openHelper.writableDatabase.path!!)
        UserDB.reset()
        // Version 15 is 16 without the tables that Migration15to16 creates.
        downgrade(file, 15, "daily_learn_task", "daily_review_task", "collect_word_table", "learned_book_id_table",
            "learn_stage_table", "srs_group_table", "srs_group_cache_table", "char_lesson_sync_ts_table")

        assertEquals(3, UserDataRepository().lessonProgressDao.getProgress(course, "L1")!!.progress)
        assertEquals(16, UserDB.instance.openHelper.readableDatabase.version)
    }

    @Test
    fun globalDbOfVersion1IsMigratedWithItsCourseVersions() {
        closeSingleton(GlobalDB::class.java, "instance")
        GlobalDB.getInstance().courseVersionDao().updateVersion(CourseVersion(course, 4))
        val file = File(GlobalDB.getInstance().openHelper.writableDatabase.path!!)
        closeSingleton(GlobalDB::class.java, "instance")
        // Version 1 had only the user info and course version tables; migrations 1→2 … 4→5 add the rest.
        downgrade(file, 1, "global_time", "app_preference", "app_preference_update_time", "api_cache", "user_account_table")

        assertEquals(4, GlobalDB.getInstance().courseVersionDao().getCourseVersion(course)!!.version)
        assertEquals(5, GlobalDB.getInstance().openHelper.readableDatabase.version)
        closeSingleton(GlobalDB::class.java, "instance")
    }

    @Test
    fun courseDbOfVersion1IsMigrated() {
        closeSingleton(CourseDB::class.java, "INSTANCE")
        val file = File(CourseDB.getInstance().openHelper.writableDatabase.path!!)
        closeSingleton(CourseDB::class.java, "INSTANCE")
        // The tables that migrations 1→2 … 5→6 create.
        downgrade(file, 1, "ja_kp_sentence_mapping", "mnemonics", "ja_kana_mapping", "sentencet_tag_info", "homophones",
            "ko_kp_mapping", "ko_kp_sentence_mapping", "irreg_form_info", "abbr_form_info")

        assertEquals(6, CourseDB.getInstance().openHelper.readableDatabase.version)
        closeSingleton(CourseDB::class.java, "INSTANCE")
    }

    /** Turns a file the app wrote back into the given older version by dropping the tables added since. */
    private fun downgrade(file: File, version: Int, vararg addedTables: String) {
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            addedTables.forEach { db.execSQL("DROP TABLE `$it`") }
            db.version = version
        }
    }

    /** Closes and forgets a database singleton so that the next getInstance() opens its file again. */
    private fun closeSingleton(type: Class<out RoomDatabase>, field: String) {
        val f = type.getDeclaredField(field).apply { isAccessible = true }
        (f.get(null) as RoomDatabase?)?.close()
        f.set(null, null)
    }
}
