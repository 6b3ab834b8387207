/*
 * Shows the verdict on an answer as a panel, coloured for right or wrong, placed at the bottom of
 * a RelativeLayout parent. setContent is the usual entry point: it stores the collapse mode and
 * calls bindAnswer, which adds the sentence view, stores answerState and recolours. It then adds
 * the optional collapse view, image and audio, and last sets layout params and elevation.
 * answerState is shared state: updateViews and colorWords do nothing while it is null, so
 * bindAnswer must run first. The expanded flag flips on each collapse-button tap and sets which
 * way the arrow turns.
 */
package app.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.data.state.AnswerState
import app.databinding.CheckPanelBinding
import app.errorreport.ImageLoader
import app.theme.RemoteFile
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R
import com.dorsara.cn.widget.WordLayout
import kotlin.math.roundToInt

class CheckPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DraggableLayout(context, attrs) {

    /**
     * Set in init by inflating layout_check_panel into this view; every other method reads it, so
     * none may run before construction finishes.
     */
    lateinit var binding: CheckPanelBinding

    /**
     * Null until bindAnswer. While null, updateViews and colorWords return at once, and
     * setCollapseAnswerView skips the stroke and avatar tint.
     */
    var answerState: AnswerState? = null
    /**
     * Starts true and is flipped after every collapse-button click, so the first tap collapses and
     * the second expands.
     */
    private var expanded = true

    /**
     * When true, collapsing hides collapseAnswerContainer; when false, it hides answerContainer.
     * setContent overwrites it from the content before the click listener is set up.
     */
    var collapseDefaultView=true

    /**
     * Used by updateViews as the background of linearLayout.
     */
    private fun resolvePanelColor(right: Boolean): Int {
        return if (right) {
            getThemeColor(context, R.attr.colorCheckPanel)
        } else {
            getThemeColor(context, R.attr.colorCheckPanelError)
        }
    }

    private fun resolveThemeColor(right: Boolean): Int {
        return if (right) {
            getThemeColor(context, R.attr.colorThemePrimary)
        } else {
            getThemeColor(context, R.attr.colorCheckPanelErrorTextDark)
        }
    }


    /** Words on the panel: a dark green or red that reads on its light colour in both themes. */
    private fun resolveTextColor(right: Boolean): Int {
        return if (right) {
            getThemeColor(context, R.attr.colorCheckPanelTextDark)
        } else {
            getThemeColor(context, R.attr.colorCheckPanelErrorTextDark)
        }
    }

    /** The answer's words are drawn white unless told otherwise: on the panel they take its text colour. */
    private fun colorWords(view: View) {
        val state = answerState ?: return
        if (view is WordLayout) {
            // Recursion stops at a WordLayout, so views nested inside one are not visited; if
            // wcModel is null the view keeps its colour.
            view.wcModel?.setAndApplyDefaultColor(context, if (state.isRight) R.attr.colorCheckPanelTextDark
                else R.attr.colorCheckPanelErrorTextDark, false)
        } else if (view is ViewGroup) {
            // Walks children depth-first, so WordLayouts at any depth of a plain ViewGroup are
            // recoloured.
            for (i in 0 until view.childCount) colorWords(view.getChildAt(i))
        }
    }

    /**
     * Used for the audio button tint and, in setCollapseAnswerView, for the card stroke and avatar
     * tint.
     */
    private fun resolveTintColor(right: Boolean): Int {
        return if (right) {
            getThemeColor(context, R.attr.colorCheckPanelTint)
        } else {
            getThemeColor(context, R.attr.colorCheckPanelErrorTint)
        }
    }

    private fun getIconRes(right: Boolean): Int {
        return if (right) {
            R.drawable.icon_tiedan_right
        } else {
            R.drawable.icon_tiedan_wrong
        }
    }


    /**
     * Plays only after setAudio has given the button a resource; with none set, a tap does
     * nothing.
     */
    fun playAudio() {
        binding.audioButton.resource?.let { binding.audioButton.playResource() }
    }


    /**
     * answerState is stored before colorWords and updateViews because both return early without
     * it. Each call adds another view to answerContainer rather than replacing the last one.
     */
    fun bindAnswer(view: SentenceView, answerState: AnswerState) {
        binding.answerContainer.addView(view)
        this.answerState = answerState
        colorWords(view)
        updateViews()
    }

    /**
     * Colours follow isRight and the label text follows status. Running it again after changing
     * answerState re-applies everything.
     */
    fun updateViews() {
        val state = answerState ?: return
        val color = resolvePanelColor(state.isRight)
        val themeColor = resolveTintColor(state.isRight)
        val textColor = resolveTextColor(state.isRight)
        val iconRes = getIconRes(state.isRight)
        // A right answer gives the lesson button the question background, a wrong one the red
        // background; the text stays white either way.
        val lessonBg = if (state.isRight) {
            R.drawable.bg_main_question_btn
        } else {
            R.drawable.bg_main_btn_red
        }
        binding.badgeImage.setImageResource(iconRes)
        binding.lessonButton.setBackgroundResource(lessonBg)
        binding.lessonButton.setTextColor(getColorCompat(context, R.color.colorWhite))
        binding.linearLayout.setBackgroundColor(color)
        // The three icon layouts take the text colour, while the audio button below takes the tint
        // colour.
        binding.feedbackLayout.imageTintList = ColorStateList.valueOf(textColor)
        binding.videoplayLayout.imageTintList = ColorStateList.valueOf(textColor)
        binding.kpEntryLayout.imageTintList = ColorStateList.valueOf(textColor)
        binding.audioButton.let {
            it.defaultTintColor = themeColor
            it.animationTintColor = themeColor
        }
        binding.textLabel.setTextColor(textColor)

        // There is no else branch, so a status not listed leaves the label's earlier text.
        // STATUS_NOT_REMEBER shows the same text as STATUS_WRONG.
        when (state.status) {
            AnswerState.STATUS_WRONG -> {
                binding.textLabel.setText(R.string.answer_wrong)
            }

            AnswerState.STATUS_POSSIBLE -> {
                binding.textLabel.setText(R.string.answer_another)
            }

            AnswerState.STATUS_STANDARD -> {
                binding.textLabel.setText(R.string.answer_correct)
            }

            AnswerState.STATUS_TONE -> {
                binding.textLabel.setText(R.string.answer_tones)
            }

            AnswerState.STATUS_NOT_REMEBER -> {
                binding.textLabel.setText(R.string.answer_wrong)
            }
        }

        // An extra title, if set, replaces the status text
        state.extraTitleResId?.let { binding.textLabel.setText(it) }
    }

