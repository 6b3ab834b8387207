/*
 * Runs a fill-in-the-blank question set in a two-speaker dialogue, with answer options shown in a
 * list. The view model's missingRoleA flag decides which speaker card holds the answer audio,
 * which starts disabled. The other card plays the sentence audio and shows the sentence as word
 * layouts. Tapping an option writes its index to curSelect, and the observer on curSelect
 * refreshes option states and the button. getStatusWrong locks input, grades the answer and
 * attaches a result panel. createQuestionView must run before onQuestionViewReady and
 * getStatusWrong, because both use binding.
 */
package app.lesson.question.fragment

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.WordLayout
import app.course.model.Section
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.Q24FragmentBinding
import app.exercise.model.FillBlankOptionsQuestion
import app.lesson.adapter3.OptionClickCallback
import app.lesson.adapter3.SentenceOptionAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.OptionSelectViewModel
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.widget.AudioMessageView
import app.util.WordLayouts

class T24Fragment<T : WordItem> : BaseQuestionFragment<T>() {
  /**
   * Built lazily on first access, through a factory given the activity's resourceRepo and the
   * question's model. Because the ViewModelProvider is scoped to this fragment, later lookups
   * return the same instance. A null question or model fails the cast to FillBlankOptionsQuestion.
   */
  private val viewModel: OptionSelectViewModel<T> by lazy {
    OptionSelectViewModel.OptionSelectViewModelFactory(
      activity.resourceRepo,
      question?.model as FillBlankOptionsQuestion<T>
    ).let {
      ViewModelProvider(this, it)[OptionSelectViewModel::class.java] as OptionSelectViewModel<T>
    }
  }
  
  /**
   * Assigned in createQuestionView; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: Q24FragmentBinding
  
  /**
   * Returns a horizontally centred flow layout with one WordLayout per word of the sentence. It
   * reports the highest word-bubble type through notifyLessonEvent as a side effect.
   */
  private fun buildSentenceLayout(
    context: Context,
    sentence: Section<T>
  ): PowerFlowLayout {
    val sentenceLayout = PowerFlowLayout(context, null)
    sentenceLayout.clipChildren = false
    sentenceLayout.gravity = Gravity.CENTER_HORIZONTAL
    val sentenceParams = LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    sentenceParams.topMargin = dpIntToPx(10)
    sentenceParams.leftMargin = dpIntToPx(15)
    sentenceParams.rightMargin =  dpIntToPx(15)
    sentenceParams.bottomMargin = dpIntToPx(15)
    sentenceLayout.layoutParams = sentenceParams
    
    // Keeps the largest non-null bubble type seen. For types null, 2, 1 the result is 2. It stays
    // -1 when the sentence has no words or every type is null.
    var wordBubbleType = -1

    sentence.words.forEach {
      val type = getWordBubbleType(it)
      if(type != null && type > wordBubbleType) {
          wordBubbleType = type
      }
      val wordLayout = WordLayout(context)
      val wordParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      wordParams.topMargin = dpIntToPx(5)
      wordParams.leftMargin = dpIntToPx(0)
      wordParams.rightMargin = dpIntToPx(0)
      wordLayout.layoutParams = wordParams
      // Highlighted words pass colorHighlight for all three colour arguments; other words use the
      // component's defaults.
      if (it.isHighlighted) {
        wordLayout.bindModel(
          WordLayouts.createWordComponent(
            it, true,
            R.color.colorHighlight,
            R.color.colorHighlight,
            R.color.colorHighlight
          ),  allowShowWordBubble)
      } else {
        wordLayout.bindModel(WordLayouts.createWordComponent(it),  allowShowWordBubble)
      }
      sentenceLayout.addView(wordLayout)
    }
    
    // Called once after the loop, so only the maximum type is reported, not each word's type.
    notifyLessonEvent(wordBubbleType)
    
    return sentenceLayout
  }
  
  private fun showAnswerDialog(view: AudioMessageView<*>) {
  
  
  }
  
  private fun showSentenceDialog(view: AudioMessageView<*>) {
    // With no context (fragment detached), nothing is built and the dialog keeps its current
    // content.
    val content = context?.let {
      buildSentenceLayout(it, viewModel.sentence)
    }
    if (content != null) {
      view.replaceContentView(content, false)
    }
    
  }
  
  private fun onCloseClick(view: View) {
    getStatusTone()
  }
  
  
  /**
   * Refreshes from the view model's own state rather than from the passed index. The adapter is
   * redrawn in full because any option's state may have changed.
   */
  private fun onCurSelectChanged(curSelect: Int?) {
    viewModel.updateOptionStates()
    binding.adapter?.notifyDataSetChanged()
    viewModel.enableButton()
  }
  
