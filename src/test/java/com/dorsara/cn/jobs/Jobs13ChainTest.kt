package com.dorsara.cn.jobs

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.ImageView
import ai.review.mission.UserDataRepository
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.account.model.CoinBill
import app.badge2.MissionRepository
import app.data.db.entity.DailyGoal
import app.data.db.entity.PerfectLessonMission
import app.data.db.entity.ReviewItemMission
import app.data.db.entity.StreakMission
import app.data.db.entity.XpCurrency
import app.data.state.LessonFinishState
import app.data.state.LessonProgress
import app.errorreport.LessonRouter
import app.util.ActivityStack
import app.util.DailyMissionManager
import app.util.DateHelper
import app.util.DateUtils
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.AppSession.launch
import com.dorsara.cn.testing.AppSession.nextStarted
import com.dorsara.cn.testing.AppSession.settle
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.challenge.ChallengeInfo1Activity
import com.dorsara.cn.ui.challenge.ChallengeInfo2Activity
import com.dorsara.cn.ui.challenge.GamblingMissionJoinActivity
import com.dorsara.cn.ui.challenge.MissionSummaryActivity
import com.dorsara.cn.ui.common.StreakDayActivity
import com.dorsara.cn.ui.common.XpActivity
import com.dorsara.cn.ui.home.DailyGoalActivity
import com.dorsara.cn.ui.lesson.teachertalk.TeacherTalkMainActivity
import com.dorsara.cn.ui.screenwidget.StreakWidget
import com.dorsara.cn.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 38, 39, 42, 46: teacher talk (unpaid), the after-lesson chain, the streak widget, the bet challenge. */
@RunWith(RobolectricTestRunner::class)
class Jobs13ChainTest {

