/*
 * Note naming one image by filename; empty string by default.
 */
package app.lesson.content

class ImageNote : Note {
    var filename:String = ""
}
