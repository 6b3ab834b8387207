/*
 * Shows a special kana pronunciation lesson whose model is loaded from the lesson cache using a
 * JSON intent extra, rendering its sections into a scrolling layout between two spacer views. The
 * completion button appears once the user scrolls to the end or the content already fits, unless
 * quit-direct mode is set. Tapping it stores progress 1 when the lesson was not already complete,
 * submits a finished record and closes the page. Back presses and the header back button go
 * through showExitDialog, which submits an unfinished record. A lifecycle timer supplies the start
 * time and duration for each record.
 */
package com.dorsara.cn.ui.lesson.privaDor

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import app.kana.lesson.SpecialKanaLesson
import app.course.lesson2.LessonRecord
import app.databinding.SpecialKanaLessonBinding
import ai.review.mission.UserDataRepository
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getStatusBarHeight
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showMessage
import app.util.ActivityStack
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.JsonHelper
import app.lesson.cache.LessonCache
import app.lesson.download2.UserLearnDataUploader
import app.kana.lesson.view.LessonViewBuilder
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.SessionTask
import com.dorsara.cn.util.LifeCycleTimer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PrivaDorSpecialPronLessonActivity : MainActivity() {

    private lateinit var kanaLessonBinding: SpecialKanaLessonBinding
    private var questionModel: SpecialKanaLesson? = null // special kana lesson question model
    private var lessonId: String? = null
    /**
     * Stored progress for this lesson, where 1 means it was already completed; it stays 0 when
     * there is no lesson id or no stored row.
     */
    private var progress = 0
    private var exitDialog: AlertDialog? = null
    private var scrollToBottom = false
    private var quitDirect = false
    private var courseId = ""
    /**
     * Closes the page immediately or after confirmation, sending a record with state 0 in both
     * cases.
     */
    private fun showExitDialog() {
        // Quit-direct pages and lessons that are already complete skip the confirmation dialog.
        if (quitDirect || progress == 1) {
            submitLearnRecord(false)
            ActivityStack.finishActivities(PrivaDorSpecialPronLessonActivity::class.java)
            return
        }
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                this,
                R.style.AlertDialogCustom
            )
        )
        builder.setTitle(R.string.lesson_attention_title)
            .setMessage(R.string.warn_pageexit)
            .setPositiveButton(
                R.string.btn_ok
            ) { _, _ ->
                exitDialog?.dismiss()
                submitLearnRecord()
                ActivityStack.finishActivities(PrivaDorSpecialPronLessonActivity::class.java)
            }.setNegativeButton(R.string.btn_cancel) { _, _ ->
                exitDialog?.dismiss()
                // Cancelling brings the completion button back, even if the user has not scrolled
                // to the end.
                kanaLessonBinding.button.show()
            }
        exitDialog = builder.create()
        // The button colours are set after show() because AlertDialog.getButton returns null until
        // the dialog has been shown.
        if (!isFinishing) {
            exitDialog?.show()
            exitDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                ?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
            exitDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
                ?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
        }

    }


    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kanaLessonBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_special_kana_lesson
        )

        kanaLessonBinding.backBtn.setOnClickBlock {
            showExitDialog()
        }
        setStatusBarHeight(kanaLessonBinding.headerstep)

        // Progress is written only when a lesson id exists and the lesson is not yet complete, but
        // the finished record is submitted on every tap.
        kanaLessonBinding.button.setOnClickBlock {
            lessonId?.let {
                if (progress != 1){
                    UserDataRepository().updateProgress(courseId, it, 1)
                    CourseManager.getCourseConfig(courseId).courseStructureRepository.refresh(courseId)
                    // The uploader is marked as synced before upload is called, and that order is
                    // kept.
                    UserLearnDataUploader(GlobalScope, this, courseId).apply {
                        markSynced()
                        upload()
                    }
                }
            }
            submitLearnRecord(true)
            ActivityStack.finishActivities(PrivaDorSpecialPronLessonActivity::class.java)
        }
        kanaLessonBinding.lifecycleOwner = this
        // If the intent has no course id, the currently selected course is used.
        courseId = intent.getStringExtra("key_course_id") ?: CourseManager.currentCourseId
        intent.getStringExtra("key_question_model")?.let { json ->
            LessonCache.loadSpKana(courseId, json)?.let {
                questionModel = it
            }
        }
        intent.getStringExtra("key_lesson_id")?.let {
            lessonId = it
        }
        scrollToBottom = intent.getBooleanExtra("key_scroll_to_bottom", false)
        quitDirect = intent.getBooleanExtra("key_quit_direct", false)
        // If the cached model cannot be loaded, the page closes with an error message, and the
        // return skips the scroll listeners and the progress lookup.
        if (questionModel == null) {
            ActivityStack.finishActivities(PrivaDorSpecialPronLessonActivity::class.java)
            this.showMessage(R.string.err_and_try)
            return
        }
        questionModel?.let { model ->
            kanaLessonBinding.contentLayout.addView(View(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    44.dpIntToPx + getStatusBarHeight(this@PrivaDorSpecialPronLessonActivity)
                )
            })
            LessonViewBuilder.renderContents(
                this,
                kanaLessonBinding.contentLayout,
                courseId,
                model.sections
            )
            // A 130dp bottom spacer lets the content scroll past its last section.
            kanaLessonBinding.contentLayout.addView(View(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    130.dpIntToPx
                )
            })
            if (quitDirect) {
                kanaLessonBinding.closeButton.setImageResource(R.drawable.ic_arrow_in_item_left)
            } else {
                kanaLessonBinding.closeButton.setImageResource(R.drawable.ic_close)
            }
        }
        // The end is reached when scrollY reaches the content height minus the viewport height;
        // with 3000px of content and an 1800px viewport, the button shows from scrollY 1200.
        kanaLessonBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            kanaLessonBinding.scrollView.getChildAt(0).measuredHeight.let { contentHeight ->
                if (scrollY >= contentHeight - kanaLessonBinding.scrollView.measuredHeight) {
                    if (kanaLessonBinding.button.visibility != View.VISIBLE && !quitDirect) {
                        kanaLessonBinding.button.show()
                    }
                }
            }
        })

        // Content that fits on screen never fires a scroll event, so this check after layout is
        // what reveals the button in that case.
        kanaLessonBinding.scrollView.doOnGlobalLayout {
            kanaLessonBinding.contentLayout.measuredHeight.let { contentHeight ->
                if (contentHeight <= kanaLessonBinding.scrollView.measuredHeight) {
                    if (kanaLessonBinding.button.visibility != View.VISIBLE && !quitDirect) {
                        kanaLessonBinding.button.show()
                    }
                }
            }
        }
        // Progress is read only after the views are set up, and this value also decides the re
        // flag in every record sent from this page.
        lessonId?.let {
            val db = UserDataRepository().lessonProgressDao
            progress = db.getProgress(courseId, it)?.progress ?: 0
        }

        // The timer follows the activity lifecycle, and its destroyedBehavior callback adds the
        // timer's duration to the course learn time.
        lifecycle.addObserver(lifeTimer)
    }

    override fun onDestroy() {
        super.onDestroy()
        exitDialog?.dismiss()
    }

    override fun onFirstResume() {
        if (scrollToBottom) {
            // The 500ms delay lets the content finish laying out before fullScroll moves to the
            // bottom.
            kanaLessonBinding.scrollView.postDelayed({
                kanaLessonBinding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            }, 500)
        }
    }

    /**
     * 上传对应的练习数据
     */
    private fun submitLearnRecord(finished: Boolean = false) {
        // Without a lesson id, no record is sent at all.
        lessonId?.let {
            val record =
                app.course.lesson2.SpecialKanaLesson()
            record.apply {
                type = "${courseId}/special_letter_lesson"
                lid = it
                // The state is 1 only when the completion button is tapped; the exit paths send 0.
                state = if (finished) 1 else 0
                start_time = lifeTimer.getStartAt()
                // The synced clock is in milliseconds, so dividing by 1000 stores the end time in
                // seconds.
                end_time = DeviceInfo.getSyncedTimeMillis() / 1000
                duration = lifeTimer.getDuration()
                info = LessonRecord.LessonInfo().apply {
                    // re is 1 when the lesson was already complete at onCreate; tapping the button
                    // does not change the progress field, so a first completion still sends 0.
                    re = if (progress == 1) 1 else 0
                    val currentIndex =
                        CourseManager.getCourseConfig(courseId)
                            .lessonPackageRepository
                            .getLessonPackage(
                                courseId,
                                it
                            )
                    // pv is the lesson package's localv, or 1 if no package is found.
                    pv = currentIndex?.localv ?: 1
                }
            }

            // The record is sent in a fire-and-forget coroutine on GlobalScope, so it is not
            // cancelled when the activity finishes.
            GlobalScope.launch {
                val task = SessionTask(
                    info = JsonHelper.toJson2(record)
                )
                // the response is ignored
                task.getCode { }
            }
        }
    }

    /**
     * The courseId is read when the callback runs rather than when the timer is created, so the
     * callback uses the value set in onCreate.
     */
    private val lifeTimer = LifeCycleTimer().apply {
        destroyedBehavior = {
            UserDataRepository().addLearnTime(courseId, getDuration())
        }
    }
}
