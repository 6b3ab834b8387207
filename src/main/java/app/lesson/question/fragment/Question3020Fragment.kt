/*
 * Renders a ParagraphQuestion as a read-only page of text blocks, Lottie animations and images,
 * then lets the learner continue without answering. isQuestionSupported runs first: it stores the
 * model in paragraphModel and posts an enabled continue-button state to the view model.
 * createQuestionView must run before onQuestionViewReady, because it fills the lateinit binding
 * and first wires the continue button to skipQuestion. onQuestionViewReady appends views to
 * binding.container in paragraph order, then submits, puts the button in checking mode and rewires
 * it to onContinueClick.
 */
package app.lesson.question.fragment

import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.logMessage
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.course.model.WordItem
import app.exercise.model.FilenameResource as AnimationContent
import app.exercise.model.FilenameAsset as ImageContent
import app.exercise.model.ParagraphQuestion
import app.exercise.model.TypedText as Text
import app.lesson.model.BelvoLiaQuestion
import app.theme.ViewEffect
import app.databinding.Q3020Binding
import app.quiz.viewmodel.ButtonStateViewModel
import app.errorreport.ImageLoader
import app.lesson.download.LearnBookManager
import app.util.FileUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class Question3020Fragment<T : WordItem> : BaseQuestionFragment<T>() {
    /**
     * Built directly with its constructor rather than through ViewModelProvider; the layout
     * receives it through setVm.
     */
    private val viewModel = ButtonStateViewModel()
    private lateinit var binding: Q3020Binding
    /**
     * Set only by isQuestionSupported; while it is null, onQuestionViewReady adds no content views
     * but still submits and rewires the button.
     */
    private var paragraphModel: ParagraphQuestion? = null
    /**
     * Returns a default AnswerState without checking anything, and getAnswer below reports an
     * empty string, since the page has no input views.
     */
    override fun getStatusWrong(): AnswerState {
        return AnswerState()
    }

    override fun getAnswer(): String = ""

    private fun onSkipClick(view: View) {
        skipQuestion()
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val binding = DataBindingUtil.inflate<Q3020Binding>(inflater,
            R.layout.fragment_q3020,
            container,
            false)
        this.binding = binding
        // Until the content is ready the button skips; onQuestionViewReady later replaces this
        // listener with onContinueClick, which also calls skipQuestion.
        binding.continueButton.setOnClickListener(View.OnClickListener { view: View -> onSkipClick(view) })
        binding.setVm(viewModel)
        binding.setLifecycleOwner(this)
        return binding.rootLayout
    }

    override fun onQuestionViewReady() {
        val model = paragraphModel
        val con = context
        if (model != null && con != null) {
            // type of the last text paragraph, -1 before the first one
            var lastTextType = -1
            for (content in model.paragraphs) {
                when (content.type) {
                    0 -> {
                        val textContent = content.content as Text
                        // Each text paragraph is split on blank lines into separate TextViews,
                        // e.g. "A\n\nB" gives two views, and a text with no blank line gives one.
                        val texts = textContent.text.split("\n\n")
                        var index = 0
                        for (text in texts) {
                            val textView = TextView(con)
                            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            params.marginStart = dpIntToPx(15)
                            params.marginEnd = dpIntToPx(30)
                            // Only the first block of a paragraph uses computeTopMargin against
                            // the previous text paragraph's type; later blocks in the same
                            // paragraph always get 15dp.
                            params.topMargin = if (index == 0) computeTopMargin(lastTextType, textContent.type) else dpIntToPx(15)
                            textView.layoutParams = params
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                textView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
                            }
                            // Text type 0 is 24dp bold, 1 is 16dp bold and 2 is 16dp regular; any
                            // other value keeps the TextView's default size, colour and typeface.
                            when (textContent.type) {
                                0 -> {
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                                    textView.setTextColor(getThemeColor(con, R.attr.colorTextPrimary))
                                    textView.typeface = Typeface.DEFAULT_BOLD
                                }
                                1 -> {
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                                    textView.setTextColor(getThemeColor(con, R.attr.colorTextPrimary))
                                    textView.typeface = Typeface.DEFAULT_BOLD
                                }
                                2 -> {
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                                    textView.setTextColor(getThemeColor(con, R.attr.colorTextPrimary))
                                    textView.typeface = Typeface.DEFAULT
                                }
                            }
                            textView.text = text
                            binding.container.addView(textView)
                            index++
                        }
                        // Updated only after text paragraphs, so animations and images in between
                        // do not reset it: a type-2 text after an image that followed a type-2
                        // text still gets the 15dp margin.
                        lastTextType = textContent.type
                    }
                    1 -> {
                        val animationContent = content.content as AnimationContent
                        val animationView = LottieAnimationView(con)
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.marginStart = dpIntToPx(15)
                        params.marginEnd = dpIntToPx(15)
                        params.topMargin = dpIntToPx(60)
                        animationView.layoutParams = params
                        animationView.adjustViewBounds = true
                        // Only the first resolved item is used; if the list is empty, or reading
                        // or parsing throws (caught and dropped below), an empty
                        // LottieAnimationView is still added.
                        val files = LearnBookManager.getResourceRepo().createImageItems(animationContent.filename)
                        try {
                            val file = files.firstOrNull() //资源
                            if (file != null) {
                                val data = FileUtils.readFileText(file.path)
                                // If Lottie reports a failure, the file at that path is deleted;
                                // errors while deleting are logged and printed, not rethrown.
                                animationView.setFailureListener {
                                    try {
                                        FileUtils.deleteFile(file.path)
                                    } catch (e1: Exception) {
                                        ("runInTryCatch  " + e1.message).logMessage()
                                        e1.printStackTrace()
                                    }
                                }
                                animationView.setAnimationFromJson(data, null)
                                animationView.repeatCount = LottieDrawable.INFINITE
                                // Playback starts once the composition has loaded and, with the
                                // INFINITE repeat count, loops with no repeat limit.
                                animationView.addLottieOnCompositionLoadedListener { animationView.playAnimation() }
                            }
                        } catch (e: Exception) {
                        }
                        binding.container.addView(animationView)
                    }
                    2 -> {
                        val imageContent = content.content as ImageContent
                        val imageView = ImageView(con)
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.marginStart = dpIntToPx(15)
                        params.marginEnd = dpIntToPx(15)
                        params.topMargin = dpIntToPx(60)
                        imageView.layoutParams = params
                        imageView.adjustViewBounds = true
                        // Glide loading takes both the local path and the url of the first
                        // resolved item; if none resolves, the ImageView stays empty but keeps its
                        // 60dp top margin.
                        LearnBookManager.getResourceRepo().createImageItems(imageContent.filename).firstOrNull()?.let { imagePath ->
                            ImageLoader.showOrDownloadGlide(requireContext(), imageView, imagePath.path, imagePath.url)
                        }
                        binding.container.addView(imageView)
                    }
                }
            }
        }
        // Submits right after the content is built, whether or not a model was present, and then
        // puts the button in checking mode.
        submitAnswer()
        viewModel.markChecking()
        binding.continueButton.setOnClickListener(View.OnClickListener { view: View -> onContinueClick(view) })
    }

    private fun onContinueClick(view: View) = skipQuestion()
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // The continue button state is posted on every call, even when the question is then
        // rejected.
        viewModel.postState(ButtonState(ButtonState.STATE_ENABLE,
            ViewEffect.HoverEffect(),
            R.string.btn_continue))
        // A model that is not a ParagraphQuestion leaves paragraphModel as it was, so a model
        // stored by an earlier call still makes this return true.
        if (question.model is ParagraphQuestion) {
            paragraphModel = question.model as ParagraphQuestion
        }
        return paragraphModel != null
    }

    /**
     * Spacing before the first block of a text paragraph: with no previous text, type 2 gets 15dp
     * and others 30dp; after a text, only type 2 following type 2 gets 15dp, e.g. (0,2) and (2,1)
     * give 30dp.
     */
    private fun computeTopMargin(lastType: Int,curType:Int):Int{
        return if (lastType == -1) {
            if (curType == 2) dpIntToPx(15) else dpIntToPx(30)
        } else {
            if (lastType == 2 && curType == 2) dpIntToPx(15) else dpIntToPx(30)
        }
    }
}