    @Before
    fun user() {
        UserDB.reset() // each test its own user and database
        val cm = MainApp.context.getSystemService(ConnectivityManager::class.java) // the device is online
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { Shadows.shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        AppSession.signIn(phone = "139%08d".format(Random.nextInt(100_000_000)))
    }

    private val repo get() = UserDataRepository()

    private fun hitDays(vararg back: Int) {
        back.forEach { repo.getDailyGoalDao().replace(DailyGoal(DateUtils.getPreviousDays(it).last(), xp = 40, goal = 30)) }
    }

    /** A screen on the app's activity stack, from which the app's starters start the next one. */
    private fun host() = launch<DailyGoalActivity>(Intent(MainApp.context, DailyGoalActivity::class.java)).get()

    private fun coins(n: Int) =
        repo.insertCoinBill(CoinBill.getNewCoinBillByDailyReward(n, DateUtils.todayDate(), CoinBill.TYPE_DAILY, 30), 0)

    // job 39: a lesson reaching a 7-day streak and the 30 XP challenge: pass screen -> summary -> milestone (5 coins)
    // -> rewards page (2 challenge coins) -> widget pitch -> premium page
    @Test
    fun job39_afterLessonChain() {
        hitDays(1, 2, 3, 4, 5, 6)
        val before = repo.getDailyGoal().curXp
        val state = LessonFinishState(before, 40, 0, repo.addXp("ja_zh_main", 40), 0).apply { showVipSalePage = true }
        state.missionStateObj = DailyMissionManager.settlePerformance(LessonProgress().apply { info.setXpInfo(state) })
        host()
        LessonRouter.startLessonPassActivity(state)
        val buttons = mapOf("LessonPassActivity" to R.id.button, "LessonFinishStaticActivity" to R.id.button,
            "MillstoneActivity" to R.id.button, "RewardListActivity" to R.id.button, "WidgetPitchActivity" to R.id.button_canel)
        // what each screen shows: the lesson's result and XP, the streak on the summary, the milestone
        val results = mapOf("LessonPassActivity" to listOf(R.id.title, R.id.total_count),
            "LessonFinishStaticActivity" to listOf(R.id.streak_days), "MillstoneActivity" to listOf(R.id.sub_title),
            "RewardListActivity" to listOf(R.id.item_name))
        val seen = mutableListOf<String>()
        val read = mutableListOf<String>()
        var next = nextStarted()
        while (next != null) {
            val name = next.component!!.shortClassName.substringAfterLast('.')
            seen += name
            val id = buttons[name] ?: break
            val screen = launch<Activity>(next).get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the screens show their buttons after their cards
            results[name]?.forEach { read += UserView.read(screen.findViewById(it)) }
            if (name == "RewardListActivity") UserView.assertSeen(screen.findViewById(R.id.coin_btn)) // the coin intro link
            UserView.tap(screen.findViewById(id))
            settle()
            next = nextStarted()
        }
        assertEquals(listOf("LessonPassActivity", "LessonFinishStaticActivity", "MillstoneActivity",
            "RewardListActivity", "WidgetPitchActivity", "PremiumAdvantagePageActivity"), seen)
        val ctx = MainApp.context
        assertEquals(listOf(ctx.getString(R.string.lesson_complt), ctx.getString(R.string.xp_today).format("40"), "7",
            ctx.getString(R.string.streak_hit_moti), ctx.getString(R.string.goldcoins)), read)
        assertEquals(7, repo.getCoinAmount())
        // the premium page lists what premium gives for the course
        val premium = launch<Activity>(next!!).get()
        assertEquals(premium.getString(R.string.ad_stories), UserView.read(premium.findViewById(R.id.describe)))

        // the streak-day screen (started by nothing in the app) goes on to the XP screen, which shows the lesson's XP
        ActivityStack.startActivityWithParams(StreakDayActivity::class.java,
            mapOf("key_bundle" to Bundle().apply { putSerializable("key_lesson_pass_static", state) }))
        val day = launch<StreakDayActivity>(nextStarted()!!).get()
        assertEquals("7", UserView.read(day.findViewById(R.id.streak_day)))
        assertEquals(day.getString(R.string.streak_day_label), UserView.read(day.findViewById(R.id.streak_day_label)))
        UserView.tap(day.findViewById(R.id.continue_button))
        settle()
        val xp = launch<XpActivity>(nextStarted()!!).get()
        assertEquals(xp.getString(R.string.basic_xp) + "40", UserView.read(xp.findViewById(R.id.basic)))
        assertEquals(xp.getString(R.string.award_xp) + "0", UserView.read(xp.findViewById(R.id.bonus)))
        assertEquals(xp.getString(R.string.xp_today, "${before + 40}"), UserView.read(xp.findViewById(R.id.xp_total))) // in its ring

        // a goal of 50 XP met exactly by a 10 XP lesson; the lesson after it meets no goal again: no summary page
        repo.getDailyGoalDao().setDailyGoal(50)
        repo.addXp("ja_zh_main", 10)
        val later = LessonFinishState(50, 10, 0, repo.addXp("ja_zh_main", 10), 0)
        LessonRouter.startLessonPassActivity(later)
        val pass = launch<Activity>(nextStarted()!!).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        UserView.tap(pass.findViewById(R.id.button))
        settle()
        assertNotEquals("LessonFinishStaticActivity", nextStarted()?.component?.shortClassName?.substringAfterLast('.'))
    }

    // job 42: Settings' "Add widget" row pins the widget; it is drawn from the streak and the pin schedules the refresh
    @Test
    fun job42_streakWidget() {
        hitDays(1)
        repo.addXp("ja_zh_main", 40)
        val ctx = MainApp.context
        val widgets = shadowOf(AppWidgetManager.getInstance(ctx))
        widgets.setRequestPinAppWidgetSupported(true) // a launcher that pins widgets
        val settings = launch<SettingsActivity>(Intent(ctx, SettingsActivity::class.java)).get()
        UserView.tap(settings.findViewById(R.id.set_widget))
        settle(10)
        val id = AppWidgetManager.getInstance(ctx).getAppWidgetIds(ComponentName(ctx, StreakWidget::class.java)).single()
        val img = widgets.getViewFor(id).findViewById<ImageView>(R.id.widget_img)
        assertNotNull(img.drawable)
        UserView.assertSeen(img) // the widget draws its streak picture (one bitmap: no words to read)
        val work = WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("RefreshWorker_Periodic").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }

    // job 46: mission summary -> bet join screen; too few coins shows only the locked offer, then a join costs 5 coins;
    // the challenges' rules pages; a finished bet claimed on the summary lists its reward
    @Test
    fun job46_betChallengeJoin() {
        MissionRepository().replaceMission(DateHelper.getToday(), listOf(XpCurrency(), PerfectLessonMission()))
        host()
        ActivityStack.startActivity(MissionSummaryActivity::class.java)
        val summary = launch<MissionSummaryActivity>(nextStarted()!!).get()
        // The XP challenge (30 XP a day) is titled by its XP goal.
        assertEquals("Earn 30 XP",
            UserView.read(summary.findViewById<com.dorsara.cn.ui.challenge.DailyMissionProgressView>(R.id.task_1).binding.titleText))
        // the perfect-lesson challenge's info button opens its rules page; today has no review challenge
        assertEquals(View.GONE, summary.findViewById<View>(R.id.task_2).visibility)
        UserView.tap(summary.findViewById<com.dorsara.cn.ui.challenge.DailyMissionProgressView>(R.id.task_3).binding.missionInfo)
        settle()
        val rules = launch<ChallengeInfo1Activity>(nextStarted()!!).get()
        assertEquals(rules.getString(R.string.task3_info_note).format(rules.getString(R.string.part_corelessons)),
            UserView.read(rules.findViewById(R.id.help1)))
        UserView.tap(summary.window.decorView.findViewById(R.id.card_view))
        settle()
        val join = launch<GamblingMissionJoinActivity>(nextStarted()!!)
        assertEquals(View.GONE, join.get().findViewById<View>(R.id.enable_button).visibility)
        coins(10)
        join.pause().resume()
        settle()
        assertEquals("5\u00A0\u00A0" + join.get().getString(R.string.btn_bet_join),
            UserView.read(join.get().findViewById(R.id.coin_button_info_text)))
        UserView.tap(join.get().findViewById(R.id.enable_button))
        settle(20)
        assertTrue(join.get().isFinishing)
        assertNotNull(MissionRepository().getGamblingMission())
        assertEquals(5, repo.getCoinAmount())

        // Six days on: the bet holds five past days of study, and today's lesson, finishing the XP challenge, is its sixth
        val bet = MissionRepository().getGamblingMission()!!
        MissionRepository().updateGamblingMission(StreakMission(bet.id, bet.createdAt, DateUtils.getPreviousDays(5).last())
            .apply { completedDates.addAll(DateUtils.getPreviousDays(5)) })
        MissionRepository().replaceMission(DateHelper.getToday(), listOf(XpCurrency(), ReviewItemMission(), PerfectLessonMission()))
        DailyMissionManager.settlePerformance(LessonProgress().apply {
            info.setXpInfo(LessonFinishState(0, 40, 0, repo.addXp("ja_zh_main", 40), 0)) })
        ActivityStack.startActivity(MissionSummaryActivity::class.java)
        val page = launch<MissionSummaryActivity>(nextStarted()!!).get()
        // today's review challenge: its info button opens the review rules
        UserView.tap(page.findViewById<com.dorsara.cn.ui.challenge.DailyMissionProgressView>(R.id.task_2).binding.missionInfo)
        settle()
        val review = launch<ChallengeInfo2Activity>(nextStarted()!!).get()
        assertEquals(review.getString(R.string.reviewtask_info_ask), UserView.read(review.findViewById(R.id.review_info_ask)))
        // the finished bet is claimed through its Claim control: the first stage's 10 coins are listed, then the card says so
        assertEquals(page.getString(R.string.bet_stage_done, "7"), UserView.read(page.findViewById(R.id.label_two)))
        assertTrue(!UserView.shown(page.findViewById(R.id.reawad_list))) // no reward list before a claim
        val before = repo.getCoinAmount()
        UserView.tap(page.findViewById(R.id.card_two))
        settle(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the box flies up, the claim plays, the rows slide in
        val rewards = page.findViewById<View>(R.id.reawad_list)
        assertEquals(page.getString(R.string.goldcoins), UserView.read(rewards.findViewById(R.id.bet_count)))
        assertEquals("+10", UserView.read(rewards.findViewById(R.id.item_total_count)))
        assertEquals(before + 10, repo.getCoinAmount())
        // Above the reward list the card already shows the bet claimed: no Claim or Keep going any more.
        assertEquals(page.getString(R.string.bet_claimed_today), UserView.read(page.findViewById(R.id.label_one)))
        assertTrue(!UserView.shown(page.findViewById(R.id.card_two)) && !UserView.shown(page.findViewById(R.id.card_three)))
        UserView.tap(rewards.findViewById(R.id.button))
        settle()
        assertEquals(page.getString(R.string.bet_claimed_today), UserView.read(page.findViewById(R.id.label_one)))
    }

    // bet join refused by the server: one error toast, no mission kept, coins unchanged
    @Test
    fun betJoinRefused() {
        coins(10)
        host()
        ActivityStack.startActivity(GamblingMissionJoinActivity::class.java)
        val join = launch<GamblingMissionJoinActivity>(nextStarted()!!).get()
        AppSession.server.failNext("/v1/challenge/bet_join", 500)
        UserView.tap(join.findViewById(R.id.enable_button))
        settle(20)
        assertEquals(1, ShadowToast.shownToastCount())
        assertNull(MissionRepository().getGamblingMission())
        assertEquals(10, repo.getCoinAmount())
        assertTrue(!join.isFinishing)
    }
}
