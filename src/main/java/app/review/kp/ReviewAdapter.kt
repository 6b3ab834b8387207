/*
 * Shows review items in a RecyclerView as word cards or grammar cards, each with a mastery label
 * and a lightning toggle that marks the item for review. The adapter's `from` value picks the
 * storage: HSK word SRS records when it is "hsk_review", the current course's difficult-point
 * records otherwise. `collectedUids` is the shared in-memory list of marked uids. It is reloaded
 * by `refreshData` and by every `onCreateViewHolder`, and bind code reads it to draw icons.
 * Collect clicks flip the list and then persist the change through `toggleReviewState`.
 */
package app.review.kp

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.badge2.HskDataRepository
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import app.databinding.KpGrammarItemBinding
import app.databinding.KpWordItemBinding
import app.model.content.ConvertibleItem
import app.model.content.IdentifiedEntity
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getTitle2
import app.ui.util.getTranslation
import app.ui.util.highlightText
import app.ui.util.setGone
import app.ui.util.setLightningIcon
import app.ui.util.showShortToast
import app.util.CourseManager
import app.util.SrsStore
import app.util.WordLayouts
import com.dorsara.cn.R
import java.io.Serializable

/**
 * `masteryMap` holds an earlier mastery per uid; items found in it animate from that value to
 * their current mastery instead of showing a static label.
 */
