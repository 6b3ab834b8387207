/*
 * An image view that hands bitmaps to Glide, with the request scoped to this view so it follows
 * the lifecycle of the view's host.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

class AutoReleaseImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    fun loadBitmap(bitmap: Bitmap?) {
        Glide.with(this).asBitmap().load(bitmap).into(this)
    }
}