    fun setImage(res: RemoteFile.RepoFile) {
        binding.answerImage.show()
        ImageLoader.showOrDownloadGlide(
            context, binding.answerImage, res.path, res.url
        )
    }

    fun setAudio(res: RemoteFile) {
        binding.audioButton.resource = res
        binding.audioLayout.setOnClickListener {
            playAudio()
        }
    }

    /**
     * Should follow bindAnswer; otherwise the card keeps its default stroke and the words their
     * default colour. Each call adds one more view, one more layout listener and replaces the
     * click listener.
     */
    fun setCollapseAnswerView(view: SentenceView) {
        answerState?.let {
            val tint = resolveTintColor(it.isRight)
            binding.cardLayout.setStrokeColor(tint)
            binding.avatarImage.imageTintList = ColorStateList.valueOf(tint)
        }
        binding.collapseAnswerContainer.addView(view)
        colorWords(view)
        binding.collapseBtn.show()
        binding.expandStep.show()
        binding.collapseAnswerContainer.show()
        // Cap the panel height at 92% of the screen height
        binding.bottomRow.viewTreeObserver.addOnGlobalLayoutListener {
            val height = binding.bottomRow.measuredHeight
            if (height.toFloat() > getScreenSize(context).y * 0.92f) {
                val params = binding.bottomRow.layoutParams
                val newHeight = getScreenSize(context).y * 0.92f
                params.height = newHeight.toInt()
                binding.bottomRow.requestLayout()
            }
        }
        binding.collapseBtn.setOnClickListener {
            if (expanded) {
                // Turns the arrow half a turn over 300 ms; the expand branch turns it back.
                val animator = ObjectAnimator.ofFloat(binding.collapseBtn, "Rotation", 0.0f, -180.0f)
                animator.duration = 300
                animator.start()
                // ChangeBounds animates the size change caused by the view being hidden just
                // below.
                TransitionManager.beginDelayedTransition(this, ChangeBounds())

                if (collapseDefaultView){
                    binding.collapseAnswerContainer.setGone()
                }else{
                    binding.answerContainer.setGone()
                }

                // Assumes the parent is a RelativeLayout, as setContent sets. A negative bottom
                // margin puts the panel's bottom below the parent's; only then are alignToBottom
                // and resetMargins called after collapsing.
                val parms = layoutParams as RelativeLayout.LayoutParams
                if (parms.bottomMargin < 0) {
                    alignToBottom()
                    resetMargins()
                }
            } else {
                val animator = ObjectAnimator.ofFloat(binding.collapseBtn, "Rotation", -180.0f, 0.0f)
                animator.duration = 300
                animator.start()
                TransitionManager.beginDelayedTransition(this, ChangeBounds())
                if (collapseDefaultView){
                    binding.collapseAnswerContainer.show()
                }else{
                    binding.answerContainer.show()
                }
            }
            // Flipped after the branch, so the test above reads the state from before this tap.
            expanded = !expanded
        }
    }

    /**
     * collapseDefaultView is set first so the collapse listener built later reads the right mode,
     * and bindAnswer runs before setCollapseAnswerView so answerState is ready. -1 and -2 are
     * MATCH_PARENT and WRAP_CONTENT, and elevation is 100 dp converted to pixels.
     */
    fun setContent(content: CheckPanelContent) {
        collapseDefaultView = content.collapseDefaultView
        bindAnswer(content.view, content.answerState)
        content.collapseView?.let { setCollapseAnswerView(it) }
        content.image?.let { setImage(it) }
        content.audio?.let { setAudio(it) }
        layoutParams = RelativeLayout.LayoutParams(-1, -2)
        elevation = dpIntToPx(100).toFloat()
        alignToBottom()
    }

    /**
     * Null flags leave every control as it is. It only hides controls, so a later call with a flag
     * set to true does not show a hidden one again.
     */
    fun setFuctionConfig(flags: ShowFlags?) {
        flags ?: return
        if (!flags.showFeedBack) {
            binding.feedbackLayout.setGone()
        }
        if (!flags.showSpeaker) {
            binding.audioLayout.setGone()
        }
        if (!flags.showKpEntry) {
            binding.kpEntryLayout.setGone()
        }
        if (!flags.showVideoPlay) {
            binding.videoplayLayout.setGone()
        }
    }

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child.
     */
    init {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_check_panel, this, true
        )
    }
}
