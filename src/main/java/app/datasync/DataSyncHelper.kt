/*
 * Builds the list of courses for a batch user-data sync, with helpers that classify course ids,
 * all reading course state from CourseManager. The list holds the kana course (progress only),
 * then a valid kanji course in mode 1, then the current course, each with every scope flag
 * enabled.
 */
package app.datasync

import app.data.repository.FullScopeFlags
import app.lesson.download2.BatchSyncRunner
import app.lesson.download2.BatchSyncRunner.CourseConfig
import app.util.CourseManager
import app.util.KanaStudyPlanner

object DataSyncHelper {
  /**
   * True only when the current course id exactly matches one of the five ids below.
   */
  fun isMainPathCourse(): Boolean {
    return CourseManager.getCurrentCourseId() in listOf(
      "ja_zh_main",
      "ja_ko_main",
      "ja_en_main",
      "ko_ja_main",
      "ko_en_main"
    )
  }
  fun isCourseKorean(cid: String): Boolean {
    return CourseManager.courseLanguage == "ko"
  }
  /**
   * Maps the id through KanaStudyPlanner and is true for any result other than "kana".
   */
  fun isNotKanaCourse(cid: String): Boolean {
    return KanaStudyPlanner.mapToKanaCourse(cid) != "kana"
  }
  fun getBatchUserDataSyncConfig(): List<BatchSyncRunner.CourseConfig> {
    val configs = mutableListOf<BatchSyncRunner.CourseConfig>()
    var kanjiConfig: CourseConfig? = null
    val kanaCourseId =
      CourseManager.getKanaCourseId()
    var kanaConfig: CourseConfig? = null
    // A null kana id skips the kana entry entirely.
    if (kanaCourseId != null) {
      kanaConfig =  CourseConfig(
        kanaCourseId,
        mutableListOf("progress"),
        FullScopeFlags().apply { enableAll() }
      )
    }
    if (kanaConfig != null) {
      configs.add(element = kanaConfig)
    }
    val kanjiCourseId =
      CourseManager.getKanjiCourseIdIfValid()
    if (kanjiCourseId != null) {
      kanjiConfig =  CourseConfig(
        kanjiCourseId,
        CourseManager
          .getCourseConfig(kanjiCourseId).needSyncDataType.toMutableList(),
        FullScopeFlags().apply { enableAll() }
      )
      // Only the kanji entry gets mode 1.
      kanjiConfig.mode = 1
    }
    if (kanjiConfig != null) {
      configs.add(element = kanjiConfig)
    }
    // The current course is always added last, with no check against ids already in the list.
    configs.add(element = CourseConfig(
      CourseManager.getCurrentCourseId(),
      CourseManager
        .getCourseConfig(CourseManager.getCurrentCourseId()).needSyncDataType.toMutableList(),
      FullScopeFlags().apply { enableAll() }
    ))
    return configs
  }
}
