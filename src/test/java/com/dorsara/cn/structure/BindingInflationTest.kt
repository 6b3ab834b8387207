/*
 * Checks that layouts inflate through DataBindingUtil into the binding classes their users expect,
 * and that the AI lesson views show what their state objects give them. The two inflation tests
 * pass (layout, binding class) pairs to checkViews, which walks the binding's public fields up its
 * class chain by reflection and requires each view or included binding to hang under the binding's
 * root. The third test builds message and blank-input views from hand-made states. It drains the
 * main looper so posted work runs, lays the views out, and reads the words back through the local
 * words() helper, which counts only shown WordLayouts.
 */
package com.dorsara.cn.structure

import ai.lesson.viewmodel.BlankSentenceState
import ai.lesson.viewmodel.SentenceInputState
import ai.lesson.viewmodel.SentenceItemState
import ai.lesson.viewmodel.TextItemState
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.course.model.Section
import app.data.repository.ResourceConfig
import app.databinding.AccountSelectBinding
import app.databinding.Activity40toneSelfExamBinding
import app.databinding.BookIntroDialogBinding
import app.databinding.CalendarBinding
import app.databinding.ChapterStoryItemBinding
import app.databinding.DialogBelvoliaSettingBinding
import app.databinding.ItemCoinItemCardBinding
import app.databinding.KoKanaS1Binding
import app.databinding.LayoutKanjiIntroDialogBinding
import app.databinding.PremiumWordListItemBinding
import app.databinding.Q2001Binding
import app.databinding.Q44Binding
import app.ja.grammar.word.AiLabelInputView
import app.japanese.words.JapaneseWord
import app.ui.widget.StyleWordLayout
import com.dorsara.cn.R
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM10View
import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM5View
import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM6View
import com.dorsara.cn.widget.WordLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier

