/*
 * Keeps parsed lesson content in one-entry caches, one per lesson kind, in a singleton. Most
 * loaders follow one path: build a courseId-path key, and on a miss read the file, decode it with
 * CipherHelper, parse it into its lesson type and store it, then return whatever the cache now
 * holds. Because every cache is capped at one entry, loading another key replaces the previous
 * lesson of that kind. A file that decodes to null or throws while loading is deleted, and that
 * call returns null. aiReview and practiseModeProcess are only read here, and shortCut uses one
 * fixed key.
 */
package app.lesson.cache

import app.course.model.ReviewQueue
import app.course.model.WordItem
import app.comic.lesson.ComicLesson
import app.kana.lesson.KanaLesson
import app.kana.lesson.SpecialKanaLesson
import app.lesson.model.LessonContent
import app.lesson.model.QuestionList
import app.kana.model.LessonPayload
import app.scene.Scene
import app.lesson.script.LessonScript
import app.util.CipherHelper
import app.util.CourseManager
import app.util.FileUtils
import app.util.JsonHelper
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.bean.unproguard.ReadingLessonModel
import com.dorsara.cn.bean.unproguard.belvolia.BelvoLiaModel

object LessonCache {
    /**
     * Kp ids of the pro lessons of lesson type 2, by course id.
     */
    val vipKpIds = CountLruCache<String, List<String>>(1)

    /**
     * Filled by loadCore; with a cap of one, loading the content for a second course file evicts
     * the first.
     */
    val core: CountLruCache<String, LessonContent<WordItem>> =
        CountLruCache(1)

    /**
     * Only read in this object, through loadAiReview, with the bare course id as key; entries must
     * be put into it directly.
     */
    val aiReview = CountLruCache<String, QuestionList<WordItem>>(1)

    val kana = CountLruCache<String, KanaLesson>(1)

    val privaDor = CountLruCache<String, LessonPayload>(1)

    val spKana = CountLruCache<String, SpecialKanaLesson>(1)

    /**
     * The out projection lets it hold a script of any WordItem subtype, whichever lesson class the
     * parse was given.
     */
    val ai =
        CountLruCache<String, LessonScript<out WordItem>>(1)

    val comic =
        CountLruCache<String, ComicLesson<out WordItem>>(1)
    // 用于存储速成课的缓存
    val shortCut: CountLruCache<String, LessonContent<WordItem>> =
        CountLruCache(1)

    val intro = CountLruCache<String, Scene>(1)

    /**
     * Read by loadPractiseModeProcess with the bare course id as key; nothing in this object fills
     * it.
     */
    val practiseModeProcess = CountLruCache<String, ReviewQueue>(1)
    //读课文
    val readingLesson = CountLruCache<String, ReadingLessonModel>(1)
    /**
     * Filled by loadBelvoLia, the one loader here that parses file text without decoding it first.
     */
    val belvoLia = CountLruCache<String, BelvoLiaModel>(1)

    /**
     * Evicts all thirteen caches, including shortCut, whose fixed key would otherwise keep the
     * last shortcut lesson.
     */
    fun clearAll() {
        vipKpIds.evictAll()
        core.evictAll()
        aiReview.evictAll()
        kana.evictAll()
        spKana.evictAll()
        ai.evictAll()
        comic.evictAll()
        shortCut.evictAll()
        intro.evictAll()
        practiseModeProcess.evictAll()
        privaDor.evictAll()
        readingLesson.evictAll()
        belvoLia.evictAll()
    }

    /**
     * Drops only the shortcut lesson; every other cache keeps its entry.
     */
    fun clearShortCut() {
        shortCut.evictAll()
    }

    /**
     * On a miss for the courseId-path key, reads, decodes and parses the file into a LessonScript,
     * then returns the cache lookup, which is null if any step failed.
     */
    fun loadAi(courseId: String, path: String): LessonScript<out WordItem>? {
        // Example: course c1 and path /d/a give key c1-/d/a; the same course with /d/b is a
        // separate key and evicts the c1-/d/a script.
        val key = "$courseId-$path"
        if (ai.get(key) == null) {
            try {
                val text = FileUtils.readFileText(path)
                if (text != null) {
                    // A null result skips parsing and leads to the file being deleted below.
                    val decoded: String? = CipherHelper.decodeSafely(text, 0, MainApp.context, false)
                    var parsed: LessonScript<out WordItem>? = null
                    if (decoded != null) {
                        // The repo comes from getCourseConfig() with no argument, so courseId only
                        // shapes the cache key and does not choose the repo.
                        val script = LessonScript.parse(decoded, CourseManager.getCourseConfig().repo, CourseManager.getLanguageLessonClass())
                        // put returns the value the key held before, which is null after the miss
                        // above, so the lesson itself is returned by the final get.
                        parsed = ai.put(key, script)
                    }
                    // Since parsed is null whenever decoded is null, this deletes the file exactly
                    // when decoding gave null; a file whose read returned null is left in place.
                    if (parsed == null && decoded == null) {
                        FileUtils.deleteFile(path)
                    }
                }
            } catch (e: Exception) {
                // Any read, decode or parse exception also deletes the file, so the broken file is
                // not parsed again on the next call.
                e.printStackTrace()
                e.message
                FileUtils.deleteFile(path)
            }
        }
        // Returns the cached lesson, or null when nothing was stored under key.
        return ai.get(key)
    }


