/*
 * Shows how a composite kana is built from simpler kana, as a small formula of up to four cells
 * inside a FrameLayout. bindTone resets every cell's visibility, click listener and background,
 * then picks a layout by kana type: it hides the whole view, calls bindDullResonance, or calls
 * bindYouonTones. Those binders fill the cells, record the selectable frames in firstKanaView and
 * thirdKanaView, and attach clicks that report a part through the callbacks and play its audio.
 * updateSelection styles only those recorded frames, so it has an effect only after a binder has
 * run.
 */
package com.dorsara.cn.widget.language.ja.kana

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.repository.ResourceConfig
import app.data.repository.TextStyles
import app.databinding.KanaCompositionFormulaBinding
import app.kana.Kana
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.setVisible
import app.ui.widget.AudioResourceHost.ViewAnimator as AudioButtonUtil
import com.dorsara.cn.R

class KanaCompositionFormulaView : FrameLayout {
    /**
     * The kana currently shown; set only by bindTone and read by both binders.
     */
    private var tone: Kana? = null

    /**
     * Frames that take the selected or unselected dashed background; updateSelection maps index 0
     * to firstKanaView and index 1 to thirdKanaView, and skips either one while it is null.
     */
    private var firstKanaView: FrameLayout? = null
    private var thirdKanaView: FrameLayout? = null

    private var repository: ResourceConfig? = null

    private var hiragana: Boolean = true
    /**
     * Read at bind time, so it must be set before bindTone. When true, the binders add no
     * listeners, padding or frames, and updateSelection returns without changing anything.
     */
    var slientToAllInteract: Boolean = false

    /**
     * Receives the part at selection 0 together with the current script flag; secondBasicCallback
     * does the same for selection 1.
     */
    var firstBasicCallback: ((kana: Kana, hiragana: Boolean) -> Unit)? = null
    var secondBasicCallback: ((kana: Kana, hiragana: Boolean) -> Unit)? = null

    // curSelectBasic == 0 表示汉字左边，等于1表示右边
    var curSelectBasic = 0

    /**
     * The script flag chooses the hiragana or katakana text, with romaji as the annotation.
     * basic=true gives muted secondary colours at full alpha, while false gives the theme colour
     * with romaji at half alpha, so the result kana stands out from its parts.
     */
    private fun buildCell(kana: Kana, basic: Boolean = true): TextStyles.StyledText {
        val sp =
            TextStyles.StyledText(if (hiragana) kana.hiragana else kana.katagana, kana.romaji, 0)
        sp.textStyle = TextStyles.TextStyle().apply {
            textSize = 24f
            textColorResInt = if (basic) R.attr.colorTextSecondary else R.attr.colorThemeText
        }
        sp.romajiStyle = TextStyles.TextStyle().apply {
            textSize = 12f
            textColorResInt = if (basic) R.attr.colorTextThird else R.attr.colorThemeText
            alpha = if (basic) 1f else 0.5f
        }
        return sp
    }

    /**
     * Builds a two-cell formula with the base kana on top and this voiced kana below, and hides
     * every other cell. If the tone has no base for the current script, only the hiding takes
     * effect. The first cell reports its base through firstBasicCallback and plays audio; the
     * second cell only plays audio.
     */
    private fun bindDullResonance() {
        binding.secondSymbol.setGone()
        binding.thirdSymbol.setGone()
        binding.thirdKana.setGone()
        binding.fourthKana.setGone()
        // Clearing the frames keeps a later updateSelection from restyling cells recorded by an
        // earlier youon binding.
        firstKanaView = null
        thirdKanaView = null
        tone?.let {
            val topKana = if (hiragana) it.dull2hiraganaTone else it.dull2KataganaTone
            if (topKana != null) {
                firstKanaView = binding.firstKana
                val topSp = buildCell(topKana)
                binding.formulaTop.setSimpleKana(topSp)

                // 底行
                val bottomSp = buildCell(it, false)
                binding.formulaBottom.setSimpleKana(bottomSp)
                if (!slientToAllInteract){
                    binding.firstKana.setPadding(dpIntToPx(10), dpIntToPx(10), dpIntToPx(10), dpIntToPx(10))
                    binding.firstKana.setBackgroundResource(R.drawable.dash_round_corner_10dp_select)
                    binding.firstKana.setOnClickListener {
                        // 点击浊音
                        firstBasicCallback?.invoke(topKana, hiragana)

                        // Only the first audio item for the romaji is played; a null repository or
                        // an empty result plays nothing.
                        repository?.createKanaItems(topKana.romaji)?.firstOrNull()
                            ?.let { mp3 ->
                                binding.audioButton.resource = mp3
                                AudioButtonUtil.play(binding.audioButton)
                            }
                    }

                    binding.secondKana.setOnClickListener { _ ->
                        repository?.createKanaItems(it.romaji)?.firstOrNull()
                            ?.let { mp3 ->
                                binding.audioButton.resource = mp3
                                AudioButtonUtil.play(binding.audioButton)
                            }
                    }
                }

            }
        }
    }

