package com.dorsara.cn.structure

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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
import com.dorsara.cn.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, layout)
            checkViews(layout, type, binding)
        }
    }

    @Test
    fun fragmentItemAndDialogLayoutsBindThroughInflate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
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

    /** The binding is of the class the layout's users cast it to, and each of its view fields holds a view of the tree. */
    private fun checkViews(layout: Int, type: Class<out ViewDataBinding>, binding: ViewDataBinding?) {
        val name = runCatching { binding?.root?.resources?.getResourceEntryName(layout) }.getOrNull() ?: layout.toString()
        assertNotNull("$name: DataBindingUtil gave no binding", binding)
        assertTrue("$name: ${binding!!.javaClass.name} is not a ${type.name}", type.isInstance(binding))
        val root = binding.root
        var fields = 0
        var c: Class<*>? = binding.javaClass
        while (c != null && c != ViewDataBinding::class.java) {
            for (f in c.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || !Modifier.isPublic(f.modifiers)) continue
                f.isAccessible = true
                when {
                    View::class.java.isAssignableFrom(f.type) -> {
                        val v = f.get(binding) as View?
                        assertNotNull("$name: ${c.simpleName}.${f.name} not found", v)
                        assertTrue("$name: ${f.name} is a ${v!!.javaClass.name}, not a ${f.type.name}", f.type.isInstance(v))
                        assertTrue("$name: ${f.name} is not in the inflated tree", inTree(root, v))
                        fields++
                    }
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
        assertTrue("$name: binding declares no views", fields > 0)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
    }

    private fun inTree(root: View, v: View): Boolean {
        var p: Any? = v
        while (p is View) {
            if (p === root) return true
            p = p.parent
        }
        return false
    }
}
