package app.dashboard.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ToneChartFragmentBinding
import app.kana.model.Letter
import app.korean.chart.ui.ConsonantChartView
import app.korean.chart.ui.VowelChartView
import app.lesson.adapter3.OptionPagerAdapter
import app.lesson.adapter3.TabAdapter
import app.ui.dialog.FortyToneDialog
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.widget.KpCategoryTabItemView
import app.util.ActivityStack
import app.util.CourseManager
import com.dorsara.cn.R
import com.dorsara.cn.ui.home.AlphaBetActivity
import com.dorsara.cn.ui.topic.PrivaDorSelfExamSettingsActivity
import com.dorsara.cn.ui.topic.PrivaDorWriteExamSettingActivity
import com.dorsara.cn.widget.ShiftingLinearLayoutManger

/**
 * The Korean letter chart of the alphabet page: the vowels, the consonants and the final
 * consonants on three pages with a tab strip, each letter playing its sound on a tap and opening
 * its card on a long press; above them the entries of the letter writing test and the letter
 * self-test. The Korean twin of TopicFragment's kana chart.
 */
class ToneChartFragment : Fragment() {
    private lateinit var binding: ToneChartFragmentBinding
    private var tabAdapter: TabAdapter? = null
    private var currentPage = 0
    private var letterDialog: FortyToneDialog? = null
    private val courseId = CourseManager.getCurrentCourseId()
    private val repo = CourseManager.getCourseConfig(courseId).repo

    /**
     * Each long-pressed letter builds a new card dialog; the field holds only the latest one, which
     * onDestroy dismisses.
     */
    private val onLetterSelected: (Letter) -> Unit = { letter ->
        context?.let { ctx ->
            letterDialog = FortyToneDialog.FortyToneBuilder(ctx, repo, letter).create(false)
            letterDialog?.show()
        }
    }

    private fun createTabs(context: Context): List<KpCategoryTabItemView> {
        // Three labels share the screen width minus four 20dp gaps, as on the kana chart.
        val width = (context.getScreenSize().x - dpIntToPx(20) * 4) / 3
        return listOf(R.string.ko_vowels, R.string.ko_consonants, R.string.ko_final_info).map { title ->
            KpCategoryTabItemView(context).apply {
                bindLabel(context.getString(title), R.drawable.bg_main_color, width, dpIntToPx(10))
            }
        }
    }

    private fun createPages(context: Context): List<View> {
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return listOf(
            VowelChartView(context).apply {
                layoutParams = params
                populate(true, courseId, repo, null, onLetterSelected)
            },
            VowelChartView(context).apply {
                layoutParams = params
                populate(false, courseId, repo, null, onLetterSelected)
            },
            ConsonantChartView(context).apply {
                layoutParams = params
                populate(courseId, repo, {}, onLetterSelected)
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_40_tone_chart, container, false)
        binding.headerBar.setOnBackClickListener { ActivityStack.finishActivities(AlphaBetActivity::class.java) }
        binding.root.findViewById<View>(R.id.ko_letter_write).setOnClickListener {
            ActivityStack.startActivityWithParams(PrivaDorWriteExamSettingActivity::class.java)
        }
        binding.root.findViewById<View>(R.id.ko_letter_test).setOnClickListener {
            ActivityStack.startActivityWithParams(PrivaDorSelfExamSettingsActivity::class.java)
        }
        val ctx = requireContext()
        val adapter = TabAdapter()
        tabAdapter = adapter
        binding.recyclerView.layoutManager = ShiftingLinearLayoutManger(ctx, LinearLayoutManager.HORIZONTAL, false, 0.5f)
        binding.recyclerView.adapter = adapter
        // The tab strip follows the pager as it is swiped, and a tapped tab moves the pager.
        binding.viewPager.addOnPageChangeListener(adapter)
        adapter.setTabSelectCallback(object : TabAdapter.TabSelectListener {
            override fun onTabSelected(index: Int) {
                currentPage = index
                binding.viewPager.setCurrentItem(index, true)
            }
        })
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = OptionPagerAdapter(createPages(ctx))
        adapter.setData(createTabs(ctx))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        letterDialog?.dismiss()
    }
}
