/*
 * Shows review recommendations from ReviewRecommandViewModel, and vm.load gets three callbacks.
 * The first shows a progress mask. The second hides it and, on true, reveals the list, enables the
 * start button, then loads and preloads items for the current course; on false it shows an error
 * toast and closes. The third shows a network error toast and closes. The start button swaps this
 * screen for FlashCardActivity in AI review mode.
 */
package com.dorsara.cn.ui.review

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.data.state.ButtonState
import app.ui.util.DimenUtils
import app.ui.util.UiUtils
import app.ui.util.ViewVisibility
import com.dorsara.cn.common.state.ReviewStatus
import com.dorsara.cn.databinding.ReviewRecommandBinding
import com.dorsara.cn.ui.review.viewmodel.ReviewRecommandViewModel
import app.course.config.CourseInfo
import app.lesson.stage.Router
import com.dorsara.cn.widget.decoration.DividerDecoration
import app.ui.decor.SpacingDecoration
import com.dorsara.cn.widget.list.review.RecommandAdapter

class ReviewRecommandActivity : MainActivity() {
    /**
     * Assigned in onCreate before load runs; the callbacks below read kpids, items and buttonState
     * from it.
     */
    private lateinit var vm: ReviewRecommandViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<ViewDataBinding>(
                this,
                R.layout.activity_review_recommand,
            ) as ReviewRecommandBinding
        setNeedToReleassMedia(false)
        binding.header.setTitle(getString(R.string.review))
        binding.header.setOnBackClickListener { Router.closeActivity(ReviewRecommandActivity::class.java) }
        // ViewModelProviders.of(this) returns the same view model for this activity across
        // configuration changes.
        vm = ViewModelProviders.of(this).get(ReviewRecommandViewModel::class.java)
        binding.vm = vm
        vm.load(
            {
                ViewVisibility.visible(binding.progressMask)
            },
            {
                ViewVisibility.gone(binding.progressMask)
                // the result tells whether recommendations are available
                if (it) {
                    ViewVisibility.visible(binding.aiLayout)
                    ViewVisibility.visible(binding.rv)
                    vm.buttonState.value = ButtonState(ButtonState.STATE_ENABLE, ReviewStatus.Empty(), R.string.btn_start)
                    // kps is read once here, so loadItems, preload and the FlashCardActivity
                    // extras all use the same ids.
                    val kps = vm.kpids
                    CourseInfo.run {
                        vm.loadItems(currentCourseId(), kps, courseWordClazz)
                        // The adapter, decorations and start button listener are set up inside
                        // this observer, so the button gets its click action only after items are
                        // emitted.
                        vm.items.observe(this@ReviewRecommandActivity, Observer { list ->
                            val adapter = RecommandAdapter(this@ReviewRecommandActivity, list, null)
                            binding.rv.adapter = adapter
                            val spacing = DimenUtils.dpToPx(65)
                            binding.rv.addItemDecoration(SpacingDecoration(spacing))
                            val divider = DimenUtils.dpToPx(40)
                            binding.rv.addItemDecoration(
                                DividerDecoration(
                                    divider,
                                ),
                            )

                            binding.startBtn.setOnClickListener {
                                Router.run {
                                    closeActivity(ReviewRecommandActivity::class.java)
                                    // This screen is closed first, then FlashCardActivity is
                                    // opened with the ids, the AI review flag and the 'auto' card
                                    // type as named extras.
                                    openActivity(
                                        FlashCardActivity::class.java,
                                        mapOf(
                                            "key_kp_id" to kps,
                                            "key_is_ai_review" to true,
                                            "key_flash_card_type" to "auto",
                                        ),
                                    )
                                }
                            }
                        })
                        // Preload starts right after loadItems, without waiting for items, using
                        // the same course id and ids.
                        vm.preload(this@ReviewRecommandActivity, currentCourseId(), kps)
                    }
                } else {
                    UiUtils.showToast(this@ReviewRecommandActivity, R.string.err_and_try)
                    Router.closeActivity(ReviewRecommandActivity::class.java)
                }
            },
            {
                UiUtils.showToast(this@ReviewRecommandActivity, R.string.error_network)
                Router.closeActivity(ReviewRecommandActivity::class.java)
            },
        )

        // Setting the lifecycle owner lets LiveData bound in the layout through vm refresh the
        // views.
        binding.lifecycleOwner = this
    }
}
