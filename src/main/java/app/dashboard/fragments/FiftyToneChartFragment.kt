package app.dashboard.fragments

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.dorsara.cn.R
import com.dorsara.cn.widget.ShiftingLinearLayoutManger
import app.course.config.CourseConfig
import app.datasync.AppPrefs
import app.databinding.FiftyToneChartBinding
import app.kana.Kana
import app.kana.ToneHelper
import app.lesson.adapter3.OptionPagerAdapter
import app.lesson.adapter3.TabAdapter
import app.lesson.cache.LanguagePairCache
import app.ui.dialog.ToneCardDialog
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.withAlpha
import app.ui.widget.FiftyToneChartView
import app.ui.widget.KpCategoryTabItemView
import app.util.CourseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Shows three kana chart pages in a pager with a horizontal tab strip above it. The tabs are built
 * in onCreateView, and the pages are built in loadTones on the first resume of each view.
 */
class FiftyToneChartFragment : Fragment () {
    /**
     * CoroutineScope adds its own Job here. onDestroyView cancels only that Job's children, so the
     * same scope can load again for a later view.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private lateinit var binding: FiftyToneChartBinding
    private var tabAdapter: TabAdapter? = null
    /**
     * This is set back to true in onDestroyView, so a recreated view builds its pager again on its
     * next resume.
     */
    private var firstResume = true
    /**
     * The tab views are made in onCreateView but are handed to tabAdapter only at the end of
     * loadTones, so the tabs appear together with their pages.
     */
    private var tabs = listOf<TabAdapter.TabItem>()
    /**
     * This is updated only in onTabSelected, after the scroll direction has been chosen by
     * comparing the new index with it.
     */
    private var currentPage = 0
    /**
     * This is read once, when the fragment is constructed, from the config of the base course id
     * with the suffix _kana.
     */
    private val repo = CourseManager.getCourseConfig("${CourseManager.getBaseCourseId()}_kana").repo
    /**
     * This holds the last dialog made by onToneSelected so that onDestroy can dismiss it.
     */
    private var toneDialog: ToneCardDialog? = null

    private fun createTabs(context: Context): MutableList<KpCategoryTabItemView> {
        val screenSize = context.getScreenSize()
        // Three tabs share the screen width after four 20-dp gaps are removed. For example, if
        // dpIntToPx(20) gives 60 on a screen 1080 px wide, (1080 − 240) / 3 = 280 px per tab.
        val width = (screenSize.x - dpIntToPx(20) * 4) / 3
        val res = mutableListOf<KpCategoryTabItemView>()
        res.add(KpCategoryTabItemView(context).apply {
            bindLabel(
                title = context.getString(R.string.kana_basic),
                backgroundRes = R.drawable.bg_main_color,
                minWidth = width,
                marginH = dpIntToPx(10)
            )
        })
        res.add(KpCategoryTabItemView(context).apply {
            bindLabel(
                title = context.getString(R.string.kana_voiced),
                backgroundRes = R.drawable.bg_main_color,
                minWidth = width,
                marginH = dpIntToPx(10)
            )
        })
        res.add(KpCategoryTabItemView(context).apply {
            bindLabel(
                title = context.getString(R.string.kana_yoon),
                backgroundRes = R.drawable.bg_main_color,
                minWidth = width,
                marginH = dpIntToPx(10)
            )
        })
        // The tab order (basic, voiced, yoon) must match the page order in loadTones, because tab
        // index i selects pager item i.
        return res
    }

    /**
     * This is the long-click callback passed to every chart page. When the fragment has no context
     * it does nothing.
     */
    private val onToneSelected: (Kana) -> Unit = {
        context?.let { ctx ->
            toneDialog =   ToneCardDialog.ToneCardBuilder(ctx, CourseConfig.getUrlsForCourseId("${CourseManager.getBaseCourseId()}_kana"), it).create()
            toneDialog?.show()
        }
    }

