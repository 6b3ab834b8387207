/*
 * Shows the kanji course as a list of topics and keeps that course structure fresh in the
 * background. onCreateView only inflates the layout and prepares the RecyclerView. The first
 * onResume builds the TopicAdapter, and later resumes refresh the repository and push new data
 * into that same adapter. Tapping a topic whose state is 0 shows a toast, while any other state
 * opens LessonListActivity with the topic and course ids. After each resume with a network, a task
 * may refetch the structure on an IO scope that is cancelled in onDestroy.
 */
package app.belvolia.wordlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.course.model.Topic
import app.databinding.FragmentCharBasicLessonBinding
import app.datasync.AppPrefs
import app.lesson.adapter.TopicAdapter
import app.ui.decor.HeaderDecoration
import app.ui.util.showToast
import app.ui.util.dpIntToPx
import app.util.ActivityStack
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.NetworkUtils

import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.tasks.belvolia.GetKanjiStructTask
import com.dorsara.cn.ui.common.LessonListActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class BasicLessonFragment : Fragment() {


    lateinit var binding: FragmentCharBasicLessonBinding

    lateinit var adapter: TopicAdapter

    /**
     * Picks the onResume branch: true builds the lateinit adapter, false reuses it, so the else
     * branch depends on the first branch having run.
     */
    var isFirstInit = true


    /**
     * Read once when the fragment is constructed, so the course id and repository stay fixed for
     * this instance.
     */
    val courseId = CourseManager.getKanjiCourseId()

    val courseStructureManager = CourseManager.getCourseConfig(courseId).courseStructureRepository

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    private fun refreshKanjiStruct() {
        // Converted to seconds because the stored update time and the 12 * 3600 window are
        // compared in seconds.
        val curTimeMill = DeviceInfo.getSyncedTimeMillis() / 1000

        val courseUpdateTime = AppPrefs.instance.getCourseUpdateTime(courseId)
        val isNetworkConnected = NetworkUtils.isNetworkAvailable(MainApp.context)
        if (!isNetworkConnected) {
            return
        }
        // 检查是否超过12小时，或者 用户修改了本地时间
        if ((courseUpdateTime + (12 * 3600) <= curTimeMill) || (curTimeMill - courseUpdateTime < 0)) {
            val failLambda = {
            }
            val errorLambda = {
            }
            // Reached when, for example, the stored time is 1000 and now is 44200 (1000 + 43200 ≤
            // 44200), or when now is 900, giving a negative difference; the task runs on the
            // fragment's scope.
            val task = GetKanjiStructTask(coroutineScope)
            task.start({}, failLambda, errorLambda)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_fragment_char_basic_lesson,
            container,
            false
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.addItemDecoration(HeaderDecoration(dpIntToPx(30)))
        binding.recyclerView.setHasFixedSize(false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    override fun onResume() {
        super.onResume()



        if (isFirstInit) {
            // Refresh runs before reading the formatted courses so the list shows the repository's
            // latest state.
            courseStructureManager.refresh(courseId)
            val curCourse = courseStructureManager.getFormatCourses(courseId) as List<Topic>
            adapter = TopicAdapter()
            adapter.data = curCourse
            // The first callback argument is ignored; only the topic's state and id are used.
            adapter.normalTopicCallback = { _, topic ->
                if (topic.topicState == 0) {
                    showToast(requireContext(), R.string.unit_locked)
                } else {
                    val params = mapOf(
                        Pair("key_topic_id", topic.id),
                        Pair("key_course_id", courseId)
                    )
                    ActivityStack.startActivityWithParams(LessonListActivity::class.java, params)
                }

            }
            adapter.notifyDataSetChanged()
            adapter.data = curCourse
            binding.recyclerView.adapter = adapter
            isFirstInit = false

        } else {
            courseStructureManager.refresh(courseId)
            adapter.data = courseStructureManager.getFormatCourses(courseId) as List<Topic>
            adapter.notifyDataSetChanged()
            // After the view is recreated, onCreateView inflates a new RecyclerView with no
            // adapter, so the existing one is attached again.
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.adapter = adapter
            }
        }

        val context = context

        // context is null once the fragment is detached, and the fetch is skipped when offline.
        if (context != null && NetworkUtils.isNetworkAvailable(context)) {
            refreshKanjiStruct()
        }

    }

}
