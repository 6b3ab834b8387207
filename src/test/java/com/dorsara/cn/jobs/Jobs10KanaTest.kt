package com.dorsara.cn.jobs

import ai.review.mission.UserDataRepository
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.fragments.FiftyToneTopicListFragment
import app.databinding.FiftyToneTopicListBinding
import app.databinding.FiftyToneWriteSelfExamBinding
import app.databinding.KanaWritingCardBinding
import app.databinding.TalrariaFinishBinding
import app.badge2.LetterWritingRepository
import app.lesson.adapter3.LessonListAdapter
import app.privador.viewmodel.ChoiceViewModel
import app.quiz.write.KanaWriteFragment
import app.talraria.lesson.fragment.KanaQ1Fragment
import app.talraria.lesson.fragment.KanaQ2Fragment
import app.talraria.lesson.fragment.KanaS1AudioFragment
import app.talraria.lesson.fragment.KanaWriteDisplayFragment
import app.talraria.lesson.fragment.KanaWritingFragment
import app.talraria.lesson.fragment.KanaQ10Fragment
import app.talraria.lesson.fragment.TalraRiaQ3Fragment
import app.talraria.lesson.fragment.TalraRiaQ4Fragment
import app.talraria.lesson.fragment.TalraRiaQ5Fragment
import app.talraria.lesson.fragment.TalraRiaQ6Fragment
import app.talraria.lesson.fragment.TalraRiaQ7Fragment
import app.lesson.kana.KanaAdapter
import app.ui.widget.CheckPanel
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.PreloadActivity
import com.dorsara.cn.ui.home.AlphaBetActivity
import com.dorsara.cn.ui.topic.KanaWritingActivity
import com.dorsara.cn.widget.CharacterView
import com.dorsara.cn.widget.KanaWritingCard
import com.dorsara.cn.widget.language.ja.kana.KanaSimpleCellView
import app.kana.grid.meme.KanaRowsView
import app.kana.grid.meme.KanaWordView
import kana.tone.chart.ui.TopicListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 18 and 21 (issue 10): kana lessons from the alphabet screen's topic list, and the kana writing test. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs10KanaTest {

    /** WorkManager, the screen stack and the user database are static: the next test of this JVM starts without them. */
    @After
    fun release() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        app.util.ActivityStack.activities.clear()
        com.dorsara.cn.data.database.user.UserDB.reset()
    }

    /**
     * Job 18: topic 1's first lesson, one wrong and otherwise right answers (each choice card shows its kana, a kana to
     * write is written stroke by stroke, あ's letter help shows its romaji, the kana heard are matched with their kana, words
     * are picked by their picture and spelled with romaji keys), to
     * the kana finish page, which lists the kana learned, and on to the pass page.
     */
    @Test
    fun job18KanaLesson() {
        AppSession.signIn("ja_zh_main", phone = "13800138018")
        val lesson = AppSession.launch<FragmentActivity>(tapLesson(lessonList(kanaTopics(), 1), 0)!!).get()
        assertEquals("com.dorsara.cn.ui.lesson.talraRia.TalraRiaLessonActivity", lesson.javaClass.name)
        var end: Intent? = null
        var round = 0
        var wrong = false
        while (end == null && round++ < 30) {
            val q = lesson.supportFragmentManager.findFragmentById(R.id.question_container) ?: break
            wrong = answer(q, right = wrong) || wrong
            end = AppSession.nextStarted()
        }
        assertTrue(wrong)
        assertEquals("com.dorsara.cn.ui.lesson.talraRia.TalraRiaFinishActivity", end?.component?.className)
        AppSession.settle(10)
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ja_zh_kana", "H1L1")?.progress)
        assertTrue(AppSession.server.reports().any { it.get("kind").asString == "session" &&
            it.getAsJsonObject("fields").get("data").asString.contains("\"lid\":\"H1L1\"") })
        val finish = AppSession.launch<Activity>(end!!).get()
        // The finish page lists the kana learned, each with its romaji.
        layout(finish.window.decorView)
        val learned = views(binding<TalrariaFinishBinding>(finish).kanaList).filter { it.isShown }
            .filterIsInstance<android.widget.TextView>().filter { it.text.isNotBlank() }.map { UserView.read(it) }
        assertTrue(learned.containsAll(listOf("あ", "a", "い", "i", "う", "u", "え", "e", "お", "o")))
        // あ's row shows its picture, and its speaker's word whole on the card.
        val row = binding<TalrariaFinishBinding>(finish).kanaList.findViewHolderForAdapterPosition(0) as KanaAdapter.KanaViewHolder
        UserView.assertSeen(row.binding.kanaImage)
        val label = row.itemView.findViewById<android.widget.TextView>(R.id.audio_label)
        assertEquals(MainApp.context.getString(R.string.playaudio), UserView.read(label))
        assertTrue(android.graphics.Rect().let { label.getGlobalVisibleRect(it) && it.width() == label.width })
        tap(binding<TalrariaFinishBinding>(finish).continueButton)
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", AppSession.nextStarted()?.component?.className)
    }

    /**
     * Job 21: after the first kana lesson, the writing entry and the hiragana card start the writing test with the kana
     * of that lesson; the katakana card stays locked. The test shows each kana with its strokes (svg/data.db); the
     * canvas page's script does not run here, so its stroke messages are given to the page's listener as the page
     * would send them. One kana is marked wrong first and asked again; the finished test stores every kana's practice.
     */
    @Test
    fun job21KanaWriting() {
        AppSession.signIn("ja_zh_main", phone = "13800138021")
        kanaTopics()
        // The learner passes the first kana lesson (job 18) and comes back to the alphabet screen.
        UserDataRepository().updateProgress("ja_zh_kana", "H1L1", 1)
        val entry = topicList(alphabet())
        assertTrue(entry.footerDivider.isShown)
        tap(entry.footerDivider)
        val setting = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        assertEquals("com.dorsara.cn.ui.topic.FiftyToneWriteExamSettingActivity", setting.javaClass.name)
        // No katakana learned yet: its card starts nothing.
        tap(card(binding<FiftyToneWriteSelfExamBinding>(setting).cardSecond))
        assertNull(AppSession.nextStarted())
        tap(card(binding<FiftyToneWriteSelfExamBinding>(setting).cardFirst))
        val started = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.topic.KanaWritingActivity", started?.component?.className)
        val letters = started!!.getStringExtra("intent_payload")!!.split(",")
        assertEquals(setOf("あ", "い", "う", "え", "お"), letters.toSet())
        assertTrue(started.getBooleanExtra("key_fifty_tone_display", false))

        val writing = AppSession.launch<FragmentActivity>(started).get() as KanaWritingActivity
        var round = 0
        while (!writing.isFinishing && round < 12) {
            val q = writing.supportFragmentManager.findFragmentById(R.id.question_container) as KanaWriteFragment
            val kana = q.getAnswer()
            assertTrue(kana in letters)
            writeAll(views(q.binding.kanaExamCharView).filterIsInstance<CharacterView>().first())
            // All strokes right: the check shows the kana in the writing grid, and the learner marks it right (the first
            // one wrong).
            assertEquals(View.VISIBLE, q.binding.checkLayout.visibility)
            assertEquals(kana, UserView.read(views(q.binding.letterWritingGrid).filterIsInstance<android.widget.TextView>().first { it.text.toString() == kana }))
            tap(if (round++ == 0) q.binding.lessonButton else q.binding.secondLessonButton)
            pass(1000)
        }
        assertTrue(writing.isFinishing)
        assertEquals(6, round)
        assertEquals(5, writing.answeredSize)
        assertEquals(4, writing.answerDirectRight)
        val done = MainApp.context.getString(R.string.alphabettest_done)
        assertEquals(done, UserView.read(views(org.robolectric.shadows.ShadowToast.getLatestToast().view!!)
            .filterIsInstance<android.widget.TextView>().first { it.text.toString() == done }))
        val repo = LetterWritingRepository()
        assertEquals(letters.toSet(), repo.getAllLetterWritingInfos(writing.langTag).map { it.text }.toSet())
        assertEquals(4 to 5, repo.getStatic(writing.langTag).first())
    }
}

