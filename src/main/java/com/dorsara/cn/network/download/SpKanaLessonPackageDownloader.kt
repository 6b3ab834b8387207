/*
 * Downloads one lesson's kana package at a fixed version, stored as a JSON file in that lesson's
 * kana directory. After a save, the version is recorded in the course's lesson package store.
 */
package com.dorsara.cn.network.download

import app.course.cache.LessonPackageStore
import app.util.AppDirs
import app.util.CourseManager
import java.io.File

class SpKanaLessonPackageDownloader(override val courseId: String, override val lessonId: String, private val version: Int) : LessonPackageDownloader() {
    private val  lessonPackageRepository: LessonPackageStore = CourseManager.getCourseConfig(courseId).lessonPackageRepository

    override fun getFormatVersion(): Int {
        return CourseManager.getLessonFormatVersionFor(courseId, 102)
    }

    override fun getPackageVersion(): Int {
        return version
    }

    /**
     * Creates the lesson directory as a side effect so the later write has a parent. The returned
     * path includes the version, so a new version misses the existence check and is downloaded.
     */
    override fun getUseableLocalPath(): String {
        val dirPath = AppDirs.getKanaSpDir(courseId, lessonId)
        val file = File(dirPath)
        if (!file.exists() || !file.isDirectory) {
            file.mkdirs()
        }
        return AppDirs.getKanaSpJsonPath(courseId, lessonId, version)
    }

    override fun updateInfoAfterFileSaved() {
        // Called only after the file has been written successfully.
        lessonPackageRepository.updateLessonPackageLocalVersion(courseId, lessonId, version)
    }

}