  /**
   * Locks first, so the option callback's isLocked check drops any later taps. Then it grades the
   * answer and marks the options with the result.
   */
  override fun getStatusWrong(): AnswerState {
    lockState()
    binding.adapter?.itemClickable = false
    val answerState = viewModel.checkAnswer()
    viewModel.updateOptionStates(answerState.isRight())
    
    // The result panel is only built and attached while a context exists; the sound and audio
    // below play either way.
    context?.let {
      val panel = viewModel.buildResult(it, answerState)
      attachCheckPanel(binding.main, panel)
    }
    
    soundPoolManager?.playResult(answerState.isRight())
    
    playAudio(viewModel.getAnswerResource())
    return answerState
  }
  
  
  /**
   * Re-enables whichever card holds the answer, picked by the same missingRoleA test used in
   * onQuestionViewReady.
   */
  private fun onPlayClick(view: View) {
    getStatusTone()
    context?.let {
      if(viewModel.missingRoleA) {
        binding.dialogA.bindState(
          it,
          ButtonState(ButtonState.STATE_ENABLE)
        )
      } else {
        binding.dialogB.bindState(
          it,
          ButtonState(ButtonState.STATE_ENABLE)
        )
      }
    }
  }
  
  override fun getAnswer(): String {
    return viewModel.getAnswer()
  }
  
  override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
    
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_q24,
      container,
      false
    )
    binding.qvm = viewModel
    
    // A tap writes clickIndex into curSelect, which fires onCurSelectChanged through the observer
    // below. Taps are ignored once the state is locked.
    SentenceOptionAdapter<T>(requireContext(), this).let {
      it.setOptionClickCallback(object : OptionClickCallback {
        override fun onOptionClick(clickIndex: Int, holder: SentenceOptionAdapter.SentenceViewHolder) {
          if(isLocked()) return
          viewModel.curSelect.value = clickIndex
        }
      })
      it.setOptions(viewModel.options)
      binding.adapter = it
    }
    
    // Binding LiveData follows the host's lifecycle; the cast throws if the context is not a
    // LifecycleOwner.
    binding.lifecycleOwner = context as LifecycleOwner
    
    return binding.root
    
  }
  
  override fun onQuestionViewReady(){
    // The missing role's dialog holds the answer audio; the other one shows the sentence.
    context?.let {
      binding.dialogA.dialogBind.avatarView.setAssetAvatar("avatar/a.png")
      binding.dialogB.dialogBind.avatarView.setAssetAvatar("avatar/b.png")
      
      // The answer card starts disabled. The sentence card gets a press effect and a minimum
      // content height of 50 before it shows the sentence.
      if(viewModel.missingRoleA) {
        binding.dialogA.bindState(
          it,
          ButtonState(ButtonState.STATE_DISABLE)
        )
        // firstOrNull hands over null when requireResource yields no resource.
        binding.dialogA.setAudioResource(viewModel.answer.requireResource(viewModel.repo, false).firstOrNull())
        binding.dialogB.applyToAudioCard(ViewEffect.PressEffect())
        binding.dialogB.setContentViewMinHeight(50)
        binding.dialogB.bindState(
          it,
          ButtonState(ButtonState.STATE_ENABLE)
        )
        binding.dialogB.setAudioResource(viewModel.sentence.requireResource(viewModel.repo, false).firstOrNull())
        showSentenceDialog(binding.dialogB)
        showAnswerDialog(binding.dialogA)
      } else {
        binding.dialogB.bindState(
          it,
          ButtonState(ButtonState.STATE_DISABLE)
        )
        binding.dialogB.setAudioResource(viewModel.answer.requireResource(viewModel.repo, false).firstOrNull())
        binding.dialogA.applyToAudioCard(ViewEffect.PressEffect())
        binding.dialogA.setContentViewMinHeight(50)
        binding.dialogA.bindState(
          it,
          ButtonState(ButtonState.STATE_ENABLE)
        )
        binding.dialogA.setAudioResource(viewModel.sentence.requireResource(viewModel.repo, false).firstOrNull())
        showSentenceDialog(binding.dialogA)
        showAnswerDialog(binding.dialogB)
      }
      binding.lessonButton.setOnClickListener(::onCloseClick)
    }
    
    // The observer is tied to this fragment's view, not to the activity.
    viewModel.curSelect.observe(viewLifecycleOwner) {
      onCurSelectChanged(it)
    }
    
    binding.lessonButton.setOnClickListener(::onPlayClick)
    

  }
  
  /**
   * Accepts every question type without checking.
   */
  override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
    return true
  }
}
