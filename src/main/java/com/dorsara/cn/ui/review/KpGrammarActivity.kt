/*
 * Shows the detail screen for one grammar knowledge point, picked by the course and point IDs in
 * the launching intent. onCreate reads the grammar from the local repository, or downloads it
 * first with KpDownloader. bindGrammar then fills the screen in a fixed order: title and
 * explanation, the difficult-mark icon, a level tag, example sentences built word by word with
 * audio buttons, the mastery label and the topic title. The difficult mark is toggled through
 * UserDataRepository, and the icon is re-read from it after each change. Word taps reach
 * showBubble through the shared BubblePopup.bubbleData LiveData.
 */
package com.dorsara.cn.ui.review

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.widget.ViewAnimator
import app.kp.repository.KpRepository
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import app.databinding.KpGrammarBinding
import app.course.model.Topic
import app.model.content.IdentifiedEntity
import app.data.repository.ResourceConfig
import app.ui.util.decodeGrammarSentences
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getExplanation2
import app.ui.util.getThemeColor
import app.ui.util.getTitle2
import app.ui.util.highlightText
import app.ui.util.setGone
import app.ui.util.setLightningIcon
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.showToast
import app.ui.util.toGrammarLevel
import app.ui.util.withAlpha
import app.util.ActivityStack
import app.util.CourseManager
import app.util.TopicHelper
import app.util.WordLayouts.createWordComponent
import app.errorreport.BubblePopup
import app.errorreport.KpLabelViews
import app.errorreport.WordSegment
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.download.KpDownloader
import com.dorsara.cn.ui.lesson.talraRia.TalraRiaFinishActivity
import com.dorsara.cn.widget.AudioButton
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.WordLayout
import kotlinx.coroutines.async

/**
 * 知识点（KP）- 语法详细页面
 * 展示指定语法知识点的详细信息，包括：
 * - 语法解释和级别标签
 * - 语法使用例句
 * - 收藏/难点标记功能（点击闪电图标）
 */
class KpGrammarActivity : MainActivity() {


    /**
     * Assigned first in onCreate; bindGrammar and the download callback both use it, so neither
     * may run before setContentView.
     */
    private lateinit var kpbinding: KpGrammarBinding
    /**
     * 难点仓库，用于管理难点标记数据
     */
    private val difficultRepository = UserDataRepository()

    /**
     * SRS 仓库，用于获取记忆模型数据
     */
    private val srsRepository = SrsRepository()

    /**
     * 语法知识点仓库，用于获取语法详情数据
     */
    private val grammarRepository = KpRepository()

    /**
     * 当前课程 ID
     */
    private lateinit var courseId: String

    /**
     * 当前语法知识点 ID
     */
    private lateinit var kpid: String

    /**
     * 课程内容仓库配置，用于获取音频资源
     */
    private lateinit var repo: ResourceConfig

    /**
     * 当前课程语言对应的单词类，用于读取语法数据
     */
    private val activityClass = CourseManager.getLanguageLessonClass()
    /**
     * courseId and kpid are read with !!, so a launch without either extra throws a
     * NullPointerException before any data is loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kpbinding = DataBindingUtil.setContentView(this, R.layout.activity_kp_grammar_2)
        // 获取课程 ID
        courseId = intent.getStringExtra("key_course_id")!!
        // 获取语法知识点 ID
        kpid = intent.getStringExtra("key_kp_id")!!
        // 获取课程内容仓库
        repo = CourseManager.getCourseConfig().repo
        
        // 设置返回按钮
        kpbinding.headerBar.backImageResId = R.drawable.ic_arrow_in_item_left
        // Only the back control closes the screen through ActivityStack; the system back action is
        // not routed here.
        kpbinding.headerBar.setOnBackClickListener(::onBackClick)
        
        // 从本地读取语法数据
        val grammar = grammarRepository.getGrammar(courseId, kpid, activityClass)
        // The local copy is tried first; the network path runs only when the repository returns
        // null for this course, point and language class.
        if (grammar == null) {
            // 本地无数据，尝试从网络下载
            loadGrammarFromNetwork()
        } else {
            // 本地有数据，直接显示
            bindGrammar(grammar)
        }
        
        // 监听气泡点击事件（词汇点击释义）
        BubblePopup.bubbleData.observe(this) { 
            // showBubble also writes to bubbleData when a bubble closes, so this observer fires
            // again for the same segment; the isDismissed check in showBubble stops that second
            // call from reopening the bubble.
            showBubble(it)
        }
    }

    /**
     * 显示词汇释义气泡
     * @param wordSegment 被点击的词汇分段
     */
    private fun showBubble(wordSegment: WordSegment) {
        // 已关闭的气泡不再显示
        if (!wordSegment.isDismissed()) {
            // The word is played before the popup is built, so audio starts even if the bubble is
            // not shown.
            playWord(wordSegment.word)
            // 创建词汇释义气泡视图
            val bubbleContent = BubblePopup.createWordPopup(this, wordSegment.word, 1)
            // 显示气泡
            BubblePopup.showBubble(this, wordSegment.view, bubbleContent) {
                // 气泡关闭回调，标记为已关闭
                wordSegment.setDismiss(true)
                // 更新 LiveData 触发观察者更新
                BubblePopup.bubbleData.value = wordSegment
            }
        }
    }

