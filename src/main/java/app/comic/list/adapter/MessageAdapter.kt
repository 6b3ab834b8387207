/*
 * Renders a comic lesson as a growing RecyclerView list of message rows, one row per ComicUiState
 * in items plus one trailing footer row. getItemViewType reads each item's own viewType, or -1
 * past the end, and onCreateViewHolder maps that integer to a data-binding layout and a matching
 * holder class. onBindViewHolder then casts the item to the state class that the holder expects
 * and hands it to the binding or to the row's custom view. The M1–M8 rows also receive notifyCb,
 * so their progress steps reach the LessonViewModel. New rows arrive through addItem, which
 * appends the item and notifies only the inserted position.
 */
package app.comic.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.course.lesson2.ComicLesson
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.databinding.ClFooterBinding
import app.databinding.ClMutipleMediaBinding
import app.databinding.ClM3Binding
import app.databinding.ComicM1Binding
import app.databinding.ComicM2Binding
import app.databinding.ComicM4Binding
import app.databinding.ComicM5Binding
import app.databinding.ComicM6Binding
import app.databinding.ComicM7Binding2
import app.databinding.ComicM8Binding
import app.databinding.CultureBinding
import app.databinding.EndingBinding
import app.databinding.OpeningBinding
import app.databinding.PicBinding
import app.databinding.TextBinding2
import app.errorreport.ImageLoader
import app.exercise.question.AskingItem
import app.exercise.question.ChapterCoverItem
import app.exercise.question.ChoiceItem
import app.exercise.question.CoverTitleMessageVM
import app.exercise.question.FillBlankItem
import app.exercise.question.ListAnswerPictureItem
import app.exercise.question.LessonViewModel
import app.exercise.question.ComicUiState
import app.exercise.question.PictureMarginItem
import app.exercise.question.PictureSentenceItem
import app.exercise.question.PictureSentenceQuestion
import app.exercise.question.QuestionMessageVM
import app.exercise.question.SentenceAnswerPictureItem
import app.exercise.question.TextDelayItem
import app.exercise.question.TextMessageVM
import app.exercise.question.WordsPictureItem
import com.dorsara.cn.R

/**
 * Each binding gets owner as its lifecycleOwner, so LiveData exposed by the bound state objects
 * updates the row while owner is active. The T parameter ties the adapter to one LessonViewModel
 * and to the ComicUiState items it renders.
 */
