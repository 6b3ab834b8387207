/*
 * Shows the HSK readings returned as reading history in a vertical list of lesson cards. On
 * creation it takes the ids from HskDataRepository.getAllHSKReadingHistory, turns them into lesson
 * infos with HskReadingRepository.getInfos and gives them to the adapter once. Tapping a card
 * opens that reading through SrsStore, and the back button closes the screen through
 * ActivityStack.
 */
package com.dorsara.cn.ui.story.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.badge2.HskDataRepository
import app.databinding.HskHistoryBinding
import app.lesson.adapter2.LessonCardAdapter
import app.reading.repository.HskReadingRepository
import app.ui.decor.FooterDecoration
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import app.ui.util.dpIntToPx
import app.util.ActivityStack
import app.util.SrsStore

class HSKHistoryActivity : MainActivity() {

    private lateinit var binding: HskHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hsk_history)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(HeaderDecoration(dpIntToPx(15)))
        binding.recyclerView.addItemDecoration(SpacingDecoration(dpIntToPx(15)))
        binding.recyclerView.adapter = LessonCardAdapter().apply {
            clickCb = { SrsStore.openReading(this@HSKHistoryActivity, it) }
            // The ids are fetched only here, so the set of cards stays fixed for the life of this
            // activity instance.
            updateLessons(HskReadingRepository().getInfos(ids = HskDataRepository().getAllHSKReadingHistory()))
        }
        binding.recyclerView.addItemDecoration(FooterDecoration(dpIntToPx(69)))

        binding.header.backImageResId = R.drawable.ic_arrow_in_item_left
        binding.header.setTitle(getString(R.string.story_recentread))
        binding.header.setOnBackClickListener {
            ActivityStack.finishActivities(this.javaClass)
        }
    }

    /**
     * When the user comes back, the cards are rebound from the list the adapter already holds,
     * without asking either repository again.
     */
    override fun onResume() {
        super.onResume()
        (binding.recyclerView.adapter as LessonCardAdapter).notifyDataSetChanged()
    }
}
