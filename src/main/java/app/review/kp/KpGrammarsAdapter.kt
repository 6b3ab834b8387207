/*
 * Feeds a RecyclerView with grammar rows and locked premium cards, built from a DataItem list
 * given to setData. getItemViewType maps GrammarData to type 1 and LockedGrammarData to type 2,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills in titles, mastery
 * labels and lightning icons. The icon state comes from collectedIds, which setData and
 * refreshDifficultKps reload from the current course's difficult-KP map, and which collect taps
 * then edit in place. Row taps go out through the select, collect and delete callbacks as the
 * grammar uid, while a tap on a locked card opens the premium pay entry.
 */
package app.review.kp

import ai.review.mission.UserDataRepository
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GrammarItemBinding
import app.databinding.KpGrammarItemBinding
import app.datasync.SettingsKeys
import app.model.content.IdentifiedEntity
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getTitle2
import app.ui.util.highlightText
import app.ui.util.setGone
import app.ui.util.setLightningIcon
import app.ui.util.show
import app.ui.widget.PremiumProducts
import app.util.CourseManager
import com.dorsara.cn.R

/**
 * When hideDelete is true, every row shows the collect button and hides delete; when it is false,
 * the reverse.
 */
class KpGrammarsAdapter(private val hideDelete: Boolean = true) :
    RecyclerView.Adapter<KpGrammarsAdapter.BaseHolder>(), TopicCallbacks {

    /**
     * True when the list starts with a GrammarData; a locked card then gets a 50 dp top margin on
     * its content, otherwise 0.
     */
    private var hasGrammarHeader = false

    /**
     * Rows in display order; setData replaces the whole list, and the list is never edited in
     * place.
     */
    private var items: List<DataItem> = emptyList()
    private var selectCallback: ((String) -> Unit)? = null
    private var collectCallback: ((String, Boolean) -> Unit)? = null
    /**
     * Receives the grammar uid when a delete button is tapped; it is assigned directly rather than
     * through TopicCallbacks.
     */
    var deleteCb: ((String) -> Unit)? = null

    /**
     * Uids drawn with a lit lightning icon, taken from the keys of the difficult-KP map for the
     * current course.
     */
    private var collectedIds = mutableListOf<String>()


    /**
     * Base type for list entries; any subclass other than the two below gets view type -1, which
     * onCreateViewHolder rejects by throwing.
     */
    open class DataItem()

    class GrammarData(val grammar: IdentifiedEntity, val mastery: Float) :
        DataItem()

    /**
     * Groups several grammars under one premium card, but onBindViewHolder draws only the first
     * two.
     */
    class LockedGrammarData(val grammars: List<GrammarData>) : DataItem()

    class GrammarHolder(val binding: KpGrammarItemBinding) :
        BaseHolder(binding.root)


    class LockedHolder(val binding: GrammarItemBinding) :
        BaseHolder(binding.root) {

    }

    open class BaseHolder(val itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun setSelectCallback(cb: (String) -> Unit) {
        this.selectCallback = cb
    }

    override fun setCollectCallback(cb: (id: String, isCollected: Boolean) -> Unit) {
        this.collectCallback = cb
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                // The generic binding is cast to the generated type for this layout, so if the
                // layout and the type do not match, this line throws ClassCastException.
                val b = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.layout_kp_grammar_item,
                    parent,
                    false
                ) as KpGrammarItemBinding
                GrammarHolder(b).apply {
                    // The card background is picked between the light and dark drawables by the
                    // current theme once, when the holder is created, and is not changed on
                    // rebind.
                    binding.cardLayout.setBackgroundResource(
                        SettingsKeys.pickByTheme(
                            R.drawable.bg_card_whole,
                            R.drawable.bg_card_whole_dark
                        )
                    )
                }
            }
            2 -> {
                val b = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.layout_loced_kp_grammar_item,
                    parent,
                    false
                ) as GrammarItemBinding
                LockedHolder(b)
            }
            else -> throw Exception("not our support viewType $viewType")
        }
    }

    /**
     * Reloads only the icon state and rebinds every row; items are left as they are.
     */
    fun refreshDifficultKps() {
        collectedIds =
            UserDataRepository().getDifficultKpMap(CourseManager.getCurrentCourseId())
                .map { it.key }.toMutableList()
        notifyDataSetChanged()
    }

    fun setData(newData: List<DataItem>) {
        hasGrammarHeader = false
        items = newData
        // Example: for [GrammarData, LockedGrammarData] the flag becomes true, so the locked card
        // is pushed down 50 dp; a list that starts with a locked group leaves the flag false.
        if (newData.firstOrNull() is GrammarData) {
            hasGrammarHeader = true
        }
        collectedIds =
            UserDataRepository().getDifficultKpMap(CourseManager.getCurrentCourseId())
                .map { it.key }.toMutableList()
        notifyDataSetChanged()
    }

    // 1: single grammar item, 2: locked premium group, -1: unsupported
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is GrammarData -> 1
        is LockedGrammarData -> 2
        else -> -1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val data = items[position]

        when (holder) {
            is GrammarHolder -> {
                data as GrammarData
                holder.binding.apply {
                    // Binding a grammar row recomputes the header flag from the current list, so
                    // locked rows bound afterwards get the same top offset that setData chose.
                    hasGrammarHeader = items.firstOrNull() is GrammarData
                    if (hideDelete) {
                        delete.setGone()
                        collect.show()
                    } else {
                        delete.show()
                        collect.setGone()
                    }

                    // Listeners are set again on each bind and capture this position's data, so a
                    // recycled holder reports the uid it currently shows.
                    delete.setOnClickListener {
                        onDeleteClick(this@KpGrammarsAdapter, data, it)
                    }
                    grammarTitle.text =
                        data.grammar.getTitle2().highlightText(grammarTitle.context.getColorCompat(R.color.colorHighlight))
                    masteryLabel.updateLabel(data.mastery)
                    relativeRoot.setOnClickListener {
                        onSelectClick(this@KpGrammarsAdapter, data, it)
                    }
                    collect.setOnClickListener {
                        onCollectClick(this@KpGrammarsAdapter, data, holder, it)
                    }
                    collect.setLightningIcon(collectedIds.contains(data.grammar.uid),)
                }
            }
            is LockedHolder -> {
                data as LockedGrammarData
                holder.binding.apply {
                    val lp = contentLayout.layoutParams as FrameLayout.LayoutParams
                    lp.topMargin = if(hasGrammarHeader) 50.dpIntToPx() else 0.dpIntToPx()


                    titleText.text = titleText.context.getString(R.string.premium_content)
                    if (hideDelete) {
                        delete.setGone()
                        delete1.setGone()
                        collect.show()
                        collect1.show()
                    } else {
                        delete.show()
                        delete1.show()
                        collect.setGone()
                        collect1.setGone()
                    }

                    container.setOnClickListener {
                        onPremiumClick(it)
                    }

                    // With zero or one grammar, the second slot is hidden; with zero grammars,
                    // nothing is written to the first slot either.
                    if(data.grammars.size < 2) {
                        contentContainer1.setGone()
                        data.grammars.firstOrNull()?.apply {
                            bindGrammarTitle(holder, this)
                        }
                    } else {
                        contentContainer1.show()
                        data.grammars.firstOrNull()?.apply {
                            bindGrammarTitle(holder, this)
                        }

                        // The second grammar fills the views with the 1 suffix, and its title goes
                        // into romajiText.
                        data.grammars.getOrNull(1)?.apply {
                             romajiText.text =
                                this.grammar.getTitle2().highlightText(grammarTitle.context.getColorCompat(R.color.colorHighlight))
                            masteryLabel1.updateLabel(mastery)
                            collect1.setLightningIcon(collectedIds.contains(grammar.uid))
                        }
                    }
                }
            }
        }

    }

    /**
     * Fills the first slot of a locked card; it reads the holder's binding rather than the
     * receiver binding.
     */
    private fun GrammarItemBinding.bindGrammarTitle(
        holder: LockedHolder,
        data: GrammarData
    ) {
        holder.binding.apply {
            grammarTitle.text =
                data.grammar.getTitle2().highlightText(grammarTitle.context.getColorCompat(R.color.colorHighlight))
            masteryLabel.updateLabel(data.mastery)
            collect.setLightningIcon(collectedIds.contains(data.grammar.uid))
        }
    }


    private fun onPremiumClick(view: View) {
        PremiumProducts.openPayEntry()
    }

    private fun onCollectClick(
        adapter: KpGrammarsAdapter,
        data: GrammarData,
        holder: GrammarHolder,
        view: View
    ) {
        val id = data.grammar.uid
        val isCollected: Boolean

        // isCollected records the state before the tap: an id already in the list is removed and
        // reported as true, and a new one is added and reported as false. Example: tapping a lit
        // row drops its uid, calls setLightningIcon(false) and then collectCallback(uid, true).
        if (adapter.collectedIds.contains(id)) {
            adapter.collectedIds.remove(id)
            isCollected = true
        } else {
            adapter.collectedIds.add(id)
            isCollected = false
        }
        // Only this holder's icon is updated and no notify call follows, so other rows showing the
        // same uid change on their next bind.
        holder.binding.collect.setLightningIcon(!isCollected)
        this@KpGrammarsAdapter.collectCallback?.invoke(id, isCollected)


    }

    private fun onSelectClick(
        adapter: KpGrammarsAdapter,
        data: GrammarData,
        view: View
    ) {
        // Passes out only the uid; what selecting a grammar does is up to the callback's owner.
        adapter.selectCallback?.invoke(data.grammar.uid)
    }

    private fun onDeleteClick(
        adapter: KpGrammarsAdapter,
        data: GrammarData,
        view: View
    ) {
        adapter.deleteCb?.invoke(data.grammar.uid)
    }
}
