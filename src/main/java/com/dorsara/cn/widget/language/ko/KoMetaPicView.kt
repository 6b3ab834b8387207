/*
 * Shows either a picture with a caption or a pair of main and sub texts. setMainAndSubText shows
 * the two text views and hides the caption and picture. setPicture sets the image and caption but
 * changes no visibility.
 */
package com.dorsara.cn.widget.language.ko

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.LayoutKoMetaPicViewBinding
import app.ui.util.printLog
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R

class KoMetaPicView : FrameLayout {
    val binding: LayoutKoMetaPicViewBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate<LayoutKoMetaPicViewBinding>(
                mInflater,
                R.layout.layout_ko_meta_pic_view,
                this, true
            )
    }


    /**
     * 图+描述
     */
    fun setPicture(repo:Int, txt: String) {
        // A failure to set the image resource is logged and printed, and the caption below is
        // still set.
        try {
            binding.picImage.setImageResource(repo)
        } catch (e : Exception) {
            "runInTryCatch  ${e.message}".printLog()
            e.printStackTrace()
        }
        binding.titleText.text = txt
    }

    /**
     * 主标题+副标题
     */
    fun setMainAndSubText(main:String, sub:String) {
        // Visibility is switched only here, and nothing in this class shows titleText and picImage
        // again afterwards.
        show(binding.firstTextView)
        show(binding.secondTextView)
        setGone(binding.titleText)
        setGone(binding.picImage)
        binding.firstTextView.text = main
        binding.secondTextView.text = sub
    }


}
