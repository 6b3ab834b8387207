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
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.fragments.HomeFragment
import app.data.state.LessonFinishState
import app.databinding.ActivityShortcutPrepareBinding
import app.databinding.FragmentQ2005Binding
import app.databinding.HomeFragmentBinding
import app.databinding.Q2001Binding
import app.databinding.Q2003FragmentBinding
import app.databinding.ShortcutFinishBinding
import app.exercise.model.PictureWordExercise
import app.exercise.model.PictureWordQuiz
import app.japanese.words.JapaneseWord
import app.lesson.adapter3.OptionAdapter
import app.lesson.adapter3.TopicListAdapter
import app.lesson.question.fragment.Q11Fragment
import app.lesson.question.fragment.Q20Fragment
import app.lesson.question.fragment.Q6Fragment
import app.lesson.question.fragment.Question17Fragment
import app.lesson.question.fragment.T15Fragment
import app.lesson.question.fragment.T18Fragment
import app.lesson.question.fragment.T5Fragment
import app.quiz.viewmodel.ChoiceQuestionViewModel
import app.quiz.viewmodel.ChoiceViewModel
import app.quiz.viewmodel.OrderQuestionViewModel
import app.quiz.viewmodel.PicWordViewModel
import app.quiz.viewmodel.QuestionViewModel2
import app.quiz.viewmodel.SentenceAnswerViewModel
import app.ui.keyboard.KeyboardItem
import app.ui.widget.CheckPanel
import app.ui.widget.WrappedEditView
import app.wordlabel.WordLabelSpec
import app.reading.ui.ReadingListAdapter
import app.util.AppDirs
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.user.UserDB
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.PreloadActivity
import com.dorsara.cn.ui.lesson.core.ui.CoreJointView
import com.dorsara.cn.ui.lesson.shortCut.ShortCutPrepareActivity
import com.dorsara.cn.ui.reading.ReadingListActivity
import com.dorsara.cn.widget.LessonButton
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Jobs 16 and 17 (issue 9): testing out of a unit and the course story, from the course map. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs9StoryTest {

    /** Each test its own user and database, online. */
    @Before
    fun user() {
        UserDB.reset()
        File(AppDirs.getTypeDir("ja_zh_main", 4)).deleteRecursively()
        val cm = MainApp.context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        AppSession.signIn(phone = "136%08d".format(Random.nextInt(100_000_000)))
    }

    @After
    fun release() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        app.util.ActivityStack.activities.clear()
    }

    /**
     * Job 16: the shortcut before topic 2, asking the questions of topic 1's core lessons (choices 8, 15, 17 and
     * lesson 3's kana, picture, typing and sentence questions 5, 6, 11, 18, 20), one wrong answer and the rest right,
     * to the pass page.
     */
    @Test
    fun job16ShortcutPassesUnit() {
        tap(holders(courseMap()).firstNotNullOf { it as? TopicListAdapter.ShortCutViewHolder }.binding.main)
        val prepare = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        val start = binding<ActivityShortcutPrepareBinding>(prepare)
        assertEquals("Skip to level 第一单元", UserView.read(start.titleText))
        tap(start.startBtn)
        val next = waitStarted()
        assertEquals("com.dorsara.cn.ui.lesson.shortCut.ShortCutActivity", next?.component?.className)
        val finish = playShortcut(next!!, wrong = 1)
        assertEquals(listOf("Choose the right kana for 早上好" to "Correct!", "Which one is 狗?" to "Correct!",
            "Type the word for 鱼" to "Correct!", "Choose the right sentence 这是猫\n<\u2060口\u2060语\u2060>" to "Correct!",
            "Put the words in order 我是学生\n<\u2060敬\u2060语\u2060>" to "Correct!"), asked)
        assertTrue(finish.getBooleanExtra("key_is_passing", false))
        val result = AppSession.launch<Activity>(finish).get()
        assertEquals(listOf("Passed", "You passed the test.", "Continue"), shownTexts(result.window.decorView))
        tap(result.findViewById(R.id.button))
        val end = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
        AppSession.settle(10)
        // The pass page shows the shortcut's XP as today's.
        val pass = AppSession.launch<Activity>(end!!).get()
        pass(3000)
        assertEquals(listOf("Shortcut complete", "Lesson XP", "20", "Basic XP:", "20", "20 XP today", "Continue"),
            shownTexts(pass.window.decorView))
        // The lessons of topic 1 are unlocked as learned and the session is reported as passed.
        assertEquals(listOf(1, 1, 1, 1, 1, 1), topic1.map { progress(it) })
        assertEquals(1, lastSession().get("state").asInt)
    }

    /** Job 17: the free story after topic 2, read, then its quiz, to the pass page. */
    @Test
    fun job17StoryReadAndQuiz() {
        // The story opens once the topic before it is learned.
        learned(*topic1.dropLast(1).toTypedArray(), "ja_zh_main_intro", "ja_zh_main_u2l1", "ja_zh_main_u2l2", "ja_zh_main_u2l3",
            "ja_zh_main_u2l4", "ja_zh_main_u2l5")
        tap(holders(courseMap()).firstNotNullOf { it as? TopicListAdapter.StoryViewHolder }.binding.main)
        val list = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.reading.ReadingListActivity", list?.component?.className)
        val quiz = readStory(storyRows(AppSession.launch<Activity>(list!!).get()))
        assertEquals(1, progress("ja_zh_main_s1"))
        assertEquals("com.dorsara.cn.ui.reading.ReadingQuizActivity", quiz.component?.className)
        val end = playQuiz(quiz, wrong = 1)
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
        // The quiz is marked done and each right answer earns 5 XP (none for the wrong one), shown on the pass page.
        assertEquals(2, progress("ja_zh_main_s1"))
        val pass = AppSession.launch<Activity>(end!!).get()
        pass(3000)
        assertEquals(listOf("Lesson complete", "Lesson XP", "10", "Basic XP:", "10", "10 XP today", "Continue"),
            shownTexts(pass.window.decorView))
    }

    /** The shortcut's questions refused once by the server, then the test-out failed by three wrong answers. */
    @Test
    fun shortcutRefusedThenFailed() {
        val prepare = AppSession.launch<Activity>(Intent(MainApp.context, ShortCutPrepareActivity::class.java)
            .putExtra("key_topic_flat_index", 1).putExtra("key_topic_title", "第一单元")).get()
        val screen = binding<ActivityShortcutPrepareBinding>(prepare)
        AppSession.server.failNext("/v1/lesson/shortcut", 500)
        tap(screen.startBtn)
        assertEquals(null, waitStarted())
        assertEquals(prepare.getString(R.string.err_and_try), toast())
        assertEquals(View.GONE, screen.progessMask.visibility)
        // A second try loads the questions; three wrong answers end the test-out as failed.
        tap(screen.startBtn)
        val finish = playShortcut(waitStarted()!!, wrong = 3)
        assertFalse(finish.getBooleanExtra("key_is_passing", true))
        val result = AppSession.launch<Activity>(finish).get()
        assertEquals(result.getString(R.string.skip_level_failed), UserView.read(binding<ShortcutFinishBinding>(result).titleText))
        tap(result.findViewById(R.id.button))
        assertEquals(null, AppSession.nextStarted())
        assertTrue(result.isFinishing)
        AppSession.settle(5)
        assertEquals(listOf(null, null, null, null, null, null), topic1.map { progress(it) })
        assertEquals(2, lastSession().get("state").asInt)
    }

    /** Story lessons: locked before topic 2 is learned, the member story unpaid, a refused download. */
    @Test
    fun storyGates() {
        tap(holders(courseMap()).firstNotNullOf { it as? TopicListAdapter.StoryViewHolder }.binding.main)
        assertEquals(null, AppSession.nextStarted())
        assertEquals(MainApp.context.getString(R.string.unit_locked), toast())

        val rows = storyRows(AppSession.launch<Activity>(storyList()).get())
        // The member story sends an unpaid user to the pay page.
        tap((rows.findViewHolderForAdapterPosition(1) as ReadingListAdapter.ItemViewHolder).binding.cardView.binding.cardView)
        assertEquals("com.dorsara.cn.wxapi.WXPayEntryActivity", waitStarted()?.component?.className)
        // The free story's package refused: an error, nothing opens, and a second tap opens it.
        AppSession.server.failNext("/v1/lesson/package", 500)
        val free = (rows.findViewHolderForAdapterPosition(0) as ReadingListAdapter.ItemViewHolder).binding.cardView.binding.cardView
        tap(free)
        assertEquals(null, waitStarted())
        assertEquals(MainApp.context.getString(R.string.err_and_try), toast())
        tap(free)
        assertEquals("com.dorsara.cn.ui.reading.ReadingActivity", waitStarted()?.component?.className)
    }

    /** The story quiz taken again the same day: the first run earns most, the fourth opens the no-reward page. */
    @Test
    fun storyQuizRepeatsOfTheDay() {
        val quiz = readStory(storyRows(AppSession.launch<Activity>(storyList()).get()))
        val xp = (1..3).map { run ->
            val end = playQuiz(quiz, wrong = 0)
            assertEquals("run $run", "com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
            passState(end!!).xpBasic
        }
        // 5 XP for each right answer on the first finish, 2 on a later one.
        assertEquals(listOf(15, 6, 6), xp)
        val goal = UserDataRepository().getDailyGoal().curXp
        val end = playQuiz(quiz, wrong = 0)
        assertEquals("com.dorsara.cn.ui.reading.ReadingSquizActivity", end?.component?.className)
        assertEquals(goal, UserDataRepository().getDailyGoal().curXp)
    }

    /** Topic 1's lessons (the last one for members). */
    private val topic1 = listOf("ja_zh_main_u1l1", "ja_zh_main_u1l2", "ja_zh_main_u1l3", "ja_zh_main_u1ai", "ja_zh_main_u1c", "ja_zh_main_u1p")

    private fun progress(lessonId: String) =
        UserDataRepository().getLessonProgressDao().getProgress("ja_zh_main", lessonId)?.progress

    /** The lesson record of the last session the app reported. */
    private fun lastSession(): JsonObject = JsonParser.parseString(AppSession.server.reports()
        .last { it.get("kind").asString == "session" }.getAsJsonObject("fields").get("data").asString).asJsonObject

    private fun passState(pass: Intent) =
        pass.getBundleExtra("key_bundle")!!.getSerializable("key_lesson_pass_static") as LessonFinishState

    /** The intent the course map's story row starts. */
    private fun storyList() = Intent(MainApp.context, ReadingListActivity::class.java)
        .putExtra("key_topic_id", "story_0_2").putExtra("key_course_id", "ja_zh_main")

    private fun storyRows(list: Activity): RecyclerView =
        views(list.window.decorView).filterIsInstance<RecyclerView>().first().also { layout(it) }

    /** Opens the free story of the list, marks it read, and returns the quiz intent this starts. */
    private fun readStory(rows: RecyclerView): Intent {
        tap((rows.findViewHolderForAdapterPosition(0) as ReadingListAdapter.ItemViewHolder).binding.cardView.binding.cardView)
        val reading = waitStarted()
        assertEquals("com.dorsara.cn.ui.reading.ReadingActivity", reading?.component?.className)
        val screen = AppSession.launch<Activity>(reading!!).get()
        tap(screen.findViewById(R.id.as_read_btn))
        pass(1500)
        return AppSession.nextStarted()!!
    }

    /** Plays the shortcut with [wrong] wrong answers first, the rest right, to the screen it ends at. */
    private fun playShortcut(intent: Intent, wrong: Int): Intent {
        val lesson = AppSession.launch<FragmentActivity>(intent).get()
        var end: Intent? = null
        var round = 0
        while (end == null && round < 20) {
            answerChoice(lesson, right = round++ >= wrong)
            end = AppSession.nextStarted()
        }
        assertEquals("com.dorsara.cn.ui.lesson.shortCut.ShortCutFinishActivity", end?.component?.className)
        return end!!
    }

    /** Plays the reading quiz [intent] opens, [wrong] wrong answers first, to the screen it ends at. */
    private fun playQuiz(intent: Intent, wrong: Int): Intent? {
        val quiz = AppSession.launch<FragmentActivity>(intent).get()
        var end: Intent? = null
        var round = 0
        while (end == null && round < 6) {
            answerReading(quiz, right = round++ >= wrong)
            end = AppSession.nextStarted()
        }
        AppSession.settle(5)
        return end
    }

    /** The words the laid-out screen shows, each read as the user reads it. */
    private fun shownTexts(root: View): List<String> {
        UserView.layOut(root)
        return views(root).filter { it is TextView && UserView.shown(it) }.map { UserView.read(it as TextView) }
    }

    /** The text the app's last toast shows (its own toast view). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { v ->
        views(v).filterIsInstance<TextView>().map { it.text.toString() }.firstOrNull { it.isNotBlank() }
    }

    private fun waitStarted(): Intent? {
        var next: Intent? = null
        repeat(8) { if (next == null) { AppSession.settle(4); next = AppSession.nextStarted() } }
        return next
    }

    /** The user has already passed these lessons of the course. */
    private fun learned(vararg lessonIds: String) =
        UserDataRepository().updateProgresses("ja_zh_main", lessonIds.associateWith { 1 })

    private fun <T : ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** Picks the right (or a wrong) option of the choice question shown (a word, or a sentence's translation), checks it and goes on. */
    private fun answerChoice(lesson: FragmentActivity, right: Boolean) {
        val fragment = lesson.supportFragmentManager.fragments.last()
        if (answerLesson3(fragment, right)) return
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

    /** Lesson 3's prompts read and the verdicts shown, in the order asked. */
    private val asked = mutableListOf<Pair<String, String>>()

    /** Answers a question of lesson 3's types (5, 6, 11, 18, 20) as a user does (as Jobs9CoreQuestions3Test); false for others. */
    private fun answerLesson3(fragment: Fragment, right: Boolean): Boolean {
        if (listOf(T5Fragment::class, Q6Fragment::class, Q11Fragment::class, T18Fragment::class, Q20Fragment::class)
                .none { it.isInstance(fragment) }) return false
        val root = fragment.requireView()
        layout(root)
        var prompt = UserView.read(root.findViewById(if (fragment is Q11Fragment<*>) R.id.question_title else R.id.title))
        // The sentence questions show the translation to build under the prompt.
        if (fragment is T18Fragment<*> || fragment is Q20Fragment<*>) prompt += " " + UserView.read(root.findViewById(R.id.text))
        var button: View = views(root).filterIsInstance<LessonButton>().first { it.hasOnClickListeners() }
        when (fragment) {
            is T5Fragment<*> -> {
                val reading = ((fragment.question!!.model as PictureWordQuiz<*>).word as JapaneseWord).hiragana!!
                views(root).filterIsInstance<WrappedEditView>().forEach { blank -> type(root, reading[(blank.parent as ViewGroup).indexOfChild(blank)].toString()) }
            }
            is Q6Fragment<*> -> {
                val vm = ViewModelProvider(fragment)[PicWordViewModel::class.java]
                tapCard(words(views(root).filterIsInstance<RecyclerView>().first())[vm.options.indexOfFirst { (it.first.word.uid == vm.answer.first.word.uid) == right }])
            }
            is Q11Fragment<*> -> type(root, ((fragment.question!!.model as PictureWordExercise<*>).word as JapaneseWord).hiragana!!)
            is T18Fragment<*> -> {
                val vm = ViewModelProvider(fragment)[OrderQuestionViewModel::class.java]
                tapCard(words(root.findViewById(R.id.bound_1))[vm.getOptions().indexOfFirst { o -> o.sentence.words.map { it.uid } == vm.answer.words.map { it.uid } }])
            }
            is Q20Fragment<*> -> {
                val vm = ViewModelProvider(fragment)[SentenceAnswerViewModel::class.java]
                val keys = root.findViewById<CoreJointView>(R.id.joint_view).findViewById<ViewGroup>(R.id.secondary_flow)
                vm.sentence.words.filter { it.type == 0 }.forEach { w ->
                    tapCard(words(keys).first { (it.tag as? WordLabelSpec)?.let { k -> vm.key2WordLabelMap[k] }?.uid == w.uid })
                }
                button = root.findViewById(R.id.label_check_button)
            }
            else -> return false
        }
        // Checks, reads the verdict on the panel that slides up and goes on with its button.
        tap(button)
        pass(1000)
        val panel = views(root).filterIsInstance<CheckPanel>().last()
        asked += prompt to UserView.read(panel.binding.textLabel)
        tap(panel.binding.lessonButton)
        pass(1000)
        return true
    }

    private fun tapCard(card: View) = tap(views(card).first { it.hasOnClickListeners() })

    /** Types [text] on the question's own kana keys. */
    private fun type(root: View, text: String) {
        text.forEach { c -> tap(views(root).filterIsInstance<KeyboardItem>().first { it.contentForKey == c.toString() }) }
    }

    private fun words(group: ViewGroup): List<View> {
        layout(group)
        return (0 until group.childCount).map { group.getChildAt(it) }
    }

    /** Answers the reading-quiz question shown (choice or true/false) right or wrong, checks it and goes on. */
    private fun answerReading(quiz: FragmentActivity, right: Boolean) {
        val fragment = quiz.supportFragmentManager.fragments.last()
        val view = fragment.requireView()
        when (val b = views(view).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) }) {
            is Q2003FragmentBinding -> {
                val vm = ViewModelProvider(fragment)[app.quiz.viewmodel.ReadingQuizViewModel::class.java]
                val pick = vm.options.indexOfFirst { (it.txt == vm.ansString) == right }
                layout(b.recyclerView)
                tap((b.recyclerView.findViewHolderForAdapterPosition(pick) as OptionAdapter.OptionViewHolder).binding.cardView)
                tap(b.lessonButton)
            }
            is FragmentQ2005Binding -> { tap(if (right) b.trueContainer else b.falseContainer); tap(b.closeButton) }
            is Q2001Binding -> {
                // The story's true/false question says what to do, and its statement reads as one line of words.
                assertEquals(quiz.getString(R.string.question_t2001), UserView.read(b.hintText))
                assertEquals(1, views(b.tagFlow).drop(1).map { it.top }.distinct().size)
                tap(if (right) b.resultCard else b.questionCard); tap(b.nextButton)
            }
            else -> throw AssertionError("question ${fragment.javaClass.simpleName}")
        }
        tap(views(view).filterIsInstance<LessonButton>().last { it.hasOnClickListeners() })
    }

    /** The Learn tab's course map of the HomeActivity the start leads to, laid out. */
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
            tap(holders(list).firstNotNullOf { (it as? TopicListAdapter.LeftGroupViewHolder)?.binding?.groupMain })
            layout(list)
        }
        return list
    }

    /** A tap as a user makes it, some time after the last one (the app ignores quick double taps). */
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