    private fun loadTones(context: Context) {
        // The word lists come from the current course id, while repo and the dialog URLs use the
        // base course id.
        scope.launch(Dispatchers.IO) {
            val courseId = CourseManager.getCurrentCourseId()
            val basic = LanguagePairCache.getBasicWords(courseId)
            val dull = LanguagePairCache.getDullWords(courseId)
            val yoon =LanguagePairCache.getYouonWords(courseId)
            // The pages are built in a second coroutine on Main because views and the binding may
            // be touched only on the main thread. It is launched in scope, so onDestroyView
            // cancels it as well.
            scope.launch(Dispatchers.Main) {
                binding.pager.offscreenPageLimit = 1
                val mPager = binding.pager
                val views = listOf(
                    FiftyToneChartView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // The context must be a LifecycleOwner. If it is not, this cast throws
                        // ClassCastException.
                        bind(context as LifecycleOwner, 5, repo, basic, longClickCb = onToneSelected, clickExtarCb = {
                            showHint()
                        })
                    },
                    FiftyToneChartView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        bind(
                            context as LifecycleOwner,
                            5,
                            repo,
                            dull,
                            longClickCb = onToneSelected,
                            clickExtarCb = {
                                showHint()
                            }
                        )
                    },
                    FiftyToneChartView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        bind(
                            context as LifecycleOwner,
                            3,
                            repo,
                            yoon,
                            ratio = "5:3",
                            longClickCb = onToneSelected,
                            clickExtarCb = {
                                showHint()
                            }
                        )
                    },
                )
                // The page order here must match the tabs from createTabs.
                mPager.adapter = OptionPagerAdapter(views)
                // The tabs are given to the adapter only after the pager has its pages.
                tabAdapter?.setData(tabs)
            }
        }
    }

    /**
     * This clears the preference flag. The view argument is not used.
     */
    private fun disableLongPressHint(view: View?) {
        AppPrefs.instance.showKanaLongPressHint = false
    }

    /**
     * Any chart page calls this through clickExtarCb. Nothing is shown when
     * ToneHelper.shouldShowLongPressHint() returns false or the fragment has no context.
     */
    fun showHint() {
        context?.let { ctx ->
            if (ToneHelper.shouldShowLongPressHint()) {
                // The flag is cleared before the snackbar is shown, so the hint is marked as seen
                // even if the snackbar is dismissed at once.
                ToneHelper.firstTimeInFiftyToneChart = false
                val snackbar = Snackbar.make(
                    binding.mainContainer,
                    ctx.getString(R.string.alphabettable_hint_c),
                    5000
                )
                val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                // The snackbar stands at the bottom, over the chart's last rows (at the top, below
                // the status bar, it covered the close button and the tabs for its 5 seconds).
                lp.gravity = Gravity.BOTTOM
                lp.topMargin = ctx.getStatusBarHeight()
                snackbar.view.layoutParams = lp
                // The action button stops the hint through disableLongPressHint.
                snackbar.setAction(R.string.hidehint) { view ->
                    disableLongPressHint(view)
                }
                // The action text uses the same theme color as the message, at 80% alpha.
                snackbar.setActionTextColor(ctx.getThemeColor(R.attr.colorMainOnSurface).withAlpha(0.8f))
                snackbar.setTextColor(ctx.getThemeColor(R.attr.colorMainOnSurface))
                snackbar.setBackgroundTint(ctx.getThemeColor(R.attr.colorThemePrimaryHolo))
                snackbar.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fifty_tone_chart,
            container,
            false
        )
        // Without a context no tabs are set up, and the pager still gets its pages later in
        // loadTones.
        context?.let { ctx ->
            tabAdapter = TabAdapter()
            tabs = createTabs(ctx)
            binding.recyclerView.layoutManager = ShiftingLinearLayoutManger(
                ctx,
                LinearLayoutManager.HORIZONTAL,
                false,
                0.5f
            )
            tabAdapter?.let { adapter ->
                binding.recyclerView.adapter = adapter
                // The tab adapter is registered as the pager's page change listener.
                binding.pager.addOnPageChangeListener(adapter)
                adapter.setTabSelectCallback(object : TabAdapter.TabSelectListener{
                    override fun onTabSelected(index: Int) {
                        // 只移动一格
                        if (index > currentPage) {
                            if (index + 1 < adapter.itemCount) {
                                binding.recyclerView.smoothScrollToPosition(index + 1)
                            } else {
                                binding.recyclerView.smoothScrollToPosition(index)
                            }
                        } else if (index < currentPage) {
                            if (index - 1 >= 0) {
                                binding.recyclerView.smoothScrollToPosition(index - 1)
                            } else {
                                binding.recyclerView.smoothScrollToPosition(index)
                            }
                        }
                        currentPage = index
                        // The pager switches pages with a smooth animation.
                        binding.pager.setCurrentItem(index, true)
                    }
                })
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any load still pending is cancelled so that it cannot touch the binding of a destroyed
        // view.
        scope.coroutineContext.cancelChildren()
        firstResume = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed only when the fragment itself is destroyed, not when its view
        // is.
        toneDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Tones load once per fragment view. Later resumes keep the pager built the first
        // time.
        if (firstResume) {
            // The flag is cleared before the context check. If the context is null, no load is
            // retried until onDestroyView resets the flag.
            firstResume = false
            context?.let {
                loadTones(it)
            }
        }
    }
}
