/*
 * Builds absolute paths for the app's private storage, rooted at the files directory of
 * MainApp.context and nested as data/, data/media/ and data/courses/. Every directory constant is
 * a string ending in "/", so callers append names directly. Per-course paths go through
 * getCourseDir and getCourseBaseDir, which add the course id and the courseType from CourseConfig;
 * lesson paths then add a section folder, the lesson id and "<index>.json". The get...Dir and
 * get...JsonPath builders only compute strings. Folders are made by createMediaDirs,
 * createDirIfMissing, ensureDir, publicImageRepo, readingThumbDir and getTopicFilePath.
 */
package app.util

import android.text.TextUtils
import app.course.config.CourseConfig
import com.dorsara.cn.base.MainApp
import java.io.File

/**
 * 应用目录管理
 */
object AppDirs {

    /** 应用的根目录 */
    private val ROOT_DIR: String = MainApp.context.filesDir.absolutePath + "/"
    /**
     * 应用的所有数据
     */
    val DATA_DIR = ROOT_DIR + "data/"
    /**
     * 所有课程的文件夹
     */
    private val COURSES_DIR = DATA_DIR + "courses/"

    /**
     * 资源文件夹
     */
    private val MEDIA_DIR = DATA_DIR + "media/"

    /**
     * 临时文件
     */
    val MEDIA_TEMP_DIR = MEDIA_DIR + "temp/"

    /**
     * 图片文件夹
     */
    val IMAGE_DIR = MEDIA_DIR + "image/"

    /**
     * 头像文件夹
     */
    val AVATAR_DIR = MEDIA_DIR + "avatar/"

    /**
     * 字体文件夹
     */
    val FONT_DIR = MEDIA_DIR + "font/"

    /**
     * 语音文件夹
     */
    private val AUDIO_DIR = MEDIA_DIR + "audio/"

    /**
     * 句子语音
     */
    val SENTENCE_DIR = AUDIO_DIR + "snetences/"

    /**
     * 单词语音
     */
    val WORD_DIR = AUDIO_DIR + "word/"

    /**
     * 假名语音
     */
    val KANA_DIR = AUDIO_DIR + "kana/"

    /**
     * 视频文件夹
     */
    val VIDEO_DIR = MEDIA_DIR + "video/"
    /**
     * 临时文件
     */
    val TEMP_RS_DIR = DATA_DIR+"rs/"

    /**
     * 阅读文章的文件夹
     */
    val READING_DIR_PATH = DATA_DIR + "reading/"

