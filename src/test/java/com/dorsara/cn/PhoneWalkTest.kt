package com.dorsara.cn

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.datasync.AppPrefs
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.AppSession.settle
import com.dorsara.cn.ui.common.PreloadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app on a phone of 360x740 dp (1080x2220 px), walked by touch from its start as a new user walks it: the privacy
 * dialog's Agree, the login screen's consent box and one-key login, course select's first course and Next, level
 * select, the first topic's lesson list and its back, then the home screen's three tabs. Each screen reached is laid out at the phone's size; every control on it
 * (a view with a click listener) must be more than 0 px, lie on the screen (or in something that scrolls it there),
 * and take a finger's touch at its middle; each control the walk taps is touched there, as a finger does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class PhoneWalkTest {

    @Test
    fun walkFromStartByTouch() {
        AppPrefs.instance.privacyAgree = false
        AppSession.serve()
        Robolectric.buildActivity(PreloadActivity::class.java).setup()
        settle(8)
        val privacy = ShadowDialog.getLatestDialog().window!!.decorView
        usable(privacy)
        touch(privacy.findViewById(R.id.agree))
        val login = screen("com.dorsara.cn.Login.PreLoginActivity")
        touch(login.findViewById(R.id.login_check_box))
        touch(login.findViewById(R.id.phone_login))
        settle(10)
        val courses = screen("com.dorsara.cn.ui.course.CourseSelectActivity")
        val list = courses.findViewById<RecyclerView>(R.id.rv)
        touch(list.getChildAt(0))
        touch(courses.findViewById(R.id.bound_1))
        val level = screen("com.dorsara.cn.ui.common.UserLanguageLevelSelectActivity")
        touch(level.findViewById(R.id.complete_new))
        settle(10)
        // A new user starts in the first topic's lesson list; its back leads home.
        val lessons = screen("com.dorsara.cn.ui.common.LessonListActivity")
        touch(all(lessons.findViewById(R.id.linear_layout_start)).first { it.hasOnClickListeners() })
        val home = screen("com.dorsara.cn.ui.home.HomeActivity")
        val tabs = home.findViewById<RecyclerView>(R.id.tab_layout)
        for (tab in 1 until tabs.adapter!!.itemCount) {
            touch(tabs.findViewHolderForAdapterPosition(tab)!!.itemView.findViewById(R.id.main_container))
            settle(10)
            usable(home.window.decorView)
        }
    }

    /** The screen the app started last, which must be [className], launched, settled and checked. */
    private fun screen(className: String): Activity {
        settle(4)
        val next = AppSession.nextStarted()
        assertEquals(className, next?.component?.className)
        return AppSession.launch<Activity>(next!!).get().also { settle(4); usable(it.window.decorView) }
    }

    private fun layOut(root: View) {
        if (root.layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            shadowOf(Looper.getMainLooper()).idle()
            return
        }
        val metrics = root.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    private fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)

    /** Where [v] lies in its window. */
    private fun place(v: View): Rect {
        var x = 0f
        var y = 0f
        var p: View = v
        while (true) {
            x += p.left + p.translationX
            y += p.top + p.translationY
            val parent = p.parent as? View ?: break
            x -= parent.scrollX
            y -= parent.scrollY
            p = parent
        }
        return Rect(x.toInt(), y.toInt(), x.toInt() + v.width, y.toInt() + v.height)
    }

    private fun scrolled(v: View): Boolean {
        var p = v.parent
        while (p is View) {
            if (p is ScrollView || p is NestedScrollView || p is HorizontalScrollView || p is RecyclerView ||
                p is ViewPager || p is AbsListView) return true
            p = p.parent
        }
        return false
    }

    private fun shown(v: View): Boolean {
        var p: Any? = v
        while (p is View) {
            if (p.visibility != View.VISIBLE || p.alpha == 0f) return false
            p = p.parent
        }
        return true
    }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** The view that a finger pressing the middle of [v] presses, after the time a tap takes to show. */
    private fun pressed(v: View): View? {
        val root = v.rootView
        val r = place(v)
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 50L))
        val got = all(root).firstOrNull { it.isPressed }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_CANCEL, r.exactCenterX(), r.exactCenterY(), 0))
        return got
    }

    /** Fails unless [v] is more than 0 px, lies on its screen and takes a touch at its middle. */
    private fun reachable(v: View) {
        val root = v.rootView
        val r = place(v)
        val label = "${name(v)} ${v.javaClass.simpleName} at $r"
        assertTrue("$label is 0 px", v.width > 0 && v.height > 0)
        assertTrue("$label lies off the ${root.width}x${root.height} screen",
            r.left >= 0 && r.top >= 0 && r.right <= root.width && r.bottom <= root.height)
        // The touch must reach the control itself, or a part of it that runs a click of its own.
        val got = pressed(v)
        assertTrue("$label: a touch at its middle reaches ${got?.let { name(it) }}",
            got === v || got != null && got.hasOnClickListeners() && all(v).contains(got))
    }

    /** Checks every shown, enabled control of the screen [root], except those scrolled away from it. */
    private fun usable(root: View) {
        layOut(root)
        for (v in all(root)) {
            // A list may rebind its rows while the screen is touched: a row it let go is no longer on the screen.
            if (!v.hasOnClickListeners() || !v.isEnabled || !shown(v) || v.rootView !== root) continue
            val r = place(v)
            val onScreen = r.centerX() in 0 until root.width && r.centerY() in 0 until root.height
            if (!scrolled(v) || onScreen && v.width > 0 && v.height > 0) reachable(v)
        }
    }

    /** Touches [v] at its middle as a finger does, once it is scrolled onto the screen. */
    private fun touch(v: View) {
        val root = v.rootView
        layOut(root)
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        layOut(root)
        reachable(v)
        val r = place(v)
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0))
        settle(3)
    }
}
