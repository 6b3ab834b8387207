/*
 * A CardView that sets its own card elevation from 2.dpIntToPx() when constructed; the
 * JvmOverloads constructor lets it be inflated from XML or created in code.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.cardview.widget.CardView
import app.ui.util.dpIntToPx

class DorsaRaCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this@DorsaRaCardView.setCardElevation(2.dpIntToPx().toFloat())
        } else {
            this@DorsaRaCardView.setCardElevation(2.dpIntToPx().toFloat())
        }
    }

}
