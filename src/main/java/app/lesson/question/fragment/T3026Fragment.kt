package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.course.model.StrokeGraph
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.Q3026Binding
import app.db.helper.CharacterGraphicLoader
import app.exercise.model.WordCardQuestion as T3025Model
import app.lesson.download.LearnBookManager
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.ViewEffect
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.splitChars
import app.ui.widget.AudioResourceHost
import com.dorsara.cn.R
import com.dorsara.cn.ui.belvolia.view.CharacterWritingView

private const val INSTRUCTION_ALL: Int = 3026
private const val INSTRUCTION_ONE: Int = 3027
private const val INSTRUCTION_FIT: Int = 3028
private const val INSTRUCTION_FIT_REVIEW: Int = 30288

class T3026Fragment<T : WordItem> : BaseQuestionFragment<T>() {

    private val viewModel: ButtonStateViewModel = ButtonStateViewModel()
    private var questionModel: T3025Model? = null
    private lateinit var binding: Q3026Binding

    private var characters: List<StrokeGraph> = ArrayList()
    var mMid: Int = 0
    private var selectIndex: Int = 0

    var currentLevel: Int = 0
    var firstTimeCheck = true

    var answerStatus: Int = AnswerState.STATUS_SKIP
    var markWrong = false

    /**
     * markWrong, set by the "don't know" button, overrides answerStatus. Otherwise the status is
     * STATUS_SKIP, or STATUS_STANDARD in fill mode, where the written character counts as right.
     */
    override fun getStatusWrong(): AnswerState {
        return if (markWrong) {
            AnswerState(false, AnswerState.STATUS_WRONG)
        } else {
            AnswerState(answerStatus == AnswerState.STATUS_STANDARD, answerStatus)
        }
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3026, container, false)
        binding.qvm = viewModel
        binding.lifecycleOwner = this
        return binding.frameLayout1
    }

    /**
     * Builds the whole question screen from questionModel and mMid, so isQuestionSupported must
     * have run first; with no model nothing is set up.
     */
    override fun onQuestionViewReady() {
        val q = questionModel ?: return

        // 填空模式下显示提示按钮
        var showHIntMode = false
        var isReadOnly = false
        val writingParams = CharacterWritingView.InitParams()

        // Each mode picks the starting stroke-display level (0, 1 or 2), the title and which
        // helper buttons show. An mMid matching no constant keeps level 0, the layout's title and
        // no hint or eye button.
        when (mMid) {
            INSTRUCTION_ALL -> {
                currentLevel = 0
                binding.title.setText(R.string.question_3026)

            }

            INSTRUCTION_ONE -> {
                currentLevel = 1
                binding.title.setText(R.string.question_3027)
                writingParams.showStrokeAnimation = false
            }

            INSTRUCTION_FIT -> {
                // Fill mode counts as answered correctly by default, so getStatusWrong returns
                // correct unless the "don't know" button sets markWrong.
                answerStatus = AnswerState.STATUS_STANDARD
                showHIntMode = true
                currentLevel = 2
                writingParams.showStrokeAnimation = false
                writingParams.showWaterPrint = false
                binding.title.setText(R.string.question_3028)
                show(binding.hintBtn)
                isReadOnly = true
            }

            INSTRUCTION_FIT_REVIEW -> {
                currentLevel = 2
                writingParams.showStrokeAnimation = false
                writingParams.showWaterPrint = false
                setGone(binding.hintBtn)
                setGone(binding.title)
                show(binding.eyeBtn)
                isReadOnly = true
            }
        }

        // The eye button starts at the mode's level and lets the user change it. Level 0 turns on
        // both display flags, 1 only the second and 2 neither; onPageLoaded uses the same mapping
        // so each new page matches the chosen level.
        binding.eyeBtn.bindLevel(currentLevel)
        binding.eyeBtn.changeCallback = {
            currentLevel = it
            when (currentLevel) {
                0 -> {
                    binding.writingView.setDisplayOptions(currentLevel, true, true)
                }

                1 -> {
                    binding.writingView.setDisplayOptions(currentLevel, false, true)
                }

                2 -> {
                    binding.writingView.setDisplayOptions(currentLevel, false, false)
                }
            }
        }

        // Characters with no stroke graphic are dropped. For a three-character word where one has
        // no graphic, only two pages are built, and the indicator and writing view get lists of
        // the same length, so their indexes line up.
        val charGraphResults = splitChars(q.word.text).mapNotNull { character ->
            val charCode: Int = LearnBookManager.getCharCode(character)
            CharacterGraphicLoader().getCharacterGraphic(character, charCode)?.let { graphic ->
                character to graphic
            }
        }

        val supportedChars = charGraphResults.map { it.first }
        val supportedGraphics = charGraphResults.map { it.second }

        binding.indicatorView.addWords(supportedChars, isReadOnly)
        binding.writingView.setData(supportedGraphics, writingParams)

        binding.pinyin.setText(q.word.hiragana)
        // Pinyin and the speaker button hide when checkComponent() is true; the meaning text
        // always shows.
        setVisibleOrGone(binding.pinyin, !q.word.checkComponent())
        binding.textView3.setText(q.word.trans)
        setVisibleOrGone(binding.btnSpeaker, !q.word.checkComponent())

        // Uses the first audio item built from the romaji, or null if none is built.
        binding.wordAudio.resource = hostActivity.resourceRepo.createKanaItems(q.word.romaji
        ).firstOrNull()
        binding.btnSpeaker.setOnClickListener {
            AudioResourceHost.playResource(binding.wordAudio)
        }

        // Previous and next stay hidden until the page index changes or a character is finished.
        setGone(binding.lastOne)
        setGone(binding.nextBtn)

        binding.indicatorView.setSelect(selectIndex)
        // On a page change with several pages, previous shows unless on the first page, and next
        // shows only when not on the last page and the current page is finished. In fill mode the
        // hint shows only while the current page is unfinished.
        binding.writingView.indexChangeCallback = {
            selectIndex = it
            if (!binding.writingView.isSingle()) {
                val isFirst = binding.writingView.isFirst()
                val isLast = binding.writingView.isLast()
                setVisibleOrGone(binding.lastOne, !isFirst)
                setVisibleOrGone(
                    binding.nextBtn, if (isLast) false else binding.writingView.isFinished(
                        binding.writingView.viewPagerCurrentIndex
                    )
                )
            }
            if (showHIntMode) {
                setVisibleOrGone(
                    binding.hintBtn,
                    !binding.writingView.getCurrentOne().nowFinished
                )
            }
            binding.indicatorView.setSelect(selectIndex)
        }

        // The callback is attached to one page at a time; the next and previous buttons move it,
        // so only the page it sits on reports finishes.
        val callback = object : CharacterWritingView.WritingCallback {

            override fun onCharacterFinished() {
                // Marks the current page as done in the indicator.
                binding.indicatorView.setCurrentIndex(binding.writingView.viewPagerCurrentIndex)

                if (showHIntMode) {
                    setGone(binding.hintBtn)
                }
                // 全部完成才播放正确音
                if (binding.writingView.isAllFinished()) {
                    // 填空题显示检查区域
                    if (mMid == INSTRUCTION_FIT) {
                        // Fill mode opens the check area. Other modes switch the button view model
                        // to checking.
                        show(binding.checkLayout)
                    } else {
                        viewModel.markChecking()
                    }

                    // firstTimeCheck limits the correct sound to the first time every page is
                    // finished, so finishing again after a replay stays silent.
                    if (firstTimeCheck) {
                        firstTimeCheck = false
                        this@T3026Fragment.soundPoolManager?.playCorrect()
                    }

                } else {
                    // A page just finished but others remain, so next shows on any page but the
                    // last.
                    if (!binding.writingView.isSingle()) {
                        val isFirst = binding.writingView.isFirst()
                        val isLast = binding.writingView.isLast()
                        setVisibleOrGone(binding.lastOne, !isFirst)
                        setVisibleOrGone(binding.nextBtn, !isLast)
                    }
                }
            }

            override fun onPageLoaded() {
                when (currentLevel) {
                    0 -> {
                        binding.writingView.setDisplayOptions(currentLevel, true, true)
                    }

                    1 -> {
                        binding.writingView.setDisplayOptions(currentLevel, false, true)
                    }

                    2 -> {
                        binding.writingView.setDisplayOptions(currentLevel, false, false)
                    }
                }
            }
        }
        // Attaches the callback to the page shown first.
        binding.writingView.getCurrentOne().cb = callback

        // Replays the current page; in fill mode the hint button comes back since the page can be
        // written again.
        binding.semiSquareButton.setOnClickListener {
            binding.writingView.getCurrentOne().replay()
            if (showHIntMode) {
                show(binding.hintBtn)
            }
        }
        binding.hintBtn.setOnClickListener {
            binding.writingView.getCurrentOne().startHintCountdown()
        }
        // Detaches the callback from the current page before attaching it to the one getNextOne
        // returns, so the page left behind stops reporting finishes.
        binding.nextBtn.setOnClickListener {
            binding.writingView.getCurrentOne().cb = null
            binding.writingView.getNextOne().cb = callback
        }
        binding.lastOne.setOnClickListener {
            binding.writingView.getCurrentOne().cb = null
            binding.writingView.getPreviousOne().cb = callback
        }

        // All three buttons pass isCorrect = false. Only lessonButton2 sets markWrong first, which
        // makes getStatusWrong report a wrong answer.
        binding.lessonButton1.setOnClickListener {
            getStatusTone()
            notifyAnswerResult(isCorrect = false)
        }

        // 不会按钮：标记为答错
        binding.lessonButton2.setOnClickListener {
            markWrong = true
            getStatusTone()
            notifyAnswerResult(isCorrect = false)
        }

        binding.lessonButton3.setOnClickListener {
            getStatusTone()
            notifyAnswerResult(isCorrect = false)
        }
    }

    /**
     * The question takes no typed answer, so the answer text is empty.
     */
    override fun getAnswer(): String = ""

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // 设置按钮状态，按钮显示"继续"
        viewModel.postState(
            ButtonState(ButtonState.STATE_ENABLE, ViewEffect.PressEffect(), R.string.btn_continue)
        )
        // Only a WordCardQuestion model is kept with its mid. Other models leave both fields as
        // they were, and the result reflects whether a model was ever stored.
        when (val model = question.model) {
            is T3025Model -> {
                questionModel = model
                mMid = question.mid
            }
        }

        return questionModel != null
    }
}
