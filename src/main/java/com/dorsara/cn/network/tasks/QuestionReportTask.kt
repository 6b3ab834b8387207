/*
 * Wraps questionReport in an Any-typed BaseTask, forwarding courseId, lessonId and pv as given.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory
import app.course.model.QuestionReportInfo
import app.util.JsonHelper

class QuestionReportTask(
    val courseId: String,
    val lessonId: String,
    val pv: Int,
    val info: QuestionReportInfo,
) : BaseTask<Any>({
    /**
     * The info model is sent as a JSON string built by JsonHelper.toJson2, not as the object
     * itself.
     */
    RetrofitFactory.api.questionReport(
        courseId = courseId,
        lessonId = lessonId,
        pv = pv,
        info = JsonHelper.toJson2(info),
    )
}) {
}
