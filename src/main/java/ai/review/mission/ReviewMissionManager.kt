/*
 * Builds and tracks a per-course daily review set. It picks uids from ReviewUtils, caps how many
 * with a logarithmic rule or a stored setting, loads SRS models for them, and stores one
 * ReviewMission per model plus two ReviewProgress rows holding ReviewQueue JSON. Type 1 holds the
 * word queue and type 2 the grammar queue. getMissionsIfNeedCreated builds the set only when no
 * type-1 progress exists for the date; getTodayReviewNum and isMissionFinished read those rows,
 * and replaceMissionWhenSettingChanged rebuilds them while keeping uids already reviewed. Every
 * rebuild first deletes the course's missions and progress inside one transaction.
 */
package ai.review.mission

import app.course.model.ReviewQueue
import app.data.dao.MissionDao
import app.data.dao.ReviewProgressDao
import app.data.db.entity.ReviewMission
import app.data.db.entity.ReviewProgress
import app.util.DateUtils
import app.util.KpJsonParser
import app.util.ReviewUtils
import app.ui.util.logError
import com.dorsara.cn.data.database.user.UserDB
import kotlin.math.ln
import kotlin.math.min

class ReviewMissionManager {
    private val missionDao: MissionDao = UserDB.getInstance().aiReviewMissionDao()
    private val progressDao: ReviewProgressDao = UserDB.getInstance().aiReviewProgressInfoDao()

    private val needReviewNum = 30

    private fun calculateReviewCountCeilling(
        isChar: Boolean,
        idSize: Int
    ): Int {
        // When the flag is not stored, the lookup yields null and the logarithmic rule below is
        // used.
        val newVersionEnabled = UserDataRepository().getStuff("ENABLE_AI_REVIEW_NUM")?.booleanValue() ?: true

        if (newVersionEnabled) {
            val threshold = if (isChar) 10 else 25
            val reduce = if (isChar) 5 else 10
            val saturation = if (isChar) 15 else 40
            val ceiling = if (isChar) 15 else 40
            val minReviewCount = if (isChar) 5 else 15

            // Small pools return the floor directly; for words an idSize of 15 or less gives 15.
            if (idSize <= minReviewCount) {
                return minReviewCount
            }

            // For words, idSize 100 gives fraction 2.5, ln 2.5 ≈ 0.92, so the value is 25 + 9.16 =
            // 34.16; idSize 40 gives ln 1 = 0 and exactly 25; idSize 16 gives about 15.8.
            val fraction = idSize / saturation.toFloat()

            // grows logarithmically with the number of ids, capped at the ceiling
            val computedValue = threshold + reduce * ln(fraction.toDouble())

            // toInt truncates, so 34.16 becomes 34; for words the cap of 40 is first hit near
            // idSize 180, e.g. idSize 200 gives 41.09 and returns 40.
            return min(ceiling, computedValue.toInt())
        } else {
            // With the new rule switched off, the stored count is used as is, defaulting to 15.
            return UserDataRepository().getStuff("AI_REVIEW_NUM")?.intValue() ?: 15
        }
    }


    /**
     * Only mission rows are removed; progress rows stay, so getMissionsIfNeedCreated still sees
     * type-1 progress and will not rebuild the missions.
     */
    fun deleteAllMissions(cid: String) {
        missionDao.deleteAllMissions(cid)
    }

    fun generateEmptyFinishedMission(
        courseId: String,
        date: String
    ) {
        // Writes both progress types as empty queues already marked finished and inserts no
        // missions, so getTodayReviewNum then reports 0 of 0 and finished.
        try {
            UserDB.getInstance().runInTransaction {
                missionDao.deleteAllMissions(courseId)
                progressDao.deleteAllProgress(courseId)

                val reviewProgress1 = ReviewQueue(courseId, emptyList(), mutableSetOf())

                reviewProgress1.isFinished = true


                val reviewProgress2 = ReviewQueue(courseId, emptyList(), mutableSetOf())
                reviewProgress2.isFinished = true


                progressDao.insertProgress(ReviewProgress(courseId, 1, reviewProgress2.toJson()))
                progressDao.insertProgress(ReviewProgress(courseId, 2, reviewProgress1.toJson()))

            }
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        }
    }

