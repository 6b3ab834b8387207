/*
 * Hosts the writing section as two pager pages with matching tabs, once the current course's user
 * data and book list are available. On create it either runs a sync workflow with a progress bar
 * and a non-cancelable retry dialog on failure, or builds the pager at once. isUserInitialized
 * gates onResume, so each resume starts a data sync and the time-throttled refreshes only after
 * setupViews has run. The selected tab is saved through UserDataRepository and restored next time,
 * and an observed tab index can also move the pager.
 */
package com.dorsara.cn.ui.belvolia.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.ui.util.getThemeColor
import app.ui.util.logMessage
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showToast
import app.data.db.entity.UserStuff
import ai.review.mission.UserDataRepository
import ai.review.mission.UserSyncManager
import app.databinding.ActivityBelvoLiaMainBinding
import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.network.tasks.belvolia.GetBookList
import com.dorsara.cn.network.tasks.belvolia.GetWordsTs
import app.lesson.download.LearnBookManager
import app.lesson.download.QueueListener
import app.belvolia.wordlist.BasicLessonFragment
import app.belvolia.wordlist.BelvoLiaStudyFragment
import app.lesson.viewmodel.LessonViewModel
import app.lesson.adapter2.FragmentListPagerAdapter
import app.util.ActivityStack
import app.util.CourseManager
import app.util.ReadingTabState

class BelvoLiaMainActivity : MainActivity() {

    lateinit var binding: ActivityBelvoLiaMainBinding
    val vm by viewModels<LessonViewModel>()
    /**
     * Only setupViews sets this to true, and loadData sets it back to false when it starts. As a
     * result, onResume skips update checks while the first load is pending or has failed.
     */
    var isUserInitialized = false
    /**
     * Read once when the activity is created. Every sync, book-list check and update key below
     * uses this value, so a course switch made while this screen is open is not picked up.
     */
    var lang = CourseManager.getCurrentCourseId()


