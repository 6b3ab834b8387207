/*
 * Settings screen for underlining words by level. A switch stores an on/off flag in UserSettings,
 * and refreshUI rereads it to show or hide the level list. buildContent adds one
 * HSKUnderlienFilter row per level, preselected from the saved filters. Each row toggle saves the
 * whole sorted selection through HskReadingUtils.
 */
package com.dorsara.cn.ui.story.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.ui.util.setVisibleOrGone
import app.ui.util.tintSwitch
import app.datasync.UserSettings
import app.databinding.HskFilterBinding
import com.dorsara.cn.ui.story.HSKUnderlienFilter
import app.util.ActivityStack
import app.util.HskReadingUtils

class HSKFilterActivity : MainActivity() {
    private lateinit var binding: HskFilterBinding
    var on = false
    var allLevel = HskReadingUtils.getWordLevels()
    /**
     * Working copy of the selected levels, saved in full after every change.
     */
    var nowSelect = mutableSetOf<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hsk_filter)

        binding.header.run {
            setTitle(getString(R.string.show_wordlevel))
            backImageResId = R.drawable.ic_arrow_in_item_left
            setOnBackClickListener { ActivityStack.finishActivities(this@HSKFilterActivity::class.java) }
        }
        buildContent()
        // Runs before the switch listener is attached, so setting the initial checked state writes
        // nothing to settings.
        refreshUI()
        binding.switchSound.tintSwitch()
        binding.switchSound.setOnCheckedChangeListener { v, isChecked ->
            UserSettings.instance.setHskFilterOn(on = isChecked)
            refreshUI()
        }

    }

    private fun buildContent() {
        binding.linearContainer.run {
            removeAllViews()
            // Saved levels are loaded before the rows are built, so each row's sel reflects them.
            nowSelect.addAll(HskReadingUtils.getHSKUnderlineFilters())
            allLevel.forEach { lv ->
                val labelName = HskReadingUtils.levelLabelForFilter(lv.toString())
                val sel = nowSelect.contains(lv)
                val child = HSKUnderlienFilter(this@HSKFilterActivity)
                child.bindWithIndex(lv, labelName, sel) { lv, isSel ->
                    if (isSel) nowSelect.add(lv)
                    else {
                        nowSelect.remove(lv)
                    }
                    // The full sorted set is saved on every toggle, so leaving the screen needs no
                    // extra save step.
                    HskReadingUtils.setHSKUnderlineFilters(nowSelect.sorted())
                }
                addView(child)
            }
        }
    }

    private fun refreshUI() {
        on = UserSettings.instance.getHskFilterOn()
        // Setting isChecked to the value it already has does not fire the change listener again,
        // so the call from that listener does not loop.
        binding.switchSound.isChecked = on
        binding.hskFilterContainerTitle.setVisibleOrGone(on)
        binding.hskFilterContainerScroll.setVisibleOrGone(on)
    }
}
