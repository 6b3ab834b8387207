/*
 * Shows the kana course's topic list together with entry points to the self-exam and write-exam
 * settings screens. onCreateView inflates the binding and sets firstResume. The first onResume
 * then runs setupViews, which wires the adapter, decorations and click listeners and loads topics
 * from cache; later resumes reload with a repository refresh. Every resume also shows or hides the
 * kana test layout based on lesson progress, and may start a background course-structure fetch
 * whose success callback reloads the list. Tapping a topic routes to a screen chosen by the
 * topic's state and its position in the list.
 */
package app.dashboard.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showToast
import app.datasync.AppConfig
import app.datasync.AppPrefs
import app.course.model.Topic
import ai.review.mission.UserDataRepository
import app.databinding.FiftyToneTopicListBinding
import app.ui.decor.FooterDecoration
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import kana.tone.chart.ui.TopicListAdapter
import app.util.ActivityNavigator
import app.util.AppContext
import app.util.DeviceInfo
import app.util.NetworkUtils
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.global.GlobalDB
import com.dorsara.cn.network.tasks.GetCourseStructTask
import com.dorsara.cn.ui.common.LessonListActivity
import com.dorsara.cn.ui.lesson.talraRia.DownloadableTalraRiaSpecialPronLessonActivity
import com.dorsara.cn.ui.topic.FiftyToneSelfExamSettingsActivity
import com.dorsara.cn.ui.topic.FiftyToneWriteExamSettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlin.math.min

/**
 * 五十音主页：Topic 列表 + 自测/默写入口。
 */
class FiftyToneTopicListFragment : Fragment() {
    private lateinit var binding: FiftyToneTopicListBinding
    /**
     * Built by appending "_kana" to the base course id; every repository lookup, preference read
     * and activity launch in this fragment uses this id.
     */
    private val courseId = AppContext.getBaseCourseId() + "_kana"
    private val topicAdapter = TopicListAdapter()
    /**
     * Evaluated once, when the fragment is constructed; only the key set of the lesson-to-kana map
     * is kept, and onResume checks lesson ids against it.
     */
    private val lessonIdsWithKana: Set<String> =
        AppContext.getCourseConfig(courseId)
            .kpMappingRepository
            .getLessonIdToKanaMap(courseId)
            .keys
    /**
     * Owned by this fragment and cancelled in onDestroy; GetCourseStructTask runs in it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private var firstResume = true

    private val onTopicSelected = { index: Int, topic: Topic ->
        openTopic(index, topic)
    }

    /**
     * Passed as the success callback to GetCourseStructTask; it reloads with a refresh so the
     * newly fetched structure replaces the cached one.
     */
    private val onCourseUpdated =
        {
            loadTopics(true)
        }

    private fun openTopic(
        index: Int,
        topic: Topic,
    ) {
        // A topic with state 0 opens nothing and only shows the unit_locked toast.
        if (topic.topicState == 0) {
            context?.showToast(R.string.unit_locked)
            return
        }
        // The first topic skips the lesson list and opens its first lesson directly in the special
        // pronunciation lesson activity; every other topic opens LessonListActivity for that
        // topic.
        if (index == 0) {
            val ctx = context ?: return
            val ln = topic.lessons.firstOrNull()
            if (ln != null) {
                ActivityNavigator.startActivityWithParams(
                    DownloadableTalraRiaSpecialPronLessonActivity::class.java,
                    mapOf(
                        "key_lesson_id" to ln.id,
                        "key_course_id" to courseId,
                    ),
                )
            } else {
                // A first topic with no lessons gets an error toast instead of a launch.
                ctx.showToast(R.string.err_and_try)
            }
        } else {
            ActivityNavigator.startActivityWithParams(
                LessonListActivity::class.java,
                mapOf(
                    "key_topic_id" to topic.id,
                    "key_course_id" to courseId,
                ),
            )
        }
    }

    /**
     * Runs only on the first resume after a view is created, so the decorations and listeners are
     * added once per RecyclerView.
     */
    private fun setupViews(context: Context) {
        topicAdapter.normalTopicCallback = onTopicSelected
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = topicAdapter
        binding.recyclerView.addItemDecoration(SpacingDecoration(dpIntToPx(40)))
        binding.recyclerView.addItemDecoration(HeaderDecoration(dpIntToPx(20)))
        binding.recyclerView.addItemDecoration(FooterDecoration(dpIntToPx(124)))
        // The initial load reads the cached structure without a refresh.
        loadTopics(false)

        binding.divider.setOnClickListener {
            openSelfExamSettings(it)
        }
        binding.footerDivider.setOnClickListener {
            openWriteExamSettings(it)
        }
    }

