/*
 * Provides a debug screen whose buttons run developer actions for the current course. These
 * actions flip a config flag, edit the question filter shown in a grid, mark the first unfinished
 * topic's lessons as done, swap in hand-built membership objects, and start lesson-package or
 * resource jobs. onCreate gathers the course id, the type-1 lessons and the package store once,
 * then passes them to static helpers in the companion object. The helpers reach the activity's
 * adapter only through the activity argument. The companion's auth and usingLocalAuth are
 * process-wide mutable state that outlives any single activity instance.
 */
package com.dorsara.cn

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.util.getColorCompat
import app.ui.util.logMessage
import app.ui.util.logWithTag
import app.datasync.AppConfig
import app.datasync.AppPrefs
import download.task.TaskDownloadInfo
import app.course.config.CourseConfig
import app.course.model.Lesson2 as Lesson
import app.course.model.ReviewItem
import app.course.model.Section
import app.course.model.StoryTopic
import app.course.model.SubscriptionInfo
import app.course.model.UserMembership
import app.comic.lesson.ComicLesson
import app.lesson.model.LessonContent
import app.lesson.script.LessonScript
import app.kana.lesson.KanaLesson
import app.kana.lesson.SpecialKanaLesson
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.databinding.ActivityDebugBinding
import app.lesson.queue.UnitQueue
import app.question.ui.LessonQuestions
import app.question.ui.QuestionAdapter
import k.f.a.e0.a.y.b.course_entity.LessonPackage
import app.course.cache.LessonPackageStore
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import app.util.AppDirs
import app.util.CipherHelper
import app.util.CourseManager
import app.util.DateUtils
import app.util.DeviceInfo
import app.util.FileUtils
import app.util.MarketLauncher
import app.util.SrsHelper
import app.errorreport.ImageUtils
import app.ui.util.toast.ToastFactory
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.download.ComicLessonPackageDownloader
import com.dorsara.cn.network.download.CoreLessonPackageDownloader
import com.dorsara.cn.network.download.GrammarLessonPackageDownloader
import com.dorsara.cn.network.download.KanaLessonPackageDownloader
import com.dorsara.cn.network.download.SpKanaLessonPackageDownloader
import com.dorsara.cn.network.download.ResourceDownloader
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

/**
 * Instance state is limited to the view binding, the question adapter and a list of records with a
 * knapsack routine; all button behaviour lives in the companion.
 */
class DebugActivity: MainActivity() {

