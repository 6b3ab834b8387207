/*
 * Supplies the lesson package downloader for intro lessons, whose format version depends on
 * introLessonType while directory and JSON paths come from the intro helpers in AppDirs.
 */
package com.dorsara.cn.network.download

import app.util.AppDirs
import app.util.CourseManager
import java.io.File

class IntroLessonPackageDownloader (
    val introLessonType: Int,
    override val courseId: String,
    override val lessonId: String,
    private val version: Int, ) : LessonPackageDownloader() {

    private val lessonPackageRepository = CourseManager.getCourseConfig().lessonPackageRepository


    override fun getFormatVersion(): Int {
        return CourseManager.getLessonFormatVersionFor(courseId, introLessonType)
    }

    override fun getPackageVersion(): Int {
        return version
    }

    override fun getUseableLocalPath(): String {
        val subDir = AppDirs.getIntroDir(courseId, lessonId)
        val dirFile = File(subDir)
        // The directory is made before the file path is returned, so whatever writes to that path
        // finds its parent folder in place; a version change only alters the file name inside it.
        if (!dirFile.exists() || !dirFile.isDirectory) {
            dirFile.mkdirs()
        }
        return AppDirs.getIntroJsonPath(courseId, lessonId, version)
    }

    override fun updateInfoAfterFileSaved() {
        lessonPackageRepository.updateLessonPackageLocalVersion(courseId, lessonId, version)
    }
}
