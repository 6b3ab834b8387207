/*
 * Builds unstarted ObjectAnimator and AnimatorSet instances for common View properties (scale,
 * translation, rotation, alpha) from floats, keyframes or prepared holders, so the caller must
 * call start() and manages the animator afterwards. The scale and translation builders share one
 * shape: a holder is made per axis from the same values, only the enabled ones are gathered into
 * an array, and one animator drives them together on the target view.
 */
package app.ui.widget

import android.animation.Keyframe
import android.animation.AnimatorSet
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.util.Property
import android.view.View
import android.view.View.ALPHA
import android.view.View.SCALE_X
import android.view.View.SCALE_Y
import android.view.View.TRANSLATION_X
import android.view.View.TRANSLATION_Y
import android.view.animation.DecelerateInterpolator
import app.ui.util.getScreenSize
import com.dorsara.cn.base.MainApp

object AnimatorFactory {
    /**
     * Animates scaleX and/or scaleY through one float sequence; for example param 0f, 1.2f, 1f
     * with both flags true grows the view from nothing, overshoots to 120% and settles at full
     * size on both axes.
     */
    fun animateScaleFloats(
        duration: Int,
        view: View?,
        x: Boolean = true,
        y: Boolean = true,
        vararg param: Float
    ): ObjectAnimator {
        val xHolder = PropertyValuesHolder.ofFloat(SCALE_X, *param)
        val yHolder = PropertyValuesHolder.ofFloat(SCALE_Y, *param)
        // Both holders are built above whatever the flags say; only the enabled axes are appended
        // here.
        var holders:Array<PropertyValuesHolder> = emptyArray()
        if (x) {
            holders += xHolder
        }
        if (y) {
            holders += yHolder
        }
        // With both flags false there is nothing to animate, so the call fails with a plain
        // Exception rather than returning an empty animator.
        if (holders.isEmpty()) {
            throw Exception("x y both false maybe not using this function")
        }
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, *holders).apply {
            setDuration(duration.toLong())
        }
        return animator
    }

    /**
     * Keyframe variant of the scale builder: the same fraction/value keyframes drive every enabled
     * axis.
     */
    fun animateScaleKeyframes(
        duration: Int,
        view: View?,
        x: Boolean = true,
        y: Boolean = true,
        vararg param: Keyframe,
    ): ObjectAnimator {
        val xHolder = PropertyValuesHolder.ofKeyframe(SCALE_X, *param)
        val yHolder = PropertyValuesHolder.ofKeyframe(SCALE_Y, *param)
        var holders:Array<PropertyValuesHolder> = emptyArray()
        if (x) {
            holders += xHolder
        }
        if (y) {
            holders += yHolder
        }
        if (holders.isEmpty()) {
            throw Exception("x y both false maybe not using this function")
        }
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, *holders).apply {
            setDuration(duration.toLong())
        }
        return animator
    }

    /**
     * Same pattern on translationX/translationY, so the keyframe values are pixel offsets from the
     * view's laid-out position.
     */
    fun animateTranslationKeyframes(
        duration: Int,
        view: View?,
        x: Boolean = true,
        y: Boolean = true,
        vararg param: Keyframe,
    ): ObjectAnimator {
        val xHolder = PropertyValuesHolder.ofKeyframe(TRANSLATION_X, *param)
        val yHolder = PropertyValuesHolder.ofKeyframe(TRANSLATION_Y, *param)
        var holders:Array<PropertyValuesHolder> = emptyArray()
        if (x) {
            holders += xHolder
        }
        if (y) {
            holders += yHolder
        }
        if (holders.isEmpty()) {
            throw Exception("x y both false maybe not using this function")
        }
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, *holders).apply {
            setDuration(duration.toLong())
        }
        return animator
    }

    /**
     * Moves along one axis only, chosen by horizontal, between two pixel offsets.
     */
    fun animateTranslation(duration: Int,view:View?,horizontal:Boolean,from:Float,to:Float):ObjectAnimator{
        val holder = if (horizontal){
            PropertyValuesHolder.ofFloat(TRANSLATION_X, from,to)
        }else{
            PropertyValuesHolder.ofFloat(TRANSLATION_Y, from,to)
        }
        return ObjectAnimator.ofPropertyValuesHolder(view, holder).apply {
            setDuration(duration.toLong())
        }
    }

    fun animateRotationKeyframes(
        duration: Int,
        view: View?,
        vararg param: Keyframe,
    ): ObjectAnimator {
        // Rotation is named by string rather than a Property, so the setRotation setter is found
        // by reflection on the target.
        val holder = PropertyValuesHolder.ofKeyframe("rotation", *param)
        return ObjectAnimator.ofPropertyValuesHolder(view, holder).apply {
            setDuration(duration.toLong())
        }
    }

    fun animateAlphaKeyframes(
        duration: Int,
        view: View?,
        vararg param: Keyframe,
    ): ObjectAnimator {
        val holder = PropertyValuesHolder.ofKeyframe(ALPHA, *param)
        return ObjectAnimator.ofPropertyValuesHolder(view, holder).apply {
            setDuration(duration.toLong())
        }
    }

    /**
     * Fades every view from the same start to end alpha in parallel; with no views an empty
     * AnimatorSet is returned, which plays nothing.
     */
    fun animateAlphaTogether(from:Float,to:Float,duration: Int, vararg views: View):AnimatorSet{
        val bundle = AnimatorSet()
        if (views.isEmpty()){
            return bundle
        }
        val animators = mutableListOf<Animator>()
        for (view in views) {
            val animator = ObjectAnimator.ofFloat(view, ALPHA, from,to).apply {
                setDuration(duration.toLong())
            }
            animators.add(animator)
        }
        bundle.playTogether(animators)
        return bundle
    }

    /**
     * Holders made here can be combined in animateHolders, e.g. alpha plus translationY, so one
     * animator moves several properties.
     */
    fun createFloatHolder(property: Property<View, Float>, vararg params: Float):PropertyValuesHolder{
        return PropertyValuesHolder.ofFloat(property,*params)
    }
    fun animateAlpha(duration:Int, view: View?, from: Float, to:Float): ObjectAnimator {
        // The name "Alpha" is resolved to the setAlpha setter by reflection.
        return ObjectAnimator.ofFloat(view, "Alpha", from,to).apply {
            setDuration(duration.toLong())
        }
    }

    fun animateHolders(target: View, duration:Long, vararg params:PropertyValuesHolder):ObjectAnimator{
        return ObjectAnimator.ofPropertyValuesHolder(target,*params).apply {
            setDuration(duration)
        }
    }

    /**
     * Starts the view screen.y pixels below its laid-out position and slides it up to offset 0
     * over 600 ms with deceleration, after startDelay milliseconds.
     */
    fun slideInFromBottom(view: View?, startDelay: Int): ObjectAnimator {
        val screen = getScreenSize(MainApp.context)
        val animator =
            ObjectAnimator.ofFloat(view, "TranslationY", screen.y.toFloat(), 0f).apply {
                interpolator = DecelerateInterpolator()
                duration = 600L//setDuration(Long dur)设置时间范围[0,) 否则报错
                setStartDelay(startDelay.toLong())
            }
        return animator
    }
}
