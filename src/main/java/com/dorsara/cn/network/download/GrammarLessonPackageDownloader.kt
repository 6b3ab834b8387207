/*
 * Supplies the lesson package downloader for grammar lessons, with lesson type 1 fixed for the
 * format version and grammar-specific directory and JSON paths from AppDirs. Each path request
 * creates the lesson directory if it is absent, and the post-save hook records the package version
 * as the lesson's local version.
 */
package com.dorsara.cn.network.download

import app.util.AppDirs
import app.util.CourseManager
import java.io.File

class GrammarLessonPackageDownloader(
    override val courseId: String,
    override val lessonId: String,
    private val version: Int
) : LessonPackageDownloader() {

    private val lessonPackageRepository = CourseManager.getCourseConfig().lessonPackageRepository


    override fun getFormatVersion(): Int {
        return CourseManager.getLessonFormatVersionFor(courseId, 1)
    }

    override fun getPackageVersion(): Int {
        return version
    }

    override fun getUseableLocalPath(): String {
        val subDir = AppDirs.getGrammarDir(courseId, lessonId)
        val dirFile = File(subDir)
        if (!dirFile.exists() || !dirFile.isDirectory) {
            dirFile.mkdirs()
        }
        return AppDirs.getGrammarJsonPath(courseId, lessonId, version)
    }

    override fun updateInfoAfterFileSaved() {
        lessonPackageRepository.updateLessonPackageLocalVersion(courseId, lessonId, version)
    }
}
