/*
 * At construction, sets each instance's text locale from the current course's language part: the
 * Japanese helper for "ja" and the Korean helper for anything else. The choice is made once, so
 * existing views do not follow a later course change.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.util.setTextLocaleJapan
import app.ui.util.setTextLocaleKorea
import app.util.CourseManager

class MotherLocaleTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val language = CourseManager.getLanguagePart(CourseManager.getCurrentCourseId())
        if (language == "ja") {
            setTextLocaleJapan(this)
        } else {
            setTextLocaleKorea(this)
        }
    }
}
