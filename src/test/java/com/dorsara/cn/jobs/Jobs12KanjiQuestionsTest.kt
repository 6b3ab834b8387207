package com.dorsara.cn.jobs

import ai.review.mission.UserDataRepository
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.lesson.adapter3.LessonListAdapter
import app.lesson.model.BelvoLiaQuestion
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.widget.CharacterView
import com.dorsara.cn.widget.LessonButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 34, issue 44: every kanji question type of the basic lessons 304-306, from the basic lessons list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs12KanjiQuestionsTest : BelvoLiaScreens() {

    /** What each page is answered with: the options tapped (the first one of 3004 wrong), or its writing canvas. */
    private val picks = mapOf(
        3001 to listOf("嘴；口"), 3004 to listOf("人"), 3006 to listOf("田地"), 3011 to listOf("口"), 3010 to listOf("河流"),
        3015 to listOf("人"), 3016 to listOf("一棵树"), 3017 to listOf("口", "叫"), 3018 to listOf("林", "村"))
    private val writing = setOf(3008, 3009, 3014)

    /** The words that ask each page's question (or, on a page that teaches, its first words). */
    private val prompts = mapOf(3002 to "这是一棵树的样子", 3001 to "Choose the meaning of this character",
        3004 to "Choose the meaning of this character", 3006 to "Choose the meaning of this character",
        3005 to "Match each character with its meaning", 3011 to "Fill in the blank", 3007 to "横：从左往右写的一笔",
        3008 to "Write this stroke", 3009 to "Write the character stroke by stroke", 3010 to "What does 川 mean?",
        3021 to "汉字由部件组成", 3013 to "This component is also a character on its own", 3014 to "Write this component",
        3015 to "Choose the component with this meaning", 3016 to "Choose the meaning of this component",
        3017 to "Choose the characters with the part “张开的嘴”", 3018 to "Choose the characters that contain 木", 3020 to "部件小结")
    private val verdicts = mutableMapOf<Int, String>()

    /**
     * Lessons 301-303 passed (job 34 plays them), the basic lessons list opens 304; each lesson is played to its end,
     * page by page: the prompt read, the page answered as it takes answers (3004 first wrongly), and continued.
     */
    @Test
    fun job34KanjiQuestionTypes() {
        AppSession.signIn()
        listOf("kanji_l301", "kanji_l302", "kanji_l303").forEach { UserDataRepository().updateProgress("ja_zh_kanji", it, 1) }
        val controller = basicLessons()
        val list = views(controller.get().window.decorView).filterIsInstance<RecyclerView>().first()
        val seen = mutableSetOf<Int>()
        var wrong = true
        for (position in 3..5) {
            val lesson = openLesson(list, position)
            var end: Intent? = null
            var round = 0
            while (end == null && round++ < 16) {
                val page = question(lesson) ?: break
                val q = page.arguments!!.getSerializable("key_question_model") as BelvoLiaQuestion
                val root = page.requireView()
                layout(root)
                seen += q.mid
                readAll(root, prompts.getValue(q.mid))
                when {
                    q.mid in writing -> write(root)
                    q.mid == 3004 && wrong -> { pick(root, "大"); wrong = false }
                    q.mid == 3005 -> com.google.gson.Gson().toJsonTree(q.model).asJsonObject.getAsJsonArray("options")
                        .map { it.asJsonObject }.forEach { match(root, it["text"].asString, it["trans"].asString) }
                    else -> picks[q.mid]?.forEach { pick(root, it) }
                }
                end = goOn(lesson, page)
            }
            assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
            controller.pause().resume()
            while (AppSession.nextStarted() != null) Unit
        }
        // 306, the last basic lesson, passed: the list's page says so (it was blank), and its Continue uncovers the list.
        val done = controller.get().findViewById<View>(com.dorsara.cn.R.id.char_lesson_finish_page)
        readAll(done, done.context.getString(com.dorsara.cn.R.string.kanji_basic_done_title))
        tap(done.findViewById(com.dorsara.cn.R.id.continue_btn))
        pass(1000)
        assertEquals(View.GONE, done.visibility)
        assertEquals(setOf(3001, 3002, 3004, 3005, 3006, 3007, 3008, 3009, 3010, 3011, 3013, 3014, 3015, 3016, 3017,
            3018, 3020, 3021), seen)
        // The wrong pick is marked wrong, the checked pages answered right are marked right.
        assertEquals("Wrong answer", verdicts[3004])
        listOf(3006, 3010, 3011, 3015, 3016, 3017, 3018).forEach { assertEquals("Correct!", verdicts[it]) }
    }

    /** Taps lesson [position] of the kanji lesson list and opens the lesson it starts. */
    private fun openLesson(list: RecyclerView, position: Int): FragmentActivity {
        layout(list)
        tap((list.findViewHolderForAdapterPosition(position) as LessonListAdapter.LessonHolder).binding.main)
        var started: Intent? = null
        repeat(10) { if (started == null) { AppSession.settle(6); started = AppSession.nextStarted() } }
        assertEquals("com.dorsara.cn.ui.belvolia.activity.BelvoLiaActivity", started?.component?.className)
        return AppSession.launch<FragmentActivity>(started!!).get().also { pass(2000) }
    }

    private fun question(lesson: FragmentActivity): Fragment? = lesson.supportFragmentManager.fragments
        .lastOrNull { it.arguments?.getSerializable("key_question_model") is BelvoLiaQuestion && it.view != null }

    /** Taps the option that reads [text]: a row of an options list or a view the user taps. */
    private fun pick(root: View, text: String) {
        layout(root)
        val choices = views(root).filterIsInstance<RecyclerView>().flatMap { holders(it).map { h -> h.itemView } } +
            views(root).filter { it.hasOnClickListeners() && it !is LessonButton && it !is RecyclerView && it.isShown }
        val label = { c: View -> texts(c).ifEmpty { (c.parent as? View)?.let { texts(it) } ?: emptyList() } }
        tap(choices.first { c -> label(c) == listOf(text) })
        pass(1000)
    }

    /** Taps the character [text] in the left column, then the meaning [trans] in the right one. */
    private fun match(root: View, text: String, trans: String) {
        val x = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[0] }
        val items = { t: String -> layout(root); views(root).filter { it.hasOnClickListeners() && it.isShown && texts(it) == listOf(t) } }
        tap(items(text).minBy(x))
        tap(items(trans).maxBy(x))
        pass(1500)
    }

    /** Writes each stroke of the page's character, as the canvas page reports a stroke written right. */
    private fun write(root: View) {
        val canvas = views(root).filterIsInstance<CharacterView>().first { it.isShown }
        repeat(canvas.graphDatum!!.strokeNum) { i ->
            canvas.writeListener!!.onRecognized("0")
            canvas.writeListener!!.onWrittenPathAnimated(i)
            AppSession.settle(1)
        }
        pass(1000)
    }

    /** Taps the page's shown button (check, then continue) until the next page or the lesson's end page opens. */
    private fun goOn(lesson: FragmentActivity, page: Fragment): Intent? {
        repeat(6) {
            AppSession.nextStarted()?.let { return it }
            if (question(lesson) !== page) return null
            layout(page.requireView())
            val mid = (page.arguments!!.getSerializable("key_question_model") as BelvoLiaQuestion).mid
            texts(page.requireView()).firstOrNull { it == "Wrong answer" || it == "Correct!" }?.let {
                readAll(page.requireView(), it)
                verdicts.putIfAbsent(mid, it)
            }
            val button = views(page.requireView()).filterIsInstance<LessonButton>().lastOrNull { it.hasOnClickListeners() && it.isShown && it.isEnabled }
            button?.let { tap(it) }
            pass(1500)
        }
        return AppSession.nextStarted()
    }
}
