/*
 * Runs a picture-and-word choice question. A title word is shown with an audio button, the options
 * are listed through an adapter tied to the view model's current selection, and checking the
 * answer shows a feedback panel and plays a result sound. The view model is created lazily from
 * the question's PicWordSet, so the question must be set before any member that uses it.
 * createQuestionView binds the view model and adapter and stores the binding, which
 * onQuestionViewReady and the status methods rely on. How many lines the title word takes decides
 * how the word area is constrained.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.course.model.DisplayManager
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.Q4FragmentBinding
import app.exercise.model.PicWordSet
import app.lesson.adapter3.PicTextAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.PicWordQuestionViewModel
import app.ui.util.getColorCompat
import app.ui.widget.AudioResourceHost.ViewAnimator.playResource
import app.util.WordLayouts
import com.dorsara.cn.R
import com.dorsara.cn.widget.WordLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OptionSelectFragment2<T : WordItem> : BaseQuestionFragment<T>() {
   
    private lateinit var binding: Q4FragmentBinding
    
    /**
     * Built on first access from activity.resourceRepo and the question model cast to PicWordSet.
     * ViewModelProvider keeps the instance it creates, so later accesses return the same view
     * model.
     */
    private val viewModelLazy: PicWordQuestionViewModel<T> by lazy {
        val factory = PicWordQuestionViewModel.Factory(activity.resourceRepo, question?.model as PicWordSet<T>)
        ViewModelProvider(this, factory)[PicWordQuestionViewModel::class.java] as PicWordQuestionViewModel<T>
    }
    
    private fun onSelectionChanged(integer: Int?) {
        // A selection change redraws every option so the adapter can mark the new choice, and then
        // the view model enables the button.
        binding.adapter?.notifyDataSetChanged()
        viewModelLazy.enableButton()
    }
    
    /**
     * 按了喇叭后需要发音
     */
    private fun onPlayIconClick(view: View) {
        binding.noRippleButton.playResource()
    }
    
    private fun onNextClick(view: View?) {
        goNext()
    }
    
    /**
     * 显示状态变化后，需要重新调整布局
     */
    private fun onDisplayChanged(integer: Int?) {
        adjustLayoutConnections()
    }
    
    /**
     * 部分控件需要根据题目单词行数进行动态位置修改
     */
    private fun adjustLayoutConnections() {
        // The flow layout's line count is known only after layout, so the constraint change waits
        // for the next global layout pass. The listener removes itself on its first call, so each
        // request adjusts the layout once.
        binding.flowLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.flowLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.constraintLayout)
                // A title word that fits on one line gets the bottom of fl_layout pinned to the
                // bottom of play_btn_holder, lining it up with the play button. A word that wraps
                // to two lines has that bottom constraint cleared so the area can grow downward.
                if (binding.flowLayout.lineNumber == 1) {
                    constraintSet.connect(R.id.fl_layout, ConstraintSet.BOTTOM, R.id.play_btn_holder, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(binding.constraintLayout)
                } else {
                    constraintSet.clear(R.id.fl_layout, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(binding.constraintLayout)
                }
            }
        })
    }
    
    override fun getStatusStandard() {
        //自动发声
        super.getStatusStandard()
        // The one-second delay runs on the IO dispatcher, and playback switches back to Main
        // because it touches a view. lifecycleScope cancels both if the fragment is destroyed
        // first.
        this.lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            launch(Dispatchers.Main) {
                binding.noRippleButton.playResource()
            }
        }
    }
    
    override fun getStatusWrong(): AnswerState {
        // Order matters here: prepareStatus runs first, then the check result is fed to the
        // adapter's answerRight so the options can show right or wrong, then the panel and the
        // sound follow.
        prepareStatus()
        val answerState = viewModelLazy.checkAnswer()
        binding.adapter?.answerRight?.value = answerState.isRight
        
        // Without a context no feedback panel is shown, but the result sound still plays and the
        // state is still returned.
        context?.let {ctx->
            val panel = viewModelLazy.createFeedback(ctx,answerState)
            showCheckPanel(binding.relativeLayout,panel)
        }
        
        soundPoolManager?.playResult(answerState.isRight)
        return answerState
    }
    
    override fun getAnswer(): String {
        return viewModelLazy.answerTranslation
    }
    
    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val viewBinding = DataBindingUtil.inflate<Q4FragmentBinding>(
            inflater,
            R.layout.fragment_q4,
            container,
            false
        )
        viewBinding.qvm = viewModelLazy

        val adapter = PicTextAdapter<T>(
            this.requireContext(),
            viewModelLazy.curSelect,
            this
        )
        adapter.resRepo = activity.resourceRepo
        adapter.setData(viewModelLazy.options)
        viewBinding.adapter = adapter
        // The selection is observed with the fragment as owner, while the binding below takes the
        // host context as its lifecycle owner; that cast requires the context to be a
        // LifecycleOwner.
        viewModelLazy.curSelect.observe(this) { value ->
            onSelectionChanged(value)
        }
        viewBinding.lifecycleOwner = context as LifecycleOwner
        // The field is set before returning so that onQuestionViewReady and later callbacks find
        // an initialised binding.
        this@OptionSelectFragment2.binding = viewBinding
        return binding.root
    }
    
    
    override fun onQuestionViewReady() {
        context?.let {
            val word = viewModelLazy.titleWord
            val wordLayout = WordLayout(it)
            wordLayout.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A highlighted word draws all three colour arguments in colorHighlight. Both branches
            // use 26f for size and 16f for enSize.
            if (word.isHighlighted) {
                wordLayout.bindModel(
                    WordLayouts.createWordComponent(
                        word,
                        true,
                        R.color.colorHighlight,
                        R.color.colorHighlight,
                        R.color.colorHighlight,
                        26f,
                        16f,
                    ), true
                )
            } else {
                wordLayout.bindModel(
                    WordLayouts.createWordComponent(
                        word,
                        size = 26f,
                        enSize = 16f,
                    ), true
                )
            }
            
            binding.flowLayout.addView(wordLayout)
        }
        
        binding.noRippleButton.apply {
            
            // Both tints are white, so the icon keeps the same colour while the audio animates.
            this@apply.defaultTintColor = getColorCompat(context,R.color.colorWhite)
            this@apply.animationTintColor = getColorCompat(context, R.color.colorWhite)
            resource = viewModelLazy.answerResource
        }
        binding.semiSquareButton.setOnClickListener { view: View -> onPlayIconClick(view) }
        binding.lessonButton.setOnClickListener { view: View -> onNextClick(view) }
        // This runs once now for the newly added word, and again on every DisplayManager.display
        // change, since a display change can alter how many lines the word takes.
        adjustLayoutConnections()
        DisplayManager.display.observe(this) { value ->
            onDisplayChanged(value)
        }
    }
    
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // Every question is accepted here; the PicWordSet cast only happens when the view model is
        // first used.
        return true
    }
    
}
