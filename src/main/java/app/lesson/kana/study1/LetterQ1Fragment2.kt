/*
 * Shows a single-choice kana question in which each option is labelled with its romaji and carries
 * the audio for that key. loadQuestion fills a fragment-scoped ChoiceViewModel with the answer,
 * the option list and a title. Each option gets the first resource the host's resource repo
 * creates for its key. inflateView then hands that view model's selection LiveData, repo and
 * options to a KanaOptionAdapter and wires the answer audio, so these reflect what loadQuestion
 * stored before inflation. buildAnswer checks the selection, marks the adapter, adds a result view
 * and plays a result sound.
 */
package app.lesson.kana.study1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import app.data.state.AnswerState
import app.ui.widget.AudioResourceHost
import app.kana.lesson.ModelItem
import app.kana.lesson.OptionsModel
import app.kana.model.LetterChoiceExercise
import app.lesson.adapter3.KanaOptionAdapter
import app.lesson.adapter3.KanaOptionAdapter.KanaOption
import app.quiz.viewmodel2.ChoiceViewModel
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import com.dorsara.cn.R
import app.databinding.BaseLetterBinding
import kotlin.collections.firstOrNull

class LetterQ1Fragment2 : BaseQuestionFragment() {

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inflated through data binding so the layout's vm and titleName variables and the adapter
        // variable can be assigned below.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_base_letter_q1_fragment,container,false)

        binding.vm = q1Vm // 绑定 ViewModel (XML 中需要 <data> 变量)
        binding.titleName = q1Vm.title

        // Setup Adapter
        val adapter = KanaOptionAdapter(requireContext(), q1Vm.curSelect, this)
        // Repo and options are read once here; reassigning q1Vm.options later gives the view model
        // a new list but leaves this adapter holding the old one.
        adapter.repo = q1Vm.repo
        adapter.items = q1Vm.options
        binding.adapter = adapter

        // 配置按钮
        context?.let { ctx ->
            binding.titleText.setTextColor(ctx.getThemeColor(R.attr.colorTextSecondary))
            
            // Audio is wired only when the answer has a resource; if createKanaItems produced
            // nothing, res is null and neither the container nor the title gets a click listener.
            q1Vm.answer.res?.let { 
                binding.audioButton.resource = it
                
                // 绑定点击
                binding.audioContainer.setOnClickListener { _ -> 
                     AudioResourceHost.playResource(binding.audioButton)
                }
                // Tapping the title plays the same answer audio as the audio container.
                binding.titleText.setOnClickListener { 
                     AudioResourceHost.playResource(binding.audioButton)
                }
            }
        }
        // Needed so LiveData read by the layout's binding expressions updates the views.
        binding.lifecycleOwner = this

        // 观察状态
        q1Vm.curSelect.observe(this) { index ->
            binding.adapter?.notifyDataSetChanged()
            // The adapter shares curSelect, so every row is redrawn to show the new choice before
            // the button state is reset.
            q1Vm.resetButtonState()
        }
        
        // 提交按钮事件
        binding.lessonButton.setOnClickListener { submitAnswer() }

        return binding.root
    }
    


    override fun initView() {
        setGuidelineBegin(binding.guide)
        binding.recyclerView.apply {
            itemAnimator = DefaultItemAnimator()
            
        }
        // 音频按钮颜色
        context?.let { ctx ->
            binding.audioButton.apply {
                // The audio button stays white both idle and while its animation plays.
                defaultTintColor = ctx.getColorCompat(R.color.colorWhite)
                animationTintColor = ctx.getColorCompat(R.color.colorWhite)
            }
        }
    }
    override fun getAnswer(): String {
        return q1Vm.selectedOptionText()
    }

    override fun loadQuestion(question: ModelItem): Boolean {
        val model = question.model
        // A question without a model leaves the view model untouched, and the result comes from
        // whatever it already holds.
        if (model != null) {
            // 设置 Repo
            val resourceRepo = hostActivity.resourceRepo
            q1Vm.repo = resourceRepo


            // 数据绑定
            if (model is OptionsModel) {
                // For OptionsModel the romaji is both the label and the audio key, and the kana
                // text becomes the title; for example romaji "ka" yields option "ka" with the
                // first resource created for "ka", or null if the list is empty.
                q1Vm.answer = KanaOption(model.kana.romaji).apply {
                    res = resourceRepo.createKanaItems(model.kana.romaji).firstOrNull()
                }
                q1Vm.options = model.requireOptions().map { opt ->
                    KanaOption(opt.romaji).apply {
                        res = resourceRepo.createKanaItems(opt.romaji).firstOrNull()
                    }
                }
                q1Vm.title = model.kana.text
            } else if (model is LetterChoiceExercise) {
                // LetterChoiceExercise maps the same way using roman and the letter's text; any
                // other model type leaves the view model as it was.
                q1Vm.answer = KanaOption(model.letter.roman).apply {
                    res = resourceRepo.createKanaItems(model.letter.roman).firstOrNull()
                }
                q1Vm.options = model.requireOptions().map { opt ->
                    KanaOption(opt.roman).apply {
                        res = resourceRepo.createKanaItems(opt.roman).firstOrNull()
                    }
                }
                q1Vm.title = model.letter.text
            }
        }
        return q1Vm.isAnswerable()

    }

    lateinit var binding: BaseLetterBinding
    /**
     * Created on first access and scoped to this fragment, so loadQuestion and inflateView share
     * one instance.
     */
    val q1Vm by lazy{
        ViewModelProvider(this)[ChoiceViewModel::class.java]
    }

    override fun buildAnswer(): AnswerState {
        val answerRight = q1Vm.checkAnswer()
        // Pushes the result into the adapter's answerRight LiveData so rows can show right or
        // wrong; a null adapter or LiveData skips this.
        binding.adapter?.answerRight?.value = answerRight.isRight()
        context?.let {contex->
            val view = q1Vm.buildResultView(contex,answerRight)
            // The result view is added only while a context exists, but the result sound below
            // still plays without one.
            createContentView(binding.container,view)
        }
        // No sound plays when soundPoolManager is null.
        soundPoolManager?.playResult(answerRight.isRight())
        return answerRight
    }
}
