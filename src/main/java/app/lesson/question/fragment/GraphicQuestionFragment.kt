/*
 * Shows a stroke-order exercise in which a character's stroke graph is drawn in a web-backed
 * character view with every stroke coloured, and the learner only has to press continue.
 * isQuestionSupported runs first: it stores the StrokeExercise and enables the continue button
 * through the view model. createQuestionView then binds that view model, and onQuestionViewReady
 * fills in the titles and loads the graph. The continue handler detaches the character view's
 * listeners, and onDestroy releases its WebView.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.course.model.StrokeGraph
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.Q3007FragmentBinding
import app.db.helper.CharacterGraphicLoader
import app.exercise.model.StrokeExercise
import app.lesson.download.LearnBookManager
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.ViewEffect
import app.ui.util.setInvisible
import app.ui.util.show
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class GraphicQuestionFragment<T: WordItem> : BaseQuestionFragment<T>() {
    
    private lateinit var binding: Q3007FragmentBinding
    
    private var model: StrokeExercise? = null
    
    private val viewModel = ButtonStateViewModel()
    
    private var characterGraphic : StrokeGraph? = null
    
    /**
     * No answer is checked for this question, so a default AnswerState is returned and getAnswer
     * gives an empty string.
     */
    override fun getStatusWrong(): AnswerState {
        return AnswerState()
    }
    
    override fun createQuestionView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_q3007,container,false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.rootLayout
    }
    
    private fun onContinueClick(view: View) {
        // Listeners are cleared first so the page callbacks set up in onQuestionViewReady no
        // longer reach the view once the question is left.
        binding.characterView.clearListeners()
        goNext()
        completeQuestion()
    }
    
    override fun onQuestionViewReady() {
        // When no exercise was stored, nothing is shown and the continue button gets no click
        // handler.
        model?.let { exercise->
            binding.title3007.show()
            binding.title.setInvisible()
            binding.subTitle3007.show()
            binding.subtitle.setInvisible()
            
            
            // A null stroke id shows as a blank title.
            binding.title3007.text = exercise.stroke.id?:""
            binding.subTitle3007.text = exercise.stroke.trans
            
            // The graph is looked up by the character text and its code. If none is found, the
            // character view is left untouched and only the titles and the button are set up.
            characterGraphic = CharacterGraphicLoader().getCharacterGraphic(exercise.stroke.text,LearnBookManager.getCharCode(exercise.stroke.text))
            
            
            characterGraphic?.let { graph ->
                binding.swipeBtn.setInvisible()
                binding.displayBtn.setInvisible()
                binding.characterView.graphDatum = graph
                // Clearing listeners and resetting the stroke index before loading keeps state
                // from an earlier character from carrying over.
                binding.characterView.clearListeners()
                binding.characterView.resetStrokeIndex()

                binding.characterView.setPageListener(object : CharacterView.PageListener{
                    override fun onPageFinished2(view: WebView?, url: String?) {
                        // Colouring all strokes has to wait until the canvas page has finished
                        // loading, which loadCanvasPage below starts.
                        binding.characterView.demonstrateAllStrokeColor()
                    }
                    
                    override fun onDemonstrateFinished(view: CharacterView?) {
                       
                    }
                })
                binding.characterView.loadCanvasPage()
            }
            
            
            binding.lessonButton.setOnClickListener {
                onContinueClick(it)
            }
            
        }
    }
    
   
    override fun getAnswer(): String {
        return ""
    }
    
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // The continue button is enabled up front because the learner has nothing to answer.
        viewModel.postState(
            ButtonState(
                ButtonState.STATE_ENABLE,
                ViewEffect.PressEffect(),
                R.string.btn_continue
            )
        )
        if (question.model is StrokeExercise){
            model = question.model as StrokeExercise
        }
        return model != null
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run before createQuestionView has inflated the binding, and the lateinit
        // check avoids touching it in that case.
        if (this::binding.isInitialized){
            binding.characterView.releaseWebView()
        }
        
    }
    
}
