/*
 * Feeds a RecyclerView with a list of Message2 rows plus one trailing loading row, or a single
 * empty-state row when the list is empty. Row count and view type both depend on whether datas is
 * empty, so getItemCount and getItemViewType must stay in step: when there is data, position
 * datas.size is the loading row. Message rows get their click listener once, at creation, and a
 * click maps the holder's current adapter position back into datas before calling
 * onItemClickListener. Binding sets the edge margins, hides the title for unsupported messages and
 * dims messages that have been read.
 */
package app.lesson.adapter3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.model.Message2
import app.ui.util.dpIntToPx
import com.dorsara.cn.R

class MessageAdapter (private val mContext: Context, private var datas: List<Message2>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; any value
     * other than TYPE_ITEM and TYPE_LOADING inflates the empty-state layout.
     */
    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_LOADING = 1
        private const val TYPE_EMPTY = 2
    }

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    var onItemClickListener: OnItemClickListener? = null
    var hasMore = false
        set(value) {
            field = value
        }


    /**
     * Only matters when datas is empty, where true drops the empty-state row so the count becomes
     * 0; the setter refreshes every row so the change shows at once.
     */
    var hidden: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * Example: 3 messages give 4 rows (indices 0 to 2 are data, 3 is loading), while no messages
     * give 1 empty row, or 0 rows when hidden is true.
     */
    override fun getItemCount(): Int {
        return if (datas.isNotEmpty()){
            1 + datas.size
        } else if (hidden) {
            0
        } else {
            1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (datas.isNotEmpty()) {
            // The extra last index is the loading footer, and every other index maps directly into
            // datas.
            if (position == datas.size) TYPE_LOADING else TYPE_ITEM
        } else {
            TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageViewHolder) {
            // Margins are reset on every bind because holders are recycled between positions. With
            // a single message, position 0 is also the last one and this branch wins, so that row
            // gets only the 7dp top margin.
            if (position == 0) {
                holder.itemView.layoutParams.apply {
                    if (this is ViewGroup.MarginLayoutParams) {
                        this.topMargin = 7.dpIntToPx()
                        this.bottomMargin = 0
                        // Assigning the params back makes the view apply the changed margins.
                        holder.itemView.layoutParams = this
                    }
                }
            } else if (position == datas.size - 1){
                holder.itemView.layoutParams.apply {
                    if (this is ViewGroup.MarginLayoutParams) {
                        this.bottomMargin = 7.dpIntToPx()
                        this.topMargin = 0
                        holder.itemView.layoutParams = this
                    }
                }
            } else {
                holder.itemView.layoutParams.apply {
                    if (this is ViewGroup.MarginLayoutParams) {
                        this.bottomMargin = 0
                        this.topMargin = 0
                        holder.itemView.layoutParams = this
                    }
                }
            }

            // Unsupported messages show no title and a fixed summary string instead of their own
            // text.
            if (!datas[position].isUnsupported()) {
                holder.tv_title.visibility = View.VISIBLE
                holder.tv_title.text = datas[position].title
                holder.tv_summary.text = datas[position].summary
            } else {
                holder.tv_title.text = ""
                holder.tv_title.visibility = View.GONE
                holder.tv_summary.setText(R.string.message_unsupport)
            }
            holder.tv_date.text = datas[position].getCreatedData(mContext.getString(R.string.date_format))

            // Unread rows are fully opaque with an icon background coloured by type (1, 2 or any
            // other). Read rows are drawn at half opacity on a grey background and use the same
            // icon choice.
            if (datas[position].unread) {
                holder.tv_date.alpha = 1.0f
                holder.tv_summary.alpha = 1.0f
                holder.tv_title.alpha = 1.0f
                if (!datas[position].isUnsupported()) {
                    when (datas[position].type) {
                        1 -> {
                            holder.image_msg.setImageResource(R.drawable.msg_message_normal)
                            holder.image_msg.setBackgroundResource(R.color.colorThemePrimary_white)
                        }
                        2 -> {
                            holder.image_msg.setImageResource(R.drawable.msg_feedback_normal)
                            holder.image_msg.setBackgroundResource(R.color.colorBlue)
                        }
                        else -> {
                            holder.image_msg.setImageResource(R.drawable.msg_unkonw_normal)
                            holder.image_msg.setBackgroundResource(R.color.colorOrange)
                        }
                    }
                } else {
                    holder.image_msg.setImageResource(R.drawable.msg_unkonw_normal)
                    holder.image_msg.setBackgroundResource(R.color.colorOrange)
                }
            } else {
                holder.tv_date.alpha = 0.5f
                holder.tv_summary.alpha = 0.5f
                holder.tv_title.alpha = 0.5f
                holder.image_msg.setBackgroundResource(R.color.colorTextFourth_white)
                if (!datas[position].isUnsupported()) {
                    when (datas[position].type) {
                        1 -> {
                            holder.image_msg.setImageResource(R.drawable.msg_message_normal)
                        }
                        2 -> {
                            holder.image_msg.setImageResource(R.drawable.msg_feedback_normal)
                        }
                        else -> {
                            holder.image_msg.setImageResource(R.drawable.msg_unkonw_normal)
                        }
                    }
                } else {
                    holder.image_msg.setImageResource(R.drawable.msg_unkonw_normal)
                }
            }
            // Stores the bind-time position on the view; handleItemClick reads adapterPosition
            // instead of this tag.
            holder.itemView.tag = position
        } else if (holder is LoadingViewHolder) {

        } else if (holder is EmptyViewHolder) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only message rows get a click listener, so loading and empty rows do not respond to
            // taps.
            TYPE_ITEM -> {
                val convertView = inflater.inflate(R.layout.message_item_list, parent, false)
                val viewHolder = MessageViewHolder(convertView)
                attachClickListener(parent, viewHolder)
                viewHolder
            }
            TYPE_LOADING -> {
                val convertView = inflater.inflate(R.layout.message_item_loading, parent, false)
                LoadingViewHolder(convertView)
            }
            else -> {
                val convertView = inflater.inflate(R.layout.empty_item_list, parent, false)
                EmptyViewHolder(convertView)
            }
        }
    }


    /**
     * Runs once per holder at creation, so the handler has to look up the position when the click
     * happens instead of capturing it here.
     */
    fun attachClickListener(group: ViewGroup?, viewHolder: MessageViewHolder) {
        viewHolder.convertView.setOnClickListener {
            handleItemClick(this, viewHolder, it)
        }
    }


    private fun handleItemClick(adapter: MessageAdapter, viewHolder: MessageViewHolder, view: View) {
        onItemClickListener?.let {
            val position = viewHolder.adapterPosition
            // NO_POSITION means the holder is no longer tied to an adapter row, for example after
            // removal or before a pending layout, so the click is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            // Guards against a position that does not index datas, such as the loading row's index
            // datas.size.
            if (adapter.datas.size > 0 && position < adapter.datas.size) {
                val data = adapter.datas[position]
                onItemClickListener?.onItemClick(view, viewHolder, data, position)
            }
        }
    }

    class EmptyViewHolder(val convertView: View) :
        RecyclerView.ViewHolder(convertView)

    class LoadingViewHolder(val convertView: View) :
        RecyclerView.ViewHolder(convertView)

    class MessageViewHolder(val convertView: View) :
        RecyclerView.ViewHolder(convertView) {


        val tv_summary: TextView =  convertView.findViewById(R.id.tv_summary)
        val tv_date: TextView =  convertView.findViewById(R.id.tv_date)
        val image_msg: ImageView =  convertView.findViewById(R.id.image_msg)
        var tv_title: TextView = convertView.findViewById(cn.smssdk.gui.R.id.tv_title)

    }

    /**
     * Receives the clicked view, its holder, the Message2 at that row and the row's adapter
     * position.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, viewHolder: RecyclerView.ViewHolder?, message: Message2?, position: Int)
    }


}