/** The highlighted words of the formula or text [v] (the part of a colour span) read on their own, in their colour. */
internal fun readHighlight(v: View): String {
    fun spanned(v: View): android.widget.TextView? = if (v is android.widget.TextView) v.takeIf { (it.text as? android.text.Spanned)
        ?.getSpans(0, it.text.length, android.text.style.ForegroundColorSpan::class.java)?.isNotEmpty() == true }
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { spanned(g.getChildAt(it)) } }
    val t = spanned(v)!!
    val text = t.text as android.text.Spanned
    val span = text.getSpans(0, text.length, android.text.style.ForegroundColorSpan::class.java).first()
    val colors = t.textColors
    t.text = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString()
    t.setTextColor(span.foregroundColor)
    try {
        return UserView.read(t)
    } finally {
        t.text = text
        t.setTextColor(colors)
    }
}

/**
 * A special lesson [screen] shown without a download panel over it: its [title] reads, and its close control shows.
 */
internal fun specialLesson(screen: Activity, title: String) {
    assertEquals(title, UserView.read(views(screen.window.decorView).filterIsInstance<android.widget.TextView>().first { it.text.toString() == title }))
    UserView.assertSeen(screen.findViewById(R.id.back))
    val downloading = MainApp.context.getString(R.string.downloading)
    assertTrue(views(screen.window.decorView).none { it is android.widget.TextView && it.isShown && it.text.toString() == downloading })
}

