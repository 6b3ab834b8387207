/*
 * Renders answer options as text cards in a quiz list and colours each card by selection and
 * correctness. Params is fixed at construction and sets text size, boldness, Japanese text locale
 * and square cells, applied once per view holder. bindItem paints unselected cards with theme
 * colours. With autoCheckAnswer set, the selected card is compared to it by string equality: a
 * match turns the primary question colour, and a miss turns red and shakes before returning to
 * neutral colours. With no auto answer, the selected card turns red or primary depending on
 * checkable, which onItemUpdated can switch on before redrawing.
 */
package app.lesson.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import app.data.state.AnswerState
import app.ui.util.getThemeColor
import app.ui.util.setTextLocaleJapan

import com.dorsara.cn.R

class TextChoiceAdapter(val context: Context, val params: Params) : BaseRecyclerAdapter<String>(
    context
) {


    override fun getLayoutID(): Int {
        return R.layout.layout_text_adapter_item
    }

    /**
     * These settings do not depend on the item, so they are applied once when the holder is
     * created, not on every bind.
     */
    override fun onViewHolderCreated(holder: CacheViewHolder) {
        super.onViewHolderCreated(holder)
        val tv = holder.getView(R.id.content) as TextView
        tv.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            params.textSizeInDp.toFloat()
        )
        if (params.isBold) {
            tv.typeface = Typeface.DEFAULT_BOLD;
        }
        if (params.isCharacter) {
            tv.setTextLocaleJapan()
        }

    }

    override fun bindItem(holder: CacheViewHolder, position: Int) {
        if (params.isSquare) {
            // Width is known only after layout, so height is set to the measured width then; the
            // listener removes itself after one call, but each bind registers a new one.
            holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val params = holder.itemView.layoutParams
                    params.height = holder.itemView.measuredWidth
                    holder.itemView.layoutParams = params
                }
            })
        }

        val item = datas[position]
        // selectedPosition and checkable come from the base adapter; every card except the
        // selected one gets neutral card and text colours.
        if (selectedPosition != position) {
            (holder.getView(R.id.card_container) as CardView)
                .setCardBackgroundColor(getThemeColor(context, R.attr.colorCardBackground))
            (holder.getView(R.id.content) as TextView)
                .setTextColor(getThemeColor(context, R.attr.colorTextPrimary))

        } else {
            // 当前位置在未选择情况下被点击
            (holder.getView(R.id.content) as TextView)
                .setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            // A non-null autoCheckAnswer means the selection is judged as soon as it is drawn.
            if (autoCheckAnswer != null) {
                if (getAnswerStatus(position) == AnswerState.STATUS_STANDARD) {
                    (holder.getView(R.id.card_container) as CardView)
                        .setCardBackgroundColor(
                            getThemeColor(
                                context,
                                R.attr.colorQuestionPrimary
                            )
                        )
                    reset()
                } else {
                    (holder.getView(R.id.card_container) as CardView)
                        .setCardBackgroundColor(getThemeColor(context, R.attr.colorQuestionRed))
                    // Shakes the card horizontally through −50, 0, 50 and 0 pixels over 300 ms;
                    // when it ends, the card goes back to neutral colours so a wrong pick is not
                    // left marked.
                    val animator1 = ObjectAnimator.ofFloat(
                        holder.getView(R.id.card_container),
                        View.TRANSLATION_X,
                        -50f,
                        0f,
                        50f,
                        0f
                    )
                    animator1.setDuration(300)
                    animator1.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            (holder.getView(R.id.card_container) as CardView)
                                .setCardBackgroundColor(
                                    getThemeColor(
                                        context,
                                        R.attr.colorCardBackground
                                    )
                                )
                            (holder.getView(R.id.content) as TextView).setTextColor(
                                getThemeColor(
                                    context,
                                    R.attr.colorTextPrimary
                                )
                            )
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    animator1.start()
                }
            } else {
                // In manual mode, red appears only after onItemUpdated has set checkable;
                // otherwise the selection shows the primary colour.
                if (checkable) {
                    (holder.getView(R.id.card_container) as CardView)
                        .setCardBackgroundColor(getThemeColor(context, R.attr.colorQuestionRed))
                } else {
                    (holder.getView(R.id.card_container) as CardView)
                        .setCardBackgroundColor(
                            getThemeColor(
                                context,
                                R.attr.colorQuestionPrimary
                            )
                        )
                }
            }

        }

        val contentTv = holder.getView(R.id.content) as TextView
        contentTv.text = item
    }

    override fun onItemSelected(holder: CacheViewHolder?, position: Int) {
    }

    /**
     * With the defaults, cards are bold 44 dp text in square cells without the Japanese locale.
     */
    class Params(
        val isBold: Boolean = true,
        val textSizeInDp: Int = 44,
        val isSquare: Boolean = true,
        val isCharacter: Boolean = false
    )

    /**
     * Plain string equality, so two identical option strings both count as standard when they
     * match the answer.
     */
    fun getAnswerStatus(pos: Int): Int {
        if (datas[pos] == autoCheckAnswer) {
            return AnswerState.STATUS_STANDARD
        }
        return AnswerState.STATUS_WRONG
    }

    /**
     * Null keeps the adapter in manual mode, where bindItem never runs the answer comparison.
     */
    var autoCheckAnswer: String? = null

    // status wrong时标记并刷新，之后重置
    override fun onItemUpdated(position: Int) {
        // The argument is compared with AnswerState.STATUS_WRONG; on a match the whole list is
        // redrawn with checkable set, and reset() runs in every case.
        if (position == AnswerState.STATUS_WRONG) {
            checkable = true
            notifyDataSetChanged()
        }
        reset()
    }
    
    override fun onItemClicked(holder: CacheViewHolder?, position: Int) {}
}
