/*
 * Copies an IconForm onto a VectorTextView by building new VectorTextViewParams with the form's
 * size, space and color. The drawable goes on the one side chosen by iconGravity.
 */
package com.skydoves.balloon.extensions

import com.skydoves.balloon.IconForm
import com.skydoves.balloon.IconGravity
import com.skydoves.balloon.vectortext.VectorTextView
import com.skydoves.balloon.vectortext.VectorTextViewParams

fun VectorTextView.applyIconForm(iconForm: IconForm) {
    // With no drawable, the view's current params are left untouched.
    if (iconForm.drawable != null) {
        val params = VectorTextViewParams(
            iconSize = iconForm.iconSize,
            iconSpace = iconForm.iconSpace,
            iconColor = iconForm.iconColor
        )

        // Only the chosen side gets the drawable and resource; the other sides keep the params'
        // defaults.
        when (iconForm.iconGravity) {
            IconGravity.LEFT -> {
                params.drawableLeft = iconForm.drawable
                params.drawableLeftRes = iconForm.drawableRes
            }

            IconGravity.TOP -> {
                params.drawableTop = iconForm.drawable
                params.drawableTopRes = iconForm.drawableRes
            }

            IconGravity.BOTTOM -> {
                params.drawableBottom = iconForm.drawable
                params.drawableBottomRes = iconForm.drawableRes
            }

            IconGravity.RIGHT -> {
                params.drawableRight = iconForm.drawable
                params.drawableRightRes = iconForm.drawableRes
            }

            else -> {}
        }
        // Replaces the whole params object, so icons set earlier on other sides are dropped.
        drawableTextViewParams = params
    }
}