/** The word card reading [word] on a special lesson [screen]: its word reads, on a card that fits in the screen. */
internal fun wordCard(screen: Activity, word: String) {
    val card = views(screen.window.decorView).filterIsInstance<KanaWordView>().single()
    assertEquals(word, UserView.read(card.findViewById(R.id.pinyin_text)))
    assertTrue(card.height < 1920 / 3)
}

/** Each stroke of the character written right, as the canvas page reports it: recognised ("0"), then its path animated. */
internal fun writeAll(c: CharacterView) {
    val strokes = c.graphDatum!!.strokeNum
    assertTrue(strokes > 0)
    repeat(strokes) { i ->
        c.writeListener!!.onRecognized("0")
        c.writeListener!!.onWrittenPathAnimated(i)
        AppSession.settle(1)
    }
}

/**
 * The letter help a writing page's [button] opens: the letter's [romaji] and its memory aid, the picture and the
 * formula (its highlighted [romaji]), read on its panel, and its close button closes it.
 */
internal fun letterHelp(button: View, romaji: String) {
    tap(button)
    val help = ShadowDialog.getLatestDialog()
    assertEquals(romaji, UserView.read(help.findViewById(R.id.romaji)))
    UserView.assertSeen(help.findViewById(R.id.image))
    assertEquals(romaji, readHighlight(help.findViewById(R.id.formulaView)))
    // Its speaker card plays the letter.
    tap(help.findViewById(R.id.auttonCard))
    tap(help.findViewById(R.id.close_btn))
    assertFalse(help.isShowing)
}

/**
 * The rules jobs 18 and 21 rest on, for a new learner (its own JVM: the kana topics are cached in the process once
 * fetched): a refused course configuration leaves the bundled kana course's topics in the list; the self-test and
 * writing entries stay hidden until a kana lesson is learned; topic 0 opens its first lesson directly (the special
 * lesson, fetched and shown); a lesson after
 * an unlearned one is locked; a refused lesson download starts nothing and the next tap fetches it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs10KanaRulesTest {

    @After
    fun release() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        app.util.ActivityStack.activities.clear()
    }

    @Test
    fun newLearnerGatesAndRefusedAnswers() {
        AppSession.signIn("ja_zh_main", phone = "13800138001")
        AppSession.server.failNext("/v1/course/configuration", 500)
        assertEquals(3, topicList(kanaTopics()).recyclerView.adapter!!.itemCount)
        val topics = alphabet()
        val entry = topicList(topics)
        assertEquals(3, entry.recyclerView.adapter!!.itemCount)
        assertFalse(entry.footerDivider.isShown)
        assertFalse(entry.divider.isShown)
        tap(holder(entry.recyclerView, 0).binding.container)
        val special = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.lesson.talraRia.DownloadableTalraRiaSpecialPronLessonActivity", special?.component?.className)
        assertEquals("SP01", special!!.getStringExtra("key_lesson_id"))
        // Its package is fetched and shown.
        val sp = AppSession.launch<FragmentActivity>(special).get()
        pass(3000)
        assertEquals("平假名和片假名", UserView.read(views(sp.window.decorView).filterIsInstance<android.widget.TextView>()
            .first { it.isShown && it.text.toString() == "平假名和片假名" }))
        // Its back control shows; its row charts lay their pairs side by side; chart 101 reads its word on its card, and
        // its last kana's card plays it; its word card reads its word.
        UserView.assertSeen(sp.findViewById(R.id.back))
        val pairs = views(views(sp.window.decorView).filterIsInstance<KanaRowsView>().first()).filterIsInstance<KanaSimpleCellView>()
        pairs.forEach { UserView.assertSeen(it) }
        assertEquals(1, pairs.map { it.top }.distinct().size)
        val watashi = MainApp.context.getString(R.string.kana_media_watashi)
        assertEquals(watashi, UserView.read(views(sp.window.decorView).filterIsInstance<android.widget.TextView>().first { it.text.toString() == watashi }))
        tap(sp.findViewById(R.id.frame_fourth))
        wordCard(sp, "かぎ")
        // The other special lesson (SP02, topic 2) shows its content, no download panel over it.
        val sp2 = AppSession.launch<FragmentActivity>(tapLesson(lessonList(topics, 2), 0)!!).get()
        pass(1000)
        specialLesson(sp2, "长音")
        val lessons = lessonList(topics, 1)
        assertNull(tapLesson(lessons, 1))
        AppSession.server.failNext("/v1/lesson/package", 500)
        assertNull(tapLesson(lessons, 0))
        assertEquals("com.dorsara.cn.ui.lesson.talraRia.TalraRiaLessonActivity", tapLesson(lessons, 0)?.component?.className)
    }
}

/** The kana topic list of the alphabet screen the Practice tab opens, after the app's start (which records the course versions). */
private fun kanaTopics(): FiftyToneTopicListFragment {
    AppSession.launch<Activity>(Intent(MainApp.context, PreloadActivity::class.java))
    pass(3000)
    assertEquals("com.dorsara.cn.ui.home.HomeActivity", AppSession.nextStarted()?.component?.className)
    return alphabet()
}

