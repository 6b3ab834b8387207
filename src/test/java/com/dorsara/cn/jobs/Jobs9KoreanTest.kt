package com.dorsara.cn.jobs

import ai.review.mission.UserDataRepository
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.graphics.RectF
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.fragments.HomeFragment
import app.databinding.AiLessonBinding
import app.databinding.ComicLessonBinding2
import app.databinding.FragmentQ63Binding
import app.databinding.HomeFragmentBinding
import app.databinding.IntroLessonBinding
import app.databinding.Q62Binding
import app.ja.grammar.word.TextSelectView
import app.japanese.words.Word
import app.lesson.intro.tag.IntroBottomSheet
import app.lesson.adapter3.LessonListAdapter
import app.lesson.adapter3.TopicListAdapter
import app.quiz.viewmodel.KeyboardQuestionViewModel
import app.quiz.viewmodel.PicWordQuestionViewModel
import app.quiz.viewmodel.QuestionViewModel
import app.quiz.viewmodel.QuestionViewModel2
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.user.UserDB
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.PreloadActivity
import com.dorsara.cn.widget.LessonButton
import com.dorsara.cn.widget.NoRippleAudioButton
import com.dorsara.cn.widget.comic.ComicTextSelectView
import app.ui.util.getThemeColor
import app.ui.sentence.blank.BlankSentenceView
import app.ui.sentence.blank.KoMetaSplitView3
import com.dorsara.cn.ui.review.KpWordActivity
import com.dorsara.cn.widget.WordLayout
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowMediaPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import kotlin.random.Random