    /**
     * Starts from the base list for the current script. If any base is voiced and interaction is
     * on, the first cell shows the first base's own source above it and becomes the selection-0
     * frame. Otherwise the first cell and symbol are hidden and the second cell takes that role.
     * The base at index 1 goes in the middle and the tone itself at the end.
     */
    private fun bindYouonTones() {
        tone?.let {
            val basicTones =
                if (hiragana) it.youon2HiraganaBasic else it.youon2KataganaBasic
            val dullList = basicTones.filter { kana -> kana.type == Kana.TYPE_DULL_RESONANCE }
            // In silent mode this test always fails, so the simpler layout without the first cell
            // is used.
            if (dullList.isNotEmpty() && !slientToAllInteract) {
                firstKanaView = binding.firstKana
                thirdKanaView = binding.thirdKana
                val firstBasic = basicTones.firstOrNull()
                firstBasic?.let { basic ->
                    val first = if (hiragana) basic.dull2hiraganaTone else basic.dull2KataganaTone
                    if (first != null) {
                        binding.formulaTop.setSimpleKana(buildCell(first))
                        // 如果不是全局禁止交互，允许点击
                        if (!slientToAllInteract){
                            firstKanaView?.setOnClickListener { updateSelection(0)
                                firstBasicCallback?.invoke(first, hiragana)
                                repository?.createKanaItems(first.romaji)?.firstOrNull()
                                    ?.let { mp3 ->
                                        binding.audioButton.resource = mp3
                                        AudioButtonUtil.play(binding.audioButton)
                                    }
                            }
                        }
                    }
                    binding.formulaBottom.setSimpleKana(buildCell(basic))
                    // 如果不是全局禁止交互，允许点击
                    if (!slientToAllInteract){
                        binding.secondKana.setOnClickListener {
                            repository?.createKanaItems(basic.romaji)?.firstOrNull()
                                ?.let { mp3 ->
                                    binding.audioButton.resource = mp3
                                    AudioButtonUtil.play(binding.audioButton)
                                }
                        }
                    }
                }
                // 没有浊音选项, 直接启用此选项
            } else {
                // With the first cell hidden, the second cell becomes the frame for selection 0.
                firstKanaView = binding.secondKana
                thirdKanaView = binding.thirdKana
                binding.firstKana.setGone()
                binding.firstSymbol.setGone()
                val firstBasic = basicTones.firstOrNull()
                firstBasic?.let { basic ->
                    binding.formulaBottom.setSimpleKana(buildCell(basic))
                     if (!slientToAllInteract){
                        firstKanaView?.setOnClickListener { updateSelection(0)
                            firstBasicCallback?.invoke(basic, hiragana)
                            repository?.createKanaItems(basic.romaji)?.firstOrNull()
                                ?.let { mp3 ->
                                    binding.audioButton.resource = mp3
                                    AudioButtonUtil.play(binding.audioButton)
                                }
                        }
                    }
                }
            }
            // 硬编码，只有两个选项
            val thirdBasic = basicTones.getOrNull(1)
            // With fewer than two bases, the middle cell gets neither text nor a listener.
            if (thirdBasic != null) {
                binding.formulaMiddle.setSimpleKana(buildCell(thirdBasic))
                if (!slientToAllInteract){
                    thirdKanaView?.setOnClickListener { updateSelection(1)
                        secondBasicCallback?.invoke(thirdBasic, hiragana)
                        repository?.createKanaItems(thirdBasic.romaji)?.firstOrNull()
                            ?.let { mp3 ->
                                binding.audioButton.resource = mp3
                                AudioButtonUtil.play(binding.audioButton)
                            }

                    }
                }

            }
            binding.formulaEnd.setSimpleKana(buildCell(it, false))
            // Without braces, this guard covers only the listener assignment.
            if (!slientToAllInteract)
            binding.fourthKana.setOnClickListener { _ ->
                repository?.createKanaItems(it.romaji)?.firstOrNull()
                    ?.let { mp3 ->
                        binding.audioButton.resource = mp3
                        AudioButtonUtil.play(binding.audioButton)
                    }
            }
            // Selection 0 is the default; this returns at once in silent mode.
            updateSelection(0)
            if (!slientToAllInteract){
                // Only the selectable frames get padding, so their dashed border has room around
                // the text.
                firstKanaView?.setPadding(dpIntToPx(10), dpIntToPx(10), dpIntToPx(10), dpIntToPx(10))
                thirdKanaView?.setPadding(dpIntToPx(10), dpIntToPx(10), dpIntToPx(10), dpIntToPx(10))
            }

        }
    }