private fun alphabet(): FiftyToneTopicListFragment {
    val a = AppSession.launch<FragmentActivity>(Intent(MainApp.context, AlphaBetActivity::class.java).putExtra("intent_payload", "ja")).get()
    pass(3000)
    val f = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<FiftyToneTopicListFragment>().first()
    layout(topicList(f).recyclerView)
    return f
}

private fun topicList(f: FiftyToneTopicListFragment) = DataBindingUtil.getBinding<FiftyToneTopicListBinding>(f.requireView())!!

private fun holder(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position) as TopicListAdapter.TopicViewHolder

/** The lesson list of the topic at [position]. */
private fun lessonList(topics: FiftyToneTopicListFragment, position: Int): RecyclerView {
    tap(holder(topicList(topics).recyclerView, position).binding.container)
    val lessons = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
    val list = views(lessons.window.decorView).filterIsInstance<RecyclerView>().first()
    layout(list)
    return list
}

private fun tapLesson(list: RecyclerView, position: Int): Intent? {
    tap((list.findViewHolderForAdapterPosition(position) as LessonListAdapter.LessonHolder).binding.main)
    var started: Intent? = null
    repeat(10) { if (started == null) { AppSession.settle(6); started = AppSession.nextStarted() } }
    return started
}

/** Answers the page shown: learning pages go on, choices pick the right (or a wrong) option; returns whether it answered wrong. */
private fun answer(q: Fragment, right: Boolean): Boolean {
    val button = when (q) {
        // A kana learned by its picture (あ): the kana and its romaji, its picture and its formula, whose highlighted
        // letter reads; its speaker card plays it.
        is KanaS1AudioFragment -> q.binding.lessonButton.also {
            assertEquals(q.s1Vm.question.kana.text, UserView.read(q.binding.subtitleText))
            assertEquals(q.s1Vm.question.kana.romaji, UserView.read(q.binding.titleText))
            UserView.assertSeen(q.binding.image)
            assertEquals("a", readHighlight(q.binding.formulaView))
            tap(q.binding.squareButton)
        }
        // The lesson's kana chart: its first row's kana with their romaji.
        is TalraRiaQ7Fragment -> q.binding.actionButton.also {
            layout(q.binding.mainRecycler)
            val cells = views(q.binding.mainRecycler).filterIsInstance<android.widget.TextView>()
            assertEquals(listOf("あ", "a", "お", "o"), listOf("あ", "a", "お", "o").map { t -> UserView.read(cells.first { it.text.toString() == t }) })
        }
        // The kana shown over its strokes reads at the top; Continue at the bottom.
        is KanaWriteDisplayFragment -> q.binding.submitButton.also {
            assertEquals(q.s1Vm.question.kana.text, UserView.read(q.binding.resultText))
        }
        // A kana to write, now that its strokes are stored: written stroke by stroke, then continued.
        // あ's page first opens its letter help (the help button).
        is KanaWritingFragment -> q.binding.lessonButton.also {
            assertEquals(q.getAnswer(), UserView.read(q.binding.titleText))
            if (q.getAnswer() == "あ") letterHelp(q.binding.deleteButton, q.q1Vm.question.kana.romaji)
            writeAll(q.binding.characterView)
        }
        // Matching: each kana heard on the left is paired with its kana on the right; the last pair submits.
        is TalraRiaQ3Fragment -> { match(q); return false }
        // A word by its picture and meaning (4, 6): its card picked; a word spelled with the romaji keys (5).
        is TalraRiaQ4Fragment -> {
            UserView.assertSeen(q.binding.image)
            return pickWord(q, q.q4Vm.question.word.text, q.binding.lessonButton)
        }
        is KanaQ10Fragment -> return pickWord(q, q.q10Vm.question.word.text, q.binding.lessonButton)
        is TalraRiaQ6Fragment -> {
            assertEquals(q.q6Vm.question.word.trans, UserView.read(q.binding.subtitleText).substringAfterLast('\u00A0'))
            for (kana in q.q6Vm.question.word.text.map { c -> q.q6Vm.options.first { it.text == c.toString() } }) {
                val key = (0 until q.binding.inputLayout.childCount).map { q.binding.inputLayout.getChildAt(it) }
                    .first { k -> (k.tag as? app.wordlabel.WordLabelSpec)?.let { q.q6Vm.key2textMap[it] } == kana.romaji }
                tap(clickable(key))
            }
            tap(q.binding.submitButton)
            tap(views(q.requireView()).filterIsInstance<CheckPanel>().first().binding.lessonButton)
            return false
        }
        is KanaQ1Fragment -> q.binding.lessonButton
        is KanaQ2Fragment -> q.binding.lessonButton
        is TalraRiaQ5Fragment -> q.binding.lessonButton
        else -> throw AssertionError("page ${q.javaClass.name}")
    }
    if (q !is KanaQ1Fragment && q !is KanaQ2Fragment && q !is TalraRiaQ5Fragment) {
        tap(button)
        return false
    }
    // The kana heard: its speaker card plays it.
    if (q is TalraRiaQ5Fragment) tap(q.binding.semiSquareButton)
    val vm = ViewModelProvider(q)[ChoiceViewModel::class.java]
    val options = views(q.requireView()).filterIsInstance<RecyclerView>().first()
    layout(options)
    val pick = vm.options.indexOfFirst { (it == vm.question.kana) == right }
    val card = options.findViewHolderForAdapterPosition(pick)!!.itemView
    // The card shows its kana (its romaji where the kana is heard or shown).
    assertEquals(vm.options[pick].let { if (q is KanaQ2Fragment) it.romaji else it.text },
        UserView.read(views(card).filterIsInstance<android.widget.TextView>().single()))
    tap(card)
    tap(button)
    tap(views(q.requireView()).filterIsInstance<CheckPanel>().first().binding.lessonButton)
    return !right
}

