/*
 * Base for lesson screens that implement QuestionView. It times the lesson with a lifecycle timer,
 * shows a leave-confirmation dialog and a settings dialog, and sends both exit paths through
 * saveLearnTime, loadStage and the closing of its activity class. onCreate runs the subclass hooks
 * isIntentValid, isUserLoggedIn and isDataReady and sets KEY_SAVE_STATE to "error" when any check
 * fails. The timer is added as an observer only when all of them pass.
 */
package com.dorsara.cn.ui.lesson

import android.content.DialogInterface
import android.os.Bundle
import android.util.Pair
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import ai.review.mission.UserDataRepository
import app.data.state.LessonProgress
import app.review.settings.SettingsDialog
import app.ui.util.getColorCompat
import app.util.ActivityNavigator
import app.util.BadgeManager
import app.util.CourseManager
import app.util.PermissionHelper
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.util.LifeCycleTimer
import lesson.question.view.QuestionView

abstract class BaseLessonActivity : MainActivity(),QuestionView{

    /**
     * Set to "error" by onCreate when a check fails; it stays null otherwise.
     */
    var KEY_SAVE_STATE : String? = null
    // 关闭dialog
    var closeDialog: AlertDialog? = null
    var settingsDialog: SettingsDialog? = null

    /**
     * Lazy, so it is created on first use, either in onCreate or in saveLearnTime.
     */
    val timer: LifeCycleTimer by lazy { LifeCycleTimer() }

    // 检查是否是第一个问题
    var isFirstQuestion = true

    // 课程阶段
    var lessonPerformance = LessonProgress()

    open fun showAttentionDialog(){
        closeDialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
            .setTitle(R.string.lesson_attention_title)
            .setMessage(R.string.lesson_attention_content)
            .setPositiveButton(R.string.btn_ok, onPositiveClick(this))
            .setNegativeButton(R.string.btn_cancel, onNegativeClick(this))
            .create()
        // The dialog is always built but shown only when the activity is not finishing.
        // AlertDialog.getButton returns the buttons only after show, so the colors are set
        // afterwards.
        if (!isFinishing) {
            closeDialog?.show()
            closeDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
            closeDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
        }
    }

    private fun onPositiveClick(activity: BaseLessonActivity): (dialog: DialogInterface, num: Int) -> Unit {
        return { _: DialogInterface, _: Int ->
            activity.closeDialog?.dismiss()
            // Leaving through the dialog counts as zero correct answers, so loadStage receives 0.
            activity.finishWithResult(0)
        }
    }

    private fun onNegativeClick(activity: BaseLessonActivity): (dialog: DialogInterface, num: Int) -> Unit {
        return { _: DialogInterface, _: Int ->
            activity.closeDialog?.dismiss()
        }
    }

    fun showSettingsDialog(i:Int){
         // Kept in a field so that onDestroy can dismiss it.
         settingsDialog = SettingsDialog.Builder(i,this).build()
        if (!isFinishing) {
            settingsDialog?.show()
        }
    }

    /**
     * Order: the learn time is saved, the stage is loaded with the count, and then the activities
     * of this class are closed.
     */
    open fun finishWithResult(totalCorrect: Int){
        saveLearnTime()
        loadStage(totalCorrect)
        ActivityNavigator.finishActivities(this::class.java)
    }
    open fun onLessonFinished(){
        saveLearnTime()
        // Always passes 1, then calls the onPrepare and onLessonEnd(true) hooks before closing.
        loadStage(1)
        onPrepare()
        onLessonEnd(true)
        ActivityNavigator.finishActivities(this::class.java)
    }
    /**
     * Empty by default; subclasses override it to react when the lesson ends.
     */
    open fun onLessonEnd(finish:Boolean){

    }
    fun saveLearnTime(){
        val repository = UserDataRepository()
        val courseId = CourseManager.getCurrentCourseId()


        // Adds the timer's duration to the current course id.
        repository.addLearnTime(courseId, timer.getDuration())
    }

    override fun handlePermissions(cb: PermissionHelper.Callback?,vararg permissions: Pair<String, String>) {
        checkPermission(cb,*permissions)
    }
    override fun setAnswerTag(param: QuestionView.AnswerTag) {
    }

    open fun onPrepare(){

    }
    abstract fun loadStage(stage:Int)
    abstract fun isIntentValid():Boolean
    abstract fun isDataReady():Boolean
    abstract fun isUserLoggedIn():Boolean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An invalid intent returns early, which skips the login and data checks, the timer and
        // the badge reset.
        if(!isIntentValid()){
            KEY_SAVE_STATE = "error"
            return
        }
        if (isUserLoggedIn() && isDataReady()){
            // 添加计时器
            lifecycle.addObserver(timer)
            // Progress is cleared only when the user is logged in and the data is ready.
            BadgeManager.clearProgress()
        }else{
            KEY_SAVE_STATE = "error"
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Both dialogs are dismissed here so that neither outlives the activity.
        settingsDialog?.dismiss()
        closeDialog?.dismiss()
    }

}
