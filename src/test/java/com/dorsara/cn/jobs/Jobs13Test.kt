package com.dorsara.cn.jobs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import ai.review.mission.UserDataRepository
import app.account.model.CoinBill
import app.account.model.ShieldItem
import app.data.db.entity.DailyGoal
import app.data.state.LessonFinishState
import app.datasync.AppPrefs
import app.errorreport.LessonRouter
import app.util.DateUtils
import app.util.DeviceInfo
import app.util.StreakGuardManager
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.AppSession.launch
import com.dorsara.cn.testing.AppSession.nextStarted
import com.dorsara.cn.testing.AppSession.settle
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.CoinShopActivity
import com.dorsara.cn.ui.common.DailyAttendanceActivity
import com.dorsara.cn.ui.common.CoinRewardActivity
import app.util.ActivityStack
import com.dorsara.cn.ui.common.StreakDetailActivity
import com.dorsara.cn.ui.home.DailyGoalActivity
import com.dorsara.cn.ui.home.HomeActivity
import com.dorsara.cn.widget.dialog.GoalDialog
import app.share.card.ShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.dorsara.cn.data.database.user.UserDB
import kotlin.random.Random
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** Jobs 41, 43, 44, 45, 47: streak, daily goal, coin shop, XP amplifier, check-in; the shield and XP rules. */
@RunWith(RobolectricTestRunner::class)
class Jobs13Test {

