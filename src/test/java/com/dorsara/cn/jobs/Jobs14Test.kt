/*
 * Drives the app in Robolectric the way a signed-in user would, one test per job: launch a screen,
 * tap the views its binding holds, let the main looper run with settle, then check stored
 * settings, toasts, dialogs, the next started screen or what the server received. The follow
 * helper checks that the last start went to the expected screen and launches it. The bound and
 * field helpers reach private binding fields or getters by name through reflection. Most tests
 * call AppSession.signIn before their first screen, and the @After hook puts themeMode back to 1
 * so each test starts in the light theme.
 */
package com.dorsara.cn.jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ai.review.mission.UserDataRepository
import app.data.repository.PlaybackInfo
import app.datasync.AppPrefs
import app.datasync.UserSettings
import app.course.lesson.LessonInfo
import app.course.model.Message2
import app.util.ActivityStack
import app.util.AuthChecker
import app.util.DeviceInfo
import app.util.DiscountManager
import app.util.HskReadingUtils
import app.util.PlaybackSpeedManager
import app.util.RateTipManager
import com.dorsara.cn.DebugActivity
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.drag.DragActivity
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.AppSession.launch
import com.dorsara.cn.testing.AppSession.nextStarted
import com.dorsara.cn.testing.AppSession.settle
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.LessonListActivity
import com.dorsara.cn.ui.debug.ListActivity
import com.dorsara.cn.ui.message.MessageListActivity
import com.dorsara.cn.ui.purchase.PremiumAdvantagePageActivity
import com.dorsara.cn.ui.settings.FeedBackActivity
import com.dorsara.cn.ui.settings.ProfileActivity
import com.dorsara.cn.ui.settings.SettingsActivity
import com.dorsara.cn.util.AudioPlayService
import com.dorsara.cn.wxapi.WXPayEntryActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 48–60 (issue 14), each from its starting screen through the server and SDK stand-ins. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class Jobs14Test {
    /**
     * Read again on each access from MainApp.context, so the test never holds a stale application
     * reference.
     */
    private val app: Application get() = MainApp.context as Application

    /**
     * An explicit intent, so launching it always builds exactly this screen class.
     */
    private fun intentOf(type: Class<out Activity>) = Intent(app, type)

    /** The screen the last start went to, launched; fails when another one was started. */
    private fun <T : Activity> follow(type: Class<T>): T {
        val next = nextStarted()
        // Comparing class names makes a wrong screen fail here with both names in the message;
        // when nothing was started, next is null and this assertion fails before the !! below can
        // throw.
        assertEquals(type.name, next?.component?.className)
        return launch<T>(next!!).get()
    }


    /** A view the screen's code binds, by its binding field's name (the binding classes map them to layout ids). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> bound(screen: Any, name: String): T {
        // Finds the screen's "binding" field, or a no-argument getBinding() when no such field
        // exists, and then looks up the named view on it.
        val binding = field(screen, "binding")
        return field(binding, name) as T
    }

    /**
     * Searches the object's own class first and then each superclass. In each class a declared
     * field wins over a getter. For name "binding" the getter tried is getBinding. A null value
     * throws through !!, and a name found nowhere ends in the AssertionError below.
     */
    private fun field(o: Any, name: String): Any {
        var c: Class<*>? = o.javaClass
        while (c != null) {
            // isAccessible is needed because binding fields are usually private.
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(o)!! }
            // Kotlin properties whose backing field has another name, such as lazy-delegated ones,
            // are still reached through their generated getter.
            c.declaredMethods.firstOrNull { it.name == "get" + name.replaceFirstChar(Char::uppercase) && it.parameterCount == 0 }
                ?.let { it.isAccessible = true; return it.invoke(o)!! }
            // A match in a subclass hides one with the same name in a superclass, because the
            // search stops at the first class that has it.
            c = c.superclass
        }
        throw AssertionError("no $name in ${o.javaClass}")
    }


    /** The app's start as a signed-in user reaches it: PreloadActivity, then HomeActivity (which loads the course). */
    private fun home(): Activity {
        launch<Activity>(intentOf(com.dorsara.cn.ui.common.PreloadActivity::class.java))
        // Gives PreloadActivity's startup work up to 30 settle rounds to finish before Home is
        // expected to have been started.
        settle(30)
        return follow(com.dorsara.cn.ui.home.HomeActivity::class.java)
    }

    /** [words] as the user reads them in [root] (a screen, dialog or toast). */
    private fun read(root: View, words: String): String =
        UserView.read(views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == words })

    /** The latest toast's words, as the user reads them. */
    private fun readToast(): String =
        UserView.read(views(ShadowToast.getLatestToast()!!.view!!).filterIsInstance<TextView>().first { !it.text.isNullOrBlank() })

    /**
     * Depth first, this gathers the non-blank text of every TextView, including buttons and edit
     * fields. Hidden views are not skipped, so a row matches by its text even if part of it is not
     * shown.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The settings stay with the class's runs: the next job starts in the light theme again. */
    @org.junit.After
    fun lightTheme() {
        // job49 switches to dark mode (themeMode 2), and that setting would otherwise carry over
        // into later tests in this class.
        UserSettings.getInstance().themeMode = 1
    }

    @Test
    fun job48_editNicknameFromProfile() {
        AppSession.signIn()
        val settings = launch<SettingsActivity>(intentOf(SettingsActivity::class.java)).get()
        // In this app the view bound as logoutLayout starts the profile screen. Its intent is
        // launched as it comes, and the controller is kept so the profile can be paused and
        // resumed later.
        UserView.tap(bound<View>(settings, "logoutLayout"))
        val profileScreen = launch<ProfileActivity>(nextStarted()!!)
        val profile = profileScreen.get()
        UserView.tap(bound<View>(profile, "nicknameLayout"))
        val change = follow(com.dorsara.cn.ui.settings.ChangeProfileActivity::class.java)
        // setText sets the field directly, without key events or an input method.
        bound<EditText>(change, "input").setText("小明")
        assertEquals(change.getString(R.string.save), UserView.read(bound(change, "button")))
        UserView.tap(bound<View>(change, "button"))
        // Lets the save reach the repository and the server before the stored nickname is checked.
        settle(10)
        assertEquals("小明", UserDataRepository().getUserInfo().nickName)
        assertTrue(change.isFinishing)
        // The profile shows the new name only after its onResume runs again, so this pause and
        // resume is needed before the next check.
        profileScreen.pause().resume() // back on the profile
        // The view bound as regionText is where this profile screen shows the nickname.
        assertEquals("小明", UserView.read(bound(profile, "regionText")))
    }

    @Test
    fun job49_settingsScreensAndSound() {
        AppSession.signIn()
        val settings = launch<SettingsActivity>(intentOf(SettingsActivity::class.java)).get()
        // The test records the value before the tap, so it passes whatever state the sound setting
        // started in.
        val before = UserSettings.getInstance().soundSetting
        UserView.tap(bound<View>(settings, "notifySwitch"))
        assertEquals(!before, UserSettings.getInstance().soundSetting)
        // Each pair is a binding field name on the settings screen and the screen a tap on it must
        // start. follow fails on the first pair that starts anything else.
        for ((id, screen) in listOf(
            "about" to com.dorsara.cn.ui.settings.AboutActivity::class.java,
            "audioSpeed" to com.dorsara.cn.ui.settings.AudioSpeedActivity::class.java,
            "vibrationLayout" to com.dorsara.cn.ui.settings.DisplaySettingActivity::class.java,
            "itemLayout" to com.dorsara.cn.ui.settings.ClientServersActivity::class.java,
        )) {
            UserView.tap(bound<View>(settings, id))
            val sub = follow(screen)
            assertFalse(sub.isFinishing)
            // Only the audio speed screen has a title to check here; it shows the default speed.
            if (sub is com.dorsara.cn.ui.settings.AudioSpeedActivity) assertEquals("1.0x", UserView.read(bound(sub, "titleText")))
        }
        // Dark theme: stored, and the screens are rebuilt from Home.
        UserView.tap(bound<View>(settings, "soundSwitch"))
        assertEquals(2, UserSettings.getInstance().themeMode)
        // A theme change restarts the screens from Home. The cast gives access to
        // supportFragmentManager to reach HomeFragment.
        val home = follow(com.dorsara.cn.ui.home.HomeActivity::class.java) as androidx.fragment.app.FragmentActivity
        settle(10)
        val map = androidx.databinding.DataBindingUtil.getBinding<app.databinding.HomeFragmentBinding>(home.supportFragmentManager
            .fragments.filterIsInstance<app.dashboard.fragments.HomeFragment>().first().requireView())!!.recyclerView
        // The RecyclerView has no child views until a layout pass, so childCount would be 0
        // without this.
        UserView.layOut(home.window.decorView)
        // Only LeftTopicViewHolder rows give a title; other row types are dropped by mapNotNull.
        val topics = (0 until map.childCount).mapNotNull {
            (map.getChildViewHolder(map.getChildAt(it)) as? app.lesson.adapter3.TopicListAdapter.LeftTopicViewHolder)?.binding?.topicTitle }
        // The order matters: the open topic must come before the locked one.
        assertEquals(listOf("问候", "会员专题"), topics.map { UserView.read(it) }) // an open and a locked topic
    }

    @Test
    fun job50_syncAndResetProgress() {
        AppSession.signIn()
        // The DAO is kept so both courses can be queried after the reset and the later sync.
        val progress = UserDataRepository().lessonProgressDao
        // Progress 1 in the main course and in its kana course, so the reset must clear two
        // courses.
        UserDataRepository().updateProgress("ja_zh_main", "ja_zh_main_u1l1", 1)
        UserDataRepository().updateProgress("ja_zh_kana", "H1L1", 1)
        val settings = launch<SettingsActivity>(intentOf(SettingsActivity::class.java)).get()
        // In this app, clearLayout starts a sync, and it reports back with a toast.
        UserView.tap(bound<View>(settings, "clearLayout"))
        settle(10)
        assertEquals(settings.getString(R.string.sync_done), readToast())

        // The reset covers the course and its kana course, here and on the server: the next sync brings nothing back.
        UserView.tap(bound<View>(settings, "cacheLayout"))
        // The first dialog asks for confirmation; its positive button starts the reset.
        UserView.tap((ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE))
        settle(10)
        // The reset opens a second dialog. read throws unless the reset_done text is shown in it.
        val done = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        read(done.window!!.decorView, settings.getString(R.string.reset_done))
        UserView.tap(done.getButton(android.app.AlertDialog.BUTTON_POSITIVE))
        // Syncs again, so any progress the server still held would come back into the DAO.
        UserView.tap(bound<View>(settings, "clearLayout"))
        settle(10)
        // The two lists are joined, so a single empty-list check covers both courses.
        assertEquals(emptyList<Any>(), progress.getAllProgressInCourse("ja_zh_main") + progress.getAllProgressInCourse("ja_zh_kana"))
    }

    @Test
    fun job51_readMessage() {
        AppSession.signIn()
        // Home marks its tabs with the unread-message envelope while messages are unread
        launch<Activity>(intentOf(com.dorsara.cn.ui.common.PreloadActivity::class.java))
        settle(30)
        // The Home controller is kept so the test can stop Home and bring it back later.
        val homeRun = launch<com.dorsara.cn.ui.home.HomeActivity>(nextStarted()!!)
        // The extra pause and resume make Home read its unread-message state again.
        homeRun.pause().resume()
        settle(10)
        // Each call reads Home's tab adapter fresh through reflection (homeBinding, then
        // recyclerView, then mTabs), so the check after returning sees the current tabs.
        fun envelopes() = ((field(field(homeRun.get(), "homeBinding"), "recyclerView") as RecyclerView).adapter as
            app.lesson.adapter3.TabAdapter).mTabs.filterIsInstance<app.ui.widget.TabIconView>().map { it.findViewById<View>(R.id.animation_one) }
        UserView.assertSeen(envelopes().first())
        // Home is paused and stopped first, so the message list takes its place the way a real
        // screen change would.
        homeRun.pause().stop()
        val list = launch<MessageListActivity>(intentOf(MessageListActivity::class.java)
            .putExtra(MessageListActivity.KEY_HAS_UNREAD, true)).get()
        settle(10)
        val recycler = bound<RecyclerView>(list, "recyclerView")
        UserView.layOut(list.window.decorView)
        // findViewHolderForAdapterPosition gives null for rows not laid out, and mapNotNull drops
        // them. Calling row() again after coming back picks up the rebound holder.
        fun row() = (0 until recycler.adapter!!.itemCount).mapNotNull { recycler.findViewHolderForAdapterPosition(it) }
            .first { texts(it.itemView).contains("欢迎") }.itemView
        UserView.tap(row())
        val message = follow(com.dorsara.cn.ui.message.MessageActivity::class.java)
        assertEquals("欢迎", UserView.read(bound(message, "titleText")))
        // back in the list the message is drawn as read (half opacity) and its title still reads
        UserView.layOut(list.window.decorView)
        val title = row().findViewById<TextView>(R.id.tv_title)
        // A read message is dimmed to half opacity.
        assertEquals(0.5f, title.alpha)
        assertEquals("欢迎", UserView.read(title))
        // a reply to the user's feedback offers a reply, which goes to feedback with its group
        fun rowOf(text: String) = (0 until recycler.adapter!!.itemCount).mapNotNull { recycler.findViewHolderForAdapterPosition(it) }
            .first { texts(it.itemView).contains(text) }.itemView
        UserView.tap(rowOf("反馈回复"))
        val reply = follow(com.dorsara.cn.ui.message.MessageActivity::class.java)
        val card = bound<View>(reply, "cardView")
        // The card's first child is the label that offers the reply.
        assertEquals(reply.getString(R.string.btn_reply), UserView.read((card as ViewGroup).getChildAt(0) as TextView))
        UserView.tap(card)
        // The message goes to FeedBackActivity as a Serializable extra, and its groupId must
        // survive that trip.
        assertEquals("fb-group-1", (follow(FeedBackActivity::class.java).intent.getSerializableExtra(FeedBackActivity.EXTRA_KEY_MESSAGE)
            as Message2).groupId)
        // back on Home with the messages read, no tab shows the envelope
        homeRun.restart().start().resume()
        settle(10)
        UserView.layOut(homeRun.get().window.decorView)
        // The isNotEmpty check stops none() from passing on an empty tab list.
        assertTrue(envelopes().isNotEmpty() && envelopes().none { UserView.shown(it) })
    }

    @Test
    fun job52_feedbackWithScreenshot() {
        AppSession.signIn()
        // Both permissions are granted, so the gallery opens under the newer and the older image
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        val settings = launch<SettingsActivity>(intentOf(SettingsActivity::class.java)).get()
        UserView.tap(bound<View>(settings, "accountLayout"))
        val feedback = follow(FeedBackActivity::class.java)
        UserView.tap(feedback.findViewById<View>(R.id.box3))
        bound<EditText>(feedback, "contentEdit").setText("播放按钮没有声音")
        // The gallery ignores a second open within 600 ms of the clock's start, as of a double tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        UserView.tap(bound<ViewGroup>(feedback, "pickPictureLayout").findViewWithTag<View>("pick_icon"))
        settle()
        // The gallery is started for a result, so it appears here and not among ordinary starts.
        val gallery = shadowOf(feedback).nextStartedActivityForResult
        assertNotNull("gallery opened", gallery)
        // A real image file is written to the cache, so the picked media has a readable path.
        val shot = File(app.cacheDir, "shot.png").apply { writeBytes(PNG) }
        val picked = LocalMedia.generateLocalMedia(shot.absolutePath, "image/png")
        // Hands the gallery's result to the feedback screen as PictureSelector would, with one
        // picked image.
        shadowOf(feedback).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        settle(10) // the picked screenshot's thumbnail loads
        UserView.assertSeen(bound<ViewGroup>(feedback, "pickPictureLayout").getChildAt(0)) // beside the add button
        // In this screen the view bound as hintText sends the feedback.
        UserView.tap(bound<View>(feedback, "hintText"))
        settle(15)
        // The last report of kind "feedback" is the one this send produced.
        val sent = AppSession.server.reports().last { it["kind"].asString == "feedback" }["fields"].asJsonObject
        assertTrue(sent.toString(), sent.toString().contains("播放按钮没有声音"))
        // The fields name an upload path, so the screenshot was uploaded and linked in the
        // feedback.
        assertTrue(sent.toString(), sent.toString().contains("/v1/uploads/"))
        assertTrue(feedback.isFinishing)
        assertEquals(feedback.getString(R.string.feedback_success), readToast())
    }

    /**
     * Lists the root first, then every descendant depth first. That lets filterIsInstance search
     * dialogs and toasts of any depth.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun job54_rateFromLessonList() {
        AppSession.signIn()
        home()
        launch<LessonListActivity>(intentOf(LessonListActivity::class.java)
            .putExtra("key_topic_id", "ja_zh_main_t1").putExtra("key_course_id", "ja_zh_main"))
        // The rate tip must be due at the current time, or the dialog below would test nothing.
        assertTrue(RateTipManager.shouldShowRateTip(System.currentTimeMillis()))
        // postValue hands the value to the main thread; the next settle lets observers show the
        // dialog.
        RateTipManager.showDialogEvent.postValue(true)
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        // findBinding walks up from the LessonButton inside the dialog to the root of its
        // RateDialogBinding.
        val rate = androidx.databinding.DataBindingUtil.findBinding<app.databinding.RateDialogBinding>(
            views(dialog.window!!.decorView).filterIsInstance<com.dorsara.cn.widget.LessonButton>().first())!!
        assertTrue(UserView.read(rate.cancelText).isNotBlank())
        UserView.tap(rate.confirmButton)
        settle()
        assertFalse(dialog.isShowing)
        // MarketChannel names no store channel in this build, so openAppStore starts nothing.
        assertNull(nextStarted())
    }

    /** The pay page's plans (name to price), as the user reads them. */
    private fun readPlans(pay: Activity): List<Pair<String, String>> =
        listOf("year", "months", "singleMonth").map { bound<com.dorsara.cn.widget.ChinaPremiumPurchaseItem>(pay, it).binding }
            .map { UserView.read(it.thirdTextView) to UserView.read(it.secondTextView) }

    @Test
    fun job55_buyPremiumEndsUnpaid() {
        AppSession.signIn()
        // The page the post-lesson chain ends on, whose button opens the pay page.
        val advantage = launch<PremiumAdvantagePageActivity>(intentOf(PremiumAdvantagePageActivity::class.java)).get()
        UserView.tap(bound<View>(advantage, "continueButton"))
        val pay = follow(WXPayEntryActivity::class.java)
        settle(10)
        UserView.tap(bound<View>(pay, "payButton"))
        // The pay button opens a dialog to choose how to pay.
        val dialog = ShadowDialog.getLatestDialog()
        UserView.tap(dialog.findViewById<View>(R.id.pay_via_alipay))
        UserView.tap(dialog.findViewById<View>(R.id.pay_button))
        settle(10)
        // Choosing Alipay and paying ends without payment here: premium stays inactive and the pay
        // page stays open.
        assertFalse(AuthChecker.isBasePremiumActive())
        assertFalse(pay.isFinishing)
        // still offered: each plan's name over its price
        assertEquals(listOf(R.string.prem_type_1y_zh, R.string.prem_type_1q_zh, R.string.prem_type_1m_zh).map { pay.getString(it) },
            readPlans(pay).map { it.first })

        // The one-time plan's page links its terms and privacy policy in its note.
        val plan = launch<com.dorsara.cn.ui.purchase.ChinaPremiumPurchaseActivity>(
            intentOf(com.dorsara.cn.ui.purchase.ChinaPremiumPurchaseActivity::class.java)).get()
        // read asserts the note is readable before its spans are inspected.
        UserView.read(plan.findViewById(R.id.note1))
        // The cast fails if the note is plain text, which would mean it has no links.
        val note = plan.findViewById<TextView>(R.id.note1).text as android.text.Spanned
        assertEquals(listOf(plan.getString(R.string.terms_service), plan.getString(R.string.privacy_policy)),
            note.getSpans(0, note.length, android.text.style.ClickableSpan::class.java).map { note.substring(note.getSpanStart(it), note.getSpanEnd(it)) })
    }

    @Test
    fun job56_restoreFindsNothing() {
        AppSession.signIn()
        val pay = launch<WXPayEntryActivity>(intentOf(WXPayEntryActivity::class.java)).get()
        settle(10)
        UserView.tap(bound<View>(pay, "restoreButton"))
        settle(10)
        // read throws unless the err_and_try text is shown in the dialog the restore left.
        read(ShadowDialog.getLatestDialog().window!!.decorView, pay.getString(R.string.err_and_try))
        assertFalse(AuthChecker.isBasePremiumActive())
    }

    @Test
    fun job57_saleShownOnPayPage() {
        AppSession.signIn()
        val home = home() as androidx.fragment.app.FragmentActivity
        settle(10)
        // The sale comes from what Home loaded during the settle before.
        val sale = DiscountManager.getGlobalDiscount()
        assertTrue(sale!!.isExpired() && sale.isAvailable())
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<app.dashboard.fragments.HomeFragment>().first()
        val banner = androidx.databinding.DataBindingUtil.getBinding<app.databinding.HomeFragmentBinding>(fragment.requireView())!!.bannerLayout
        assertEquals(home.getString(R.string.sale_banner), UserView.read(banner.findViewById(R.id.sale_label)))
        UserView.tap(banner)
        val pay = follow(WXPayEntryActivity::class.java)
        settle(10)
        assertEquals(View.VISIBLE, bound<View>(pay, "discountLayout").visibility)
        assertEquals(String.format(pay.getString(R.string.sale_title_zh), "7"), UserView.read(bound(pay, "noteText")))
        // The sale ends when sale.json says (its ends_in from when it was served): more than two days away, the page
        // counts the days to it (a started day whole).
        val left = sale.expire - DeviceInfo.getSyncedTimeSeconds()
        // Days round up: if left is 200000 seconds, 200000 / 86400 is 2 with a remainder of 27200,
        // so days is 3. A remainder of 0 adds nothing.
        val days = left / 86400 + (if (left % 86400 > 0) 1 else 0)
        // Above two days the page shows a day count. At two days or fewer, it shows a running
        // countdown instead.
        if (days > 2) assertEquals(String.format(pay.getString(R.string.days_remaining), days.toString()), UserView.read(bound(pay, "countDays")))
        else UserView.assertSeen(bound(pay, "countdownView"))
        // The first plan must be the yearly one at the selected product's price divided by 100. A
        // price of 12800 reads "¥128".
        assertEquals(pay.getString(R.string.prem_type_1y_zh) to "¥${(field(pay, "selectedProduct") as app.course.model.PurchaseProduct).price / 100}",
            readPlans(pay).first())
        // The selected product is the discounted yearly one, not the regular plan.
        assertEquals("com.dorsara.cn.premium.year.30off", (field(pay, "selectedProduct") as app.course.model.PurchaseProduct).id)
    }

    @Test
    fun job58_backgroundAudioNotification() {
        // WalkMan plays (as a learned user starts it); the audio service runs what the app sent it, in the foreground
        val started = walkManPlaying()
        // The audio entry the app sent with the service intent gives the title to check in the
        // notification.
        val entry = started.getSerializableExtra("extra_audio_entry") as PlaybackInfo
        val service = playsInForeground(started)
        val note = shadowOf(service.get()).lastForegroundNotification
        // its pause control, tapped in the notification, pauses the playing through the app's WalkMan player
        val controls = note.bigContentView.apply(app, null)
        assertEquals(entry.title, UserView.read(controls.findViewById(R.id.tv_content)))
        UserView.tap(controls.findViewById(R.id.play_iv))
        settle(1)
        val pause = shadowOf(app).nextStartedService!!
        assertEquals("com.dorsara.cn.audio.action_media_pause", pause.action)
        // The pause intent is handed to the same running service with the next start id after the
        // first command's 1.
        service.withIntent(pause).startCommand(0, 2)
        assertTrue(service.get().isPaused())
        assertFalse(service.get().isPlaying())
        // the paused notification's control (play) is drawn as another shape than the pause it showed while playing
        val paused = shadowOf(service.get()).lastForegroundNotification.bigContentView.apply(app, null)
        // The two pixel arrays must differ, so the control looks different when paused.
        assertFalse(drawn(controls.findViewById(R.id.play_iv)).contentEquals(drawn(paused.findViewById(R.id.play_iv))))
        // a reading's own player shows back, play and forward, and its speed where its code puts it
        val r1 = com.google.gson.JsonParser.parseString(File("stubs/server/data/reading/ja_zh/lesson_list.json").readText())
            .asJsonArray.first { it.asJsonObject["lid"].asString == "r1" }
        // The reading opens from the topmost activity ActivityStack holds.
        HskReadingUtils.openReading(ActivityStack.activities.last(), com.google.gson.Gson().fromJson(r1, LessonInfo::class.java))
        // The first screen the reading starts has a step1 control, and tapping it opens the
        // reading itself.
        UserView.tap(launch<Activity>(nextStarted()!!).get().findViewById(R.id.step1))
        settle(10)
        val reading = launch<Activity>(nextStarted()!!).get()
        for (id in listOf(R.id.iv_backward, R.id.iv_play, R.id.iv_forward)) UserView.assertSeen(reading.findViewById(id))
        assertEquals("1.0x", UserView.read(reading.findViewById(R.id.speed_btn)))
        // Each tap moves to the next speed, so one tap from the first gives the speed at index 1.
        UserView.tap(reading.findViewById(R.id.speed_btn)) // the next speed
        assertEquals(PlaybackSpeedManager.speedTextAt(1), UserView.read(reading.findViewById(R.id.speed_btn)))
        // The speed change is sent to the audio service as an intent with this action.
        assertEquals("com.dorsara.cn.audio.action_media_change_speed", shadowOf(app).nextStartedService!!.action)
        // its audio button downloads the reading's audio from the server, and the audio service plays it
        UserView.tap(reading.findViewById(R.id.play_audio))
        settle(10)
        val readingAudio = shadowOf(app).nextStartedService!!
        assertEquals("r1.mp3", (readingAudio.getSerializableExtra("extra_audio_entry") as PlaybackInfo).fileName)
        // The reading's audio is started the same way as WalkMan's.
        val readingService = playsInForeground(readingAudio)
        // the player, slid down while the audio plays, shows its time, and its pause pauses the reading's audio
        settle(2)
        // playsInForeground set the media length to 60_000 ms, which shows as 01:00.
        assertEquals("01:00", UserView.read(reading.findViewById(R.id.tv_total_time)))
        UserView.tap(reading.findViewById(R.id.iv_play))
        settle(1)
        // The pause from the reading screen is handed to the reading's own audio service.
        readingService.withIntent(shadowOf(app).nextStartedService!!).startCommand(0, 2)
        assertTrue(readingService.get().isPaused())
    }

    /** The pixels [v] draws at its own size. */
    private fun drawn(v: View): IntArray {
        // UNSPECIFIED lets the view pick its own size. Without measuring and laying it out, its
        // width stays 0 and createBitmap would throw.
        val any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(any, any)
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        val b = android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888)
        v.draw(android.graphics.Canvas(b))
        // A row stride of v.width packs rows end to end, so the two arrays compare pixel for
        // pixel.
        return IntArray(v.width * v.height).also { b.getPixels(it, 0, v.width, 0, 0, v.width, v.height) }
    }

    /** The audio service, run with what the app sent it ([started]), plays it in the foreground with its notification. */
    private fun playsInForeground(started: Intent): org.robolectric.android.controller.ServiceController<AudioPlayService> {
        val entry = started.getSerializableExtra("extra_audio_entry") as PlaybackInfo
        // Registers a 60-second length for the entry's file path, so the shadow media player can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(entry.filePath), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // Runs the service's first command with start id 1.
        val service = Robolectric.buildService(AudioPlayService::class.java, started).create().startCommand(0, 1)
        settle(1)
        assertTrue(service.get().isPlaying())
        val note = shadowOf(service.get()).lastForegroundNotification
        assertNotNull("foreground notification", note)
        // Tapping the notification opens the app at PreloadActivity.
        assertEquals(com.dorsara.cn.ui.common.PreloadActivity::class.java.name,
            shadowOf(note.contentIntent).savedIntent.component!!.className)
        return service
    }

    @Test
    fun job59_expiredTokenLogsOut() {
        AppSession.signIn()
        // The next call with the current token is refused as expired.
        AppSession.server.expireTokens()
        val settings = launch<SettingsActivity>(intentOf(SettingsActivity::class.java)).get()
        // The sync the tap starts is the call that meets the expired token.
        UserView.tap(bound<View>(settings, "clearLayout"))
        settle(10)
        // The refusal clears the stored session.
        assertNull(AppPrefs.getInstance().sessionUserId)
        val next = nextStarted()
        assertEquals(com.dorsara.cn.ui.common.PreloadActivity::class.java.name, next?.component?.className)
        // PreloadActivity is told that this start comes from being logged out.
        assertTrue(next!!.getBooleanExtra("key_is_from_relogin", false))
        launch<Activity>(next)
        settle(10)
        // PreloadActivity sends the logged-out user on to the login screen.
        val login = launch<Activity>(nextStarted()!!).get() // the start screen sends the user to log in again
        read(login.window.decorView, login.getString(R.string.login_with_phone))
    }

    @Test
    fun job60_debugToolsCannotUnlockPremium() {
        AppSession.signIn()
        UserView.tap(home().findViewById(R.id.debug))
        val debug = follow(DebugActivity::class.java)
        // Taps three debug buttons, the ones that might change premium state.
        for (name in listOf("thirdButton", "sixthButton", "eighthButton")) UserView.tap(bound<View>(debug, name))
        settle()
        assertFalse(AuthChecker.isBasePremiumActive())
        assertFalse(AuthChecker.isPremiumValid())
        // Every button the debug page shows says what it does.
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        // Only buttons the user can see are checked, and each failure is reported with the
        // button's name.
        for (b in views(debug.window.decorView).filterIsInstance<android.widget.Button>().filter { UserView.shown(it) }) {
            assertTrue(UserView.name(b), b.text.isNotBlank())
        }
        val list = launch<ListActivity>(intentOf(ListActivity::class.java)).get()
        assertFalse(list.isFinishing)
        // The list page's rows stand clear of its button, which says what it does.
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        UserView.layOut(list.window.decorView)
        // The list's first row reads "0".
        assertEquals("0", UserView.read(rows.getChildAt(0).findViewById(R.id.name)))
        assertEquals(list.getString(R.string.debug_change_first_child), UserView.read(list.findViewById(R.id.change)))
        val drag = launch<DragActivity>(intentOf(DragActivity::class.java)).get()
        // Tapping the first view in fromGroup moves its text into receiveGroup.
        UserView.tap(drag.binding.fromGroup.getChildAt(0))
        assertEquals("我", UserView.read(drag.binding.receiveGroup.getChildAt(0) as TextView))
    }

    /**
     * Flag 0 is Base64.DEFAULT, so the bytes decode once when the class loads and every test
     * shares them.
     */
    companion object {
        /** A 1x1 PNG. */
        val PNG: ByteArray = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0)
    }
}