    /**
     * The helpers are static, so any helper needing the UI takes the activity explicitly, and auth
     * and usingLocalAuth keep their values across activity recreation.
     */
    companion object {
        /**
         * The setAuth helpers replace this object wholesale and clearAuthInfo resets it to a fresh
         * UserMembership; nothing here mutates it in place.
         */
        var auth: UserMembership = UserMembership()
        /**
         * Starts true and is inverted on every toggleLocalAuth call.
         */
        var usingLocalAuth: Boolean = true

        /**
         * Bound to the gradient layout's click; the view argument is not read.
         */
        private fun openAdminPanel(activity: DebugActivity, view: View) {
            MarketLauncher.openAppStore(activity)
        }

        /**
         * Inverts the global AppConfig flag and toasts the new value, so the user sees which state
         * the flag is in after each press.
         */
        private fun toggleAiAutoFinish(activity: DebugActivity, view: View) {
            val appConfig = AppConfig
            appConfig.AILessonAutoFinish = !appConfig.AILessonAutoFinish
            ToastFactory.makeTextToast(activity, "AI AUTO FINISH:  ${appConfig.AILessonAutoFinish}", Toast.LENGTH_SHORT).show()
        }
        /**
         * Clearing before addAll makes the filter hold exactly the ALL_QUESTION_IN_LESSON entries,
         * dropping whatever was there. notifyDataSetChanged then redraws the grid, which needs
         * activity.adapter to be initialised; onCreate assigns it before any click can arrive.
         */
        private fun resetQuestionFilterToAll(activity: DebugActivity, view: View) {
            LessonQuestions.sQuestionFilter.clear()
            LessonQuestions.sQuestionFilter.addAll(LessonQuestions.ALL_QUESTION_IN_LESSON)
            activity.adapter.notifyDataSetChanged()
        }


        /**
         * Leaves the filter empty and redraws the grid.
         */
        private fun clearQuestionFilter(activity: DebugActivity, view: View) {
            LessonQuestions.sQuestionFilter.clear()
            activity.adapter.notifyDataSetChanged()
        }

        /**
         * Picks the first topic in the current course whose topicState is not 2, in group then
         * topic order. For example, states [2, 2, 0, 1] pick the third topic. For a story topic
         * every storyLessons id is taken regardless of state; otherwise only lessons whose
         * lessonState is not 2. Each id gets progress 1, and non-story topics also have review
         * entries seeded.
         */
        private fun completeFirstTopic(view: View) {
            val s = CourseManager.getCurrentCourseId()
            val topics = CourseManager.getCourseConfig(s).courseStructureRepository.getTopicGroups(s)
                .flatMap { it.topics }
                .filter { it.topicState != 2 }

            // With no unfinished topic the let block never runs, so nothing is written or
            // refreshed.
            topics.take(1).firstOrNull()?.let { topic ->
                val isStoryTopic = topic is StoryTopic
                val lessonids = if (topic is StoryTopic) topic.storyLessons.map { it.id }
                else topic.lessons.filter { it.lessonState != 2 }.map { it.id }
                lessonids.forEach {
                    // A new UserDataRepository is created for each lesson id.
                    UserDataRepository().updateProgress(s, it, 1)
                }
                // The refresh is called once, after all progress writes for the topic.
                CourseManager.getCourseConfig(s).courseStructureRepository.refresh(s)
                // Story topics skip review seeding entirely.
                if(!isStoryTopic) {
                    // Looks up ids for the completed lesson ids through the no-argument course
                    // config, not the one fetched by s.
                    val pids = CourseManager.getCourseConfig().kpMappingRepository.getAllKpids(lessonids, CourseManager.getCurrentCourseId())
                    val items = pids.map { ReviewItem(it) }
                    // All converted entities go to SrsRepository in a single insertSRSs call; also
                    // keeps the call as a side effect of the mapped list.
                    items.map { it.toSRSEntity(CourseManager.getCurrentCourseId()) }.also {
                        SrsRepository().insertSRSs(CourseManager.getCurrentCourseId(), it)
                    }
                    // Runs after the bulk insert, passing true for each item's uid.
                    items.forEach {
                        SrsHelper.updateCourseSrs(CourseManager.getCurrentCourseId(), it.uid, true)
                    }
                }
            }
        }
        /**
         * Builds the kana course id by appending "_kana" to the base id, then applies the same
         * first-topic-not-in-state-2 choice. Only that topic's lessons not in state 2 get progress
         * 1, and no review entries are seeded. When nothing matches, forEach does nothing but the
         * refresh still runs.
         */
        private fun completeKanaTopic(view: View) {
            val s = CourseManager.getBaseCourseId() + "_kana"
            CourseManager.getCourseConfig(s).courseStructureRepository
                .getTopicGroups(s)
                .flatMap { it.topics }
                .filter { it.topicState != 2 }
                .take(1)
                .flatMap { it.lessons }
                .filter { it.lessonState != 2 }
                .map { it.id }
                .forEach {
                    UserDataRepository().updateProgress(s, it, 1)
                }
            CourseManager.getCourseConfig(s).courseStructureRepository.refresh(s)
        }
        /**
         * Resets both the in-memory auth and the persisted auth info, the latter by passing null.
         */
        private fun clearAuthInfo(view: View) {
            auth = UserMembership()
            AppPrefs.getInstance().setAuthInfo(null)
        }

        /**
         * Builds a membership with one SubscriptionInfo carrying l, a timestamp from the synced
         * clock, and yuF set to null. The other setAuth helpers differ only in what they put in
         * yuF.
         */
        private fun setAuthBasic(l: Long, view: View) {
            auth = UserMembership().apply {
                userId = ""
                list = listOf(SubscriptionInfo(1, l, emptyList()))
                timestamp = DeviceInfo.getSyncedTimeSeconds()
                yuF = null
            }
        }

        /**
         * yuF holds one "p1" plan using l1 with a final argument of 1; the Inactive variant below
         * is identical except it passes 0.
         */
        private fun setAuthWithPackageP1Active(l: Long, l1: Long, view: View) {
            auth = UserMembership().apply {
                userId = ""
                list = listOf(SubscriptionInfo(1, l, emptyList()))
                timestamp = DeviceInfo.getSyncedTimeSeconds()
                yuF = listOf(UserMembership.SubscriptionPlan(1, "p1", l1, 1))
            }
        }

        private fun setAuthWithPackageP1Inactive(l: Long, l1: Long, view: View) {
            auth = UserMembership().apply {
                userId = ""
                list = listOf(SubscriptionInfo(1, l, emptyList()))
                timestamp = DeviceInfo.getSyncedTimeSeconds()
                yuF = listOf(UserMembership.SubscriptionPlan(1, "p1", l1, 0))
            }
        }

        /**
         * Unlike the p1 helpers, the "p12" plan reuses l for its own value and passes 0 as the
         * last argument.
         */
        private fun setAuthWithPackageP12(l: Long, view: View) {
            auth = UserMembership().apply {
                userId = ""
                list = listOf(SubscriptionInfo(1, l, emptyList()))
                timestamp = DeviceInfo.getSyncedTimeSeconds()
                yuF = listOf(UserMembership.SubscriptionPlan(1, "p12", l, 0))
            }
        }

        /**
         * Same shape as setAuthWithPackageP12 but with the "p12_off30" plan name.
         */
        private fun setAuthWithPackageP12Off30(l: Long, view: View) {
            auth = UserMembership().apply {
                userId = ""
                list = listOf(SubscriptionInfo(1, l, emptyList()))
                timestamp = DeviceInfo.getSyncedTimeSeconds()
                yuF = listOf(UserMembership.SubscriptionPlan(1, "p12_off30", l, 0))
            }
        }

        /**
         * The same fixed auth string and authVersion 1 are written on every call, whichever way
         * the flag flips, and the new flag value is logged.
         */
        private fun toggleLocalAuth(view: View) {
            AppPrefs.getInstance().setAuthInfo("dddd")
            AppPrefs.getInstance().authVersion = 1
            usingLocalAuth = !usingLocalAuth
            "usingLocal: $usingLocalAuth".logMessage()
        }

        private fun onPlaceholderClickA(view: View) {
        }

        private fun onPlaceholderClickB(view: View) {
        }

        /**
         * Called from download callbacks; the atomic increment keeps concurrent completions from
         * being lost. With five packages, the third completion logs "finished:3 / 5".
         */
        private fun countFinished2(ref: AtomicInteger, list: List<LessonPackage>) {
            ref.getAndIncrement()
            "finished:${ref.get()}  / ${list.size}".logMessage()
        }

        /**
         * Acts only when the state is 2. The summary line is logged only when successes plus
         * failures equal the total: 8 + 2 of 10 logs it, 8 + 1 of 10 does not.
         */
        private fun logResourceDownloadResult(tag: String, e: TaskDownloadInfo) {
            if(e.state == 2) {
                Log.d("download", "res下载完毕，成功:${e.sucessCount.get()} 合计：${e.total.get()}")
                val success = e.sucessCount.get()
                val fail = e.failedCount.get()
                val total = e.total.get()
                if(success + fail == total) {
                    "课程资源下载完毕 total:${total} fail:${fail}".logWithTag(tag)
                }
            }
        }

        /**
         * Does not download anything. For each lesson it reads the local grammar JSON of its
         * package, decodes it, parses a LessonScript and, on the main thread, builds a UnitQueue
         * and calls next once. Lessons with no package or no readable file are skipped silently; a
         * decode that yields null logs "error parse" with the id.
         */
        private fun downloadLessonPackages(
            allLessons: List<Lesson>,
            lessonPackageRepository: LessonPackageStore,
            cid: String,
            view: View
        ) {
            // Runs on the app-wide scope, so the work continues after the activity is gone, with
            // file reads on IO.
            MainApp.appScope.launch(Dispatchers.IO) {
                allLessons.forEach { lesson ->
                    lessonPackageRepository.getLessonPackage(cid, lesson.id)?.let {
                        // The file path depends on the package's localv, so only the locally
                        // stored version is read.
                        FileUtils.readFileText(AppDirs.getGrammarJsonPath(cid, lesson.id, it.localv))
                    }?.let { text ->
                        CipherHelper.decodeString(text, 0, MainApp.context, false)?.let {
                            // Parsing happens on the IO coroutine; only the queue work is moved to
                            // the main thread.
                            val script = LessonScript.parse(it, CourseManager.getCourseConfig().repo, Word::class.java)
                            // A child coroutine on Main, one per lesson, so each queue is built
                            // and advanced on the main thread.
                            launch(Dispatchers.Main) {
                                val queue = UnitQueue(script.grammars, CourseManager.getCourseConfig().repo, null)
                                try {
                                    // Any exception from next is caught and logged with the lesson
                                    // id, instead of propagating out of the coroutine.
                                    queue.next()
                                } catch (e: Exception) {
                                    "ID:${lesson.id}   msg: ${e.message}".logMessage()
                                }
                            }
                        } ?: "error parse: ${lesson.id}".logMessage()
                    }
                }
            }
        }

        /**
         * Logs every lesson id and how many have a package record, then starts a type-specific
         * downloader for each package found. Each callback counts a completion when it reports 4
         * (also logging a failure) or 5. A package type outside 101, 102, 1, 3 and 2 starts
         * nothing and is never counted, so the logged count then stays below the list size.
         */
        private fun logLessonPackages(
            allLessons: List<Lesson>,
            lessonPackageRepository: LessonPackageStore,
            cid: String,
            view: View
        ) {
            "all:${allLessons.map { it.id }.joinToString(",")}".logMessage()
            // Lessons without a package record are left out, so list.size can be smaller than
            // allLessons.size.
            val list = mutableListOf<LessonPackage>()
            for (i in allLessons) {
                lessonPackageRepository.getLessonPackage(cid, i.id)?.apply {
                    list.add(this)
                }
            }
            "pack:${list.size}".logMessage()
            // One counter shared by every callback started below.
            val ref = AtomicInteger(0)
            MainApp.appScope.launch(Dispatchers.IO) {
                for(i in list) {
                    if(i == null) continue
                    // Chooses by the package's own type field, whereas downloadByTag chooses by
                    // the lesson's lessonType.
                    when(i.type) {
                        101 -> {
                            KanaLessonPackageDownloader(cid, i.id, i.pv).startDownload {
                                // Only codes 4 and 5 are counted; any other code is ignored. With
                                // three packages where one reports 4 and two report 5, the last
                                // log reads "finished:3 / 3".
                                if (it == 4) {
                                    "Kana ${i.id} 下载失败！！！！！".logMessage()
                                    countFinished2(ref, list)
                                } else if(it == 5) {
                                    countFinished2(ref, list)
                                }
                            }
                        }
                        102 -> {
                            // Same callback handling as the kana branch, with an "SP" failure
                            // prefix.
                            SpKanaLessonPackageDownloader(cid, i.id, i.pv).startDownload {
                                if (it == 4) {
                                    "SP ${i.id} 下载失败！！！！！".logMessage()
                                    countFinished2(ref, list)
                                } else if(it == 5) {
                                    countFinished2(ref, list)
                                }
                            }
                        }
                        1 -> {
                            // Same callback handling, with a "GRMMAR" failure prefix.
                            GrammarLessonPackageDownloader(cid, i.id, i.pv).startDownload {
                                if (it == 4) {
                                    "GRMMAR ${i.id} 下载失败！！！！！".logMessage()
                                    countFinished2(ref, list)
                                } else if(it == 5) {
                                    countFinished2(ref, list)
                                }
                            }
                        }
                        3 -> {
                            // Same callback handling, with a "COMIC" failure prefix.
                            ComicLessonPackageDownloader(cid, i.id, i.pv).startDownload {
                                if (it == 4) {
                                    "COMIC ${i.id} 下载失败！！！！！".logMessage()
                                    countFinished2(ref, list)
                                } else if(it == 5) {
                                    countFinished2(ref, list)
                                }

                            }
                        }
                        2 -> {
                            // Same callback handling, with a "CORE" failure prefix.
                            CoreLessonPackageDownloader(cid, i.id, i.pv).startDownload {
                                if (it == 4) {
                                    "CORE ${i.id} 下载失败！！！！！".logMessage()
                                    countFinished2(ref, list)
                                } else if(it == 5) {
                                    countFinished2(ref, list)
                                }
                            }
                        }
                    }
                }
            }
        }


        /**
         * For each lesson it reads the local JSON matching its lessonType and decodes it, then
         * parses the model and collects its resource list. Read, decode and parse failures each
         * log a distinct message under TAG. The lists are merged, deduplicated and cut to files
         * not yet on disk. The remainder goes to ResourceDownloader on the main thread, and
         * logResourceDownloadResult reports progress under the same tag.
         */
        private fun downloadByTag(
            allLessons: List<Lesson>,
            TAG: String,
            lessonPackageRepository: LessonPackageStore,
            cid: String,
            activity: DebugActivity,
            view: View
        ) {
            MainApp.appScope.launch(Dispatchers.IO) {
                // mapNotNull drops every lesson whose resources came out null, so those lessons
                // add nothing to the download.
                val results = allLessons.mapNotNull { lesson ->
                    val resources = lessonPackageRepository.getLessonPackage(cid, lesson.id)?.let { lessonPackage ->
                        when (lesson.lessonType) {
                            101 -> {
                                // Each branch chains read, then decode, then parse; each ?: run
                                // logs the stage that produced null and yields null.
                                val item = FileUtils.readFileText(AppDirs.getKanaJsonPath(cid, lesson.id, lessonPackage.localv))?.let { text ->
                                    CipherHelper.decodeSafely(text, 0, MainApp.context)?.let {
                                        try {
                                            KanaLesson.parseLesson(it)
                                        } catch (e: Exception) {
                                            "${lesson.id} parse 失败".logWithTag(TAG)
                                            null
                                        }
                                    } ?: run {
                                        "${lesson.id} decode 失败".logWithTag(TAG)
                                        null
                                    }
                                } ?: run {
                                    "${lesson.id} model 读取失败".logWithTag(TAG)
                                    null
                                }
                                // Kana resources are resolved against URLs for the current course
                                // id, not for cid.
                                item?.getResources(CourseConfig.getUrlsForCourseId(CourseManager.getCurrentCourseId()))
                            }
                            102 -> {
                                val item = FileUtils.readFileText(AppDirs.getKanaSpJsonPath(cid, lesson.id, lessonPackage.localv))?.let { text ->
                                    CipherHelper.decodeSafely(text, 0, MainApp.context)?.let {
                                        try {
                                            SpecialKanaLesson.parseLesson(it)
                                        } catch (e: Exception) {
                                            "${lesson.id} parse 失败".logWithTag(TAG)
                                            null
                                        }
                                    } ?: run {
                                        "${lesson.id} decode 失败".logWithTag(TAG)
                                        null
                                    }
                                } ?: run {
                                    "${lesson.id} model 读取失败".logWithTag(TAG)
                                    null
                                }
                                // Special kana uses getJASPResources with the repository of the
                                // cid course config.
                                item?.getJASPResources(CourseConfig.getCourseConfig(cid).repo)
                            }
                            1 -> {
                                val item = FileUtils.readFileText(AppDirs.getGrammarJsonPath(cid, lesson.id, lessonPackage.localv))?.let { text ->
                                    val decoded = try {
                                        CipherHelper.decodeSafely(text, 0, MainApp.context)
                                    } catch (e: Exception) {
                                        "${lesson.id}   解密失败".logWithTag(TAG)
                                        null
                                    }
                                    decoded?.let {
                                        try {
                                            LessonScript.parse(it, CourseManager.getCourseConfig().repo, CourseManager.getLanguageLessonClass())
                                        } catch (e: Exception) {
                                            "${lesson.id} parse 失败".logWithTag(TAG)
                                            null
                                        }
                                    } ?: run {
                                        "${lesson.id} decode 失败".logWithTag(TAG)
                                        null
                                    }
                                } ?: run {
                                    "${lesson.id} model 读取失败".logWithTag(TAG)
                                    null
                                }
                                // The grammar branch filters out existing files itself and falls
                                // back to an empty list. A failed grammar lesson therefore yields
                                // an empty list, not null, and is never reported by the
                                // missing-package message below.
                                item?.resources?.filterNot { FileUtils.exists2(it.path) } ?: emptyList()
                            }
                            2 -> {
                                val item = FileUtils.readFileText(AppDirs.getCoreJsonPath(cid, lesson.id, lessonPackage.localv))?.let { text ->
                                    CipherHelper.decodeSafely(text, 0, MainApp.context)?.let {
                                        try {
                                            LessonContent.parse(it, CourseManager.getCourseConfig().repo, CourseManager.getLanguageLessonClass())
                                        } catch (e: Exception) {
                                            "${lesson.id} parse 失败".logWithTag(TAG)
                                            null
                                        }
                                    } ?: run {
                                        "${lesson.id} decode 失败".logWithTag(TAG)
                                        null
                                    }
                                } ?: run {
                                    "${lesson.id} model 读取失败".logWithTag(TAG)
                                    null
                                }
                                // Core resources are returned unfiltered; existing files are
                                // removed after merging.
                                item?.resources
                            }
                            3 -> {
                                val item = FileUtils.readFileText(AppDirs.getComicJsonPath(cid, lesson.id, lessonPackage.localv))?.let { text ->
                                    CipherHelper.decodeSafely(text, 0, MainApp.context)?.let {
                                        try {
                                            ComicLesson.parse(it, CourseManager.getCourseConfig().repo, CourseManager.getLanguageLessonClass())
                                        } catch (e: Exception) {
                                            "${lesson.id} parse 失败".logWithTag(TAG)
                                            null
                                        }
                                    } ?: run {
                                        "${lesson.id} decode 失败".logWithTag(TAG)
                                        null
                                    }
                                } ?: run {
                                    "${lesson.id} model 读取失败".logWithTag(TAG)
                                    null
                                }
                                item?.resources
                            }
                            else -> {
                                "${lesson.id} ${lesson.lessonType}  没有对应路径parser".logWithTag(TAG)
                                null
                            }
                        }
                    }
                    // resources is also null after read, decode or parse failures and for unknown
                    // types, so this message then appears alongside the stage message.
                    if(resources == null) {
                        "${lesson.id} 没有找到课程Package 信息".logWithTag(TAG)
                    }
                    // The lambda's last expression, so mapNotNull keeps only non-null lists.
                    resources
                }
                // Relies on the resources' equality for distinct. Example: lists [a, b] and [a, c]
                // merge to [a, b, c], and if b is already on disk [a, c] remains.
                results.flatten().distinct().filterNot {
                    FileUtils.exists2(it.path)
                }.also {
                    "all Res is ${it.size}".logWithTag(TAG)
                }.apply {
                    // Switches to the main thread only to start the downloader; the coroutine
                    // holds the activity until then.
                    withContext(Dispatchers.Main) {
                        // this@apply is the filtered resource list; every progress update is
                        // passed to logResourceDownloadResult.
                        ResourceDownloader(this@apply).start(activity) {
                            logResourceDownloadResult(TAG, it)
                        }
                    }
                }
            }
        }

    }

