package com.dorsara.cn.jobs

import ai.review.mission.UserDataRepository
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.fragments.HomeFragment
import app.databinding.ActivityJaIntroLessonBinding
import app.databinding.AiLessonBinding
import ai.lesson.viewmodel.BlankSentenceState
import ai.lesson.viewmodel.SentenceState
import app.databinding.ComicLessonBinding2
import app.ja.grammar.word.AiLabelInputView
import app.ja.grammar.word.AiLabelJointView
import app.ja.grammar.word.ImageSelectView
import app.ja.grammar.word.SentenceSelectView
import app.ja.grammar.word.TextSelectView
import app.lesson.adapter3.AILessonAdapter
import app.ui.util.getThemeColor
import com.dorsara.cn.ui.lesson.comic.views.MutipleMediaView
import com.dorsara.cn.widget.comic.ComicAudioSelectView
import com.dorsara.cn.widget.comic.ComicJudgeView
import com.dorsara.cn.widget.comic.ComicSentenceSelectView
import com.dorsara.cn.widget.comic.ComicTextSelectView
import com.dorsara.cn.widget.NoRippleAudioButton
import org.robolectric.shadows.ShadowMediaPlayer
import app.databinding.HomeFragmentBinding
import app.lesson.adapter3.LessonListAdapter
import app.lesson.adapter3.TopicListAdapter
import androidx.lifecycle.ViewModelProvider
import app.japanese.words.JapaneseWord
import app.lesson.question.fragment.Question17Fragment
import app.lesson.question.fragment.T15Fragment
import app.quiz.viewmodel.ChoiceQuestionViewModel
import app.quiz.viewmodel.ChoiceViewModel
import app.quiz.viewmodel.QuestionViewModel2
import com.dorsara.cn.R
import com.dorsara.cn.widget.AutoReleaseImageView
import com.dorsara.cn.widget.LessonButton
import com.dorsara.cn.widget.StateLabelText
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.user.UserDB
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.PreloadActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import kotlin.random.Random

