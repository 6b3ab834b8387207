package com.dorsara.cn.network.download

import app.util.AppDirs
import app.util.CourseManager
import java.io.File

/**
 *  from internet to local
 */
class CoreLessonPackageDownloader(
    override val courseId: String,
    override val lessonId: String,
    private val version: Int,
) :
    LessonPackageDownloader() {
    /**
     * Repository handle used after a save to record which package version is now stored locally.
     */
    private val lessonPackageRepository = CourseManager.getCourseConfig().lessonPackageRepository
    override fun getFormatVersion(): Int =
        CourseManager.getLessonFormatVersionFor(courseId, 2)

    override fun getPackageVersion(): Int = version


    /**
     * Calling this creates the core lesson directory as a side effect, so every call
     * ensures the folder exists first.
     */
    override fun getUseableLocalPath(): String {
        val lessonDir = AppDirs.getCoreDir(courseId, lessonId)
        val lessonFolder = File(lessonDir)
        if (!lessonFolder.exists() || !lessonFolder.isDirectory) {
            lessonFolder.mkdirs()
        }
        return AppDirs.getCoreJsonPath(courseId, lessonId, version)
    }


    /**
     * Records this downloader's version as the lesson's local version.
     */
    override fun updateInfoAfterFileSaved() {
        lessonPackageRepository.updateLessonPackageLocalVersion(courseId, lessonId, version)
    }
}
