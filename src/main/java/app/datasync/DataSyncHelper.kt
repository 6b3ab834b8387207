package app.datasync

import app.data.repository.FullScopeFlags
import app.lesson.download2.BatchSyncRunner
import app.lesson.download2.BatchSyncRunner.CourseConfig
import app.util.CourseManager
import app.util.KanaStudyPlanner

object DataSyncHelper {
  fun isMainPathCourse(): Boolean {
    // Exact match on the current course id only.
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
  fun isNotKanaCourse(cid: String): Boolean {
    // Compares the mapped id against "kana", not cid itself.
    return KanaStudyPlanner.mapToKanaCourse(cid) != "kana"
  }
  /**
   * Builds the list in order: kana course (syncs only "progress"), kanji course, then the current
   * course, which is always added last. Null kana or kanji ids are skipped, so the list holds one
   * to three entries.
   */
  fun getBatchUserDataSyncConfig(): List<BatchSyncRunner.CourseConfig> {
    val mutableListOf = mutableListOf<BatchSyncRunner.CourseConfig>()
    var config: CourseConfig? = null
    val kanaCourseIdOrDefault =
      CourseManager.getKanaCourseId()
    var config2: CourseConfig? = null
    if (kanaCourseIdOrDefault != null) {
      config2 =  CourseConfig(
        kanaCourseIdOrDefault,
        mutableListOf("progress"),
        FullScopeFlags().apply { enableAll() }
      )
    }
    if (config2 != null) {
      mutableListOf.add(element = config2)
    }
    val kanjiCourseIdOrDefault2 =
      CourseManager.getKanjiCourseIdIfValid()
    if (kanjiCourseIdOrDefault2 != null) {
      config =  CourseConfig(
        kanjiCourseIdOrDefault2,
        CourseManager
          .getCourseConfig(kanjiCourseIdOrDefault2).needSyncDataType.toMutableList(),
        FullScopeFlags().apply { enableAll() }
      )
      // Only the kanji entry gets mode 1. The kana and current-course entries keep their default
      // mode.
      config.mode = 1
    }
    if (config != null) {
      mutableListOf.add(element = config)
    }
    mutableListOf.add(element = CourseConfig(
      CourseManager.getCurrentCourseId(),
      CourseManager
        .getCourseConfig(CourseManager.getCurrentCourseId()).needSyncDataType.toMutableList(),
      FullScopeFlags().apply { enableAll() }
    ))
    return mutableListOf
  }
}
