package app.course.download

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import app.kp.repository.KpRepository
import app.model.content.IdentifiedEntity
import app.data.state.ButtonState
import app.theme.ViewEffect
import app.util.AuthChecker
import app.util.CourseManager
import app.util.KpJsonParser
import com.dorsara.cn.R

/**
 * Holds the difficult grammar items with their SRS mastery and the state of the review button.
 * refresh sets LiveData values directly, so it must run on the main thread.
 */
class GrammarReviewViewModel : ViewModel() {

    val courseId = CourseManager.getCurrentCourseId()
    val clazz = CourseManager.getLanguageLessonClass()
    val userRepository = UserDataRepository()
    val srsRepository = SrsRepository()
    val kpRepository = KpRepository()

    var buttonState = MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, ViewEffect.ClickEffect(), R.string.review_grammar))
    var listData: MutableLiveData<List<Pair<IdentifiedEntity, Float>>> = MutableLiveData()
    var void = MutableLiveData<Boolean>()

    /**
     * KpUids of visited lessons in topics that have no free lesson of type 2.
     * Filled by [refresh] for users without base premium.
     */
    var orderedLessonLockedUids = mutableSetOf<String>()

    /**
     * A full refresh follows the delete so that the list, the empty flag and the button state all
     * reflect the removed entry.
     */
    fun removeDifficult(uid: String, context: Context) {
        userRepository.deleteDifficult(courseId, uid)
        refresh(context)
    }

    fun refresh(context: Context) {
        // 1) Compute the locked kpUids.
        orderedLessonLockedUids.clear()
        // Premium users skip the lock computation. The set stays empty after the clear above, so
        // every fetched item counts as reachable.
        val isBasePremium = AuthChecker.isBasePremiumActive()
        if (!isBasePremium) {
            // 1) Get IDs of all completed/visited lessons
            val progressList = userRepository.getLessonProgressDao().getAllProgressInCourse(courseId)
            val lessonIdsWithProgress = progressList.map { it.lessonId }

            // 2) For each topic without a free lesson of type 2, block the kpUids of its visited lessons
            val allTopics = CourseManager.getCourseConfig()
                .courseStructureRepository.getTopicGroups(courseId).flatMap { it.topics }

            for (topic in allTopics) {
                // Gather lessons in this topic that user visited
                val visitedLessons = topic.lessons.filter { it.id in lessonIdsWithProgress }
                val visitedLessonIds = visitedLessons.map { it.id }
                val visitedKpUids = CourseManager.getCourseConfig().kpMappingRepository
                    .getGrammarKpids(visitedLessonIds, courseId)

                // true when no lesson of type 2 in this topic is free
                val allLessonsFree = topic.lessons.none {
                    // A lesson whose isPro is null counts as free, the same as 0.
                    it.lessonType == 2 && (it.isPro == null || it.isPro == 0)
                }
                // Inside this branch isBasePremium is always false, so the lock depends only on
                // allLessonsFree.
                val isTopicLocked = allLessonsFree && !isBasePremium

                if (visitedKpUids.isNotEmpty() && isTopicLocked) {
                    // These are kpUids that appear in a "locked" topic => block them
                    orderedLessonLockedUids.addAll(visitedKpUids)
                }
            }
        }

        // 2) Retrieve difficult items for the course
        val allDifficultKpUids = userRepository.getDifficultKpMap(courseId).keys
            .filter { KpJsonParser.isGrammarUid(it) }

        // 3) Fetch the KnowledgePoint objects themselves
        val allGrammars = kpRepository.getGrammars(courseId, allDifficultKpUids, clazz)
        // 4) Retrieve their mastery (SRS)
        val srsMap = srsRepository.getUidsToSRSModels(courseId, allDifficultKpUids)

        // 5) Keep the fetched items that are not locked by the lesson order.
        val allGrammarUids = allGrammars.map { it.uid }
        // Locked items stay in the list but do not count toward enabling the button. For example,
        // fetched [a, b, c] with locked {b, c} leaves [a], so the button is enabled. With locked
        // {a, b, c} it is disabled.
        val reachableKpUids = allGrammarUids.minus(orderedLessonLockedUids)

        // If reachableKpUids is empty => the practice button is disabled
        buttonState.value = ButtonState(
            if (reachableKpUids.isEmpty()) ButtonState.STATE_DISABLE else ButtonState.STATE_ENABLE,
            ViewEffect.PressEffect(),
            R.string.review_grammar
        )

        // The empty flag follows all fetched grammars, not just the reachable ones. A list holding
        // only locked items is not reported empty even though the button is disabled.
        void.value = allGrammars.isEmpty()
        // Items without an SRS model show mastery 0.
        listData.value = allGrammars.map { grammar ->
            grammar to (srsMap[grammar.uid]?.getMastery() ?: 0f)
        }
    }
}
