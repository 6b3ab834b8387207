package com.dorsara.cn

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.PreloadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start, as the launcher runs it: MainApp from the manifest, PreloadActivity, its start work, the
 * privacy dialog of a fresh install and, once agreed, the screen navigateNext picks (no session: login). The
 * dialog's agree button and the login screen's main button are read as the user reads them (worded, readable).
 * Prints the screens reached and their texts and writes target/start-*.png (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun freshInstallShowsPrivacyThenLogin() {
        val preload = Robolectric.buildActivity(PreloadActivity::class.java).setup().get()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("privacy dialog shown", dialog)
        report("PreloadActivity + privacy dialog", dialog.window!!.decorView, "start-privacy", preload.window.decorView)
        assertTrue(dialog.isShowing)

        val agree = dialog.findViewById<TextView>(R.id.agree)
        assertEquals(preload.getString(R.string.privacy_agree), UserView.read(agree))
        UserView.tap(agree)
        settle()
        val next = shadowOf(preload).nextStartedActivity
        assertNotNull("a screen follows the privacy dialog", next)
        assertEquals("com.dorsara.cn.Login.PreLoginActivity", next.component!!.className)

        val login = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        settle()
        report(login.javaClass.simpleName, login.window.decorView, "start-login")
        val main = login.findViewById<ViewGroup>(R.id.phone_login).getChildAt(0) as TextView
        assertEquals(login.getString(R.string.login_with_phone), UserView.read(main))
    }

    private fun settle() {
        repeat(5) {
            Thread.sleep(150)
            ShadowLooper.idleMainLooper()
        }
    }

    /** Draws [root] over the screen [beneath] it (a dialog's activity), dimmed as the dialog's window says. */
    private fun report(screen: String, root: View, png: String, beneath: View? = null) {
        println("Screen reached: $screen")
        texts(root).forEach { println("  text: $it") }
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        for (v in listOfNotNull(beneath, root)) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            v.layout(0, 0, 1080, 1920)
            if (v === root && beneath != null) {
                canvas.drawColor(android.graphics.Color.argb(((root.layoutParams as WindowManager.LayoutParams).dimAmount * 255).toInt(), 0, 0, 0))
            }
            v.draw(canvas)
        }
        val out = File(System.getProperty("app.screenshots", "target"), "$png.png")
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${out.absolutePath}")
        assertEquals("controls a user can't see on $screen", emptyList<String>(), UserView.hiddenControls(root))
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
