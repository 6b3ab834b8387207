/*
 * Immutable pair of a course id and its description text.
 */
package app.course.config

class CourseInfo(val courseId:String,val courseDescribe:String)
