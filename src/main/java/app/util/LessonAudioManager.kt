/*
 * Singleton that drives lesson audio playback. startCourse loads a lesson's units from an encoded
 * JSON file, turns them into play items for PlaybackManager, and seeds a per-unit progress map
 * from stored progress. A private observer, registered in init, receives PlaybackManager
 * callbacks; it writes last-learn and completion progress for the playing unit and publishes
 * PlayerState codes through a LiveData and currentPlayState. The resume logic picks the unit to
 * start from using last-learn info and completed progress rows. startCourse should run before
 * resuming or saving progress, because both read the course and lesson ids it sets.
 */
package app.util

import android.content.Context
import androidx.lifecycle.MutableLiveData
import ai.review.mission.UserDataRepository
import app.data.repository.PlaybackInfo
import app.lesson.content.Lesson
import app.lesson.content.Unit2

object LessonAudioManager {
    private var currentTopicId: String? = null
    private var currentLessonId: String? = null

    /**
     * Set true by onNoEntry when the player reports no playable entry, and cleared again by each
     * startCourse.
     */
    var allBanned = false
    private val lessonRepo = UserDataRepository()


    /**
     * Taken from CourseManager when the object is first used; startCourse overwrites it and
     * courseRepo together, while clearAll leaves both as they are.
     */
    private var currentCourseId = CourseManager.currentCourseId

    private var courseRepo =
        CourseManager.getCourseConfig(currentCourseId).repo

    /**
     * Units of the lesson last passed to startCourse, in play list order; emptied by clearAll.
     */
    private var lessonPackages: List<Unit2> = listOf()
    /**
     * Maps unit id to progress for the current lesson's units. A key that is already present stops
     * saveLessonProgress from recording completion for that unit again.
     */
    private var progressMap = mutableMapOf<String, Int>()


  /**
   * Carries CODE_1 on entry change, CODE_2 on list completion, CODE_3 from clearAll, CODE_4 when
   * nothing is playable and CODE_5 while loading; pause and playing updates use the default
   * CODE_0.
   */
  private val currentAudioState = MutableLiveData<PlayerState?>()
    val currentTTTiem get() = currentAudioState

    /**
     * True for any current entry whose productId is not 1; with no entry both this and
     * isPlayingFreeAudio return false.
     */
    fun isPlayingPaidAudio(): Boolean {
        val instance = AudioPlayerController.getInstance()
        return (instance.audioEntry != null) && instance.audioEntry!!.productId != 1
    }

    fun isPlayingFreeAudio(): Boolean {
        val audioEntry = AudioPlayerController.getInstance().audioEntry
        return audioEntry != null && audioEntry.productId == 1
    }

    /**
     * Free audio gets a full clearAll of lesson state, paid audio only stops the controller, and
     * with no entry nothing happens.
     */
    fun stopCurrentAudio() {
        if (isPlayingFreeAudio()) {
            clearAll()
        } else if (isPlayingPaidAudio()) {
            reset()
            AudioPlayerController.getInstance().stop()
        }
    }

    // 当前播放列表相关信息
    var currentPlayState = PlaybackInfo.STATE_IDLE
    private val audioPlayer = PlaybackManager

    /**
     * Drops items flagged isBanned and keeps list order; resume and first-unit choices only
     * consider these items.
     */
    fun getAvaliblePlayList(): List<PlaybackManager.PlayItem> {
        return audioPlayer.playList.filter { it.isBanned.not() }
    }

