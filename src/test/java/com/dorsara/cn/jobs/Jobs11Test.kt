package com.dorsara.cn.jobs

import ai.review.mission.SrsRepository
import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.course.model.ReviewItem
import app.dashboard.fragments.ReviewFragment
import app.databinding.ReviewFragmentBinding
import app.util.ActivityStack
import app.util.CourseManager
import app.util.DeviceInfo
import com.dorsara.cn.data.database.user.UserDB
import com.dorsara.cn.network.tasks.GetCourseStructTask
import ai.review.mission.UserDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.dorsara.cn.testing.AppSession
import app.cache.entity.CourseVersion
import app.kp.repository.KpRepository
import app.course.config.CourseConfig
import com.dorsara.cn.data.database.global.GlobalDB
import com.dorsara.cn.testing.AppSession.settle
import com.dorsara.cn.ui.review.AIReviewChooseActivity
import com.dorsara.cn.ui.review.FlashCardActivity
import com.dorsara.cn.ui.review.KpGrammarActivity
import com.dorsara.cn.ui.review.KpListEntranceActivity
import com.dorsara.cn.ui.review.KpWordActivity
import com.dorsara.cn.ui.review.KpNoteEditActivity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.course.model.WordItem
import app.errorreport.FuriganaRenderer
import app.lesson.question.fragment.Question1002Fragment
import app.lesson.question.fragment.QuestionFragment2
import app.quiz.viewmodel.OptionsViewModel
import app.quiz.viewmodel.QuestionViewModel2
import app.quiz.viewmodel.WordChoiceViewModel
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.widget.LessonButton
import com.dorsara.cn.ui.common.LessonPassActivity
import android.widget.EditText
import android.widget.TextView
import app.datasync.UserSettings
import app.kp.masteried.DifficultGrammarListFragment
import app.kp.masteried.DifficultWordsFragment
import com.dorsara.cn.ui.lesson.review.AIReviewLessonActivity
import com.dorsara.cn.ui.lesson.review.ReviewEndlessActivity
import com.dorsara.cn.ui.review.AIReviewWordSecondaryPrepareActivity
import com.dorsara.cn.ui.review.DifficultKpListActivity
import com.dorsara.cn.ui.review.KpGrammarList2Activity
import com.dorsara.cn.ui.review.KpWordList2Activity
import com.dorsara.cn.ui.review.WalkManActivity
import com.dorsara.cn.ui.review.WalkManListActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

internal val cid: String get() = CourseManager.getCurrentCourseId()

/** A signed-in user; the course version recorded as the launcher screen's start work records it. */
internal fun signedInStart() {
    AppSession.signIn()
    GlobalDB.getInstance().courseVersionDao().updateVersion(CourseVersion(cid, CourseConfig.getTargetCourseVersion(cid)))
}

/**
 * The user of these jobs: signed in, the course structure fetched as the home screen does (it brings the kps), the
 * first lesson finished, and its words in SRS as the lesson finish puts them: w1, w2, g1 due, w3 (a hard one) not.
 */
internal fun learnedUser() {
    signedInStart()
    var fetched = false
    val version = GlobalDB.getInstance().courseVersionDao().getCourseVersion(cid)!!.version
    GetCourseStructTask(CoroutineScope(Dispatchers.IO), cid, version, 6).start({ fetched = true })
    repeat(40) { if (!fetched) settle(1) }
    assertTrue("course structure fetched", fetched)
    repeat(40) { if (KpRepository().getMissingWordIds(cid, listOf("w1", "w2", "w3")).isNotEmpty()) settle(1) } // its kp download
    UserDataRepository().updateProgress(cid, "ja_zh_main_u1l1", 1)
    val now = DeviceInfo.getSyncedTimeMillis() / 1000
    val day = 86400L
    fun item(uid: String, lastTs: Long, ef: Float = 2.5f) =
        ReviewItem(uid, correct = 1, round = 1, interval = day, lastTs = lastTs, ef = ef, createAt = lastTs)
    SrsRepository().insertSRSs(cid, listOf(
        item("w1", now - 3 * day), item("w2", now - 2 * day), item("g1", now - 2 * day), item("w3", now, ef = 1.4f)
    ).map { it.toSRSEntity(cid) })
}

