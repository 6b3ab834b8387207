/*
 * Lists coin spending records in a RecyclerView, with one item view per CoinConsumeRecord. Callers
 * fill the records through setData and read them back through getData. Because setData only swaps
 * the list, the caller must call a notify method before the view shows the change.
 */
package app.lesson.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CoinConsumeHistoryItemBinding
import com.dorsara.cn.R

class CoinConsumeAdapter : RecyclerView.Adapter<CoinConsumeAdapter.CoinConsumeHolder>() {


    /**
     * A plain mutable holder with defaults, so a record can be created empty and filled in field
     * by field.
     */
    class CoinConsumeRecord {
        var type: String = "streak_guard_1"
        var name: String = ""
        var cost: Int = 0
        var time: String = ""
    }

    private var records: List<CoinConsumeRecord> = listOf();

    fun setData(record: List<CoinConsumeRecord>) {
        records = record
    }

    fun getData(): List<CoinConsumeRecord> {
        return records
    }

    class CoinConsumeHolder(val binding: CoinConsumeHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CoinConsumeHolder, position: Int) {
        holder.binding.also {
            // The position indexes straight into records, so the bound rows and getItemCount
            // always describe the same list.
            val currentRecord = records[position]
            it.titleText.text = currentRecord.cost.toString()
            it.dateText.text = currentRecord.time
            it.cost.text = currentRecord.name
            // The record's type string is handed to the coin item view unchanged.
            it.coinItemView.setType(currentRecord.type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinConsumeHolder {
        val binding = DataBindingUtil.inflate<CoinConsumeHistoryItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.coin_consume_history_item, parent,
            false
        );
        return CoinConsumeHolder(binding);
    }

    override fun getItemCount(): Int {
        return records.size;
    }
}