    /**
     * Assigned in onCreate; any access before that throws.
     */
    lateinit var binding: ActivityDebugBinding
    /**
     * Read by the question-filter helpers through the activity argument.
     */
    lateinit var adapter: QuestionAdapter

    /**
     * computeKnapsack reads only the free field.
     */
    class HuafeiRecord(val free: Int, val mouth: Int, val year: Int, val num: Long)
    val yu = 15120032479L
    val he = 13426014388L
    val most = 44_0000

    private val huafeiList = listOf(
        HuafeiRecord(21000, 11, 2022, yu),
        HuafeiRecord(20954, 12, 2022, yu),
        HuafeiRecord(20920, 1, 2023, yu),
        HuafeiRecord(21000, 2, 2023, yu),
        HuafeiRecord(20910, 3, 2023, yu),
        HuafeiRecord(21000, 4, 2023, yu),
        HuafeiRecord(20950, 5, 2023, yu),
        HuafeiRecord(20960, 6, 2023, yu),
        HuafeiRecord(20960, 7, 2023, yu),
        HuafeiRecord(20960, 8, 2023, yu),
        HuafeiRecord(20960, 9, 2023, yu),
        HuafeiRecord(20960, 10, 2023, yu),

        HuafeiRecord(19810, 11, 2022, he),
        HuafeiRecord(19800, 12, 2022, he),
        HuafeiRecord(19820, 1, 2023, he),
        HuafeiRecord(19810, 2, 2023, he),
        HuafeiRecord(19800, 3, 2023, he),
        HuafeiRecord(19800, 4, 2023, he),
        HuafeiRecord(19800, 5, 2023, he),
        HuafeiRecord(19800, 6, 2023, he),
        HuafeiRecord(19800, 7, 2023, he),
        HuafeiRecord(21000, 8, 2023, he),
        HuafeiRecord(21000, 9, 2023, he),
        HuafeiRecord(20960, 10, 2023, he)
    )

