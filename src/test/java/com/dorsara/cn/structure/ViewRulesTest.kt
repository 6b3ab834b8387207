/*
 * Each test builds one view on a bare activity, drives it with measure and layout, typed text or
 * taps, and checks the result against numbers worked out by hand. The flow test places five 100 px
 * children in a 300 px width. The input test uses a four-part sentence with blanks at positions 1
 * and 3. The judge test binds the same false statement to two separate views.
 */
package com.dorsara.cn.structure

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.comic.ComicLessonActivity
import com.dorsara.cn.widget.MutiplePlainInputView
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.comic.ComicJudgeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Views that hold a rule a lesson screen rests on: the flow that breaks words into centred lines, the
 * sentence whose blanks count as filled and give the typed answer, and the true/false view that judges a tap.
 */
@RunWith(RobolectricTestRunner::class)
class ViewRulesTest {

    /**
     * JUnit makes a new instance of the class for each test, so every test gets its own newly
     * set-up activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun flowLayoutBreaksWordsIntoCentredLines() {
        val flow = PowerFlowLayout(activity, null)
        val words = (0 until 5).map { View(activity).also { w -> flow.addView(w, ViewGroup.MarginLayoutParams(100, 40)) } }
        // A width of EXACTLY 300 sets the line length, and an UNSPECIFIED height lets the layout
        // take the height its lines need.
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        flow.layout(0, 0, flow.measuredWidth, flow.measuredHeight)

        assertEquals("three 100px words fit a 300px line, two go to the next", 2, flow.lineNumber)
        assertEquals(listOf(0, 100, 200), words.take(3).map { it.left })
        assertTrue(words.take(3).all { it.top == words[0].top })
        assertTrue("second line below the first", words[3].top >= words[0].bottom)
        // Line two holds 2 × 100 = 200 px of 300, leaving 100 px. Putting half of that before the
        // line places the words at 50 and 150.
        assertEquals("the short line is centred", listOf(50, 150), words.drop(3).map { it.left })
    }

    @Test
    fun blanksCountAsFilledAndGiveTheTypedAnswer() {
        val input = MutiplePlainInputView(activity)
        activity.setContentView(input)
        val changed = mutableListOf<Int>()
        input.onEditViewListener = object : MutiplePlainInputView.OnEditViewListener {
            override fun onBlankTextChanged(editText: EditText?, index: Int) { changed += index }
            override fun onBlankSelected(editText: EditText?, index: Int) {}
            override fun onInputClicked() {}
            override fun onBlankFocused(editText: EditText?, index: Int) {}
        }
        input.setSentence(listOf("私", "は", "学生", "です"), listOf(1, 3))
        // Idles the main looper so work posted by setSentence has run before the first checks.
        ShadowLooper.idleMainLooper()
        assertTrue(input.isAllEmpty())
        assertFalse(input.isAllFilled())

        input.firstEditView!!.setText("は")
        // The listener reports sentence position 1, not the blank's ordinal 0.
        assertEquals("sentence position of the blank typed in", listOf(1), changed)
        assertFalse("one blank of two filled", input.isAllFilled())

        input.focusNext()
        // Here the index counts blanks: the second blank is 1, although its sentence position is
        // 3.
        assertEquals(1, input.currentFocusIndex)
        input.firstOrFocusEditView!!.setText(" で す ")
        assertEquals(listOf(1, 3), changed)
        assertTrue(input.isAllFilled())
        assertEquals("static parts as they are, blanks without spaces", listOf("私", "は", "学生", "です"), input.getAnswerString())
    }

    @Test
    fun trueFalseViewJudgesOnlyTheFirstTap() {
        val results = mutableListOf<Boolean>()
        val listener = object : ComicLessonActivity.OnActionListener {
            override fun onAction(index: Int, pass: Boolean) { results += pass }
        }
        val reported = mutableListOf<String?>()

        val falseStatement = ComicJudgeView(activity).apply { notifyCb = { reported += it.a } }
        falseStatement.bind("空は緑です", false, listener)
        falseStatement.findViewById<View>(R.id.right).performClick()
        // The second tap, on the right answer, changes nothing, so results keep one entry.
        falseStatement.findViewById<View>(R.id.wrong).performClick()
        assertEquals("calling a false statement true fails, the second tap is ignored", listOf(false), results)
        // The reported text is the statement, a dash and the answer picked, which is true here.
        assertEquals("the wrong pick is reported", listOf<String?>("空は緑です-true"), reported)

        // A new view is used, since the first one has already judged its tap.
        val other = ComicJudgeView(activity).apply { notifyCb = { reported += it.a } }
        other.bind("空は緑です", false, listener)
        other.findViewById<View>(R.id.wrong).performClick()
        assertEquals("calling it false passes", listOf(false, true), results)
        assertEquals("a right pick is not reported", 1, reported.size)
    }
}
