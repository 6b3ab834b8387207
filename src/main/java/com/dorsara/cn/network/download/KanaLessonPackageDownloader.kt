/*
 * Supplies the lesson package downloader for kana lessons, with lesson type 101 fixed for the
 * format version and kana paths from AppDirs.
 */
package com.dorsara.cn.network.download

import app.util.AppDirs
import app.util.CourseManager
import java.io.File

class KanaLessonPackageDownloader(
    override val courseId: String,
    override val lessonId: String,
    private val version: Int
) : LessonPackageDownloader() {

    /**
     * The repository is looked up by courseId here, whereas the general, grammar and intro
     * downloaders call getCourseConfig with no argument.
     */
    private val lessonPackageRepository = CourseManager.getCourseConfig(courseId).lessonPackageRepository

    override fun getFormatVersion(): Int {
        return CourseManager.getLessonFormatVersionFor(courseId, 101)
    }

    override fun getPackageVersion(): Int {
        return version
    }

    override fun getUseableLocalPath(): String {
        val subDir = AppDirs.getKanaDir(courseId, lessonId)
        val dirFile = File(subDir)
        if (!dirFile.exists() || !dirFile.isDirectory) {
            dirFile.mkdirs()
        }
        return AppDirs.getKanaJsonPath(courseId, lessonId, version)
    }

    override fun updateInfoAfterFileSaved() {
        lessonPackageRepository.updateLessonPackageLocalVersion(courseId, lessonId, version)
    }
}