    private fun openSelfExamSettings(view: View) {
        ActivityNavigator.startActivity(FiftyToneSelfExamSettingsActivity::class.java)
    }

    private fun openWriteExamSettings(view: View) {
        ActivityNavigator.startActivity(FiftyToneWriteExamSettingActivity::class.java)
    }

    /**
     * @return 网络可用且课程结构已过期（或本地时间早于上次更新时间）时为 true
     */
    private fun refreshCourseIfStale(): Boolean {
        // Times are compared in seconds. For example, with a stored update time of 1000, a current
        // time of 44200 gives 1000+43200 <= 44200, so a fetch starts, while 44199 does not. A
        // negative difference, meaning the clock is earlier than the stored time, also forces a
        // fetch.
        val appPrefs = AppPrefs.getInstance()
        val currentTime = DeviceInfo.getSyncedTimeMillis() / 1000
        val lastUpdateTime = appPrefs.getCourseUpdateTime(courseId)
        val timeDiff = currentTime - lastUpdateTime
        val isNoCache = timeDiff < 0L
        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(MainApp.context)
        // When offline, nothing is fetched and the method returns false, whatever the age of the
        // data.
        if (!isNetworkAvailable) return false

        // 过期时间 12 小时（秒）
        val shouldUpdate = isNoCache || (lastUpdateTime + 43200L) <= currentTime
        if (shouldUpdate) {
            val courseVersion = GlobalDB.getInstance().courseVersionDao().getCourseVersion(courseId)
            val version = courseVersion?.version
            // A fetch needs the locally stored course version; if none is stored, no task starts.
            if (version != null) {
                GetCourseStructTask(
                    scope,
                    courseId,
                    version,
                    1,
                ).start(onCourseUpdated, {}, {})
            }
            return true
        }
        return false
    }

    /**
     * When noCache is true, the repository refreshes before it is read. Only the first topic group
     * is displayed.
     */
    private fun loadTopics(noCache: Boolean) {
        if (noCache) {
            AppContext.getCourseConfig(courseId).courseStructureRepository.refresh(courseId)
        }
        val topicGroup = AppContext.getCourseConfig(courseId).courseStructureRepository.getTopicGroups(courseId).firstOrNull()

        if (topicGroup != null) {
            // The current topic is the first one with topicState 1. If none exists, the index is
            // -1 and auto-scrolling is skipped.
            val target = topicGroup.topics.find { t -> t.topicState == 1 }
            val currentTopicIndex = target?.let { topicGroup.topics.indexOf(it) } ?: -1
            topicAdapter.data = topicGroup.topics
            topicAdapter.notifyDataSetChanged()
            // The global flag is set before the scroll is scheduled, so later loads do not
            // auto-scroll again while it stays true.
            if (!AppConfig.INIT_FIFTYTONE_HOMEPAGE_SCROLL && currentTopicIndex != -1) {
                AppConfig.INIT_FIFTYTONE_HOMEPAGE_SCROLL = true
                val lastIndex = topicGroup.topics.size - 1
                if (lastIndex >= 0) {
                    binding.recyclerView.postDelayed(
                        {
                            // Scrolls two items past the current topic, clamped to the last item.
                            // For example, index 3 among 5 topics gives min(5, 4) = 4. The scroll
                            // runs 500 ms after posting.
                            binding.recyclerView.smoothScrollToPosition(
                                min(currentTopicIndex + 2, lastIndex),
                            )
                        },
                        500L,
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_fifty_tone_topic_list,
                container,
                false,
            )
        // Resetting the flag means a recreated view, which has a new binding, is set up again on
        // its next resume.
        firstResume = true
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The first resume after the view is created builds the list; later resumes reload with a refresh so progress
        // changes appear.
        if (firstResume) {
            firstResume = false
            context?.let { setupViews(it) }
        } else {
            loadTopics(true)
        }
        // The kana test layout is visible only if some lesson with progress of at least 1 is in
        // lessonIdsWithKana. This is recomputed on every resume.
        val progressInCourse =
            UserDataRepository()
                .lessonProgressDao
                .getAllProgressInCourse(courseId)
        val completedKanaLesson =
            progressInCourse
                .filter { it.progress >= 1 }
                .any { it.lessonId in lessonIdsWithKana }
        if (completedKanaLesson) {
            binding.kanaTestLayout.show()
        } else {
            binding.kanaTestLayout.setGone()
        }
        // Called after the list is loaded; if a fetch succeeds, onCourseUpdated reloads the list
        // again.
        refreshCourseIfStale()
    }
}
