/*
 * Shows the outcome of a shortcut attempt. When the button is tapped, it sends a passed attempt on
 * to the lesson pass screen, then closes this screen. onCreate reads the pass flag from the intent
 * and loads the finish state only when that flag is true. finishShortCut checks the same flag
 * before it reads that state.
 */
package com.dorsara.cn.ui.lesson.shortCut

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.data.state.LessonFinishState
import app.databinding.ShortcutFinishBinding
import app.errorreport.LessonRouter
import app.ui.util.setOnClickBlock
import app.util.ActivityStack

// 快速通关结果
class ShortCutFinishActivity : MainActivity() {
    private lateinit var binding: ShortcutFinishBinding
    private var isPassing = false
    /**
     * Set only on the passing path in onCreate, so it must not be read while isPassing is false.
     */
    private lateinit var entity: LessonFinishState

    fun finishShortCut() {
        if (isPassing) {
            // Reached only when isPassing is true, which is the one case where onCreate assigned
            // entity.
            LessonRouter.startLessonPassActivity(entity, 3)
        }
        ActivityStack.finishActivities(ShortCutFinishActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shortcut_finish)

        isPassing = intent.getBooleanExtra("key_is_passing", false)
        if (isPassing) {
            // A passing result requires the intent to carry this bundle with the serialized finish
            // state, or the non-null assertion throws.
            val bundle = intent.getBundleExtra("key_bundle")!!
            entity =
                    bundle.getSerializable("key_lesson_pass_static") as LessonFinishState

            binding.icon.setImageResource(R.drawable.ic_zenigame_wite_cup)
            binding.subtitleText.text = getString(R.string.skip_level_passed_title)
            binding.titleText.text = getString(R.string.skip_level_passed)
        } else {
            binding.icon.setImageResource(R.drawable.ic_shortcut_fail)
            binding.subtitleText.text = getString(R.string.skip_level_failed_title)
            binding.titleText.text = getString(R.string.skip_level_failed)
        }
        setOnClickBlock(binding.button) {
            finishShortCut()
        }
    }
}
