/*
 * Drives topic 2's fifth core lesson end to end under Robolectric with native graphics, in the
 * same way as the lesson 3 test. It marks ten earlier lessons done, opens the topic from a
 * right-side row of the course map, and scrolls the lesson list to position 5. The loop answers
 * the reply choice wrongly and the word-place and reply-building questions rightly. Any other
 * fragment must be the Q28 picture question. There the test also checks in pixels that only the
 * picked picture carries a band in the question colour. It ends by asserting the pass page, the
 * stored progress and the recorded titles and verdicts, then finishes the lesson activity.
 */
package com.dorsara.cn.jobs

import ai.review.mission.UserDataRepository
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.fragments.HomeFragment
import app.databinding.HomeFragmentBinding
import app.databinding.Q24FragmentBinding
import app.exercise.model.BlankIndexQuestion
import app.japanese.words.JapaneseWord
import app.lesson.adapter3.LessonListAdapter
import app.lesson.adapter3.TopicListAdapter
import app.lesson.question.fragment.BaseQuestionFragment
import app.lesson.question.fragment.SentenceFlowFragment
import app.lesson.question.fragment.T24Fragment
import app.lesson.question.fragment.WordBubbleFragment
import app.quiz.viewmodel.OptionSelectViewModel
import app.quiz.viewmodel.PictureQuestionViewModel
import app.quiz.viewmodel.SentenceViewModel3
import app.ui.util.getThemeColor
import app.ui.widget.CheckPanel
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.user.UserDB
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.PreloadActivity
import com.dorsara.cn.widget.LessonButton
import com.dorsara.cn.widget.RCImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import kotlin.random.Random