/** Picks the word card reading [word], then Continue and the check panel's button. */
private fun pickWord(q: Fragment, word: String, button: View): Boolean {
    val options = views(q.requireView()).filterIsInstance<RecyclerView>().first()
    layout(options)
    val card = views(options).filterIsInstance<android.widget.TextView>().first { it.text.toString() == word }
    assertEquals(word, UserView.read(card))
    tap(options.findContainingItemView(card)!!)
    tap(button)
    tap(views(q.requireView()).filterIsInstance<CheckPanel>().first().binding.lessonButton)
    return false
}

private fun match(q: TalraRiaQ3Fragment) {
    val vm = q.q3Vm
    vm.leftMatchItemState.forEachIndexed { i, left ->
        tap(clickable(q.binding.rightButtonsLayout.getChildAt(i)))
        tap(clickable(q.binding.contentLayout.getChildAt(vm.rightMatchItemState.indexOfFirst { it.payload == left.payload })))
        pass(1000)
    }
}

private fun clickable(v: View): View = views(v).first { it.hasOnClickListeners() }

internal fun card(c: KanaWritingCard): View = DataBindingUtil.getBinding<KanaWritingCardBinding>(c.getChildAt(0))!!.card

private fun <T : ViewDataBinding> binding(activity: Activity): T =
    DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

private fun views(v: View): List<View> = listOf(v) + (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList())

private fun tap(v: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    UserView.tap(v)
    AppSession.settle(3)
}

private fun pass(ms: Long) {
    repeat((ms / 500).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppSession.settle(1)
    }
}

/** Lays out the whole screen [v] is on, as a user sees it. */
private fun layout(v: View) {
    repeat(2) {
        UserView.layOut(v.rootView)
        AppSession.settle(2)
    }
}
