/*
 * Drives topic 1's third core lesson from start to end as a user would, under Robolectric with
 * native graphics. The test first makes the device report itself online and signs in a fresh user.
 * It then marks the first two lessons done and opens the course map, the topic's lesson list and
 * the lesson. A loop takes the question fragment on top each round, reads its answer from the
 * fragment's model or view model, enters it with taps on keys or cards, and records the title and
 * verdict under a key per question type. One map assertion, the started pass page and the stored
 * lesson progress close the run. All interaction goes through tap, pass and layout, which advance
 * the main looper and settle between steps.
 */
package com.dorsara.cn.jobs

import ai.review.mission.UserDataRepository
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.fragments.HomeFragment
import app.databinding.HomeFragmentBinding
import app.errorreport.KanaKeyboardHelper
import app.exercise.model.PictureWordExercise
import app.exercise.model.PictureWordQuiz
import app.japanese.words.JapaneseWord
import app.lesson.adapter3.LessonListAdapter
import app.lesson.adapter3.TopicListAdapter
import app.lesson.question.fragment.BaseQuestionFragment
import app.lesson.question.fragment.Q11Fragment
import app.lesson.question.fragment.Q20Fragment
import app.lesson.question.fragment.Q6Fragment
import app.lesson.question.fragment.T18Fragment
import app.lesson.question.fragment.T5Fragment
import app.quiz.viewmodel.OrderQuestionViewModel
import app.quiz.viewmodel.PicWordViewModel
import app.quiz.viewmodel.SentenceAnswerViewModel
import app.ui.keyboard.KeyboardItem
import app.ui.widget.CheckPanel
import app.ui.widget.WrappedEditView
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.user.UserDB
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.PreloadActivity
import com.dorsara.cn.ui.lesson.core.ui.CoreJointView
import com.dorsara.cn.widget.LessonButton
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

/**
 * Whether the typed blank [input], seen on its screen, draws nothing of its answer: it looks the same as with the hint
 * the code gives it (the answer, which only sizes it) drawn in no colour.
 */
internal fun blankShowsNoAnswer(input: EditText): Boolean {
    UserView.assertSeen(input)
    // Lays out the whole window before each snapshot, so the bitmap matches the blank's current
    // size. Bitmap.createBitmap throws on a zero width or height, so the blank must already have a
    // size.
    fun drawn(): IntArray {
        UserView.layOut(input.rootView)
        val b = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
        input.draw(Canvas(b))
        return IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
    }
    // With an empty hint, making it transparent would change nothing, and the comparison would
    // pass whatever the blank shows.
    assertTrue(!input.hint.isNullOrEmpty())
    val shown = drawn()
    val colors = input.hintTextColors
    // Saves the hint colours first and puts them back after the second snapshot, so the blank
    // keeps its look for the typing that follows. Equal pixels mean the hint added nothing
    // visible.
    input.setHintTextColor(Color.TRANSPARENT)
    val none = drawn()
    input.setHintTextColor(colors)
    return shown.contentEquals(none)
}