/**
 * Layouts of each kind inflate through DataBindingUtil, as the screens, fragments, adapters and dialogs
 * that use them do, into the binding class their users declare, with every bound view found in the tree.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {

    @Test
    fun activityLayoutsBindThroughSetContentView() {
        for ((layout, type) in listOf(
            R.layout.activity_account_select to AccountSelectBinding::class.java,
            R.layout.activity_40tone_self_exam to Activity40toneSelfExamBinding::class.java,
            R.layout.activity_calendar to CalendarBinding::class.java,
        )) {
            // Each layout gets its own activity that has been set up, so every setContentView
            // starts from an empty content frame.
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // The result is typed as the base class so that checkViews, not the compiler, decides
            // whether the generated class matches the expected one.
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, layout)
            checkViews(layout, type, binding)
        }
    }

    @Test
    fun fragmentItemAndDialogLayoutsBindThroughInflate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // The parent only supplies layout params for each root; with attachToRoot false the
        // inflated tree is never added to it, so one FrameLayout serves every layout.
        val parent = FrameLayout(activity)
        for ((layout, type) in listOf(
            // fragments: inflated into their container, not attached
            R.layout.fragment_q44 to Q44Binding::class.java,
            R.layout.fragment_ko_kana_s1 to KoKanaS1Binding::class.java,
            R.layout.fragment_q2001 to Q2001Binding::class.java,
            // list items: inflated against the RecyclerView parent
            R.layout.item_premium_word_list to PremiumWordListItemBinding::class.java,
            R.layout.layout_item_chapter_story to ChapterStoryItemBinding::class.java,
            R.layout.item_coin_item_card to ItemCoinItemCardBinding::class.java,
            // dialogs: inflated without a parent
            R.layout.dialog_book_intro to BookIntroDialogBinding::class.java,
            R.layout.dialog_belvolia_setting to DialogBelvoliaSettingBinding::class.java,
            R.layout.layout_kanji_intro_dialog to LayoutKanjiIntroDialogBinding::class.java,
        )) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)
            checkViews(layout, type, binding)
        }
    }

    /**
     * The AI lesson's message bubbles and fill-in-the-blank input, bound by their own views: a message shows the
     * bubble its sender picks, the learner's sentence bubble its sentence once shown, the input its sentence with
     * the blank, its keys and the send button's word, and a tapped key fills the blank.
     */
    @Test
    fun aiLessonMessageAndInputBindingsShowWhatTheirViewsHandThem() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val repo = ResourceConfig()
        // Each call makes a separate LiveData, so no two states share a value or an observer.
        fun live() = MutableLiveData<Int>()
        fun word(text: String) = JapaneseWord().also { it.text = text }
        // Words carry only their text, which is all that words() reads back.
        fun sentence(vararg words: String) = Section<JapaneseWord>().also { s -> s.words = words.map { word(it) } }
        // the words the shown word views draw
        fun words(v: View): List<String> = when {
            // Hidden subtrees are skipped, so a GONE bubble contributes no word. A WordLayout
            // whose model word is not a JapaneseWord, or has no text, also gives nothing.
            !v.isShown -> emptyList()
            v is WordLayout -> listOfNotNull((v.wcModel?.word as? JapaneseWord)?.text)
            v is ViewGroup -> (0 until v.childCount).flatMap { words(v.getChildAt(it)) }
            else -> emptyList()
        }
        // idle() runs every task queued on the main looper, so LiveData updates and posted view
        // work take effect before the assertions.
        fun settle() = shadowOf(activity.mainLooper).idle()

        val m5 = AILessonM5View<JapaneseWord>(activity)
        m5.setVM(TextItemState(text = "Topic", avatarUrl = null, from = -1, showContinue = true, repo = repo, viewType = 5,
            msgUIState = live(), controlUIState = live()))
        val m6 = AILessonM6View<JapaneseWord>(activity)
        m6.setVM(SentenceInputState(select = live(), sentence = sentence("a"), avatarUrl = null, viewType = 6, from = 1,
            showContinue = true, repo = repo, msgUIState = live(), controlUIState = live()))
        val m10vm = SentenceItemState(sentence = sentence("わたし", "は"), answerUsingSubSentenceIndex = live(), viewType = 10,
            from = 0, showContinue = true, repo = repo, msgUIState = live(), controlUIState = live())
        val m10 = AILessonM10View<JapaneseWord>(activity).apply { setVM(m10vm) }
        // The control state changes after setVM, so m10 is checked on what it shows once that
        // change and any work it posts have run.
        m10vm.controlUIState.value = 1
        settle()
        // The from values choose the bubble: -1 for m5 and 1 for m6 give the outcomes asserted
        // here.
        assertEquals("title only", listOf(VISIBLE, GONE, GONE),
            listOf(m5.binding.robotTitleView, m5.binding.rightDialogView, m5.binding.leftDialogView).map { it.visibility })
        assertEquals("left dialog only", listOf(VISIBLE, GONE), listOf(m6.binding.leftDialogView, m6.binding.rightDialogView).map { it.visibility })
        // Attaching m10 to the window is needed because isShown is false for a view that is not
        // attached, and words() would then return nothing.
        activity.setContentView(m10)
        UserView.layOut(m10)
        assertEquals(listOf("わたし", "は"), words(m10.binding.dialog))

        // Index 1 blanks "は". The keys then offer the blanked word plus the one option, "が".
        val blank = BlankSentenceState(blankIndices = listOf(1), sentence = sentence("わたし", "は", "学生"), options = listOf(word("が")),
            from = 0, repo = repo, delay = 500L, delayBehavior = 0, msgUIState = live(), controlUIState = live())
        val input = AiLabelInputView<JapaneseWord>(activity).apply { setVM(blank) }
        activity.setContentView(input)
        settle()
        UserView.layOut(input)
        // Compared as a set because only which keys appear is asserted, not their order.
        assertEquals(setOf("は", "が"), words(input.binding.keyLayout).toSet())
        assertEquals(listOf("わたし", "学生"), words(input.binding.tagLayout)) // the blank shows no word
        assertEquals(activity.getString(R.string.btn_send), input.binding.sendBtn.text.toString())
        // The key is picked by the word it shows rather than by its position in keyLayout.
        val key = (0 until input.binding.keyLayout.childCount).map { input.binding.keyLayout.getChildAt(it) as StyleWordLayout }
            .first { words(it) == listOf("は") }
        // Tapping the "は" key fills blank index 1, so the tag row reads as the full three-word
        // sentence again.
        UserView.tap(key.binding.bgContainer)
        settle()
        UserView.layOut(input)
        assertEquals(listOf("わたし", "は", "学生"), words(input.binding.tagLayout))
    }

    /** The binding is of the class the layout's users cast it to, and each of its view fields holds a view of the tree. */
    private fun checkViews(layout: Int, type: Class<out ViewDataBinding>, binding: ViewDataBinding?) {
        // If the name lookup throws or the binding is null, the raw resource id is used, so
        // failure messages still identify the layout.
        val name = runCatching { binding?.root?.resources?.getResourceEntryName(layout) }.getOrNull() ?: layout.toString()
        assertNotNull("$name: DataBindingUtil gave no binding", binding)
        assertTrue("$name: ${binding!!.javaClass.name} is not a ${type.name}", type.isInstance(binding))
        val root = binding.root
        var fields = 0
        // The walk stops before ViewDataBinding, so fields declared on a generated base class and
        // on its subclass are both checked.
        var c: Class<*>? = binding.javaClass
        while (c != null && c != ViewDataBinding::class.java) {
            for (f in c.declaredFields) {
                // Static and non-public fields are skipped, leaving only the fields the binding
                // exposes for views and included layouts.
                if (Modifier.isStatic(f.modifiers) || !Modifier.isPublic(f.modifiers)) continue
                f.isAccessible = true
                when {
                    // A view field fails if it is null, holds a view of another type, or holds a
                    // view detached from the inflated root.
                    View::class.java.isAssignableFrom(f.type) -> {
                        val v = f.get(binding) as View?
                        assertNotNull("$name: ${c.simpleName}.${f.name} not found", v)
                        assertTrue("$name: ${f.name} is a ${v!!.javaClass.name}, not a ${f.type.name}", f.type.isInstance(v))
                        assertTrue("$name: ${f.name} is not in the inflated tree", inTree(root, v))
                        fields++
                    }
                    // An included layout appears as a nested binding, and its own root must sit
                    // under the outer root.
                    ViewDataBinding::class.java.isAssignableFrom(f.type) -> {
                        val included = f.get(binding) as ViewDataBinding?
                        assertNotNull("$name: included ${f.name} not bound", included)
                        assertTrue("$name: included ${f.name} is not in the inflated tree", inTree(root, included!!.root))
                        fields++
                    }
                }
            }
            c = c.superclass
        }
        // Requiring at least one checked field keeps the loop from passing with nothing tested.
        assertTrue("$name: binding declares no views", fields > 0)
        // The binding must be the one registered on its root, so a lookup from the root view finds
        // this same object.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
    }

    /**
     * Climbs the parent chain from v and stops at the first parent that is not a View, such as
     * null or the window's root. A v that is the root itself returns true at once.
     */
    private fun inTree(root: View, v: View): Boolean {
        var p: Any? = v
        while (p is View) {
            if (p === root) return true
            p = p.parent
        }
        return false
    }
}