class ReviewAdapter(
    var from: String,
    val context: Context,
    var data: MutableList<ReviewItem>,
    val masteryMap: Map<String, Float>,
    var clickCb: ((uid: String) -> Unit)?,
) : RecyclerView.Adapter<ReviewAdapter.BaseViewHolder>() {
    open class BaseViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Overwritten on every bind, so it always names the item the recycled holder currently
         * shows.
         */
        var uid = ""
    }

    private val userId = CourseManager.getCurrentCourseId()
    /**
     * Mutated directly by collect clicks and replaced wholesale whenever storage is reread.
     */
    private var collectedUids: MutableList<String> = mutableListOf()
    private val difficultKpRepository = UserDataRepository()
    private val hskRepository = HskDataRepository()

    /**
     * Type 1 inflates the word layout in `onCreateViewHolder`; any other value falls through to
     * the grammar layout.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].itemViewHolderType
    }

    class WordViewHolder(val binding: KpWordItemBinding) : BaseViewHolder(binding.root)
    class GrammarViewHolder(val binding: KpGrammarItemBinding) : BaseViewHolder(binding.root)

    /**
     * Sizes the title at 20dp and any subtitle at 16dp; e.g. title "ab" with subtitle "cde" gives
     * spans 0–2 at 20 and 2–5 at 16.
     */
    private fun buildTitle(title: String, subTitle: String?): SpannableStringBuilder {
        val titleLength = title.length
        val subTitleLength = subTitle?.length ?: 0
        return subTitle?.let {
            val spannableString = SpannableStringBuilder(title + it)
            spannableString.setSpan(
                AbsoluteSizeSpan(20, true),
                0,
                titleLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(16, true),
                titleLength,
                subTitleLength + titleLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString
        } ?: run {
            val spannableString = SpannableStringBuilder(title)
            spannableString.setSpan(
                AbsoluteSizeSpan(20, true),
                0,
                titleLength,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString
        }
    }

    /**
     * Rereads marked uids from the store matching `from` and redraws every row so icons match
     * storage.
     */
    fun refreshData() {
        collectedUids = if (from == "hsk_review") {
            hskRepository.getAllHSKWordSRS().map { it.uid }.toMutableList()
        } else {
            difficultKpRepository.getDifficultKpMap(userId).map {
                it.key
            }.toMutableList()
        }

        notifyDataSetChanged()

    }

    /**
     * Serializable so items can be passed between screens; `itemViewHolderType` defaults to 1, the
     * word layout.
     */
    class ReviewItem(
        val uid: String,
        val title: String,
        val subTitle: String?,
        var divider: Boolean = false,
        val itemViewHolderType: Int = 1,
    ) : Serializable {
        /**
         * Set separately from the adapter's `from`, and defaults to the course SRS path.
         */
        var from: String = "ai_review"

        var word: ConvertibleItem? = null
        var grammar: IdentifiedEntity? = null

        var mastery: Float? = null

        // Loads the mastery lazily from the SRS store matching the item's origin
        fun getMasteryValue(): Float {
            // A missing SRS record yields 0f and is cached, so later calls never query the store
            // again for this item.
            if (mastery == null) {
                mastery = if (from == "hsk_review")
                    HskDataRepository().getHSKWordSRS(uid = uid)?.getMastery() ?: 0f
                else
                    SrsRepository().getSRSMap(
                        CourseManager.getCurrentCourseId()
                    )[uid]?.getMastery() ?: 0f
            }

            return mastery ?: 0f
        }

    }

    /**
     * Word and grammar branches follow the same steps: click callback, mastery label, content,
     * collect toggle, hidden delete button.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        holder.uid = item.uid

        if (holder is WordViewHolder) {
            holder.binding.header.setOnClickListener {
                clickCb?.invoke(item.uid)
            }

            // For example, 0.3 in `masteryMap` and a stored mastery of 0.5 animate the label from
            // 0.3 to 0.5; a missing entry just shows 0.5.
            val masteryValue = masteryMap[item.uid]
            if (masteryValue != null) {
                holder.binding.masteryLabel.animateProgress(masteryValue, item.getMasteryValue(), true)
            } else {
                holder.binding.masteryLabel.updateLabel(item.getMasteryValue())
            }

            item.word?.let { wordItem ->
                val content = WordLayouts.createKpWordComponent(wordItem)

                holder.binding.wordLayout.bindModel(content, false, true)

                holder.binding.meaningText.text = wordItem.getTranslation()

                holder.binding.collect.setOnClickListener {
                    val uid = wordItem.uid

                    // `selected` is true when the uid was already marked and is now removed. The
                    // icon then takes `!selected`, showing the state after the click.
                    val selected = if (collectedUids.contains(uid)) {
                        collectedUids.remove(uid)
                        true
                    } else {
                        collectedUids.add(uid)
                        false
                    }

                    holder.binding.collect.setLightningIcon(!selected)
                    // Persistence checks the store itself rather than `collectedUids`, so the icon
                    // and storage agree only while both start from the same state.
                    toggleReviewState(uid)
                }

                // Draws the icon from the list as it stood at bind time; recycled holders get a
                // fresh listener each bind.
                holder.binding.collect.setLightningIcon(collectedUids.contains(wordItem.uid))
            }

            // Delete is hidden for every word row this adapter shows.
            holder.binding.delete.setGone()

        } else if (holder is GrammarViewHolder) {
            holder.binding.relativeRoot.setOnClickListener {
                clickCb?.invoke(item.uid)
            }

            val masteryValue = masteryMap[item.uid]

            if (masteryValue != null) {
                holder.binding.masteryLabel.animateProgress(masteryValue, item.getMasteryValue(), true)
            } else {
                holder.binding.masteryLabel.updateLabel(item.getMasteryValue())
            }

            holder.binding.delete.setGone()

            // Grammar rows use the same toggle logic as words, keyed by the grammar entity's uid.
            item.grammar?.let { grammar ->
                holder.binding.grammarTitle.text =
                    grammar.getTitle2().highlightText(
                        holder.binding.grammarTitle.context.getColorCompat(R.color.colorHighlight)
                    )

                holder.binding.collect.setOnClickListener {
                    val id = grammar.uid

                    val selected = if (collectedUids.contains(id)) {
                        collectedUids.remove(id)
                        true
                    } else {
                        collectedUids.add(id)
                        false
                    }

                    holder.binding.collect.setLightningIcon(!selected)
                    toggleReviewState(id)
                }

                holder.binding.collect.setLightningIcon(collectedUids.contains(grammar.uid))
            }

        }
    }

    /**
     * Adds the uid if the matching store lacks it and removes it otherwise, with a toast naming
     * which happened.
     */
    private fun toggleReviewState(uid: String) {
        if (from == "hsk_review") {
            // The HSK branch tests `SrsStore`, yet `collectedUids` is loaded from `hskRepository`
            // for the same mode.
            if (SrsStore.containsSRS(uid = uid)) {
                hskRepository.deprecateHSKSRS(id = uid)
                context.showShortToast(R.string.vocab_removed, true)
            } else {
                hskRepository.addHSKSRSOrEarseSRSFlag(id = uid, sentenceId = null)
                context.showShortToast(R.string.vocab_added, true)
            }
        } else {
            // Difficult points are scoped to the current course id read once when the adapter was
            // built.
            if (difficultKpRepository.getDifficultKpDao().isDifficultKpExist(userId, uid)) {
                // delete
                difficultKpRepository.deleteDifficult(userId, uid)
                context.showShortToast(R.string.difficult_points_cancelled, true)
            } else {
                // add
                difficultKpRepository.addDifficult(userId, uid)
                context.showShortToast(R.string.difficult_points_marked, true)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Every new holder rereads storage, so marks changed elsewhere show up as rows are
        // created.
        this.collectedUids = if (from == "hsk_review") {
            hskRepository.getAllHSKWordSRS().map { it.uid }.toMutableList()
        } else {
            difficultKpRepository.getDifficultKpMap(userId).map {
                it.key
            }.toMutableList()
        }

        val inflater = LayoutInflater.from(parent.context)
        // Both layouts get the same card background and 10dp vertical padding on their clickable
        // root.
        if (viewType == 1) {
            val binding = DataBindingUtil.inflate<KpWordItemBinding>(
                inflater,
                R.layout.layout_kp_word_item,
                parent,
                false
            )

            val viewHolder = WordViewHolder(binding)
            viewHolder.binding.header.setBackgroundResource(R.drawable.bg_main_card_btn)
            viewHolder.binding.header.setPadding(
                0.dpIntToPx(),
                10.dpIntToPx(),
                0.dpIntToPx(),
                10.dpIntToPx()
            )

            return viewHolder
        } else {
            val binding = DataBindingUtil.inflate<KpGrammarItemBinding>(
                inflater,
                R.layout.layout_kp_grammar_item,
                parent,
                false
            )

            val viewHolder = GrammarViewHolder(binding)
            viewHolder.binding.relativeRoot.setBackgroundResource(R.drawable.bg_main_card_btn)
            viewHolder.binding.relativeRoot.setPadding(
                0.dpIntToPx(),
                10.dpIntToPx(),
                0.dpIntToPx(),
                10.dpIntToPx()
            )

            return viewHolder
        }

    }
}
