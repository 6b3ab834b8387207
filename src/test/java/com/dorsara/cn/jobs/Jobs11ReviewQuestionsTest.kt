package com.dorsara.cn.jobs

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.course.model.WordItem
import app.datasync.UserSettings
import app.errorreport.FuriganaRenderer
import app.lesson.question.fragment.JointWordsQuestionFragment
import app.lesson.question.fragment.KeyboardQuestionFragment
import app.lesson.question.fragment.Question1002Fragment
import app.lesson.question.fragment.QuestionFragment2
import app.quiz.viewmodel.FillBlankViewModel3
import app.quiz.viewmodel.OptionsViewModel
import app.quiz.viewmodel.QuestionViewModel2
import app.quiz.viewmodel.SentenceQuizViewModel
import app.quiz.viewmodel.WordChoiceViewModel
import app.ui.keyboard.KeyboardItem
import app.ui.widget.WrappedEditView
import app.util.ActivityStack
import com.dorsara.cn.R
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.AppSession.settle
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.lesson.review.AIReviewLessonActivity
import com.dorsara.cn.ui.lesson.review.ReviewEndlessActivity
import com.dorsara.cn.ui.review.AIReviewChooseActivity
import com.dorsara.cn.ui.review.AIReviewWordSecondaryPrepareActivity
import com.dorsara.cn.ui.review.FlashCardActivity
import com.dorsara.cn.widget.LessonButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The question shown in a review lesson, answered through its screen ([right] or not); returns its mid. */
internal fun answerReviewQuestion(lesson: FragmentActivity, right: Boolean): Int {
    val f = lesson.supportFragmentManager.fragments.last()
    UserView.layOut(f.requireView().rootView)
    val mid = when (f) {
        is JointWordsQuestionFragment<*> -> {
            // the grammar sentence: each blank filled by tapping its word among the keys (in reverse order when wrong)
            val vm = ViewModelProvider(f)[FillBlankViewModel3::class.java]
            val keys = f.binding.jointView.binding.keyFlow
            val wanted = vm.blankIndices.map { FuriganaRenderer.wordsToText(vm.splitWords[it]) }
            assertTrue(wanted.size > 1)
            (if (right) wanted else wanted.reversed()).forEach { text ->
                UserView.tap(viewsUnder(keys).first { k -> k.hasOnClickListeners() && vm.key2WordLabelMap[k.tag]?.let { FuriganaRenderer.wordsToText(it) } == text })
                settle(1)
            }
            UserView.tap(f.binding.button.field<Any>("binding").field<View>("labelCheckButton"))
            1004
        }
        is KeyboardQuestionFragment<*> -> {
            // the word typed on the kana keys
            val vm = ViewModelProvider(f)[SentenceQuizViewModel::class.java]
            val keys = viewsUnder(f.requireView()).filterIsInstance<KeyboardItem>()
            // Before typing, the blank is seen but shows nothing of its answer.
            assertTrue(blankShowsNoAnswer(viewsUnder(f.requireView()).filterIsInstance<WrappedEditView>().single().binding.input))
            (vm.question.word as WordItem).let { FuriganaRenderer.readingOf(it) }.forEach { c ->
                UserView.tap(keys.first { it.contentForKey == c.toString() })
            }
            settle(1)
            UserView.tap(viewsUnder(f.requireView()).filterIsInstance<LessonButton>().first { it.hasOnClickListeners() })
            1005
        }
        else -> {
            val (mid, pick) = when (f) {
                is QuestionFragment2<*> -> 1001 to ViewModelProvider(f)[WordChoiceViewModel::class.java].let { vm ->
                    vm.options.indexOfFirst { (it.txt == FuriganaRenderer.translationOf(vm.getAnswer())) == right } }
                is Question1002Fragment<*> -> 1002 to ViewModelProvider(f)[OptionsViewModel::class.java].let { vm ->
                    vm.options.indexOfFirst { (it.txt == FuriganaRenderer.translationOf(vm.answer as WordItem)) == right } }
                else -> 1003 to ViewModelProvider(f)[QuestionViewModel2::class.java].let { vm ->
                    vm.options.indexOfFirst { (it.first.uid == vm.answer.first.uid) == right } }
            }
            val options = viewsUnder(f.requireView()).filterIsInstance<RecyclerView>().first()
            UserView.tap(viewsUnder(options.findViewHolderForAdapterPosition(pick)!!.itemView).first { it.hasOnClickListeners() })
            settle(1)
            UserView.tap(viewsUnder(f.requireView()).filterIsInstance<LessonButton>().first { it.hasOnClickListeners() }) // check
            mid
        }
    }
    settle(2)
    UserView.tap(viewsUnder(f.requireView()).filterIsInstance<LessonButton>().last { it.hasOnClickListeners() }) // continue
    settle(4)
    return mid
}

/** Answers a review lesson's questions (the first [wrong] of them wrongly) to its finish screen; returns the mids asked. */
internal fun answerReview(lesson: FragmentActivity, wrong: Int = 0): List<Int> {
    val mids = mutableListOf<Int>()
    repeat(12) {
        mids += answerReviewQuestion(lesson, right = mids.size >= wrong)
        if (AppSession.nextStarted() != null) return mids
    }
    throw AssertionError("the review did not finish: $mids")
}

/** Each review question type (1001-1005) answered on its screen, for a user with learned words (w1, w2, g1 due; w3 not). */
@RunWith(RobolectricTestRunner::class)
class Jobs11ReviewQuestionsTest {

    /**
     * Jobs 24, 23 and 25: every review question type answered on its screen. The word forgotten twice on flash cards
     * typed (1005); then the grammar review (1004) from the review choice, answered wrongly once, and the endless
     * word review (1001-1003, picked at random by the app) until each of its types was asked.
     */
    @Test
    fun job23_reviewQuestionTypes() {
        val card = AppSession.launch<FlashCardActivity>(flashCardsFromHome()).get()
        answerCard(card, false)
        answerCard(card, true)
        answerCard(card, false)
        answerCard(card, true)
        settle(6)
        val second = AppSession.launch<Activity>(next(AIReviewWordSecondaryPrepareActivity::class.java)).get()
        UserView.tap(second.findViewById(R.id.second_button))
        val typed = AppSession.launch<FragmentActivity>(next(AIReviewLessonActivity::class.java)).get()
        assertEquals(listOf(1005), answerReview(typed))
        // the review choice again, with grammar and words reviewed as AI lessons
        UserSettings.instance.setWordReview(cid, 1)
        UserSettings.instance.setGrammarReview(cid, 1)
        practiceTab()
        ActivityStack.goBack()
        val b = AppSession.launch<AIReviewChooseActivity<*>>(next(AIReviewChooseActivity::class.java)).get().binding!!
        UserView.tap(b.gramamrCard)
        settle(10)
        val grammar = AppSession.launch<FragmentActivity>(next(AIReviewLessonActivity::class.java)).get()
        assertEquals(listOf(1004, 1004), answerReview(grammar, wrong = 1))
        val asked = mutableSetOf<Int>()
        repeat(5) {
            if (!asked.containsAll(listOf(1001, 1002, 1003))) {
                UserView.tap(b.iconRight) // more word review
                settle(10)
                asked += answerReview(AppSession.launch<FragmentActivity>(next(ReviewEndlessActivity::class.java)).get())
            }
        }
        assertTrue(asked.toString(), asked.containsAll(listOf(1001, 1002, 1003)))
    }
}
