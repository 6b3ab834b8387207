/*
 * Computes a course's learning progress in the background and backfills review-schedule entries.
 * refreshProgress runs in viewModelScope on Dispatchers.IO. It reads the lessons the user has
 * progress in and maps them to knowledge-point ids. It then inserts SRS records for ids the SRS
 * store lacks, classifies the ids into words, grammar and sentences, and posts the counts to three
 * LiveData fields. The repositories and courseId are read once, when the ViewModel is constructed.
 */
package app.course.progress2

import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.course.model.Lesson2
import app.course.model.Topic
import app.kp.repository.KpRepository
import app.util.CourseManager
import app.util.KpJsonParser
import app.util.ReviewScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CourseProgressViewModel : ViewModel() {
    val clazz = CourseManager.getLanguageLessonClass()

    val userRepository: UserDataRepository = UserDataRepository()
    val kpRepository: KpRepository = KpRepository()
    val srsRepository: SrsRepository = SrsRepository()

    val courseId: String = CourseManager.getCurrentCourseId()

    var wordLearnedSize: MutableLiveData<Pair<Int,Int>> = MutableLiveData() // pair<Int,Int> 是 <已学习单词数量,总单词数量>
    var grammarLearnedSize: MutableLiveData<Pair<Int,Int>> = MutableLiveData() // pair<Int,Int> 是 <已学习语法数量,总语法数量>
    var totalSize: MutableLiveData<Int> = MutableLiveData() // 显示 总共会句子的单词、语法、课文数量

    /**
     * Runs synchronously on the caller's thread, unlike refreshProgress.
     */
    fun getDifficultSize(): Int {
        return userRepository.getDiffficultCount(courseId)
    }


    fun refreshProgress() {

        viewModelScope.launch(Dispatchers.IO){

            // 补课逻辑 : 针对已经学完的课程，如果发现有一些 kp 没有加入 srs，则用补课逻辑加进去
            val lessonProgress = userRepository.lessonProgressDao.getAllProgressInCourse(courseId)
            val lessonIds = lessonProgress.map { it.lessonId }

            // Flattens groups, then topics, into one lesson list in structure order; that order
            // later becomes each lesson's position for scheduling.
            val topicGroups = CourseManager.getCourseConfig().courseStructureRepository.getTopicGroups(courseId)
            val topics = mutableListOf<Topic>()
            topicGroups.forEach { topics.addAll(it.topics) }
            val lessons = mutableListOf<Lesson2>()
            topics.forEach { lessons.addAll(it.lessons) }
            // 只保留 lessonType 与 lessonState 都为 2 的课
            val dialogueLessons = lessons.filter { it.lessonType == 2 && it.lessonState == 2 }
            // A lesson's index in this list is its position passed to the review scheduler.
            val allLessonIds = dialogueLessons.map { it.id}

            val kpIds = CourseManager.getCourseConfig().kpMappingRepository.getAllKpids(lessonIds, courseId)
            val missingSRSIds = srsRepository.getMissingSRSIDs(courseId, kpIds)
            if( missingSRSIds.isNotEmpty()) {
                // mapNotNull drops any missing kpid whose lesson is not among the filtered
                // lessons, so those ids stay without an SRS record. For example, with 10 filtered
                // lessons and a kpid mapped to the fourth, createFromHistory receives index 3 and
                // size 10.
                val reviewItems = missingSRSIds.mapNotNull { kpid ->
                    val learnedLessonId = CourseManager.getCourseConfig().kpMappingRepository.getLessonIdByKpid(kpid, courseId)
                    if(allLessonIds.contains(learnedLessonId)){
                        // indexOf returns the first occurrence if a lesson id appears twice.
                        val index = allLessonIds.indexOf(learnedLessonId)
                        ReviewScheduler.createFromHistory(kpid, index, allLessonIds.size)
                    } else {
                        null
                    }
                }
                val srsList = reviewItems.map { it.toSRSEntity(courseId) }
                srsRepository.insertSRSs(courseId, srsList)
            }

            // 分别获取已学习单词数和总单词数
            run {
                // 获取 lessonIds 对应的 kpids
                val kpIds = CourseManager.getCourseConfig().kpMappingRepository.getAllKpids(lessonIds, courseId)

                val wordKpIds = mutableListOf<String>()
                val grammarKpIds = mutableListOf<String>()
                val sentenceKpIds = mutableListOf<String>()
                // Checks run in order, so an id that matches several checks is counted only in the
                // first matching group. Ids matching none are ignored.
                kpIds.forEach { kpId ->
                    if (KpJsonParser.isWordUid(kpId)) {
                        wordKpIds.add(kpId)
                    } else if (KpJsonParser.isGrammarUid(kpId)) {
                        grammarKpIds.add(kpId)
                    } else if (KpJsonParser.isCourseUid(kpId)) {
                        sentenceKpIds.add(kpId)
                    }
                }
                // These async results are never awaited, so the three LiveData updates may arrive
                // in any order.
                async(Dispatchers.IO) {
                    val dao = CourseManager.getCourseConfig().kpMappingRepository
                    wordLearnedSize.postValue(Pair(wordKpIds.size, dao.getTotalWordsCount(courseId) ))
                }
                async(Dispatchers.IO) {
                    grammarLearnedSize.postValue(Pair(grammarKpIds.size, CourseManager.getCourseConfig().kpMappingRepository.getTotalGrammarsCount(courseId)))
                }
                async(Dispatchers.IO) {
                    // Unclassified kpids are excluded from this total.
                    totalSize.postValue(wordKpIds.size + grammarKpIds.size + sentenceKpIds.size)
                }
            }


        }
    }


}