    /**
     * Pure lookup by course id; no file is loaded, so the result is null until aiReview holds an
     * entry for that id.
     */
    fun loadAiReview(courseId: String): QuestionList<WordItem>? {
        return aiReview.get(courseId)
    }

    /**
     * Parses the raw text with BelvoLiaModel.parse and no decoding step, so the file is deleted
     * only when reading or parsing throws.
     */
    fun loadBelvoLia(courseId: String, path: String): BelvoLiaModel?{
        val key = "$courseId-$path"
        if (belvoLia.get(key) == null) {
            try {
                val text = FileUtils.readFileText(path)
                if (text != null) {
                    val parsed: BelvoLiaModel = BelvoLiaModel.parse(text)
                    belvoLia.put(key, parsed)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                FileUtils.deleteFile(path)
            }
        }
        return belvoLia.get(key)

    }

    /**
     * Same miss, read, decode, parse and delete steps as loadAi, producing a ComicLesson with the
     * repo and lesson class from CourseManager.
     */
    fun loadComic(courseId: String, path: String): ComicLesson<out WordItem>? {
        val key = "$courseId-$path"
        if (comic.get(key) == null) {
            try {
                val text = FileUtils.readFileText(path)
                if (text != null) {
                    val decoded: String? = CipherHelper.decodeSafely(text, 0, MainApp.context, false)
                    var parsed: ComicLesson<out WordItem>? = null
                    if (decoded != null) {
                        val comicLesson = ComicLesson.parse(decoded, CourseManager.getCourseConfig().repo, CourseManager.getLanguageLessonClass())
                        parsed = comic.put(key, comicLesson)
                    }
                    if (parsed == null && decoded == null) {
                        FileUtils.deleteFile(path)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                FileUtils.deleteFile(path)
            }
        }
        return comic.get(key)
    }

    /**
     * Example: loadCore(c1, /a) then loadCore(c1, /b) leaves only the /b content cached, and a
     * third call for /a reads and decodes the file again.
     */
    fun loadCore(courseId: String, path: String): LessonContent<WordItem>? {
        val key = "$courseId-$path"
        if (core.get(key) == null) {
            try {
                val text = FileUtils.readFileText(path)
                if (text != null) {
                    val decoded: String? = CipherHelper.decodeSafely(text, 0, MainApp.context, false)
                    var parsed: LessonContent<WordItem>? = null
                    if (decoded != null) {
                        val script = LessonContent.parse(decoded, CourseManager.getCourseConfig().repo, CourseManager.getLanguageLessonClass())
                        parsed = core.put(key, script)
                    }
                    if (parsed == null && decoded == null) {
                        FileUtils.deleteFile(path)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                FileUtils.deleteFile(path)
            }
        }
        return core.get(key)
    }

    /**
     * Decoded text is JSON mapped to Scene through JsonHelper.fromJson2; the miss and deletion
     * steps match loadAi.
     */
    fun loadIntro(courseId: String, path: String): Scene? {
        val key = "$courseId-$path"
        if (intro.get(key) == null) {
            try {
                val text = FileUtils.readFileText(path)
                if (text != null) {
                    val decoded: String? = CipherHelper.decodeSafely(text, 0, MainApp.context, false)
                    var parsed: Scene? = null
                    if (decoded != null) {
                        val script = JsonHelper.fromJson2<Scene>(decoded, Scene::class.java)
                        parsed = intro.put(key, script)
                    }
                    if (parsed == null && decoded == null) {
                        FileUtils.deleteFile(path)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                FileUtils.deleteFile(path)
            }
        }
        return intro.get(key)
    }

    /**
     * KanaLesson.parseLesson takes only the decoded text, so no course config is consulted for
     * kana lessons.
     */
    fun loadKana(courseId: String, path: String): KanaLesson? {
        val key = "$courseId-$path"
        if (kana.get(key) == null) {
            try {
                val text = FileUtils.readFileText(path)
                if (text != null) {
                    val decoded: String? = CipherHelper.decodeSafely(text, 0, MainApp.context, false)
                    var parsed: KanaLesson? = null
                    if (decoded != null) {
                        val script = KanaLesson.parseLesson(decoded)
                        parsed = kana.put(key, script)
                    }
                    if (parsed == null && decoded == null) {
                        FileUtils.deleteFile(path)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                FileUtils.deleteFile(path)
            }
        }
        return kana.get(key)
    }

    /**
     * Same steps as loadKana, cached separately under privaDor.
     */
    fun loadPrivaDor(courseId: String, path: String): LessonPayload? {
        val key = "$courseId-$path"
        if (privaDor.get(key) == null) {
            try {
                val text = FileUtils.readFileText(path)
                if (text != null) {
                    val decoded: String? = CipherHelper.decodeSafely(text, 0, MainApp.context, false)
                    var parsed: LessonPayload? = null
                    if (decoded != null) {
                        val script = LessonPayload.parseLesson(decoded)
                        parsed = privaDor.put(key, script)
                    }
                    if (parsed == null && decoded == null) {
                        FileUtils.deleteFile(path)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                FileUtils.deleteFile(path)
            }
        }
        // Null here means the file was unreadable, undecodable or failed to parse, or was deleted
        // by an earlier call.
        return privaDor.get(key)
    }

    /**
     * Lookup only, keyed by course id alone like loadAiReview.
     */
    fun loadPractiseModeProcess(courseId: String): ReviewQueue? {
        return practiseModeProcess.get(courseId)
    }


    /**
     * Decoded text goes to ReadingLessonModel.parse; miss handling and deletion follow loadAi.
     */
    fun loadReadingLesson(courseId: String, path: String) : ReadingLessonModel?{
        val key = "$courseId-$path"
        if (readingLesson.get(key) == null) {
            try {
                val text = FileUtils.readFileText(path)
                if (text != null) {
                    val decoded: String? = CipherHelper.decodeSafely(text, 0, MainApp.context, false)
                    var parsed: ReadingLessonModel? = null
                    if (decoded != null) {
                        val script = ReadingLessonModel.parse(decoded)
                        parsed = readingLesson.put(key, script)
                    }
                    if (parsed == null && decoded == null) {
                        FileUtils.deleteFile(path)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                FileUtils.deleteFile(path)
            }
        }
        return readingLesson.get(key)
    }

    /**
     * Parsed with SpecialKanaLesson.parseLesson into its own spKana cache, so a kana lesson and a
     * special kana lesson can both stay cached at once.
     */
    fun loadSpKana(courseId: String, path: String): SpecialKanaLesson? {
        val key = "$courseId-$path"
        if (spKana.get(key) == null) {
            try {
                val text = FileUtils.readFileText(path)
                if (text != null) {
                    val decoded: String? = CipherHelper.decodeSafely(text, 0, MainApp.context, false)
                    var parsed: SpecialKanaLesson? = null
                    if (decoded != null) {
                        val script = SpecialKanaLesson.parseLesson(decoded)
                        parsed = spKana.put(key, script)
                    }
                    if (parsed == null && decoded == null) {
                        FileUtils.deleteFile(path)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                FileUtils.deleteFile(path)
            }
        }
        return spKana.get(key)
    }


    /**
     * On a miss, walks the course structure from topic groups to topics to lessons, keeps the pro
     * lessons of type 2, and asks the kp mapping repository for all their kp ids.
     */
    fun loadVipKpIds(courseId: String): List<String> {
        var kpIds = vipKpIds.get(courseId)
        if (kpIds == null) {
            val kpMappingRepository = CourseManager.getCourseConfig(courseId).kpMappingRepository
            val courseStructureRepository = CourseManager.getCourseConfig(courseId).courseStructureRepository
            val topicGroups = courseStructureRepository.getTopicGroups(courseId)
            val topics = topicGroups.flatMap { it.topics }
            val lessons = topics.flatMap { it.lessons }
            // Example: isPro 1 with type 2 is kept; isPro null, isPro 0, or isPro 3 with type 1 is
            // dropped.
            val vipLessons = lessons.filter { it.isPro != null && it.isPro!! > 0 && it.lessonType == 2 }
            val vipLessonIds = vipLessons.map { it.id }.toList()
            // Both repositories come from the config for this courseId, unlike the file loaders,
            // which call getCourseConfig() without an id.
            kpIds = kpMappingRepository.getAllKpids(vipLessonIds, courseId)
            // Only one course's ids are kept; a call for another course evicts them, and the next
            // call for the first course recomputes.
            vipKpIds.put(courseId, kpIds)
        }
        // The elvis fallback means callers never receive null.
        return kpIds ?: emptyList()
    }

    /**
     * The shortcut lesson lives under the fixed key sc, so there is at most one, and
     * setShortCutLesson replaces it.
     */
    fun getShortCutLesson(): LessonContent<WordItem>? {
        return shortCut.get("sc")
    }

    /**
     * Stores model without touching any file; clearShortCut or clearAll removes it.
     */
    fun setShortCutLesson(model: LessonContent<WordItem>) {
        shortCut.put("sc", model)
    }
}
