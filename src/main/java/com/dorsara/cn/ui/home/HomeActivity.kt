package com.dorsara.cn.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.umeng.socialize.UMShareAPI
import com.dorsara.cn.DebugActivity
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import app.datasync.AppPrefs
import app.ui.util.afterMeasured
import app.ui.util.gone
import app.ui.util.log
import app.ui.util.show
import app.ui.util.showToast
import app.ui.util.toast
import app.data.db.entity.UserStuff
import app.data.db.entity.UserSyncTime
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import ai.review.mission.UserLearnSync
import app.databinding.HomeBinding
import app.badge.ui.BadgeShareCard as AllBadgesShareCard
import app.badge.ui.BadgeListDialog
import app.badge.ui.SpecialBadgeShareCard as BadgeShareCard
import app.course.progress2.UnreadMsgViewModel
import app.dashboard.fragments.ReviewFragment
import app.data.repository.FullScopeFlags
import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.ui.common.PreloadActivity
import com.dorsara.cn.ui.message.MessageListActivity
import app.util.ActivityStack
import app.util.BadgeManager
import app.util.Clock
import app.util.CourseManager
import app.util.InvalidTimeState
import app.util.ReadingTabState as JumpEventBus
import app.util.MessageCountPolicy as MessageFetchGuard
import app.util.NetworkUtils
import app.util.PermissionHelper
import app.util.ShareContentCache
import app.util.StreakGuardManager
import app.util.StreakWidgetHelper
import app.lesson.download2.UserLearnDataUploader
import app.errorreport.MainTabs as HomeTabFactory
import app.errorreport.ImageUtils
import app.ui.widget.TabIconView as HomePageTabableItem
import com.dorsara.cn.widget.ShiftingLinearLayoutManger
import app.lesson.adapter3.FragmentTabAdapter2
import app.lesson.adapter3.TabAdapter
import app.share.card.Shareable as IShareCard
import app.share.card.ShareDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.UUID

