/*
 * Prepares a jump ahead to a later topic of the current course. It first validates the requested
 * position. On start it downloads every earlier non-shortcut topic, then opens the target topic
 * once the download reports success. TopicDownloadViewModel runs the download and reports back
 * through numeric codes, while the progress mask stays visible. Back press and the mask's close
 * button cancel a running download; back press with nothing running, and the cancel button, close
 * the screen.
 */
package com.dorsara.cn.ui.lesson.shortCut

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.course.model.ScTopic
import app.course.model.Topic
import app.databinding.ActivityShortcutPrepareBinding
import app.lesson.quiz.TopicDownloadViewModel
import app.ui.util.getThemeColor
import app.ui.util.highlightText
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showToast
import app.util.ActivityStack
import app.util.CourseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 快速通关-跳转
class ShortCutPrepareActivity : MainActivity() {
    private lateinit var binding: ActivityShortcutPrepareBinding
    /**
     * Zero doubles as the getIntExtra default for a missing extra, and onCreate closes the screen
     * on it.
     */
    private var topicFlatIndex = 0
    private val viewModel: TopicDownloadViewModel by viewModels()
    /**
     * Topics from every group of the current course in group order, with ScTopic entries removed;
     * assigned before either button can use it.
     */
    private lateinit var pureTopicListWithoutShortcutType: List<Topic>

    /**
     * While a download runs, back only cancels it and hides the mask, so a second back is needed
     * to leave.
     */
    override fun onBackPressed() {
        if (viewModel.isDownloading()) {
            viewModel.cancelDownload()
            setGone(binding.progessMask)
        } else {
            ActivityStack.finishActivities(ShortCutPrepareActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shortcut_prepare)

        topicFlatIndex = intent.getIntExtra("key_topic_flat_index", 0)

        intent.getStringExtra("key_topic_title")?.run {

            // The title is wrapped in hl tags before highlightText is applied with the theme text
            // colour.
            val input = getString(R.string.note_skip_level).format("<hl>$this</hl>")
            val highLightText =
                    input.highlightText(
                            getThemeColor(this@ShortCutPrepareActivity, R.attr.colorThemeText)
                    )
            binding.titleText.text = highLightText
        }
        if (topicFlatIndex == 0) {
            ActivityStack.finishActivities(ShortCutPrepareActivity::class.java)
            showToast(R.string.err_and_try)

            return
        }
        val topicGroups =
                CourseManager.getCourseConfig().courseStructureRepository.getTopicGroups(CourseManager.getCurrentCourseId())
        val pureTopic = ArrayList<Topic>()
        topicGroups.forEach {
            pureTopic.addAll(it.topics)
        }
            val pureTopicListWithoutShortcutType2 =
                    ArrayList<Topic>().apply {
                        for (item in pureTopic) if (item !is ScTopic) add(item)
                    }
            pureTopicListWithoutShortcutType = pureTopicListWithoutShortcutType2
        // The check is against the filtered list's size: with 8 non-shortcut topics, index 8 or
        // more closes the screen with an error toast.
        if (topicFlatIndex >= pureTopicListWithoutShortcutType.size) {
            ActivityStack.finishActivities(ShortCutPrepareActivity::class.java)
            showToast(R.string.err_and_try)
            return
        }
        binding.progessMask.setCloseClickCallback {
            setGone(binding.progessMask)
            if (viewModel.isDownloading()) {
                viewModel.cancelDownload()
            }
        }
        setOnClickBlock(binding.startBtn) {
            if (!checkNetwork()) return@setOnClickBlock
            show(binding.progessMask)
            // 跳转到哪个位置
            val filterTopic =
                    pureTopicListWithoutShortcutType.filter { it.flatIndex < topicFlatIndex }

            // With topicFlatIndex 5 and topics at flatIndex 0 to 9, only flatIndex 0 to 4 are
            // downloaded, so everything before the target is fetched but not the target itself.
            viewModel.startDownload(this@ShortCutPrepareActivity, filterTopic) { code ->
                coroutineScope.launch(Dispatchers.Main) {
                    // 4: load failed, 5: load finished, 6: load cancelled
                    when (code) {
                        4 -> {
                            this@ShortCutPrepareActivity.showToast(R.string.err_and_try)
                            setGone(binding.progessMask)
                        }
                        5 -> {
                            // Only a finished download opens the target topic, after which this
                            // screen closes.
                            viewModel.openTopicPage(topicFlatIndex)
                            ActivityStack.finishActivities(this@ShortCutPrepareActivity::class.java)
                        }
                        6 -> {
                            // Cancellation only hides the mask, leaving the screen open so start
                            // can be tapped again.
                            setGone(binding.progessMask)
                        }
                    }
                }
            }
        }
        setOnClickBlock(binding.cancelbutton) { ActivityStack.finishActivities(this::class.java) }
    }


}