    /**
     * Makes the resume unit PlaybackManager's current entry; does nothing without a lesson id.
     * With no last-learn record it picks the first available unit not completed (progress >= 1),
     * else the first unit. A record below 0.95 keeps its unit. A record at or above 0.95 picks the
     * first uncompleted unit after it, else any uncompleted unit, else the first unit, and moves
     * the record there. Example: available [a,b,c], record b at 0.97, c completed: after b only c
     * remains and it is completed, so a is chosen.
     */
    private fun selectResumeUnit() {
        val lid = currentLessonId
        if (lid != null) {
            val availableIds = getAvaliblePlayList().map { it.unitId }
            val curUnit = UserDataRepository().getLastLearnInfo(currentCourseId, lid)
            val completedIds = UserDataRepository().lessonProgressDao.getAllProgressInCourse(currentCourseId)
                .filter { it.progress>=1 }
                .map { it.lessonId }
            // 找出 availableIds 里没在 completedIds 的部分
            val notCompletedIds = availableIds.minus(completedIds)
            val result = if (curUnit == null) {
                // 首先看有没有未完成的，没有就取第一个
                 notCompletedIds.firstOrNull() ?: availableIds.firstOrNull()
            } else {
                // The !! throws if a record exists but its progress is null.
                val curUnitProgress = curUnit.progress!!
                val curUnitIsComplete = curUnitProgress >= 0.95f
                if (curUnitIsComplete) {
                    val index = availableIds.indexOf(curUnit.unitId)
                    // A finished unit that is absent from the list or last in it has nothing after
                    // it, so the search starts again from the front.
                    val curLid = if (index == -1 || index == availableIds.lastIndex) {
                        // 优先未学完的
                         notCompletedIds.firstOrNull() ?: availableIds.firstOrNull()
                    } else {
                        // 先取后面未完成的，再取任意未完成的，最后取第一个
                         availableIds.subList(index + 1, availableIds.size)
                            .minus(completedIds).firstOrNull()
                             ?: notCompletedIds.firstOrNull()
                             ?: availableIds.firstOrNull()
                    }
                    // Pointing the record at the chosen unit with progress 0 makes the next resume
                    // treat that unit as unfinished.
                    if (curLid != null) UserDataRepository().updateLastLearnInfoProgress(
                        currentCourseId,
                        curUnit.lessonId,
                        curLid,
                        0f
                    )
                    curLid
                } else {
                    // 没到完成度 就拿当前unit
                    curUnit.unitId
                }
            }


            if (result != null) {
                // If the chosen id is a recorded unit missing from the play list, no item matches
                // and currentEntry becomes null.
                val playItem = audioPlayer.playList.firstOrNull { it.unitId == result }
                audioPlayer.currentEntry = playItem?.toEntry()
            }
        }
    }

    /**
     * Called when the list completes. It makes the first unbanned unit current and, if a lesson is
     * set, points its last-learn record there with progress 0; with no unbanned item nothing
     * changes.
     */
    private fun selectFirstUnit() {
        val curLid = getAvaliblePlayList().map { it.unitId }.firstOrNull()
        if (curLid != null) {
            val playItem = audioPlayer.playList.firstOrNull { it.unitId == curLid }
            audioPlayer.currentEntry = playItem?.toEntry()

            if (currentLessonId != null) {
                UserDataRepository().updateLastLearnInfoProgress(
                    currentCourseId,
                    currentLessonId!!,
                    curLid,
                    0f
                )
            }
        }
    }

    fun clearLastFinishedUnitId() {
        lastFinishedUnitId.value = ""
    }

    /**
     * Emitted by the observer the first time a unit reaches 0.95 progress.
     */
    val lastFinishedUnitId = SingleLiveEvent<String>()
    fun startCourse(
        context: Context,
        courseId: String,
        topicId: String,
        lessonId: String,
        position: Int
    ) {
        // Earlier queue and ban state are cleared before the new course, topic and lesson ids are
        // stored.
        reset()
        allBanned = false
        clearQueue()


        currentTopicId = topicId
        currentLessonId = lessonId
        currentCourseId = courseId
        courseRepo = CourseManager.getCourseConfig(courseId).repo
        // Parsed with the courseRepo just reloaded for courseId; the result is an empty list when
        // the package is missing or decoding fails.
        lessonPackages = loadLessonPackages(context, courseId, lessonId)
        // Keeps only progress rows that belong to this lesson's units.
        val data = UserDataRepository().lessonProgressDao.getAllProgressInCourse(courseId).filter {
            it.lessonId in lessonPackages.map { it.id }
        }.associate { it.lessonId to it.progress }
        // 基于课程初始化进度数据
        progressMap = data.toMutableMap()
        // The order of lessonPackages becomes the play list order.
        val playItems = lessonPackages.map { it.convert2PlayItem(topicId, courseId, lessonId) }
        audioPlayer.setPlayListData(playItems)
    }