    private var dialog: AlertDialog? = null
    val userRepo = UserDataRepository()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_char_lesson_main)
        // Skips the network load when this course's user data is already synced.
        if (!LearnBookManager.isUserSynced2(lang)) {
            loadData()
        } else {
            setupViews()
        }
    }


    override fun onResume() {
        super.onResume()
        if (isUserInitialized)
            checkUpdates()
    }

    private fun setupViews() {
        isUserInitialized = true
        // Restores the tab saved by onTabSelected; with nothing saved, the second page (index 1)
        // opens.
        val selectPageIndex = userRepo.getStuff("BELVOLIA_SELECT_PAGE_INDEX")?.stuffValue?.toInt() ?: 1
        binding.headerBar.setOnBackClickListener { onBackClick(this, it) }
        setGone(binding.progressBar)
        binding.progressBar.setOnClickListener { onProgressClick(it) }
        // The page order matters: index 0 is the study page and index 1 the basics page, matching
        // the two titles in setupTabs and the saved index.
        binding.viewPager.adapter = FragmentListPagerAdapter(supportFragmentManager, listOf(BelvoLiaStudyFragment(), BasicLessonFragment()))
        setupTabs(binding.tabLayout, layoutInflater)
        // With only two pages, a limit of 2 keeps both fragments alive when switching.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        //默认选中上次选择的tab页面
        binding.viewPager.currentItem = selectPageIndex
        // The pager moves to the emitted index.
        ReadingTabState.belvoliaTab.observe(this) {
            onTabSelected(this, it as Int)
        }
    }

    private fun setupTabs(tabLayout: TabLayout, inflater: LayoutInflater) {
        val titles = listOf(R.string.writing_study, R.string.writing_basics)
        for (i in titles.indices) {
            val tab = tabLayout.newTab()
            val customView = inflater.inflate(R.layout.belvolia_tab_layout2, null)
            val textView = customView.findViewById<TextView>(R.id.tab_item_title)
            textView.setText(titles[i])
            // TabLayout selects the first added tab on its own, and the selection listener is
            // attached only after this loop, so the selected style for tab 0 is applied by hand
            // here.
            if (i == 0) {
                textView.setTextColor(getThemeColor(this, R.attr.colorTextPrimary))
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)

            } else {
                textView.typeface = Typeface.DEFAULT
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }
            tab.customView = customView
            tab.tag = titles[i]
            tabLayout.addTab(tab)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                val customView = tab.customView!!
                val textView = customView.findViewById<TextView>(R.id.tab_item_title)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                textView.setTextColor(
                    getThemeColor(
                        this@BelvoLiaMainActivity,
                        R.attr.colorTextPrimary
                    )
                )
                textView.typeface = Typeface.DEFAULT_BOLD
                // Saves the position as a string under the key that setupViews reads back with
                // toInt.
                userRepo.setStuff(UserStuff("BELVOLIA_SELECT_PAGE_INDEX", tab.position.toString()))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView!!
                val textView = customView.findViewById<TextView>(R.id.tab_item_title)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                textView.setTextColor(
                    getThemeColor(
                        this@BelvoLiaMainActivity,
                        R.attr.colorTextSecondary
                    )
                )
                textView.typeface = Typeface.DEFAULT

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Nothing to do
            }
        })
    }


    private fun showLoadError() {
        // Returns early when the activity is closing, so no dialog is attached to a finishing
        // window.
        if (isFinishing)
            return
        // The load callbacks may arrive off the main thread, so the dialog is built and shown on
        // the UI thread.
        runOnUiThread {
            showErrorDialog(this)
        }
    }

    private fun loadData() {
        // Clearing the flag keeps onResume from starting update checks until a successful load
        // reaches setupViews.
        isUserInitialized = false
        show(binding.progressBar)
        // The first lambda fetches the book list only if the view model has none for this course,
        // then builds the views. The second lambda routes to onLoadFailed and the retry dialog.
        vm.runSyncWorkflow(this, TaskBlock({_, _ ->
            if (!vm.hasBookList(lang)) {
                vm.loadBookList(lang, object : QueueListener {
                    override fun onFinish() {
                        runOnUiThread {
                            // Keeps the spinner visible; setupViews hides it on success and
                            // showErrorDialog hides it on failure.
                            show(binding.progressBar)
                        }
                    }

                    override fun onError(code: Int, message: String?) {

                        // An exception while showing the toast or the dialog is logged instead of
                        // escaping the callback.
                        try {
                            showToast(R.string.err_and_try)
                            onLoadFailed(this@BelvoLiaMainActivity)
                        } catch (e: Exception) {
                            "runInTryCatch  ${e.message}".logMessage()
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccess(message: String?) {
                        runOnUiThread {
                            reload(this@BelvoLiaMainActivity)
                        }

                    }

                    override fun onCancel() {
                        runOnUiThread {
                            showToast(R.string.err_and_try)
                            // A cancelled load still builds the views after the toast, and no
                            // retry dialog is shown.
                            reload(this@BelvoLiaMainActivity)
                        }
                    }


                })
            } else {
                runOnUiThread {
                    // The book list is already cached, so the views are built without another
                    // request.
                    reload(this)
                }
            }
        }, {
            _, _ -> onLoadFailed(this)

        }))


    }


    private fun checkUpdates() {
        // Runs on every resume after setup. The checks below are throttled by times stored under
        // keys that end with the course id, so each course keeps its own timers.
        vm.syncData(this, false)
        // check char struct update, 每12小时update一次
        if (vm.isUpdateExpired("BELVOLIA_STRUCT_UPDATE_TIME_" + lang, 12 * 3600)) {
            vm.refreshKanjiStruct("BELVOLIA_STRUCT_UPDATE_TIME_" + lang)
        }
        // The book list and the words use 24 * 3600 = 86400 seconds, so each refreshes at most
        // once a day per course, and only when the activity resumes.
        if (vm.isUpdateExpired("BELVOLIA_BOOKLIST_UPDATE_TIME_" + lang, 24 * 3600)) {
            vm.runTask(GetBookList(lang), "BELVOLIA_BOOKLIST_UPDATE_TIME_" + lang)
        }
        if (vm.isUpdateExpired("BELVOLIA_WORD_UPDATE_TIME_" + lang, 24 * 3600)) {
            // Only books already learned in this course are passed to the word task.
            val activatedBookList = UserSyncManager().getAllLearnedBookId(lang)
            vm.runTask(GetWordsTs(activatedBookList, lang), "BELVOLIA_WORD_UPDATE_TIME_" + lang)
        }
    }


    companion object {

        private fun reload(activity: BelvoLiaMainActivity) {
            activity.setupViews()
        }

        private fun onLoadFailed(activity: BelvoLiaMainActivity) {
            activity.showLoadError()
        }

        private fun onBackClick(activity: BelvoLiaMainActivity, view: View) {
            // Closes through ActivityStack using this activity's class, rather than calling finish
            // directly.
            ActivityStack.finishActivities(activity.javaClass)
        }

        private fun onErrorDialogOk(
            activity: BelvoLiaMainActivity,
            dialogInterface: DialogInterface,
            which: Int
        ) {
            // The dialog field is set before OK can be pressed. The retry reruns loadData from the
            // start, which clears isUserInitialized and shows the progress bar again.
            activity.dialog!!.dismiss()
            activity.loadData()

        }

        private fun showErrorDialog(activity: BelvoLiaMainActivity) {
            // The spinner is hidden before the dialog appears.
            activity.binding.progressBar.visibility = View.GONE
            val alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AlertDialogCustom))
            alertDialogBuilder.setTitle("")
            // Because the dialog is non-cancelable, back and outside taps cannot close it, so OK
            // and its retry are the only way on.
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setMessage(R.string.data_fail_and_try)
            alertDialogBuilder.setPositiveButton(R.string.btn_ok) {i, j ->
                onErrorDialogOk(activity, i, j)
            }
            activity.dialog = alertDialogBuilder.create()
            if (!activity.isFinishing) {
                activity.dialog?.show()
                // -1 is DialogInterface.BUTTON_POSITIVE. The button exists only after show, which
                // is why it is coloured here and only when the activity is not finishing.
                val btn = activity.dialog?.getButton(-1)
                btn?.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary_white))
            }
        }

        private fun onProgressClick(view: View) {
            //空白的占位，防止点击穿透
        }

        private fun onTabSelected(activity: BelvoLiaMainActivity, index: Int) {
            // Called for each index that ReadingTabState.belvoliaTab emits. The pager listener
            // then selects, restyles and saves the matching tab.
            activity.binding.viewPager.currentItem = index
        }


    }




}
