package com.dorsara.cn.jobs

import ai.review.mission.UserDataRepository
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.badge2.LetterWritingRepository
import app.dashboard.fragments.FiftyToneTopicListFragment
import app.dashboard.fragments.HomeFragment
import app.databinding.FiftyToneFlashCardBinding
import app.databinding.FiftyToneTopicListBinding
import app.databinding.HomeFragmentBinding
import app.databinding.LayoutFiftyKanaBinding
import app.databinding.PrivaDorWriteSelfExamBinding
import app.errorreport.LanguagePunctuation
import app.korean.hangul.HangulData
import app.lesson.adapter3.LessonListAdapter
import app.lesson.adapter3.TopicListAdapter
import app.lesson.kana.study1.KoKanaStudy1Fragment
import app.kana.lesson.ModelItem
import app.kana.model.PicWordQuestionModel
import app.kana.model.PictureWordExercise
import app.lesson.kana.study1.LetterQ10Fragment
import app.lesson.kana.study1.LetterQ1Fragment
import app.lesson.kana.study1.LetterQ209Fragment
import app.lesson.kana.study1.LetterQ3Fragment
import app.kana.lesson.view.LetterFinishAdapter
import app.kana.model.Letter
import app.kana.model.LetterExercise
import app.databinding.PrivadorFinishBinding
import app.lesson.kana.study1.LetterQ5Fragment
import app.lesson.kana.study1.PrivaDorInterceptFragment
import app.lesson.kana.study1.Q4LetterFragment
import app.lesson.kana.study1.Q7LetterFragment
import app.lesson.kana.study1.WritingFragment
import app.quiz.viewmodel2.ChoiceViewModel
import app.quiz.write.LetterWriteFragment
import app.ui.widget.CheckPanel
import app.ui.widget.YsCheckbox
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.LessonListActivity
import com.dorsara.cn.ui.common.PreloadActivity
import com.dorsara.cn.ui.home.AlphaBetActivity
import com.dorsara.cn.widget.CharacterView
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Jobs 18-22 (issue 10): kana lessons, chart, self-test and writing; Korean letters. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs10Test {
    private fun intent(c: Class<*>, lang: String? = null) =
        Intent(MainApp.context, c).apply { lang?.let { putExtra("intent_payload", it) } }

    /** WorkManager, the screen stack and the user database are static: the next test of this JVM starts without them. */
    @After
    fun release() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        app.util.ActivityStack.activities.clear()
        com.dorsara.cn.data.database.user.UserDB.reset()
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(v: View, text: String): TextView? = when {
        v is TextView && v.text?.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun alphabet(lang: String): Activity {
        val a = AppSession.launch<Activity>(intent(AlphaBetActivity::class.java, lang)).get()
        AppSession.settle(10)
        return a
    }

    /** A tap as a user makes it, some time after the last one (the app ignores quick double taps). */
    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        UserView.tap(v)
        AppSession.settle(3)
    }

    /** A long press as a user makes it on a view the laid-out screen shows. */
    private fun press(v: View) {
        UserView.press(v)
        AppSession.settle()
    }

    private fun pass(ms: Long) {
        repeat((ms / 500).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            AppSession.settle(1)
        }
    }

    @Test
    fun job19_kanaChart() {
        AppSession.signIn("ja_zh_main")
        val a = alphabet("ja")
        // The chart's tab.
        val tabs = all(a.window.decorView).filterIsInstance<TabLayout>().first()
        tap((tabs.getChildAt(0) as ViewGroup).getChildAt(1))
        AppSession.settle(10)
        // A long press on a kana cell opens its card, which shows that kana.
        val cell = all(a.window.decorView).first { it.isLongClickable && it.isShown }
        val kana = UserView.read(cell.findViewById(R.id.title_text))
        val katakana = UserView.read(cell.findViewById(R.id.subtitle_text))
        press(cell)
        val card = ShadowDialog.getLatestDialog()
        assertTrue(card?.isShowing == true)
        assertEquals(kana, UserView.read(find(card.window!!.decorView, kana)!!))
        // The card's katakana and romaji read on its panel; its close button closes it.
        assertEquals(katakana, UserView.read(card.findViewById(R.id.kata)))
        assertEquals(UserView.read(cell.findViewById(R.id.hint_text)), UserView.read(card.findViewById(R.id.romaji)))
        // The next kana's button names it under the card.
        assertTrue(UserView.read(card.findViewById(R.id.right_arrow_text)).contains("/"))
        tap(card.findViewById(R.id.close_btn))
        assertFalse(card.isShowing)
        // A tap plays the kana (its cell highlighted, its romaji read there) and shows the long-press hint.
        val sound = DataBindingUtil.findBinding<LayoutFiftyKanaBinding>(cell)!!.res!!.path
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), ShadowMediaPlayer.MediaInfo(60_000, 0))
        tap(cell)
        assertEquals(android.graphics.Color.WHITE, cell.findViewById<TextView>(R.id.title_text).currentTextColor)
        UserView.read(cell.findViewById(R.id.hint_text))
        val hint = MainApp.context.getString(R.string.alphabettable_hint_c)
        assertEquals(hint, UserView.read(find(a.window.decorView, hint)!!))
        val hide = MainApp.context.getString(R.string.hidehint)
        assertEquals(hide, UserView.read(find(a.window.decorView, hide)!!))
    }

    private fun all(v: View): List<View> = listOf(v) + (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList())

    /**
     * Job 20: after the first kana lesson, the alphabet screen's self-test entry opens the test setting (katakana still
     * hidden); its start opens flash cards of that lesson's kana, each revealed and marked remembered to the end.
     */
    @Test
    fun job20_kanaSelfTest() {
        AppSession.signIn("ja_zh_main", phone = "13800138020")
        home()
        alphabet("ja")
        // The learner passes the first kana lesson (job 18) and comes back to the alphabet screen.
        UserDataRepository().updateProgress("ja_zh_kana", "H1L1", 1)
        val topics = alphabet("ja") as FragmentActivity
        val list = topics.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<FiftyToneTopicListFragment>().first()
        tap(DataBindingUtil.getBinding<FiftyToneTopicListBinding>(list.requireView())!!.divider)
        val a = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        assertEquals("com.dorsara.cn.ui.topic.FiftyToneSelfExamSettingsActivity", a.javaClass.name)
        // Nothing is downloading: no download panel lies over the modes.
        assertFalse(texts(a.window.decorView).contains(MainApp.context.getString(R.string.downloading)))
        // Nothing in katakana learned yet: its toggle stays hidden.
        assertEquals(View.GONE, a.findViewById<View>(R.id.katakana).visibility)
        // Start counts the kana chosen: the five basic kana learned; with Basic kana unchecked none, checked again five.
        val start = a.findViewById<TextView>(R.id.start)
        val five = MainApp.context.getString(R.string.btn_start) + LanguagePunctuation.parenthesis(true) + 5 + LanguagePunctuation.parenthesis(false)
        assertEquals(five, UserView.read(start))
        val basic = a.findViewById<YsCheckbox>(R.id.hira_basic).binding
        assertEquals(MainApp.context.getString(R.string.kana_basic), UserView.read(basic.label))
        tap(basic.frame)
        assertEquals(MainApp.context.getString(R.string.btn_start), UserView.read(start))
        // Unchecked, its mark is an empty ring, which checks it again.
        tap(basic.checkIcon)
        assertEquals(five, UserView.read(start))
        tap(start)
        AppSession.settle(10)
        val cards = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.topic.FiftyToneFlashCardActivity", cards?.component?.className)
        val screen = AppSession.launch<Activity>(cards!!).get()
        val card = DataBindingUtil.getBinding<FiftyToneFlashCardBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val seenKana = mutableSetOf<String>()
        var round = 0
        while (!screen.isFinishing && round++ < 10) {
            tap(card.revealButton)
            pass(1000)
            seenKana += UserView.read(card.textTwo)
            UserView.read(card.textThree)
            tap(card.remeber)
            pass(1000)
        }
        assertTrue(screen.isFinishing)
        assertEquals(5, round)
        assertTrue(seenKana.containsAll(listOf("あ", "い", "う", "え", "お")))
        val done = MainApp.context.getString(R.string.alphabettest_done)
        assertEquals(done, UserView.read(find(org.robolectric.shadows.ShadowToast.getLatestToast().view!!, done)!!))
    }

    private fun home() {
        AppSession.launch<Activity>(Intent(MainApp.context, PreloadActivity::class.java))
        pass(3000)
        assertEquals("com.dorsara.cn.ui.home.HomeActivity", AppSession.nextStarted()?.component?.className)
    }

    /**
     * Job 22: a Korean learner takes the first letter lesson of the letter topic (letters to learn and write, the first
     * one's help opened, then letter choices, one answered wrong and asked again, words by their picture, a word's missing
     * letter and the letters with their notes) to the pass page; then the letter chart,
     * a letter's card, the final consonants, the writing test (a vowel written and marked right) and the self-test,
     * whose card shows a vowel.
     */
    @Test
    fun job22_koreanLetters() {
        AppSession.signIn("ko_zh_main", phone = "13800138022")
        AppSession.launch<Activity>(Intent(MainApp.context, PreloadActivity::class.java))
        pass(3000)
        val home = AppSession.launch<FragmentActivity>(AppSession.nextStarted()!!).get()
        pass(3000)
        // The Learn tab's course map (job 11) lists the letter topic, which opens its lesson list.
        val map = DataBindingUtil.getBinding<HomeFragmentBinding>(
            home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().requireView())!!.recyclerView
        assertEquals(5, map.adapter!!.itemCount)
        repeat(2) { UserView.layOut(home.window.decorView); AppSession.settle(2) }
        tap((0 until map.childCount).map { map.getChildViewHolder(map.getChildAt(it)) }
            .firstNotNullOf { (it as? TopicListAdapter.LeftTopicViewHolder)?.binding?.container })
        val opened = AppSession.nextStarted()
        assertEquals(LessonListActivity::class.java.name, opened?.component?.className)
        assertEquals("ko_zh_main_t1", opened!!.getStringExtra("key_topic_id"))
        val lessons = AppSession.launch<Activity>(opened).get()
        val list = all(lessons.window.decorView).filterIsInstance<RecyclerView>().first()
        UserView.layOut(list.rootView)
        AppSession.settle(2)
        tap((list.findViewHolderForAdapterPosition(0) as LessonListAdapter.LessonHolder).binding.main)
        var started: Intent? = null
        repeat(10) { if (started == null) { AppSession.settle(6); started = AppSession.nextStarted() } }
        assertEquals("com.dorsara.cn.ui.lesson.privaDor.PrivaDorLessonActivity", started?.component?.className)
        val lesson = AppSession.launch<FragmentActivity>(started!!).get()
        var end: Intent? = null
        var round = 0
        var wrong = false
        val shown = mutableListOf<String>()
        while (end == null && round++ < 30) {
            val q = lesson.supportFragmentManager.findFragmentById(R.id.question_container) ?: break
            shown += texts(q.requireView())
            wrong = letterPage(q, right = wrong) || wrong
            pass(1000)
            end = AppSession.nextStarted()
        }
        assertTrue(wrong && helped)
        assertTrue(shown.containsAll(listOf("ㅏ", "ㅓ", "ㅗ", "ㅜ")))
        // Each choice was checked: the wrong one and the right ones.
        assertTrue(checked.containsAll(listOf(MainApp.context.getString(R.string.answer_wrong), MainApp.context.getString(R.string.answer_correct))))
        assertEquals("com.dorsara.cn.ui.lesson.privaDor.PrivaDorFinishActivity", end?.component?.className)
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ko_zh_main", "K1L1")?.progress)
        // The finish page lists the letters learned: ㅏ with its picture, ㅓ by its romanization and homophone, ㅗ and
        // ㅜ with theirs; Continue goes on to the pass page.
        val finish = AppSession.launch<Activity>(end!!).get()
        repeat(2) { UserView.layOut(finish.window.decorView); AppSession.settle(2) }
        val finishList = DataBindingUtil.getBinding<PrivadorFinishBinding>(finish.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val learned = all(finishList.recyclerView).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { UserView.read(it) }
        assertTrue(learned.containsAll(listOf("ㅏ", "a", "eo", "ㅗ", "o", "ㅜ", "u")))
        UserView.assertSeen((finishList.recyclerView.findViewHolderForAdapterPosition(0) as LetterFinishAdapter.ItemHolder).binding.kanaImage)
        tap(finishList.lessonButton)
        end = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
        // The pass page shows the lesson's XP: 20 for a first pass and up to 5 for the answers right the first time.
        val passPage = AppSession.launch<Activity>(end!!).get()
        pass(2000)
        val done = MainApp.context.getString(R.string.lesson_complt)
        assertEquals(done, UserView.read(find(passPage.window.decorView, done)!!))
        val xpSuffix = MainApp.context.getString(R.string.xp_today, "")
        val xp = all(passPage.window.decorView).filterIsInstance<TextView>()
            .first { it.isShown && it.text.endsWith(xpSuffix) && it.text.removeSuffix(xpSuffix).toString().toIntOrNull() != null }
        assertTrue(UserView.read(xp).removeSuffix(xpSuffix).toInt() in 21..25)
        // The letter topic's special lesson (KSP1) shows its content, no download panel over it, and its word card.
        tap((list.findViewHolderForAdapterPosition(2) as LessonListAdapter.LessonHolder).binding.main)
        var special: Intent? = null
        repeat(10) { if (special == null) { AppSession.settle(6); special = AppSession.nextStarted() } }
        assertEquals("com.dorsara.cn.ui.lesson.privaDor.PrivaDorSpecialPronLessonActivity", special?.component?.className)
        val ksp = AppSession.launch<Activity>(special!!).get()
        pass(1000)
        specialLesson(ksp, "收音")
        wordCard(ksp, "밥")

        val a = alphabet("ko")
        assertEquals("ㅏ", UserView.read(find(a.window.decorView, "ㅏ")!!))
        // The vowels' last row can be seen.
        assertEquals("ㅢ", UserView.read(find(a.window.decorView, "ㅢ")!!))
        // A long press on a letter cell opens its card, which shows that letter.
        val cell = all(a.window.decorView).first { it.isLongClickable && it.isShown }
        val letterOfCell = UserView.read(cell.findViewById(R.id.letter_text))
        UserView.read(cell.findViewById(R.id.romaji_text))
        press(cell)
        val chartCard = ShadowDialog.getLatestDialog()
        assertTrue(chartCard?.isShowing == true)
        assertEquals(letterOfCell, UserView.read(chartCard.findViewById(R.id.message_text)))
        // Its memory-aid page shows only for a letter that has one (ㅣ has none: no empty page under its speaker).
        pass(1000)
        val cardLetter = HangulData.getFilteredLetters("ko_zh_main", true).first { it.text == letterOfCell }
        assertEquals(cardLetter.mnemonicFormula != null || cardLetter.homophone != null,
            chartCard.findViewById<View>(R.id.nmonics_gallery).isShown)
        tap(chartCard.findViewById(R.id.close_btn))
        assertFalse(chartCard.isShowing)
        // The final consonants' page reads each one's romanization.
        val tabs = a.findViewById<RecyclerView>(R.id.tab_layout)
        tap(all(tabs.findViewHolderForAdapterPosition(2)!!.itemView).first { it.hasOnClickListeners() })
        pass(1000)
        assertEquals("-k", UserView.read(find(a.window.decorView, "-k")!!))
        tap(a.findViewById(R.id.ko_letter_write))
        val write = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.topic.PrivaDorWriteExamSettingActivity", write?.component?.className)
        val setting = AppSession.launch<Activity>(write!!).get()
        // The vowels' writing test opens on a vowel with its strokes; written and marked right, its score is stored.
        tap(card(DataBindingUtil.getBinding<PrivaDorWriteSelfExamBinding>(
            setting.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.leftWritingCard))
        val writing = AppSession.launch<FragmentActivity>(AppSession.nextStarted()!!).get()
        val page = writing.supportFragmentManager.findFragmentById(R.id.question_container) as LetterWriteFragment
        val letter = page.getAnswer()
        assertTrue(letter in HangulData.singleVowels + HangulData.yVowels + HangulData.wVowels)
        writeAll(all(page.binding.kanaExamCharView).filterIsInstance<CharacterView>().first())
        // Written, the grid shows the letter.
        assertEquals(letter, UserView.read(find(page.binding.letterWritingGrid, letter)!!))
        tap(page.binding.secondLessonButton)
        assertEquals(1, LetterWritingRepository().getAllPrivaDor("ko_zh_main").single { it.text == letter }.score)
        tap(a.findViewById(R.id.ko_letter_test))
        val test = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.topic.PrivaDorSelfExamSettingsActivity", test?.component?.className)
        // The self-test (vowels) shows a vowel's letter card.
        val exam = AppSession.launch<Activity>(test!!).get()
        // Nothing is downloading: no download panel lies over the letter sets.
        assertFalse(texts(exam.window.decorView).contains(MainApp.context.getString(R.string.downloading)))
        tap(exam.findViewById(R.id.lesson_button))
        val examCard = ShadowDialog.getLatestDialog()
        assertTrue(examCard?.isShowing == true)
        val examLetter = UserView.read(examCard.findViewById(R.id.message_text))
        assertTrue(examLetter in HangulData.singleVowels + HangulData.yVowels + HangulData.wVowels)
        // The card shows the letter first: its romanization comes only with "Tap to reveal".
        val examRoman = examCard.findViewById<TextView>(R.id.title_text)
        assertFalse(examRoman.isShown)
        tap(find(examCard.window!!.decorView, MainApp.context.getString(R.string.flashcards_reveal))!!)
        assertEquals(HangulData.getFilteredLetters("ko_zh_main", true).first { it.text == examLetter }.roman, UserView.read(examRoman))
    }

    private fun model(q: Fragment) = (q.requireArguments().getSerializable("key_question_model") as ModelItem).model

    /** Picks the card reading [word], then [submit] and the check panel's button. */
    private fun pickWord(q: Fragment, word: String, submit: View): Boolean {
        val options = all(q.requireView()).filterIsInstance<RecyclerView>().first()
        UserView.layOut(options.rootView)
        AppSession.settle(2)
        val card = find(options, word)!!
        assertEquals(word, UserView.read(card))
        tap(options.findContainingItemView(card)!!)
        tap(submit)
        val panel = all(q.requireView()).filterIsInstance<CheckPanel>().first()
        checked += texts(panel)
        tap(panel.binding.lessonButton)
        return false
    }

    /** The texts of the check panels the letter choices showed. */
    private val checked = mutableListOf<String>()

    /** Whether a letter's help was opened from its writing page. */
    private var helped = false

    /** Answers the letter page shown: learning pages go on, choices pick the right (or a wrong) letter; returns whether it answered wrong. */
    private fun letterPage(q: Fragment, right: Boolean): Boolean {
        val (options, submit) = when (q) {
            // A letter to learn, over its memory aid: its picture and formula, or its homophone, whose highlighted words
            // read.
            is KoKanaStudy1Fragment -> {
                assertEquals(q.getAnswer(), UserView.read(if (q.homophone) q.binding.characterText else q.binding.footerText))
                val letter = (model(q) as LetterExercise).letter
                if (letter.mnemonicImage != null) {
                    UserView.assertSeen(q.binding.image)
                    assertEquals(letter.roman, readHighlight(q.binding.formulaView))
                }
                if (q.homophone) readHighlight(q.binding.meme)
                tap(q.binding.lessonButton)
                return false
            }
            // The letters heard matched with the letters: each pair picked, the letter read; matched pairs leave.
            is LetterQ3Fragment -> {
                val right = q.q3Vm.rightMatchItemState
                q.q3Vm.leftMatchItemState.forEachIndexed { i, left ->
                    tap(all(q.binding.bottomLayout.getChildAt(i)).first { it.hasOnClickListeners() })
                    val pair = q.binding.optionsLayout.getChildAt(right.indexOfFirst { it.payload == left.payload })
                    val letter = (left.payload as Letter).text
                    assertEquals(letter, UserView.read(find(pair, letter)!!))
                    tap(all(pair).first { it.hasOnClickListeners() })
                    pass(1000)
                }
                return false
            }
            is PrivaDorInterceptFragment -> { tap(q.binding.lessonButton); return false }
            // A letter to write, now that its strokes are stored: written stroke by stroke, then continued.
            // The first one first opens its letter help (the help button).
            is WritingFragment -> {
                if (!helped) letterHelp(q.binding.backButton, q.q1Vm.question.letter.roman)
                helped = true
                writeAll(q.binding.charView)
                tap(q.binding.nextButton)
                return false
            }
            // Words by their picture and meaning: the word's card picked.
            is Q4LetterFragment -> return pickWord(q, (model(q) as PictureWordExercise).word.text, q.binding.lessonButton)
            is LetterQ10Fragment -> return pickWord(q, (model(q) as PicWordQuestionModel).word.text, q.binding.checkButton)
            // A word's missing letter: its key fills the blank.
            is LetterQ209Fragment -> {
                val key = (0 until q.binding.flow.childCount).map { q.binding.flow.getChildAt(it) }
                    .first { k -> (k.tag as? app.wordlabel.WordLabelSpec)?.let { q.qvm.key2textMap[it] } in q.qvm.manager.getAllKeys() }
                tap(all(key).first { it.hasOnClickListeners() })
                tap(q.binding.checkButton)
                tap(all(q.requireView()).filterIsInstance<CheckPanel>().first().binding.lessonButton)
                return false
            }
            // The letters with their notes, read and continued.
            is Q7LetterFragment -> {
                assertTrue(UserView.read(q.binding.expandedInfoLayout.getChildAt(0) as TextView).startsWith("ㅏ"))
                tap(q.binding.lessonButton)
                return false
            }
            is LetterQ1Fragment -> q.binding.recyclerView to q.binding.lessonButton
            // The letter heard: its speaker card plays it.
            is LetterQ5Fragment -> q.binding.recyclerView to q.binding.submitButton.also { tap(q.binding.nextButton) }
            else -> throw AssertionError("page ${q.javaClass.name}")
        }
        val vm = ViewModelProvider(q)[ChoiceViewModel::class.java]
        UserView.layOut(options.rootView)
        AppSession.settle(2)
        val pick = vm.options.indexOfFirst { (it.text == vm.answer.text) == right }
        val card = options.findViewHolderForAdapterPosition(pick)!!.itemView
        assertEquals(vm.options[pick].text, texts(card).firstOrNull())
        tap(card)
        tap(submit)
        val panel = all(q.requireView()).filterIsInstance<CheckPanel>().first()
        checked += texts(panel)
        tap(panel.binding.lessonButton)
        return !right
    }
}