    /**
     * Returns the same list instance each time.
     */
    val allHuafei: List<HuafeiRecord> get() = huafeiList



    /**
     * Solves a 0/1 knapsack where each record's free is both weight and value, returning the
     * records whose free values add up to the largest sum not above capacity. V[n][c] is that best
     * sum using the first n records with limit c, so the table holds (N + 1) × (capacity + 1)
     * ints. A negative capacity makes IntArray throw, and free values are used as non-negative
     * weights.
     */
    fun computeKnapsack(objects: List<HuafeiRecord>, capacity: Int): List<HuafeiRecord> {
        val N: Int = objects.size
        var C: Int = capacity

        val V = Array(N + 1) { IntArray(C+1) }
        for (n in 1..N) {
            for (c in 0..C) {

                // A record heavier than the current limit cannot be taken, so the best sum is the
                // one without it.
                if (objects[n - 1].free > c) {
                    V[n][c] = V[n-1][c]
                } else {
                    // Otherwise take the better of skipping it or adding its free to the best sum
                    // for the remaining room. With frees [3, 4, 5] and capacity 8 this gives
                    // V[3][8] = 8, from 3 + 5.
                    V[n][c] = max(V[n-1][c], V[n-1][c-objects[n-1].free] + objects[n-1].free)
                }
            }
        }

        // walk back through the table to collect the chosen records
        val result = mutableListOf<HuafeiRecord>()
        // A cell differing from the one above means record n was taken, so it is added and its
        // weight leaves C. For frees [3, 4, 5] and C = 8: 8 ≠ 7 takes 5 (C = 3), 3 = 3 skips 4,
        // and 3 ≠ 0 takes 3. The result [5, 3] is in reverse input order.
        for (n in N downTo 1) {

            if (V[n][C] != V[n-1][C]) {
                result.add(objects[n-1])
                C -= objects[n-1].free
            }
        }
        return result
    }