    /**
     * Stores the index and redraws both frames. 0 selects the first frame; any value other than 0
     * or 1 is still stored but leaves both unselected. It never invokes the callbacks.
     */
    fun updateSelection(select: Int) {
        if (slientToAllInteract) return
        curSelectBasic = select

        firstKanaView?.setBackgroundResource(if (select == 0) R.drawable.dash_round_corner_10dp_select else R.drawable.dash_round_corner_10dp_unselect)
        thirdKanaView?.setBackgroundResource(if (curSelectBasic == 1) R.drawable.dash_round_corner_10dp_select else R.drawable.dash_round_corner_10dp_unselect)

    }

    /**
     * The view can be rebound with another tone, so listeners are nulled and backgrounds made
     * transparent first; otherwise closures and frames from the previous tone would remain.
     */
    fun bindTone(repo: ResourceConfig, tone: Kana, hiragana: Boolean = true) {
        this.repository = repo
        this.hiragana = hiragana
        this.tone = tone
        // Required because a TYPE_BASIC bind hides the whole view.
        setVisible()
        binding.formulaTop.horizontalPadding = 0
        binding.formulaBottom.horizontalPadding = 0
        binding.formulaMiddle.horizontalPadding = 0
        binding.formulaEnd.horizontalPadding = 0

        binding.firstKana.setVisible()
        binding.firstSymbol.setVisible()
        binding.secondKana.setVisible()
        binding.secondSymbol.setVisible()
        binding.thirdSymbol.setVisible()
        binding.thirdKana.setVisible()
        binding.fourthKana.setVisible()

        binding.firstKana.setOnClickListener(null)
        binding.secondKana.setOnClickListener(null)
        binding.thirdKana.setOnClickListener(null)
        binding.fourthKana.setOnClickListener(null)
        binding.firstKana.setBackgroundColor(Color.TRANSPARENT)
        binding.secondKana.setBackgroundColor(Color.TRANSPARENT)
        binding.thirdKana.setBackgroundColor(Color.TRANSPARENT)
        binding.fourthKana.setBackgroundColor(Color.TRANSPARENT)

        when (tone.type) {
            Kana.TYPE_BASIC -> {
                // A basic kana has nothing to compose from, so the formula is not shown.
                this.setGone()
            }

            Kana.TYPE_DULL_RESONANCE -> {
                bindDullResonance()
            }

            Kana.TYPE_YOUONS -> {
                bindYouonTones()
            }
        }
    }

    /**
     * Assigned in the two-argument constructor, which every constructor reaches.
     */
    private val binding: KanaCompositionFormulaBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val vb = R.layout.layout_kana_composition_furmula
        // Inflated with attachToRoot true, so the layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate<KanaCompositionFormulaBinding>(
            inflater,
            vb,
            this,
            true
        )
        binding.formulaTop.horizontalPadding = 0
        binding.formulaBottom.horizontalPadding = 0
        binding.formulaMiddle.horizontalPadding = 0
        binding.formulaEnd.horizontalPadding = 0
    }
}
