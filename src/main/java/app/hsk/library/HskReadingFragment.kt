/*
 * Hosts a three-page reading pager with a horizontal tab strip, and builds them only once the
 * reading data counts as up to date. Each onResume reloads the review missions and calls loadData.
 * loadData either syncs through the shared ReadingViewModel (premium), stamps every update time as
 * now (no premium), or builds the views directly when all times are already valid. setupViews
 * links tab clicks to the pager and page swipes back to the tabs, shows a red-dot count from the
 * review mission ids, and follows ReadingTabState.storyTab. A sync failure on alertPublisher opens
 * a non-cancelable dialog whose button calls loadData again.
 */
package app.hsk.library

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.databinding.FragmentHskReadingBinding
import app.hsk.reading.ReadingViewModel
import app.hsk.reading.ReviewMissionViewModel
import app.lesson.adapter2.FragmentListPagerAdapter
import app.lesson.adapter2.ReadingTabAdapter
import app.ui.util.setVisibleOrGone
import app.util.AuthChecker
import app.util.DateUtils
import app.util.HskReadingUtils
import app.util.ReadingTabState
import com.dorsara.cn.R

class HskReadingFragment: Fragment() {
    private var alertDialog: AlertDialog? = null
    lateinit var binding: FragmentHskReadingBinding

    val vm: ReviewMissionViewModel by viewModels()
    private val sharedVm: ReadingViewModel by viewModels()
    private var pageAdapter: ReadingTabAdapter? = null
    /**
     * True while a premium sync is running, so loadData does not start a second one; setupViews
     * clears it, and so does a failure alert.
     */
    var inInitProcess = false
    /**
     * Once true, loadData does nothing, so the pager and observers are built only once per
     * fragment view.
     */
    var dataLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_hsk_reading, container, false)
        // Reset for each new view, because the pager and observers tied to the old view are gone
        // and must be built again.
        dataLoaded = false
        context?.let { context ->
            sharedVm.alertPublisher.observe(viewLifecycleOwner) { event ->
                inInitProcess = false
                showRetryDialog(context)
            }
            sharedVm.showProgress.observe(viewLifecycleOwner) {
                setVisibleOrGone(binding.progressBar, it)
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        alertDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // Review missions reload on every resume, while loadData returns early after the first
        // build.
        vm.loadReviewMission()
        loadData()
    }

    private fun showRetryDialog(context: Context) {
        val alertBuilder = AlertDialog.Builder(ContextThemeWrapper(context,R.style.AlertDialogCustom))
        alertBuilder.setTitle("")
        alertBuilder.setCancelable(false)
        alertBuilder.setMessage(R.string.data_fail_and_try)
        alertBuilder.setPositiveButton(R.string.btn_ok) { dialogInterface, i ->
            alertDialog?.dismiss()
            loadData()
        }
        alertDialog = alertBuilder.create()
        alertDialog?.show()
        alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary_white))
    }

    fun loadData() {
        if (dataLoaded) {
            return
        }
        // Three cases: times invalid and no sync running starts a sync or stamps the times; times
        // valid builds at once; times invalid with a sync already running does nothing and waits
        // for that sync's callback.
        if (!HskReadingUtils.allTimesAreValid() && !inInitProcess) {
            if (AuthChecker.isBasePremiumActive()) {
                inInitProcess = true
                // On success the callback builds the views; a failure arrives on alertPublisher
                // instead.
                sharedVm.syncWithCallback {
                    setupViews()
                }
            } else {
                // Without premium there is nothing to sync, so every data set is marked as updated now
                val key = HskReadingUtils.dbKey
                HskReadingUtils.setUpdateTime(key, "hsk_srs_", DateUtils.getNow())
                HskReadingUtils.setUpdateTime(key, "hsk_shelf_", DateUtils.getNow())
                HskReadingUtils.setUpdateTime(key, "hsk_progress_", DateUtils.getNow())
                HskReadingUtils.setUpdateTime(key, "hsk_kpnpte_", DateUtils.getNow())
                setupViews()
            }
        } else if (HskReadingUtils.allTimesAreValid()){
            setupViews()
        }
    }

    private fun setupViews() {
        inInitProcess = false
        // If the view is gone by the time a sync finishes, nothing is built and dataLoaded stays
        // false, so the next onResume tries again.
        context?.takeIf { view != null }?.let { context ->
            // Set once views are built, so later loadData calls return before rebuilding.
            dataLoaded = true
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            pageAdapter = ReadingTabAdapter()
            pageAdapter?.clickCb = {
                binding.viewPager.currentItem = it
            }
            pageAdapter?.let {
                binding.recyclerView.adapter = it
            }

            // Page order fixes the indices used by the tabs and storyTab: 0 is the first page, 1
            // the library, 2 the words.
            binding.viewPager.adapter = FragmentListPagerAdapter(childFragmentManager, listOf(
                HskFirstPageFragment(),
                HskLibraryFragment(),
                HskWordFragment()
            ))
            // With three pages, a limit of 3 keeps every page alive instead of recreating it on
            // swipes.
            binding.viewPager.offscreenPageLimit = 3

            binding.viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Keeps the tab highlight in step with swipes as well as with tab clicks.
                    pageAdapter?.updateSelect(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })

            vm.reviewMissionIds.observe(viewLifecycleOwner) {
                pageAdapter?.updateRedDot(it.size)
            }

            // Other code can switch pages by posting an index here, for example 2 to show the word
            // page.
            ReadingTabState.storyTab.observe(viewLifecycleOwner) {
                binding.viewPager.currentItem = it
            }
        }
    }
}
