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
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.belvolia.activity.BelvoLiaMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Jobs 30-34 (issue 12): character books, study, review, detail and the basic kanji lessons, from the Practice tab's kanji card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The jobs share the test JVM's data, in the order a user meets them: 30 chooses the book the others use.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class Jobs12BelvoLiaTest : BelvoLiaScreens() {

    /** Job 30: no book yet, the book list opens; the free book is chosen, stored as the user's book and synced, the member book asks to pay. */
    @Test
    fun job30ChooseBook() {
        AppSession.signIn()
        val study = studyPage()
        tap(study.binding.noBookCard)
        val select = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        pass(2000)
        val list = views(select.window.decorView).filterIsInstance<RecyclerView>().first()
        layout(list)
        // Each book's name stands in its frame above its own "Choose this book" (it came under the button, over the next book's).
        val name = bookCard(list, "b2", R.id.price_text) as android.widget.TextView
        assertEquals(bookTitle("b2"), UserView.read(name))
        val y = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        assertTrue(y(name) < y(bookCard(list, "b2")))
        tap(bookCard(list, "b2"))
        assertEquals("com.dorsara.cn.wxapi.WXPayEntryActivity", AppSession.nextStarted()?.component?.className)
        // The book's intro, from its card.
        tap(bookCard(list, "b1", R.id.divider))
        val intro = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val about = androidx.databinding.DataBindingUtil.getBinding<app.databinding.BookIntroDialogBinding>(
            intro.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(LearnBookManager.getBookSummary("b1")!!.intro, UserView.read(about.titleView))
        tap(about.contentContainer)
        assertTrue(!intro.isShowing)
        tap(bookCard(list, "b1"))
        pass(2000)
        assertEquals(listOf("b1"), UserSyncManager().getAllLearnedBookId(LearnBookManager.DBKey))
        assertTrue(select.isFinishing)
        // The choice is synced: the server's kanji section holds the book.
        assertEquals(listOf("b1"), serverKanji("books").getAsJsonArray("learned").map { it.asJsonObject["id"].asString })
        // The study page shows the chosen book.
        val chosen = studyPage()
        assertEquals(bookTitle("b1"), UserView.read(chosen.binding.subtitleText))
        // The daily plan: 10 new characters a day, without writing.
        val plan = planDialog(chosen)
        assertEquals("Learn writing", UserView.read(plan.titleText))
        tap(plan.leftSelect.views[1])
        tap(plan.switchSound)
        readAll(plan.leftSelect, "10")
        assertEquals(10, LearnBookManager.getLearningGoal("b1"))
        assertEquals(false, LearnBookManager.isWritingIncluded("b1"))
    }

    /**
     * Job 34: page 2 lists the basic kanji topic; its first lesson (301) downloads, is played to the pass page and is
     * stored as passed; the stroke lesson (302) it unlocks ends on the kanji finish page, which lists the characters
     * whose strokes were learned and continues to the pass page; the components lesson (303) ends on the finish page
     * that lists each component with its explanation.
     */
    @Test
    fun job34BasicKanjiLesson() {
        AppSession.signIn()
        val controller = basicLessons()
        val lessons = controller.get()
        val list = views(lessons.window.decorView).filterIsInstance<RecyclerView>().first()
        // One wrong pick first, then the right answers, to the end of the lesson.
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", playLesson(openLesson(list, 0))?.component?.className)
        AppSession.settle(5)
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ja_zh_kanji", "kanji_l301")?.progress)
        controller.pause().resume()
        val end = playLesson(openLesson(list, 1))
        assertEquals("com.dorsara.cn.ui.belvolia.activity.BelvoLiaFinishActivity", end?.component?.className)
        val finish = AppSession.launch<Activity>(end!!).get()
        pass(1000)
        val page = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ActivityBelvoLiaFinishBinding>(
            finish.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        readAll(page.root, finish.getString(R.string.stroke_learned), "太阳；日子", "山")
        tap(page.startButton)
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", AppSession.nextStarted()?.component?.className)
        // 303's finish page lists each component with its explanation.
        controller.pause().resume()
        while (AppSession.nextStarted() != null) Unit // the 302 lesson starts its finish page a second time: left aside
        val components = AppSession.launch<Activity>(playLesson(openLesson(list, 2))!!).get()
        pass(1000)
        layout(components.window.decorView)
        readAll(components.window.decorView, components.getString(R.string.components_learned), "太阳的形状")
    }

    /** Taps lesson [position] of the kanji lesson list and opens the lesson it starts. */
    private fun openLesson(list: RecyclerView, position: Int): FragmentActivity {
        layout(list)
        tap((list.findViewHolderForAdapterPosition(position) as LessonListAdapter.LessonHolder).binding.main)
        var started: Intent? = null
        repeat(10) { if (started == null) { AppSession.settle(6); started = AppSession.nextStarted() } }
        assertEquals("com.dorsara.cn.ui.belvolia.activity.BelvoLiaActivity", started?.component?.className)
        return AppSession.launch<FragmentActivity>(started!!).get()
    }

    /**
     * Job 31: with the free book chosen, 5 a day and writing on in the daily plan, today's study card loads the new
     * characters; the study lesson, its fill-in writing pages written, is played to the pass page. The book has more
     * characters: the study card then offers extra learning, which starts another study lesson.
     */
    @Test
    fun job31StudyNewCharacters() {
        AppSession.signIn()
        pickBook("b1")
        planDialog(studyPage()).run { tap(leftSelect.views[0]); switchSound.let { if (!it.isChecked) tap(it) } }
        val study = studyPage()
        layout(study.binding.root)
        assertEquals(View.VISIBLE, study.binding.studyCard.visibility)
        tap(study.binding.studyCard)
        pass(3000)
        val next = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.belvolia.activity.BelvoLiaStudyActivity", next?.component?.className)
        val lesson = AppSession.launch<FragmentActivity>(next!!).get()
        var end: Intent? = null
        var round = 0
        while (end == null && round++ < 60) {
            // The fill-in page (3028): the character is written from its meaning and continued.
            val fill = lesson.supportFragmentManager.fragments.lastOrNull() as? app.lesson.question.fragment.T3026Fragment<*>
            if (fill?.mMid != 3028) answer(lesson, right = round != 1) else {
                layout(fill.requireView())
                val page = androidx.databinding.DataBindingUtil.findBinding<app.databinding.Q3026Binding>(fill.requireView())!!
                val canvas = views(page.writingView.getCurrentOne()).filterIsInstance<com.dorsara.cn.widget.CharacterView>().first()
                repeat(canvas.graphDatum!!.strokeNum) { i ->
                    canvas.writeListener!!.onRecognized("0")
                    canvas.writeListener!!.onWrittenPathAnimated(i)
                    AppSession.settle(1)
                }
                assertTrue(page.writingView.isAllFinished())
                layout(fill.requireView())
                tap(page.lessonButton3)
                pass(1000)
            }
            end = AppSession.nextStarted()
        }
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
        // Today's five new characters are learned: each is now in the review schedule.
        val learned = UserSyncManager().getAllSRSGroupIds(LearnBookManager.DBKey).toSet()
        assertEquals(LearnBookManager.getDailyLearnTask("b1", LearnBookManager.DBKey).ids.toSet(), learned)
        assertEquals(5, learned.size)
        readAll(AppSession.launch<Activity>(end!!).get().also { pass(2000) }.window.decorView, MainApp.context.getString(R.string.lesson_complt))
        // Extra learning: the study card offers more of the book's characters and starts their lesson.
        val more = studyPage()
        layout(more.binding.root)
        tap(more.binding.studyCard)
        val extra = androidx.databinding.DataBindingUtil.getBinding<app.databinding.DialogExtraLearnBinding>(org.robolectric.shadows.ShadowDialog
            .getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(more.getString(R.string.kanji_extra_learn), UserView.read(extra.hintText))
        assertEquals(more.getString(R.string.btn_close), UserView.read(extra.divider as android.widget.TextView))
        tap(extra.actionButton)
        pass(3000)
        assertEquals("com.dorsara.cn.ui.belvolia.activity.BelvoLiaStudyActivity", AppSession.nextStarted()?.component?.className)
    }

    /** Job 32: a starred character is reviewed from the starred-words page; the learned and starred characters are synced. */
    @Test
    fun job32ReviewStarred() {
        AppSession.signIn()
        pickBook("b1")
        planDialog(studyPage()).switchSound.let { if (it.isChecked) tap(it) }
        // A learned character starred, as the star button of its detail page does.
        val learned = UserSyncManager().getAllSRSGroupIds(LearnBookManager.DBKey).toSet()
        LearnBookManager.addCollectWord2(learned.first())
        val study = studyPage()
        tap(study.binding.difficultCard)
        val star = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        pass(2000)
        // The practice setting: meaning and reading, without writing (job 33 writes).
        val starPage = androidx.databinding.DataBindingUtil.getBinding<app.databinding.StarWordBinding>(
            star.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // The sort sheet: its title and its choices on its own panel; a choice sorts and closes it.
        tap(starPage.footerLayout)
        val sort = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        readAll(sort.window!!.decorView, star.getString(R.string.sort), star.getString(R.string.sort_time))
        tap(views(sort.findViewById(R.id.rv)).first { texts(it) == listOf(star.getString(R.string.sort_mastery)) && it.hasOnClickListeners() })
        assertTrue(!sort.isShowing)
        tap(starPage.cardView)
        val setting = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val modes = androidx.databinding.DataBindingUtil.getBinding<app.databinding.PracticeSettingBinding>(
            setting.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        readAll(modes.root, star.getString(R.string.practice_settings_title))
        tap(views(modes.filterThree).first { it.hasOnClickListeners() })
        setting.onBackPressed()
        tap(starPage.reviewBtn)
        pass(3000)
        val next = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.belvolia.activity.BelvoLiaReviewActivity", next?.component?.className)
        val review = AppSession.launch<FragmentActivity>(next!!).get()
        val end = playLesson(review, 20)
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
        readAll(AppSession.launch<Activity>(end!!).get().also { pass(2000) }.window.decorView, MainApp.context.getString(R.string.lesson_complt))
        // The server's kanji section holds the characters learned in job 31 and the starred one.
        assertEquals(learned, serverKanji("srs").getAsJsonArray("items").map { it.asJsonArray[0].asString }.toSet())
        assertEquals(listOf(learned.first()), serverKanji("collection").getAsJsonArray("items").map { it.asJsonArray[0].asString })
    }

    /**
     * Job 33: the book's word list (under the book's title) opens a character's detail; its stroke cell opens the stroke
     * demonstration, and its write button the writing screen, where the character is written and continued.
     */
    @Test
    fun job33CharacterDetail() {
        AppSession.signIn()
        pickBook("b1")
        val study = studyPage()
        layout(study.binding.root)
        tap(study.binding.imageBadge)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        tap(androidx.databinding.DataBindingUtil.getBinding<app.databinding.DialogBookSettingBinding>(
            dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.rootLayout)
        val words = AppSession.launch<FragmentActivity>(AppSession.nextStarted()!!).get()
        pass(2000)
        assertEquals(bookTitle("b1"), UserView.read(androidx.databinding.DataBindingUtil.getBinding<app.databinding.ActivityBookAllWordBinding>(
            words.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.titleText))
        // The learned tab (after job 31) or the not-learned one.
        val list = words.supportFragmentManager.fragments.filterIsInstance<app.belvolia.wordlist.WordListFragment>()
            .map { it.binding.wordList }.first { layout(it); holders(it).isNotEmpty() }
        val item = holders(list).first() as app.lesson.adapter.CharWordListAdapter.CharWordHolder
        // Each row: its character beside its meaning, and the page's tab in one line.
        UserView.read(item.binding.localeText)
        UserView.read(views(androidx.databinding.DataBindingUtil.getBinding<app.databinding.ActivityBookAllWordBinding>(words
            .findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.tabLayout).filterIsInstance<android.widget.TextView>().first { it.isShown })
        val word = LearnBookManager.getCharWord(LearnBookManager.getBookWords("b1", LearnBookManager.DBKey).first { LearnBookManager.getCharWord(it)?.text == item.binding.localeText.text.toString() })!!
        tap(item.binding.cardView)
        val detailIntent = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.belvolia.activity.BelvoLiaDetailActivity", detailIntent?.component?.className)
        val detail = AppSession.launch<Activity>(detailIntent!!).get()
        pass(2000)
        readAll(detail.window.decorView, word.text.toString(), word.trans)
        // Issue 60: each component row names the component itself (b1's characters are each their own one component).
        val parts = views(detail.window.decorView).filterIsInstance<app.ui.belvolia.ComponentDetailLayout>()
        assertTrue(parts.isNotEmpty())
        parts.forEach { assertEquals(word.text.toString(), UserView.read(it.findViewById(R.id.text))) }
        val card = androidx.databinding.DataBindingUtil.getBinding<app.databinding.BelvoLiaWordDetailBinding>(
            detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // The character's stroke cell opens the demonstration of its strokes.
        tap(card.flowLayout.getChildAt(0).findViewById(R.id.stroke_click_handler))
        val demo = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals(word.text.toString()[0].code, demo.findViewById<com.dorsara.cn.widget.CharacterView>(R.id.character_view).graphDatum!!.code)
        assertEquals(detail.getString(R.string.btn_play), UserView.read(demo.findViewById(R.id.play_btn)))
        tap(demo.findViewById(R.id.close_btn))
        assertTrue(!demo.isShowing)
        tap(card.playButton)
        // The writing screen opens for this character: one stroke page (svg/data.db) with its meaning.
        val writing = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.belvolia.activity.CharWritingActivity", writing?.component?.className)
        assertEquals(word.uid, writing!!.getBundleExtra("intent_payload")?.getString("key_kp_id") ?: writing.getStringExtra("key_kp_id"))
        val practice = AppSession.launch<FragmentActivity>(writing).get()
        pass(1000)
        val q = practice.supportFragmentManager.findFragmentById(R.id.question_container)!!
        assertEquals("app.lesson.question.fragment.T3026Fragment", q.javaClass.name)
        layout(q.requireView())
        // The meaning is shown; the character is written from memory (set in the indicator, its text hidden).
        readAll(q.requireView(), word.trans)
        assertTrue(views(q.requireView()).filterIsInstance<com.dorsara.cn.ui.belvolia.view.WordWritingIndicatorView>().single()
            .let { views(it) }.filterIsInstance<android.widget.TextView>().any { it.text.toString() == word.text.toString() })
        val pages = views(q.requireView()).filterIsInstance<com.dorsara.cn.ui.belvolia.view.MutipleCharacterWritingView>().first()
        assertTrue(pages.isSingle())
        // The canvas page's script does not run here: its stroke messages go to the page's listener as the page sends them.
        val page = pages.getCurrentOne()
        val canvas = views(page).filterIsInstance<com.dorsara.cn.widget.CharacterView>().first()
        repeat(canvas.graphDatum!!.strokeNum) { i ->
            canvas.writeListener!!.onRecognized("0")
            canvas.writeListener!!.onWrittenPathAnimated(i)
            AppSession.settle(1)
        }
        assertTrue(page.everFinished)
        assertTrue(pages.isAllFinished())
        // Continue ends the practice.
        tap(androidx.databinding.DataBindingUtil.findBinding<app.databinding.Q3026Binding>(pages)!!.lessonButton1)
        assertTrue(practice.isFinishing)
        // The component book, chosen from the book settings: its list's component opens the component's page.
        val words3 = bookSetting { it.settingsLayout }.let { select ->
            tap(bookCard(views(select.window.decorView).filterIsInstance<RecyclerView>().first(), "b3"))
            // Switching books asks first.
            tap((org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE))
            pass(2000)
            bookSetting { it.rootLayout }
        }
        // Nothing of it learned yet: its components are on the "Not learned" tab.
        tap(androidx.databinding.DataBindingUtil.getBinding<app.databinding.ActivityBookAllWordBinding>(
            words3.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.tabLayout.getTabAt(1)!!.view)
        pass(1000)
        val row = words3.supportFragmentManager.fragments.filterIsInstance<app.belvolia.wordlist.WordListFragment>()
            .single { it.arguments?.getBoolean("INTENT_IS_REVIEW") == false }.binding.wordList
            .let { layout(it); holders(it).first() as app.lesson.adapter.CharWordListAdapter.CharWordHolder }
        assertEquals("亻", UserView.read(row.binding.localeText))
        tap(row.binding.cardView)
        val component = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.belvolia.activity.CharComponentDetailActivity", component?.component?.className)
        val componentPage = AppSession.launch<Activity>(component!!).get().also { pass(2000) }
        readAll(componentPage.window.decorView, "单人旁：和人有关")
        // Its write button opens the writing screen, where the component is written as a character is (it crashed).
        tap(androidx.databinding.DataBindingUtil.getBinding<app.databinding.CharComponentDetailBinding>(
            componentPage.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.closeButton)
        val writeComponent = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.belvolia.activity.CharWritingActivity", writeComponent?.component?.className)
        writeAndContinue(AppSession.launch<FragmentActivity>(writeComponent!!).get().also { pass(1000) }, "单人旁：和人有关")
    }

    /** Writes the one character of the writing screen [practice], whose meaning [trans] it shows, and continues. */
    private fun writeAndContinue(practice: FragmentActivity, trans: String) {
        val q = practice.supportFragmentManager.findFragmentById(R.id.question_container)!!
        assertEquals("app.lesson.question.fragment.T3026Fragment", q.javaClass.name)
        layout(q.requireView())
        readAll(q.requireView(), trans)
        val pages = views(q.requireView()).filterIsInstance<com.dorsara.cn.ui.belvolia.view.MutipleCharacterWritingView>().first()
        val canvas = views(pages.getCurrentOne()).filterIsInstance<com.dorsara.cn.widget.CharacterView>().first()
        repeat(canvas.graphDatum!!.strokeNum) { i ->
            canvas.writeListener!!.onRecognized("0")
            canvas.writeListener!!.onWrittenPathAnimated(i)
            AppSession.settle(1)
        }
        assertTrue(pages.isAllFinished())
        tap(androidx.databinding.DataBindingUtil.findBinding<app.databinding.Q3026Binding>(pages)!!.lessonButton1)
        assertTrue(practice.isFinishing)
    }

    /** The screen the study page's book settings open through [part] of the settings sheet. */
    private fun bookSetting(part: (app.databinding.DialogBookSettingBinding) -> View): FragmentActivity {
        val study = studyPage()
        layout(study.binding.root)
        tap(study.binding.imageBadge)
        tap(part(androidx.databinding.DataBindingUtil.getBinding(org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!))
        return AppSession.launch<FragmentActivity>(AppSession.nextStarted()!!).get().also { pass(2000) }
    }
}

/** The kanji screens as the user reaches them from BelvoLiaMainActivity, shared by the job tests of issue 12. */
abstract class BelvoLiaScreens {

    @After
    fun release() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        app.util.ActivityStack.activities.clear()
    }

    /** Page 2's kanji topic, opened to its lesson list. */
    protected fun basicLessons(): ActivityController<Activity> {
        val controller = mainController()
        // The kanji structure arrives from the server on the first visit; the page shows it on return.
        pass(2000)
        controller.pause().resume()
        openTab(controller.get(), 1)
        val basic = controller.get().supportFragmentManager.fragments.filterIsInstance<BasicLessonFragment>().first()
        val topics = basic.binding.recyclerView
        layout(topics)
        // The list's end shows its finish Continue only once every topic is learned (a bare CONTINUE stood there).
        assertTrue(holders(topics).none { (it as? TopicAdapter.FooterViewHolder)?.binding?.continueButton?.isShown == true })
        val holder = holders(topics).firstNotNullOf { it as? TopicAdapter.TopicItemViewHolder }
        assertEquals("第一课", holder.binding.title.text.toString())
        tap(holder.binding.rootLayout)
        return AppSession.launch<Activity>(AppSession.nextStarted()!!)
    }

    /** The kanji section [type] the server holds for the signed-in user, read back through the app's own fetch task. */
    protected fun serverKanji(type: String): com.google.gson.JsonObject {
        val key = "ja_zh_kanji/kanji/$type"
        var answer: Any? = null
        kotlinx.coroutines.runBlocking {
            com.dorsara.cn.network.tasks.SyncUserLearnDataTask("{\"$key\": ${Long.MIN_VALUE}}").excute({ answer = it },
                { throw AssertionError("fetch refused: $it") }, { throw AssertionError("fetch failed: $it") })
        }
        return com.google.gson.Gson().toJsonTree(answer).asJsonObject.getAsJsonObject(key)
    }

    /** The daily plan dialog the book card's side opens. */
    protected fun planDialog(study: BelvoLiaStudyFragment): app.databinding.DialogBelvoliaSettingBinding {
        layout(study.binding.root)
        tap(study.binding.linearSide)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        return androidx.databinding.DataBindingUtil.getBinding(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    /** Chooses a book on the book list, as job 30 does (unless it is the user's book already). */
    protected fun pickBook(id: String) {
        if (id in UserSyncManager().getAllLearnedBookId(LearnBookManager.DBKey)) return
        tap(studyPage().binding.noBookCard)
        val select = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        pass(2000)
        val list = views(select.window.decorView).filterIsInstance<RecyclerView>().first()
        tap(bookCard(list, id))
        pass(2000)
    }

    /** Answers the questions shown (the first one wrong), until the lesson opens its end page. */
    protected fun playLesson(lesson: FragmentActivity, rounds: Int = 15): Intent? {
        var end: Intent? = null
        var round = 0
        while (end == null && round < rounds) {
            answer(lesson, right = round++ != 0)
            end = AppSession.nextStarted()
        }
        return end
    }

    protected fun answer(lesson: FragmentActivity, right: Boolean) {
        val fragment = lesson.supportFragmentManager.fragments.lastOrNull() ?: return AppSession.settle(2)
        val q = fragment.arguments?.getSerializable("key_question_model") as? app.lesson.model.BelvoLiaQuestion
        val model = q?.model?.let { com.google.gson.Gson().toJsonTree(it) }?.takeIf { it.isJsonObject }?.asJsonObject
        val char = model?.getAsJsonObject("char") ?: model?.getAsJsonObject("word")
        val rightTexts = listOfNotNull(char?.get("text")?.asString, char?.get("trans")?.asString, char?.get("hiragana")?.asString) +
            (char?.getAsJsonArray("components")?.mapNotNull { it.asJsonObject.getAsJsonObject("component")?.get("explanation")?.asString } ?: emptyList())
        val root = fragment.view ?: return AppSession.settle(2)
        layout(root)
        if (q?.mid == 3012) assertEquals("Choose the meaning of this character", UserView.read(androidx.databinding.DataBindingUtil.getBinding<app.databinding.Q3010FragmentBinding>(root)!!.captionView))
        // The choices: rows of an options list, or tags the user taps.
        val choices = views(root).filterIsInstance<RecyclerView>().flatMap { holders(it).map { h -> h.itemView } } +
            views(root).filter { it.hasOnClickListeners() && it !is LessonButton && it !is RecyclerView && it.isShown }
        // A tag's text may sit beside its clickable background, in the tag's own layout.
        val label = { c: View -> texts(c).ifEmpty { (c.parent as? View)?.let { texts(it) } ?: emptyList() } }
        val leaves = choices.filter { c -> label(c).isNotEmpty() && views(c).none { it !== c && it in choices } }
        val pick = leaves.firstOrNull { c -> label(c).any { (it in rightTexts) == right } }
        val reading = char?.get("hiragana")?.asString.orEmpty()
        if (q?.mid != 3033 || !right) pick?.let { tap(it) }
        // The reading question (3033): the reading typed key by key.
        else reading.forEach { k -> leaves.firstOrNull { label(it) == listOf(k.toString()) }?.let { tap(it) } }
        views(root).filterIsInstance<LessonButton>().firstOrNull { it.hasOnClickListeners() && it.isShown }?.let { tap(it) }
        views(root).filterIsInstance<LessonButton>().lastOrNull { it.hasOnClickListeners() && it.isShown }?.let { tap(it) }
        pass(1000)
    }

    /** The texts of a toast (its view is not attached to a window). */
    protected fun toastTexts(): List<String> = views(org.robolectric.shadows.ShadowToast.getLatestToast().view!!)
        .filterIsInstance<android.widget.TextView>().filter { it.visibility == View.VISIBLE }.map { it.text.toString() }.filter { it.isNotBlank() }

    /** Reads each of [words] on the screen of [root], as the user sees them. */
    protected fun readAll(root: View, vararg words: String) = words.forEach { w ->
        assertEquals(w, UserView.read(views(root).filterIsInstance<android.widget.TextView>().first { it.isShown && it.text.toString() == w }))
    }

    protected fun texts(v: View): List<String> = views(v).filterIsInstance<android.widget.TextView>()
        .filter { it.isShown }.map { it.text.toString() }.filter { it.isNotBlank() }

    protected fun mainController(): ActivityController<FragmentActivity> =
        AppSession.launch<FragmentActivity>(Intent(MainApp.context, BelvoLiaMainActivity::class.java)).also { pass(3000) }

    protected fun mainPage(): FragmentActivity = mainController().get()

    /** Taps tab [index] of the characters screen (0 "Writing study", 1 "Writing basics") unless its page is shown. */
    protected fun openTab(main: FragmentActivity, index: Int) {
        val binding = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ActivityBelvoLiaMainBinding>(
            main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        if (binding.viewPager.currentItem != index) tap(binding.tabLayout.getTabAt(index)!!.view)
        assertEquals(index, binding.viewPager.currentItem)
    }

    protected fun studyPage(): BelvoLiaStudyFragment = mainPage().also { openTab(it, 0) }
        .supportFragmentManager.fragments.filterIsInstance<BelvoLiaStudyFragment>().first()

    protected fun bookCard(list: RecyclerView, id: String, part: Int = R.id.card_view): View {
        layout(list)
        val h = holders(list).map { it as BookSelectAdapter.BookSelectHolder }
        return h.first { views(it.itemView).filterIsInstance<android.widget.TextView>().any { t -> t.text.toString() == bookTitle(id) } }
            .binding.bookCard.findViewById(part)
    }

    protected fun bookTitle(id: String) = LearnBookManager.getBookSummary(id)!!.title

    protected fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        UserView.tap(v)
        AppSession.settle(3)
    }

    protected fun pass(ms: Long) {
        repeat((ms / 500).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            AppSession.settle(1)
        }
    }

    protected fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

    protected fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    protected fun layout(v: View) {
        var root = v
        while (root.parent is View) root = root.parent as View
        repeat(2) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            AppSession.settle(2)
        }
    }
}
