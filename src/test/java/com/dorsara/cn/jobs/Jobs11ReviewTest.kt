package com.dorsara.cn.jobs

import ai.review.mission.SrsRepository
import android.app.Activity
import android.app.Application
import app.data.repository.PlaybackInfo
import com.dorsara.cn.util.AudioPlayService
import java.io.File
import org.junit.Assert.assertTrue
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.review.ReviewFinishActivity
import org.robolectric.shadows.ShadowDialog
import app.datasync.UserSettings
import app.util.ActivityStack
import com.dorsara.cn.R
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.AppSession.settle
import com.dorsara.cn.ui.lesson.review.AIReviewLessonActivity
import com.dorsara.cn.ui.review.AIReviewChooseActivity
import com.dorsara.cn.ui.review.AIReviewWordSecondaryPrepareActivity
import com.dorsara.cn.ui.review.FlashCardActivity
import com.dorsara.cn.ui.review.WalkManActivity
import com.dorsara.cn.ui.review.WalkManListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The daily word review as the home review card starts it, with flash cards as the review form. */
internal fun flashCardsFromHome(): Intent {
    learnedUser()
    UserSettings.instance.setWordReview(cid, 0)
    practiceTab()
    ActivityStack.goBack()
    val choose = AppSession.launch<AIReviewChooseActivity<*>>(next(AIReviewChooseActivity::class.java)).get()
    UserView.tap(choose.binding!!.startBtn)
    settle(10)
    return next(FlashCardActivity::class.java)
}

/** Lets the click debounce window (500 ms of wall and device time) pass. */
internal fun passDebounce() {
    Thread.sleep(520)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
}

/** Reveals the card shown and answers it; returns its kp id. */
internal fun answerCard(card: FlashCardActivity, remember: Boolean): String {
    val b = card.field<Any>("kpbinding")
    val uid = card.field<Any>("currentQuestion").field<String>("uid")
    UserView.tap(b.field<View>("revealButton"))
    passDebounce()
    UserView.tap(b.field<View>(if (remember) "remeber" else "forget"))
    passDebounce()
    return uid
}

/** The WalkMan topic list from the Practice tab, once its sentence mapping has loaded. */
internal fun walkManList(): WalkManListActivity {
    UserView.tap(practiceTab().cardView)
    val list = AppSession.launch<WalkManListActivity>(next(WalkManListActivity::class.java)).get()
    repeat(30) { if (list.field<Any?>("adapter") == null && !list.isFinishing) settle(1) }
    return list
}

/**
 * A learned user plays WalkMan from its topic list (every learned topic selected); it plays on opening: the sentences'
 * audio is fetched and the first sentence goes to the audio service. Returns the service start request the app sent.
 */
internal fun walkManPlaying(): Intent {
    learnedUser()
    val list = walkManList()
    val b = list.field<Any>("binding")
    UserView.tap(b.field<View>("container")) // select every topic learned
    settle() // Play turns on once the selection shows
    UserView.tap(b.field<View>("lessonButton")) // fetch the sentences and play
    settle(10)
    val intent = next(WalkManActivity::class.java)
    assertEquals("s1,s2", intent.getStringExtra("key_kp_id"))
    val walk = AppSession.launch<Activity>(intent).get()
    val counter = walk.field<Any>("binding").field<TextView>("emptyText")
    repeat(20) { if (counter.text.toString() == "0/2") settle(1) }
    assertEquals("1/2", UserView.read(counter)) // the first of the two sentences plays
    return shadowOf(MainApp.context as Application).nextStartedService!!
}

/** Jobs 24 (flash cards) and 29 (WalkMan) for a user with learned words (w1, w2, g1 due; w3 not). */
@RunWith(RobolectricTestRunner::class)
class Jobs11ReviewTest {

