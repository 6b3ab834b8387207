/*
 * Wraps the addCourse API call for cid and selectLevel, returning a LearnedCourse list.
 */
package com.dorsara.cn.network.tasks

import app.course.model.LearnedCourse
import com.dorsara.cn.network.api.RetrofitFactory

class AddCourseTask(
    val cid: String,
    val selectLevel: Int
) : BaseTask<List<LearnedCourse>>({ RetrofitFactory.api.addCourse(cid, selectLevel) })
