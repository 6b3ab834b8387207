/*
 * Entry screen that shows learned-over-total counts for grammar and for words, and opens the
 * matching list screen when its card is tapped. onCreate observes two progress values, and
 * onResume calls refreshProgress, so the counts are requested again whenever the screen comes back
 * into view, such as on return from a list screen.
 */
package com.dorsara.cn.ui.review

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.KpListEntranceBinding
import app.course.progress2.CourseProgressViewModel
import app.util.ActivityNavigator
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

class KpListEntranceActivity : MainActivity() {

    lateinit var binding: KpListEntranceBinding

    private val viewModel: CourseProgressViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_kp_list_entrance
        )
        binding.header.setTitle(getString(R.string.review_sec1))
        binding.header.setOnBackClickListener {
            ActivityNavigator.finishActivities(this::class.java)
        }
        viewModel.wordLearnedSize.observe(this) {
            // Each pair is shown as first/second after toInt, so a pair of 12 and 40 reads
            // "12/40". The word count goes to the second card.
            binding.textSecond.text = "${it.first.toInt()}/${it.second.toInt()}"
        }
        viewModel.grammarLearnedSize.observe(this) {
            binding.textFirst.text = "${it.first.toInt()}/${it.second.toInt()}"
        }
        binding.cardSecond.setOnClickListener {
            ActivityNavigator.startActivityWithParams(KpWordList2Activity::class.java)
        }
        // The first card and its text hold grammar, matching grammarLearnedSize above.
        binding.cardFirst.setOnClickListener {
            ActivityNavigator.startActivityWithParams(KpGrammarList2Activity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshProgress()
    }
}
