package com.dorsara.cn.jobs

import ai.review.mission.UserDataRepository
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.AppSession.settle
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.review.FlashCardActivity
import com.dorsara.cn.ui.review.WalkManActivity
import com.dorsara.cn.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What jobs 24 and 29 rest on: a review left early resumes, a missing payload, a refused mapping, a members' topic. */
@RunWith(RobolectricTestRunner::class)
class Jobs11ReviewRulesTest {

    /** The texts of the app's last toast (its own view). */
    private fun toastTexts(v: View = ShadowToast.getLatestToast().view!!): List<String> = when (v) {
        is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until v.childCount).flatMap { toastTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun flashCardsLeftEarlyResumeAndEmptyPayload() {
        val intent = flashCardsFromHome()
        val card = AppSession.launch<FlashCardActivity>(intent).get()
        val first = answerCard(card, true)
        card.onBackPressed()
        UserView.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        settle(6)
        assertTrue(card.isFinishing)
        assertNull("an AI review left early shows no result", AppSession.nextStarted())
        assertTrue(AppSession.server.reports().any { it["kind"].asString == "session" && "task-word-card" in it["fields"].toString() })
        // opened again, the card answered is not asked again, and the counter counts it
        val again = AppSession.launch<FlashCardActivity>(intent).get()
        assertEquals(setOf("w1", "w2") - first, setOf(again.field<Any>("currentQuestion").field<String>("uid")))
        val title = again.field<Any>("kpbinding").field<Any>("headerBar").field<Any>("binding").field<ViewGroup>("frameLayout")
        assertEquals("2 / 2", (title.getChildAt(0) as TextView).text.toString())

        // a payload without kp ids closes the screen with a message
        val empty = AppSession.launch<FlashCardActivity>(Intent(MainApp.context, FlashCardActivity::class.java)).get()
        assertTrue(empty.isFinishing)
        assertEquals(listOf(MainApp.context.getString(R.string.err_and_try)), toastTexts())
    }

    @Test
    fun walkManRefusedMappingAndMembersTopic() {
        learnedUser()
        // the sentence mapping refused: the list closes with a message
        AppSession.server.failNext("/v1/course/kp_map", 500)
        val refused = walkManList()
        assertTrue(refused.isFinishing)
        assertEquals(listOf(MainApp.context.getString(R.string.download_lesson_failed)), toastTexts())

        // a members' lesson learned earlier: its topic is listed locked, select-all leaves it out, a tap asks to pay
        UserDataRepository().updateProgress(cid, "ja_zh_main_u3p", 1)
        val list = walkManList()
        val b = list.field<Any>("binding")
        UserView.tap(b.field<View>("container"))
        settle()
        UserView.tap(b.field<View>("lessonButton"))
        settle(10)
        assertEquals("s1,s2", next(WalkManActivity::class.java).getStringExtra("key_kp_id"))
        val rv = b.field<RecyclerView>("recyclerView")
        UserView.layOut(rv.rootView)
        UserView.tap(rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.left_frame))
        next(WXPayEntryActivity::class.java)
    }
}