    /**
     * Sets up the layout and gradient image, gathers the course data every button shares, wires
     * each button to its companion helper and attaches the question grid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug)

        // Tints the drawable with a yellow-to-red gradient; the result is shown in secondImage
        // below.
        val bitmap = ImageUtils.createGradientBitmap(this, R.drawable.ic_streak_bottom_0, intArrayOf(
            getColorCompat(R.color.colorYellow),
            getColorCompat(R.color.colorRed)
        ))
        binding.gradientLayout.start()
        binding.gradientLayout.setOnClickListener {
            openAdminPanel(this, it)
        }

        binding.secondImage.setImageBitmap(bitmap)

        // Only lessons with lessonType 1 from every topic are kept. The three download buttons get
        // only these, so only the type-1 branch of downloadByTag ever runs with this list.
        val list = CourseManager.getCourseConfig().courseStructureRepository.getTopicGroups(CourseManager.getCurrentCourseId())
            .flatMap { it.topics }.flatMap { it.lessons }.filter { it.lessonType == 1 }

        list.joinToString { it.id }.logMessage()
        // The course id, lesson list and package store are captured once here; the buttons keep
        // using them until the activity is recreated.
        val cid = CourseManager.getCurrentCourseId()
        val lessonPackageRepository = CourseManager.getCourseConfig().lessonPackageRepository
        // Inside binding.apply, this is the binding, so the activity is held under its own name.
        val activity = this@DebugActivity
        binding.apply {

            sixteenthButton.setOnClickListener {
                onPlaceholderClickA(it)
            }
            fifteenthButton.setOnClickListener { downloadLessonPackages(list, lessonPackageRepository, cid, it) }
            // 日志打印
            thirteenthButton.setOnClickListener { logLessonPackages(list, lessonPackageRepository, cid, it) }


            fourteenthButton.setOnClickListener {
                downloadByTag(list, "lesson_download", lessonPackageRepository, cid, activity, it)
            }


            firstButton.setOnClickListener {
                toggleAiAutoFinish(activity, it)
            }

            // Must be assigned before a filter button is pressed; this happens within onCreate,
            // before any click is delivered.
            adapter = QuestionAdapter(this@DebugActivity)
            listView.apply {
                // A four-column grid.
                layoutManager = GridLayoutManager(this@DebugActivity, 4)
                itemAnimator = SlideInUpAnimator()
                // Inside listView.apply a bare adapter means the RecyclerView's property, so the
                // activity's field is named explicitly.
                adapter = this@DebugActivity.adapter
            }

            twelfthButton.setOnClickListener {
                resetQuestionFilterToAll(activity, it)
            }

            eleventhButton.setOnClickListener {
                clearQuestionFilter(activity, it)
            }

            seventeenthButton.setOnClickListener {
                completeFirstTopic(it)
            }
            eighteenthButton.setOnClickListener {
                completeKanaTopic(it)
            }


            // 授权相关
            secondButton.setOnClickListener {
                clearAuthInfo(it)
            }
            // 1209600 = 14 × 86400 and 345600 = 4 × 86400 seconds past the synced time. Both are
            // fixed once at onCreate, so later presses reuse the same instants.
            val feb = DeviceInfo.getSyncedTimeSeconds() + 1209600
            val mar1 = DeviceInfo.getSyncedTimeSeconds() + 345600
            thirdButton.setOnClickListener {
                setAuthBasic(feb, it)
            }

            fourthButton.setOnClickListener {
                setAuthWithPackageP1Active(feb, mar1, it)
            }

            fifthButton.setOnClickListener {
                setAuthWithPackageP1Inactive(feb, mar1, it)
            }

            sixthButton.setOnClickListener {
                setAuthWithPackageP12(feb, it)
            }

            seventhButton.setOnClickListener {
                setAuthWithPackageP12Off30(feb, it)
            }

            eighthButton.setOnClickListener {
                toggleLocalAuth(it)
            }


            ninthButton.setOnClickListener {
                onPlaceholderClickB(it)
            }
        }
        val local = Section<JapaneseWord>().apply {
            words = listOf(
                JapaneseWord().apply {
                    text = "わたし"
                },
                JapaneseWord().apply {
                    text = "１１１"
                },
                JapaneseWord().apply {
                    text = "1"
                },
                JapaneseWord().apply {
                    text = "我ー"
                },
                JapaneseWord().apply {
                    text = "あかね"
                },
                JapaneseWord().apply {
                    text = "です"
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        DateUtils.getWeekOfThisYear()
    }
}