    fun release() = audioPlayer.resume()

    fun clearQueue() = audioPlayer.reset()

    private fun reset() {
    }

    class PlayerState(val audioEntry: PlaybackInfo?, val state: Int = CODE_0)

    fun getCurrentAudioEntity(): PlaybackInfo? {
        return audioPlayer.currentEntry
    }

    /**
     * Resets lesson state and posts CODE_3. postValue allows calling this from a background
     * thread, whereas the observer callbacks and showLoading set value and so must run on the main
     * thread.
     */
    fun clearAll() {
        progressMap.clear()
        currentAudioState.postValue(PlayerState(null, CODE_3))
        audioPlayer.reset()
        currentTopicId=null
        currentLessonId=null
        lessonPackages= emptyList()
        reset()
    }

    fun showLoading() {
        currentAudioState.value = PlayerState(null, CODE_5)
    }

    fun pause() {
        audioPlayer.pause()
    }

    fun play() {
        audioPlayer.fastForward()
    }

    fun stop() {
        audioPlayer.rewind()
    }

    fun setPitch(pitch: Float) {
        audioPlayer.setSpeed(pitch)
    }
   fun resumeLastUnit() {
       selectResumeUnit()
   }
    fun setFileProgress(fileName: String, progress: Float) {
        audioPlayer.playFrom(fileName, progress)
    }

    fun playFile(fileName: String) {
        audioPlayer.play(fileName)
    }

    fun deleteFile(fileName: String) {
        audioPlayer.removeEntry(fileName)
    }

    fun setVolume(volume: Float) {
        audioPlayer.seek(volume)
    }

    // 选下一个要播放的unit，必要时重置上次学习记录
    fun findNextUnit(lid: String, ids: List<String>): String? {
        // Uses the same choice rule as selectResumeUnit but over the given ids, and returns the
        // result instead of setting the player; the last-learn record is still moved when its unit
        // had reached 0.95. Returns null for empty ids unless the record is below 0.95, in which
        // case its unitId comes back.
        val curUnit =UserDataRepository().getLastLearnInfo(currentCourseId,lid)
        val completedIds = UserDataRepository().lessonProgressDao.getAllProgressInCourse(currentCourseId)
            .filter { it.progress>=1 }
            .map { it.lessonId }
        val notCompletedIds = ids.minus(completedIds)
        val result = if (curUnit == null) {
            // 首先看有没有未完成的，没有就取第一个
            notCompletedIds.firstOrNull() ?: ids.firstOrNull()
        } else {
            val curUnitProgress = curUnit.progress!!
            val curUnitIsComplete = curUnitProgress >= 0.95f
            if (curUnitIsComplete) {
                val index = ids.indexOf(curUnit.unitId)
                val curLid = if (index == -1 || index == ids.lastIndex) {
                    // 优先未学完的
                    notCompletedIds.firstOrNull() ?: ids.firstOrNull()
                } else {
                    // 先取后面未完成的，再取任意未完成的，最后取第一个
                    ids.subList(index + 1, ids.size)
                        .minus(completedIds).firstOrNull()
                        ?: notCompletedIds.firstOrNull()
                        ?: ids.firstOrNull()
                }
                if (curLid != null) UserDataRepository().updateLastLearnInfoProgress(
                    currentCourseId,
                    curUnit.lessonId,
                    curLid,
                    0f
                )
                curLid
            } else {
                // 没到完成度 就拿当前unit
                curUnit.unitId
            }
        }
        return result
    }


    /**
     * Matches on the pod field; returns null when no unit of the loaded lesson has that file name.
     */
    fun findLessonPackage(fileName: String): Unit2? {
        return lessonPackages.firstOrNull { it.pod == fileName }
    }

    /**
     * Finds the lesson's package record, reads the JSON at a path built from its type and localv,
     * decodes it with CipherHelper and parses the units with courseRepo; returns an empty list if
     * there is no package or decoding gives null.
     */
    fun loadLessonPackages(context: Context, courseId: String, lessonId: String): List<Unit2> {
        val pkg = CourseManager.getCourseConfig(currentCourseId).lessonPackageRepository.getLessonPackage(
                courseId, lessonId
            ) ?: return emptyList()
        val text = FileUtils.readFileText(AppDirs.getLessonJsonPath(courseId, lessonId, pkg.type, pkg.localv))
        val json = CipherHelper.decodeSafely(text, 0, context, false) ?: return emptyList()
        return Lesson.parse(json, courseRepo).units
    }

