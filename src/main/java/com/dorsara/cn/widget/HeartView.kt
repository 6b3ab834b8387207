/*
 * A row of five heart images used as a counter: setHeartNum restores every heart to orange and
 * resets the count, and each later fillNext call grays the next heart from the left. The count
 * lives in mCurPos, so setHeartNum should run before a new series of fillNext calls. Passing 5
 * shows the fourth and fifth hearts, and any other value hides both.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.HeartViewBinding
import app.ui.util.getColorCompat
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R

class HeartView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
):LinearLayout(context,attrs,defStyleAttr) {




    private var binding :HeartViewBinding
    var mMaxPos=5
    var mCurPos=0
    /**
     * Read-only view of mCurPos, the number of fillNext calls since the last setHeartNum.
     */
    val curPos: Int
        get() = mCurPos
    init {
        val inflater=context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this makes the inflated hearts children of this LinearLayout.
        binding=DataBindingUtil.inflate(inflater,R.layout.layout_heart_view,this,true)
    }

    /**
     * The count is incremented before the match, so the first call grays heartOne. After the fifth
     * call no case matches and the count keeps rising without changing the view. With only three
     * hearts shown, calls four and five gray hidden hearts.
     */
    fun fillNext(){
        mCurPos++
        when(mCurPos){
            1->{
                tintGray(binding.heartOne)
            }
            2->{
                tintGray(binding.heartTwo)
            }
            3->{
                tintGray(binding.heartThree)
            }
            4->{
                tintGray(binding.heartFour)
            }
            5->{
                tintGray(binding.heartFive)
            }
        }
    }
    private fun tintGray(iv:ImageView){
        iv.imageTintList= ColorStateList.valueOf(context.getColorCompat(R.color.colorGrayPrimary_white))
    }

    /**
     * Only resets tints and leaves mCurPos untouched; setHeartNum pairs this with the count reset.
     */
    fun tintAllOrange(){
        binding.heartOne.imageTintList=ColorStateList.valueOf(context.getColorCompat(R.color.colorOrange))
        binding.heartTwo.imageTintList=ColorStateList.valueOf(context.getColorCompat(R.color.colorOrange))
        binding.heartThree.imageTintList=ColorStateList.valueOf(context.getColorCompat(R.color.colorOrange))
        binding.heartFour.imageTintList=ColorStateList.valueOf(context.getColorCompat(R.color.colorOrange))
        binding.heartFive.imageTintList=ColorStateList.valueOf(context.getColorCompat(R.color.colorOrange))
    }

    fun setHeartNum(pos:Int){
        mMaxPos=pos
        mCurPos=0
        if (pos==5){
            binding.heartFour.show()
            binding.heartFive.show()
        }else{
            binding.heartFour.setGone()
            binding.heartFive.setGone()
        }
        tintAllOrange()
    }
}