    fun generateInfoAndMissions(
        courseId: String,
        date: String
    ) {
        try {
            // Deleting and inserting in one transaction keeps the tables from holding a mix of old
            // and new rows; any exception lands in the catch below and is only logged.
            UserDB.getInstance().runInTransaction {
                missionDao.deleteAllMissions(courseId)
                progressDao.deleteAllProgress(courseId)

                // wordSize only sets the count, while the uids themselves are taken from the front
                // of chars.
                val (wordSize, chars) = ReviewUtils.getReviewUidsForCourse(courseId)

                val reviewCounts = calculateReviewCountCeilling(false, wordSize)

                // Loads SRS models for at most reviewCounts uids; each model becomes one mission
                // with 0 and its current mastery.
                val srsModels = SrsRepository().getSRSModels(
                    courseId,
                    chars.take(reviewCounts)
                )

                val missions = srsModels.map {
                    ReviewMission(courseId, it.uid, 0, it.getMastery())
                }

                // A mission whose uid is neither grammar nor word still gets a mission row but
                // sits in neither queue, so it does not count toward getTodayReviewNum.
                val grammarQueue =
                    missions.filter { KpJsonParser.isGrammarUid(it.uid) }.map { it.uid }
                val wordQueue = missions.filter { KpJsonParser.isWordUid(it.uid) }.map { it.uid }


                val reviewProgress1 = ReviewQueue(courseId, grammarQueue, mutableSetOf())
                val reviewProgress2 = ReviewQueue(courseId, wordQueue, mutableSetOf())

                // type 1 holds the word queue, type 2 the grammar queue
                progressDao.insertProgress(ReviewProgress(courseId, 1, reviewProgress2.toJson()))
                progressDao.insertProgress(ReviewProgress(courseId, 2, reviewProgress1.toJson()))
                missionDao.insertAll(missions)
            }
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        }
    }

    fun getMissionsIfNeedCreated(courseId: String, date: String): List<ReviewMission> {
        // The three-argument lookup takes the date, so a type-1 row that does not match it leads
        // to a full rebuild.
        val progress = progressDao.getProgress(courseId, 1, date)
        if (progress == null) {
            generateInfoAndMissions(courseId, date)
        }
        // Returns whatever missions are stored, including an unchanged set if generation failed
        // and was only logged.
        return missionDao.getAllMissions(courseId)
    }


    fun getProgress(courseId: String, index: Int): ReviewProgress? {
        return progressDao.getProgress(courseId, index)
    }

    /**
     * @return  Triple<已完成的，总复习内容，复习完成标志>
     */
    fun getTodayReviewNum(courseId: String, updateFinish: Boolean = true): Triple<Int, Int, Boolean> {
        // A missing row counts as an empty queue with nothing left.
        val reviewProgress1 = progressDao.getProgress(courseId, 1)?.infoEntity
        val reviewProgress2 = progressDao.getProgress(courseId, 2)?.infoEntity

        val reviewLeftCount = (reviewProgress1?.reviewLeft() ?: 0) +
                (reviewProgress2?.reviewLeft() ?: 0)

        val reviewTotal = (reviewProgress1?.queue?.size ?: 0) + (reviewProgress2?.queue?.size ?: 0)

        // Example: queues of 12 and 8 with 5 left give 20 total and 15 finished.
        val reviewFinished = reviewTotal - reviewLeftCount

        // If both rows are missing, left is 0, so this reports Triple(0, 0, true) and nothing is
        // saved because both lets are skipped.
        val finished = reviewLeftCount == 0
        // Persists the finished flag so isMissionFinished can later read it from the type-1 row.
        if (finished && updateFinish) {
            reviewProgress1?.let {
                it.isFinished = true
                saveProgress(courseId, 1, it.toJson())
            }

            reviewProgress2?.let {
                it.isFinished = true
                saveProgress(courseId, 2, it.toJson())
            }
        }
        return Triple(reviewFinished, reviewTotal, finished)
    }

    fun isMissionFinished(
        courseId: String,
        date: String = DateUtils.getTodayDate()
    ): Boolean {
        // No type-1 row for the date, or one not flagged, both count as unfinished.
        return UserDB.getInstance().aiReviewProgressInfoDao().getProgress(courseId, 1, date)
            ?.infoEntity?.isFinished ?: false
    }

