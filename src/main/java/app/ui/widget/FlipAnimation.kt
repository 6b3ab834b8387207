/*
 * Animates a flip between two views about the vertical axis, lasting 500 ms at a constant rate.
 * The framework calls initialize first; it stores the pivot center and creates the Camera, which
 * applyTransformation needs on every frame. Once the flip is halfway through, the second view is
 * raised and shown and the first view is hidden. swapViews exchanges the two views so that the
 * same instance can flip back.
 */
package app.ui.widget

import android.graphics.Camera
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import kotlin.math.abs

class FlipAnimation(fromView: View, toView: View) : Animation() {
    private var camera: Camera? = null
    private var fromView: View
    private var toView: View

    private var flipped = true
    private var centerX = 0f
    private var centerY = 0f

    init {
        this.fromView = fromView
        this.toView = toView

        duration = 500
        fillAfter = false
        interpolator = LinearInterpolator()
    }

    /**
     * 交换视图顺序
     */
    fun swapViews() {
        flipped = false
        val temp: View = toView
        toView = fromView
        fromView = temp
    }

    /**
     * 必须覆盖该方法处理动画
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Converting to radians and back gives degree = 180 * interpolatedTime; for example, 0.25
        // gives 45 degrees.
        var radians = Math.PI * interpolatedTime
        var degree = (180.0 * radians / Math.PI).toFloat()

        // Adding 180 in the second half makes the angle run from 270 to 360, so the newly shown
        // view turns toward face-on instead of appearing mirrored. The raise and visibility steps
        // repeat on every frame after the halfway point.
        if (interpolatedTime >= 0.5f) {
            degree += 180f
            toView.bringToFront()
            toView.parent.requestLayout()
            (toView.parent as View).invalidate()

            fromView.visibility = View.GONE
            toView.visibility = View.VISIBLE
        }
        val matrix = t.matrix
        camera!!.save()
        //让item在z轴方向上移动
        camera!!.translate(0f, 0f, abs(degree) * 2)
        camera!!.getMatrix(matrix)
        camera!!.rotateY(-degree)
        camera!!.getMatrix(matrix)
        //设置相机位置
        camera!!.setLocation(0f, 0f, -1_000_00f)
        camera!!.restore()
        // Shifting before and after the camera matrix makes the rotation pivot on the view center
        // rather than on its top-left corner.
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }


    /**
     * 必须覆盖该方法,初始化动画
     */
    override fun initialize(
        width: Int,
        height: Int,
        parentWidth: Int,
        parentHeight: Int
    ) {
        super.initialize(width, height, parentWidth, parentHeight)
        centerX = width / 2f
        centerY = height / 2f
        // This Camera is created here, and applyTransformation uses it with !!, so that method
        // would throw if it ran before initialize.
        camera = Camera()
    }
}
