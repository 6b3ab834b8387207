/*
 * Shows a two-page tab view for the kana course, and first syncs the user's learning data when it
 * is not yet fully initialized. onCreateView either starts a sync or builds the tabs directly. A
 * sync records a sync time and runs UserLearnDataUploader on a main-dispatcher scope. Its
 * TaskBlock callbacks move to the UI thread and then either hide the progress view and build the
 * tabs, or show a non-cancelable dialog whose OK button retries the sync. setupTabs reads lesson
 * progress to pick the starting page, and onDestroy cancels the scope and dismisses any dialog.
 */
package app.dashboard.fragments

import ai.review.mission.UserDataRepository
import ai.review.mission.UserLearnSync
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.data.db.entity.UserSyncTime
import app.data.repository.FullScopeFlags
import app.databinding.TopicFragmentBinding
import app.lesson.adapter3.FragmentTabAdapter
import app.lesson.download2.UserLearnDataUploader
import app.theme.TextStyle
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.util.ActivityNavigator
import app.util.Clock
import app.util.CourseManager
import app.util.NetworkUtils
import com.google.android.material.tabs.TabLayout
import com.dorsara.cn.R
import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.ui.home.AlphaBetActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class TopicFragment : Fragment() {
    private lateinit var binding: TopicFragmentBinding
    private var dataLoaded = false
    private var errorDialog: AlertDialog? = null

    /**
     * This one key is used for the init check, the progress query, the stored sync time and the
     * uploader, so all four refer to the same course.
     */
    private val courseId = CourseManager.getBaseCourseId() + "_kana"

    private lateinit var fragmentAdapter: FragmentTabAdapter
    private var currentTabIndex = 0

    private val learnDataChecker = UserLearnSync()
    private val database = UserDataRepository()

    /**
     * Passed to the uploader and cancelled in onDestroy, which ties coroutines launched in it to
     * this fragment's lifetime.
     */
    private var scope = CoroutineScope(Dispatchers.Main)
    /**
     * The first lambda handles success and the second handles failure; each posts to the
     * activity's UI thread, and does nothing once the fragment has no activity.
     */
    private val syncTask = TaskBlock(
        { code, msg ->
            activity?.runOnUiThread { runSuccessOnUi() }
        },
        { errorCode, msg ->
            activity?.runOnUiThread { runFailureOnUi() }
        }
    )

    private fun runSuccessOnUi() {
        setDataLoaded(true)
        setGone(binding.progress)
        refreshTabs()
    }

    private fun runFailureOnUi() {
        handleSyncFailure()
    }

    private fun setDataLoaded(v: Boolean) { this.dataLoaded = v }

    private fun refreshTabs() { setupTabs() }

    private fun handleSyncFailure() {
        postErrorDialog()
    }


    private fun setupTabs() {

        // A lesson counts as finished only when its progress is at least 1, so 0.5 is excluded and
        // 1.0 is included.
        val finishedList =
            database.lessonProgressDao.getAllProgressInCourse(courseId).filter { it.progress >= 1 }
                .map { it.lessonId }


        val topicGroups = CourseManager.getCourseConfig(courseId).courseStructureRepository.getTopicGroups(courseId)
        //判断最后一课是否完成
        val lastLessonId =
            topicGroups.lastOrNull()?.topics?.lastOrNull()?.lessons?.lastOrNull()?.id ?: ""
        val topicFragments = listOf<Fragment>(
            FiftyToneTopicListFragment(),
            FiftyToneChartFragment()
        )
        // Without a context the whole tab setup is skipped, and no page is built.
        context?.run {
            fragmentAdapter = FragmentTabAdapter(
                childFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                topicFragments
            )
            binding.viewPager.offscreenPageLimit = 1
            binding.viewPager.adapter = fragmentAdapter
            // Swiping the pager updates the selected tab through this listener, while the tab
            // listener in addTabs moves the pager, so the two stay in step.
            binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
            // Example: if the last lesson's id is in finishedList, the index is 1 and the chart
            // page opens; otherwise it is 0 and the topic list opens.
            currentTabIndex = if(finishedList.contains(lastLessonId)) 1 else 0
            addTabs(binding.tabLayout, layoutInflater)
            // Passing false jumps straight to the page without a scroll animation.
            binding.viewPager.setCurrentItem(currentTabIndex, false)
        }
    }

    private fun openAlphabetPage(view: View) {
        ActivityNavigator.finishActivities(AlphaBetActivity::class.java)
    }

    private fun addTabs(tablayout: TabLayout, inflater: LayoutInflater) {
        val titles = listOf(
            R.string.alphabet_course,
            R.string.kana50_table
        )
        titles.indices.forEach { i ->
            val tabItem = tablayout.newTab()
            val inflate: View = inflater.inflate(R.layout.belvolia_tab_layout2, null)
            val titleView = inflate.findViewById<TextView>(R.id.tab_item_title)
            titleView.setText(titles[i])

            // The first tab starts in the selected style (bold, 18sp, primary color) and the rest
            // in the plain style (16sp, secondary color); the listener below switches tabs between
            // these same two styles.
            if (i == 0) {
                titleView.typeface = Typeface.DEFAULT_BOLD
                titleView.textSize = 18f
                titleView.setTextColor(requireActivity().getThemeColor(R.attr.colorTextPrimary))
            } else {
                titleView.typeface = Typeface.DEFAULT
                titleView.textSize = 16f
                titleView.setTextColor(requireActivity().getThemeColor(R.attr.colorTextSecondary))
            }
            tabItem.setCustomView(inflate)
            // The tag is the tab's string resource id.
            tabItem.setTag(titles[i])
            tablayout.addTab(tabItem)
        }

        tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.setCurrentItem(tab.position)
                // Every tab gets a custom view in the loop above, so the non-null assertion holds
                // for these tabs.
                val view = tab.customView!!
                val title = view.findViewById(R.id.tab_item_title) as TextView
                title.textSize = 18f
                title.setTextColor(requireActivity().getThemeColor(R.attr.colorTextPrimary))
                TextStyle.BoldStyle().applyTo(title)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView!!
                val title = view.findViewById(R.id.tab_item_title) as TextView
                title.textSize = 16f
                TextStyle.NormalStyle().applyTo(title)
                title.setTextColor(requireActivity().getThemeColor(R.attr.colorTextSecondary))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun postErrorDialog() {
        activity?.runOnUiThread {
            showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        // The method returns without showing anything when the fragment is detached.
        val ctx = context ?: return
        setGone(binding.progress)
        val builder = AlertDialog.Builder(ContextThemeWrapper(ctx, R.style.AlertDialogCustom))
        builder.setTitle("")
        // Because the dialog cannot be cancelled, its only exit is OK, which starts another sync.
        builder.setCancelable(false)
        builder.setMessage(R.string.data_fail_and_try)
        builder.setPositiveButton(R.string.btn_ok, ::onRetryClicked)
        errorDialog = builder.create()
        errorDialog?.show()
        // A dialog's buttons exist only after show(), so the color is applied afterwards.
        errorDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary_white))
    }

    private fun onRetryClicked(dialogInterface: DialogInterface, i: Int) {
        errorDialog?.dismiss()
        startSync()
    }

    private fun startSync() {
        // The flag is cleared before the context and network checks, so it stays false even when
        // no sync starts.
        dataLoaded = false
        val ctx = context ?: return
        // When offline, the error dialog appears again without a sync time being stored, so
        // retrying repeats until a connection exists.
        if (!NetworkUtils.isConnected(ctx)) {
            postErrorDialog()
            return
        }
        show(binding.progress)
        // The time is stored in whole seconds, for example 12_345_678 ms becomes 12_345. It is
        // written before the upload begins, whatever the upload's outcome.
        database.userSyncTimeDao.replace(UserSyncTime(courseId, Clock.getSyncedTimeMillis() / 1000))
        val flags = FullScopeFlags().apply { enableAll() }
        val uploader = UserLearnDataUploader(scope, ctx, courseId, flags)
        uploader.upload(syncTask)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's return value is ignored; the binding's root view is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.topic_fragment, container, false)
        binding.headerBar.setOnBackClickListener { view -> openAlphabetPage(view) }

        when {
            // Data that is not fully initialized triggers a sync, and the tabs are built only
            // after it succeeds.
            !learnDataChecker.isAllLearnDataInited(courseId) -> { dataLoaded = false; startSync() }
            else -> { dataLoaded = true; setupTabs() }
        }
        return binding.root
    }

    /**
     * Cancelling the scope stops coroutines launched in it, and dismissing the dialog keeps it
     * from staying on screen after the fragment is gone.
     */
    override fun onDestroy() { super.onDestroy(); scope.cancel(); errorDialog?.dismiss() }


}