    /**
     * Creates dirPath if it is absent or is not a directory, then tries to put an empty .nomedia
     * file inside it. With hideNoMedia true only mkdir is used, so the parent must already exist;
     * otherwise mkdirs also creates missing parents. dirPath must end with "/", because the
     * .nomedia name is appended without a separator. An empty path returns at once.
     */
    fun ensureDir(dirPath: String, hideNoMedia: Boolean) {
        if (TextUtils.isEmpty(dirPath)) return
        val dir = File(dirPath)
        if (!dir.exists() || !dir.isDirectory) {
            if (hideNoMedia) {
                dir.mkdir()
            } else {
                dir.mkdirs()
            }
        }

        // Made whatever hideNoMedia is; if the folder could not be created, createNewFile throws
        // and the exception is only printed.
        val noMedia = File(dirPath + NOMEDIA_FILE)
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses mkdirs, so parents such as data/ and data/media/ are created along the way; folders
     * that already exist are left as they are.
     */
    fun createMediaDirs() {
        val audioDir = File(AUDIO_DIR)
        val imageDir = File(IMAGE_DIR)
        val avatarDir = File(AVATAR_DIR)
        val videoDir = File(VIDEO_DIR)
        val mediaTempDir = File(MEDIA_TEMP_DIR)
        val coursesDir = File(COURSES_DIR)
        val fontDir = File(FONT_DIR)
        val tempRsDir = File(TEMP_RS_DIR)

        createDirIfMissing(audioDir)
        createDirIfMissing(imageDir)
        createDirIfMissing(videoDir)
        createDirIfMissing(mediaTempDir)
        createDirIfMissing(coursesDir)
        createDirIfMissing(avatarDir)
        createDirIfMissing(fontDir)
        createDirIfMissing(tempRsDir)
    }

    /**
     * Checks existence only: if a plain file sits at that path nothing is done, and the result of
     * mkdirs is not checked.
     */
    fun createDirIfMissing(dir: File) {
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    /**
     * Example: course "c1", lesson "l3", index 0 gives
     * .../data/courses/c1/<courseType>/comic/l3/0.json. The core, grammar, intro, kana and kana_sp
     * builders follow the same pattern with their own folder.
     */
    fun getComicJsonPath(courseId: String, lessonId: String, index: Int): String {
        return getComicDir(courseId, lessonId) + index + ".json"
    }

    fun getComicDir(courseId: String, lessonId: String): String {
        return getCourseBaseDir(courseId) + "comic/" + lessonId + "/"
    }

    fun getCoreJsonPath(courseId: String, lessonId: String, index: Int): String {
        return getCoreDir(courseId, lessonId) + index + ".json"
    }

    fun getCoreDir(courseId: String, lessonId: String): String {
        return getCourseBaseDir(courseId) + "core/" + lessonId + "/"
    }

    /**
     * Creates IMAGE_DIR on each read if it is missing, and returns the path with its trailing
     * slash.
     */
    val publicImageRepo: String
        get() {
            val dir = IMAGE_DIR
            val file = File(dir)
            if (!file.exists()) {
                file.mkdirs()
            }
            return dir
        }

    fun getCourseDir(courseId: String): String {
        return COURSES_DIR + courseId + "/"
    }

    /**
     * Every per-course lesson path passes through here, so each call looks up CourseConfig for
     * courseId to add courseType as an extra folder level.
     */
    fun getCourseBaseDir(courseId: String): String {
        return getCourseDir(courseId) + CourseConfig.getCourseConfig(courseId).courseType + "/"
    }

    /**
     * Unlike the other builders, this returns a relative path that is not under the files
     * directory.
     */
    fun getCourseTxtPath(courseId: String): String {
        return "json/data/$courseId/course.txt"
    }

    fun getGrammarJsonPath(courseId: String, lessonId: String, index: Int): String {
        return getGrammarDir(courseId, lessonId) + index + ".json"
    }

    fun getGrammarDir(courseId: String, lessonId: String): String {
        return getCourseBaseDir(courseId) + "grammar/" + lessonId + "/"
    }

    fun getIntroJsonPath(courseId: String, lessonId: String, index: Int): String {
        return getIntroDir(courseId, lessonId) + index + ".json"
    }

    fun getIntroDir(courseId: String, lessonId: String): String {
        return getCourseBaseDir(courseId) + "intro/" + lessonId + "/"
    }

    fun getKanaJsonPath(courseId: String, lessonId: String, index: Int): String {
        return getKanaDir(courseId, lessonId) + index + ".json"
    }

    fun getKanaDir(courseId: String, lessonId: String): String {
        return getCourseBaseDir(courseId) + "kana/" + lessonId + "/"
    }


    /**
     * Same layout as the per-section builders, with the folder chosen from the type code by
     * getTypeDir. For an unknown code getTypeDir returns "", so the result is only
     * lessonId/index.json.
     */
    fun getLessonJsonPath(courseId: String, lessonId: String, type: Int, index: Int): String {
        return getTypeDir(courseId, type) + lessonId + "/" + index + ".json"
    }

    // 按课程类型代码选择子文件夹
    fun getTypeDir(courseId: String, type: Int): String {
        // Codes can share a folder: 301, 302 and 303 all map to kanji/. Codes 101 and 102 give the
        // same kana/ and kana_sp/ folders that getKanaDir and getKanaSpDir use.
        when (type) {
            2 -> {
                return getCourseBaseDir(courseId) + "core/"
            }

            102 -> {
                return getCourseBaseDir(courseId) + "kana_sp/"
            }

            101 -> {
                return getCourseBaseDir(courseId) + "kana/"
            }

            1 -> {
                return getCourseBaseDir(courseId) + "grammar/"
            }

            103 -> {
                return getCourseBaseDir(courseId) + "intro/"
            }

            3 -> {
                return getCourseBaseDir(courseId) + "comic/"
            }

            203 -> {
                return getCourseBaseDir(courseId) + "ko_intro/"
            }

            201 -> {
                return getCourseBaseDir(courseId) + "ko_letter/"
            }

            202 -> {
                return getCourseBaseDir(courseId) + "ko_letter_sp/"
            }

            4 -> {
                return getCourseBaseDir(courseId) + "reading/"
            }

            303, 301, 302 -> {
                return getCourseBaseDir(courseId) + "kanji/"
            }

            else -> {
                return ""
            }
        }
    }

    fun getKanaSpJsonPath(courseId: String, lessonId: String, index: Int): String {
        return getKanaSpDir(courseId, lessonId) + index + ".json"
    }

    fun getKanaSpDir(courseId: String, lessonId: String): String {
        return getCourseBaseDir(courseId) + "kana_sp/" + lessonId + "/"
    }

    val tempIconFile: String
        get() = MEDIA_TEMP_DIR + "temp.jpg"

    val tempDecodeDir: String
        get() = TEMP_RS_DIR

    val readingThumbDir: String?
        /**
         * 获取封面缩略图的路径
         */
        get() {
            // Builds reading/thumb/ and ensures it exists with a .nomedia file on every read.
            // Because mkdirs is used, reading/ is created too.
            val mThumbDir = READING_DIR_PATH + "thumb/"
            ensureDir(mThumbDir, false)
            return mThumbDir
    }

    fun getTopicFilePath(courseId: String, filename: String): String {
        val imgDir = IMAGE_DIR
        // The topic folder and its .nomedia file are made before the path is returned; the file
        // itself is not created.
        ensureDir("$imgDir/topic/$courseId/", false)
        return imgDir + "/topic/" + courseId + "/" + filename
    }

    private const val NOMEDIA_FILE = ".nomedia"
}