/** Job 12 (issue 43): the picture, typing and sentence question types of topic 1's third core lesson. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs9CoreQuestions3Test {

    @Before
    fun user() {
        // Each run starts from an empty user database and a network that has the internet
        // capability on the active network.
        UserDB.reset()
        val cm = MainApp.context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // A fixed prefix plus eight zero-padded random digits (42 gives "13600000042"), so each
        // run signs in with its own number.
        AppSession.signIn(phone = "136%08d".format(Random.nextInt(100_000_000)))
    }

    @After
    fun release() {
        // Clears shared static state, the WorkManager delegate and the activity stack list, so
        // nothing carries over into the next test.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        app.util.ActivityStack.activities.clear()
    }

    /**
     * Lesson 3 of topic 1, opened from the lesson list after lessons 1 and 2: the word's missing kana (5), the
     * picture for the word (6, answered wrongly), the typed word for the picture (11), the sentence for the
     * translation (18) and the sentence built from word blocks (20), to the pass page.
     */
    @Test
    fun coreQuestionTypes() {
        // Progress 1 for unit 1's lessons 1 and 2 is the state in which the test expects list
        // position 2 to start the core lesson.
        UserDataRepository().updateProgresses("ja_zh_main", listOf("ja_zh_main_u1l1", "ja_zh_main_u1l2").associateWith { 1 })
        val next = tapLesson(lessonList(), 2)
        assertEquals("com.dorsara.cn.ui.lesson.core.CoreLessonActivity", next?.component?.className)
        val lesson = AppSession.launch<FragmentActivity>(next!!).get()
        // Gives the lesson two seconds of looper time so its first question fragment is attached
        // before the loop reads it.
        pass(2000)
        val seen = mutableMapOf<String, String>()
        var end: Intent? = null
        var round = 0
        // At most 8 rounds (round runs 0 to 7). Each round answers the last-added fragment and
        // stops once any activity start is seen.
        while (end == null && round++ < 8) {
            val fragment = lesson.supportFragmentManager.fragments.last() as BaseQuestionFragment<*>
            val root = fragment.requireView()
            layout(root)
            when (fragment) {
                is T5Fragment<*> -> {
                    seen["5"] = UserView.read(root.findViewById(R.id.title))
                    val reading = ((fragment.question!!.model as PictureWordQuiz<*>).word as JapaneseWord).hiragana!!
                    // Each blank takes the kana of its place in the word.
                    val blanks = views(root).filterIsInstance<WrappedEditView>()
                    // Before typing, each blank is seen but shows nothing of its answer.
                    blanks.forEach { assertTrue(blankShowsNoAnswer(it.binding.input)) }
                    // A blank's index among its parent's children picks its kana. With a
                    // three-kana reading, the blank at index 2 gets the third kana.
                    blanks.forEach { blank -> type(root, reading[(blank.parent as ViewGroup).indexOfChild(blank)].toString()) }
                    // String "in" is a substring test, so each blank must now read some part of
                    // the reading.
                    assertTrue(blanks.isNotEmpty() && blanks.all { UserView.read(it.binding.input) in reading })
                    // A word written in kanji (犬, read いぬ) gets its kana keyboard too.
                    assertEquals(listOf("い", "ぬ"), KanaKeyboardHelper.buildWordKeyboard(JapaneseWord().apply { text = "犬"; hiragana = "いぬ" }, true).splitedHira)
                    seen["5r"] = check(root)
                }
                is Q6Fragment<*> -> {
                    seen["6"] = UserView.read(root.findViewById(R.id.title))
                    val vm = ViewModelProvider(fragment)[PicWordViewModel::class.java]
                    val options = views(root).filterIsInstance<RecyclerView>().first()
                    // Wrongly the first time it is asked.
                    val wrong = "6w" !in seen
                    // The predicate's comparison with "wrong" flips the choice. With options [A,
                    // answer, C], a wrong round picks 0 and a right round picks 1.
                    val pick = vm.options.indexOfFirst { (it.first.word.uid != vm.answer.first.word.uid) == wrong }
                    tapCard(words(options)[pick])
                    // the picked card's words (kana and romaji too) stay readable on its blue
                    views(words(options)[pick]).filter { it is TextView && UserView.shown(it) }.forEach { UserView.read(it as TextView) }
                    seen[if (wrong) "6w" else "6r"] = check(root)
                }
                is Q11Fragment<*> -> {
                    seen["11"] = UserView.read(root.findViewById(R.id.question_title))
                    // Types the whole hiragana reading one key at a time on the question's
                    // keyboard.
                    type(root, ((fragment.question!!.model as PictureWordExercise<*>).word as JapaneseWord).hiragana!!)
                    seen["11in"] = UserView.read(root.findViewById(R.id.input_layout))
                    seen["11r"] = check(root)
                }
                is T18Fragment<*> -> {
                    seen["18"] = UserView.read(root.findViewById(R.id.title)) + " " + UserView.read(root.findViewById(R.id.text))
                    val vm = ViewModelProvider(fragment)[OrderQuestionViewModel::class.java]
                    tap(root.findViewById(R.id.play_btn))
                    // The right option is the one whose word uids equal the answer's, in the same
                    // order, since List equality is ordered.
                    val right = vm.getOptions().indexOfFirst { o -> o.sentence.words.map { it.uid } == vm.answer.words.map { it.uid } }
                    tapCard(words(root.findViewById(R.id.bound_1))[right])
                    seen["18r"] = check(root)
                }
                is Q20Fragment<*> -> {
                    seen["20"] = UserView.read(root.findViewById(R.id.title)) + " " + UserView.read(root.findViewById(R.id.text))
                    val vm = ViewModelProvider(fragment)[SentenceAnswerViewModel::class.java]
                    val keys = root.findViewById<CoreJointView>(R.id.joint_view).findViewById<ViewGroup>(R.id.secondary_flow)
                    // The word blocks of the sentence, in its order, among the extra ones.
                    vm.sentence.words.filter { it.type == 0 }.forEach { w ->
                        tapCard(words(keys).first { (it.tag as? WordLabelSpec)?.let { k -> vm.key2WordLabelMap[k] }?.uid == w.uid })
                    }
                    // This question has its own check button, passed in place of the default first
                    // listening LessonButton.
                    seen["20r"] = check(root, root.findViewById(R.id.label_check_button))
                }
                else -> throw AssertionError("unexpected ${fragment.javaClass.name}")
            }
            end = AppSession.nextStarted()
        }
        // The labels in 18 and 20 carry U+2060 word joiners between characters, so the expected
        // text must keep them.
        assertEquals(mapOf("5" to "Choose the right kana for 早上好", "5r" to "Correct!", "6" to "Which one is 狗?",
            "6w" to "Wrong answer", "11" to "Type the word for 鱼", "11in" to "さかな", "11r" to "Correct!",
            "18" to "Choose the right sentence 这是猫\n<\u2060口\u2060语\u2060>", "18r" to "Correct!",
            "20" to "Put the words in order 我是学生\n<\u2060敬\u2060语\u2060>", "20r" to "Correct!"), seen)
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
        // Lets pending work run before the stored progress is read.
        AppSession.settle(10)
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ja_zh_main", "ja_zh_main_u1l3")?.progress)
    }

    /** Checks the answer, reads the verdict on the panel that slides up and goes on with its button. */
    private fun check(root: View, button: View = views(root).filterIsInstance<LessonButton>().first { it.hasOnClickListeners() }): String {
        tap(button)
        pass(1000)
        // The last CheckPanel in the tree is the one whose verdict is read. Its button then moves
        // the lesson on.
        val panel = views(root).filterIsInstance<CheckPanel>().last()
        val verdict = UserView.read(panel.binding.textLabel)
        tap(panel.binding.lessonButton)
        pass(1000)
        return verdict
    }

    /** Taps a card where it takes the tap (the card itself or the part of it that listens). */
    private fun tapCard(card: View) = tap(views(card).first { it.hasOnClickListeners() })

    /** Types [text] on the question's own kana keys. */
    private fun type(root: View, text: String) {
        // Walks the tree again for each character, so keys added or replaced after a tap are still
        // found.
        text.forEach { c -> tap(views(root).filterIsInstance<KeyboardItem>().first { it.contentForKey == c.toString() }) }
    }

    /** The cards (children) of a list or row, laid out. */
    private fun words(group: ViewGroup): List<View> {
        // Lays out first so a RecyclerView has bound its visible rows. Only attached children are
        // returned, not adapter items off screen.
        layout(group)
        return (0 until group.childCount).map { group.getChildAt(it) }
    }

    /**
     * Starts the preload screen, expects it to start the home activity, and returns the home
     * fragment's course list.
     */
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
        // With no topic row shown, tapping the first group header is expected to expand it, and
        // the list is laid out again.
        if (holders(list).none { it is TopicListAdapter.TopicViewHolder }) {
            tap(holders(list).firstNotNullOf { (it as? TopicListAdapter.LeftGroupViewHolder)?.binding?.groupMain })
            layout(list)
        }
        return list
    }

    /** Topic 1's lesson list, opened from the course map. */
    private fun lessonList(): RecyclerView {
        val map = courseMap()
        // The first left-side topic row is topic 1. Its tap starts the lesson list activity, which
        // is launched here.
        tap(holders(map).firstNotNullOf { (it as? TopicListAdapter.LeftTopicViewHolder)?.binding?.container })
        val lessons = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        val list = views(lessons.window.decorView).filterIsInstance<RecyclerView>().first()
        layout(list)
        return list
    }

    /**
     * Position 2 must already be laid out: findViewHolderForAdapterPosition returns null
     * otherwise, and the cast would fail.
     */
    private fun tapLesson(list: RecyclerView, position: Int): Intent? {
        val h = list.findViewHolderForAdapterPosition(position) as LessonListAdapter.LessonHolder
        tap(h.binding.main)
        var started: Intent? = null
        // Polls up to 10 times, settling 6 steps before each look, and stops at the first started
        // intent.
        repeat(10) { if (started == null) { AppSession.settle(6); started = AppSession.nextStarted() } }
        return started
    }

    private fun tap(v: View) {
        // Moves the looper clock 700 ms before each tap, so delayed posts from the previous step
        // run and taps are spaced in time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        UserView.tap(v)
        AppSession.settle(3)
    }

    private fun pass(ms: Long) {
        // Advances in 500 ms steps, settling after each. The remainder is dropped, so 1200 gives
        // two steps (1000 ms).
        repeat((ms / 500).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            AppSession.settle(1)
        }
    }

    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

    /**
     * Depth-first, parent before children, starting with v itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun layout(v: View) {
        // A second pass lays out views whose content changed while settling after the first.
        repeat(2) {
            UserView.layOut(v.rootView)
            AppSession.settle(2)
        }
    }
}
