/*
 * Nested kps maps down to Int values, untyped posInfo and wordFormInfo rows, and topic groups.
 */
package com.dorsara.cn.network

import app.course.model.TopicGroup

data class CourseConfig(
        val kps: Map<String, Map<String, Map<String, Int>>>,
        val posInfo: List<List<Any>>,
        val topicGroups: List<TopicGroup>,
        val wordFormInfo: List<List<Any>>,
)
