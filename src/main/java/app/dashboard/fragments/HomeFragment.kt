/*
 * Shows the home screen for the current course: an expandable list of topic groups, plus streak,
 * AI-review, coin shop and discount banner areas. onCreateView inflates the data-bound layout and
 * routes TopicListAdapter callbacks to navigation and popups. Once ReviewViewModel delivers the
 * groups, it wraps the adapter with an expandable item manager and attaches it. Two LiveData
 * observers keep the streak icon and the review card current. Each onResume re-reads discounts to
 * pick the banners and the list's top spacing, reloads the groups, and uploads cached sessions
 * when online. It also asks the view model to sync the course structure, and the sync callback
 * rebuilds the item manager and re-expands and scrolls the list.
 */
package app.dashboard.fragments

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.dorsara.cn.R
import com.dorsara.cn.ui.common.CoinShopActivity
import com.dorsara.cn.ui.common.LessonListActivity
import com.dorsara.cn.ui.common.StreakDetailActivity
import com.dorsara.cn.ui.course.CourseSelectActivity
import com.dorsara.cn.ui.lesson.shortCut.ShortCutPrepareActivity
import com.dorsara.cn.ui.reading.ReadingListActivity
import com.dorsara.cn.wxapi.WXPayEntryActivity
import app.course.model.Lesson2
import app.course.model.ScTopic
import app.course.model.StoryTopic
import app.course.model.Topic
import app.course.model.TopicGroup
import app.course.progress2.ReviewViewModel
import app.data.db.entity.UserStuff
import ai.review.mission.UserDataRepository
import app.databinding.HomeFragmentBinding
import app.datasync.AppConfig
import app.datasync.SettingsKeys
import app.lesson.adapter3.TopicListAdapter
import app.lesson.stage.Router
import app.ui.decor.HeaderDecoration
import app.ui.dialog.TopicGroupDialog
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showToast
import app.ui.util.withAlpha
import app.util.ActivityStack
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.DiscountManager
import app.util.NetworkUtils
import com.dorsara.cn.network.tasks.SendCachedSessionTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {
    private lateinit var binding: HomeFragmentBinding
    private lateinit var itemManager: RecyclerViewExpandableItemManager
    private lateinit var adapter: TopicListAdapter
    /**
     * The adapter that itemManager wraps around adapter. It is the one set on the RecyclerView, so
     * change notifications must go to it and not to adapter.
     */
    private var wrappedAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Kept so that onDestroy can dismiss a group popup that is still showing.
     */
    private var dialog: TopicGroupDialog? = null
    private val viewModel: ReviewViewModel by viewModels()
    private var groups: List<TopicGroup> = emptyList()
    /**
     * The spacing decoration now attached to the RecyclerView, or null when there is none.
     * onResume compares it by identity with the two fields below, so the same decoration is never
     * added twice.
     */
    var hasHeaderAdded: HeaderDecoration? = null

    // spacing decorations
    private val wideSpacingDecoration = HeaderDecoration(dpIntToPx(80))
    private val narrowSpacingDecoration = HeaderDecoration(dpIntToPx(40))

    /**
     * These three flags are set in onResume from the discount checks and decide which header
     * decoration is used.
     */
    var showBanner = false
    var showFlash = false
    var showGlobal = false

    /**
     * The filled fire icon and streak text colour mark a hit daily goal. A miss gets the gray icon
     * and the theme's third text colour. The method does nothing while the fragment has no
     * context.
     */
    private fun updateStreakIcon(hit: Boolean) {
        context?.also {
            binding.iconImage.apply {
                if (hit) {
                    setImageResource(R.drawable.ic_streak_fire)
                    binding.footerText.setTextColor(getColorCompat(it, R.color.colorStreakText))
                } else {
                    setImageResource(R.drawable.ic_streak_fire_gray)
                    binding.footerText.setTextColor(getThemeColor(it, R.attr.colorTextThird))
                }
            }
        }
    }

    /**
     * Only the second element decides the layout. Null gives the green endless-review card with
     * rcFirst hidden. The exact string "gone" hides the whole frame. Any other value becomes the
     * title of the yellow daily-review card with rcFirst shown.
     */
    private fun updateReviewState(pair: Pair<String?, String?>) {
        if (pair.second == null) {
            binding.frameFirst.visibility = View.VISIBLE
            binding.rcFirst.visibility = View.GONE
            binding.imageSecond.apply {
                setBackgroundResource(R.drawable.bg_main_green)
                setImageResource(R.drawable.ic_ai_review_endless)
            }
            // outlineSpotShadowColor exists only from API 28 (P), so older devices keep the
            // default shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context?.also {
                    binding.cardView.outlineSpotShadowColor = withAlpha(getColorCompat(it, R.color.colorGreen), 0.5f)
                }
            }
        } else if (pair.second == "gone") {
            binding.frameFirst.visibility = View.GONE
        } else {
            binding.frameFirst.visibility = View.VISIBLE
            binding.rcFirst.visibility = View.VISIBLE
            binding.titleText.text = pair.second
            binding.imageSecond.apply {
                setBackgroundResource(R.drawable.bg_main_yellow)
                setImageResource(R.drawable.ic_ai_review_daily)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context?.also {
                    binding.cardView.outlineSpotShadowColor = withAlpha(getColorCompat(it, R.color.colorYellow), 0.5f)
                }
            }
        }
    }

    private fun onTopicClicked(topic: Topic) {
        // A topicState of 0 is treated as locked: the user only gets a toast. Every other state
        // opens something based on the topic's subtype.
        if (topic.topicState == 0) {
            context?.also {
                showToast(it, R.string.unit_locked)
            }
        } else {
            // The subtype checks run in order, ScTopic first, then StoryTopic, then plain topics.
            // So a subclass is routed by the first check it matches.
            if (topic is ScTopic) {
                ActivityStack.startActivityWithParams(
                    ShortCutPrepareActivity::class.java, mapOf(
                        "key_topic_flat_index" to topic.flatIndex,
                        "key_topic_title" to topic.title
                    )
                )
            } else if (topic is StoryTopic) {
                ActivityStack.startActivityWithParams(
                    ReadingListActivity::class.java, mapOf(
                        "key_topic_id" to topic.id,
                        "key_course_id" to CourseManager.getCurrentCourseId()
                    )
                )
            } else {
                // The emptiness check guards the index 0 access. A topic that opens with an intro
                // lesson goes straight into that lesson (until it is learned) instead of the lesson list.
                if (topic.lessons.isNotEmpty() && Lesson2.isIntroLesson(topic.lessons[0].lessonType) &&
                    topic.lessons[0].lessonState != 2) {
                    Router.openLesson(topic.lessons[0].id)
                } else {
                    ActivityStack.startActivityWithParams(
                        LessonListActivity::class.java, mapOf(
                            "key_topic_id" to topic.id,
                            "key_course_id" to CourseManager.getCurrentCourseId()
                        )
                    )
                }
            }
        }
    }

    private fun showGroupPopup(group: TopicGroup) {
        context?.also {
            // A new dialog is built on every call and replaces the reference in the field. It is
            // shown only while the fragment is attached, so a late callback does not show a window
            // for a detached fragment.
            dialog = TopicGroupDialog.TopicGroupDialogBuilder(it, group).build()
            if (isAdded) {
                dialog?.show()
            }
        }
    }

    private fun toggleGroup(gi: Int, group: TopicGroup) {
        // The "from_user" payload is passed to both expand and collapse. The no-payload expand in
        // expandGroupAt is used for the programmatic expansion.
        if (itemManager.isGroupExpanded(gi)) {
            itemManager.collapseGroup(gi, "from_user")
        } else {
            itemManager.expandGroup(gi, "from_user")
        }
    }

    private fun expandGroupAt(gi: Int) {
        itemManager.expandGroup(gi)
    }

    private fun smoothScrollToGroup(expandedGroupsPostions: Pair<Int, List<Int>>) {
        binding.recyclerView.smoothScrollToPosition(expandedGroupsPostions.first)
    }

    /**
     * AppConfig.INIT_HOMEPAGE_SCROLL is a process-wide flag, so this runs once, unless isSwitched
     * forces it after a rebuild. Each expansion is posted so it runs after the pending layout
     * pass. The scroll waits 500 ms so that it targets the list after the groups have expanded.
     * Only the first element of the pair is used as the scroll target.
     */
    private fun scrollToInitialPosition(isSwitched: Boolean) {
        if (!AppConfig.INIT_HOMEPAGE_SCROLL || isSwitched) {
            AppConfig.INIT_HOMEPAGE_SCROLL = true
            val expandedGroupsPostions = viewModel.getInitExpandedPostions()
            for (gi in expandedGroupsPostions.second) {
                binding.recyclerView.post {
                    expandGroupAt(gi)
                }
            }
            binding.recyclerView.postDelayed({
                smoothScrollToGroup(expandedGroupsPostions)
            }, 500)
        }
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        ActivityStack.goBack()
    }

    private fun onAddCourseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        ActivityStack.startActivityWithParams(CourseSelectActivity::class.java, mapOf("intent_payload" to true))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The timestamp taken next is compared with the one in the Log call at the end, which logs
        // how long the view creation took.
        super.onCreateView(inflater, container, savedInstanceState)
        val time = DeviceInfo.getSyncedTimeMillis()
        // The item manager is created with no saved state, so group expansion is not restored from
        // a previous instance.
        itemManager = RecyclerViewExpandableItemManager(null)
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)
        viewModel.preloadKpMappingCache()
        binding.vm = viewModel

        binding.frameFirst.setOnClickListener(::onBackClicked)
        binding.appTitle.setVisibleOrGone(false)
        binding.addCourseBtn.setVisibleOrGone(true)
        binding.addCourseBtn.setOnClickListener(::onAddCourseClicked)

        context?.also {
            // The gradient covers the status bar plus a 44 dp bar. For example, a 72 px status bar
            // plus 44 dp at 3x density (132 px) gives 204 px.
            binding.topGradient.layoutParams.height = getStatusBarHeight(it) + dpIntToPx(44)
            binding.dividerView.layoutParams.height = getStatusBarHeight(it)
            // pickByTheme chooses between the theme background colour and a fixed colour, and the
            // result is drawn at 90% opacity. linearThird below does the same with white at 70%.
            binding.linearSecond.setBackgroundColor(withAlpha(SettingsKeys.pickByTheme(
                getThemeColor(it, R.attr.colorAppBackground),
                Color.parseColor("#181818")
            ), 0.9f))
            binding.coinLayout.setOnClickBlock {
                ActivityStack.openActivity(CoinShopActivity::class.java)
            }
            binding.linearThird.setBackgroundColor(withAlpha(SettingsKeys.pickByTheme(
                getColorCompat(it, R.color.colorWhite),
                Color.parseColor("#181818")
            ), 0.7f))

            adapter = TopicListAdapter(it)
            adapter.normalTopicCallback = { topic ->
                onTopicClicked(topic)
            }
            adapter.groupInfoCallback = { group ->
                showGroupPopup(group)
            }
            adapter.groupClickCallback = { gi, group ->
                toggleGroup(gi, group)
            }

            // Everything that needs the group data waits for this callback. That includes wrapping
            // the adapter, turning off item animations, attaching the manager after the adapter is
            // set, and the streak-detail click, so none of these exist until the first load
            // completes.
            viewModel.loadCourses { groups ->
                this.groups = groups
                this.adapter.data = this.groups
                wrappedAdapter = itemManager.createWrappedAdapter(adapter)
                binding.recyclerView.adapter = wrappedAdapter
                binding.recyclerView.itemAnimator = null
                binding.recyclerView.setHasFixedSize(false)
                itemManager.attachRecyclerView(binding.recyclerView)
                binding.frameThird.setOnClickListener {
                    ActivityStack.openActivity(StreakDetailActivity::class.java)
                }
            }
        }

        viewModel.dailyGoalHit.observe(viewLifecycleOwner) {
            updateStreakIcon(it)
        }

        viewModel.stateOfAIReview.observe(viewLifecycleOwner) {
            updateReviewState(it)
        }

        // Setting the lifecycle owner lets LiveData used by expressions in the layout update the
        // views.
        binding.lifecycleOwner = this
        Log.e("HomeFragment-0", "using: ${DeviceInfo.getSyncedTimeMillis() - time} millis")
        return binding.root
    }

    /**
     * Dismissing here keeps a group popup from outliving the fragment that showed it.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The global discount is handled before the flash-sale discount. Both bind bannerLayout,
        // so when a flash-sale discount exists, its result sets the final content and visibility
        // of bannerLayout. The sale image and the top gradients are shown in turn, never at the
        // same time.
        context?.also { context ->
            DiscountManager.getGlobalDiscount()?.also {
                if (it.isExpired()) {
                    showBanner = true
                    binding.bannerBg.show()
                    DiscountManager.loadSaleImage(context, binding.bannerBg, it)
                    binding.topGradient.setGone()
                    binding.topGradient2.setGone()
                } else {
                    showBanner = false
                    binding.bannerBg.setGone()
                    binding.topGradient.show()
                    binding.topGradient2.show()
                }
                if (it.isExpired() && it.isAvailable()) {
                    binding.bannerLayout.bind(it, View.OnClickListener {
                        ActivityStack.openActivity(WXPayEntryActivity::class.java)
                    })
                    showGlobal = true
                } else {
                    showGlobal = false
                    binding.bannerLayout.setGone()
                }
            }
            DiscountManager.getFlashSellDiscount()?.also {
                if (it.isExpired() && it.isAvailable()) {
                    showFlash = true
                    binding.bannerLayout.bind(it, View.OnClickListener {
                        ActivityStack.openActivity(WXPayEntryActivity::class.java)
                    })
                } else {
                    showFlash = false
                    binding.bannerLayout.setGone()
                }
            }
            // The wide 80 dp spacing is used when a banner layout is bound. The 40 dp spacing is
            // used when only the sale image shows, and no spacing when nothing shows. Each switch
            // removes the other decoration first, because an item decoration that is added twice
            // applies its offset twice.
            if (!(showGlobal || showFlash || showBanner)) {
                hasHeaderAdded?.also {
                    binding.recyclerView.removeItemDecoration(it)
                    hasHeaderAdded = null
                }
            } else if (showFlash || showGlobal) {
                if (hasHeaderAdded == null || hasHeaderAdded == narrowSpacingDecoration) {
                    binding.recyclerView.removeItemDecoration(narrowSpacingDecoration)
                    binding.recyclerView.addItemDecoration(wideSpacingDecoration)
                    hasHeaderAdded = wideSpacingDecoration
                }
            } else {
                if (hasHeaderAdded == null || hasHeaderAdded == wideSpacingDecoration) {
                    binding.recyclerView.removeItemDecoration(wideSpacingDecoration)
                    binding.recyclerView.addItemDecoration(narrowSpacingDecoration)
                    hasHeaderAdded = narrowSpacingDecoration
                }
            }
            viewModel.refreshReviewState(context)
            binding.rcImage.setImageResource(CourseManager.getLanguageFlagResId(CourseManager.getCourseLanguage()))
            // The groups are reloaded on every resume so that progress made elsewhere appears. The
            // wrapped adapter, not the inner one, is told that the data changed.
            viewModel.loadCourses { groups ->
                val intro = UserDataRepository().getStuff(
                    UserStuff.getCourseIdPrefixedCategory(
                        category = "intro_next_topic_animation"
                    )
                )
                // The stored value is reset to "false" before it is read, so the animation is
                // marked at most once for each time the value is set to true.
                intro?.also {
                    UserDataRepository().setStuff(UserStuff(UserStuff.getCourseIdPrefixedCategory(
                        category = "intro_next_topic_animation"
                    ), false.toString()
                    ))
                    if (it.booleanValue()) {
                        val topics = ArrayList<Topic>()
                        groups.forEach { g -> topics.addAll(g.topics) }
                        var isIntroPassed = false
                        var isFirstUnitPassed = false
                        var isAnimationSet = false
                        // The first topic that meets both conditions at the start of one of its
                        // lessons is marked. The conditions are that an intro lesson has already
                        // been seen and that at least one topic has been fully scanned. For
                        // example, with topics A(intro, l1) and B(l2), A fails both checks, then B
                        // is marked at l2. Topics with no lessons are passed over, and
                        // isAnimationSet stops any second mark.
                        for ((_, topic) in topics.withIndex()) {
                            for (lesson in topic.lessons) {
                                if (isIntroPassed && isFirstUnitPassed && !isAnimationSet) {
                                    topic.answerTopicIconAnimation = true
                                    isAnimationSet = true
                                }
                                if (Lesson2.isIntroLesson(lesson.lessonType)) isIntroPassed = true
                            }
                            isFirstUnitPassed = true
                        }
                    }
                }
                this.groups = groups
                adapter.data = this.groups
                wrappedAdapter?.notifyDataSetChanged()
            }
            viewModel.refreshStatistics()
            // Sessions cached during offline use are uploaded only when a network is available.
            if (NetworkUtils.isNetworkAvailable(context)) {
                sendCachedSessions()
            }
            // syncCourseStructure gets two callbacks: a rebuild callback and a plain scroll
            // callback. When it returns false, the plain scroll also runs right away.
            if (!viewModel.syncCourseStructure({
                    viewModel.loadCourses { groups ->
                        this.groups = groups
                        adapter.data = this.groups
                        // The old manager is released, and a new manager and wrapped adapter are
                        // built, because the group structure is replaced. The new manager starts
                        // with every group collapsed, so scrollToInitialPosition(true) forces the
                        // initial expansion and scroll again.
                        itemManager.release()
                        itemManager = RecyclerViewExpandableItemManager(null)
                        wrappedAdapter = itemManager.createWrappedAdapter(adapter)
                        itemManager.attachRecyclerView(binding.recyclerView)
                        binding.recyclerView.adapter = wrappedAdapter
                        wrappedAdapter?.notifyDataSetChanged()
                        scrollToInitialPosition(true)
                    }
                }) {
                scrollToInitialPosition(false)
            }) {
                scrollToInitialPosition(false)
            }

            binding.missionEntry.updateView()
        }
    }

    /**
     * Runs on GlobalScope with the IO dispatcher, so the upload is not tied to the fragment's
     * lifecycle. The cache is cleared right after it is read, before the sends start, and each
     * session is sent by its own task with an empty result callback.
     */
    private fun sendCachedSessions() {
        GlobalScope.launch(Dispatchers.IO) {
            val cachedSessions = UserDataRepository().getCachedSession()
            UserDataRepository().deleteCachedSession()
            for (session in cachedSessions) {
                val sendSessionTask = SendCachedSessionTask(session)
                sendSessionTask.getCode { }
            }
        }
    }
}
