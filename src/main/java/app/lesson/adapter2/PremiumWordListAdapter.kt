/*
 * Lists word items, each with a heading, mastery label, audio button, word layout and translation.
 * In browse mode, tapping a row reports its uid through itemCb. In delete mode, each row's edit
 * icon toggles its uid in kpsDeleteState and tells mEditListener. setWords replaces the items.
 * setDeleteMode clears the toggled set before switching, so selections never carry over. Each of
 * these changes redraws every row.
 */
package app.lesson.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.content.ConvertibleItem
import app.databinding.PremiumWordListItemBinding
import app.ui.widget.AudioResourceHost as AudioHelper
import app.ui.util.getColorCompat
import app.ui.util.getTranslation
import app.ui.util.setHookIcon
import app.ui.util.setOnClickBlock
import app.ui.util.setVisibleOrGone
import app.util.SrsStore
import app.util.WordLayouts
import com.dorsara.cn.R

class PremiumWordListAdapter: RecyclerView.Adapter<PremiumWordListAdapter.ViewHolder>() {

    private var words = listOf<WordItem>()
    var itemCb: ((String?)->Unit)? = null
    private var deleteMode = false
    var mEditListener: EditListener? = null
    var repo = SrsStore.repo
    /**
     * Recomputed from the current words on every read and kept in list order.
     */
    val allKpIds:List<String>
        get() {
            val res = mutableListOf<String>()
            for (word in words) {
                word.res.uid?.apply {
                    res.add(this)
                }
            }
            return res
        }
    /**
     * Holds only the uids toggled on. Toggling one off removes its key rather than storing false,
     * so a key's presence marks a selection.
     */
    var kpsDeleteState = mutableMapOf<String, Boolean>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = words[position]

        // The heading shows only when the item has a title and is flagged as the first of its
        // group. Nothing in this adapter sets that flag.
        setVisibleOrGone(holder.binding.title, data.title != null && data.isFirstDiffirentTitle)
        holder.binding.title.text = data.title
        holder.binding.masteryLabel.updateLabel(data.mastery, true)

        holder.binding.kpSpeakeIcon.setOnClickListener{
            AudioHelper.playAudio(holder.binding.kpSpeakeIcon)
        }
        holder.binding.kpSpeakeIcon.apply {
            // Only the first resource from the repo lookup is used. An empty result leaves the
            // button with a null resource.
            resource = data.res.requireResource(repo).firstOrNull()
            defaultTintColor = context.getColorCompat(R.color.colorPrimary_white)
            animationTintColor = context.getColorCompat(R.color.colorPrimary_white)
        }

        holder.binding.wordLayout.apply {
            val model = WordLayouts.createKpWordComponent(data.res)
            bindModel(model, false, alignLeft = true)
        }

        holder.binding.ysTextView.apply {
            text = data.res.getTranslation()
        }

        // The audio and edit icons swap by mode, so each row shows exactly one of them.
        setVisibleOrGone(holder.binding.kpSpeakeIcon, !deleteMode)
        setVisibleOrGone(holder.binding.kpEditIcon, deleteMode)
        if (deleteMode) {

            // Rows are reused across positions, so rebinding restores the hook state from
            // kpsDeleteState.
            updateEditIcon(data.res.uid, holder.binding.kpEditIcon)
        }

       holder.binding.root.setOnClickBlock {
            // In delete mode, row taps are ignored and only the edit icon responds.
            if (!deleteMode) {
                itemCb?.invoke(data.res.uid)
            }
        }

        holder.binding.kpEditIcon.setOnClickListener{
            // Two taps on the same uid first add it and report true, then remove it and report
            // false.
            if (kpsDeleteState.containsKey(data.res.uid)) {
                kpsDeleteState.remove(data.res.uid)
                mEditListener?.onEditChanged(data.res.uid, false)
            } else {
                kpsDeleteState[data.res.uid] = true
                mEditListener!!.onEditChanged(data.res.uid, true)

            }

            // Refreshes just this icon instead of redrawing the whole list.
            updateEditIcon(data.res.uid, holder.binding.kpEditIcon)

        }
    }

    private fun updateEditIcon(uid:String, button: ImageButton) {
        if (kpsDeleteState[uid] == true) {
            button.setHookIcon(true)
        } else {
            button.setHookIcon(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<PremiumWordListItemBinding>(LayoutInflater.from(parent.context), R.layout.item_premium_word_list, parent, false)
        return ViewHolder(binding)
    }

    fun setWords(data:List<WordItem>) {
        this.words = data
        this.notifyDataSetChanged()
    }

    fun setDeleteMode(isDelete: Boolean) {
        // A new map replaces the old one, so earlier toggles are dropped even when the mode stays
        // the same.
        kpsDeleteState = mutableMapOf()
        deleteMode = isDelete
        this.notifyDataSetChanged()
    }

    override fun getItemCount() = words.size

    interface EditListener{
        fun onEditChanged(uid: String, selected:Boolean)
    }

    class ViewHolder(val binding: PremiumWordListItemBinding):RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Wraps a content item with the heading text, grouping flag and mastery value that its row
     * displays.
     */
    class WordItem(
        val res: ConvertibleItem
    ) {
        var mastery: Float = 0f
        var title: String? = null
        var isFirstDiffirentTitle = false
        var createAt: Long = 0
        var isSelected = false
    }
}