class MessageAdapter<T : WordItem>(
    val viewModel: LessonViewModel<T>,
    val owner: LifecycleOwner,
) : RecyclerView.Adapter<MessageAdapter.BaseViewHolder>() {
    var showTrans: Boolean = false
    /**
     * Positions 0 until items.size map to entries here, and position items.size is the footer.
     * Code that changes this list directly, rather than through addItem, must make the matching
     * notify call itself, or the adapter's view of the list will be out of sync.
     */
    var items = mutableListOf<ComicUiState<T>>()
    /**
     * By default each ComicStep is forwarded to viewModel.addProgress. The current value is read
     * when a row is bound, so assigning a new callback affects only rows bound after the
     * assignment.
     */
    var notifyCb: (ComicLesson.ComicStep) -> Unit = { viewModel.addProgress(it) }

    /**
     * Inserting at lastIndex pushes the footer down by one. For example, with 3 items the footer
     * sits at 3; after this call the new item takes position 3, notifyItemInserted(3) is sent, and
     * the footer moves to 4.
     */
    fun addItem(item: ComicUiState<T>) {
        items.add(item)
        notifyItemInserted(items.lastIndex)
    }

    /**
     * getOrNull returns null for the footer position, which equals items.size, so the footer is
     * never bound. Each branch casts with "as", which then types it for the following lines. If an
     * item's viewType ever disagrees with its class, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items.getOrNull(position)
        item?.let {
            when (holder) {
                is OpeningViewHolder<*> -> {
                    it as ChapterCoverItem
                    holder.binding.vm = it
                    holder.binding.lifecycleOwner = owner
                }

                is TextViewHolder<*> -> {
                    it as TextDelayItem
                    holder.binding.vm = it
                    holder.binding.lifecycleOwner = owner
                }

                is PicViewHolder<*> -> {
                    it as PictureMarginItem
                    holder.binding.vm = it
                    // createImageItems may return null or an empty list. In both cases no image
                    // request is made, and otherwise only the first entry's path and url are
                    // passed to ImageLoader.
                    val files = it.repo.createImageItems(it.picFilename)
                    if (files?.isNotEmpty() == true) {
                        val repoFile = files.firstOrNull()
                        repoFile?.let {
                            ImageLoader.showOrDownload(
                                holder.binding.pic.context,
                                holder.binding.pic,
                                repoFile.path, repoFile.url
                            )
                        }
                    }

                    holder.binding.lifecycleOwner = owner
                }

                is EndingViewHolder<*> -> {
                    it as CoverTitleMessageVM
                    holder.binding.vm = it
                    holder.binding.lifecycleOwner = owner
                }

                is CultureViewHolder<*> -> {
                    it as TextMessageVM
                    holder.binding.vm = it
                    holder.binding.lifecycleOwner = owner
                }

                is MultiMediaViewHolder<*> -> {
                    it as PictureSentenceItem
                    // This row sets its state on the custom mediaView instead of the binding's vm
                    // variable. Unlike the M1–M8 rows it gets no progress callback, so it reports
                    // no ComicStep.
                    holder.binding.mediaView.setVM(it)
                    holder.binding.lifecycleOwner = owner
                }

                is M1ViewHolder<*> -> {
                    it as QuestionMessageVM
                    holder.binding.comicView.setVM(it)
                    // The M1–M8 rows all follow this pattern: state goes to the custom comicView,
                    // and the callback lets the view report ComicSteps through notifyCb.
                    holder.binding.comicView.setProcessNotify(notifyCb)
                    holder.binding.lifecycleOwner = owner
                }

                is M2ViewHolder<*> -> {
                    it as ListAnswerPictureItem
                    holder.binding.comicView.setVM(it)
                    holder.binding.comicView.setProcessNotify(notifyCb)
                    holder.binding.lifecycleOwner = owner
                }

                is M3ViewHolder<*> -> {
                    it as SentenceAnswerPictureItem
                    holder.binding.comicView.setVM(it)
                    holder.binding.comicView.setProcessNotify(notifyCb)
                    holder.binding.lifecycleOwner = owner
                }

                is M4ViewHolder<*> -> {
                    it as WordsPictureItem
                    holder.binding.comicView.setVM(it)
                    holder.binding.comicView.setProcessNotify(notifyCb)
                    holder.binding.lifecycleOwner = owner
                }

                is M5ViewHolder<*> -> {
                    it as FillBlankItem
                    holder.binding.comicView.setVM(it)
                    holder.binding.comicView.setProcessNotify(notifyCb)
                    holder.binding.lifecycleOwner = owner
                }

                is M6ViewHolder<*> -> {
                    it as AskingItem
                    holder.binding.comicView.setVM(it)
                    holder.binding.comicView.setProcessNotify(notifyCb)
                    holder.binding.lifecycleOwner = owner
                }

                is M7ViewHolder<*> -> {
                    it as ChoiceItem
                    holder.binding.comicView.setVM(it)
                    holder.binding.comicView.setProcessNotify(notifyCb)
                    holder.binding.lifecycleOwner = owner
                }

                is M8ViewHolder<*> -> {
                    it as PictureSentenceQuestion
                    holder.binding.comicView.setVM(it)
                    holder.binding.comicView.setProcessNotify(notifyCb)
                    holder.binding.lifecycleOwner = owner
                }


            }
        }
    }
    /**
     * All holders share this open base so that onCreateViewHolder can return one declared type,
     * while onBindViewHolder tells the kinds apart with is checks.
     */
    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Each holder only keeps its generated binding. Its type parameter is not checked at runtime,
     * which is why onBindViewHolder matches holders with star projections.
     */
    class OpeningViewHolder<T : WordItem>(val binding: OpeningBinding) :
        BaseViewHolder(binding.root)

    class TextViewHolder<T : WordItem>(val binding: TextBinding2) : BaseViewHolder(binding.root)

    class PicViewHolder<T : WordItem>(val binding: PicBinding) : BaseViewHolder(binding.root)

    /**
     * Created only for view type -1. onBindViewHolder has no branch for it, so the footer layout
     * is shown exactly as inflated.
     */
    class FooterViewHolder<T : WordItem>(val binding: ClFooterBinding) :
        BaseViewHolder(binding.root)

    class MultiMediaViewHolder<T : WordItem>(val binding: ClMutipleMediaBinding) :
        BaseViewHolder(binding.root)

    class EndingViewHolder<T : WordItem>(val binding: EndingBinding) :
        BaseViewHolder(binding.root)

    class CultureViewHolder<T : WordItem>(val binding: CultureBinding) :
        BaseViewHolder(binding.root)

    class M1ViewHolder<T : WordItem>(val binding: ComicM1Binding) : BaseViewHolder(binding.root)

    class M2ViewHolder<T : WordItem>(val binding: ComicM2Binding) : BaseViewHolder(binding.root)
    class M3ViewHolder<T : WordItem>(val binding: ClM3Binding) : BaseViewHolder(binding.root)
    class M4ViewHolder<T : WordItem>(val binding: ComicM4Binding) : BaseViewHolder(binding.root)
    class M5ViewHolder<T : WordItem>(val binding: ComicM5Binding) : BaseViewHolder(binding.root)
    class M6ViewHolder<T : WordItem>(val binding: ComicM6Binding) : BaseViewHolder(binding.root)
    class M7ViewHolder<T : WordItem>(val binding: ComicM7Binding2) : BaseViewHolder(binding.root)
    class M8ViewHolder<T : WordItem>(val binding: ComicM8Binding) : BaseViewHolder(binding.root)

    // region 页面内容管理
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        /**
         * Despite its name, root holds the LayoutInflater for the parent's context and is passed
         * to every inflate call below.
         */
        val root = LayoutInflater.from(parent.context)
        /**
         * The viewType table is -1 footer, 1 opening, 2 text, 3 picture, 4 multi-media, 5–12 the
         * M1–M8 rows, 13 ending and 14 culture. It must agree with the viewType values carried by
         * ComicUiState items and with the casts in onBindViewHolder.
         */
        when (viewType) {
            // footer row shown after the last item
            -1 -> {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself; the parent is passed only so the layout params are resolved against it.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_footer,
                    parent,
                    false
                )
                // Every branch casts the generic binding to the class generated for that layout.
                // If the layout and the cast ever fall out of step, the cast throws here, at
                // creation time.
                val footerBinding = binding as ClFooterBinding
                return FooterViewHolder<T>(footerBinding)
            }

            1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_opening,
                    parent,
                    false
                )
                val openingBinding = binding as OpeningBinding
                return OpeningViewHolder<T>(openingBinding)
            }

            2 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_text,
                    parent,
                    false
                )
                val textBinding = binding as TextBinding2
                return TextViewHolder<T>(textBinding)
            }

            3 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_pic,
                    parent,
                    false
                )
                val picBinding = binding as PicBinding
                return PicViewHolder<T>(picBinding)
            }

            4 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_mutipl_media,
                    parent,
                    false
                )
                val mediaBinding = binding as ClMutipleMediaBinding
                return MultiMediaViewHolder<T>(mediaBinding)
            }

            5 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_m1,
                    parent,
                    false
                )
                val m1Binding = binding as ComicM1Binding
                return M1ViewHolder<T>(m1Binding)
            }

            6 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_m2,
                    parent,
                    false
                )
                val m2Binding = binding as ComicM2Binding
                return M2ViewHolder<T>(m2Binding)
            }

            7 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_m3,
                    parent,
                    false
                )
                val m3Binding = binding as ClM3Binding
                return M3ViewHolder<T>(m3Binding)
            }

            8 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_m4,
                    parent,
                    false
                )
                val m4Binding = binding as ComicM4Binding
                return M4ViewHolder<T>(m4Binding)
            }

            9 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_m5,
                    parent,
                    false
                )
                val m5Binding = binding as ComicM5Binding
                return M5ViewHolder<T>(m5Binding)
            }

            10 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_m6,
                    parent,
                    false
                )
                val m6Binding = binding as ComicM6Binding
                return M6ViewHolder<T>(m6Binding)
            }

            11 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_m7,
                    parent,
                    false
                )
                val m7Binding = binding as ComicM7Binding2
                return M7ViewHolder<T>(m7Binding)
            }

            12 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_m8,
                    parent,
                    false
                )
                val m8Binding = binding as ComicM8Binding
                return M8ViewHolder<T>(m8Binding)
            }

            13 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_ending,
                    parent,
                    false
                )
                val endingBinding = binding as EndingBinding
                return EndingViewHolder<T>(endingBinding)
            }

            14 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    root,
                    R.layout.cl_culture,
                    parent,
                    false
                )
                val cultureBinding = binding as CultureBinding
                return CultureViewHolder<T>(cultureBinding)
            }

        }
        /**
         * Any viewType outside the table, including 0, ends here, so an item with an unknown type
         * fails during layout instead of being skipped.
         */
        throw Exception("not our support ComicMessage type")
    }


    // one extra row for the footer
    override fun getItemCount(): Int {
        // The extra row is the footer, so an empty list still shows one row: the footer at
        // position 0.
        return items.size + 1
    }


    override fun getItemViewType(position: Int): Int {
        // Positions past the last item, which in practice means only the footer, fall back to -1
        // so that they get the footer holder.
        val item = items.getOrNull(position)
        return item?.viewType ?: -1
    }


    /**
     * Ids equal positions, so they stay tied to a row only while no rows are inserted or removed
     * before it. RecyclerView uses them only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
