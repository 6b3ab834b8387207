/*
 * Pairs a view with a pixel size, defaulting to the normal size; the companion converts four dp
 * sizes to pixels once and exposes them read-only.
 */
package app.ui.widget

import android.content.Context
import android.view.View
import app.ui.util.dpIntToPx

class SizedView(
    val view: View,
    val size: Int = sizeNormal
) {
    companion object{
        /**
         * Pixel values from dpIntToPx, computed when the companion is first initialised.
         */
        private val sizeNormal = dpIntToPx(37)
        private val sizeRatio = dpIntToPx(48)
        private val sizeMid = dpIntToPx(100)
        private val sizeLong = dpIntToPx(72)

        fun createPanel(context: Context): HeaderBarButton {
            return HeaderBarButton(context)
        }

        val SIZE_NORMAL
            get() = sizeNormal

        val SIZE_RATIO
            get() = sizeRatio

        val SIZE_MID
            get() = sizeMid

        val SIZE_LONG
            get() = sizeLong
    }
}
