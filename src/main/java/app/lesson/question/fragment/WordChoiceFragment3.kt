/*
 * Shows a character quiz: a JSON animation of the character plays, then two cards slide in, one
 * holding the correct translation and one holding a distractor option, in random order.
 * isQuestionSupported must run first so that questionModel is set, and onQuestionViewReady then
 * binds the texts, the animation, the audio and the card listeners. onResume starts the head
 * animation and the audio once, and the first time the animation finishes, playEntranceAnimation
 * reveals the cards and makes them clickable. A correct tap plays an explode effect and then
 * playExitAnimation, which fades the cards out, slides in the translation and mnemonic, and
 * finally calls markChecking. A wrong tap shakes the card and restores its colours so the learner
 * can try again.
 */
package app.lesson.question.fragment

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.FragmentQ3001Binding
import app.exercise.model.AnimationCharQuiz
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.logMessage
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.toast.ToastFactory
import app.ui.widget.AnimatorFactory
import app.ui.widget.AudioButtonPlayer
import app.util.FileUtils
import com.dorsara.cn.R

/**
 * T is only passed on to BaseQuestionFragment; nothing in this class body refers to it.
 */
class WordChoiceFragment3<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: FragmentQ3001Binding

    /**
     * Set by isQuestionSupported. If it is still null, onQuestionViewReady returns before binding
     * anything.
     */
    private var questionModel: AnimationCharQuiz? = null

    /**
     * Becomes true when the head animation starts or repeats, and false when it ends or is
     * cancelled.
     */
    var isPlaying = false
    /**
     * Bound to the layout as qvm, so the button states posted here drive the bottom button.
     */
    private val viewModel = ButtonStateViewModel()
    /**
     * 是否为第一次播放动画
     */
    var firstTime = true
    override fun createQuestionView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // The lifecycleOwner set below lets the LiveData in viewModel update the bound views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3001, parent, false)
        binding.qvm = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // The enabled continue state is posted before the type check, so it is posted even when
        // this method returns false.
        viewModel.postState(
            ButtonState(
                state = ButtonState.STATE_ENABLE,
                op = ViewEffect.ClickEffect(),
                textResId = R.string.btn_continue
            )
        )
        val animationCharQuestion = question.model
        // A model of any other type leaves questionModel unchanged; the return value only reports
        // whether a model is held.
        if (animationCharQuestion is AnimationCharQuiz) {
            this.questionModel = animationCharQuestion
        }
        return this.questionModel != null
    }

    /**
     * Guards onResume so that autoplay runs only on the first resume.
     */
    var firstAppear = true
    override fun onQuestionViewReady() {


        if (questionModel == null) {
            return
        }


        val question = this.questionModel!!

        // The translation and mnemonic texts are set now, but those views stay hidden until
        // playExitAnimation slides them in.
        binding.trans.text = question.char.trans
        binding.mnemonics.text = question.char.mnemonic?.text
        binding.hintText.text = question.char.hiragana
        binding.localeText.text = question.char.text

        try {

            val anUrl = question.animation
            // Only the first resolved item is used. Casting it to SubUrlFile throws if it is
            // another type, and the outer catch then handles it like a missing file.
            val files = questionActivity.resourceRepo.createImageItems(anUrl)
            /**
             * 获取第一个动画文件
             */
            val mp3Resource = files.firstOrNull() as RemoteFile.SubUrlFile?
            if (mp3Resource != null) {

                // The animation JSON is read from the local path and handed to the view as a
                // string.
                val animationString = FileUtils.readFileText(mp3Resource.path)

                binding.headImage.setAnimationFromJson(animationString, null)

                /**
                 * 给LottieView添加监听器
                 */
                binding.headImage.addAnimatorListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        isPlaying = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Only the first completion reveals the cards, but the replay button is
                        // shown after every completion.
                        if (firstTime) {
                            firstTime = false
                            playEntranceAnimation()
                        }
                        binding.replayBtn.show()
                        isPlaying = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        isPlaying = false
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        isPlaying = true
                    }
                })



                /**
                 * 点击动画时重新播放
                 */
                binding.headImage.setOnClickListener {
                    // The replay button is hidden while the animation replays; the end callback
                    // shows it again.
                    binding.replayBtn.setGone()
                    binding.headImage.playAnimation()
                }

                /**
                 * 加载失败时删除动画文件并提示重试
                 */
                binding.headImage.setFailureListener {
                    try {
                        // On a load failure the local file is deleted and a retry toast is shown.
                        // The cards are still revealed so the question can be answered without the
                        // animation.
                        FileUtils.deleteFile(mp3Resource.path)
                        ToastFactory.buildResToast(
                            binding.headImage.context,
                            R.string.err_and_try,
                            1
                        ).show()
                        viewModel.markChecking()
                        playEntranceAnimation()
                    } catch (e: Exception) {
                        logMessage("runInTryCatch " + " " + e.message)
                        e.printStackTrace()
                    }
                }

            } else {
                // No animation resource was found: same fallback as a load failure, with a toast,
                // markChecking and the cards revealed.
                ToastFactory.buildResToast(
                    binding.headImage.context,
                    R.string.err_and_try,
                    1
                ).show()
                viewModel.markChecking()
                playEntranceAnimation()
            }
        } catch (e: Exception) {
            // Any exception while resolving, casting, reading or parsing the animation falls back
            // the same way.
            ToastFactory.buildResToast(binding.headImage.context, R.string.err_and_try, 1).show()
            viewModel.markChecking()
            playEntranceAnimation()
        }


        // 获取并shuffle
        val words = listOf(question.option, question.char.trans).shuffled()

        // words holds the option and the translation in random order. For example, with option
        // "dog" and translation "cat", titleText may show either word. Each card counts as correct
        // only when its text equals char.trans, so if option equals trans, both cards count as
        // correct.
        binding.titleText.text = words[0]
        binding.subtitleText.text = words[1]

        // Both cards stay unclickable until the choose view's animator in playEntranceAnimation
        // ends.
        binding.card1.isClickable = false
        binding.card2.isClickable = false



        // 计算约束布局和底栏布局的总高度
        binding.constraintRoot.post {
            // Runs in post so the heights are read after layout has measured the views.
            val constraintHeight = binding.constraintRoot.height
            val bottomLayoutHeight = binding.bottomLayout.height

            // 获取屏幕高度
            val screenHeight = requireActivity().getScreenSize().y

            // 69dp is reserved for the bottom button. At 3x density that is 207px, so on a 2000px
            // screen the threshold is 1793px.
            val buttonHeight = 69.dpIntToPx()

            val totalHeight = constraintHeight + bottomLayoutHeight

            // For example, a 1500px constraint area plus a 400px bottom layout gives 1900px, which
            // is more than 1793px, so the bottom layout is pinned above the button. With 1200px
            // plus 400px (1600px) it is not, so constraintRoot is placed below top.
            if (totalHeight > screenHeight - buttonHeight) {
                // 内容高度大于屏幕高度，底栏放到按钮上方
                val layoutParams = binding.bottomLayout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.button)
            } else {
                // 内容高度小于屏幕高度，底栏紧跟约束布局下面
                val layoutParams = binding.constraintRoot.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.BELOW, R.id.top)
            }

            // 重新布局
            binding.rootLayout.requestLayout()
        }





        /**
         * 设置音频文件
         */
            val roRes =
            questionActivity.resourceRepo.createKanaItems(question.char.romaji)
                .firstOrNull() as RemoteFile?
        if (roRes != null) {
            // The audio resource comes from the romaji. If none is found, frameContainer gets no
            // click listener, and the performClick in onResume plays nothing.
            binding.wordAudio.resource = roRes
            binding.frameContainer.setOnClickListener {
                AudioButtonPlayer.play(binding.wordAudio)
            }
        }



        binding.card1.setOnClickListener {
            // Returns without acting if the fragment is no longer attached to a context.
            val context = context ?: return@setOnClickListener
            // Correct choice: card1 is highlighted and card2 is reset, in case an earlier wrong
            // tap left it coloured.
            if (binding.titleText.text == question.char.trans) {
                binding.card2.setCardBackgroundColor(
                    context.getThemeColor(R.attr.colorCardBackground)
                )
                binding.titleText.setTextColor(
                    context.getColorCompat(R.color.colorWhite)
                )
                binding.subtitleText.setTextColor(
                    context.getThemeColor(R.attr.colorTextPrimary)
                )
                binding.card1.setCardBackgroundColor(
                    context.getThemeColor(R.attr.colorQuestionPrimary)
                )
                // Disabling both cards blocks further taps once the answer is right;
                // playExitAnimation runs only after the explode effect ends.
                binding.card1.isClickable = false
                binding.card2.isClickable = false
                soundPoolManager?.playCorrect()
                binding.explodeViewFirst.explode(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        playExitAnimation()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })

            } else {
                // Wrong choice: the card turns red and shakes. Both cards stay clickable so the
                // learner can choose again.
                binding.card1.setCardBackgroundColor(
                    context.getThemeColor(R.attr.colorQuestionRed)
                )
                binding.titleText.setTextColor(
                    context.getColorCompat(R.color.colorWhite)
                )
                binding.subtitleText.setTextColor(
                    context.getThemeColor(R.attr.colorTextPrimary)
                )


                // 使用ObjectAnimator添加左右摇晃效果
                val shakeAnimator = ObjectAnimator.ofFloat(
                    binding.card1, View.TRANSLATION_X, -50f, 0f, 50f, 0f
                )
                // The four values are evenly spaced keyframes over 300 ms. The last one is 0, so
                // the card ends where it started.
                shakeAnimator.duration = 300 // 摇晃时间
                shakeAnimator.addListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Restores the colours once the shake ends, so the card looks untouched
                        // before the next try.
                        binding.titleText.setTextColor(

                            context.getThemeColor(R.attr.colorTextPrimary)
                        )
                        binding.card1.setCardBackgroundColor(
                            context.getThemeColor(R.attr.colorCardBackground)
                        )
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                shakeAnimator.start()
            }
        }

        // Mirrors card1's listener, using subtitleText and explodeViewSecond.
        binding.card2.setOnClickListener {
            val context = context ?: return@setOnClickListener
            if (binding.subtitleText.text == question.char.trans) {
                binding.card1.setCardBackgroundColor(
                    context.getThemeColor(R.attr.colorCardBackground)
                )
                binding.card2.setCardBackgroundColor(
                    context.getThemeColor(R.attr.colorQuestionPrimary)
                )
                binding.subtitleText.setTextColor(
                    context.getColorCompat(R.color.colorWhite)
                )
                binding.titleText.setTextColor(
                    context.getThemeColor(R.attr.colorTextPrimary)
                )
                binding.card1.isClickable = false
                binding.card2.isClickable = false
                soundPoolManager?.playCorrect()
                binding.explodeViewSecond.explode(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        playExitAnimation()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            } else {
                binding.card2.setCardBackgroundColor(
                    context.getThemeColor(R.attr.colorQuestionRed)
                )
                binding.subtitleText.setTextColor(
                    context.getColorCompat(R.color.colorWhite)
                )
                binding.titleText.setTextColor(
                    context.getThemeColor(R.attr.colorTextPrimary)
                )

                // 使用ObjectAnimator添加左右摇晃效果
                val shakeAnimator = ObjectAnimator.ofFloat(
                    binding.card2, View.TRANSLATION_X, -50f, 0f, 50f, 0f
                )
                shakeAnimator.duration = 300 // 摇晃时间
                shakeAnimator.addListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.subtitleText.setTextColor(

                            context.getThemeColor(R.attr.colorTextPrimary)
                        )
                        binding.card2.setCardBackgroundColor(
                            context.getThemeColor(R.attr.colorCardBackground)
                        )
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                shakeAnimator.start()
            }
        }

        binding.lessonButton.setOnClickListener {
            // Hands the result to the base class; correctness itself is decided in the card
            // listeners.
            this.notifyAnswerResult()
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstAppear) {
            firstAppear = false
            // Starts the head animation, and performClick triggers the frameContainer listener so
            // the word audio plays with it. Later resumes replay neither.
            binding.headImage.playAnimation()
            binding.frameContainer.performClick()
        }
    }

    /**
     * Returns a default AnswerState, because a wrong tap here only shakes the card and never ends
     * the question.
     */
    override fun getStatusWrong(): AnswerState {
        return AnswerState()
    }

    /**
     * Slides in guess, card1, card2 and choose together, passing 0, 50, 50 and 100 to
     * slideInFromBottom. Each view is shown in its animator's start callback, so it stays hidden
     * until its slide begins.
     */
    private fun playEntranceAnimation() {
        val nameTextAnimation = AnimatorFactory.slideInFromBottom(binding.guess, 0)
        nameTextAnimation.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.guess.show()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        val englishNameAnimation = AnimatorFactory.slideInFromBottom(binding.card1, 50)
        englishNameAnimation.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.card1.show()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        val mnemonicAnimation = AnimatorFactory.slideInFromBottom(binding.card2, 50)
        mnemonicAnimation.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.card2.show()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        val descriptionAnimation = AnimatorFactory.slideInFromBottom(binding.choose, 100)
        descriptionAnimation.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.choose.show()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        // A second listener on the same animator makes both cards clickable when the choose view's
        // slide ends, so they can't be tapped mid-entrance.
        descriptionAnimation.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.card1.isClickable = true
                binding.card2.isClickable = true
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })


        // 组合动画并播放
        val animatorSet = AnimatorSet().apply {
            // playTogether starts all four animators at once; the differences come only from the
            // values passed to slideInFromBottom.
            playTogether(
                nameTextAnimation,
                englishNameAnimation,
                mnemonicAnimation,
                descriptionAnimation
            )
        }

        animatorSet.start()
    }

    private fun playExitAnimation() {
        // Fades the four entrance views from alpha 1 to 0 with a value of 400. They are only made
        // transparent, not removed from the layout.
        val fadeOutAnimation = AnimatorFactory.animateAlphaTogether(
            1f, 0f, 400,
            binding.guess,
            binding.card1,
            binding.card2,
            binding.choose,
        )

        fadeOutAnimation.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {

                /**
                 * 淡入的翻译
                 */
                val fadeInTransAnimation = AnimatorFactory.slideInFromBottom(binding.trans, 0)
                fadeInTransAnimation.addListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.trans.show()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                /**
                 * 淡入的助记
                 */
                val fadeInContextAnimation = AnimatorFactory.slideInFromBottom(binding.mnemonics, 50)
                fadeInContextAnimation.addListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.mnemonics.show()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                // The set's end callback runs only after both the translation and mnemonic
                // animators have finished.
                val animatorSet = AnimatorSet()
                animatorSet.addListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // getStatusTone is called first and markChecking second, both after the
                        // reveal.
                        getStatusTone()
                        viewModel.markChecking()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                animatorSet.playTogether(
                    fadeInTransAnimation, fadeInContextAnimation
                )
                animatorSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        fadeOutAnimation.start()
    }

    override fun getAnswer(): String {
        // No typed answer is returned; the choice is judged inside the card listeners.
        return ""
    }
}
