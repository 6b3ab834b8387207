/*
 * Shows an undimmed info dialog for a topic group with its title, description and how many word
 * and grammar points its lessons cover. The builder gathers lessons from every topic in the group
 * and asks the current course's kpMappingRepository for word and grammar ids. It then shows how
 * many ids each lookup returned. Tapping the main container or outside the dialog dismisses it.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.course.model.TopicGroup
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.setGone
import app.util.CourseManager
import app.util.DeviceInfo
import com.dorsara.cn.R

class TopicGroupDialog : Dialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class TopicGroupDialogBuilder(private val context: Context, private val courseTopicGroup: TopicGroup) {
        fun build(): TopicGroupDialog {
            val dialog = TopicGroupDialog(context, R.style.CheckDialog)
            dialog.setContentView(R.layout.layout_topic_group_info_dialog)

            dialog.window?.also {
                val layParams = it.attributes

                // Zero dim leaves the screen behind at full brightness.
                layParams.dimAmount = 0.0f
                // Screen width minus 40dp per whole unit of tablet scale. For example, at 1080px,
                // tablet scale 1.5 and density 3: 1080 − 1×120 = 960px. Below 1 the factor truncates
                // to 0 and the dialog is full width.
                layParams.width = context.getScreenSize().x - DeviceInfo.getTabletScale(context).toInt() * 40.dpIntToPx
                layParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.attributes = layParams
            }


            val wholeContainer = dialog.findViewById<ConstraintLayout>(R.id.main_container)

            val topicTitle = dialog.findViewById<TextView>(R.id.topic_title)
            val wordNum = dialog.findViewById<TextView>(R.id.word_num)
            val sentenceNum = dialog.findViewById<TextView>(R.id.grammar_num)
            val topicInfo = dialog.findViewById<TextView>(R.id.topic_info)
            val resInfoGroup = dialog.findViewById<Group>(R.id.res_info)

            wholeContainer.setOnClickListener {
                dialog.dismiss()
            }

            topicTitle.text = courseTopicGroup.title
            topicInfo.text = courseTopicGroup.info

            val courseId = CourseManager.getCurrentCourseId()
            // Flattens lessons across all topics so the lookups cover the whole group.
            val lessonIds = courseTopicGroup.topics.flatMap { it.lessons }

            // Both lookups use the same lesson ids and the current course id.
            val grammars = CourseManager.getCourseConfig(courseId).kpMappingRepository.getGrammarKpids(lessonIds.map { it.id }, courseId)
            val words = CourseManager.getCourseConfig(courseId).kpMappingRepository.getWordKpids(lessonIds.map { it.id }, courseId)

            // The count row is hidden only when both lists are empty; if just one is empty, it
            // still shows "0".
            if (grammars.size == 0 && words.size == 0) {
                resInfoGroup.setGone()
            }


            val wordsCount = words.size.toString()
            val grammarsCount = grammars.size.toString()

            wordNum.text = wordsCount
            sentenceNum.text = grammarsCount

            dialog.setCanceledOnTouchOutside(true)
            return dialog
        }
    }


}