/** Issue 43: the dialogue, word-place and picture question types of the Japanese core lessons, in topic 2's lesson 5. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs9CoreQuestions4Test {

    @Before
    fun user() {
        UserDB.reset()
        val cm = MainApp.context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Random eight digits after a fixed prefix give each run its own sign-in number.
        AppSession.signIn(phone = "135%08d".format(Random.nextInt(100_000_000)))
    }

    @After
    fun release() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        app.util.ActivityStack.activities.clear()
    }

    /**
     * Lesson 5 of topic 2, opened from the topic's lesson list: the reply to choose (24, answered wrongly), the place
     * of the word (26), the picture heard (28) and the reply built from its words (31), to the pass page.
     */
    @Test
    fun coreQuestionTypes() {
        // Progress 1 for these ten lessons is the state in which the test expects list position 5
        // to start the core lesson.
        UserDataRepository().updateProgresses("ja_zh_main", listOf("ja_zh_main_u1l1", "ja_zh_main_u1l2", "ja_zh_main_u1l3", "ja_zh_main_u1ai",
            "ja_zh_main_u1c", "ja_zh_main_intro", "ja_zh_main_u2l1", "ja_zh_main_u2l2", "ja_zh_main_u2l3", "ja_zh_main_u2l4")
            .associateWith { 1 })
        val next = tapLesson(lessonList(), 5)
        assertEquals("com.dorsara.cn.ui.lesson.core.CoreLessonActivity", next?.component?.className)
        val lesson = AppSession.launch<FragmentActivity>(next!!).get()
        pass(2000)
        val seen = mutableMapOf<String, String>()
        var end: Intent? = null
        var round = 0
        // At most 8 rounds. Each answers the last-added question fragment until an activity start
        // is seen.
        while (end == null && round++ < 8) {
            val fragment = lesson.supportFragmentManager.fragments.last() as BaseQuestionFragment<*>
            val root = fragment.requireView()
            layout(root)
            when (fragment) {
                is T24Fragment<*> -> {
                    seen["24"] = UserView.read(root.findViewById(R.id.title))
                    val vm = ViewModelProvider(fragment)[OptionSelectViewModel::class.java]
                    val options = words(DataBindingUtil.getBinding<Q24FragmentBinding>(root)!!.recyclerView)
                    // Uses reference inequality, so any option whose sentence is not the same
                    // object as the answer is the wrong pick.
                    tapCard(options[vm.options.indexOfFirst { it.sentence !== vm.answer }])
                    seen["24w"] = check(root)
                }
                is WordBubbleFragment<*> -> {
                    seen["26"] = UserView.read(root.findViewById(R.id.title))
                    val m = fragment.question!!.model as BlankIndexQuestion<*>
                    // The slots stand before the words of blankIndices and at the word's own place.
                    tapCard(words(root.findViewById(R.id.fl_layout))[m.answerIndex + m.blankIndices.count { it <= m.answerIndex }])
                    seen["26r"] = check(root)
                }
                is SentenceFlowFragment<*> -> {
                    seen["31"] = UserView.read(root.findViewById(R.id.title))
                    val vm = ViewModelProvider(fragment)[SentenceViewModel3::class.java]
                    // Chip i is paired with key i in the map's iteration order.
                    val keys = vm.keysStyleWords.keys.toList()
                    val chips = words(root.findViewById(R.id.fl_layout))
                    // For each type-0 word of the first missing sentence, taps the first key with
                    // style 1 whose label equals that word.
                    vm.missinSentences[0].words.filter { it.type == 0 }.forEach { w ->
                        tapCard(chips[keys.indices.first { vm.keysStyleWords[keys[it]] == 1 && vm.key2WordLabelMap[keys[it]] == w }])
                    }
                    seen["31r"] = check(root)
                }
                else -> {
                    // Any fragment not matched above must be Q28, checked by its simple class
                    // name.
                    assertEquals("Q28Fragment", fragment.javaClass.simpleName)
                    seen["28"] = UserView.read(root.findViewById(R.id.title))
                    tap(root.findViewById(R.id.play_btn))
                    val vm = ViewModelProvider(fragment)[PictureQuestionViewModel::class.java]
                    // indexOf gives -1 if the file name is absent, and indexing the cards with -1
                    // would then throw.
                    val pick = vm.options.indexOf(vm.picFileName)
                    tapCard(words(root.findViewById(R.id.bound_1))[pick])
                    // Issue 54: the picked picture is marked by a band in the question colour along its edge, wide
                    // enough to see (still there 5 dp in from the edge); the other pictures carry none.
                    val pictures = words(root.findViewById(R.id.bound_1)).map { views(it).filterIsInstance<RCImageView>().single() }
                    val blue = root.context.getThemeColor(R.attr.colorQuestionPrimary)
                    // 5 dp in pixels, e.g. 10 px at density 2.
                    val inset = (5 * root.resources.displayMetrics.density).toInt()
                    // Samples points inset from the left, right and top edges at mid-height or
                    // mid-width. Exactly the picked picture's index must have all three in the
                    // question colour.
                    assertEquals(listOf(pick), pictures.indices.filter { i ->
                        val p = pictures[i]
                        val drawn = Bitmap.createBitmap(p.width, p.height, Bitmap.Config.ARGB_8888).also { p.draw(Canvas(it)) }
                        listOf(drawn.getPixel(inset, p.height / 2), drawn.getPixel(p.width - 1 - inset, p.height / 2),
                            drawn.getPixel(p.width / 2, inset)).all { it == blue }
                    })
                    UserView.assertSeen(pictures[pick])
                    seen["28r"] = check(root)
                }
            }
            end = AppSession.nextStarted()
        }
        // The pass page must be the activity that ended the loop, and lesson u2l5 must then read
        // progress 1.
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
        AppSession.settle(10)
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ja_zh_main", "ja_zh_main_u2l5")?.progress)
        assertEquals(mapOf("24" to "Choose the reply", "24w" to "Wrong answer", "26" to "Where does the word go?",
            "26r" to "Correct!", "28" to "Tap the picture you hear", "28r" to "Correct!", "31" to "Build the reply",
            "31r" to "Correct!"), seen)
        // Closes the lesson activity the test launched.
        lesson.finish()
    }

    /** Checks the answer, reads the verdict on the panel that slides up and goes on with its button. */
    private fun check(root: View): String {
        // Uses the first LessonButton with a click listener as the check button, then reads the
        // last CheckPanel's verdict.
        tap(views(root).filterIsInstance<LessonButton>().first { it.hasOnClickListeners() })
        pass(1000)
        val panel = views(root).filterIsInstance<CheckPanel>().last()
        val verdict = UserView.read(panel.binding.textLabel)
        tap(panel.binding.lessonButton)
        pass(1000)
        return verdict
    }

    /** Taps a card where it takes the tap (the card itself or the part of it that listens). */
    private fun tapCard(card: View) = tap(views(card).first { it.hasOnClickListeners() })

    /** The cards (children) of a list or row, laid out. */
    private fun words(group: ViewGroup): List<View> {
        layout(group)
        return (0 until group.childCount).map { group.getChildAt(it) }
    }

    /** Topic 2's lesson list, opened from the course map. */
    private fun lessonList(): RecyclerView {
        // Preload then home, as in the lesson 3 test, but without asserting which activity was
        // started.
        AppSession.launch<Activity>(Intent(MainApp.context, PreloadActivity::class.java))
        pass(3000)
        val home = AppSession.launch<FragmentActivity>(AppSession.nextStarted()!!).get()
        pass(3000)
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val map = DataBindingUtil.getBinding<HomeFragmentBinding>(fragment.requireView())!!.recyclerView
        layout(map)
        if (holders(map).none { it is TopicListAdapter.TopicViewHolder }) {
            tap(holders(map).firstNotNullOf { (it as? TopicListAdapter.LeftGroupViewHolder)?.binding?.groupMain })
            layout(map)
        }
        // The first right-side topic row is topic 2. Its tap starts the lesson list.
        tap(holders(map).firstNotNullOf { (it as? TopicListAdapter.RightTopicViewHolder)?.binding?.container })
        val lessons = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        val list = views(lessons.window.decorView).filterIsInstance<RecyclerView>().first()
        layout(list)
        return list
    }

    private fun tapLesson(list: RecyclerView, position: Int): Intent? {
        // Scrolls and lays out first, since position 5 may be off screen.
        // findViewHolderForAdapterPosition only finds attached holders.
        list.scrollToPosition(position)
        layout(list)
        tap((list.findViewHolderForAdapterPosition(position) as LessonListAdapter.LessonHolder).binding.main)
        var started: Intent? = null
        // Polls up to 10 times with 6 settle steps each and stops at the first started intent.
        repeat(10) { if (started == null) { AppSession.settle(6); started = AppSession.nextStarted() } }
        return started
    }

    private fun tap(v: View) {
        // 700 ms of looper time before each tap lets the previous step's delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        UserView.tap(v)
        AppSession.settle(3)
    }

    private fun pass(ms: Long) {
        // 500 ms steps, each followed by one settle. Any remainder under 500 ms is dropped.
        repeat((ms / 500).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            AppSession.settle(1)
        }
    }

    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

    /**
     * Parent before children, depth-first, starting with v itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun layout(v: View) {
        // Two rounds, so views changed while settling after the first layout are laid out again.
        repeat(2) {
            UserView.layOut(v.rootView)
            AppSession.settle(2)
        }
    }
}
