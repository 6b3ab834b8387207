/*
 * Wraps one LessonRecord under data and adds no fields of its own.
 */
package com.dorsara.cn.network

import app.course.lesson2.LessonRecord

data class SessionBean(
    val data: LessonRecord
)
