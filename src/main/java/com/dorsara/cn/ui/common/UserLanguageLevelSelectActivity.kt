/*
 * Lets the learner pick a starting level for the course saved as the temporary selection in
 * AppPrefs, registers that course on the server, then sends them into it. onCreate reads the
 * course id into courseId, fills in the titles and wires two buttons to submitLevel with level 1
 * or 2. submitLevel runs AddCourseTask off the main thread. On success it writes the returned
 * courses into the stored user info, resets display state and loads the course's topic groups.
 * Level 1 downloads the first intro lesson and navigates by the loader's state; level 2 marks
 * starter lessons done through updateLessonProgress and opens the first topic that has a type-2
 * lesson.
 */
package com.dorsara.cn.ui.common

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showToast
import app.datasync.AppPrefs
import app.course.model.DisplayManager
import app.course.model.Lesson2
import app.course.model.Topic
import app.course.model.TopicGroup
import ai.review.mission.UserDataRepository
import app.databinding.ActivityUserLevelSelectBinding
import app.lesson.stage.Router
import app.login.LoginManager
import app.util.ActivityStack
import app.util.CourseManager
import app.util.JsonHelper
import app.util.NetworkUtils
import app.lesson.download2.LessonPackageLoader
import app.lesson.download2.UserLearnDataUploader
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.AddCourseTask
import com.dorsara.cn.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class UserLanguageLevelSelectActivity : MainActivity() {
    /**
     * Assigned in onCreate and used by submitLevel and its failure callbacks for the progress
     * view, so submitLevel must not run before onCreate has set it.
     */
    private lateinit var binding: ActivityUserLevelSelectBinding

    // 当前选中的课程id
    private var courseId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_level_select)

        binding.header.backImageResId = R.drawable.ic_arrow_in_item_left
        binding.header.setOnBackClickListener { onBackClicked(it) }
        // The header is hidden and its back hook goes to onBackClicked, which is empty, so the
        // header offers no way back.
        binding.header.invisible()
        val tempCourseId = AppPrefs.getInstance().userTempSelectCourseId
        // With no stored selection there is no course to set up, so every instance of this screen
        // is finished, an error toast is shown, and setup stops before courseId or the buttons are
        // set.
        if (tempCourseId == null){
            ActivityStack.finishActivities(UserLanguageLevelSelectActivity::class.java)
            showToast(R.string.err_and_try)
            return
        }
        // submitLevel's callbacks read this field later, and it is passed on to
        // updateLessonProgress.
        courseId = tempCourseId

        // 构建主标题
        val courseConfig = CourseManager.getCourseConfig(tempCourseId)
        val languageName = getString(courseConfig.learnLangNounResId)
        val currentCourseConfig = CourseManager.getCourseConfig(courseId)
        val display = getString(currentCourseConfig.learnLangNounResId)
        // Each string resource has a format placeholder that takes the learning language's noun;
        // title and subtitle differ only in which resource they format.
        binding.subtitleText.text = getString(R.string.choose_level_new).format(languageName)
        binding.titleText.text = getString(R.string.choose_level_know).format(languageName)
        binding.footerText.text = getString(R.string.choose_level).format(display)

        // completeNew sends level 1 and knowSth sends level 2; the when in the success callback
        // handles only these two values.
        binding.completeNew.setOnClickBlock {
            submitLevel(1)
        }
        binding.knowSth.setOnClickBlock {
            submitLevel(2)
        }
    }

    /**
     * Without a connection it returns before the progress view is shown. Otherwise the progress
     * view stays visible until a failure callback hides it or navigation leaves the screen.
     */
    private fun submitLevel(level: Int) {
        if (!NetworkUtils.isConnected(this)) {
            showToast(R.string.error_network)
            return
        }
        binding.progress.show()
        // The task starts inside an IO async whose result is never awaited. Each callback switches
        // to Main before it touches views or navigates.
        coroutineScope.async(Dispatchers.IO) {
            val newCourseTask = AddCourseTask(courseId, level)
            newCourseTask.excute({ courses ->
                coroutineScope.launch(Dispatchers.Main) {
                    // The returned courses are set and re-serialized into userExtra only when
                    // formatUserSpecficInfo is non-null. updateUserInfo and updateCurrentCourse
                    // run in either case.
                    val userInfo = UserDataRepository().getUserInfo()
                    val format = userInfo.formatUserSpecficInfo
                    format?.courses = courses
                    if (format != null) {
                        userInfo.userExtra = JsonHelper.toJson2(format)
                    }
                    UserDataRepository().updateUserInfo(userInfo)
                    LoginManager.updateCurrentCourse(courses)

                    // 重置显示管理器
                    DisplayManager.resetWhenCourseChange()

                    // Topic groups are fetched after the course is registered and display state is
                    // reset. Their order defines which lesson or topic counts as "first" in both
                    // branches below.
                    val topicGroups = CourseManager.getCourseConfig(courseId)
                        .courseStructureRepository
                        .getTopicGroups(courseId)
                    // 如果level=1 新用户 检查是否有INTRO课程，然后下载并进入
                    // 如果level=2 老用户 刷新进度，进入第一个含lessonType为2课程的topic
                    val act = this@UserLanguageLevelSelectActivity
                    when (level) {
                        1 -> {
                            // Flattens groups, then topics, then lessons, keeping their order, and
                            // takes the first intro lesson anywhere in the course. For example, if
                            // group 1 has none and the second topic of group 2 has one, that
                            // lesson is chosen.
                            val firstLesson =
                                topicGroups.flatMap { it.topics }.flatMap { it.lessons }.firstOrNull {
                                    Lesson2.isIntroLesson(
                                        it.lessonType
                                    )
                                } // 第一个INTRO类型课程

                            if (firstLesson != null) {
                                // The loader is tied to this activity's lifecycle and coroutine
                                // scope, and it downloads the chosen intro lesson by its type and
                                // id.
                                val downloader = LessonPackageLoader(
                                    lessonType = firstLesson.lessonType,
                                    lifecycleOwner = act,
                                    scope = act.coroutineScope,
                                    courseId = courseId,
                                    lessonId = firstLesson.id
                                )
                                // 设置回调来处理结果
                                downloader.stateCb = { state ->
                                    when (state) {
                                        // States 4, 6 and 7 all go to HomeActivity. The when has
                                        // no else, so any other state leads to no navigation. Each
                                        // branch relaunches on Main because the callback's thread
                                        // is not set by this code.
                                        4 -> {
                                            act.coroutineScope.launch(Dispatchers.Main) {
                                                ActivityStack.startActivity(HomeActivity::class.java)
                                                ActivityStack.finishAllButPreload()
                                            }
                                        }
                                        // State 5 routes by the first topic of the first group,
                                        // which need not be the topic that holds the downloaded
                                        // intro lesson.
                                        5 -> {
                                            act.coroutineScope.launch(Dispatchers.Main) {
                                                // 获取第一篇
                                                val firstTopic = topicGroups
                                                    .firstOrNull()
                                                    ?.topics?.firstOrNull()

                                                if (firstTopic != null) {
                                                    val tid = firstTopic.id
                                                    val firstLesson =  firstTopic.lessons.firstOrNull()
                                                    // If the topic's first lesson has type 103 or 203,
                                                    // it is opened directly. Any other type, or a topic
                                                    // with no lessons, opens LessonListActivity for that
                                                    // topic instead.
                                                    if(firstLesson != null && listOf(103,203).contains(firstLesson.lessonType)){
                                                        // 直接打开该课程
                                                        Router.openLesson(firstLesson.id,false)
                                                        ActivityStack.finishAllButPreload()
                                                    }else{
                                                        // key_course_id comes from
                                                        // CourseManager.getCurrentCourseId() and not from
                                                        // the courseId field.
                                                        ActivityStack.startActivityWithParams(LessonListActivity::class.java, mapOf(
                                                            "key_topic_id" to tid,
                                                            "key_homepage_init" to false,
                                                            "key_course_id" to CourseManager.getCurrentCourseId(),
                                                        ))
                                                        ActivityStack.finishAllButPreload()
                                                    }
                                                } else {
                                                    // This runs when there are no groups or the first
                                                    // group has no topics.
                                                    ActivityStack.startActivity(HomeActivity::class.java)
                                                    ActivityStack.finishAllButPreload()
                                                }
                                            }
                                        }
                                        6 -> {
                                            act.coroutineScope.launch(Dispatchers.Main) {
                                                ActivityStack.startActivity(HomeActivity::class.java)
                                                ActivityStack.finishAllButPreload()
                                            }
                                        }
                                        7 -> {
                                            act.coroutineScope.launch(Dispatchers.Main) {
                                                ActivityStack.startActivity(HomeActivity::class.java)
                                                ActivityStack.finishAllButPreload()
                                            }
                                        }
                                    }
                                }
                                // Navigation happens only when stateCb receives one of the handled
                                // states; until then the progress view stays up.
                                downloader.start2()
                            } else {
                                // 没有INTRO 跳转到HomeActivity
                                ActivityStack.startActivity(HomeActivity::class.java)
                                ActivityStack.finishAllButPreload()
                            }
                        }
                        2 ->{
                            // break exits only the inner loop, so the outer loop checks
                            // firstAssessment again to stop searching the remaining groups.
                            var firstAssessment : Topic? = null
                            for (tg in topicGroups){
                                for (t in tg.topics){
                                    // The filtered list is only tested for emptiness. A topic
                                    // qualifies when at least one of its lessons has lessonType
                                    // exactly 2.
                                    val lessons = t.lessons.filter{it.lessonType == 2}
                                    if(lessons.isNotEmpty()){
                                        firstAssessment = t
                                        break
                                    }
                                }
                                if(firstAssessment != null) break
                            }
                            // Starter lessons are marked and uploaded before navigation, whether
                            // or not a qualifying topic was found.
                            updateLessonProgress(courseId, topicGroups)
                            if(firstAssessment != null){
                                ActivityStack.startActivityWithParams(LessonListActivity::class.java, mapOf(
                                    "key_topic_id" to firstAssessment.id,
                                    "key_homepage_init" to false,
                                    "key_course_id" to CourseManager.getCurrentCourseId(),
                                ))
                                ActivityStack.finishAllButPreload()
                            }else{
                                ActivityStack.startActivity(HomeActivity::class.java)
                                ActivityStack.finishAllButPreload()
                            }
                        }
                    }


                }

            },{msg->

                coroutineScope.launch(Dispatchers.Main) {
                    // Both failure callbacks behave the same and ignore msg and code. The buttons
                    // stay active, so the user can tap again.
                    binding.progress.gone()
                    this@UserLanguageLevelSelectActivity.showToast(R.string.err_and_try)
                }
            },{code->
                coroutineScope.launch(Dispatchers.Main){
                    binding.progress.gone()
                    this@UserLanguageLevelSelectActivity.showToast(R.string.err_and_try)
                }
            })

        }
    }

    // 将入门课（以及对应的假名/字母课）标记为已完成并上传进度
    private fun updateLessonProgress(courseId: String, topicGroups: List<TopicGroup>) {
        // One repository instance writes progress for both the kana course and the main course.
        val userDataRepository = UserDataRepository()
        // Only these two course ids get lessons marked. Any other id skips straight to the upload
        // and refresh below.
        when (courseId) {
            "ja_zh_main" -> {
                // 进度修改，先修改假名课程
                val kanaCourseId = CourseManager.getKanaCourseId(courseId)
                if(kanaCourseId!=null){
                    val configK = CourseManager.getCourseConfig(kanaCourseId)
                    val repoK = configK.courseStructureRepository
                    val topicGroupsKana = repoK.getTopicGroups(kanaCourseId)
                    val lessons = topicGroupsKana.flatMap { it.topics }.flatMap { it.lessons }.filter { it.lessonType ==101 || it.lessonType ==102}
                    // Each lesson id maps to 1, and repeated ids collapse into one key: ids [k1,
                    // k2, k1] give {k1=1, k2=1}.
                    val lessonMap = lessons.map { it.id }.associateWith { 1 }
                    userDataRepository.updateProgresses(kanaCourseId,lessonMap)

                    // This uploader for the kana course is limited to the "progress" field and
                    // runs in this activity's scope.
                    val uploader = UserLearnDataUploader(coroutineScope,this,kanaCourseId,null, listOf("progress"))
                    uploader.upload()
                    repoK.refresh(kanaCourseId)
                }



                // In the main Japanese course, intro lessons and types 101 and 102 are marked
                // complete.
                val lessons = topicGroups.flatMap { it.topics }.flatMap { it.lessons }
                    .filter { (Lesson2.isIntroLesson(it.lessonType)) || it.lessonType == 101 || it.lessonType == 102 }
                val lessonMap = lessons.map { it.id }.associateWith { 1 }
                userDataRepository.updateProgresses(courseId, lessonMap)

            }

            "ko_zh_main" -> {
                // The Korean course marks intro lessons plus types 201 and 202.
                val lessons = topicGroups.flatMap { it.topics }.flatMap { it.lessons }
                    .filter { (Lesson2.isIntroLesson(it.lessonType)) || it.lessonType == 201 || it.lessonType == 202 }
                val lessonMap = lessons.map { it.id }.associateWith { 1 }
                userDataRepository.updateProgresses(courseId, lessonMap)
            }
        }

        // This upload has no field list and runs for every course id, including ones that had
        // nothing marked.
        val up = UserLearnDataUploader(coroutineScope,this,courseId)
        up.upload()

        // The course to refresh is read from CourseManager at this point rather than taken from
        // the courseId parameter.
        val currentCourseId = CourseManager.getCurrentCourseId()
        val currentCourseConfig = CourseManager.getCourseConfig(currentCourseId)
        val currentCourseStructureRepository = currentCourseConfig.courseStructureRepository
        currentCourseStructureRepository.refresh(currentCourseId)
    }

    /**
     * Empty, so a click on the header's back control does nothing.
     */
    private fun onBackClicked(view: View) {
    }

    /**
     * super is not called, so system back does not leave this screen; the user can only move on by
     * choosing a level.
     */
    override fun onBackPressed() {
        // do nothing
    }
}
