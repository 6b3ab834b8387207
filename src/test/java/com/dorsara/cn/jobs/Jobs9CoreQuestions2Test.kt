/*
 * Plays the Japanese course's topic-2 core lessons through their real screens, answering each
 * question fragment by its type until the lesson-pass screen starts. Each test signs in a fresh
 * user with internet reported available and stores earlier lessons as learned. playLesson then
 * goes from the preload screen to the course map, the first right-side topic's lesson list and one
 * lesson. Each answer comes from the question's model or view model and is found among the
 * on-screen cards by the text they show or the word labels tagged on them. The titles and verdicts
 * read on the way are collected in a map that each test compares whole.
 */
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
import app.databinding.HomeFragmentBinding
import app.lesson.adapter3.LessonListAdapter
import app.lesson.adapter3.TopicListAdapter
import com.dorsara.cn.widget.LessonButton
import com.dorsara.cn.R
import androidx.lifecycle.ViewModelProvider
import app.exercise.model.FillInQuestion
import app.exercise.model.GroupedOptionsQuestion
import app.exercise.model.PicSentenceSet
import app.exercise.model.PicWordChoice
import app.exercise.model.SentenceBlankQuestion
import app.exercise.model.SentenceBlanks
import app.exercise.model.SentenceOptionsQuestion
import app.exercise.model.SentenceQuiz2
import app.exercise.model.SingleWordExercise
import app.exercise.model.WordHighlightQuestion
import app.lesson.question.fragment.AudioJointFragment
import app.lesson.question.fragment.ChoiceFragment2
import app.lesson.question.fragment.FillBlankJaFragment
import app.lesson.question.fragment.JointWordsQuestionFragment2
import app.lesson.question.fragment.Q38Fragment
import app.lesson.question.fragment.Q38IntroFragment
import app.lesson.question.fragment.Q44aFragment
import app.lesson.question.fragment.Q52Fragment
import app.lesson.question.fragment.T43AFragment
import app.lesson.question.fragment.T45AFragment
import app.exercise.model.ChoiceQuestion
import app.exercise.model.MissingSentenceExercise
import app.exercise.model.SentenceOptionsExercise
import com.dorsara.cn.widget.lesson.VideoQuestionView
import app.lesson.question.fragment.Q57Fragment
import app.lesson.question.fragment.Question55Fragment
import app.lesson.question.fragment.Question60Fragment
import app.lesson.question.fragment.Question61Fragment
import app.lesson.question.fragment.T58Fragment
import app.quiz.viewmodel.SentenceQuizViewModel2
import com.dorsara.cn.ui.lesson.core.fragments.T59Fragment
import app.exercise.model.WordListItem
import app.course.model.WordItem
import app.course.model.Section
import app.lesson.adapter3.SentenceOptionAdapter
import app.japanese.words.JapaneseWord
import app.lesson.question.fragment.AudioChoiceFragment
import app.lesson.question.fragment.BaseQuestionFragment
import app.lesson.question.fragment.ChoiceFragment
import app.lesson.question.fragment.MatchQuestionFragment
import app.lesson.question.fragment.Q40Fragment
import app.lesson.question.fragment.T51Fragment
import app.quiz.viewmodel.ChoiceViewModel2
import app.quiz.viewmodel.QuestionViewModel2
import app.quiz.viewmodel.SentenceWordsViewModel
import app.quiz.viewmodel.SentenceQuestionViewModel
import app.quiz.viewmodel.SentenceViewModel
import app.quiz.viewmodel.WordPickViewModel
import app.quiz.viewmodel.BlankViewModel
import app.quiz.viewmodel.WordQuestionViewModel
import app.ui.keyboard.KeyboardItem
import app.ui.lesson.core.fragments.T49Fragment
import app.ui.widget.CheckPanel
import app.ui.widget.WrappedEditView
import app.databinding.FragmentQ46Binding
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.user.UserDB
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.PreloadActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import kotlin.random.Random

