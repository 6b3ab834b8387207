/*
 * Holds a mother language, its supported courses and one recommended course.
 */
package app.course.config

class LanguageCourses(val motherLang:String,val supportCourse:List<CourseInfo>,val recommandCourse:CourseInfo)
