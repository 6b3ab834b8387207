/*
 * A FrameLayout showing a card that holds a row of WordLayout views built from WordLabelSpec
 * items, whose look comes from a bit-flag state. Callers set repo, then call setWordItems, which
 * builds the word views, applies margins and collects the first audio resource of each word.
 * applyStyle then merges the flags into curState and restyles the card, text colors, visibility
 * and underline. playAudio plays the collected audio through a lifecycle-bound player, so the
 * context must itself be a LifecycleOwner, or the cast in the constructors throws
 * ClassCastException.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.data.repository.ResourceConfig
import app.databinding.StyleWordsBinding
import app.datasync.UserSettings
import app.theme.RemoteFile
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.show
import app.ui.util.withAlpha
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer
import com.dorsara.cn.widget.WordLayout

class StyleWordsLayout : FrameLayout {
    /**
     * Passing null routes the call to the AttributeSet constructor, because the Boolean overload
     * cannot take null, so useSubMedia stays false here.
     */
    constructor(context: Context) : this(context = context, null)
    /**
     * useSubMedia is assigned before the player is created so the player receives it; property
     * initializers have already run after super, so they cannot overwrite it.
     */
    constructor(context: Context, usingSubMedia: Boolean) : super(context) {
        this.useSubMedia = usingSubMedia
        inflateLayout(context)
        audioPlayer = LifeCycleObserverableAudioPlayer(context, useSubMedia)
        audioPlayer.owner = context as LifecycleOwner
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        inflateLayout(context)
        audioPlayer = LifeCycleObserverableAudioPlayer(context, useSubMedia)
        audioPlayer.owner = context as LifecycleOwner
    }

    lateinit var binding: StyleWordsBinding

    private var underLine: View? = null

    /**
     * 用于获取单词的音频资源
     */
    var repo: ResourceConfig? = null

    private var wordItems: List<WordLabelSpec> = emptyList()

    /**
     * 用于播放单词发音
     */
    private var audioResources: List<RemoteFile> = emptyList()


    var curType = 1

    /**
     * Bit flags read by applyStyle: 1 raised clickable card, 2 gray non-clickable card that also
     * rejects click listeners, 4 gray card with third-level text, 8 underline, 0x10 card
     * invisible, 0x20 words invisible, 0x40 transparent card without word margins, 0x80 primary
     * card with white text, 0x100 red card with white text, 0x200 special background, 0x400 card
     * fixed at 30dp wide. The default 4 starts with the gray look.
     */
    var curState = 4
    private val audioPlayer: LifeCycleObserverableAudioPlayer
    private var useSubMedia = false

    private fun inflateLayout(context: Context) {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_style_words,
            /* root = */ this,
            /* attachToRoot = */ true
        )
        // These params are replaced by the parent's params when the view is added with its own
        // params.
        layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Off so the underline and any raised card shadow can draw outside the child bounds.
        clipChildren = false
    }

    /**
     * 添加底线
     */
    private fun addUnderLine() {
        if (underLine == null) {
            underLine = View(context)
            underLine!!.setBackgroundColor(
                withAlpha(
                    context.getThemeColor(R.attr.colorQuestionPrimary),
                    0.5f
                )
            )
            // The underline starts 10dp wide and 1dp tall; dispatchDraw later widens it to match
            // the card.
            val p = FrameLayout.LayoutParams(10.dpIntToPx(), 1.dpIntToPx())
            p.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            addView(underLine, p)
        }
    }

    private fun setUnderLineWidth(value: Int) {
        // Requires addUnderLine to have run, because the cast fails when underLine is null.
        val p = underLine?.layoutParams as FrameLayout.LayoutParams
        p.width = value
        underLine?.layoutParams = p
    }

    /**
     * Gives true when every item's word is null or has type 1, and also gives true for an empty
     * list.
     */
    fun isAllNormalWords() = wordItems.all {
        val word = it.word
        word == null || word.type == 1
    }

    /**
     * The default speed is read from UserSettings on each call, and the list played is whatever
     * setWordItems last collected, which may be empty.
     */
    fun playAudio(speed: Float = UserSettings.getInstance().audioSpeed, callback: AudioPlayer2.PlayListener?) {
        audioPlayer.playAll(context, audioResources, speed, callback)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Once the children have been laid out and drawn, the underline is stretched to the card's
        // current width.
        if (curState and 8 > 0) {
            setUnderLineWidth(binding.bgContainer.width)
        }
    }

    /**
     * 设置样式之前，先恢复颜色设置
     */
    fun recoverWordColors() {
        wordItems.map { it.wordLabelConfig.wordVM }.forEach {
            it?.recoverColor()
        }
    }

    fun applyStyle(state: Int): StyleWordsLayout {
        // Clearing colors first keeps text colors from an earlier 4, 0x80 or 0x100 state from
        // surviving a state that lacks them.
        recoverWordColors()
        // 未指定低两位状态时，保留原有的低两位状态
        curState = when (state and 3 == 0) {
            // E.g. with curState 5 (4|1), applyStyle(8) gives 8 | 1 = 9, while applyStyle(2) gives
            // just 2.
            true -> state or (curState and 3)
            false -> state
        }
        with(binding) {
            // Visibility is restored first because a previous 0x10 or 0x20 state may have hidden
            // these views.
            bgContainer.show()
            wordLayout.show()
            speacialBg.setGone()
            // The base card style reads the argument and not curState, so low bits carried over
            // from curState do not reapply elevation or background; 2 wins over 1 and over 0x40.
            if (state and 2 > 0) {
                bgContainer.cardElevation = 0f
                bgContainer.isClickable = false
                bgContainer.setCardBackgroundColor(
                    context.getThemeColor(
                        R.attr.colorGraySecondary
                    )
                )
            } else if (state and 1 > 0) {
                bgContainer.cardElevation = 4.dpIntToPx().toFloat()
                bgContainer.isClickable = true
                bgContainer.setCardBackgroundColor(
                    context.getThemeColor(
                        R.attr.colorCardBackground
                    )
                )
            } else if (state and 0x40 > 0) {
                bgContainer.cardElevation = 0f
                bgContainer.isClickable = false
                bgContainer.setCardBackgroundColor(Color.TRANSPARENT)
                (wordLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = 0
                    marginEnd = 0
                }
            }

            if (curState and 0x10 > 0) {
                bgContainer.visibility = View.INVISIBLE
            }

            // These checks run in order, so later flags override earlier ones: 0x80 and then 0x100
            // replace the background and text color set by 4.
            if (curState and 4 > 0) {
                bgContainer.cardElevation = 0f
                bgContainer.setCardBackgroundColor(context.getThemeColor(R.attr.colorGraySecondary))
                setWordLayoutColorRes(R.color.colorTextThird_white)
            }

            if (curState and 0x20 > 0) {
                wordLayout.setInvisible()
            }

            if (curState and 0x400 > 0) {
                bgContainer.layoutParams.width = 30.dpIntToPx()
            } else
                bgContainer.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // The width was changed on the existing params object, so a layout pass has to be
            // requested explicitly.
            bgContainer.requestLayout()

            if (curState and 8 > 0) {
                addUnderLine()
                underLine?.visibility = View.VISIBLE
            } else {
                underLine?.visibility = View.GONE
            }

            if (curState and 0x80 > 0) {
                bgContainer.setCardBackgroundColor(
                    context.getThemeColor(
                        R.attr.colorQuestionPrimary
                    )
                )
                setWordLayoutColorRes(R.color.colorWhite)
            }
            if (curState and 0x100 > 0) {
                bgContainer.setCardBackgroundColor(
                    context.getThemeColor(
                        R.attr.colorQuestionRed
                    )
                )
                setWordLayoutColorRes(R.color.colorWhite)
            }
            if (curState and 0x200 > 0) {
                speacialBg.show()
            }
        }
        this.invalidate()
        return this
    }


    fun setWordItems(vms: List<WordLabelSpec>, underline: Boolean = false) {
        // Old word views are dropped, and the audio list is rebuilt from scratch on each call.
        binding.wordLayout.removeAllViews()
        val audios = mutableListOf<RemoteFile>()
        wordItems = vms
        //设置外边距
        vms.firstOrNull()?.let {
            // Card margins come from the first spec's own margins, in left, top, right, bottom
            // order, while each word view uses its wordLabelConfig margins.
            val margin = it.margins
            (binding.bgContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = margin[0]
                topMargin = margin[1]
                rightMargin = margin[2]
                bottomMargin = margin[3]
            }
        }
        wordItems.forEach { vm ->
            val margin = vm.wordLabelConfig.margins
            val wordVM = vm.wordLabelConfig.wordVM
            // Items without a word view model get no view and no audio.
            if (wordVM != null) {
                // Audio is collected only if repo was set before this call; setting repo later
                // does not fill the list.
                val repo = repo
                if (repo != null) {
                    val word = wordVM.word
                    if (word != null) {
                        word.provideResources(repo)?.firstOrNull()?.let {
                            audios.add(it)
                        }
                    }
                }
                val wordLayout = WordLayout(context)
                wordLayout.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = margin[0]
                    topMargin = margin[1]
                    rightMargin = margin[2]
                    bottomMargin = margin[3]
                }
                wordLayout.bindModel(wordVM, underline)
                binding.wordLayout.addView(wordLayout)
            }
        }
        // Holds at most one resource per word, in item order, for playAudio.
        audioResources = audios
    }

    fun setWordLayoutColorRes(textcolorResid: Int) {
        // Each model's default color is replaced; recoverWordColors undoes this at the next
        // applyStyle.
        wordItems.map { it.wordLabelConfig.wordVM }.forEach {
            it?.setAndApplyDefaultColor(context, textcolorResid, true)
        }
    }

    /**
     * 禁用状态下不设置点击监听，否则设置到卡片上
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // In the disabled state the new listener is dropped and any listener already set stays;
        // otherwise clicks go to the card, not to this view.
        if (curState and 2 > 0) {
            return
        }
        binding.bgContainer.setOnClickListener(l)
    }

}