/** Jobs 12-17 (issue 9): the lessons the course map's lesson list opens, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Job 13 once stalled after its first message when run after job 14 then job 12 (cause not found); keep a fixed order.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class Jobs9LessonTest {

    /** Each test its own user and database, online. */
    @Before
    fun user() {
        UserDB.reset()
        val cm = MainApp.context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        AppSession.signIn(phone = "137%08d".format(Random.nextInt(100_000_000)))
    }

    @After
    fun release() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        app.util.ActivityStack.activities.clear()
    }

    /** Job 12: lesson 1 of topic 1 (core, type 2), one wrong and one right word choice, to the pass page. */
    @Test
    fun job12CoreLesson() {
        val next = tapLesson(lessonList(), 0)
        assertEquals("com.dorsara.cn.ui.lesson.core.CoreLessonActivity", next?.component?.className)
        val lesson = AppSession.launch<FragmentActivity>(next!!).get()
        // The settings sheet of the header bar names its sound switch.
        tap(views(lesson.window.decorView).filterIsInstance<app.ui.widget.HeaderBarButton>().last())
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val sound = (sheet.findViewById<View>(R.id.switch_btn).parent as View).findViewById<TextView>(R.id.title)
        assertEquals("Sound effects", UserView.read(sound))
        tap(sheet.findViewById(R.id.header_trans)) // its close strip
        assertFalse(sheet.isShowing)
        var end: Intent? = null
        var round = 0
        while (end == null && round < 8) {
            answerChoice(lesson, right = round++ != 0)
            end = AppSession.nextStarted()
        }
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
        AppSession.settle(10)
        // The session is reported and the lesson is marked learned.
        assertTrue(AppSession.server.reports().any { it.get("kind").asString == "session" })
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ja_zh_main", "ja_zh_main_u1l1")?.progress)
        // The pass page shows the lesson's 20 XP, the first pass's reward, as today's XP.
        val pass = AppSession.launch<Activity>(end!!).get()
        pass(3000)
        assertEquals(listOf("Lesson complete", "Lesson XP", "20", "Basic XP:", "20", "20 XP today", "Continue"),
            shownTexts(pass.window.decorView))
    }

    /**
     * Job 13: the grammar (AI) lesson, the next one open after lessons 1 to 3: its chat shows each kind of message
     * (text, picture, emoji, grammar card, plain text, sentence, options, choice, fill-in, word order); the user opens
     * the card and answers each question (the choice once wrongly, the word order once in a wrong order) to the
     * finish page, which names the lesson's grammar. The word guide shows once, after the first sentence options, and
     * goes on a tap.
     */
    @Test
    fun job13AiLesson() {
        learned("ja_zh_main_u1l1", "ja_zh_main_u1l2", "ja_zh_main_u1l3")
        val next = tapLesson(lessonList(), 3)
        assertEquals("com.dorsara.cn.ui.lesson.aiLesson.AILessonActivity", next?.component?.className)
        val ai = AppSession.launch<Activity>(next!!).get()
        val b = binding<AiLessonBinding>(ai)
        val done = mutableListOf<String>()
        var end: Intent? = null
        var steps = 0
        while (end == null && steps++ < 60) {
            pass(1500)
            layout(b.root)
            val control = if (b.controlLayout.isShown) b.scrollViewLayout.getChildAt(0) else null
            val card = holders(b.list).firstNotNullOfOrNull { (it as? AILessonAdapter.M4ViewHolder<*>)?.binding?.grammarCard?.binding?.clickToView }
            when {
                b.uiGuideView.isShown -> {
                    // The word guide, once, after the sentence picked from the options: its line on the dimmed
                    // screen, gone on a tap.
                    done += "guide"
                    assertEquals(ai.getString(R.string.guide_tap_word), UserView.read(b.uiGuideView.findViewById(R.id.intro_txt)))
                    tap(b.uiGuideView)
                    assertFalse(b.uiGuideView.isShown)
                }
                card != null && card.hasOnClickListeners() && "card" !in done -> { done += "card"; tap(card) }
                control is ImageSelectView<*> && "emoji" !in done -> {
                    // The emoji reply stands on a card, as the text replies do; the user reads it and taps it.
                    done += "emoji"
                    val emoji = views(control).first { it is TextView } as TextView
                    assertEquals("(^_^)", UserView.read(emoji))
                    tap(emoji)
                }
                control is TextSelectView && control.data!!.size > 1 && "choice" !in done -> {
                    done += "choice"
                    // The wrong particle turns grey, the right one white on its coloured card.
                    val wrong = tapCard(control, "が")
                    pass(1500)
                    assertEquals("が", UserView.read(wrong))
                    assertEquals(ai.getThemeColor(R.attr.colorTextForth), wrong.currentTextColor)
                    assertEquals(android.graphics.Color.WHITE, tapCard(control, "は").currentTextColor)
                }
                control is TextSelectView && "reply" !in done -> { done += "reply"; tapCard(control, "明白了！") }
                control is SentenceSelectView<*> && control.data!!.size > 1 && "options" !in done -> {
                    // The card of the lesson's sentence, among the sentences offered.
                    done += "options"
                    val list = views(control).filterIsInstance<RecyclerView>().first()
                    layout(list)
                    val right = control.data!!.indexOfFirst { it.sentence === control.answer }
                    tap(views(list.findViewHolderForAdapterPosition(right)!!.itemView).first { it is androidx.cardview.widget.CardView })
                }
                control is AiLabelInputView<*> && "blank" !in done -> { done += "blank"; tapKey(b, control.binding.keyLayout, "は") }
                control is AiLabelJointView<*> && "order" !in done -> {
                    done += "order"
                    val keys = ((control as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(3)
                    listOf("です", "私", "は", "学生").forEach { tapKey(b, keys, it) }
                    pass(1500)
                    assertEquals(ai.getString(R.string.answer_try_again_ai), UserView.read(b.aiNoticeText))
                    tap(control.findViewById(R.id.clear_all))
                    listOf("私", "は", "学生", "です").forEach { tapKey(b, keys, it) }
                }
                b.contentLayout.isShown -> tap(b.button)
            }
            end = AppSession.nextStarted()
        }
        assertEquals(listOf("card", "reply", "emoji", "options", "guide", "choice", "blank", "order").sorted(), done.sorted())
        assertEquals("com.dorsara.cn.ui.lesson.aiLesson.AILessonFinishActivity", end?.component?.className)
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ja_zh_main", "ja_zh_main_u1ai")?.progress)
        // The finish page: its title, the grammar card's title under "Grammar", then Continue.
        val finish = AppSession.launch<Activity>(end!!).get()
        assertFalse(finish.isFinishing)
        pass(1500)
        val texts = shownTexts(finish.window.decorView)
        assertEquals(listOf("Lesson complete", "Grammar", "〜は〜です"), texts.take(3))
        assertEquals("Continue", texts.last())
    }

    /** Taps the key card under [root] that stands for [word] (the word the control's model gives its tag). */
    private fun tapKey(b: AiLessonBinding, root: View, word: String) {
        layout(root)
        val keys: Map<*, *> = when (val c = b.vm!!.controlVM.value) {
            is BlankSentenceState<*> -> c.key2WordLabelMap
            is SentenceState<*> -> c.key2WordLabelMap
            else -> emptyMap<Any, Any>()
        }
        tap(views(root).first { v -> v is androidx.cardview.widget.CardView && v.isShown &&
            keys.entries.any { it.key == v.tag && (it.value as? JapaneseWord)?.text == word } })
        pass(700)
    }

    /** Taps the card under [root] that shows all of [words]; returns the text view showing the first. */
    private fun tapCard(root: View, vararg words: String): TextView {
        layout(root)
        val card = views(root).first { c -> c is androidx.cardview.widget.CardView && c.isShown &&
            words.all { w -> views(c).any { it is TextView && it.isShown && it.text.toString() == w } } }
        tap(card)
        pass(700)
        return views(card).first { it is TextView && it.text.toString() == words[0] } as TextView
    }

    /**
     * Job 14: the comic lesson, the next one open after the AI lesson: the cover, a caption, a picture, the culture
     * note, the ending and eight panels, each asking its kind of question (choice, multi-answer, sentence by ear,
     * word grid, cloze, asking, true or false, multi-choice), and two picture-and-line panels that ask nothing and go
     * on after their line. The user plays each panel's line and answers (the first question once wrongly) to the
     * pass page.
     */
    @Test
    fun job14ComicLesson() {
        learned("ja_zh_main_u1l1", "ja_zh_main_u1l2", "ja_zh_main_u1l3", "ja_zh_main_u1ai")
        // Each panel's line plays for 0.3 s.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        val next = tapLesson(lessonList(), 4)
        assertEquals("com.dorsara.cn.ui.lesson.comic.ComicLessonActivity", next?.component?.className)
        val comic = AppSession.launch<Activity>(next!!).get()
        val b = binding<ComicLessonBinding2>(comic)
        // The header's three controls each have their word.
        assertEquals(listOf("Quit", "Translation", "Settings"),
            listOf(b.frameContainer, b.frameSecond, b.frameFirst).map { UserView.read(views(it).first { v -> v is TextView } as TextView) })
        val wrongWords = setOf("晚上好", "有難う", "先生", "が", "谢谢", "おはようございます")
        val answered = mutableListOf<String>()
        var wrongSeen = false
        val plain = mutableSetOf<Int>()
        var end: Intent? = null
        var taps = 0
        while (end == null && taps++ < 80) {
            pass(1500)
            layout(b.recyclerView)
            // The newest panel, above the list's footer.
            val newest = b.recyclerView.adapter!!.itemCount - 2
            val panel = b.recyclerView.findViewHolderForAdapterPosition(newest)?.itemView
            val shown = panel?.let { views(it).filter { v -> v.isShown } } ?: emptyList()
            val judge = shown.firstOrNull { it is ComicJudgeView } as ComicJudgeView?
            val ear = shown.firstOrNull { it is ComicAudioSelectView } as ComicAudioSelectView?
            val cards = shown.filter { it is ComicTextSelectView || it is ComicSentenceSelectView }.flatMap { views(it) }
                .filter { it is androidx.cardview.widget.CardView && it.isShown && it.hasOnClickListeners() && it.isEnabled }
            val words = { c: View -> views(c).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } }
            when {
                b.lessonButton.isShown -> {
                    // A picture-and-line panel that asks nothing shows its picture and goes on once its line has played.
                    shown.firstOrNull { it is MutipleMediaView<*> }?.let {
                        UserView.assertSeen(views(it).first { v -> v is androidx.appcompat.widget.AppCompatImageView })
                        plain += newest
                    }
                    tap(b.lessonButton)
                }
                judge != null && "judge" !in answered -> {
                    val statement = UserView.read(judge.findViewById(R.id.title))
                    answered += "judge"
                    val card = judge.findViewById<androidx.cardview.widget.CardView>(if (statement == "这是在道谢") R.id.right else R.id.wrong)
                    tap(card)
                    pass(1500)
                    // The tapped card keeps its mark (the right answer's colour) in the list's view, above Continue.
                    layout(b.recyclerView)
                    val inView = android.graphics.Rect()
                    assertTrue(card.getGlobalVisibleRect(inView) && inView.height() == card.height)
                    UserView.assertSeen(card)
                    assertEquals(comic.getThemeColor(R.attr.colorQuestionPrimary), card.cardBackgroundColor.defaultColor)
                    UserView.assertSeen(b.lessonButton)
                }
                ear != null && answered.count { it == "ear" } < 2 -> {
                    // The user listens to each line in turn and sends the one that answers.
                    answered += "ear"
                    val line = views(ear).filter { it is androidx.cardview.widget.CardView && it.hasOnClickListeners() }
                    tap(line[answered.count { it == "ear" } % line.size])
                    ear.findViewById<View>(R.id.button).takeIf { it.isShown }?.let { tap(it) }
                }
                cards.isNotEmpty() -> {
                    val wrong = cards.firstOrNull { c -> words(c).any { it in wrongWords } }
                    if (!wrongSeen && wrong != null) {
                        // A wrong pick is marked and the question stays.
                        wrongSeen = true
                        tap(wrong)
                        pass(1500)
                        // It is greyed out and can't be picked again; the question stays.
                        val label = views(wrong).first { it is TextView } as TextView
                        assertEquals("晚上好", UserView.read(label))
                        assertEquals(comic.getThemeColor(R.attr.colorTextForth), label.currentTextColor)
                        assertFalse(wrong.isEnabled)
                    }
                    val right = cards.first { c -> words(c).none { it in wrongWords } }
                    answered += words(right).joinToString(" ")
                    tap(right)
                }
                else -> shown.lastOrNull { it is NoRippleAudioButton && it.hasOnClickListeners() }?.let { tap(it); pass(1000) }
            }
            end = AppSession.nextStarted()
        }
        assertTrue(wrongSeen)
        assertEquals(2, plain.size)
        assertTrue(answered.toString(), answered.size >= 8)
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
        AppSession.settle(10)
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ja_zh_main", "ja_zh_main_u1c")?.progress)
        // The pass page shows the lesson's 20 XP as today's.
        val pass = AppSession.launch<Activity>(end!!).get()
        pass(3000)
        assertEquals(listOf("Lesson complete", "Lesson XP", "20", "Basic XP:", "20", "20 XP today", "Continue"),
            shownTexts(pass.window.decorView))
    }

    /** Job 15: topic 2 opens with the intro lesson (103), which the course map opens directly, played to its end. */
    @Test
    fun job15IntroLesson() {
        val map = courseMap()
        tap(holders(map).firstNotNullOf { (it as? TopicListAdapter.RightTopicViewHolder)?.binding?.container })
        val next = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.lesson.intro.JAIntroLessonActivitiy", next?.component?.className)
        val intro = AppSession.launch<Activity>(next!!).get()
        val screen = binding<ActivityJaIntroLessonBinding>(intro)
        // Each page goes on with its button; on the scripts page the user first taps the three pictures, each
        // showing its script's name. The last page's button starts the journey and ends the lesson.
        var scripts = emptyList<String>()
        var end: List<String>? = null
        var pages = 0
        while (end == null && pages++ < 10) {
            pass(6000)
            val pictures = views(screen.highlightView).filter { it is AutoReleaseImageView && it.isEnabled && UserView.shown(it) }
            if (pictures.isNotEmpty() && scripts.isEmpty()) {
                pictures.forEach { tap(it); pass(1000) }
                scripts = views(screen.highlightView).filterIsInstance<StateLabelText>().map { UserView.read(it.mLabelTxt) }
                pass(3000)
            }
            val sheet = views(screen.leftFrame)
            val button = sheet.filterIsInstance<LessonButton>().first()
            if (button.text.toString() == intro.getString(R.string.start_journey)) {
                end = sheet.filter { it is TextView && it !is LessonButton && UserView.shown(it) }.map { UserView.read(it as TextView) } +
                    UserView.read(button)
            }
            tap(button)
        }
        assertEquals(listOf("汉字", "平假名", "片假名"), scripts)
        assertEquals(listOf("准备好了，开始学习吧！", "Start your journey"), end)
        // The lesson is learned and the screen closes on the course map.
        assertTrue(intro.isFinishing)
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ja_zh_main", "ja_zh_main_intro")?.progress)
    }

    private fun <T : androidx.databinding.ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** The user has already passed these lessons of the course (they open the next one). */
    private fun learned(vararg lessonIds: String) =
        UserDataRepository().updateProgresses("ja_zh_main", lessonIds.associateWith { 1 })

    /** Picks the right (or a wrong) option of the choice question shown (a word, or a sentence's translation), checks it and goes on. */
    private fun answerChoice(lesson: FragmentActivity, right: Boolean) {
        val fragment = lesson.supportFragmentManager.fragments.last()
        val (answer, choices) = when (fragment) {
            is T15Fragment<*> -> ViewModelProvider(fragment)[ChoiceQuestionViewModel::class.java].let { it.answer.trans!! to it.options.map { o -> o.txt } }
            is Question17Fragment<*> -> ViewModelProvider(fragment)[ChoiceViewModel::class.java].let { it.answer.trans!! to it.options.map { o -> o.txt } }
            else -> ViewModelProvider(fragment)[QuestionViewModel2::class.java].let { vm ->
                (vm.answer.first as JapaneseWord).text to vm.options.map { (it.first as JapaneseWord).text } }
        }
        val pick = choices.first { (it == answer) == right }
        val options = views(fragment.requireView()).filterIsInstance<RecyclerView>().first()
        layout(options)
        // The user picks the card that shows the word or translation.
        tap((0 until options.childCount).map { options.getChildAt(it) }
            .first { card -> views(card).any { it is TextView && UserView.shown(it) && it.text.toString() == pick } }
            .let { card -> views(card).first { it.hasOnClickListeners() } })
        tap(views(fragment.requireView()).filterIsInstance<LessonButton>().first { it.hasOnClickListeners() })
        tap(views(fragment.requireView()).filterIsInstance<LessonButton>().last { it.hasOnClickListeners() })
    }

    private fun courseMap(): RecyclerView {
        AppSession.launch<Activity>(Intent(MainApp.context, PreloadActivity::class.java))
        pass(3000)
        val next = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.home.HomeActivity", next?.component?.className)
        val home = AppSession.launch<FragmentActivity>(next!!).get()
        pass(3000)
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val list = DataBindingUtil.getBinding<HomeFragmentBinding>(fragment.requireView())!!.recyclerView
        layout(list)
        if (holders(list).none { it is TopicListAdapter.TopicViewHolder }) {
            // A collapsed unit: the user taps its header to open it.
            tap(holders(list).firstNotNullOf { (it as? TopicListAdapter.LeftGroupViewHolder)?.binding?.groupMain })
            layout(list)
        }
        return list
    }

    /** Topic 1's lesson list, opened from the course map. */
    private fun lessonList(): RecyclerView {
        val map = courseMap()
        tap(holders(map).firstNotNullOf { (it as? TopicListAdapter.LeftTopicViewHolder)?.binding?.container })
        val lessons = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        val list = views(lessons.window.decorView).filterIsInstance<RecyclerView>().first()
        layout(list)
        return list
    }

    private fun tapLesson(list: RecyclerView, position: Int): Intent? {
        val h = list.findViewHolderForAdapterPosition(position) as LessonListAdapter.LessonHolder
        tap(h.binding.main)
        var started: Intent? = null
        repeat(10) { if (started == null) { AppSession.settle(6); started = AppSession.nextStarted() } }
        return started
    }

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

    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The words the laid-out screen shows, each read as the user reads it. */
    private fun shownTexts(root: View): List<String> {
        UserView.layOut(root)
        return views(root).filter { it is TextView && UserView.shown(it) }.map { UserView.read(it as TextView) }
    }

    /** Lays out the whole screen [v] is on, as the user sees it. */
    private fun layout(v: View) {
        repeat(2) {
            UserView.layOut(v.rootView)
            AppSession.settle(2)
        }
    }
}