/** Jobs 12-15 for a Korean learner (issues 43, 45): the Korean course's core lesson, intro, AI lesson and comic, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs9KoreanTest {

    @Before
    fun user() {
        UserDB.reset()
        val cm = MainApp.context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        AppSession.signIn(courseId = "ko_zh_main", phone = "137%08d".format(Random.nextInt(100_000_000)))
    }

    @After
    fun release() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        app.util.ActivityStack.activities.clear()
    }

    /**
     * The greetings topic's core lesson (type 2): word choice (8, once wrongly), picture choice (4), spelling the
     * pictured word (62) and the heard word (63) from letter keys, as the stand-in serves them. The picture pick is
     * marked before and after Check; the heard word's syllable 과 stands whole in its box. Then the page of the word
     * 입니다 (as job 28 opens a word's page): its example's 입니다, tapped, shows its bubble with each part in its place.
     */
    @Test
    fun job12KoreanCoreLesson() {
        val next = tapLesson(lessonList(courseMap(), "问候"), 0)
        assertEquals("com.dorsara.cn.ui.lesson.core.CoreLessonActivity", next?.component?.className)
        val lesson = AppSession.launch<FragmentActivity>(next!!).get()
        var end: Intent? = null
        var round = 0
        while (end == null && round < 10) {
            val fragment = lesson.supportFragmentManager.fragments.last()
            answer(fragment, right = round++ != 0)
            end = AppSession.nextStarted()
        }
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
        AppSession.settle(10)
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ko_zh_main", "ko_zh_main_u1l1")?.progress)

        // Issue 53: 입니다's bubble shows its sandhi, its original, its form, its abbreviation and its irregular note,
        // each in the line named for it.
        app.util.ActivityStack.startActivityWithParams(KpWordActivity::class.java, mapOf("key_course_id" to "ko_zh_main", "key_kp_id" to "w5104"))
        val page = AppSession.launch<KpWordActivity>(AppSession.nextStarted()!!).get()
        pass(2000)
        layout(page.window.decorView)
        tap(views(page.window.decorView).filterIsInstance<WordLayout>().first { (it.wcModel?.word as? Word)?.text == "입니다" })
        val bubble = shadowOf(page.application).latestPopupWindow!!.contentView
        val line = { id: Int -> UserView.read(bubble.findViewById(id)).replace('\u00A0', ' ') }
        assertEquals(listOf("Actual pronunciation:    임니다（imnida）", "Original form:    이다（ida）", "Meaning:    是（原形）",
            "Form: ", "합니다体", "正式的敬语形式（-ㅂ니다）", "缩略", "이에요 可缩为 예요", "不规则", "ㅂ 不规则活用"),
            listOf(R.id.pron, R.id.origin_text, R.id.origin_meaing, R.id.origin_explain_title_0, R.id.origin_explain_title,
                R.id.origin_explain, R.id.abbr_title, R.id.abbr_meaing, R.id.irreg_title, R.id.irreg_meaing).map(line))
    }

    /**
     * Jobs 15, 13, 14: topic 入门 opens the Korean intro (203) from the map; each of its sheets is read and closed to
     * its end. Then topic 问候's AI lesson, open once its five core lessons are passed: its chat shows each kind of
     * message; the user opens the grammar card and answers each question (the particle choice once wrongly) to the
     * finish page, and the word guide shows once, after the sentence options, and goes on a tap. Then its comic: each
     * panel's line is played and its question answered (the first once wrongly) to the pass page.
     */
    @Test
    fun job15KoreanIntroAiAndComic() {
        // The user has passed the greetings topic's core lessons, which open its AI lesson.
        UserDataRepository().updateProgresses("ko_zh_main", (1..5).associate { "ko_zh_main_u1l$it" to 1 })
        val map = courseMap()
        tapTopic(map, "入门")
        val next = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.lesson.intro.KOIntroLessonActivity", next?.component?.className)
        val intro = AppSession.launch<Activity>(next!!).get()
        val read = mutableListOf<String>()
        var steps = 0
        while (!intro.isFinishing && steps++ < 15) {
            pass(3000)
            val sheet = views(intro.window.decorView).filterIsInstance<IntroBottomSheet>().firstOrNull() ?: continue
            layout(sheet)
            val close = sheet.findViewById<View>(R.id.close)
            if (!close.isShown || !close.isEnabled) continue
            read += views(sheet).filter { it is TextView && UserView.shown(it) }.map { UserView.read(it as TextView) }
            tap(close)
        }
        assertTrue(read.toString(), intro.isFinishing)
        assertTrue(read.toString(), "韩语的词序是：主语、宾语、动词。" in read && "开始学习吧！" in read)
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ko_zh_main", "ko_zh_main_intro")?.progress)

        // The AI lesson, the topic's lesson after the core lessons.
        val aiStart = tapLesson(lessonList(map, "问候"), 5)
        assertEquals("com.dorsara.cn.ui.lesson.aiLesson.AILessonActivity", aiStart?.component?.className)
        val ai = AppSession.launch<Activity>(aiStart!!).get()
        val b = DataBindingUtil.getBinding<AiLessonBinding>(ai.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val done = mutableListOf<String>()
        var end: Intent? = null
        steps = 0
        while (end == null && steps++ < 60) {
            pass(1500)
            layout(b.root)
            val control = if (b.controlLayout.isShown) b.scrollViewLayout.getChildAt(0) else null
            val card = holders(b.list).firstNotNullOfOrNull {
                (it as? app.lesson.adapter3.AILessonAdapter.M4ViewHolder<*>)?.binding?.grammarCard?.binding?.clickToView }
            when {
                b.uiGuideView.isShown -> {
                    // The word guide, once: its line on the dimmed screen, gone on a tap.
                    done += "guide"
                    assertEquals(ai.getString(R.string.guide_tap_word), UserView.read(b.uiGuideView.findViewById(R.id.intro_txt)))
                    tap(b.uiGuideView)
                    assertFalse(b.uiGuideView.isShown)
                }
                card != null && card.hasOnClickListeners() && "card" !in done -> { done += "card"; tap(card) }
                control is app.ja.grammar.word.ImageSelectView<*> && "emoji" !in done -> {
                    done += "emoji"
                    tap(views(control).first { it is TextView })
                }
                control is TextSelectView && control.data!!.size > 1 && "choice" !in done -> {
                    done += "choice"
                    // The wrong particle turns grey; the right one goes on.
                    val wrong = tapCard(control, "이")
                    pass(1500)
                    assertEquals("이", UserView.read(wrong))
                    assertEquals(ai.getThemeColor(R.attr.colorTextForth), wrong.currentTextColor)
                    tapCard(control, "는")
                }
                control is TextSelectView && "reply" !in done -> { done += "reply"; tapCard(control, "明白了！") }
                control is app.ja.grammar.word.SentenceSelectView<*> && control.data!!.size > 1 && "options" !in done -> {
                    // The card of the lesson's sentence, among the sentences offered.
                    done += "options"
                    val list = views(control).filterIsInstance<RecyclerView>().first()
                    layout(list)
                    val right = control.data!!.indexOfFirst { it.sentence === control.answer }
                    tap(views(list.findViewHolderForAdapterPosition(right)!!.itemView).first { it is androidx.cardview.widget.CardView })
                }
                control is app.ja.grammar.word.AiLabelInputView<*> && "blank" !in done -> {
                    done += "blank"
                    tapKey(b, control.binding.keyLayout, "는")
                }
                control is app.ja.grammar.word.AiLabelJointView<*> && "order" !in done -> {
                    done += "order"
                    val keys = ((control as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(3)
                    listOf("저", "는", "학생", "입니다").forEach { tapKey(b, keys, it) }
                }
                b.contentLayout.isShown -> tap(b.button)
            }
            end = AppSession.nextStarted()
        }
        assertEquals(listOf("card", "reply", "emoji", "options", "guide", "choice", "blank", "order").sorted(), done.sorted())
        assertEquals("com.dorsara.cn.ui.lesson.aiLesson.AILessonFinishActivity", end?.component?.className)
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ko_zh_main", "ko_zh_main_u1ai")?.progress)

        // The comic, the lesson after it: each panel's line is played, then its question answered.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        val comicStart = tapLesson(lessonList(map, "问候"), 6)
        assertEquals("com.dorsara.cn.ui.lesson.comic.ComicLessonActivity", comicStart?.component?.className)
        val comic = AppSession.launch<Activity>(comicStart!!).get()
        val c = DataBindingUtil.getBinding<ComicLessonBinding2>(comic.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val wrongWords = setOf("晚上好", "감사합니다", "선생님", "이", "谢谢", "좋은아침이에요")
        val answered = mutableListOf<String>()
        var wrongSeen = false
        end = null
        steps = 0
        while (end == null && steps++ < 80) {
            pass(1500)
            layout(c.recyclerView)
            // The newest panel, above the list's footer.
            val panel = c.recyclerView.findViewHolderForAdapterPosition(c.recyclerView.adapter!!.itemCount - 2)?.itemView
            val shown = panel?.let { views(it).filter { v -> v.isShown } } ?: emptyList()
            val judge = shown.firstOrNull { it is com.dorsara.cn.widget.comic.ComicJudgeView }
            val ear = shown.firstOrNull { it is com.dorsara.cn.widget.comic.ComicAudioSelectView }
            val cards = shown.filter { it is ComicTextSelectView || it is com.dorsara.cn.widget.comic.ComicSentenceSelectView }
                .flatMap { views(it) }
                .filter { it is androidx.cardview.widget.CardView && it.isShown && it.hasOnClickListeners() && it.isEnabled }
            val words = { v: View -> views(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } }
            when {
                c.lessonButton.isShown -> tap(c.lessonButton)
                judge != null && "judge" !in answered -> {
                    val statement = UserView.read(judge.findViewById(R.id.title))
                    answered += "judge"
                    tap(judge.findViewById(if (statement == "这是在道谢") R.id.right else R.id.wrong))
                }
                ear != null && answered.count { it == "ear" } < 2 -> {
                    // The user listens to each line in turn and sends the one that answers.
                    answered += "ear"
                    val line = views(ear).filter { it is androidx.cardview.widget.CardView && it.hasOnClickListeners() }
                    tap(line[answered.count { it == "ear" } % line.size])
                    ear.findViewById<View>(R.id.button).takeIf { it.isShown }?.let { tap(it) }
                }
                cards.isNotEmpty() -> {
                    val wrong = cards.firstOrNull { card -> words(card).any { it in wrongWords } }
                    if (!wrongSeen && wrong != null) {
                        // A wrong pick is greyed out and can't be picked again; the question stays.
                        wrongSeen = true
                        tap(wrong)
                        pass(1500)
                        val label = views(wrong).first { it is TextView } as TextView
                        assertEquals("晚上好", UserView.read(label))
                        assertEquals(comic.getThemeColor(R.attr.colorTextForth), label.currentTextColor)
                        assertFalse(wrong.isEnabled)
                    }
                    val right = cards.first { card -> words(card).none { it in wrongWords } }
                    answered += words(right).joinToString(" ")
                    tap(right)
                }
                else -> shown.lastOrNull { it is NoRippleAudioButton && it.hasOnClickListeners() }?.let { tap(it); pass(1000) }
            }
            end = AppSession.nextStarted()
        }
        assertTrue(wrongSeen)
        assertTrue(answered.toString(), answered.size >= 8)
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
        AppSession.settle(10)
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ko_zh_main", "ko_zh_main_u1c")?.progress)
    }

    /** Taps the key card under [root] that stands for [word] (the word the control's model gives its tag). */
    private fun tapKey(b: AiLessonBinding, root: View, word: String) {
        layout(root)
        val keys: Map<*, *> = when (val c = b.vm!!.controlVM.value) {
            is ai.lesson.viewmodel.BlankSentenceState<*> -> c.key2WordLabelMap
            is ai.lesson.viewmodel.SentenceState<*> -> c.key2WordLabelMap
            else -> emptyMap<Any, Any>()
        }
        tap(views(root).first { v -> v is androidx.cardview.widget.CardView && v.isShown &&
            keys.entries.any { it.key == v.tag && (it.value as? Word)?.text == word } })
        pass(700)
    }

    /** Taps the card under [root] that shows [word]; returns the text view showing it. */
    private fun tapCard(root: View, word: String): TextView {
        layout(root)
        val card = views(root).first { c -> c is androidx.cardview.widget.CardView && c.isShown &&
            views(c).any { it is TextView && it.isShown && it.text.toString() == word } }
        tap(card)
        pass(700)
        return views(card).first { it is TextView && it.text.toString() == word } as TextView
    }

    private fun shownText(root: View, text: String): TextView {
        layout(root)
        return views(root).first { it is TextView && UserView.shown(it) && it.text.toString() == text } as TextView
    }

    private fun answer(fragment: Fragment, right: Boolean) {
        val root = fragment.requireView()
        layout(root)
        var afterCheck: (() -> Unit)? = null
        when (fragment.javaClass.simpleName) {
            "ChoiceFragment" -> {
                val vm = ViewModelProvider(fragment)[QuestionViewModel2::class.java]
                val answer = (vm.answer.first as Word).uid
                val word = vm.options.map { it.first as Word }.first { (it.uid == answer) == right }
                tapText(root, word.text)
            }
            "OptionSelectFragment2" -> {
                // The pictures are named in Chinese; the user picks the one the Korean word means.
                val vm = ViewModelProvider(fragment)[PicWordQuestionViewModel::class.java]
                val pick = vm.options.map { it.first }.first { (it == vm.answer.first) == right }
                tapText(root, pick)
                // Issue 54: the pick's card turns blue, the others stay as they were; after Check it stays marked.
                afterCheck = { assertPicked(root, pick) }
                assertPicked(root, pick)
            }
            "WordFlowFragment" -> {
                val vm = ViewModelProvider(fragment)[KeyboardQuestionViewModel::class.java]
                val b = DataBindingUtil.getBinding<Q62Binding>(root)!!
                assertEquals("Build the word from its letters 水", UserView.read(b.titleText) + " " + UserView.read(b.bodyText))
                spell(b.flow, vm.manager.getAllKeys(), vm.key2textMap)
            }
            "QuestionFragment" -> {
                val vm = ViewModelProvider(fragment)[QuestionViewModel::class.java]
                val b = DataBindingUtil.getBinding<FragmentQ63Binding>(root)!!
                assertEquals("Listen and build the word", UserView.read(b.textView))
                // Issue 54: the slow-play card says what it does
                assertEquals("Slow", UserView.read(views(b.secondSemiSquareButton).filterIsInstance<TextView>().single()))
                tap(b.semiSquareButton)
                // Issue 63: before any letter is typed, the empty boxes not chosen yet keep the theme's fill (they were
                // drawn white).
                val empty = views(root).filterIsInstance<KoMetaSplitView3>().single()
                layout(empty)
                empty.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(empty.width, empty.height, android.graphics.Bitmap.Config.ARGB_8888)))
                val fill = root.context.getThemeColor(R.attr.colorThemePrimaryThirdHolo)
                val fills = empty.splitViews.filterIndexed { i, _ -> i != empty.selectIndex }
                    .map { (it.background as android.graphics.drawable.ColorDrawable).color }
                assertTrue("$fills", fills.isNotEmpty() && fills.all { it == fill })
                spell(b.powerFlowLayout, vm.manager.getAllKeys(), vm.key2textMap)
                // Issue 54: 과 stands as written (ㄱ over ㅗ, ㅏ beside them), its letters large; each syllable's outline
                // lies whole inside its box.
                val box = views(root).filterIsInstance<KoMetaSplitView3>().single()
                val (first, flat, upright) = box.splitViews
                assertEquals(listOf("ㄱ", "ㅗ", "ㅏ"), box.splitViews.map { UserView.read(it) })
                assertTrue(first.bottom <= flat.top && upright.left >= first.right && box.splitViews.all { it.textSize >= 24f })
                for (syllable in views(root).filterIsInstance<BlankSentenceView>()) {
                    val outline = RectF().also { r -> syllable.splitPaths.forEach { val b = RectF(); it.computeBounds(b, true); r.union(b) } }
                    val half = syllable.defaultPaint.strokeWidth / 2
                    assertTrue("$outline in ${syllable.width}x${syllable.height}",
                        outline.right + half <= syllable.width && outline.bottom + half <= syllable.height)
                }
            }
            else -> error("not handled: ${fragment.javaClass.name}")
        }
        tap(views(root).filterIsInstance<LessonButton>().first { it.hasOnClickListeners() })
        afterCheck?.invoke()
        tap(views(root).filterIsInstance<LessonButton>().last { it.hasOnClickListeners() })
    }

    /** The option card showing [pick] is blue (the theme's question colour) and seen; the other cards are not blue. */
    private fun assertPicked(root: View, pick: String) {
        layout(root)
        val cards = views(views(root).filterIsInstance<RecyclerView>().first()).filterIsInstance<CardView>()
        val picked = cards.single { c -> views(c).any { it is TextView && it.text.toString() == pick } }
        val blue = root.context.getThemeColor(R.attr.colorQuestionPrimary)
        UserView.assertSeen(picked)
        assertEquals(pick, UserView.read(views(picked).first { it is TextView && it.text.toString() == pick } as TextView))
        assertEquals(listOf(blue), cards.map { it.cardBackgroundColor.defaultColor }.filter { it == blue })
        assertEquals(blue, picked.cardBackgroundColor.defaultColor)
    }

    /** Taps the keys of [letters] one by one, each key once ([labels]: each key's letter, by the key's tag). */
    private fun spell(keys: ViewGroup, letters: List<String>, labels: Map<*, String>) {
        val left = (0 until keys.childCount).map { keys.getChildAt(it) }.toMutableList()
        for (letter in letters) {
            val key = left.first { k -> labels.entries.any { it.key == k.tag && it.value == letter } }
            left.remove(key)
            tap(views(key).first { it.hasOnClickListeners() })
        }
    }

    /** Taps the clickable view that shows [text]. */
    private fun tapText(root: View, text: String) {
        val label = views(root).first { it is TextView && UserView.shown(it) && it.text.toString() == text }
        var v: View = label
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        tap(v)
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
            // The unit opens by itself only on the app's first map; otherwise the user taps its header to open it.
            tap(holders(list).firstNotNullOf { (it as? TopicListAdapter.LeftGroupViewHolder)?.binding?.groupMain })
            layout(list)
        }
        return list
    }

    /** The topic called [title] on the course map, tapped. */
    private fun tapTopic(map: RecyclerView, title: String) {
        tap(holders(map).firstNotNullOf {
            when (it) {
                is TopicListAdapter.LeftTopicViewHolder -> it.binding.container.takeIf { _ -> it.binding.topicTitle.text.toString() == title }
                is TopicListAdapter.RightTopicViewHolder -> it.binding.container.takeIf { _ -> it.binding.topicTitle.text.toString() == title }
                else -> null
            }
        })
    }

    private fun lessonList(map: RecyclerView, topic: String): RecyclerView {
        tapTopic(map, topic)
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

    /** Lays out the whole screen [v] is on, as the user sees it. */
    private fun layout(v: View) {
        repeat(2) {
            UserView.layOut(v.rootView)
            AppSession.settle(2)
        }
    }
}