    fun replaceMissionWhenSettingChanged(
        courseId: String
    ) {
        val today = DateUtils.getTodayDate()

        // Makes sure today's rows exist before they are read, so the reviewed sets below come from
        // the current set.
        getMissionsIfNeedCreated(courseId, today)

        val reviewProgress1 = getProgress(courseId, 1)?.infoEntity
        val reviewProgress2 = getProgress(courseId, 2)?.infoEntity

        // A finished day is left untouched and its missions are not replaced.
        if (isMissionFinished(courseId)) {
            return
        }

        val hasReviewed1 = reviewProgress1?.hasReviewed ?: mutableSetOf()
        val hasReviewed2 = reviewProgress2?.hasReviewed ?: mutableSetOf()

        // The union is used only for counting; the two sets stay separate so each progress type
        // keeps its own.
        val hasReviewed = hasReviewed1 + hasReviewed2

        val (wordSize, chars) = ReviewUtils.getReviewUidsForCourse(courseId)

        val reviewTotal =
            calculateReviewCountCeilling(false, wordSize)

        try {
            UserDB.getInstance().runInTransaction {
                missionDao.deleteAllMissions(courseId)
                progressDao.deleteAllProgress(courseId)
                // keep the already reviewed uids and fill up with new ones
                val needReviewCount = (reviewTotal - hasReviewed.size)
                // Example: a new total of 25 with 10 uids reviewed takes 15 unreviewed uids from
                // chars and appends the 10 reviewed; if 30 were already reviewed, only those 30
                // are kept.
                val reviewUids = if (needReviewCount > 0) {
                    (chars - hasReviewed1 - hasReviewed2).take(needReviewCount) + hasReviewed1 + hasReviewed2
                } else {
                    hasReviewed.toList()
                }

                val srsModels = SrsRepository().getSRSModels(courseId, reviewUids)

                val missions = srsModels.map {
                    ReviewMission(courseId, it.uid, 0, it.getMastery())
                }

                val grammarQueue =
                    missions.filter { KpJsonParser.isGrammarUid(it.uid) }.map { it.uid }
                val wordQueue = missions.filter { KpJsonParser.isWordUid(it.uid) }.map { it.uid }

                // The grammar queue, stored below as type 2, keeps type 2's reviewed set, and the
                // word queue, stored as type 1, keeps type 1's.
                val reviewProgress1 = ReviewQueue(courseId, grammarQueue, hasReviewed2)
                val reviewProgress2 = ReviewQueue(courseId, wordQueue, hasReviewed1)

                progressDao.insertProgress(ReviewProgress(courseId, 1, reviewProgress2.toJson()))
                progressDao.insertProgress(ReviewProgress(courseId, 2, reviewProgress1.toJson()))
                missionDao.insertAll(missions)


            }
            // Success ends here, so the fallback below runs only when the transaction above threw.
            return
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        }

        // Fallback rebuild in the same way as generateInfoAndMissions, dropping all reviewed
        // state.
        try {
            UserDB.getInstance().runInTransaction {
                missionDao.deleteAllMissions(courseId)
                progressDao.deleteAllProgress(courseId)

                val (wordSize, chars) = ReviewUtils.getReviewUidsForCourse(courseId)

                val reviewCounts = calculateReviewCountCeilling(false, wordSize)

                val srsModels = SrsRepository().getSRSModels(
                    courseId,
                    chars.take(reviewCounts)
                )

                val missions = srsModels.map {
                    ReviewMission(courseId, it.uid, 0, it.getMastery())
                }

                val grammarQueue =
                    missions.filter { KpJsonParser.isGrammarUid(it.uid) }.map { it.uid }
                val wordQueue = missions.filter { KpJsonParser.isWordUid(it.uid) }.map { it.uid }


                val reviewProgress1 = ReviewQueue(courseId, grammarQueue, mutableSetOf())
                val reviewProgress2 = ReviewQueue(courseId, wordQueue, mutableSetOf())

                progressDao.insertProgress(ReviewProgress(courseId, 1, reviewProgress2.toJson()))
                progressDao.insertProgress(ReviewProgress(courseId, 2, reviewProgress1.toJson()))
                missionDao.insertAll(missions)
            }
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        }
    }


    fun saveProgress(courseId: String, type: Int, progressJson: String) {
        // Replace overwrites the existing row for this course and type, as getTodayReviewNum
        // relies on when saving the finished flag.
        progressDao.replace(ReviewProgress(courseId, type, progressJson))
    }

    companion object {
        const val NEED_REVIEW_PER_DAY = 30
    }
}
