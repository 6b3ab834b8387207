/*
 * Builds the review tab. It sizes the alphabet and kanji cards to share the screen width, shows
 * them according to bits of the course's tab mask, and routes each card to its activity.
 * CourseProgressViewModel supplies progress when the view is created, and again on each resume
 * together with the difficult knowledge-point count.
 */
package app.dashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.course.progress2.CourseProgressViewModel
import app.databinding.ReviewFragmentBinding
import app.lesson.download.LearnBookManager
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.setVisibleOrGone
import app.util.ActivityNavigator
import app.util.CourseManager
import com.dorsara.cn.R
import com.dorsara.cn.ui.belvolia.activity.BelvoLiaMainActivity
import com.dorsara.cn.ui.home.AlphaBetActivity
import com.dorsara.cn.ui.review.KpListEntranceActivity
import com.dorsara.cn.ui.review.WalkManListActivity
import kotlin.math.roundToInt

class ReviewFragment : Fragment() {
    private lateinit var binding: ReviewFragmentBinding

    private val viewModel by viewModels<CourseProgressViewModel>()

    private fun onAlphabetJaClick(view: View) {
        ActivityNavigator.startActivityWithParams(
            AlphaBetActivity::class.java,
            mapOf("intent_payload" to "ja")
        )
    }

    private fun onAlphabetKoClick(view: View) {
        ActivityNavigator.startActivityWithParams(
            AlphaBetActivity::class.java,
            mapOf("intent_payload" to "ko")
        )
    }

    private fun onKanjiCourseClick(view: View) {
        ActivityNavigator.startActivityWithParams(
            BelvoLiaMainActivity::class.java
        )
    }

    private fun onWalkManClick(view: View) {
        ActivityNavigator.startActivityWithParams(
            WalkManListActivity::class.java,
        )
    }

    private fun onKpListClick(view: View) {
        ActivityNavigator.startActivityWithParams(
            KpListEntranceActivity::class.java,
        )
    }

    /**
     * Refreshes the difficult knowledge point list and progress
     */
    private fun refreshDifficultyProgress() {
        // The card total is set from the difficult count before progress reloads.
        val difficultSize = viewModel.getDifficultSize()
        binding.kpCard.setTotal(difficultSize)
        viewModel.refreshProgress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.review_fragment, container, false)
        context?.let {
            val screenSize = it.getScreenSize()
            val width = screenSize.x
            // Subtracts three 20dp spans from the screen width and halves the rest: 1080px at 3x
            // density gives (1080 − 180) × 0.5 = 450.
            val halfWidth = ((width - 3 * 20.dpIntToPx) * 0.5).roundToInt()
            (binding.alphaBet.layoutParams as LinearLayout.LayoutParams).width = halfWidth
            (binding.kanjiCourse.layoutParams as LinearLayout.LayoutParams).width = halfWidth
            val layoutParams = binding.divider.layoutParams as LinearLayout.LayoutParams
            // The divider is as tall as the status bar, which pushes the content below it.
            layoutParams.height = it.getStatusBarHeight()
            val courseConfig = CourseManager.getCourseConfig()

            // Both flags start false, so with neither mask bit set the alphabet card, its title
            // and the kanji card all stay hidden.
            var showAlphabetFlag = false
            var showKanjiFlag = false
            // Bit 8 selects the ja alphabet; the kanji card appears only if LearnBookManager
            // reports default language support.
            if (courseConfig.fullTabMask and 8 > 0) {
                // is ja
                showKanjiFlag = LearnBookManager.isSupportedLanguageDefault()
                showAlphabetFlag = true
                binding.iconView.setImageResource(R.drawable.icon_alpha_ja_boy)
                binding.titleView.setText(R.string.alphabet_ja)
                binding.alphaBet.setOnClickListener(::onAlphabetJaClick)
            }

            // This check runs after the ja block, so with both bits set the icon, title and click
            // target end up ko while the kanji flag from the ja check stays.
            if (courseConfig.fullTabMask and 0x10 > 0) {
                // is ko
                showAlphabetFlag = true
                binding.iconView.setImageResource(R.drawable.icon_alpha_ko_boy)
                binding.titleView.setText(R.string.alphabet_ko)
                binding.alphaBet.setOnClickListener(::onAlphabetKoClick)
            }
            setVisibleOrGone(binding.alphaBet, showAlphabetFlag)
            setVisibleOrGone(binding.courseTitle, showAlphabetFlag)
            setVisibleOrGone(binding.kanjiCourse, showKanjiFlag)
            // The listener is set in every case; visibility alone decides whether the card can be
            // tapped.
            binding.kanjiCourse.setOnClickListener(::onKanjiCourseClick)
        }
        viewModel.refreshProgress()
        binding.lifecycleOwner = this
        // Tapping a kp card item opens the difficult knowledge-point list through the shared
        // action.
        binding.kpCard.setItemClickCallback(ReviewRefreshAction.instance)
        binding.cardView.setOnClickListener(::onWalkManClick)
        binding.contentLayout.setOnClickListener(::onKpListClick)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        refreshDifficultyProgress()
    }
}
