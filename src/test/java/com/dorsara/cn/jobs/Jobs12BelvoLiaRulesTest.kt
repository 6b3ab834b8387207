package com.dorsara.cn.jobs

import ai.review.mission.UserDataRepository
import ai.review.mission.UserSyncManager
import com.dorsara.cn.widget.LessonButton
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.belvolia.wordlist.BasicLessonFragment
import app.belvolia.wordlist.BelvoLiaStudyFragment
import app.lesson.adapter.BookSelectAdapter
import app.lesson.adapter.TopicAdapter
import app.lesson.adapter3.LessonListAdapter
import app.lesson.download.LearnBookManager
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.ui.belvolia.activity.BelvoLiaMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Issue 12's kanji screens when the server refuses or the data is empty (fresh data: one JVM per class). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs12BelvoLiaRulesTest : BelvoLiaScreens() {

    /** A refused word download opens no study and tells the user. */
    @Test
    fun refusedWordDownloadOpensNoStudy() {
        AppSession.signIn()
        pickBook("b1")
        val study = studyPage()
        layout(study.binding.root)
        AppSession.server.failNext("/v1/kanji/word_info", 500)
        tap(study.binding.studyCard)
        pass(2000)
        assertEquals(null, AppSession.nextStarted())
        assertEquals(listOf(study.getString(R.string.err_and_try)), toastTexts())
    }

    /** Kanji lessons: a refused download opens nothing; the next lesson stays locked until the first is passed. */
    @Test
    fun kanjiLessonDownloadRefusedAndLock() {
        AppSession.signIn()
        val lessons = basicLessons().get()
        val list = views(lessons.window.decorView).filterIsInstance<RecyclerView>().first()
        layout(list)
        // Lesson 302 waits for 301: a tap on it starts nothing.
        tap((list.findViewHolderForAdapterPosition(1) as LessonListAdapter.LessonHolder).binding.main)
        repeat(3) { AppSession.settle(6) }
        assertEquals(null, AppSession.nextStarted())
        AppSession.server.failNext("/v1/kanji/basic_lesson_data", 500)
        tap((list.findViewHolderForAdapterPosition(0) as LessonListAdapter.LessonHolder).binding.main)
        repeat(5) { AppSession.settle(6) }
        assertEquals(null, AppSession.nextStarted())
        assertEquals(listOf(lessons.getString(R.string.err_and_try)), toastTexts())
    }

    /** No starred characters: the starred page shows its empty notice. */
    @Test
    fun noStarredCharacters() {
        AppSession.signIn()
        pickBook("b1")
        tap(studyPage().binding.difficultCard)
        val star = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        pass(2000)
        assertTrue(texts(star.window.decorView).contains(star.getString(R.string.no_words)))
    }

    /** The kanji SRS upload carries each character's learning stage (id to step) under "learning". */
    @Test
    fun srsUploadCarriesLearningStages() {
        val stages = listOf(app.db.entity.LearnStage("c1", "ja", 3, 0))
        val json = app.lesson.download2.PayloadBuilder.buildSrsPayload(emptyList(), stages, false, 0)
        assertEquals(3, json.getJSONObject("learning").getInt("c1"))
    }
}
