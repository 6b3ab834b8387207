/*
 * Shows an intro screen with nothing to answer. loadQuestion copies up to two strings from a
 * StringsModel into an IntroViewModel as title and info, and the layout binds them. The button
 * calls submitAnswer, while buildAnswer returns a default AnswerState and getAnswer an empty
 * string, so no choice is checked.
 */
package app.lesson.kana.study1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.kana.lesson.ModelItem
import app.kana.model.StringsModel
import app.quiz.viewmodel2.IntroViewModel
import app.korean.hangul.HangulData
import com.dorsara.cn.R
import app.databinding.LetterInterceptBinding
import kotlin.collections.firstOrNull
import kotlin.collections.getOrNull

class PrivaDorInterceptFragment : BaseQuestionFragment() {

    lateinit var binding : LetterInterceptBinding
    val s1Vm by lazy {
        ViewModelProvider(this)[IntroViewModel::class.java]
    }

    override fun buildAnswer(): AnswerState {
        return AnswerState()
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // 确保 HangulData 已初始化
        HangulData
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_ko_letter_intercept,container,false)
        binding.vm = s1Vm
        binding.lifecycleOwner = this
        binding.lessonButton.setOnClickListener { submitAnswer() }
        return binding.root
    }

    override fun initView() {

    }

    override fun getAnswer(): String {
        return ""
    }

    override fun loadQuestion(question: ModelItem): Boolean {
        // A null model returns true at once; a non-null model of another type makes this cast
        // throw.
        val model = question.model as StringsModel? ?: return true
        // Missing entries become empty text, so a one-string list shows a title and empty info.
        s1Vm.title = model.strings.firstOrNull() ?: ""
        s1Vm.info = model.strings.getOrNull(1) ?: ""
        return true
    }

}
