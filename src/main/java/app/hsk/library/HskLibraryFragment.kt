/*
 * Shows a library page of reading categories filtered by HSK levels, with one HSKCategoryView per
 * category. The ViewModel publishes category lists and a progress flag through observers set up in
 * onCreateView, and updateCategories rebuilds the layout on each list it receives. The fragment
 * keeps currentFilterLvs as its own copy of the ViewModel's level filter. The filter dialog writes
 * to both copies and reloads, while onResume compares them to decide between a reload and a plain
 * refresh. onCreateView must run first, because the lateinit binding is set there.
 */
package app.hsk.library

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.course.lesson.LessonCategory
import app.course.lesson.LessonInfo
import app.databinding.HskLibraryPageBinding
import app.hsk.reading.ReadingViewModel
import app.reading.repository.HskReadingRepository
import app.reading.view.LevelFilterDialog
import app.ui.util.dpIntToPx
import app.ui.util.setVisibleOrGone
import app.util.ActivityStack
import app.util.HskReadingUtils
import com.dorsara.cn.R
import com.dorsara.cn.ui.story.HSKCategoryView
import com.dorsara.cn.ui.story.activity.HSKCategoryListActivity

class HskLibraryFragment : Fragment() {
    private lateinit var binding: HskLibraryPageBinding
    private val viewModel: ReadingViewModel by viewModels()
    private var filterDialog: LevelFilterDialog? = null
    /**
     * The levels are kept sorted after a dialog pick, so onResume compares lists in the same order
     * against the ViewModel's copy.
     */
    private var currentFilterLvs: List<Int> = emptyList<Int>()

    private fun updateCategories(
        context: Context,
        categories: List<LessonCategory>,
    ) {

        // The layout is cleared before each rebuild so views from earlier emissions do not pile
        // up; an empty list leaves only the empty view showing.
        binding.categoryLayout.removeAllViews()
        setVisibleOrGone(binding.emptyView, categories.isEmpty())

        categories.forEachIndexed { index, it ->
            val repository = HskReadingRepository()
            // A category that the repository returns null for gets no view, but it still uses up
            // its index, so if index 0 is skipped no view gets the top margin.
            repository.getCategory(
                cid = it.categoryId
            )?.let { category ->
                val categoryView = HSKCategoryView(context)
                categoryView.clipChildren = false
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // For example, index 0 gets a 19dp top gap and every later view gets 0; every view
                // gets a 45dp bottom gap.
                layoutParams.topMargin = if (index == 0) {
                    19.dpIntToPx()
                } else {
                    0
                }
                layoutParams.bottomMargin = 45.dpIntToPx()
                categoryView.layoutParams = layoutParams
                categoryView.onClickCb = CategoryClickHandler(context)
                categoryView.subTitleClickCb = CategoryListNavigator
                categoryView.setCategory(category.id, category.icon, category.title, it.lessons)
                binding.categoryLayout.addView(categoryView)
            }


        }

        binding.hskAllCategoryView.populateCategories()
    }

    /**
     * A click that carries a null lesson is ignored, so only a real lesson opens the reader.
     */
    private class CategoryClickHandler(private val context: Context) : (LessonInfo?) -> Unit {
        override fun invoke(lesson: LessonInfo?) {
            onCategoryClick(lesson)
        }

        fun onCategoryClick(lesson: LessonInfo?) {
            if (lesson != null) {
                HskReadingUtils.openReading(context, lesson)
            }
        }

    }

    /**
     * This handler holds no state and passes the clicked category id to the list screen under the
     * "intent_payload" key.
     */
    private object CategoryListNavigator : (String) -> Unit {
        override fun invoke(cid: String) {
            ActivityStack.startActivityWithParams(
                HSKCategoryListActivity::class.java,
                mapOf("intent_payload" to cid)
            )
        }
    }

    private fun updateProgress(show: Boolean) {
        setVisibleOrGone(binding.progress, show)
    }

    /**
     * Nothing happens while the fragment has no context. On selection, for example [3, 1], the
     * levels become [1, 3], and the tags, the ViewModel and the loaded library all follow.
     */
    fun showFilterDialog() {
        context?.let { context ->
            filterDialog = LevelFilterDialog.Builder(context).build(HskReadingUtils.getTagSupportLevels(), currentFilterLvs) {
                currentFilterLvs = it.sorted()
                binding.hskFilterLayout.showLevelTags(currentFilterLvs)
                viewModel.setCurrentFilterLvs(currentFilterLvs)
                viewModel.loadLibrary()
            }

            // The dialog is shown only while the hosting activity is still alive.
            if (context is Activity && !context.isFinishing) {
                filterDialog?.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.hsk_library_page,
            container,
            false
        )

        binding.hskFilterLayout.onFilterClicked = {
            showFilterDialog()
        }

        // Both observers are tied to the view lifecycle, so they stop delivering once this view is
        // destroyed.
        context?.let { context ->
            viewModel.libraryPublisher.observe(viewLifecycleOwner as LifecycleOwner) {
                updateCategories(context, it)
            }
            viewModel.showProgress.observe(viewLifecycleOwner) {
                updateProgress(it)
            }
        }
        // The filter is taken from the ViewModel so that a recreated view shows the same levels it
        // loads with.
        currentFilterLvs = viewModel.getCurrentFilterLvs()
        viewModel.loadLibrary()
        binding.hskFilterLayout.showLevelTags(currentFilterLvs)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing the dialog keeps it from outliving the fragment.
        filterDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            val filterLvs = viewModel.getCurrentFilterLvs()
            // `changed` is true when the two lists are equal, so the first branch runs only when
            // they differ: it adopts the ViewModel's levels and reloads. Otherwise the existing
            // category views are just told to refresh.
            val changed = filterLvs == currentFilterLvs
            if (!changed) {
                currentFilterLvs = filterLvs
                viewModel.loadLibrary()
                binding.hskFilterLayout.showLevelTags(currentFilterLvs)
            } else {
                binding.categoryLayout.children.forEach { 
                    if (it is HSKCategoryView) {
                        it.notifyDataChanged()
                    }
                }
            }
        }

    }

}