/** Issue 43: the second half of the Japanese core lessons' question types, in topic 2's free core lessons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs9CoreQuestions2Test {

    @Before
    fun user() {
        // The user database starts empty for every test, so progress stored by an earlier test
        // cannot leak into this one.
        UserDB.reset()
        val cm = MainApp.context.getSystemService(ConnectivityManager::class.java)
        // The connectivity manager is made to report the active network as having the internet
        // capability, so any code that checks for a connection before loading sees one.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Each test signs in a new phone number: "135" plus a random value zero-padded to eight
        // digits, e.g. 42 gives "13500000042".
        AppSession.signIn(phone = "135%08d".format(Random.nextInt(100_000_000)))
    }

    @After
    fun release() {
        // Clears the WorkManager delegate and the app's activity stack, so the next test starts
        // with neither.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        app.util.ActivityStack.activities.clear()
    }

    /**
     * Lesson 1 of topic 2 (the one after the intro), opened from the topic's lesson list: its word choices, the extra
     * word (40), the word for the sound (41, answered wrongly), the pairs (46), the sound for the word (49) and the
     * typed word (51), to the pass page.
     */
    @Test
    fun coreQuestionTypes() {
        learned("ja_zh_main_u1l1", "ja_zh_main_u1l2", "ja_zh_main_u1l3", "ja_zh_main_u1ai", "ja_zh_main_u1c", "ja_zh_main_intro")
        assertEquals(mapOf("40" to "Tap the word that doesn't belong", "40r" to "Correct!", "41" to "Choose the right meaning",
            "41w" to "Wrong answer", "46" to "Match the pairs", "49" to "Listen and choose 三", "49r" to "Correct!",
            "51" to "Type the word you hear", "51in" to "ひとつ", "51r" to "Correct!"), playLesson(1, "ja_zh_main_u2l1"))
    }

    /**
     * Lessons 2 and 3 of topic 2, opened from the topic's lesson list: the sentence and kana blanks (52, 53), the
     * picture choice (54, answered wrongly), the picture and heard sentences (55 built in its other right order, 56),
     * the sentence choices (57, 58, 60), the true-or-false meaning (59) and the word blanks (61), each to its verdict
     * and the pass page.
     */
    @Test
    fun coreQuestionTypesLessons2And3() {
        learned("ja_zh_main_u1l1", "ja_zh_main_u1l2", "ja_zh_main_u1ai", "ja_zh_main_u1c", "ja_zh_main_intro", "ja_zh_main_u2l1")
        // Two lessons play in one test; each playLesson call reopens the app from the preload
        // screen and clears the activity stack before it returns.
        assertEquals(mapOf("52" to "Type the missing word", "52r" to "Correct!", "53" to "Type the missing kana", "53r" to "Correct!",
            "54" to "Choose the right word", "54w" to "Wrong answer", "55" to "Build the sentence for the picture",
            "55r" to "Also correct!", "56" to "Tap what you hear", "56r" to "Correct!"), playLesson(2, "ja_zh_main_u2l2"))
        assertEquals(mapOf("57" to "“这是一”怎么说？", "57r" to "Correct!", "58" to "Listen and answer", "58r" to "Correct!",
            "59" to "Does the sentence mean this?", "59r" to "Correct!", "60" to "Choose the reply", "60r" to "Correct!",
            "61" to "Fill in the blank", "61r" to "Correct!"), playLesson(3, "ja_zh_main_u2l3"))
    }

    /**
     * Lesson 4 of topic 2, opened from the topic's lesson list: the kanji intro and writing page (38, skipped), the
     * video questions (43, 44, 45) and the sentence blanks (50), to the pass page.
     */
    @Test
    fun coreQuestionTypesLesson4() {
        learned("ja_zh_main_u1l1", "ja_zh_main_u1l2", "ja_zh_main_u1ai", "ja_zh_main_u1c", "ja_zh_main_intro",
            "ja_zh_main_u2l1", "ja_zh_main_u2l2", "ja_zh_main_u2l3")
        assertEquals(mapOf("38i" to "人", "38" to "Write the kanji 人", "43" to "Complete the dialogue", "43r" to "Correct!",
            "44" to "Build the sentence you heard", "44r" to "Correct!", "45" to "Choose the missing line", "45r" to "Correct!",
            "50" to "Fill in the blanks", "50r" to "Correct!"), playLesson(4, "ja_zh_main_u2l4"))
    }

    /** Opens the lesson at [position] of topic 2's list and answers each question, to the pass page; the texts read. */
    private fun playLesson(position: Int, lid: String): Map<String, String> {
        // The position is an adapter position in the lesson list. The intent that tapLesson
        // returns is the first screen started after the tap.
        val next = tapLesson(lessonList(), position)
        assertEquals("com.dorsara.cn.ui.lesson.core.CoreLessonActivity", next?.component?.className)
        val lesson = AppSession.launch<FragmentActivity>(next!!).get()
        // pass(2000) runs four half-second steps, giving the lesson time to show its first
        // question.
        pass(2000)
        val seen = mutableMapOf<String, String>()
        // Only lessons 1 and 2 answer one question wrongly on purpose. The flag is cleared after
        // the first wrong answer (41 in lesson 1, 54 in lesson 2), so every later question is
        // answered rightly and the lesson can still pass.
        var wrong = position <= 2
        var end: Intent? = null
        var round = 0
        // The post-increment lets at most 12 rounds run (round 0 to 11). A round ends as soon as
        // any activity is started, and only the pass screen is accepted below.
        while (end == null && round++ < 12) {
            // The question shown is taken to be the last fragment added. If that fragment is not a
            // BaseQuestionFragment, the cast throws.
            val fragment = lesson.supportFragmentManager.fragments.last() as BaseQuestionFragment<*>
            val root = fragment.requireView()
            layout(root)
            // The when takes the first branch that matches, so a fragment type that matches two
            // branches is handled by the earlier one. A question type with no branch fails the
            // test with its class name.
            when (fragment) {
                is ChoiceFragment<*> -> answerChoice(fragment)
                is Q40Fragment<*> -> {
                    seen["40"] = UserView.read(root.findViewById(R.id.title))
                    val vm = ViewModelProvider(fragment)[SentenceWordsViewModel::class.java]
                    // The extra word is the first option whose uid is not among the words of the
                    // first sentence.
                    val extra = vm.options.first { o -> vm.sentences[0].words.none { it.uid == o.uid } } as JapaneseWord
                    // The flow shows one card per word, in the order of the question's words.
                    tapCard(words(root.findViewById(R.id.fl_layout))[vm.options.indexOf(extra)])
                    // The key "40r" records the verdict on the check panel after the extra card is
                    // tapped.
                    seen["40r"] = check(root)
                }
                is AudioChoiceFragment<*> -> {
                    seen["41"] = UserView.read(root.findViewById(R.id.title))
                    // The view model's answer is read back as a JapaneseWord, so its meaning
                    // (trans) and its written text can both be matched against what a card shows.
                    val answer = ViewModelProvider(fragment)[ChoiceViewModel2::class.java].getAnswer() as JapaneseWord
                    val options = root.findViewById<RecyclerView>(R.id.bound_1)
                    // The comparison with wrong flips the search. When wrong is true, it takes the
                    // first card that shows neither the answer's meaning nor its text; otherwise
                    // it takes the first card that shows one of them.
                    tapCard(words(options).first { (answer.trans in shown(it) || answer.text in shown(it)) != wrong })
                    // The verdict is stored under "41w" or "41r", so the expected map shows which
                    // way the answer went.
                    seen[if (wrong) "41w" else "41r"] = check(root)
                    wrong = false
                }
                is MatchQuestionFragment<*> -> {
                    seen["46"] = UserView.read(root.findViewById(R.id.title))
                    // The pairs come from the question's word list. Each word's text is matched on
                    // one side and its meaning on the other.
                    val pairs = (fragment.question!!.model as WordListItem<*>).words.map { it as JapaneseWord }
                    val screen = DataBindingUtil.getBinding<FragmentQ46Binding>(root)!!
                    // trailingLayout holds the written words and headerLayout the meanings; both
                    // card lists are read once, before any tap.
                    val (left, right) = listOf(screen.trailingLayout, screen.headerLayout).map { words(it) }
                    pairs.forEach { w ->
                        tapCard(left.first { w.text in shown(it) })
                        tapCard(right.first { w.trans in shown(it) })
                        // pass(1500) runs three half-second steps after each matched pair before
                        // the next pair is tapped.
                        pass(1500)
                    }
                    // The pairs question has no check panel here: its first lesson button that has
                    // a click listener moves on, and no verdict is recorded.
                    tap(views(root).filterIsInstance<LessonButton>().first { it.hasOnClickListeners() })
                }
                is T49Fragment<*> -> {
                    // Two labels are joined with a space, e.g. "Listen and choose" and "三" give
                    // "Listen and choose 三".
                    seen["49"] = UserView.read(root.findViewById(R.id.question_title)) + " " + UserView.read(root.findViewById(R.id.title))
                    val vm = ViewModelProvider(fragment)[WordQuestionViewModel::class.java]
                    val options = words(root.findViewById(R.id.bound_1))
                    // The card is picked by index, which relies on the cards being laid out in the
                    // same order as the view model's options.
                    tapCard(options[vm.options.indexOfFirst { it.uid == vm.answer.uid }])
                    seen["49r"] = check(root)
                }
                is T51Fragment<*> -> {
                    seen["51"] = UserView.read(root.findViewById(R.id.title))
                    val answer = (fragment.question!!.model as SingleWordExercise<*>).word as JapaneseWord
                    // The answer is typed in hiragana on the question's own kana keys. The model's
                    // word must have a hiragana form, or !! throws.
                    type(root, answer.hiragana!!)
                    // "51in" records what the input shows after typing, before the check.
                    seen["51in"] = UserView.read(root.findViewById(R.id.input_layout))
                    seen["51r"] = check(root)
                }
                is Q52Fragment<*> -> {
                    val m = fragment.question!!.model as SentenceBlankQuestion<*>
                    seen["52"] = UserView.read(root.findViewById(R.id.title))
                    // Before typing, the blank is seen but shows nothing of its answer.
                    assertTrue(blankShowsNoAnswer(views(root).filterIsInstance<WrappedEditView>().single().binding.input))
                    // Only the first blank is filled, with the written text of the word at that
                    // blank's index in the sentence.
                    type(root, (m.sentence.words[m.blankIndices[0]] as JapaneseWord).text)
                    seen["52r"] = check(root)
                }
                is FillBlankJaFragment<*> -> {
                    val m = fragment.question!!.model as WordHighlightQuestion<*>
                    seen["53"] = UserView.read(root.findViewById(R.id.title))
                    // Issue 60: the word line over the blank reads the written word, which does not show the kana asked for.
                    val word = m.word as JapaneseWord
                    // The word line is trimmed before it is compared, so padding spaces around the
                    // word do not count.
                    val line = UserView.read(root.findViewById(R.id.word_layout)).trim()
                    assertEquals(word.text, line)
                    // The blank is a substring of the hiragana, from start to start + length. For
                    // example, start 1 and length 1 on a three-kana word give its middle kana, and
                    // that kana must not appear in the line shown.
                    assertTrue(word.hiragana!!.substring(m.blanks.start, m.blanks.start + m.blanks.length) !in line)
                    type(root, (m.word as JapaneseWord).hiragana!!.substring(m.blanks.start, m.blanks.start + m.blanks.length))
                    seen["53r"] = check(root)
                }
                is ChoiceFragment2<*> -> {
                    val answer = (fragment.question!!.model as PicWordChoice<*>).word as JapaneseWord
                    seen["54"] = UserView.read(root.findViewById(R.id.question_title))
                    // The wrong-answer choice works as in 41 above, but it matches only the word's
                    // written text on the picture options in bound_2.
                    tapCard(words(root.findViewById(R.id.bound_2)).first { (answer.text in shown(it)) != wrong })
                    seen[if (wrong) "54w" else "54r"] = check(root)
                    wrong = false
                }
                is Question55Fragment<*>, is AudioJointFragment<*> -> {
                    // A 55 question's model carries sentences for a picture, and the first one is
                    // used. A 56 question's model carries a single sentence.
                    val sentence = (fragment.question!!.model as? PicSentenceSet<*>)?.sentences?.get(0)
                        ?: (fragment.question!!.model as SentenceOptionsQuestion<*>).sentence
                    val mid = if (fragment is AudioJointFragment<*>) "56" else "55"
                    seen[mid] = UserView.read(root.findViewById(if (mid == "56") R.id.title else R.id.question_title))
                    // Each fragment type keeps its key-card map in its own view model type, so the
                    // map is fetched from the one that matches.
                    val keys = if (fragment is AudioJointFragment<*>) ViewModelProvider(fragment)[SentenceViewModel::class.java].key2WordLabelMap
                        else ViewModelProvider(fragment)[SentenceQuestionViewModel::class.java].key2WordLabelMap
                    // The picture's sentence is built in the order of its other right answer (its substitute), on 55.
                    val built = if (mid == "55") sentence.substitutes!!.first() else sentence
                    // The key flow is read again before each tap, so the card for each word is
                    // looked up among the cards as they stand after the previous tap. The card is
                    // found by the uid that its label tag maps to.
                    built.words.forEach { w -> tapCard(words(root.findViewById(R.id.secondary_flow)).first { keyOf(keys, it) == w.uid }) }
                    seen[mid + "r"] = check(root)
                }
                is Q57Fragment<*>, is Question60Fragment<*> -> {
                    val answer = (fragment.question!!.model as? GroupedOptionsQuestion<*>)?.sentence
                        ?: (fragment.question!!.model as SentenceQuiz2<*>).missingSentence
                    val mid = if (fragment is Q57Fragment<*>) "57" else "60"
                    // On 57 the prompt is shown in bound_1 and the options in bound_2; on 60 the
                    // prompt is the question title and the options are in bound_1.
                    seen[mid] = UserView.read(root.findViewById(if (mid == "57") R.id.bound_1 else R.id.question_title))
                    // tapOption matches a whole sentence by its word uids, not by text, so options
                    // that read alike are still told apart.
                    tapOption(root.findViewById(if (mid == "57") R.id.bound_2 else R.id.bound_1), answer)
                    seen[mid + "r"] = check(root)
                }
                is T58Fragment<*> -> {
                    val m = fragment.question!!.model as FillInQuestion<*>
                    seen["58"] = UserView.read(root.findViewById(R.id.question_title))
                    tapCard(words(root.findViewById(R.id.bound_2)).first { m.answer in shown(it) })
                    seen["58r"] = check(root)
                }
                is T59Fragment<*> -> {
                    val vm = ViewModelProvider(fragment)[SentenceQuizViewModel2::class.java]
                    seen["59"] = UserView.read(root.findViewById(R.id.question_title))
                    assertEquals(vm.title, UserView.read(root.findViewById(R.id.bound_1)))
                    // The right card is the answer when the shown sentence meaning equals the view
                    // model's right description; otherwise the wrong card is.
                    tapCard(root.findViewById(if (vm.title == vm.rightDescription) R.id.right_card else R.id.wrong_card))
                    seen["59r"] = check(root)
                }
                is JointWordsQuestionFragment2<*> -> {
                    val m = fragment.question!!.model as SentenceBlanks<*>
                    val mid = if (fragment is Question61Fragment<*>) "61" else "50"
                    seen[mid] = UserView.read(root.findViewById(R.id.title))
                    // Every blank range is expanded into its words and the results are joined in
                    // blank order. For example, ranges (1, 2) and (4, 1) give words 1, 2 and 4.
                    val answer = m.blankIndices.flatMap { r -> m.sentence.words.subList(r.start, r.start + r.length) }
                    // The keys offer each word once: the answer's, and wrong ones besides.
                    val keyMap = ViewModelProvider(fragment)[BlankViewModel::class.java].key2WordLabelMap
                    // A key card stands for the word uids its tag maps to in the view model. A
                    // card whose tag is not in the map falls back to the texts it shows.
                    val offered = words(root.findViewById(R.id.key_flow))
                        .map { c -> keyMap.entries.firstOrNull { it.key == c.tag }?.value?.map { it.uid } ?: shown(c) }
                    // No two key cards may stand for the same words; the list must equal its own
                    // distinct list.
                    assertEquals(offered.distinct(), offered)
                    // There must be more keys than answer words, so at least one wrong key is
                    // offered.
                    assertTrue(offered.size > answer.size)
                    answer
                        .forEach { w ->
                            val keys = ViewModelProvider(fragment)[BlankViewModel::class.java].key2WordLabelMap
                            // Both the map and the cards are read again for each word. A card
                            // matches if its mapped labels hold the word's uid, or if it shows the
                            // word's written text.
                            tapCard(words(root.findViewById(R.id.key_flow)).first { c ->
                                keys.entries.firstOrNull { it.key == c.tag }?.value?.any { it.uid == w.uid } == true || (w as JapaneseWord).text in shown(c)
                            })
                        }
                    seen[mid + "r"] = check(root)
                }
                is Q38IntroFragment<*> -> {
                    seen["38i"] = UserView.read(root.findViewById(R.id.kanji_trans))
                    // The kanji intro is left with its first lesson button and has no verdict; the
                    // writing page comes next.
                    tap(views(root).filterIsInstance<LessonButton>().first())
                    pass(1000)
                }
                is Q38Fragment<*> -> {
                    seen["38"] = UserView.read(root.findViewById(R.id.question_title)) + " " + UserView.read(root.findViewById(R.id.bound_2))
                    // The writing page is skipped with its skip button instead of being written,
                    // so only its title and kanji are recorded.
                    tap(root.findViewById(R.id.skip_button))
                    pass(1000)
                }
                is T43AFragment<*>, is Q44aFragment<*>, is T45AFragment<*> -> {
                    val mid = when (fragment) { is T43AFragment<*> -> "43"; is Q44aFragment<*> -> "44"; else -> "45" }
                    val video = root.findViewById<VideoQuestionView>(R.id.video_question_view)
                    // The question stays hidden behind the video until the show-question card is
                    // tapped. The view is laid out again afterwards, because the title and options
                    // are read only then.
                    tapCard(video.findViewById(R.id.show_question))
                    pass(1000)
                    layout(root)
                    seen[mid] = UserView.read(video.findViewById(R.id.title))
                    // Each video question is answered by its model type. A model that matches none
                    // of the three types gets no answer, but the check still runs.
                    when (val m = fragment.question!!.model) {
                        is ChoiceQuestion<*> -> tapCard(words(video.findViewById(R.id.rv)).first { m.sentence.trans in shown(it) })
                        is SentenceOptionsExercise<*> -> m.sentence.words.forEach { w ->
                            val keys = ViewModelProvider(fragment)[WordPickViewModel::class.java].key2WordLabelMap
                            tapCard(words(video.findViewById(R.id.secondary_flow)).first { keyOf(keys, it) == w.uid })
                        }
                        is MissingSentenceExercise<*> -> tapOption(video.findViewById(R.id.rv), m.missingSentence)
                    }
                    seen[mid + "r"] = check(root)
                }
                else -> throw AssertionError("unexpected ${fragment.javaClass.name}")
            }
            // Whatever started after this question ends the loop if it is not null. The assertion
            // below then requires it to be the pass screen.
            end = AppSession.nextStarted()
        }
        // Reaching 12 rounds with nothing started leaves end null, which fails here.
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
        AppSession.settle(10)
        // After the pass screen has settled, the lesson's stored progress for this course must be
        // exactly 1.
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ja_zh_main", lid)?.progress)
        lesson.finish()
        // Drains every started intent that is still queued, so the next playLesson's nextStarted
        // calls see only new screens.
        while (AppSession.nextStarted() != null) Unit
        app.util.ActivityStack.activities.clear()
        return seen
    }

    /** Checks the answer, reads the verdict on the panel that slides up and goes on with its button. */
    private fun check(root: View): String {
        // The check button is the first lesson button that both has a click listener and is shown;
        // hidden buttons deeper in the tree are skipped.
        tap(views(root).filterIsInstance<LessonButton>().first { it.hasOnClickListeners() && UserView.shown(it) })
        pass(1000)
        // The last check panel in depth-first order is taken as the one that has just slid up.
        val panel = views(root).filterIsInstance<CheckPanel>().last()
        val verdict = UserView.read(panel.binding.textLabel)
        tap(panel.binding.lessonButton)
        pass(1000)
        return verdict
    }

    /** Picks the right word card of the mid-8 question shown, checks it and goes on. */
    private fun answerChoice(fragment: BaseQuestionFragment<*>) {
        val vm = ViewModelProvider(fragment)[QuestionViewModel2::class.java]
        // The answer and the options are held as pairs whose first item is the word; options are
        // matched to the answer by uid.
        val answer = (vm.answer.first as JapaneseWord).uid
        val word = vm.options.map { it.first as JapaneseWord }.first { it.uid == answer }
        // The first RecyclerView in the fragment's view tree is taken to hold the word cards. The
        // card is then found by the word's written text.
        val options = views(fragment.requireView()).filterIsInstance<RecyclerView>().first()
        tapCard(words(options).first { word.text in shown(it) })
        // The verdict read by check is dropped, so these choice questions add nothing to the map.
        check(fragment.requireView())
    }

    /** Taps the sentence card of [list] that holds [answer]'s words. */
    private fun tapOption(list: RecyclerView, answer: Section<*>) {
        val options = (list.adapter as SentenceOptionAdapter<*>).data
        // If no option's uid sequence equals the answer's, indexOfFirst gives -1 and indexing the
        // cards throws. The index also assumes that card i on screen is adapter item i.
        tapCard(words(list)[options.indexOfFirst { o -> o.sentence.words.map { it.uid } == answer.words.map { it.uid } }])
    }

    /** The word a key card of a joint view stands for, as its question's view model maps the card's label. */
    private fun keyOf(keys: Map<WordLabelSpec, *>, card: View): String? = (card.tag as? WordLabelSpec)?.let { keys[it] as? WordItem }?.uid

    /** Taps a card where it takes the tap (the card itself or the part of it that listens). */
    private fun tapCard(card: View) = tap(views(card).first { it.hasOnClickListeners() })

    /** Types [text] on the question's own kana keys. */
    private fun type(root: View, text: String) {
        // Each character of the text is typed with the first kana key whose content equals that
        // one-character string. A character with no key throws NoSuchElementException.
        val keys = views(root).filterIsInstance<KeyboardItem>()
        text.forEach { c -> tap(keys.first { it.contentForKey == c.toString() }) }
    }

    /** The cards (children) of a list or row, laid out. */
    private fun words(group: ViewGroup): List<View> {
        // The group is laid out first, so childCount reflects the cards that are currently placed.
        layout(group)
        return (0 until group.childCount).map { group.getChildAt(it) }
    }

    /** The words a card shows: its texts, and the words its drawn word labels stand for. */
    private fun shown(card: View): List<String> =
        views(card).filter { it is TextView && UserView.shown(it) }.map { (it as TextView).text.toString() } +
            views(card).flatMap { v -> listOfNotNull(v.tag as? WordLabelSpec) + (v.tag as? List<*>).orEmpty().filterIsInstance<WordLabelSpec>() }
                .mapNotNull { (it.word as? JapaneseWord)?.text }

    /**
     * Every given lesson id is stored with progress 1 in the ja_zh_main course, e.g. ("a", "b")
     * becomes {a=1, b=1}.
     */
    private fun learned(vararg lessonIds: String) =
        UserDataRepository().updateProgresses("ja_zh_main", lessonIds.associateWith { 1 })

    /**
     * Opens the app from the preload screen and expects the home screen to start from it. The home
     * fragment's course map is then returned.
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
        // If no topic row is laid out yet, the first group on the left side is tapped to open it,
        // and the map is laid out again.
        if (holders(list).none { it is TopicListAdapter.TopicViewHolder }) {
            tap(holders(list).firstNotNullOf { (it as? TopicListAdapter.LeftGroupViewHolder)?.binding?.groupMain })
            layout(list)
        }
        return list
    }

    /** Topic 2's lesson list, opened from the course map. */
    private fun lessonList(): RecyclerView {
        val map = courseMap()
        // The first laid-out right-side topic row is tapped, and the screen it starts is launched
        // as the lesson list.
        tap(holders(map).firstNotNullOf { (it as? TopicListAdapter.RightTopicViewHolder)?.binding?.container })
        val lessons = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        val list = views(lessons.window.decorView).filterIsInstance<RecyclerView>().first()
        pass(1000)
        // After some lessons the list asks for a rating; the user declines.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { tap(it.findViewById(R.id.not_now_btn)) }
        // Laid out after any rating dialog has been closed, so the lesson holders exist for
        // tapLesson.
        layout(list)
        return list
    }

    private fun tapLesson(list: RecyclerView, position: Int): Intent? {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the cast
        // then throws. The position must therefore be on screen.
        val h = list.findViewHolderForAdapterPosition(position) as LessonListAdapter.LessonHolder
        tap(h.binding.main)
        var started: Intent? = null
        // Polls up to ten times, settling six steps each time, and stops as soon as a started
        // intent appears.
        repeat(10) { if (started == null) { AppSession.settle(6); started = AppSession.nextStarted() } }
        return started
    }

    private fun tap(v: View) {
        // Advancing the main looper by 700 ms first runs any tasks posted to fall due within that
        // time, before the tap is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        UserView.tap(v)
        AppSession.settle(3)
    }

    private fun pass(ms: Long) {
        // Integer division sets the number of half-second steps: 3000 ms gives 6 and 1500 ms gives
        // 3, and anything under 500 ms gives none.
        repeat((ms / 500).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            AppSession.settle(1)
        }
    }

    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

    /**
     * Walks the tree depth-first with the view itself first, so first { ... } on the result
     * prefers outer views over their children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun layout(v: View) {
        // The root view is laid out and settled twice, so views added or resized during the first
        // pass are measured in the second.
        repeat(2) {
            UserView.layOut(v.rootView)
            AppSession.settle(2)
        }
    }
}
