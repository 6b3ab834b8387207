/*
 * A card-style FrameLayout that shows a word label, either as a rich word layout or as plain
 * native text, and also serves as an audio host through its own player. Its look is driven by a
 * bit set of FLAG_ values: applyState stores it in curState and restyles the card, text colors and
 * underline, while dispatchDraw reads curState on each frame to draw a diagonal strike line and
 * size the underline. setType picks which of the word or text layouts is visible. Construction
 * inflates the layout through data binding and attaches the audio player to the Context, which
 * must be a LifecycleOwner.
 */
package app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.StyleWordBinding
import app.theme.RemoteFile
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.show
import app.ui.util.withAlpha
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer
import com.dorsara.cn.widget.YSTextview

@SuppressLint("ViewConstructor")
class StyleWordLayout : FrameLayout, AudioResourceHost {

    constructor(context: Context) : this(context, null)

    /**
     * usingSubMedia is assigned before initView so the audio player created there receives it; the
     * other constructors leave it false.
     */
    constructor(context: Context, usingSubMedia: Boolean) : super(context) {
        this.usingSubMedia = usingSubMedia
        initView(context)
    }

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(
        context: Context,
        attr: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attr, defStyleAttr, 0) {
        // Each construction path runs initView exactly once, so binding, audioPlayer and
        // mDeletePaint are set before any other method can use them.
        initView(context)
    }



    lateinit var binding: StyleWordBinding

    private fun initView(context: Context) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout.
        val binding = DataBindingUtil.inflate<StyleWordBinding>(
            layoutInflater, R.layout.layout_style_word, this, true
        )
        this.binding = binding
        layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Must come before bindLifecycle, which reads the lateinit audioPlayer.
        this.audioPlayer = LifeCycleObserverableAudioPlayer(context, usingSubMedia)
        clipChildren = false
        initDeletePaint()

