/*
 * Process-wide registry that coordinates an audio play bar with views that slide alongside it and
 * one view whose visibility flips against it. Each key groups weak references to a bar, the
 * sliding views, their slide offset, prebuilt animators and the extra view. The register calls
 * fill the maps, and canToggle gates toggleBar. showBar and hideBar change visibility and snap
 * translations. clearKey drops every entry for a key, since the object outlives any screen.
 */
package app.tt.ui

import android.animation.ObjectAnimator
import android.view.View
import app.ui.widget.AnimatorFactory
import com.dorsara.cn.ui.tt.TTAudioPlayBar
import java.lang.ref.WeakReference

object TTAudioController {
    private val animatorsByKey: HashMap<String?, MutableList<ObjectAnimator?>?> = HashMap<String?, MutableList<ObjectAnimator?>?>()
    private val viewsByKey: HashMap<String?, List<WeakReference<View>>?> = HashMap<String?, List<WeakReference<View>>?>()
    private val delayByKey: HashMap<String?, Int?> = HashMap<String?, Int?>()
    private val barsByKey: HashMap<String?, WeakReference<TTAudioPlayBar?>> = HashMap<String?, WeakReference<TTAudioPlayBar?>>()
    private val hiddenViewsByKey: HashMap<String?, WeakReference<View?>?> = HashMap<String?, WeakReference<View?>?>()
    /**
     * An unregistered key is a no-op; registerViews is the only writer and always stores a
     * non-null list. start plays each animator toward the offset, and reverse plays it back to 0.
     */
    private fun runAnimations(key: String?, isTowardsEnd: Boolean) {
        if (!animatorsByKey.containsKey(key)) {
            return
        }
        val animators = animatorsByKey.get(key)
        for (anim in animators!!) {
            if (isTowardsEnd) {
                anim!!.start()
            } else {
                anim!!.reverse()
            }
        }
    }

    fun registerBar(key: String, audioPlayBar: TTAudioPlayBar) {
        barsByKey.put(key, WeakReference<TTAudioPlayBar?>(audioPlayBar))
    }

    /**
     * Builds one 300 ms translation animator per view still alive, from 0 to offset; views already
     * collected get no animator. Calling again for the same key replaces all three entries, and
     * showBar later reuses the stored offset as a translationY.
     */
    fun registerViews(key: String, views: List<WeakReference<View>>, offset: Int) {
        viewsByKey.put(key, views)
        delayByKey.put(key, offset)
        val animators: MutableList<ObjectAnimator?> = ArrayList<ObjectAnimator?>()
        for (viewRef in views) {
            val view = viewRef.get()
            if (view != null) {
                val viewAnimator: ObjectAnimator = AnimatorFactory.animateTranslation(300, view, false, 0f, offset.toFloat())
                animators.add(viewAnimator)
            }
        }
        animatorsByKey.put(key, animators)
    }


    /**
     * True only for a registered, alive, visible bar that is not animating and rests at the end it
     * would leave. For example, with offset 120 and translation 120, a move back returns true but
     * a move toward the end returns false.
     */
    fun canToggle(key: String, isTowardsEnd: Boolean): Boolean {
        if (!barsByKey.containsKey(key)) {
            return false
        }
        val weakRef = barsByKey.get(key)
        if (weakRef != null) {
            val playBar = weakRef.get()
            if (playBar != null) {
                if (playBar.getVisibility() != View.VISIBLE) {
                    return false
                }
                if (isTowardsEnd) {
                    if (!playBar.isAnimating() && playBar.animationTranslation == 0f) {
                        return true
                    }
                } else {
                    if (!playBar.isAnimating() && playBar.animationTranslation == playBar.animationOffset.toFloat()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Does not check the resting position itself, so callers needing that guard call canToggle
     * first; the bar and the registered views are animated in the same direction.
     */
    fun toggleBar(key: String, isTowardsEnd: Boolean) {
        if (!barsByKey.containsKey(key)) {
            return
        }
        val weakRef = barsByKey.get(key)
        if (weakRef != null) {
            val playBar = weakRef.get()
            if (playBar != null) {
                if (playBar.getVisibility() != View.VISIBLE) {
                    return
                }

                playBar.animateSlide(isTowardsEnd)
                runAnimations(key, isTowardsEnd)
            }
        }
    }

    /**
     * Calls show on the bar, then sets the registered extra view to GONE; the extra view is
     * touched only while the bar is still alive.
     */
    fun hideBar(key: String?) {
        if (!barsByKey.containsKey(key)) {
            return
        }
        val weakRef = barsByKey.get(key)
        if (weakRef != null) {
            val playBar = weakRef.get()
            if (playBar != null) {
                playBar.show()
                if (!hiddenViewsByKey.containsKey(key)) {
                    return
                }
                val wr = hiddenViewsByKey.get(key)
                if (wr != null) {
                    val view = wr.get()
                    if (view != null) {
                        view.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * Only forgets the mapping; the view keeps whatever visibility it last had.
     */
    fun removeHiddenView(key: String?) {
        hiddenViewsByKey.remove(key)
    }

    fun registerHiddenView(key: String, view: View) {
        hiddenViewsByKey.put(key, WeakReference<View?>(view))
    }

    fun showBar(key: String?) {
        if (!barsByKey.containsKey(key)) {
            return
        }
        val weakRef = barsByKey.get(key)
        if (weakRef != null) {
            val playBar = weakRef.get()
            if (playBar != null) {
                // Makes the extra view visible and snaps every sliding view to the offset or to 0,
                // without animating, before calling hide on the bar.
                val hiddenViewsRef = hiddenViewsByKey.get(key)
                var hiddenView: View? = null
                if (hiddenViewsRef != null) {
                    hiddenView = hiddenViewsRef.get()
                }
                if (hiddenView != null) {
                    hiddenView.setVisibility(View.VISIBLE)
                }
                val viewsRef = viewsByKey.get(key)
                if (viewsRef != null) {
                    for (weakView in viewsRef) {
                        val view = weakView.get()
                        if (view != null) {
                            // isHide is read before playBar.hide() below runs, so it reflects the
                            // bar's state prior to this call; a missing offset falls back to 0.
                            if (playBar.isHide) {
                                view.setTranslationY(delayByKey.get(key)?.toFloat() ?: 0f)
                            } else {
                                view.setTranslationY(0f)
                            }
                        }
                    }
                }
                playBar.hide()
            }
        }
    }

    /**
     * Removes the key from all five maps; otherwise the singleton keeps the key and its dead weak
     * references indefinitely.
     */
    fun clearKey(key: String?) {
        viewsByKey.remove(key)
        animatorsByKey.remove(key)
        delayByKey.remove(key)
        barsByKey.remove(key)
        hiddenViewsByKey.remove(key)
    }
}
