/*
 * Shows one character card: its trans, hiragana and text fields, two intro lines, a JSON animation
 * read from a local file, and optional audio. isQuestionSupported keeps the model and posts the
 * reveal button state. onQuestionViewReady fills the views, wires the animation, layout and audio,
 * and onResume starts the animation and audio once. When the animation first ends, or loading
 * fails, playIntroAnimation slides in the intro lines and points the lesson button at
 * showTranslation, which then switches the button to continueQuestion. The flags isPlaying,
 * firstTime and firstAppear are shared between these callbacks.
 */
package app.lesson.question.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.Q3002Binding
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.util.dpInt
import app.ui.util.getScreenSize
import app.ui.util.logE
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.toast.ToastFactory
import app.ui.widget.AnimatorFactory
import app.ui.widget.AudioPlayHelper
import app.util.FileUtils
import com.dorsara.cn.R
import app.exercise.model.IntroAnimationQuiz as T3002Model

class Question3002Fragment<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: Q3002Binding
    /**
     * Always returns an empty string, so this question produces no answer text.
     */
    override fun getAnswer(): String {
        return ""
    }

    // 答案正误
    override fun getStatusWrong(): AnswerState {
        // Returns a default AnswerState whatever the user did on this card.
        return AnswerState()
    }

    /**
     * binding must be set here before onQuestionViewReady or onResume run, because reading a
     * lateinit property before assignment throws. Setting qvm lets the layout observe the button
     * state held by viewModel.
     */
    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_q3002,
            container,
            false
        )
        binding.qvm = viewModel
        binding.lifecycleOwner = this

        return binding.root
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when createQuestionView
     * assigns it to the binding.
     */
    private val viewModel = ButtonStateViewModel()
    private var questionModel: T3002Model? = null

    /**
     * The reveal state is posted before the type check, so it happens even for questions that are
     * rejected. A model of another type leaves any earlier questionModel in place, so a second
     * call with another type still returns true if the first call stored one.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        viewModel.postState(
            ButtonState(
                ButtonState.STATE_ENABLE,
                ViewEffect.PressEffect(),
                R.string.flashcards_reveal
            )
        )
        val model = question.model
        if (model is T3002Model) {
            this.questionModel = model
        }
        return this.questionModel != null
    }


    override fun onQuestionViewReady() {
        // Without a stored model no view is filled and no listener is wired.
        val question = this.questionModel ?: return
        binding.trans.text = question.char.trans
        binding.textView3.text = question.char.hiragana
        binding.localeText.text = question.char.text
        // Only the first two lines are used. For example, "A\nB\nC" gives intro1 "A" and intro2
        // "B" and drops "C", while a single line leaves intro2 with null text.
        val lines = question.intro.split("\n")
        binding.intro1.text = lines.getOrNull(0)
        binding.intro2.text = lines.getOrNull(1)
        try {
            val files = lessonActivity.resourceRepo.createImageItems(question.animation
            )
            // An empty list gives null. A first item that is not a SubUrlFile throws at the cast,
            // and the outer catch then takes the same fallback.
            val animationResource = files.firstOrNull() as RemoteFile.SubUrlFile?
            if (animationResource == null) {
                ToastFactory.makeResToastWithDuration(binding.headImage.context, R.string.err_and_try, 1).show()
                // Fallback with no head animation: show the error toast, mark checking, and start
                // the intro slide-in at once.
                viewModel.markChecking()
                playIntroAnimation()
            } else {
                val path = animationResource.path
                val content = FileUtils.readFileText(path)
                binding.headImage.setAnimationFromJson(content, null)

                binding.headImage.addAnimatorListener(object : Animator.AnimatorListener{

                    override fun onAnimationStart(animator: Animator) {
                        isPlaying = true
                    }

                    // Only the first end starts the intro lines. Later replays only show the
                    // replay button again.
                    override fun onAnimationEnd(animator: Animator) {
                        if (firstTime) {
                            firstTime = false
                            playIntroAnimation()
                        }
                        binding.replayBtn.show()
                        isPlaying = false
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        isPlaying = false

                    }

                    override fun onAnimationRepeat(animator: Animator) {
                        isPlaying = true
                    }


                })

                // A tap hides the replay button and plays the animation again from the same
                // composition.
                binding.headImage.setOnClickListener {
                    binding.replayBtn.setGone()
                    binding.headImage.playAnimation()
                }
                // If the animation fails, the file at path is deleted, and then the same toast and
                // intro fallback as a missing resource follow.
                binding.headImage.setFailureListener {
                    try {
                        FileUtils.deleteFile(path)
                        ToastFactory.makeResToastWithDuration(binding.headImage.context, R.string.err_and_try, 1).show()
                        viewModel.markChecking()
                        playIntroAnimation()
                    } catch (e: Exception) {
                        "runInTryCatch  ${e.message}".logE()
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            ToastFactory.makeResToastWithDuration(binding.headImage.context, R.string.err_and_try, 1).show()
            viewModel.markChecking()
            playIntroAnimation()
        }
        // Posting waits until the views are laid out, so both heights are measured. If the two
        // sections together are taller than the screen minus 119dp, the lower one is pinned above
        // the button. Otherwise the upper one is pinned below top. With a 2000px screen at density
        // 3, the margin is 357px, so heights of 900 and 800 (1700 > 1643) pick ABOVE.
        binding.constraintLayout.post {
            val height1 = binding.constraintLayout.height
            val height2 = binding.constraintLayout2.height
            val margin = (69.dpInt + 50.dpInt)
            if (height1 + height2 > getScreenSize(requireActivity()).y - margin) {
                (binding.constraintLayout2.layoutParams as RelativeLayout.LayoutParams).addRule(
                    RelativeLayout.ABOVE,
                    R.id.button
                )
            } else {
                (binding.constraintLayout.layoutParams as RelativeLayout.LayoutParams).addRule(
                    RelativeLayout.BELOW,
                    cn.smssdk.R.id.top
                )
            }
            // The added rules only take effect after a new layout pass.
            binding.rootLayout.requestLayout()
        }
        // Audio is looked up by romaji. If no resource is found, no click listener is set, and the
        // performClick in onResume then does nothing.
        val audioResources = lessonActivity.resourceRepo.createKanaItems(question.char.romaji)
        val audioResource = audioResources.firstOrNull() as RemoteFile?
        if (audioResource != null) {
            binding.wordAudio.resource = audioResource
            binding.frameLayout.setOnClickListener {
                with(AudioPlayHelper) {
                    binding.wordAudio.playAudio()
                }
            }
        }
    }

    /**
     * Set true on start or repeat and false on end or cancel. firstTime lets only the first end
     * start the intro, and firstAppear limits the onResume autoplay to one time.
     */
    var isPlaying = false
    var firstTime  = true
    var firstAppear = true
    private fun playIntroAnimation() {
        // The button is pointed at showTranslation before the slide-in starts, so a tap during the
        // animation already reveals the translation.
        binding.lessonButton.setOnClickListener{
            showTranslation()
        }
        val animation1 = AnimatorFactory.slideInFromBottom(binding.intro1, 0)
        animation1.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animator: Animator) {
                binding.intro1.show()
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        val animation2 = AnimatorFactory.slideInFromBottom(binding.intro2, 50)
        animation2.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animator: Animator) {
                binding.intro2.show()
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        // Both slides run together. The end listener and the cancel listener each call
        // getStatusTone and post the reveal state again, so the button is enabled whether the set
        // finishes or is cancelled, also after markChecking ran in the fallback.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animation1, animation2)
        animatorSet.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                getStatusTone()
                viewModel.buttonState.postValue(ButtonState(ButtonState.STATE_ENABLE, ViewEffect.PressEffect(), R.string.flashcards_reveal))
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        animatorSet.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
                getStatusTone()
                viewModel.buttonState.postValue(ButtonState(ButtonState.STATE_ENABLE, ViewEffect.PressEffect(), R.string.flashcards_reveal))
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        animatorSet.start()
    }

    // 显示翻译
    private fun showTranslation() {
        // Slides the translation in and relabels the button as continue. Its listener is then
        // replaced, so the next tap calls continueQuestion instead of revealing again.
        val animation1 = AnimatorFactory.slideInFromBottom(binding.trans, 0)
        animation1.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animator: Animator) {
                binding.trans.show()
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        animation1.start()
        viewModel.buttonState.postValue(ButtonState(ButtonState.STATE_ENABLE, ViewEffect.PressEffect(), R.string.btn_continue))
        binding.lessonButton.setOnClickListener {
            continueQuestion()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only on the first resume: it starts the head animation and plays the audio by
        // clicking the frame programmatically.
        if (firstAppear) {
            firstAppear = false
            binding.headImage.playAnimation()
            binding.frameLayout.performClick()
        }
    }

}
