/*
 * Supplies the lesson package downloader for lessons kept under a per-type directory. The lesson
 * type picks both the format version and the directory. updateInfoAfterFileSaved records the
 * constructor's version as the lesson's local version.
 */
package com.dorsara.cn.network.download

import app.util.AppDirs
import app.util.CourseManager
import java.io.File

class GeneralLessonPackageDownloader(
    override val courseId: String,
    override val lessonId: String,
    private val version: Int,
    private val lessonType: Int ) : LessonPackageDownloader() {

    private val lessonPackageRepository = CourseManager.getCourseConfig().lessonPackageRepository

    override fun getFormatVersion(): Int {
        return CourseManager.getLessonFormatVersionFor(courseId, lessonType)
    }

    override fun getPackageVersion(): Int {
        return version
    }

    override fun getUseableLocalPath(): String {
        // The type directory plus lessonId and a slash, so version 3 of lesson L1 ends up at
        // <typeDir>L1/3.json; the directory is created first if absent.
        val subDir = AppDirs.getTypeDir(courseId, lessonType) + "${lessonId}/"
        val dirFile = File(subDir)
        if (!dirFile.exists() || !dirFile.isDirectory) {
            dirFile.mkdirs()
        }
        return "${subDir}$version.json"
    }

    override fun updateInfoAfterFileSaved() {
        lessonPackageRepository.updateLessonPackageLocalVersion(courseId, lessonId, version)
    }
}
