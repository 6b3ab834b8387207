/*
 * Robolectric tests of refusal and empty-input paths: profile nickname, feedback, progress reset,
 * discount display, payment and the auth-expiry broadcast. Each test signs in, opens a screen with
 * open and reaches its bound views through bound. It makes the server refuse the next call with
 * failNext, settles, then checks the toast, stored state and screen. toast reads either a plain
 * toast's text or the text of a custom toast view.
 */
package com.dorsara.cn.jobs

import ai.review.mission.UserDataRepository
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.data.db.entity.UserStuff
import app.datasync.AppPrefs
import app.util.AuthChecker
import app.util.DiscountManager
import app.util.InvalidStateSender
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.AppSession.launch
import com.dorsara.cn.testing.AppSession.nextStarted
import com.dorsara.cn.testing.AppSession.settle
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.settings.ChangeProfileActivity
import com.dorsara.cn.ui.settings.FeedBackActivity
import com.dorsara.cn.ui.settings.SettingsActivity
import com.dorsara.cn.util.InvalidStateReceiver
import com.dorsara.cn.wxapi.WXPayEntryActivity
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules and error paths jobs 48–60 rest on: refusals, empty input, unpaid gates, discount display, expiry. */
@RunWith(RobolectricTestRunner::class)
class Jobs14RulesTest {
    /**
     * Starts the activity from an explicit intent and returns the created instance.
     */
    private fun <T : Activity> open(type: Class<T>): T = launch<T>(Intent(MainApp.context, type)).get()

    @Suppress("UNCHECKED_CAST")
    private fun <T> bound(screen: Any, name: String): T {
        var o: Any = screen
        for (n in listOf("binding", name)) {
            var c: Class<*>? = o.javaClass
            var found: Any? = null
            while (found == null && c != null) {
                // A field holding null counts as not found, so the search goes on to getters and
                // superclasses.
                found = c.declaredFields.firstOrNull { it.name == n }?.let { it.isAccessible = true; it.get(o) }
                    ?: c.declaredMethods.firstOrNull { it.name == "get" + n.replaceFirstChar(Char::uppercase) && it.parameterCount == 0 }
                        ?.let { it.isAccessible = true; it.invoke(o) }
                c = c.superclass
            }
            // Neither field nor getter found on any superclass fails with the hop's name and
            // class.
            o = found ?: throw AssertionError("no $n in ${o.javaClass}")
        }
        return o as T
    }