    fun setSpeed(speed: Float) {
        audioPlayer.seekWhenReady(speed)
    }

    interface FocusListener {
        fun onStart(entry: PlaybackInfo)
        fun onResume(entry: PlaybackInfo)
        fun onStop()
        fun onBan()
        fun onComplete()
    }


    /**
     * Returns false after clearAll, since that sets currentTopicId to null.
     */
    fun isCurrentTopic(topicId: String) = topicId == currentTopicId
    /**
     * Being nested in the object, it reads and writes the manager's state directly on each
     * PlaybackManager event.
     */
    private class PlaybackInfo2Observer : PlaybackManager.PlaybackObserver {
        private fun saveLessonProgress(audioEntry: PlaybackInfo) {
            val progress = audioEntry.currentProgressPercent
            // Last-learn progress is written on every playing callback, but only when both a
            // lesson id and a unit id are known.
            if (currentLessonId != null && audioEntry.unitId != null)
                lessonRepo.updateLastLearnInfoProgress(
                    currentCourseId,
                    currentLessonId!!,
                    audioEntry.unitId!!,
                    progress
                )


            // Completion is recorded once per unit. Example: a unit reaching 0.96 and not yet in
            // progressMap gets 1 in the map and the store, the course structure is refreshed and
            // its id is emitted; a later 0.99 is skipped because the key now exists.
            if (progress >= 0.95f && audioEntry.unitId !in progressMap.keys
            ) {
                val courseId = audioEntry.courseId
                val unitId = audioEntry.unitId
                if (unitId != null && courseId != null) {
                    progressMap[unitId] = 1
                    UserDataRepository().updateProgress(courseId, unitId, 1)
                    CourseManager.getCourseConfig(currentCourseId).courseStructureRepository.refresh(
                        currentCourseId
                    )
                    lastFinishedUnitId.value = unitId
                }
            }

        }

        override fun onPause(audioEntry: PlaybackInfo) {
            currentAudioState.value = PlayerState(audioEntry)
            currentPlayState= PlaybackInfo.STATE_PAUSE
        }

        override fun onPlaying(audioEntry: PlaybackInfo) {
            saveLessonProgress(audioEntry)
            currentAudioState.value = PlayerState(audioEntry)
            currentPlayState= PlaybackInfo.STATE_PLAYING
        }

        override fun onIdle() {
        }

        override fun onEntryChanged(audioEntry: PlaybackInfo) {
            currentAudioState.value = PlayerState(audioEntry, CODE_1)
        }

        /**
         * After the list finishes, the first unbanned unit becomes current and is published with
         * CODE_2.
         */
        override fun onComplete() {
            selectFirstUnit()
            currentAudioState.value = PlayerState(audioPlayer.currentEntry, CODE_2)
            currentPlayState= PlaybackInfo.STATE_COMPLETION
        }

        /**
         * When there is no playable entry, the player is emptied and CODE_4 is published with no
         * entry.
         */
        override fun onNoEntry() {
            allBanned = true
            audioPlayer.reset()
            currentAudioState.value = PlayerState(null, CODE_4)
            currentPlayState= PlaybackInfo.STATE_IDLE
        }
    }

    /**
     * Runs on first access to the object, so no callbacks are handled before any member of
     * LessonAudioManager has been used.
     */
    init {
        audioPlayer.outterObserver = PlaybackInfo2Observer()
    }

        /**
         * Default state code of PlayerState.
         */
        const val CODE_0 = 0

        /**
         * Posted by clearAll.
         */
        const val CODE_3 = 3
        const val CODE_1 = 1//准备播放音频
        const val CODE_2 = 2//播放完成一个Unit
        const val CODE_4 = 4//当前列表全部被封禁
        const val CODE_6 = 6

        const val CODE_5 = 5//加载中

    }