    @Test
    fun job24_flashCards() {
        val card = AppSession.launch<FlashCardActivity>(flashCardsFromHome()).get()
        val b = card.field<Any>("kpbinding")
        val forgotten = card.field<Any>("currentQuestion").field<String>("uid")
        // the card's front shows the word; Hint shows its example sentence under it; the back's word only shows
        // once revealed
        UserView.assertSeen(b.field<View>("fWord"))
        assertFalse(UserView.shown(b.field("hintSentence")))
        // (the front card lies over it, on the page's colour, and covers it)
        val front = b.field<View>("frontLayoutContainer")
        val fr = android.graphics.Rect().also { front.getGlobalVisibleRect(it) }
        val wr = android.graphics.Rect().also { b.field<View>("wordText").getGlobalVisibleRect(it) }
        assertTrue(UserView.shown(front) && front.background != null && fr.contains(wr) &&
            (front.parent as ViewGroup).let { it.indexOfChild(front) > it.indexOfChild(b.field("backLayoutContainer")) })
        UserView.tap(b.field<View>("hintButton"))
        UserView.assertSeen(b.field<View>("hintSentence"))
        UserView.tap(b.field<View>("revealButton"))
        passDebounce()
        UserView.assertSeen(b.field<View>("wordText"))
        // the revealed word's difficult-word star and its details button, side by side
        UserView.assertSeen(b.field<View>("collect"))
        UserView.assertSeen(b.field<View>("wordDetail"))
        UserView.tap(b.field<View>("forget"))
        passDebounce()
        val other = answerCard(card, true)
        assertEquals(forgotten, answerCard(card, false)) // a forgotten card comes back
        assertEquals(forgotten, answerCard(card, true))
        settle(6)
        assertEquals(setOf("w1", "w2"), setOf(forgotten, other))
        val srs = SrsRepository()
        assertEquals(2, srs.getSRSModel(cid, forgotten)!!.error)
        assertEquals(2, srs.getSRSModel(cid, other)!!.round)
        // the word forgotten twice is offered for a second, typed round
        val prepare = next(AIReviewWordSecondaryPrepareActivity::class.java)
        assertEquals(listOf(forgotten), prepare.getStringArrayExtra("key_kp_id")!!.toList())
        val second = AppSession.launch<Activity>(prepare).get()
        UserView.tap(second.findViewById(R.id.second_button))
        val lesson = AppSession.launch<Activity>(next(AIReviewLessonActivity::class.java)).get()
        // left before typing: the review ends on its finish screen, listing both words
        lesson.onBackPressed()
        UserView.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        settle()
        val finish = AppSession.launch<Activity>(next(ReviewFinishActivity::class.java)).get()
        assertEquals(setOf("w1", "w2") to MainApp.context.getString(R.string.wordreview_done), reviewedTexts(finish))
    }

    @Test
    fun job29_walkMan() {
        val started = walkManPlaying()
        assertEquals(AudioPlayService::class.java.name, started.component!!.className)
        assertEquals("com.dorsara.cn.audio.action_media_start", started.action)
        val entry = started.getSerializableExtra("extra_audio_entry") as PlaybackInfo
        assertTrue(entry.fileName in setOf("s1.mp3", "s2.mp3"))
        assertTrue(File(entry.filePath).length() > 0)
        // its play button's label names the icon it shows (the playing sentence shows the play icon)
        assertEquals("Play", UserView.read(ActivityStack.activities.last().findViewById(R.id.play_label)))
        // its settings: the speed 1.25x and one more play of each sentence
        UserView.tap(ActivityStack.activities.last().field<Any>("binding").field<View>("settingBtn"))
        settle(1)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val speed = dialog.findViewById<TextView>(R.id.speed_3)
        assertEquals("1.25x", UserView.read(speed))
        UserView.tap(speed)
        assertEquals(1.25f, UserSettings.instance.walkManSpeed)
        UserView.tap(dialog.findViewById(R.id.plus_icon))
        assertEquals("3", UserView.read(dialog.findViewById(R.id.time_txt)))
        assertEquals(3, UserSettings.instance.walkManPlayTimesPerSentence)
    }
}
