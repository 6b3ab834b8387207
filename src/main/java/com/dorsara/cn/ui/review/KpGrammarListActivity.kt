/*
 * Lists grammar knowledge points and topics from KpListViewModel under a header. The user can open
 * a grammar or a topic, mark a grammar as collected, or start a manual flash-card review of every
 * item that needs review. onCreate wires each adapter callback to the view model and puts the
 * total count in brackets in the toolbar title. onResume asks the view model to refresh, then
 * copies its collected ids into the adapter and redraws the list.
 */
package com.dorsara.cn.ui.review

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.ui.util.getColorCompat
import app.databinding.ActivityKpGrammarListBinding
import com.dorsara.cn.ui.review.viewmodel.KpListViewModel
import app.util.ActivityNavigator
import app.datasync.AppConfig
import app.errorreport.LanguagePunctuation as TextFormatter
import com.dorsara.cn.widget.adapter.kp.KpGrammarAdapter

class KpGrammarListActivity : MainActivity() {

    private lateinit var kpbinding: ActivityKpGrammarListBinding

    private lateinit var kpVM: KpListViewModel

    private lateinit var adapter: KpGrammarAdapter

    private val courseId = AppConfig.courseId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTransparent(false)
        kpbinding = DataBindingUtil.setContentView(this, R.layout.activity_kp_grammar_list)
        kpVM = ViewModelProviders.of(this).get(KpListViewModel::class.java)
        kpbinding.vm = kpVM
        kpbinding.lifecycleOwner = this
        kpbinding.toolbar.apply {
            backImageResId = R.drawable.ic_arrow_in_item_left
            backTintId = R.color.colorSecondaryWhite
            backTintIdisAttr = false
            setOnBackClickListener {
                ActivityNavigator.finishActivity(this@KpGrammarListActivity.javaClass)
            }
        }
        kpbinding.flashCardButton.setOnClickListener {
            // The fold joins the uids of every needing-review entry into one list, in entry order.
            // topics holds one id per entry, so the two lists differ in length whenever an entry
            // has more than one uid.
            val uids = kpVM.needReviewData.fold(ArrayList<String>()) { acc, i ->
                acc.addAll(i.uids)
                acc
            }
            val topics = kpVM.needReviewData.map {
                it.topicId
            }
            ActivityNavigator.startActivity(FlashCardActivity::class.java, mapOf(
                "key_kp_id" to uids, "key_topic_id" to topics, "key_flash_card_type" to "manual-grammar"
            ))
            // The view model is told that the review started right after the flash-card screen is
            // launched.
            kpVM.onReviewStarted(this)
        }
        adapter = KpGrammarAdapter(this).apply {
            // The adapter gets the view model's current collected ids here; onResume assigns them
            // again after each refresh.
            collectKpids = kpVM.collectKpids
            grammarSelectCb = {
                ActivityNavigator.startActivity(KpGrammarActivity::class.java,
                    mapOf("key_course_id" to courseId, "key_kp_id" to it))
            }
            topicSelectCb =  {
                kpVM.openTopic(this@KpGrammarListActivity, it)
            }
            grammarCollectCb = { id, isCollect ->
                kpVM.setGrammarCollected(id, isCollect)
            }
            headerData = kpVM.getHeader()
            data = kpVM.getListData()
        }
        kpbinding.rv.apply {
            adapter = this@KpGrammarListActivity.adapter
        }

        // The count is read once, so the title keeps this value until the activity is created
        // again.
        val totalCount = kpVM.getTotalSize()
        "${getString(R.string.grammar)}${TextFormatter.getBracket(true)}${totalCount}${TextFormatter.getBracket(false)}".apply {
            kpbinding.toolbar.setTitle(this, getColorCompat(R.color.colorWhite))
        }
    }

    override fun onResume() {
        super.onResume()
        // The adapter is only updated inside the refresh callback, so it shows the collected ids
        // that the refresh produced.
        kpVM.refresh {
            adapter.collectKpids = kpVM.collectKpids
            adapter.notifyDataSetChanged()
        }

    }
}
