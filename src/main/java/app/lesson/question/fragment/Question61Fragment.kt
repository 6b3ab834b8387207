/*
 * Sets hideTrans and a fixed title string on the inherited binding, then hands off to
 * JointWordsQuestionFragment2's own onQuestionViewReady.
 */
package app.lesson.question.fragment

import com.dorsara.cn.R
import app.course.model.WordItem

class Question61Fragment<T : WordItem> : JointWordsQuestionFragment2<T>() {
    override fun onQuestionViewReady() {
        hideTrans=true
        context?.let { binding.titleView.text = it.getString(R.string.question_t61) }
        super.onQuestionViewReady()
    }
}