    @Before
    fun user() {
        UserDB.reset() // each test its own user and database
        val cm = MainApp.context.getSystemService(ConnectivityManager::class.java) // the device is online
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { Shadows.shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        uid = AppSession.signIn(phone = "139%08d".format(Random.nextInt(100_000_000))).uid
    }

    private var uid = ""

    private val repo get() = UserDataRepository()

    /** Days before today (1 = yesterday ..) on which the goal was hit. */
    private fun hitDays(vararg back: Int) {
        back.forEach { repo.getDailyGoalDao().replace(DailyGoal(DateUtils.getPreviousDays(it).last(), xp = 40, goal = 30)) }
    }

    private fun item(type: String, number: Int? = null, createdDaysAgo: Int = 2) = ShieldItem(UUID.randomUUID().toString(), type, 0).apply {
        createdAt = DeviceInfo.getSyncedTimeMillis() / 1000 - createdDaysAgo * 86400L
        if (number != null) info = ShieldItem.ShieldInfo().also { it.number = number }
    }.also { repo.insertUserItem(it) }

    private fun <T : Activity> startFrom(host: Activity, id: Int): T {
        UserView.tap(host.window.decorView.findViewById(id))
        settle()
        return launch<T>(nextStarted()!!).get()
    }

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { settle() }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    // job 41: home streak footer -> streak detail -> shield intro and calendar
    @Test
    fun job41_streakDetailFromHome() {
        hitDays(1, 2)
        item("streak_guard_1")
        val home = home()
        // Home's sale band: its words stand on a colour of their own whether or not its art is there yet.
        assertEquals(home.getString(R.string.sale_banner), UserView.read(home.findViewById(R.id.sale_label)))
        val detail = startFrom<StreakDetailActivity>(home, R.id.frame_third)
        // Today's goal is not hit yet, which the page says without denying the two-day streak under it.
        assertEquals("Streak not kept today yet", UserView.read(detail.findViewById(R.id.cur_daily_state)))
        assertTrue(UserView.read(detail.findViewById(R.id.cur_streak_day_progress_title)).startsWith("2 / "))
        assertEquals(String.format(detail.getString(R.string.shield_on), "1", "2"), UserView.read(detail.findViewById(R.id.sheild_info)))
        UserView.tap(detail.findViewById(R.id.sheild_icon))
        settle()
        val intro = ShadowDialog.getLatestDialog()
        assertTrue(intro.isShowing)
        assertEquals(ShieldItem.getNameByType(detail, "streak_guard_1").toString(), UserView.read(intro.findViewById(R.id.title)))
        UserView.tap(intro.findViewById(R.id.close_btn))
        assertFalse(intro.isShowing)
        UserView.tap(detail.findViewById(R.id.share_btn))
        settle(10)
        val share = ShadowDialog.getLatestDialog()
        assertTrue(share is ShareDialog && share.isShowing)
        // The share card (the picture the dialog shows of it) says what its numbers count.
        val card = views(detail.window.decorView).filterIsInstance<app.share.card.DailyShareCard>().first()
        assertTrue(views(card).mapNotNull { (it as? android.widget.TextView)?.text?.toString() }
            .containsAll(listOf(detail.getString(R.string.streak_day_label), detail.getString(R.string.share_active_days_label))))
        UserView.tap(share.findViewById(R.id.cancel_button))
        assertFalse(share.isShowing)
        UserView.tap(detail.findViewById(R.id.calendar_btn))
        settle()
        assertEquals("com.dorsara.cn.ui.home.CalendarActivity", nextStarted()!!.component!!.className)
    }

    // job 41: four missed days, one single shield and a guard of three uses: the daily check fills them all
    @Test
    fun job41_shieldsFillFourMissedDays() {
        hitDays(5, 6)
        item("streak_guard_1")
        item("streak_guard", number = 3)
        StreakGuardManager.checkSheildsOncePerDay()
        val detail = startFrom<StreakDetailActivity>(home(), R.id.frame_third)
        assertTrue(UserView.read(detail.findViewById(R.id.cur_streak_day_progress_title)).startsWith("6 / "))
    }

    // job 43: daily goal screen, goal dialog; on a new day picking the stored goal sets today's goal, another goal moves it
    @Test
    fun job43_dailyGoalChangedAndLeft() {
        repo.addXp("ja_zh_main", 22) // the day's first XP makes today's row (goal 0)
        val screen = launch<DailyGoalActivity>(Intent(MainApp.context, DailyGoalActivity::class.java)).get()
        val before = AppPrefs.getInstance().userCurrentDailyGoal
        val xp = screen.getString(R.string.xp)
        fun pick(goal: Int) {
            UserView.tap(screen.findViewById(R.id.open_goal_button))
            settle()
            val option = ArrayList<View>()
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(option, "$goal $xp", View.FIND_VIEWS_WITH_TEXT)
            UserView.tap(option.single())
            settle()
        }
        pick(before)
        assertEquals("22 / 10 $xp", UserView.read(screen.findViewById(R.id.current_progress_text)))
        // Today's day in the strip below the header is done: its tick shows.
        UserView.assertSeen(views(screen.window.decorView).single { it.id == R.id.finish_view_in_mission && UserView.shown(it) })
        val other = GoalDialog.GOAL_OPTIONS.first { it != before }
        pick(other)
        assertEquals(other, AppPrefs.getInstance().userCurrentDailyGoal)
        assertEquals(other, repo.getDailyGoal().goal)
        assertEquals("22 / $other $xp", UserView.read(screen.findViewById(R.id.current_progress_text)))
    }

    // job 43: in the strip a past day short of its goal (5 of 30 XP) shows no tick; the hit day before it and today do
    @Test
    fun job43_dayShortOfGoalHasNoTick() {
        hitDays(2)
        repo.getDailyGoalDao().replace(DailyGoal(DateUtils.getPreviousDays(1).last(), xp = 5, goal = 30))
        repo.addXp("ja_zh_main", 22)
        val screen = launch<DailyGoalActivity>(Intent(MainApp.context, DailyGoalActivity::class.java)).get()
        val ticks = views(screen.window.decorView).filter { it.id == R.id.finish_view_in_mission && UserView.shown(it) }
        ticks.forEach { UserView.assertSeen(it) }
        assertEquals(2, ticks.size) // the hit day and today
    }

    // job 44: home coin -> shop (mall from the server) -> too few coins, then a purchase after earning coins
    @Test
    fun job44_coinShopPurchase() {
        val shop = startFrom<CoinShopActivity>(home(), R.id.rc_second)
        UserView.tap(shop.findViewById<ViewGroup>(R.id.vip_layout).getChildAt(0)) // super shield: premium only
        settle()
        val gate = ShadowDialog.getLatestDialog()
        assertEquals(shop.getString(R.string.premium_get), UserView.read(gate.findViewById(R.id.buy_button)))
        UserView.tap(gate.findViewById(R.id.buy_button))
        settle()
        assertEquals("com.dorsara.cn.wxapi.WXPayEntryActivity", nextStarted()!!.component!!.className)
        UserView.tap(shop.findViewById(R.id.main_container))
        settle()
        assertEquals("com.dorsara.cn.ui.common.CoinConsumeHistoryActivity", nextStarted()!!.component!!.className)
        val content = shop.findViewById<ViewGroup>(R.id.item_layout)
        assertEquals(2, content.childCount)
        UserView.tap(content.getChildAt(1)) // xp amplifier, 100 coins
        settle()
        val poor = ShadowDialog.getLatestDialog()
        assertEquals(shop.getString(R.string.lackcoins), UserView.read(poor.findViewById(R.id.buy_button)))
        UserView.tap(poor.findViewById(R.id.buy_button))
        settle()
        assertEquals(0, repo.getCoinAmount())
        assertFalse(StreakGuardManager.hasActiveXpAmplifier())
        UserView.tap(poor.findViewById(R.id.close_btn))

        // two purchases (amplifier 100, shield 200): the app and the server hold the same coins
        repo.insertCoinBill(CoinBill.getNewCoinBillByDailyReward(330, DateUtils.todayDate(), CoinBill.TYPE_DAILY, 30), 0)
        UserView.tap(content.getChildAt(1))
        settle()
        UserView.tap(ShadowDialog.getLatestDialog().findViewById(R.id.buy_button))
        settle(20)
        assertTrue(StreakGuardManager.hasActiveXpAmplifier())
        UserView.tap(ShadowDialog.getLatestDialog().findViewById(R.id.whole_container)) // the success dialog, closed
        UserView.tap(content.getChildAt(0))
        settle()
        UserView.tap(ShadowDialog.getLatestDialog().findViewById(R.id.buy_button))
        settle(20)
        assertEquals(1, StreakGuardManager.getSheidNum())
        assertEquals(30, AppSession.server.coins(uid))
        assertEquals(30, repo.getCoinAmount())
        assertEquals("30", UserView.read(shop.findViewById(R.id.coin_count)))
        // the purchase records: each purchase a row below the title bar, the shield's with its 200 coins
        UserView.tap(shop.findViewById(R.id.main_container))
        val records = launch<Activity>(nextStarted()!!).get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        val rows = (0 until records.childCount).map { records.getChildAt(it) }
        rows.forEach { UserView.assertSeen(it) }
        assertTrue(rows.any { UserView.read(it.findViewById(R.id.time)) == "200" })
    }

    // job 45: an active amplifier puts the notice before the lesson; its click goes on to the lesson
    @Test
    fun job45_xpAmpNoticeBeforeLesson() {
        launch<DailyGoalActivity>(Intent(MainApp.context, DailyGoalActivity::class.java))
        val payload = Bundle().apply { putInt("intent_next_activity_code", 5) }
        StreakGuardManager.routeByIntent(payload = payload)
        assertEquals("com.dorsara.cn.ui.review.FlashCardActivity", nextStarted()!!.component!!.className)

        item("xp_amplifier_3")
        StreakGuardManager.routeByIntent(payload = payload)
        val notice = launch<Activity>(nextStarted()!!).get()
        assertEquals("XpAmpNoticeActivity", notice.javaClass.simpleName)
        assertEquals(notice.getString(R.string.xp_amp), UserView.read(notice.findViewById(R.id.init_txt)))
        UserView.tap(notice.findViewById(R.id.btn_continue))
        settle()
        val lesson = nextStarted()!!
        assertEquals("com.dorsara.cn.ui.review.FlashCardActivity", lesson.component!!.className)
        assertEquals(5, lesson.getBundleExtra("intent_payload")!!.getInt("intent_next_activity_code"))
    }

    // job 47: check-in and coin-reward screens launched with a lesson's finish state (7-day streak: 5 coins)
    @Test
    fun job47_checkInAndCoinReward() {
        hitDays(1, 2, 3, 4, 5, 6)
        val state = LessonFinishState(0, 40, 0, repo.addXp("ja_zh_main", 40), 0)
        launch<DailyGoalActivity>(Intent(MainApp.context, DailyGoalActivity::class.java))
        LessonRouter.startWithPassEntity(DailyAttendanceActivity::class.java, state)
        val checkIn = launch<DailyAttendanceActivity>(nextStarted()!!).get()
        assertEquals("7", UserView.read(checkIn.findViewById(R.id.continue_days)))
        UserView.tap(checkIn.findViewById(R.id.button))
        settle()
        assertTrue(checkIn.isFinishing)

        ActivityStack.startActivityWithParams(CoinRewardActivity::class.java,
            mapOf("key_bundle" to Bundle().apply { putSerializable("key_lesson_pass_static", state) }, "key_is_streak" to true, "key_is_chest_mode" to true))
        val reward = launch<CoinRewardActivity>(nextStarted()!!).get()
        assertEquals(String.format(reward.getString(R.string.mscoins_less), 5), UserView.read(reward.findViewById(R.id.reward_text)))
        assertEquals(5, repo.getCoinAmount())
        UserView.tap(reward.findViewById(R.id.frame_two))
        settle()
        assertEquals("com.dorsara.cn.ui.common.CoinIntroActivity", nextStarted()!!.component!!.className)
        assertEquals(reward.getString(R.string.btn_continue), UserView.read(reward.findViewById(R.id.lesson_button)))
        UserView.tap(reward.findViewById(R.id.lesson_button))
        assertTrue(reward.isFinishing)
    }

    // streak and shield rules: guard dates count as hit days; a shield bought today is not used;
    // the daily check fills a missed day with the oldest shield once per day
    @Test
    fun streakAndShieldRules() {
        hitDays(1, 2)
        assertEquals(2, repo.streakDay)
        repo.getDailyGoalDao().deleteAll()
        hitDays(3, 4)
        assertEquals(0, repo.streakDay)
        assertEquals(0, StreakGuardManager.getSheidNum())
        assertFalse(StreakGuardManager.hasEnoughSheilds())

        item("streak_guard_1", createdDaysAgo = 0)
        StreakGuardManager.checkSheildsOncePerDay()
        assertEquals(0, repo.streakDay)
        repo.setStuff(app.data.db.entity.UserStuff("last_sheid_check_date", "x"))

        item("streak_guard", number = 2)
        assertEquals(3, StreakGuardManager.getSheidNum())
        assertTrue(StreakGuardManager.hasEnoughSheilds())
        StreakGuardManager.checkSheildsOncePerDay()
        assertEquals(4, repo.streakDay)
        assertEquals(1, StreakGuardManager.getSheidNum())
    }

    // XP amplifier: the oldest unused one is applied (doubling), spent after three uses; none: rate 1
    @Test
    fun xpAmplifierRules() {
        assertEquals(1, StreakGuardManager.applyXpAmplifier())
        item("xp_amplifier_3")
        assertEquals(3, StreakGuardManager.getXPAmpTotalCount())
        repeat(3) { assertEquals(2, StreakGuardManager.applyXpAmplifier()) }
        assertFalse(StreakGuardManager.hasActiveXpAmplifier())
        assertEquals(1, StreakGuardManager.applyXpAmplifier())
    }
}
