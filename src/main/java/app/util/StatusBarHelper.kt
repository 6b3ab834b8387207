/*
 * Sets up how an activity's status bar looks. The state is kept in the object's fields:
 * setActivity, setColor, setDrawable, setDrawerLayout and setActionBarPadding each store a value
 * and return the object so calls can be chained. apply then reads that state in a fixed order.
 * First it makes the bar transparent with content drawn behind it, then it fills the bar area with
 * a colour or drawable view and pushes the content down. In drawer mode, the content view is
 * instead moved into a new vertical layout under a strip as tall as the status bar. Because the
 * fields outlive any one activity, setActivity must come before apply, and a colour stays set for
 * later calls. setStatusTransparent takes its activity directly and uses none of the stored state.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import app.datasync.SettingsKeys
import java.lang.ref.WeakReference

object StatusBarHelper {
    private var color: Int = Color.WHITE
    /**
     * Tells an explicitly chosen colour apart from the white default; no method here ever resets
     * it to false.
     */
    private var colorSet: Boolean = false
    private var drawable: Drawable? = null
    private var drawerMode: Boolean = false
    private var actionBarPadding: Boolean = false
    /**
     * Id of the content view that drawer mode takes out of the DrawerLayout and wraps with the
     * status strip.
     */
    private var contentViewId: Int = 0
    // The activity alone is held weakly, so a finished one is released even if none follows it.
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Null before setActivity or after the activity is collected; the `!!` uses in apply then
     * throw.
     */
    private val activity: Activity? get() = activityRef?.get()

    /**
     * In drawer mode, the first child of the content frame must be a DrawerLayout, or the cast
     * fails. Its content view is wrapped in a vertical layout under a coloured view as tall as the
     * status bar. Outside drawer mode, the content is padded down by the bar height, and the bar
     * is coloured through the window on API 21+ or by a view added to the decor.
     */
    private fun setStatusColor(activity: Activity?, color: Int) {
        val sdkInt = Build.VERSION.SDK_INT

        if (sdkInt >= 19) {
            if (isDrawerMode()) {
                val decorContent = activity!!.findViewById<View>(Window.ID_ANDROID_CONTENT)
                val parentLayout = (decorContent as ViewGroup).getChildAt(0)
                val linearLayout = LinearLayout(activity)
                linearLayout.orientation = LinearLayout.VERTICAL
                val frameLayout = View(activity)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity)
                )
                frameLayout.setBackgroundColor(color)
                linearLayout.addView(frameLayout, params)
                val drawerLayout = parentLayout as DrawerLayout
                val content = activity.findViewById<View>(contentViewId)
                // A view can have only one parent, so it is removed from the drawer before it is
                // added to the new layout.
                drawerLayout.removeView(content)
                linearLayout.addView(content, content.layoutParams)
                // Index 0 makes the wrapper the drawer's first child, the place DrawerLayout uses
                // for its main content.
                drawerLayout.addView(linearLayout, 0)
            } else {
                val decorView = this.activity!!.window.decorView
                val contentView =
                    decorView.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
                contentView.setPadding(0, getStatusBarHeight(this.activity), 0, 0)

                if (sdkInt >= 21) {
                    activity!!.window.statusBarColor = color
                } else {
                    // The strip is added last, so it draws over the top of the decor where the bar
                    // sits.
                    val viewGroup = this.activity!!.window.decorView as ViewGroup
                    val statusView = View(activity)
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(activity)
                    )
                    statusView.setBackgroundColor(color)
                    viewGroup.addView(statusView, layoutParams)
                }
            }
        }
    }

    /**
     * Does the same layout work as setStatusColor, but the strip shows the given drawable and no
     * window colour is set.
     */
    private fun setStatusDrawable(activity: Activity?, alphaDrawable: Drawable) {
        val sdkInt = Build.VERSION.SDK_INT

        if (sdkInt >= 19) {
            val view = View(activity)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity)
            )

            if (sdkInt >= 16) view.background = alphaDrawable
            else view.setBackgroundDrawable(alphaDrawable)

            if (isDrawerMode()) {
                val rootDecorView = (activity!!.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup).getChildAt(0)
                val viewGroup = LinearLayout(activity)
                viewGroup.orientation = LinearLayout.VERTICAL
                viewGroup.addView(view, layoutParams)
                val drawerLayout = rootDecorView as DrawerLayout
                val content = activity.findViewById<View>(contentViewId)
                drawerLayout.removeView(content)
                viewGroup.addView(content, content.layoutParams)
                drawerLayout.addView(viewGroup, 0)
            } else {
                val viewGroup = this.activity!!.window.decorView as ViewGroup
                viewGroup.addView(view, layoutParams)
                val contentViewGroup = this.activity!!.window.decorView.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
                contentViewGroup.setPadding(0, getStatusBarHeight(this.activity), 0, 0)
            }
        }
    }

    /**
     * Only apply calls this, and only in drawer mode. Letting the root fit system windows makes it
     * pad itself for the bar. Turning off clip-to-padding on a DrawerLayout lets its children
     * still draw into that padded area.
     */
    private fun fitSystemWindows(activity: Activity?) {
        val decorView = activity!!.findViewById<View>(Window.ID_ANDROID_CONTENT)
        val rootView = (decorView as ViewGroup).getChildAt(0)

        if (rootView != null && Build.VERSION.SDK_INT >= 14) {
            rootView.fitsSystemWindows = true

            if (rootView is DrawerLayout) {
                rootView.setClipToPadding(false)
            }
        }
    }

    /**
     * On API 21+ the layout flags let content extend under a fully transparent bar. On P and
     * later, the window also spreads into short-edge display cutouts. On API 19–20 only the
     * translucent-status flag is set. Below 19 nothing changes.
     */
    private fun setTransparentStatus(activity: Activity?, hasBottomView: Boolean) {
        var flags: Int
        val sdkInt = Build.VERSION.SDK_INT

        if (sdkInt >= 19) {
            if (sdkInt >= 21) {
                val window = activity!!.window
                val decorView = window.decorView
                flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                // Dark status bar icons on API 23+
                if (hasBottomView && sdkInt >= 23) {
                    flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }

                // The translucent flag is cleared because statusBarColor has no effect while it is
                // set, and the draw-backgrounds flag is needed for the window to paint the colour.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                decorView.systemUiVisibility = flags
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
                if (sdkInt >= Build.VERSION_CODES.P) {
                    val attributes = window.attributes
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    window.attributes = attributes
                }
            } else {
                val window = activity!!.window
                val attributes = window.attributes
                attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                window.attributes = attributes
            }
        }
    }

    /**
     * The stored activity must be an AppCompatActivity, or the cast throws.
     */
    fun removeActionBarElevation(): StatusBarHelper? {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 21) {
            val supportActionBar = (this.activity as AppCompatActivity?)!!.supportActionBar
            if (supportActionBar != null) supportActionBar.elevation = 0f
        }
        return this
    }

    /**
     * Resolves the theme's actionBarSize and converts it to pixels for the current screen density;
     * it returns 0 below API 14.
     */
    fun getActionBarHeight(context: Context?): Int {
        return if (Build.VERSION.SDK_INT >= 14) {
            val typedValue = TypedValue()
            context!!.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)

            TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
        } else 0
    }

    /**
     * Reads the platform dimen by name and returns 0 when the resource is not found.
     */
    fun getStatusBarHeight(activity: Activity?): Int {
        val resourceId = activity!!.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId)
        else 0
    }

    fun getDrawable(): Drawable? {
        return drawable
    }

    fun getColor(): Int {
        return color
    }

    /**
     * A light theme passes true, which on API 23+ asks for dark status bar icons.
     */
    fun applyDefault() {
        apply(!SettingsKeys.isDarkTheme())
    }

    /**
     * The transparent step runs first because the colour and drawable steps assume content is
     * drawn under the bar. In drawer mode, a drawable is used only when no colour was set; outside
     * drawer mode, both can apply.
     */
    fun apply(hasBottomMenu: Boolean) {
        setTransparentStatus(activity, hasBottomMenu)

        if (colorSet) this.setStatusColor(activity, getColor())
        if (getDrawable() != null && !(isDrawerMode() && colorSet)) this.setStatusDrawable(activity, getDrawable()!!)
        if (isDrawerMode()) this.fitSystemWindows(activity)
        if (isActionBarPadding()) {
            if (Build.VERSION.SDK_INT >= 19) {
                val contentView = activity!!.window.decorView.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
                // setPadding replaces the earlier status-only padding. Example: a 72 px status bar
                // and a 168 px action bar give a top padding of 240 px.
                contentView.setPadding(0, getStatusBarHeight(activity) + getActionBarHeight(activity), 0, 0)
            }
        }
    }

    fun isActionBarPadding(): Boolean {
        return actionBarPadding
    }

    fun isDrawerMode(): Boolean {
        return drawerMode
    }

    fun setColor(color: Int): StatusBarHelper? {
        StatusBarHelper.color = color
        colorSet = true
        return this
    }

    fun setDrawable(alphaDrawable: Drawable?): StatusBarHelper? {
        drawable = alphaDrawable
        return this
    }

    fun setDrawerLayout(isDrawerMode: Boolean, contentViewId: Int): StatusBarHelper? {
        drawerMode = isDrawerMode
        StatusBarHelper.contentViewId = contentViewId
        return this
    }

    fun setActionBarPadding(actionBarPadding: Boolean): StatusBarHelper? {
        StatusBarHelper.actionBarPadding = actionBarPadding
        return this
    }

    fun setActivity(activity: Activity): StatusBarHelper {
        activityRef = WeakReference(activity)
        return this
    }

    /**
     * On API 21+ the code clears translucent navigation and draws behind both bars, making each
     * transparent. On API 19–20 it sets the translucent flags for both bars instead.
     */
    fun setStatusTransparent(activity: Activity) {
        var flags: Int
        val sdkInt = Build.VERSION.SDK_INT

        if (sdkInt >= 19) {
            if (sdkInt >= 21) {
                val window = activity.window
                val layoutParams = window.attributes
                // ANDing with the inverted flag clears only that bit and keeps every other window
                // flag.
                layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION.inv()
                flags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.attributes = layoutParams
                window.decorView.systemUiVisibility = flags
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
            } else {
                val window = activity.window
                val attributes = window.attributes
                attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                window.attributes = attributes
            }
        }
    }

}