class HomeActivity : MainActivity() {
    private lateinit var homeBinding: HomeBinding
    private lateinit var fragmentAdapter: FragmentTabAdapter2
    private var selectedTab = 0
    private var dataReady = false
    private var dataFailDialog: AlertDialog? = null
    private var timeErrorDialog: AlertDialog? = null
    private var reviewTabShown = false
    private var badgeDialog: BadgeListDialog? = null
    private var shareDialog: ShareDialog? = null
    private val userId = CourseManager.getCurrentCourseId()
    private val learnDataChecker = UserLearnSync()
    private val database = UserDataRepository()
    private val viewModel: UnreadMsgViewModel by viewModels()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    private val syncTask = TaskBlock({ response, task ->
        runOnUiThread {
            dataReady = true
            homeBinding.progress.gone()
            initTabs()
        }
    }, { response, task ->
        runOnUiThread {
            showDataFailDialog()
        }
    })
    private fun startDataSync() {
        dataReady = false
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showDataFailDialog()
            return
        }
        homeBinding.progress.show()
        database.userSyncTimeDao.replace(UserSyncTime(userId, Clock.getSyncedTimeMillis() / 1000))
        UserLearnDataUploader(coroutineScope, this, userId, FullScopeFlags().apply { enableAll() }).upload(syncTask)
    }
    private fun updateLastTabRedDot(list: List<String>) {
        val hasNew = list.isNotEmpty()
        var iconView = (homeBinding.recyclerView.adapter as TabAdapter).mTabs.last()
        if (iconView is HomePageTabableItem) {
            iconView.setBellShown(hasNew)
        }
    }
    private fun updateUnreadBadges() {
        val unreadCount = UserDataRepository().getStuff("unread_msg_count")?.intValue() ?: -1
        for (iconView in (homeBinding.recyclerView.adapter as TabAdapter).mTabs) {
            if (iconView is HomePageTabableItem) {
                iconView.showNewMessage(unreadCount > 0)
            }
        }
    }
    private fun refreshReviewTab() {
        if (!reviewTabShown) {
            checkReviewTabShown()
            if (reviewTabShown) {
                addReviewTab()
            }
        } else {
            checkReviewTabShown()
            if (!reviewTabShown) {
                removeReviewTab()
            }
        }
    }
    private fun checkReviewTabShown() {
        val courseId = CourseManager.getCurrentCourseId()
        reviewTabShown = database.getStuff(UserStuff.getCourseIdPrefixedCategory(category = "review_tab_showed"))?.booleanValue() ?: false
        if (!reviewTabShown) {
            if (SrsRepository().getAllSRSIds(courseId).isNotEmpty()) {
                database.setStuff(UserStuff(UserStuff.getCourseIdPrefixedCategory(category = "review_tab_showed"), "true"))
                reviewTabShown = true
                return
            }
            val progressList =
                database.lessonProgressDao.getAllProgressInCourse(userId).map { it.lessonId }
            val languagePart = CourseManager.getLanguagePart(userId)
            when (languagePart) {
                "ko" -> {
                    if (progressList.contains("K2L4")) {
                        database.setStuff(UserStuff(UserStuff.getCourseIdPrefixedCategory(category = "review_tab_showed"), "true"))
                        reviewTabShown = true
                    }
                }

                "ja" -> {
                    if (progressList.contains("K0L1")) {
                        database.setStuff(UserStuff(UserStuff.getCourseIdPrefixedCategory(category = "review_tab_showed"), "true"))
                        reviewTabShown = true
                    }
                }
            }
        }
    }
    private fun addReviewTab() {
        val tabIconView = HomeTabFactory.createPracticeItem(this)
        (homeBinding.recyclerView.adapter as TabAdapter).addTab(1, tabIconView)
        fragmentAdapter.insertFragment(1, ReviewFragment())
    }
    private fun removeReviewTab() {
        (homeBinding.recyclerView.adapter as TabAdapter).removeTab(1)
        fragmentAdapter.removeFragment(1)
    }
    fun exitToPreload() {
        ActivityStack.finishAllButPreload()
        ActivityStack.startActivityWithParams(PreloadActivity::class.java, mapOf("key_is_from_back_press" to true))
    }
    override fun onBackPressed() {
        exitToPreload()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeBinding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        homeBinding.button.setOnClickListener(::openDebugPage)
        checkLearnDataAndLoad()
        JumpEventBus.jumpTo.observe(this) {
            if (dataReady) {
                selectedTab = it
                homeBinding.viewPager.currentItem = it
            }
        }
        StreakWidgetHelper.requestPinWidget(MainApp.getContext())
        viewModel.unreadMsgEvent.observe(this) {
            if (dataReady) {
                updateUnreadBadges() // red dot
            }
        }
        BadgeManager.badgeUpdateNotice.observe(this) {
            if (dataReady) {
                updateLastTabRedDot(it)
            }
        }
        BadgeManager.badgeClickedEvent.observe(this) {
            badgeDialog = BadgeListDialog.Builder(this, it).create()
            if (!isFinishing) {
                badgeDialog?.show()
            }
        }
        BadgeManager.badgeShareEvent.observe(this) {
            if (ShareContentCache.hasShareContent(CourseManager.getCurrentCourseId())) {
                showBadgeShareCard(it)
            } else if (!NetworkUtils.isNetworkAvailable(this)) {
                toast(R.string.error_network)
            } else {
                ShareContentCache.loadShareContent(coroutineScope, CourseManager.getCurrentCourseId()) { success ->
                    if (success) {
                        showBadgeShareCard(it)
                    } else {
                        toast(R.string.err_and_try)
                    }
                }
            }
        }
    }
    private fun initTabs() {
        checkReviewTabShown()
        val fragments: List<Fragment> = HomeTabFactory.createFragments(getTabMask2())
        fragmentAdapter = FragmentTabAdapter2(supportFragmentManager, fragments)
        homeBinding.viewPager.offscreenPageLimit = 1
        homeBinding.viewPager.adapter = fragmentAdapter
        var tabAdapter = TabAdapter()
        tabAdapter.setData(createTabs())
        tabAdapter.setTabSelectCallback(object : TabAdapter.TabSelectListener {
            override fun onTabSelected(newSelectedTab: Int) {
                homeBinding.viewPager.offscreenPageLimit = 4
                if (newSelectedTab > selectedTab) {
                    val position = newSelectedTab + 1
                    if (position < tabAdapter.itemCount) {
                        homeBinding.recyclerView.smoothScrollToPosition(position)
                    } else {
                        homeBinding.recyclerView.smoothScrollToPosition(newSelectedTab)
                    }
                } else if (newSelectedTab < selectedTab) {
                    val position = newSelectedTab - 1
                    if (position >= 0) {
                        homeBinding.recyclerView.smoothScrollToPosition(position)
                    } else {
                        homeBinding.recyclerView.smoothScrollToPosition(newSelectedTab)
                    }
                }
                try {
                    val isMessageTab = homeBinding.recyclerView.adapter.let {
                        (it as TabAdapter).mTabs.lastIndex
                    } == selectedTab
                    if (selectedTab != newSelectedTab) {
                        selectedTab = newSelectedTab
                        if (isMessageTab) {
                            BadgeManager.clearRecentUpdateBadges()
                            BadgeManager.badgeUpdateNotice.value = emptyList()
                        }
                        val tabIconView: HomePageTabableItem = (homeBinding.recyclerView.adapter as TabAdapter).mTabs[newSelectedTab] as HomePageTabableItem
                        if (tabIconView.showRedDot) {
                            homeBinding.viewPager.setCurrentItem(newSelectedTab, true)
                            BadgeManager.badgeUpdateNotice.value = emptyList()
                        } else if (tabIconView.hasLottieJson) {
                            val hasUnread = (UserDataRepository().getStuff("unread_msg_count")?.intValue() ?: -1) > 0
                            if (hasUnread) {
                                ActivityStack.startActivityWithParams(MessageListActivity::class.java, mapOf(
                                    MessageListActivity.KEY_HAS_UNREAD to ((database.getStuff("unread_msg_count")?.intValue() ?: 0) > 0),
                                    "intent_payload" to newSelectedTab
                                ))
                            } else {
                                homeBinding.viewPager.setCurrentItem(newSelectedTab, true)
                            }
                        } else {
                            homeBinding.viewPager.setCurrentItem(newSelectedTab, true)
                        }
                    } else {
                        homeBinding.viewPager.setCurrentItem(newSelectedTab, true)
                    }
                } catch (e: Exception) {
                    log("runInTryCatch  " + e.message)
                    e.printStackTrace()
                }
            }
        })
        homeBinding.recyclerView.layoutManager = ShiftingLinearLayoutManger(this, LinearLayoutManager.HORIZONTAL, false, 0.5f)
        homeBinding.recyclerView.adapter = tabAdapter
        homeBinding.viewPager.addOnPageChangeListener(tabAdapter)
        observeTimeInvalidWatcher()
    }

    private fun openDebugPage(view: View) {
        // launch debug page
        ActivityStack.startActivityWithParams(DebugActivity::class.java)
    }
    private fun createTabs(): List<HomePageTabableItem> {
        val mask = getTabMask2()
        val tabs: MutableList<HomePageTabableItem> = ArrayList()
        var totalTab = 0
        if (mask and 1 > 0) {
            totalTab++
        }
        if (mask and 2 > 0) {
            totalTab++
        }
        if (mask and 4 > 0) {
            totalTab++
        }
        if (mask and 32 > 0) {
            totalTab++
        }
        if (mask and 1 > 0) {
            val tab1 = HomePageTabableItem(this, totalTab)
            tab1.setContent(getString(R.string.learn), R.drawable.learn, R.drawable.learn_gray)
            tabs.add(tab1)
        }
        if (mask and 2 > 0) {
            val tab2 = HomePageTabableItem(this, totalTab)
            tab2.setContent(getString(R.string.practice), R.drawable.review, R.drawable.review_gray)
            tabs.add(tab2)
        }
        if (mask and 32 > 0) {
            val tab6 = HomePageTabableItem(this, totalTab)
            tab6.setContent(getString(R.string.title_stories), R.drawable.tab_story, R.drawable.tab_story_gray)
            tabs.add(tab6)
        }
        if (mask and 4 > 0) {
            val tab3 = HomePageTabableItem(this, totalTab)
            tab3.setContent(getString(R.string.me), R.drawable.me, R.drawable.me_gray)
            tab3.selectAnimated()
            tabs.add(tab3)
        }
        return tabs
    }
    private fun checkLearnDataAndLoad() {
        BadgeManager.clearProgress()
        if (!learnDataChecker.isAllLearnDataInited(userId)) {
            dataReady = false
            startDataSync()
        } else {
            dataReady = true
            initTabs()
        }
    }
    private fun getTabMask2(): Int {
        return if (reviewTabShown) {
            CourseManager.getCourseConfig().fullTabMask
        } else {
            CourseManager.getCourseConfig().tabMask
        }
    }
    override fun onResume() {
        super.onResume()
        val uploader = UserLearnDataUploader(coroutineScope, this, userId)
        coroutineScope.async(Dispatchers.IO) {
            if (dataReady && (MainApp.isNeverIntoHomePage() || uploader.needsSync())) {
                uploader.markSynced()
                uploader.upload()
            }
            if (dataReady) {
                StreakGuardManager.checkSheildsOncePerDay()
            }
            if (dataReady && AppPrefs.getInstance().triggerFullscopeVersion < 1) {
                UserLearnDataUploader(
                    coroutineScope, this@HomeActivity, userId, FullScopeFlags().apply { enableAll() }
                ).also { it.markSynced(); it.upload() }
                AppPrefs.getInstance().triggerFullscopeVersion = 1
            }
            ShareContentCache.loadShareContent(coroutineScope, CourseManager.getCurrentCourseId(), null)
        }
        if (dataReady) {
            MainApp.setNeverIntoHomePage(false)
            refreshReviewTab()
            if (NetworkUtils.isNetworkAvailable(this) && MessageFetchGuard.isAllowed()) {
                viewModel.refreshUnreadCount()
            }
            updateUnreadBadges() // red dot
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        dataFailDialog?.dismiss()
        timeErrorDialog?.dismiss()
    }
    private fun showDataFailDialog() {
        if (isFinishing) return
        runOnUiThread {
            homeBinding.progress.gone()
            val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
            builder.setTitle("")
            builder.setCancelable(false)
            builder.setMessage(R.string.data_fail_and_try)
            builder.setPositiveButton(R.string.btn_ok) { _, _ ->
                dataFailDialog?.dismiss()
                startDataSync()
            }
            dataFailDialog = builder.create()
            if (!isFinishing) {
                dataFailDialog?.show()
                dataFailDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                    ContextCompat.getColor(this, R.color.colorPrimary_white))
            }
        }
    }

    private fun observeTimeInvalidWatcher() {
        InvalidTimeState.timeInvalideWatcher.observe(this) {
            if (it == 1) {
                showSystemTimeError()
                InvalidTimeState.timeInvalideCounter.set(-1)
                InvalidTimeState.timeInvalideWatcher.postValue(InvalidTimeState.timeInvalideCounter.get())
            }
        }
    }

    private fun showSystemTimeError() {
        if (isFinishing) return
        runOnUiThread {
            val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
            builder.setTitle(R.string.title_warning)
            builder.setCancelable(false)
            builder.setMessage(R.string.err_system_time)
            builder.setPositiveButton(R.string.btn_ok) { _, _ ->
                timeErrorDialog?.dismiss()
            }
            timeErrorDialog = builder.create()
            if (!isFinishing) {
                timeErrorDialog?.show()
                timeErrorDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                    ContextCompat.getColor(this, R.color.colorPrimary_white))
            }
        }
    }

    // Builds an off-screen card for capturing the image and a visible card for the share dialog
    private fun showBadgeShareCard(action: BadgeManager.BadgeFilterState) {
        val bind = homeBinding
        var shareCard: View? = null
        var displayCard: View? = null
        if (action.allBadge) {
            val card = AllBadgesShareCard(this)
            card.layoutParams = LinearLayout.LayoutParams(1082, LinearLayout.LayoutParams.WRAP_CONTENT)
            card.visibility = View.INVISIBLE
            card.setBadges(BadgeManager.currentBadges.values.filter { it.currentLevel > 0 }.sortedByDescending { it.currentLevel })
            card.binding.shareLayout.show()
            shareCard = card
            val previewCard = AllBadgesShareCard(this)
            previewCard.layoutParams = LinearLayout.LayoutParams(1082, LinearLayout.LayoutParams.WRAP_CONTENT)
            previewCard.visibility = View.INVISIBLE
            previewCard.setBadges(BadgeManager.currentBadges.values.filter { it.currentLevel > 0 }.sortedByDescending { it.currentLevel })
            previewCard.binding.shareLayout.gone()
            displayCard = previewCard
        } else {
            val badge = action.badge
            if (badge != null) {
                val level = action.level
                if (level != null) {
                    val card = BadgeShareCard(this)
                    card.layoutParams = LinearLayout.LayoutParams(1082, LinearLayout.LayoutParams.WRAP_CONTENT)
                    card.visibility = View.INVISIBLE
                    card.bindBadge(badge, level)
                    card.binding.shareLayout.show()
                    shareCard = card
                    val previewCard = BadgeShareCard(this)
                    previewCard.layoutParams = LinearLayout.LayoutParams(1082, LinearLayout.LayoutParams.WRAP_CONTENT)
                    previewCard.visibility = View.INVISIBLE
                    previewCard.bindBadge(badge, level)
                    previewCard.binding.shareLayout.gone()
                    displayCard = previewCard
                }
            }
        }
        bind.mainContainer.removeAllViews()
        shareCard?.let { bind.mainContainer.addView(it) }
        displayCard?.let { bind.mainContainer.addView(it) }
        bind.mainContainer.afterMeasured {
            (shareCard as IShareCard).saveImage()
            shareDialog = ShareDialog.ShareDialogBuilder(this, displayCard as IShareCard, View.OnClickListener {
                checkPermission(object : PermissionHelper.Callback {
                    override fun run() {
                        val bitmap = (shareCard as IShareCard).captureBitmap()
                        if (bitmap != null) {
                            ImageUtils.saveToGallery(this@HomeActivity, bitmap, "/" + UUID.randomUUID() + ".jpeg")
                            showToast(R.string.save_succ, true)
                        }
                        shareDialog?.dismiss()
                    }
                }, PermissionHelper.WRITE_EXTERNAL_PERMISSIONS)
            }).build(action.allBadge)
            if (!isFinishing) {
                shareDialog?.show()
            }
        }
    }
}
