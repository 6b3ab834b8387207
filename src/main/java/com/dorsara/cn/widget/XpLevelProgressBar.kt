/*
 * Shows experience as a level bar. The layout is inflated through data binding and attached to
 * this frame. setExp then switches between a max-level view and an in-progress view, using the
 * level table's result for the given experience total.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.XpLevelBarBinding
import app.ui.util.setGone
import app.ui.util.show
import app.util.LevelTable
import com.dorsara.cn.R

class XpLevelProgressBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: XpLevelBarBinding = DataBindingUtil.inflate(
        context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater, R.layout.xp_level_bar, this, true
    )

    fun setExp(exp: Int) {
        // A new table is built on every call.
        val lvTable = LevelTable(context)
        val info = lvTable.getLevelInfo(exp)
        val xpStr = context.getString(R.string.xp)
        // At the top level the bar is full and only the total experience is shown; the level
        // labels and progress text are hidden.
        if (info.isMax) {
            binding.maxLevel.show()
            binding.maxXp.show()
            binding.progressBar.setProgress(100, 100)
            binding.currentLevel.setGone()
            binding.nextLevel.setGone()
            binding.progressText.setGone()
            binding.maxXp.text = "$exp $xpStr"
        } else {
            binding.maxLevel.setGone()
            binding.maxXp.setGone()

            binding.currentLevel.show()
            binding.nextLevel.show()
            binding.progressText.show()
            // The bar shows progress within the current level, curXp out of nextLvXp, while the
            // text shows running totals; the next-level label is lvInt plus one, so level 4 shows
            // 5.
            binding.progressBar.setProgress(info.curXp, info.nextLvXp)
            binding.currentLevel.text = info.lv
            binding.nextLevel.text = (info.lvInt + 1).toString()
            binding.progressText.text = "${info.curTotalXp} / ${info.nextTotalXp} $xpStr"
        }
    }
}