    /**
     * Downloads only this one point ID and then reads the local repository again instead of using
     * any downloaded object directly.
     */
    fun loadGrammarFromNetwork() {
        activityScope().async {
            val downloader = KpDownloader(courseId, null, listOf(kpid), null)
            downloader.startDownload { success ->
                if (success) {
                    // 隐藏加载指示器
                    kpbinding.progressBar.setGone()
                    // 读取下载的语法数据
                    val grammar = grammarRepository.getGrammar(courseId, kpid, activityClass)
                    if (grammar != null) {
                        // 绑定数据显示
                        bindGrammar(grammar)
                    } else {
                        // 无法读取数据，显示错误并退出
                        showShortToast(R.string.err_and_try)
                        // A successful download that still yields no readable grammar is handled
                        // like a failed download: a short error toast, then every instance of this
                        // activity is finished.
                        ActivityStack.finishActivities(this@KpGrammarActivity::class.java)
                    }
                } else {
                    // 下载失败，显示错误并退出
                    showShortToast(R.string.err_and_try)
                    ActivityStack.finishActivities(this@KpGrammarActivity::class.java)
                }
            }
        }
    }

    /**
     * 绑定语法数据到UI
     * @param grammar 语法知识点
     */
    fun bindGrammar(grammar: IdentifiedEntity) {
        
        // 1. 隐藏加载指示器，显示主要内容
        kpbinding.progressBar.setGone()
        // The progress bar is hidden here as well as in the download callback, so the content
        // appears the same way on both the local and the network path.
        kpbinding.contentScrollLayout.show()
        kpbinding.cover.show()

        // 2. 显示语法标题和解释
        kpbinding.titleText.text =
            grammar.getTitle2().highlightText(getColorCompat(R.color.colorHighlight))
        // The explanation is passed unchanged to the custom grammar view, which does its own
        // rendering.
        kpbinding.grammarView.setExpain(grammar.getExplanation2())
        
        // 3. 更新收藏状态和绑定点击事件
        updateCollectState()
        // The listener captures this grammar entity, so each click toggles the mark by grammar.uid
        // rather than by kpid.
        kpbinding.collect.setOnClickListener { onCollectClick(grammar, it) }
        kpbinding.flowLayout.run {
            // A level tag is added only when both the level and its label text are non-null;
            // Color.parseColor throws IllegalArgumentException if the level colour strings are not
            // valid colour strings.
            val level = grammar.toGrammarLevel()
            if (level != null) {
                KpLabelViews.grammarLevelText(grammar)?.let {
                    val flowLabel = KpLabelViews.createTagView(this@KpGrammarActivity, it, dpIntToPx(8),
                        customTextColor = true,
                        textColor = Color.parseColor(level.labelColor.textColor),
                        bgColor = Color.parseColor(level.labelColor.textBg),
                    )
                    addView(flowLabel)
                }
            }
        }

        // Null and empty sentence lists are handled alike: the whole sentence section is hidden
        // and no rows are inflated.
        val sType = grammar.decodeGrammarSentences(this)
        if (sType.isNullOrEmpty()) {
            kpbinding.sentenceLayout.setGone()
        } else {
            // 显示语法使用例句
            kpbinding.sentenceLayout.show()
            for ((index, sentence) in sType.withIndex()) {
                // 加载语法使用例句布局
                val view = LayoutInflater.from(this).inflate(R.layout.layout_kp_sentence, null, true)

                // Each inflated row gets its own flow layout, translation view and audio button,
                // so none of these views is shared between sentences.
                val sentenceFlowLayout = view.findViewById<View>(R.id.sentence) as PowerFlowLayout
                val sentenceTrans = view.findViewById<View>(R.id.sentence_trans) as TextView
                val audioBtn = view.findViewById<View>(R.id.sentence_play_btn) as AudioButton
                audioBtn.let{
                    it.defaultTintColor = getThemeColor(R.attr.colorTextSecondary)
                    it.animationTintColor = getThemeColor(R.attr.colorThemePrimary)
                }
                // 为例句创建单词视图
                for (word in sentence.words) {
                    // Each word gets its own WordLayout with wrap-content size and a 5 dp top
                    // margin, which spaces the lines when the flow layout wraps.
                    val wordLayout = WordLayout(this)
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                    )
                    params.topMargin = dpIntToPx(5)
                    wordLayout.layoutParams = params

                    // 高亮属于当前语法点的单词
                    word.isHighlighted = word.gid != null && word.gid == grammar.uid
                    // The flag is written back onto the word model. For example, a word with gid
                    // null is never highlighted, and a word whose gid equals grammar.uid is drawn
                    // with the theme text colour and no underline.
                    if (word.isHighlighted) {
                        wordLayout.bindModel(
                            createWordComponent(
                                word,
                                needDrawLine = false,
                                textColorRes = R.attr.colorThemeText,
                                hiraganaColorRes = R.attr.colorThemeText,
                                enColorRes = R.attr.colorThemeText,
                                componentType = 1
                            ),
                            true
                        )
                    } else {
                        // Other words use the component defaults and differ from highlighted words
                        // only in colour and line drawing.
                        wordLayout.bindModel(createWordComponent(word, componentType = 1), true)
                    }

                    sentenceFlowLayout.addView(wordLayout)
                }
                // 显示例句的中文翻译
                val trans = sentence.trans
                // With no translation the TextView keeps whatever text the layout gives it.
                if (trans != null) {
                    sentenceTrans.setText(trans)
                }

                // Only the first resource is used; with no resources the button gets null.
                audioBtn.resource =
                    sentence.requireResource(repo, false).firstOrNull()
                // The click only starts the button animation through animateAudioButton.
                audioBtn.setOnClickListener {
                    animateAudioButton(audioBtn, it)
                }

                // 将例句布局添加到笔记列表
                kpbinding.noteLayout.addView(view)
                // 在例句之间添加分隔线（最后一个除外）
                if (index < sType.size - 1) {
                    // Dividers go only between rows: with three sentences, indices 0 and 1 get a
                    // line and index 2 does not, which gives two lines.
                    val viewLine = View(this)
                    val layoutParamsLine = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1
                    )
                    layoutParamsLine.topMargin = dpIntToPx(30)
                    layoutParamsLine.bottomMargin = dpIntToPx(10)
                    layoutParamsLine.leftMargin = dpIntToPx(20)
                    layoutParamsLine.rightMargin = dpIntToPx(20)
                    viewLine.layoutParams = layoutParamsLine
                    // The divider is 1 px tall, uses the theme primary-holo colour passed through
                    // withAlpha with 0.5f, and has 20 dp side margins.
                    viewLine.setBackgroundColor(withAlpha(getThemeColor(R.attr.colorThemePrimaryHolo), 0.5f))
                    kpbinding.noteLayout.addView(viewLine)
                }
            }
        }


        // 7. 显示学习进度（掌握度标签）
        val model = srsRepository.getSRSModel(courseId, kpid)
        // With no SRS model for this point, mastery shows as 0f.
        kpbinding.masteryLabel.updateLabel(
            model?.getMastery() ?: 0f,
            false,
        )
        // 8. 设置话题标题（从课程结构中获取语法所属的分类）
        val lesssonId = CourseManager.getCourseConfig().kpMappingRepository.getLessonIdByKpid(grammar.uid, courseId)
        val courseTopics = CourseManager.getCourseConfig().courseStructureRepository.getTopicGroups(courseId)
        val topicTitle = TopicHelper.findTopicByLessonId(courseTopics, lesssonId)
        topicTitle?.run {
            updateTopicTitle(topicTitle)
        }


    }

    /**
     * 更新话题标题显示
     * 根据课程结构信息设置语法所属的分类标题
     * @param topic 话题数据模型
     */
    private fun updateTopicTitle(topic: Topic) {
        TopicHelper.setTopicTitle(this, topic, kpbinding.topicTitle)
    }

    /**
     * 点击例句音频按钮
     * @param audioButton 音频按钮组件
     * @param view 点击的视图
     */
    private fun animateAudioButton(audioButton: AudioButton, view: View) {
        // Only the AudioButton passed in is animated; the clicked view is not read.
        ViewAnimator.animateAudio(audioButton)
    }

    /**
     * 收藏按钮点击事件
     * 切换语法知识点的难点标记状态
     * - 未标记：添加到难点并显示"已标记"提示
     * - 已标记：从难点中移除并显示"已取消"提示
     * @param grammar 当前语法知识点
     * @param view 点击的视图
     */
    private fun onCollectClick(grammar: IdentifiedEntity, view: View) {
        // 查询该知识点是否已被标记为难点
        val isMarked = difficultRepository.getDifficultKpDao().isDifficultKpExist(courseId, grammar.uid)
        // The mark is toggled from the stored state rather than from the icon, so a repeated click
        // always flips what the DAO reports, and each change shows its own toast.
        if (!isMarked) {
            // 添加到难点
            difficultRepository.addDifficult(courseId, grammar.uid)
            showToast(R.string.difficult_points_marked, true)
        } else {
            // 从难点中移除
            difficultRepository.deleteDifficult(courseId, grammar.uid)
            showToast(R.string.difficult_points_cancelled, true)
        }
        // 更新图标显示状态
        updateCollectState()
    }

    /**
     * Re-queries the DAO by kpid on every call, so the icon follows the stored mark both at bind
     * time and after each toggle.
     */
    private fun updateCollectState() {
        // 更新收藏按钮的图标状态
        val isMarked = difficultRepository.getDifficultKpDao().isDifficultKpExist(courseId, kpid)
        kpbinding.collect.setLightningIcon(isMarked)
    }

    /**
     * 返回按钮点击事件
     * 关闭当前类的 Activity
     * @param view 被点击的视图
     */
    private fun onBackClick(view: View){
        // Finishes through ActivityStack by class, which closes every instance of this activity it
        // tracks, not only the current one.
        ActivityStack.finishActivities(this::class.java)
    }

}
