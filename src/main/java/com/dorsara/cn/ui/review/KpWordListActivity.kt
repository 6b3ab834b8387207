/*
 * Builds the review word list screen: it binds the layout to a KpWordViewModel, sets up the
 * toolbar, and fills a vertical list from the view model's header and list data. The adapter's
 * callbacks send work elsewhere. Word taps open KpWordActivity, while topic taps and collect
 * toggles go back to the view model. The flashcard button gathers ids from the view model's review
 * data and opens FlashCardActivity. On every resume, the collected ids are refreshed and the whole
 * list is redrawn.
 */
package com.dorsara.cn.ui.review

import android.view.View
import com.dorsara.cn.R
import app.ui.util.ColorUtils
import app.databinding.KpWordListBinding
import com.dorsara.cn.ui.review.viewmodel.KpWordViewModel
import app.util.ActivityNavigator
import app.datasync.AppConfig
import app.errorreport.LanguagePunctuation as TextFormatter
import com.dorsara.cn.widget.recycler.review.KpWordListAdapter

class KpWordListActivity : com.dorsara.cn.MainActivity() {
    private lateinit var viewModel: KpWordViewModel
    private lateinit var binding: KpWordListBinding
    /**
     * Kept as a field so onResume can push refreshed collected ids into the same adapter that
     * onCreate attached.
     */
    private lateinit var adapter: KpWordListAdapter
    /**
     * Read once when the activity is constructed, then sent with every word tap.
     */
    private val courseId = AppConfig.getCourseId()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarVisible(false)
        binding = androidx.databinding.DataBindingUtil.setContentView(
            this,
            R.layout.activity_kp_word_list
        )
        viewModel = androidx.lifecycle.ViewModelProviders.of(this)[KpWordViewModel::class.java]
        binding.vm = viewModel
        binding.lifecycleOwner = this
        val tv = binding.tv
        tv.backImageResId = R.drawable.ic_arrow_in_item_left
        tv.backTintId = R.color.colorSecondaryWhite
        tv.backTintIdisAttr = false
        tv.setOnBackClickListener(View.OnClickListener {
            ActivityNavigator.finishActivity(this::class.java)
        })
        binding.flashcard.setOnClickListener {
            // Flattens every topic's uids into one list and gathers each topicId into a second
            // list. For example, topics t1 with [a, b] and t2 with [c] give kpids [a, b, c] and
            // topicIds [t1, t2], so the two lists are not index-aligned.
            val topicList = viewModel.needReviewData
            val kpids = mutableListOf<Any>()
            topicList.forEach {
                kpids.addAll(it.uids)
            }
            val topicIds = mutableListOf<Any>()
            topicList.forEach {
                topicIds.add(it.topicId)
            }
            ActivityNavigator.startActivity(
                FlashCardActivity::class.java, mapOf(
                    "key_kp_id" to kpids,
                    "key_topic_id" to topicIds,
                    "key_flash_card_type" to "manual-word"
                )
            )
            // The view model is notified only after the flash card screen has been requested.
            viewModel.startReview(this)
        }


        val at = KpWordListAdapter(this)
        // Collected ids are given before the data so rows first draw with the current collect
        // state.
        at.setCollectKpids(viewModel.getCollectKpids())
        at.setWordSelectCb {
            ActivityNavigator.startActivity(
                KpWordActivity::class.java, mapOf(
                    "key_course_id" to courseId,
                    "key_kp_id" to it
                )
            )
        }
        at.setTopicSelectCb {
            viewModel.onTopicSelected(this, it)
        }
        at.setWordCollectCb { kpid, collect ->
            viewModel.setWordCollected(kpid, collect)
        }
        at.setHeaderData(viewModel.header)
        at.setData(viewModel.listData)
        adapter = at
        binding.rv.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                this,
                androidx.recyclerview.widget.RecyclerView.VERTICAL,
                false
            )
        binding.rv.adapter = at
        val count = viewModel.totalSize
        // Title shows the word count wrapped in opening/closing brackets
        val title =
            getString(R.string.words) + TextFormatter.getBracket(true) + count + TextFormatter.getBracket(false)
        tv.setTitle(title, ColorUtils.getColor(this, R.color.colorWhite))
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate too, so on first launch the ids are set twice. The full
        // notifyDataSetChanged rebinds every row because any row's collect state may have changed.
        viewModel.refreshCollects {
            adapter.setCollectKpids(viewModel.getCollectKpids())
            adapter.notifyDataSetChanged()
        }

    }
}
