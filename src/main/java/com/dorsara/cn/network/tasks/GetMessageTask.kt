/*
 * Fetches one page of Message2 entries, optionally bounded by before and after, with at most n per
 * page.
 */
package com.dorsara.cn.network.tasks

import app.course.model.Message2
import com.dorsara.cn.network.api.RetrofitFactory
import app.util.CourseManager

/*
n	Int	参数	否：每页消息数，默认20。
 */

class GetMessageTask(
    val before: Long?,
    val after: Long?,
    val n: Int = 20
) : BaseTask<List<Message2>>({
    /**
     * The platform is fixed to android, and lang carries the current course id.
     */
    RetrofitFactory.api.getMsgList(
        before,
        after,
        n,
        platform = "android",
        lang = CourseManager.getCurrentCourseId(),
    )
})
