/*
 * Switches the learner from the current course to a target course. switchCourse goes straight to
 * the home screen when the target is already current. Otherwise it marks the current course's
 * learn data as synced, and when the target's learn data is not initialised locally it records a
 * sync time and uploads that data first. Both routes end in addCourseIfOnline, which runs
 * AddCourseTask on the IO dispatcher. On success it resets structure repositories for the old and
 * new course and their kana and kanji companions, saves the new course id and user info, clears
 * caches and navigates home; failures go to SwitchCallback.
 */
package app.util

import android.content.Context
import app.data.repository.FullScopeFlags
import app.course.model.DisplayManager
import app.course.model.LearnedCourse
import app.data.db.entity.UserSyncTime
import ai.review.mission.UserDataRepository
import ai.review.mission.UserLearnSync
import app.datasync.AppPrefs
import app.lesson.cache.LessonCache
import app.lesson.cache.SrsCache
import app.lesson.download2.UserLearnDataUploader
import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.network.tasks.AddCourseTask
import com.dorsara.cn.ui.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Helper class for switching courses, handling both local and remote course data
 */
class CourseSwitcher(
    val mainScope: CoroutineScope,
    val context: Context,
    val currentCid: String,
    val to: LearnedCourse,
    val callback: SwitchCallback
) {
    private val learnDataStore = UserLearnSync()
    private val userData = UserDataRepository()
    /**
     * The first lambda continues the switch through addCourseIfOnline and the second reports
     * onError; both ignore their two arguments. The block is passed to the target course's upload.
     */
    private val taskBlock = TaskBlock(
        { _, _ -> addCourseIfOnline() },
        { _, _ -> callback.onError() }
    )

    /**
     * Outcome of a switch attempt; the error callback can come from the upload block or from
     * either failure lambda of AddCourseTask.
     */
    interface SwitchCallback {
        fun onSwitched()
        fun onNoNetwork()
        fun onError()
    }

    /**
     * Main entry point to initiate course switching
     */
    fun switchCourse() {
        // Choosing the active course skips syncing and the add-course request entirely.
        if (currentCid == to.cid) {
            // Already on this course, just navigate
            ActivityNavigator.finishAllButPreload()
            ActivityNavigator.startActivityWithParams(HomeActivity::class.java)
            callback.onSwitched()
            return
        }

        val flags = FullScopeFlags().apply { enableAll() }
        // All scopes of the outgoing course are marked synced before leaving it, whether or not
        // the target then needs an upload.
        UserLearnDataUploader(mainScope, context, currentCid, flags).markSynced()

        // Check if target course's learn data is already initialized locally
        if (!learnDataStore.isAllLearnDataInited(to.cid)) {
            // Without a network the target data cannot be prepared, so the switch stops with
            // onNoNetwork and the stored course id is left unchanged.
            if (NetworkUtils.isNetworkAvailable(context)) {
                // Update sync time
                userData.userSyncTimeDao.replace(
                    UserSyncTime(
                        to.cid,
                        DeviceInfo.getSyncedTimeMillis() / 1000
                    )
                )

                // The sync time written above is in seconds, so 12345678 ms is stored as 12345.
                // The upload covers all scopes and hands control to taskBlock.
                val syncFlags = FullScopeFlags().apply { enableAll() }
                UserLearnDataUploader(mainScope, context, to.cid, syncFlags).upload(taskBlock)
            } else {
                callback.onNoNetwork()
            }
        } else {
            // Data already initialized, proceed to add course
            addCourseIfOnline()
        }
    }

    /**
     * Add course task and complete switching after success
     */
    private fun addCourseIfOnline() {
        // Checked again because this is also reached from taskBlock after the upload, not only
        // straight from switchCourse.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callback.onNoNetwork()
            return
        }

        val cid = to.cid
        // cid is read once for the coroutine, and the request and all local updates run on the IO
        // dispatcher of mainScope.
        mainScope.launch(Dispatchers.IO) {
            AddCourseTask(cid, to.level).excute(
                { courses ->
                    // Reset course structure repositories
                    CourseManager.getCourseConfig(currentCid).courseStructureRepository.reset()
                    // The outgoing course's structure is reset, along with its kana and kanji
                    // companion courses when these ids exist.
                    CourseManager.getKanaCourseId(currentCid)?.let {
                        CourseManager.getCourseConfig(it).courseStructureRepository.reset()
                    }
                    CourseManager.getKanjiCourseIdIfValid(currentCid)?.let {
                        CourseManager.getCourseConfig(it).courseStructureRepository.reset()
                    }

                    // Update course info
                    AppPrefs.instance.userCurrentCourseId = cid

                    // User info is reloaded and, only when it has course-specific data, its course
                    // list is replaced by the server's list and written back as JSON into
                    // userExtra. Without that data only the language change below is saved.
                    val repo = UserDataRepository()
                    val userInfo = repo.getUserInfo()
                    val userSpecficInfo = userInfo.formatUserSpecficInfo

                    userSpecficInfo?.let {
                        it.courses = courses
                    }

                    userSpecficInfo?.let {
                        userInfo.userExtra = JsonHelper.toJson2(it)
                    }

                    // The app language follows the new course's variant and is set before the user
                    // info is saved.
                    LocaleUtil.sAppCurrentLanguage = CourseManager.getVariantOfCourse(cid)
                    UserDataRepository().updateUserInfo(userInfo)

                    // Clear caches
                    SrsCache.clearSrsMap()
                    LessonCache.clearAll()

                    // Reset structure repositories again
                    CourseManager.getCourseConfig(cid).courseStructureRepository.reset()
                    CourseManager.getKanaCourseId(cid)?.let {
                        CourseManager.getCourseConfig(it).courseStructureRepository.reset()
                    }
                    CourseManager.getKanjiCourseIdIfValid(cid)?.let {
                        CourseManager.getCourseConfig(it).courseStructureRepository.reset()
                    }

                    // Update UI on main thread
                    mainScope.launch(Dispatchers.Main) {
                        // Posted to the main dispatcher and not awaited, so onSwitched and the
                        // navigation below may run before the display reset.
                        DisplayManager.resetWhenCourseChange()
                    }

                    callback.onSwitched()

                    // Navigate to home
                    ActivityNavigator.finishAllButPreload()
                    ActivityNavigator.startActivityWithParams(HomeActivity::class.java)
                },
                { callback.onError() },
                { callback.onError() }
            )
        }
    }
}