    /**
     * An EditText is a TextView, so typed text is collected too.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Null when no toast was shown; otherwise the plain text, or a custom view's texts joined with
     * commas.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast() ?: t.view?.let { texts(it).joinToString() } }

    private fun feedbackReports() = AppSession.server.reports().count { it["kind"].asString == "feedback" }

    @Test
    fun nicknameRejectedWhenEmptyAndKeptWhenServerRefuses() {
        AppSession.signIn()
        val before = UserDataRepository().getUserInfo().nickName
        val change = open(ChangeProfileActivity::class.java)
        // Text made only of spaces counts as empty, so the button stays disabled.
        bound<EditText>(change, "input").setText("   ")
        assertFalse(bound<View>(change, "button").isEnabled)

        bound<EditText>(change, "input").setText("新名字")
        assertTrue(bound<View>(change, "button").isEnabled)
        AppSession.server.failNext("/v1/user/profile", 500)
        UserView.tap(bound<View>(change, "button"))
        settle(10)
        // A fresh repository read shows the refused change left the stored nickname as it was.
        assertEquals(before, UserDataRepository().getUserInfo().nickName)
        assertFalse(change.isFinishing)
        assertEquals(change.getString(R.string.err_and_try), toast())
    }

    @Test
    fun feedbackNeedsTextAndTypeAndSurvivesRefusal() {
        AppSession.signIn()
        val feedback = open(FeedBackActivity::class.java)
        // The submit control is the view bound as hintText, and the test checks isClickable, not
        // isEnabled.
        val submit = bound<View>(feedback, "hintText")
        assertFalse("empty text: submit stays off", submit.isClickable)
        bound<EditText>(feedback, "contentEdit").setText("无法登录")
        assertTrue(submit.isClickable)
        // Text without a chosen type must send nothing.
        UserView.tap(submit)
        settle(5)
        assertEquals("no type chosen: nothing sent", 0, feedbackReports())

        // box1 picks a type, so the next submit reaches the server and is refused.
        UserView.tap(feedback.findViewById<View>(R.id.box1))
        AppSession.server.failNext("/v1/feedback", 500)
        UserView.tap(submit)
        settle(10)
        assertEquals(0, feedbackReports())
        // After a refusal the screen stays open and shows the error toast.
        assertFalse(feedback.isFinishing)
        assertEquals(feedback.getString(R.string.err_and_try), toast())
    }

    @Test
    fun resetRefusedKeepsProgress() {
        AppSession.signIn()
        val settings = open(SettingsActivity::class.java)
        UserView.tap(bound<View>(settings, "cacheLayout"))
        AppSession.server.failNext("/v1/user/reset_progress", 500)
        // The cache row opens a confirm AlertDialog, and its positive button starts the reset.
        UserView.tap((ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE))
        settle(10)
        assertEquals(settings.getString(R.string.err_and_try), toast())
        // The confirm dialog closes even though the reset was refused.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun discountShownOnlyWhileActiveAndNotPremium() {
        AppSession.signIn()
        DiscountManager.refreshGlobalDiscount(MainScope())
        // The refresh runs in MainScope, so settling lets it finish before the sale is read.
        settle(10)
        val sale = DiscountManager.getGlobalDiscount()!!
        assertTrue(sale.isExpired() && sale.isAvailable())
        // An active global sale hides any flash sale.
        UserDataRepository().setStuff(UserStuff(stuffCategory = "flash_sell_info",
            stuffValue = """{"id":"flash1","expire":4102444800,"list":["p1"]}"""))
        assertNull(DiscountManager.getFlashSellDiscount())

        // A refused refresh drops the cached sale: no banner, and the pay page asks no 30%-off product.
        AppSession.server.failNext("/v1/purchase/sale_info", 500)
        DiscountManager.refreshGlobalDiscount(MainScope())
        settle(10)
        assertNull(DiscountManager.getGlobalDiscount())
        // With the global sale gone, the same flash sale is returned.
        assertNotNull(DiscountManager.getFlashSellDiscount())
        val pay = open(WXPayEntryActivity::class.java)
        settle(10)
        assertNotEquals(View.VISIBLE, bound<View>(pay, "discountLayout").visibility)

        // A sale cached for another locale is dropped before the refresh.
        AppPrefs.getInstance().putStringValue("global_discount_info", """{"id":"old","expire":4102444800,"list":[]}""")
        // The cached sale's locale differs from the app's.
        AppPrefs.getInstance().putStringValue("global_discount_info_locale", "xx_XX")
        AppSession.server.failNext("/v1/purchase/sale_info", 500)
        DiscountManager.refreshGlobalDiscount(MainScope())
        // No settle here: the assertion expects the sale to be dropped within the refresh call
        // itself.
        assertNull(DiscountManager.getGlobalDiscount())
    }

    @Test
    fun paymentGatesStayLocked() {
        AppSession.signIn()
        val pay = open(WXPayEntryActivity::class.java)
        settle(10)
        // WeChat is not installed: no order is paid.
        UserView.tap(bound<View>(pay, "payButton"))
        // The pay button inside the dialog that payButton opens starts the order.
        UserView.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.pay_button))
        settle(10)
        assertEquals(pay.getString(R.string.err_no_wechat), toast())
        // A refused restore shows the error, and premium stays off.
        AppSession.server.failNext("/v1/purchase/restore", 500)
        UserView.tap(bound<View>(pay, "restoreButton"))
        settle(10)
        val error = ArrayList<View>()
        // The restore error appears as text in the latest dialog, not in a toast.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(error, pay.getString(R.string.err_and_try), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(pay.getString(R.string.err_and_try), UserView.read(error.first() as TextView))
        assertFalse(AuthChecker.isBasePremiumActive() || AuthChecker.isPremiumValid())
        assertFalse(pay.isFinishing)
    }

    @Test
    fun invalidStateLogsOutSignedInUsersOnly() {
        AppSession.signIn()
        open(SettingsActivity::class.java)
        // The guest flag is set before the broadcast so that the first expiry hits a guest
        // session.
        AppPrefs.getInstance().sessionIsGuest = true
        InvalidStateSender.sendInvalidStateBroadcast(InvalidStateReceiver.TYPE_AUTH_EXPIRE)
        settle()
        assertNotNull("a guest session is kept", AppPrefs.getInstance().sessionUserId)
        // No screen was started, so the guest was not sent back to the start.
        assertNull(nextStarted())

        AppPrefs.getInstance().sessionIsGuest = false
        InvalidStateSender.sendInvalidStateBroadcast(InvalidStateReceiver.TYPE_AUTH_EXPIRE)
        settle()
        assertNull(AppPrefs.getInstance().sessionUserId)
        // A signed-in session is cleared and the app is sent back to PreloadActivity.
        assertEquals(com.dorsara.cn.ui.common.PreloadActivity::class.java.name, nextStarted()?.component?.className)
    }
}