        // Throws ClassCastException unless the Context is a LifecycleOwner; the player then
        // observes that owner's lifecycle.
        bindLifecycle(context as LifecycleOwner)
        reset()
        clipChildren = false
    }

    /**
     * With forCopyOnly true, colorId is read as a color resource; otherwise it is read as a theme
     * attribute.
     */
    fun setCardColor(colorId: Int, forCopyOnly: Boolean) {
        binding.bgContainer.setCardBackgroundColor(if (forCopyOnly) context.getColorCompat(colorId) else context.getThemeColor(colorId))
    }

    /**
     * Returns this so calls can be chained. Example: with curState 2 (DISABLED), applyState(8)
     * sets no click bit, so curState becomes 8 or (2 and 3) = 10.
     */
    fun applyState(state: Int): StyleWordLayout {
        // Undoes the white or muted colors left by an earlier DELETE_LINE, PRIMARY or RED state
        // before the new flags are applied.
        resetWordColor()
        curState = if (state and FLAG_MASK_CLICK == 0) {
            state or (curState and FLAG_MASK_CLICK)
        } else {
            state
        }
        // Each call first restores the card and words and hides the special background, so
        // visibility flags from a previous state do not carry over.
        show(binding.bgContainer)
        show(binding.wordLayout)
        setGone(binding.speacialBg)
        // This chain tests the passed state, not curState, so a click bit kept from an earlier
        // call does not restyle the card; DISABLED takes precedence over CLICKABLE, which takes
        // precedence over GRAY_CARD.
        if (state and FLAG_DISABLED > 0) {
            binding.bgContainer.cardElevation = 0F
            binding.bgContainer.isClickable = false
            binding.bgContainer.setCardBackgroundColor(context.getThemeColor(R.attr.colorGraySecondary))
        } else if (state and FLAG_CLICKABLE > 0) {
            binding.bgContainer.cardElevation = dpIntToPx(4).toFloat()
            binding.bgContainer.isClickable = true
            binding.bgContainer.setCardBackgroundColor(context.getThemeColor(R.attr.colorCardBackground))

        } else if (state and FLAG_GRAY_CARD > 0) {
            binding.bgContainer.cardElevation = 0F
            binding.bgContainer.isClickable = false
            binding.bgContainer.setCardBackgroundColor(Color.TRANSPARENT)

        }

        if (curState and FLAG_INVISIBLE > 0) {
            binding.bgContainer.visibility = View.INVISIBLE
        }

        // Only the card and text colors change here; the strike line itself is drawn in
        // dispatchDraw.
        if (curState and FLAG_DELETE_LINE > 0) {
            binding.bgContainer.cardElevation = 0F
            binding.bgContainer.setCardBackgroundColor(context.getThemeColor(R.attr.colorGraySecondary))

            setWordLayoutColorRes(R.color.colorTextThird_white)
        }

        if (curState and FLAG_WORD_DIM > 0) {
            setInvisible(binding.wordLayout)
        }

        if (curState and FLAG_FULL_WIDTH > 0) {
            binding.bgContainer.layoutParams.width = dpIntToPx(1)
        } else {
            binding.bgContainer.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // addUnderLine creates the view only on first use; later calls just switch its visibility.
        if (curState and FLAG_UNDERLINE > 0) {
            addUnderLine()
            underLine?.visibility = View.VISIBLE
        } else {
            underLine?.visibility = View.GONE
        }

        // These background checks run after DELETE_LINE and the click chain, so when several flags
        // are set the last one wins: RED over PRIMARY over DELETE_LINE.
        if (curState and FLAG_PRIMARY_CARD > 0) {
            binding.bgContainer.setCardBackgroundColor(context.getThemeColor(R.attr.colorQuestionPrimary))

            setWordLayoutColorRes(R.color.colorWhite)
        }

        if (curState and FLAG_RED_CARD > 0) {
            binding.bgContainer.setCardBackgroundColor(context.getThemeColor(R.attr.colorQuestionRed))
            setWordLayoutColorRes(R.color.colorWhite)
        }

        if (curState and FLAG_SPECIAL_BG > 0) {
            show(binding.speacialBg)
        }
        // Triggers a redraw so dispatchDraw picks up the new strike and underline flags.
        invalidate()
        return this
    }

    /**
     * 设置类型 type: TYPE_WORD | TYPE_TEXT | TYPE_HIDDEN
     */
    fun setType(type: Int): StyleWordLayout {
        // A value other than the three TYPE_ constants leaves curType and both layouts unchanged.
        when (type) {
            TYPE_TEXT -> {
                curType = type
                binding.wordLayout.visibility = View.GONE
                binding.textLayout.visibility = View.VISIBLE
            }

            TYPE_WORD -> {
                curType = type
                binding.textLayout.visibility = View.GONE
                binding.wordLayout.visibility = View.VISIBLE
            }

            TYPE_HIDDEN -> {
                curType = type
                binding.textLayout.visibility = View.GONE
                binding.wordLayout.visibility = View.GONE
            }
        }
        return this
    }

    override var resource: RemoteFile? = null


    fun isWordReady() = binding.wordLayout.punc


    /**
     * When the config has no wordVM, only the binding model is set and the word layout keeps its
     * earlier content.
     */
    fun bindModel(model: WordLabelSpec, highlighted: Boolean = false) {
        binding.model = model
        model.wordLabelConfig.wordVM?.let {
            binding.wordLayout.bindModel(it, highlighted)
        }
    }

    fun setNativeString(str: String) {
        binding.textLayout.text = str
    }

    fun setNativeStringInvisible(isInvisible: Boolean) {
        binding.textLayout.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
    }

    fun getNativeString(): CharSequence = binding.textLayout.text

    fun setWordLayoutVisible(visible: Boolean) {
        binding.wordLayout.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun getTextLayout(): YSTextview = binding.textLayout

    fun setCardViewElevation(elevation: Int) {
        binding.bgContainer.cardElevation = dpIntToPx(elevation).toFloat()
    }

    fun setCardMarginHorizontal(margin: Int) {
        // Requires bgContainer's parent in the inflated layout to be a RelativeLayout, otherwise
        // the cast throws; margin is given in dp.
        val params = binding.bgContainer.layoutParams as RelativeLayout.LayoutParams
        params.leftMargin = dpIntToPx(margin)
        params.rightMargin = dpIntToPx(margin)
        binding.bgContainer.layoutParams = params

    }

    /**
     * Created lazily by addUnderLine as a child of this FrameLayout, centered at the bottom; stays
     * null until FLAG_UNDERLINE is first applied.
     */
    private var underLine: View? = null

    private fun addUnderLine() {
        if (underLine == null) {
            underLine = View(context)
            underLine?.setBackgroundColor(
                withAlpha(
                    context.getThemeColor(R.attr.colorQuestionPrimary),
                    0.5f
                )
            )
            // Starts at 10 dp by 1 dp; dispatchDraw then stretches it to the card's width.
            val params = LayoutParams(dpIntToPx(10), dpIntToPx(1))
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            addView(underLine, params)
        }
    }

    /**
     * Needs addUnderLine to have run first, because a null underLine makes the cast throw;
     * applyState creates it whenever FLAG_UNDERLINE is set.
     */
    private fun setUnderLineWidth(width:Int) {
        val params = underLine?.layoutParams as LayoutParams
        params.width = width
        underLine?.layoutParams = params
    }


    /**
     * Uses isEnabled, not isClickable, so it works separately from the clickability that
     * applyState sets.
     */
    fun setCardViewClickable(isClickable: Boolean) {
        binding.bgContainer.isEnabled = isClickable
    }

    /**
     * Attaches the listener to the card rather than to this view; while curState has FLAG_DISABLED
     * the call is dropped and is not repeated when the flag is later cleared.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        if (curState and FLAG_DISABLED > 0) return
        binding.bgContainer.setOnClickListener(listener)
    }

    override fun reset() {
    }


    fun setWordLayoutColor(color: Int) {

    }

    fun resetWordColor() {
        binding.model?.wordLabelConfig?.wordVM?.recoverColor()
        binding.textLayout.setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
    }


    fun setWordLayoutInvisible(isInVisible: Boolean) {
        binding.wordLayout.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Only the word model uses textcolorResid; the native text turns white whatever resource is
     * passed.
     */
    fun setWordLayoutColorRes(textcolorResid: Int) {
        binding.model?.wordLabelConfig?.wordVM?.setAndApplyDefaultColor(
            context,
            textcolorResid,
            true
        )
        binding.textLayout.setTextColor(context.getColorCompat(R.color.colorWhite))
    }

    fun setStrokeBackgroundVisible(isVisible: Boolean) {
        binding.speacialBg.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun getLabelState(): Int {
        return curState
    }


    fun setWordLayoutMarginBotton(margin: Int) {
        val params = binding.bgContainer.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = dpIntToPx(margin)
        binding.bgContainer.layoutParams = params
    }

    /**
     * A GONE word layout, as under TYPE_TEXT or TYPE_HIDDEN, is left GONE.
     */
    fun toggleWordLayout() {
        if (binding.wordLayout.visibility == View.VISIBLE) {
            setWordLayoutVisible(false)
        } else if (binding.wordLayout.visibility == View.INVISIBLE) {
            setWordLayoutVisible(true)
        }
    }

    /**
     * 设置卡片边距
     */
    fun setCardMargins(left: Int, top: Int, right: Int, bottom: Int) {
        // Values are taken in pixels as given, unlike the dp-based margin setters.
        val params = binding.bgContainer.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = left
        params.topMargin = top
        params.rightMargin = right
        params.bottomMargin = bottom
    }

    var curType = TYPE_WORD

    /**
     * Starts as FLAG_DELETE_LINE, so dispatchDraw draws the strike line until applyState replaces
     * the state.
     */
    var curState = FLAG_DELETE_LINE

    private var usingSubMedia = false

    companion object {
        /**
         * Plain values for setType, not bit flags.
         */
        const val TYPE_TEXT = 0
        const val TYPE_WORD = 1
        const val TYPE_HIDDEN = 2

        /**
         * Each flag is a distinct power of two, combined with or and tested with and in applyState
         * and dispatchDraw.
         */
        const val FLAG_CLICKABLE = 1          //可点击
        const val FLAG_DISABLED = 2           //不可点
        const val FLAG_DELETE_LINE = 4        //删除线
        const val FLAG_UNDERLINE = 8          //下划线
        const val FLAG_INVISIBLE = 16         //卡片不可见
        const val FLAG_WORD_DIM = 32          //文字布局不可见
        const val FLAG_GRAY_CARD = 64         //透明卡片，无阴影，不可点
        const val FLAG_PRIMARY_CARD = 128     //主色卡片，白色文字
        const val FLAG_RED_CARD = 256         //红色卡片，白色文字
        const val FLAG_SPECIAL_BG = 512       //显示特殊背景
        const val FLAG_FULL_WIDTH = 1024

        /**
         * Covers CLICKABLE (1) and DISABLED (2), the bits applyState keeps when a new state sets
         * neither.
         */
        const val FLAG_MASK_CLICK = 0b0011
    }

    /**
     * Called once from initView, after audioPlayer exists.
     */
    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(audioPlayer)
    }

    override lateinit var audioPlayer: LifeCycleObserverableAudioPlayer

    /**
     * Red from the theme and 2 px wide; used only for the strike line in dispatchDraw.
     */
    lateinit var mDeletePaint: Paint
    private fun initDeletePaint() {
        mDeletePaint = Paint().apply {
            isAntiAlias = true
            color = context.getThemeColor(R.attr.colorQuestionRed)
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 2F
        }
    }

    /**
     * The line is drawn after the children so it lies over the card.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        if (curState and FLAG_DELETE_LINE > 0) {
            // Diagonal from the card's top-left to its bottom-right corner, each end inset by 20
            // px; for example, a 200 by 80 card at (0, 0) gives a line from (20, 20) to (180, 60).
            canvas.drawLine(
                binding.bgContainer.left.toFloat() + 20F,
                binding.bgContainer.top.toFloat() + 20F,
                binding.bgContainer.let { it.left + it.width }.toFloat() - 20F,
                binding.bgContainer.let { it.top + it.height }.toFloat() - 20F,
                mDeletePaint
            )
        }

        // Runs on every draw so the underline follows the card's width after layout changes;
        // setting its layout params requests a new layout.
        if (curState and FLAG_UNDERLINE > 0) {
            setUnderLineWidth(binding.bgContainer.width)
        }

    }
}
