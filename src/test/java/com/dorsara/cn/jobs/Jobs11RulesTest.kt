package com.dorsara.cn.jobs

import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import app.theme.MasteryLevel
import app.util.DeviceInfo
import app.util.ReviewScheduler
import app.util.ReviewUtils
import app.util.SrsHelper
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.AppSession.settle
import com.dorsara.cn.ui.review.AIReviewChooseActivity
import com.dorsara.cn.ui.review.KpWordActivity
import com.dorsara.cn.ui.review.WalkManListActivity
import app.util.ActivityStack
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.course.download.MappingViewModel
import app.kp.masteried.DifficultWordsFragment
import app.review.kp.TopicAdapter
import com.dorsara.cn.ui.review.DifficultKpListActivity
import com.dorsara.cn.ui.review.FlashCardActivity
import com.dorsara.cn.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The rules and error paths jobs 23–29 rest on: what is due, how an answer moves an item, mastery groups, refusals. */
@RunWith(RobolectricTestRunner::class)
class Jobs11RulesTest {

    @Test
    fun srsDueAndAnswerMovesItem() {
        learnedUser()
        val srs = SrsRepository()
        fun due() = ReviewUtils.getReviewUidsForCourse(cid).second.toSet()
        assertEquals(setOf("w1", "w2", "g1"), due())

        // right, two days late on round 1: promoted, interval grows, no longer due
        SrsHelper.updateCourseSrs(cid, "w2", true)
        srs.getSRSModel(cid, "w2")!!.let {
            assertEquals(2, it.round); assertTrue(it.interval > 86400L); assertFalse(it.needReview())
        }
        // wrong: back to round 1 with a one-day interval, counted as an error
        SrsHelper.updateCourseSrs(cid, "w1", false)
        srs.getSRSModel(cid, "w1")!!.let {
            assertEquals(1, it.round); assertEquals(86400L, it.interval); assertEquals(1, it.error); assertEquals(-1, it.combo)
        }
        assertEquals(setOf("g1"), due())
        // a wrong answer on a hard item (ease below 1.5) marks it difficult; on an easy one it does not
        SrsHelper.updateCourseSrs(cid, "w3", false)
        val difficult = UserDataRepository().getDifficultKpMap(cid)
        assertEquals(true, difficult["w3"])
        assertFalse(difficult.containsKey("w1"))
        // an unknown item is left alone
        SrsHelper.updateCourseSrs(cid, "w9", true)
        assertEquals(null, srs.getSRSModel(cid, "w9"))
    }

    @Test
    fun masteryGroups() {
        val now = DeviceInfo.getSyncedTimeMillis() / 1000
        val overdue = ReviewScheduler.createFromHistory("w1", 0, 1).apply { lastTs = now - 60 * 86400 }
        val matured = ReviewScheduler.createMatured("w2", 0, now)
        val missed = SrsHelper.createDefaultSrs("w3", null).also { ReviewScheduler.review(it, false) } // just got wrong
        assertTrue(MasteryLevel.matches(MasteryLevel.BAD, overdue.getMastery(now)))
        assertTrue(MasteryLevel.matches(MasteryLevel.EASY, matured.getMastery(now)))
        assertTrue(MasteryLevel.matches(MasteryLevel.GOOD, missed.getMastery(now)))
        // each score falls in exactly one group
        listOf(overdue, matured, missed).map { it.getMastery(now) }.forEach { m ->
            assertEquals(1, listOf(MasteryLevel.EASY, MasteryLevel.GOOD, MasteryLevel.BAD).count { MasteryLevel.matches(it, m) })
        }
    }


}
