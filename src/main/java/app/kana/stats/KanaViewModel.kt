/*
 * Computes per-script writing-practice statistics for hiragana and katakana and publishes them
 * through LiveData. refreshStats runs on the IO dispatcher. It first works out from completed
 * lesson progress whether katakana stats should be disabled and whether disableState should be
 * set. It then buckets every stored letter-writing record into a hiragana or katakana LetterStats
 * by its bufferType. Results are delivered with postValue, so observers receive them later on the
 * main thread.
 */
package app.kana.stats

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ai.review.mission.UserDataRepository
import app.badge2.LetterWritingRepository
import app.kana.HiraganaTables
import app.kana.KatakanaTables
import app.kana.ToneHelper
import app.util.CourseManager
import app.util.KanaStudyPlanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KanaViewModel : ViewModel() {
    val courseId = CourseManager.getCurrentCourseId()
    val userRepo = UserDataRepository()
    val letterRepo = LetterWritingRepository()
    val hiraValue = MutableLiveData<LetterStats>()
    val kataValue = MutableLiveData<LetterStats>()
    val disableState = MutableLiveData<Boolean>()
    /**
     * Size of the bases combined with the youons, computed once at construction; refreshStats
     * never updates it.
     */
    var hiraTotal = (HiraganaTables.bases + HiraganaTables.youons).size
    var kataTotal = (KatakanaTables.bases + KatakanaTables.youons).size

    fun reset() {
    }

    /**
     * Mutable counters for one script, filled by refreshStats; disable starts true, so a fresh
     * instance reads as disabled until a caller clears it.
     */
    class LetterStats() {
        var difficult = 0;
        var b1 = 0
        var b2 = 0
        var master = 0
        var disable = true
        /**
         * Weighted sum, e.g. b1=2, b2=1, master=1 gives 2*3 + 1*6 + 1*10 = 22.
         */
        val score: Int
            get() = b1 * 3 + b2 * 6 + master * 10
        val total: Int
            get() = difficult + b1 + b2 + master
        /**
         * Score if every counted letter were mastered, so it bounds score; with difficult=1 and
         * the counts above, total is 5 and totalScore 50.
         */
        val totalScore: Int
            get() = total * 10
    }

    fun refreshStats() {
        viewModelScope.launch(Dispatchers.IO) {
            var kataDisabled = false
            // Once disableState has become true, this whole lookup is skipped on later calls, so
            // kataDisabled stays false and katakana stats remain enabled.
            if (disableState.value != true) {
                val course = CourseManager.getBaseCourseId() + "_kana"
                // 获取该课程的所有课时进度
                val progressForCourse = UserDataRepository().lessonProgressDao.getAllProgressInCourse(course)
                
                // A lesson counts as done only at progress 1 or more; partially finished lessons
                // add no kana names.
                val doneProgresses = progressForCourse.filter { it.progress >= 1 }
                val doneList = doneProgresses.map { it.lessonId }

                // 获取课时到假名的映射
                val kpRepo = CourseManager.getCourseConfig(course).kpMappingRepository
                val obj = kpRepo.getLessonIdToKanaMap(course)

                val list = obj.filter { entry ->
                    entry.key in doneList
                }

                val kNames = mutableListOf<String>()
                for (entry in list) {
                    for (name in entry.value) {
                        kNames.add(name)
                    }
                }

                val hasYouons = kNames.contains("all_youons_k")
                val hasDakuons = kNames.contains("all_dakuons_k")
                // Both markers must have appeared among finished lessons; either one alone posts
                // false.
                if (hasYouons && hasDakuons) disableState.postValue(true) else disableState.postValue(false)

                // 尚未学过「ア」时禁用片假名统计
                if (!kNames.contains("ア")) {
                    kataDisabled = true
                }
            }

            val hira = LetterStats().also {
                it.disable = false
            }
            val kata = LetterStats().also {
                it.disable = kataDisabled
            }
            // Uses the courseId captured when the ViewModel was created, while the progress lookup
            // above uses the base course id with the _kana suffix.
            val lettersInDb = letterRepo.getAllLetterWritingInfos(KanaStudyPlanner.mapToKanaCourse(courseId))
            lettersInDb.forEach {
                val stats = if (ToneHelper.isHiraganaOrDullOrYouon(it.text)) hira else kata
                // Records with a bufferType outside 0 to 3 are not counted in any bucket.
                if (it.bufferType == 3) {
                    stats.master++
                } else if (it.bufferType == 2) {
                    stats.b2++
                } else if (it.bufferType == 1) {
                    stats.b1++
                } else if (it.bufferType == 0) {
                    stats.difficult++
                }
            }
            hiraValue.postValue(hira)
            kataValue.postValue(kata)
        }

    }
}
