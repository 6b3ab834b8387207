/*
 * Lists image file names from a PicSelectItem in a horizontal RecyclerView, and the first tap
 * writes the tapped name into the item's picSelected LiveData. setData creates a new ImageAdapter
 * each call, so the one-selection lock starts fresh with new data. Each row is bound through data
 * binding, with the host context as lifecycle owner.
 */
package app.ja.grammar.word

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.databinding.LayoutAiImageSelectBinding
import app.databinding.SelectViewBinding
import ai.lesson.viewmodel.PicSelectItem
import com.dorsara.cn.R

class ImageSelectView<T : WordItem> : FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_select_view, this, true
        )
    }

    lateinit var binding: SelectViewBinding
    fun setData(
        model: PicSelectItem<T>
    ) {
        // A new adapter per call means hasSelect starts false again for every data set.
        val adapter = ImageAdapter(context, model.picSelected, model.repo)
        adapter.setData(model.pics)

        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    class ImageAdapter(
        val context: Context,
        val select: MutableLiveData<String>,
        val resRepo: ResourceConfig
    ) :
        RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
        /**
         * Set on the first click and never cleared here, so each adapter reports at most one
         * selection.
         */
        var hasSelect = false
        var items: MutableList<String> = ArrayList()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val binding = DataBindingUtil.inflate<LayoutAiImageSelectBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_ai_image_select,
                parent,
                false
            )

            return ImageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val item = this.items[position]
            holder.binding.let {
                it.fileName = item
                it.ysTextView.setOnClickListener { _ ->
                    if (!hasSelect) {
                        hasSelect = true
                        // The value comes from the row binding's fileName, which onBindViewHolder
                        // set from items at this position.
                        select.value = it.fileName
                    }
                }
                // The context must be a LifecycleOwner or the cast throws; it lets LiveData
                // expressions in the row layout update.
                it.lifecycleOwner = context as LifecycleOwner
                it.executePendingBindings()
            }
        }

        override fun getItemCount(): Int {
            return this.items.size
        }

        class ImageViewHolder(val binding: LayoutAiImageSelectBinding) :
            RecyclerView.ViewHolder(binding.root)

        fun setData(data: List<String>) {
            /**
             * Keeps the caller's list instance rather than a copy, and sends no change
             * notification. setData above calls this before giving the adapter to the
             * RecyclerView, so the first count read sees these items.
             */
            this.items = data as MutableList<String>
        }
    }
}