/** The Practice tab as the dashboard shows it. */
internal fun practiceTab(): ReviewFragmentBinding {
    val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val fragment = ReviewFragment()
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    settle()
    return DataBindingUtil.getBinding(fragment.requireView())!!
}

/** A view or binding the screen holds privately (its `binding`/`kpbinding` and their fields). */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.field(name: String): T {
    var c: Class<*>? = javaClass
    while (c != null) {
        c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(this) as T }
        c = c.superclass
    }
    throw NoSuchFieldException(name)
}

internal fun next(expected: Class<out Activity>): Intent {
    val intent = AppSession.nextStarted()
    assertNotNull("a screen is started", intent)
    assertEquals(expected.name, intent!!.component!!.className)
    return intent
}


internal fun viewsUnder(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { viewsUnder(v.getChildAt(it)) } else emptyList()

/** Answers each word question of a review lesson right, as a user picks the meaning, until its finish screen starts. */
internal fun answerReviewRight(lesson: FragmentActivity): Intent {
    repeat(12) {
        val f = lesson.supportFragmentManager.fragments.last()
        val pick = when (f) {
            is QuestionFragment2<*> -> ViewModelProvider(f)[WordChoiceViewModel::class.java].let { vm ->
                vm.options.indexOfFirst { it.txt == FuriganaRenderer.translationOf(vm.getAnswer()) } }
            is Question1002Fragment<*> -> ViewModelProvider(f)[OptionsViewModel::class.java].let { vm ->
                vm.options.indexOfFirst { it.txt == FuriganaRenderer.translationOf(vm.answer as WordItem) } }
            else -> ViewModelProvider(f)[QuestionViewModel2::class.java].let { vm ->
                vm.options.indexOfFirst { it.first.uid == vm.answer.first.uid } }
        }
        val options = viewsUnder(f.requireView()).filterIsInstance<RecyclerView>().first()
        UserView.layOut(options.rootView)
        UserView.tap(viewsUnder(options.findViewHolderForAdapterPosition(pick)!!.itemView).first { it.hasOnClickListeners() })
        settle(1)
        val buttons = { viewsUnder(f.requireView()).filterIsInstance<LessonButton>().filter { it.hasOnClickListeners() } }
        UserView.tap(buttons().first()) // check
        settle(2)
        UserView.tap(buttons().last()) // continue
        settle(4)
        AppSession.nextStarted()?.let { return it }
    }
    throw AssertionError("the review did not finish")
}

/** The kp ids of the learned words by their meanings. */
internal fun byMeaning(): Map<String?, String> =
    KpRepository().getWords(cid, listOf("w1", "w2", "w3"), CourseManager.getLanguageLessonClass(), false)
        .associate { FuriganaRenderer.translationOf(it.covert2IWord()) to it.uid }

/** The review finish screen as the user reads it: the kp ids of the words it lists (by their meanings) and its title. */
internal fun reviewedTexts(finish: Activity): Pair<Set<String>, String> {
    UserView.layOut(finish.window.decorView)
    val meanings = viewsUnder(finish.window.decorView).filter { UserView.name(it) == "word_trans" }.map { UserView.read(it as TextView) }
    val byMeaning = byMeaning()
    return meanings.map { byMeaning[it] ?: it }.toSet() to UserView.read(finish.findViewById(R.id.title))
}

/** Jobs 23–29: the review side, from the Practice tab for a user with learned words (w1, w2, g1 due; w3 not). */
@RunWith(RobolectricTestRunner::class)
class Jobs11Test {

    private fun aiReviewChoose(): ActivityController<AIReviewChooseActivity<*>> {
        practiceTab()
        ActivityStack.goBack() // the home review card
        return AppSession.launch(next(AIReviewChooseActivity::class.java))
    }

    @Test
    fun job23_dailyAiReview() {
        learnedUser()
        UserSettings.instance.setWordReview(cid, 1) // review words as AI lessons
        val chooseScreen = aiReviewChoose()
        val b = chooseScreen.get().binding!!
        assertEquals("2", UserView.read(b.footerText)) // w1, w2 due; w3 not
        assertEquals("1", UserView.read(b.labelText)) // g1
        // each count lies in its own card, so it hides with it
        assertTrue(b.footerText.parent === b.wordCard && b.labelText.parent === b.gramamrCard)
        UserView.tap(b.wordCard)
        settle(10)
        val lesson = AppSession.launch<FragmentActivity>(next(AIReviewLessonActivity::class.java)).get()
        val finish = AppSession.launch<Activity>(answerReviewRight(lesson)).get()
        // both words answered right: listed on the finish screen and promoted in SRS
        assertEquals(setOf("w1", "w2") to MainApp.context.getString(R.string.wordreview_done), reviewedTexts(finish))
        assertEquals(2, SrsRepository().getSRSModel(cid, "w1")!!.round)
        // back on the review choice, no word is left: the word card hides with its count
        chooseScreen.pause().resume()
        settle()
        assertFalse(UserView.shown(b.footerText))
    }

    @Test
    fun job25_endlessReview() {
        learnedUser()
        UserSettings.instance.setWordReview(cid, 1)
        val choose = aiReviewChoose().get()
        UserView.tap(choose.binding!!.iconRight) // more word review
        settle(10)
        val endless = AppSession.launch<FragmentActivity>(next(ReviewEndlessActivity::class.java)).get()
        val finish = AppSession.launch<Activity>(answerReviewRight(endless)).get()
        // the endless review takes the learned words not yet due too (w3)
        assertEquals(setOf("w1", "w2", "w3") to MainApp.context.getString(R.string.wordreview_done), reviewedTexts(finish))
        UserView.tap(viewsUnder(finish.window.decorView).filterIsInstance<LessonButton>().single()) // continue
        next(LessonPassActivity::class.java)
    }

    @Test
    fun job26_difficultWords() {
        learnedUser()
        UserDataRepository().addDifficult(cid, "w1") // starred on a card
        UserDataRepository().addDifficult(cid, "g1")
        UserView.tap(practiceTab().kpCard.field<Any>("binding").field<View>("rootLayout"))
        val list = AppSession.launch<FragmentActivity>(next(DifficultKpListActivity::class.java)).get()
        repeat(30) { if (list.supportFragmentManager.fragments.isEmpty()) settle(1) }
        val words = list.supportFragmentManager.fragments.filterIsInstance<DifficultWordsFragment<*>>().single()
        // the starred word is listed by its meaning
        val meaning = viewsUnder(words.requireView()).first { UserView.name(it) == "word_trans" } as TextView
        assertEquals("w1", byMeaning()[UserView.read(meaning)])
        UserView.tap(words.field<Any>("binding").field<View>("lessonButton"))
        val card = next(FlashCardActivity::class.java)
        assertEquals(arrayListOf("w1"), card.getBundleExtra("intent_payload")!!.getStringArrayList("key_kp_id"))
        // the grammar tab lists the starred grammar point by its title
        val tabs = list.field<Any>("difficultbinding").field<RecyclerView>("recyclerView")
        UserView.tap(tabs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.main_container))
        settle()
        val grammar = list.supportFragmentManager.fragments.filterIsInstance<DifficultGrammarListFragment<*>>().single()
        val title = viewsUnder(grammar.requireView()).first { UserView.name(it) == "label_text" } as TextView
        assertEquals("〜は〜です", UserView.read(title))
    }

    @Test
    fun job27_kpListsByMastery() {
        learnedUser()
        UserView.tap(practiceTab().contentLayout)
        val entrance = AppSession.launch<KpListEntranceActivity>(next(KpListEntranceActivity::class.java)).get()
        settle()
        assertEquals("3/4", UserView.read(entrance.binding.textSecond)) // words learned / in the course
        assertEquals("1/1", UserView.read(entrance.binding.textFirst))
        UserView.tap(entrance.binding.cardSecond)
        val list = AppSession.launch<Activity>(next(KpWordList2Activity::class.java)).get()
        settle()
        // the words list shows the topic of the words learned
        UserView.layOut(list.window.decorView)
        assertEquals("问候", UserView.read(viewsUnder(list.window.decorView).first { UserView.name(it) == "topic_title" } as TextView))
        // its mastery chips, the first one "All" whole
        val chips = list.field<Any>("kpbinding").field<RecyclerView>("wordList")
        assertEquals(list.getString(R.string.all), UserView.read(chips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text)))
        // the grammar list shows the grammar point learned; the "Good" mastery tab reads once selected
        list.finish()
        UserView.tap(entrance.binding.cardFirst)
        val grammar = AppSession.launch<Activity>(next(KpGrammarList2Activity::class.java)).get()
        settle()
        UserView.layOut(grammar.window.decorView)
        val texts = { viewsUnder(grammar.window.decorView).filterIsInstance<TextView>() }
        UserView.tap(viewsUnder(grammar.window.decorView).first { UserView.name(it) == "topic_expand" }) // the topic's expand arrow
        settle()
        UserView.layOut(grammar.window.decorView)
        val point = texts().first { it.text.toString() == "〜は〜です" }
        assertEquals("〜は〜です", UserView.read(point))
        // a tap on its row opens the grammar point, titled by it
        UserView.tap(point.parent as View)
        val page = AppSession.launch<Activity>(next(KpGrammarActivity::class.java)).get()
        assertEquals("〜は〜です", UserView.read(page.field<Any>("kpbinding").field("titleText")))
        page.finish()
        val good = grammar.getString(R.string.mastery_good)
        val tabs = grammar.field<Any>("kpbinding").field<RecyclerView>("recyclerView")
        UserView.tap(tabs.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.main_container))
        settle()
        assertEquals(good, UserView.read(texts().first { it.text.toString() == good }))
    }

    @Test
    fun job28_wordDetailAndNote() {
        learnedUser()
        practiceTab()
        ActivityStack.startActivityWithParams(KpWordActivity::class.java, mapOf("key_course_id" to cid, "key_kp_id" to "w2"))
        val wordScreen = AppSession.launch<KpWordActivity>(next(KpWordActivity::class.java))
        val word = wordScreen.get()
        UserView.tap(word.field<Any>("kpbinding").field<View>("writeFirstNote"))
        val edit = AppSession.launch<Activity>(next(KpNoteEditActivity::class.java)).get()
        val b = edit.field<Any>("binding")
        b.field<EditText>("contentLayout").setText("  thanks: arigatou  ")
        UserView.tap(b.field<View>("saveBtn"))
        settle()
        assertEquals("thanks: arigatou", UserDataRepository().getKpNote(kpid = "w2")?.content)
        assertTrue(edit.isFinishing)
        // back on the word, its note shows
        wordScreen.pause().resume()
        assertEquals("thanks: arigatou", UserView.read(word.field<Any>("kpbinding").field("titleText")))
        // and so does its example sentence, by its translation
        assertEquals("非常感谢。", UserView.read(word.findViewById<TextView>(R.id.sentence_trans)))
        // A conjugated verb in w3's example sentence, tapped: its bubble shows the original-form panel.
        ActivityStack.startActivityWithParams(KpWordActivity::class.java, mapOf("key_course_id" to cid, "key_kp_id" to "w3"))
        val w3Page = AppSession.launch<KpWordActivity>(next(KpWordActivity::class.java))
        val w3 = w3Page.get()
        val verb = viewsUnder(w3.window.decorView).filterIsInstance<com.dorsara.cn.widget.WordLayout>()
            .first { (it.wcModel?.word as? app.japanese.words.JapaneseWord)?.text == "飲みます" }
        UserView.tap(verb)
        settle()
        val bubble = org.robolectric.Shadows.shadowOf(w3.application).latestPopupWindow!!.contentView
        assertTrue(UserView.read(bubble.findViewById<TextView>(R.id.origin_text)).startsWith("Original form: 飲む"))
        // its panel lies on the screen under the word, wider than the word
        val panel = bubble.findViewById<View>(R.id.content_container)
        val x = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[0] }
        val centre = x(verb) + verb.width / 2
        assertTrue("panel ${x(panel)}+${panel.width} under $centre", x(panel) <= centre && centre <= x(panel) + panel.width &&
            x(panel) + panel.width <= 1080 && panel.width > verb.width)
        // Leaving the page closes its bubble.
        w3Page.pause().stop().destroy()
    }

}
