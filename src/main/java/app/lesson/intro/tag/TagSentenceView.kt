/*
 * Shows a sentence card with small tag labels placed above the words each tag covers, and prepares
 * fade and scale animators for the card and every tag. bind hands the sentences and audio to the
 * card, then waits for layout so the word views have positions, builds one tag view per model tag,
 * and appends one card animator plus one animator per tag to animators. Tag animators underline
 * their covered words only when bind was called with animate set. finishCb runs once animators is
 * filled, and tapping the view replays the sentence audio.
 */
package app.lesson.intro.tag

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.data.repository.LengthRange
import app.data.repository.ResourceConfig
import app.data.repository.TextStyles
import app.databinding.LayoutIntroTagSentenceBinding
import app.ui.util.doOnGlobalLayout
import app.ui.util.getThemeColor
import app.ui.util.setInvisible
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.util.CourseManager
import app.ui.widget.AnimatorFactory
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.intro.JAIntroLessonActivitiy
import com.dorsara.cn.widget.DualTextLayout
import kotlin.math.max
import kotlin.math.min

class TagSentenceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToRoot set, so the layout becomes this FrameLayout's child.
     */
    private val binding: LayoutIntroTagSentenceBinding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.layout_intro_tag_sentence, this, true)

    init {
        setOnClickBlock {
            replay()
        }
    }


    fun replay() {
        binding.sentenceView.playSentenceAudio()
    }

    class IntroModel {
        var texts: List<TextStyles.StyledText> = emptyList()
        var tags: List<TextPreviewView.PreviewItem> = emptyList()
        var audioId: String? = null
    }

    /**
     * Cleared at the start of each bind and refilled inside the layout callback, so read it only
     * after finishCb has run.
     */
    var animators = mutableListOf<Animator>()

    /**
     * Holds each tag's word range in tag order, filled only when animate is true, so the tag
     * animator at child position i reads entry i.
     */
    val showLineAnimatorIndices = mutableListOf<LengthRange>()

    fun bind(animate: Boolean = false, model: IntroModel, finishCb: () -> Unit) {
        animators.clear()
        showLineAnimatorIndices.clear()
        val card = binding.sentenceView
        // Kept invisible until the card animator starts and calls show, so the card never appears
        // at rest before fading in.
        card.setInvisible()
        val courseRepo = CourseManager.getCourseConfig(CourseManager.getCurrentCourseId()).repo

        // Only the first audio item is used, and firstOrNull passes null when the id yields none.
        binding.sentenceView.setSentences(model.texts, courseRepo.createAudioItems(model.audioId).firstOrNull())



        // Tag positions depend on the measured and placed word views, so tag building waits for
        // the card's layout.
        card.doOnGlobalLayout {
            // Removing old tags keeps a second bind from stacking new tags over the previous ones.
            binding.tagView.removeAllViews()


            model.tags.forEach { tag ->
                if (animate) {
                    showLineAnimatorIndices.add(tag.index)
                }

                val tv = TextPreviewView(context)
                tv.setLineColor(tag.colorBg, false)
                tv.setPreviewText(tag.text, tag.style)
                val lp = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                var lp_minX = Int.MAX_VALUE
                var lp_maxX = 0
                // Takes the leftmost start and rightmost end across all covered words. Words
                // spanning x 100 to 300 with a preview width of 80 give a margin of (400 × 0.5) −
                // 40 = 160.
                tag.index.getRangeList().forEach {
                    val ct = binding.sentenceView.getSentenceView(it)
                    val location = IntArray(2)
                    ct?.getLocationOnScreen(location)
                    if (ct != null) {
                        lp_minX = min(location[0], lp_minX)
                        lp_maxX = max(location[0] + ct.measuredWidth, lp_maxX)
                    }
                }
                // Center the tag horizontally over the words it covers
                lp.marginStart = ((lp_maxX + lp_minX) * .5F - tv.previewWidth * .5F).toInt()
                tv.layoutParams = lp
                // Each tag stays hidden until its own animator starts.
                tv.setInvisible()
                binding.tagView.addView(tv)
            }

            // The card fades from 0 to 1 and slides from the initial offset to 0 over 200 ms,
            // after a 100 ms delay.
            AnimatorFactory.animateHolders(
                card, 200, AnimatorFactory.createFloatHolder(View.ALPHA, 0F, 1F),
                AnimatorFactory.createFloatHolder(View.TRANSLATION_Y, JAIntroLessonActivitiy.INTRO_VIEW_Y_INIT_OFFSET.toFloat(), 0F),
            ).apply {
                startDelay = 100
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        card.show()
                    }

                    override fun onAnimationEnd(animator: Animator) {

                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }
                })
            }.let {
                animators.add(it)
            }

            // Children are in the same order as model.tags, which keeps the index aligned with
            // showLineAnimatorIndices.
            binding.tagView.children.forEachIndexed { index, it ->
                AnimatorFactory.animateHolders(
                    it, 200,
                    AnimatorFactory.createFloatHolder(View.ALPHA, 0F, 1F),
                    AnimatorFactory.createFloatHolder(View.SCALE_Y, 0F, 1.1F, 1F),
                    AnimatorFactory.createFloatHolder(View.SCALE_X, 0F, 1.1F, 1F)
                ).apply {
                    startDelay = 100
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            it.show()
                            // The size check matters because the list stays empty when animate is
                            // false.
                            if (animate && index < showLineAnimatorIndices.size) {
                                // The cast requires every covered word view to be a
                                // DualTextLayout.
                                showLineAnimatorIndices[index].getRangeList().forEach {
                                    (binding.sentenceView.getSentenceView(it) as DualTextLayout).setUnderline(
                                        context.getThemeColor(R.attr.colorThemePrimaryHolo)
                                    )
                                }
                            }


                        }

                        override fun onAnimationEnd(animator: Animator) {

                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }
                    })


                }.let {
                    animators.add(it)
                }
            }
            // animators is complete at this point, so the caller can start them from this
            // callback.
            finishCb()
        }


    }
}
