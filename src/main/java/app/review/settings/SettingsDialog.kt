/*
 * Builds a full-width settings sheet anchored to the bottom of the screen from
 * R.layout.dialog_settings, and fills its content container with setting sections. Builder picks
 * sections from a bit mask and adds them in a fixed order. On dismiss it asks the selection-based
 * sections to save, then invokes dismissExtraCallback with payload. PlaybackBuilder fills the same
 * layout with a fixed list of toggles, whose lambdas read and write UserSettings fields, followed
 * by two modules. After layout, both builders show a bouncing arrow when the content is taller
 * than the scroll view, and stop it on the first scroll or on dismiss.
 */
package app.review.settings

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.datasync.UserSettings
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import com.dorsara.cn.R

class SettingsDialog : Dialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
    }

    /**
     * Set by Builder.build to the section created under FLAG_MODULE_128, and null when that bit is
     * absent; nothing in this class reads it.
     */
    var wordFilterModule: WordLevelOption? = null

    /**
     * Called last by Builder's dismiss listener, after the saves; PlaybackBuilder's listener never
     * calls it.
     */
    var dismissExtraCallback: ((Boolean) -> Unit)? = null
    /**
     * Passed unchanged to dismissExtraCallback; it stays false unless set from outside.
     */
    var payload = false

    /**
     * Each flag is a single bit, so flags combine with or; for example FLAG_BGM or FLAG_SOUND
     * gives 5.
     */
    companion object {
        const val FLAG_BGM = 1
        const val FLAG_MODULE_2 = 2
        const val FLAG_SOUND = 4
        const val FLAG_MODULE_8 = 8
        const val FLAG_MODULE_16 = 16
        const val FLAG_MODULE_32 = 32
        const val FLAG_MODULE_64 = 64
        const val FLAG_MODULE_128 = 128
        const val FLAG_MODULE_256 = 256

        /**
         * The height is 2 raw pixels, not dp. topMargin only takes effect when the parent is a
         * LinearLayout, because the params are LinearLayout.LayoutParams.
         */
        fun createDivider(context: Context, topMargin: Int = dpIntToPx(0)): View {
            val view = View(context)
            val langp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                2
            )
            langp.topMargin =  topMargin
            view.also {
                it.setBackgroundColor(context.getThemeColor(R.attr.colorDivider))
                it.layoutParams = langp
            }
            return view
        }
    }
    /**
     * flag is the bit mask read by addModules. The section fields are filled by addModules and
     * read again by the dismiss listener that build installs.
     */
    class Builder(
        private val flag: Int,
        private val context: Context
    ) {

        private var bgmModule: LanguageDisplayOption? = null
        private var notifyModule: FlashCardDisplayOption? = null
        private var dividerModule: AudioSpeedModule? = null
        private var timerModule: AutoAudioOption? = null
        private var soundSection: SoundEffectSection? = null
        private var wordFilterModule: WordLevelOption? = null
        private var shuffleModule: ReviewTypeSelector? = null
        private var repeatModule: ReviewTypeSelector? = null
        private var speedModule: AiReviewCountModule? = null

        private var contentContainer: LinearLayout? = null

        /**
         * Does nothing while contentContainer is null, so it must run after build assigns it. The
         * order of the checks, not the bit values, sets the display order: 1, 128, 8, 16, 2, 4,
         * 32, 64, 256. For example, flag 5 renders the language section with no divider, then the
         * sound-effect section and its divider.
         */
        private fun addModules() {
            contentContainer?.also { container ->
                if ((flag and FLAG_BGM) > 0) {
                    // Unlike most sections, this one and the FLAG_MODULE_8 one get no divider
                    // after them.
                    bgmModule = LanguageDisplayOption().apply {
                        render(context, container)
                    }
                }

                if ((flag and FLAG_MODULE_128) > 0) { // 显示单词
                    wordFilterModule = WordLevelOption().apply {
                        render(context, container)
                        container.addView(createDivider(context))
                    }
                }


                if ((flag and FLAG_MODULE_8) > 0) { // 单词卡片设置
                    notifyModule = FlashCardDisplayOption().apply {
                        render(context, container)
                    }
                }

                if ((flag and FLAG_MODULE_16) > 0) {
                    timerModule = AutoAudioOption().apply {
                        bind(context, container)
                        container.addView(createDivider(context))
                    }
                }
                if ((flag and FLAG_MODULE_2) > 0) {
                    dividerModule = AudioSpeedModule().apply {
                        show(context, container)
                        container.addView(createDivider(context))
                    }
                }

                if ((flag and FLAG_SOUND) > 0) { // sound effect module
                    soundSection = SoundEffectSection().apply {
                        attach(context, container)
                        container.addView(createDivider(context))
                    }
                }

                if ((flag and FLAG_MODULE_32) > 0) {
                    // Same selector class as the FLAG_MODULE_64 section, built with 1 here and 2
                    // there; each instance saves separately on dismiss.
                    shuffleModule = ReviewTypeSelector(1).apply {
                        buildView(context, container)
                        container.addView(createDivider(context))
                    }
                }


                if ((flag and FLAG_MODULE_64) > 0) {
                    repeatModule = ReviewTypeSelector(2).apply {
                        buildView(context, container)
                        container.addView(createDivider(context))
                    }
                }
                if ((flag and FLAG_MODULE_256) > 0) {
                    speedModule = AiReviewCountModule().apply {
                        show(context, container)
                        container.addView(createDivider(context))
                    }
                }

            }

        }

        /**
         * Creates and styles the window, wires dismissal taps, fills the sections, installs the
         * save-on-dismiss listener, and arms the overflow arrow check.
         */
        fun build(): SettingsDialog {
            val dialog = SettingsDialog(context, R.style.CheckDialog)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)
            dialog.setContentView(R.layout.dialog_settings)


            // Width and height are rewritten after setContentView, and reassigning attributes
            // applies them so the sheet spans the screen width.
            dialog.window?.apply {
                val wl = attributes
                wl.width = WindowManager.LayoutParams.MATCH_PARENT
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes = wl
            }
            val container = dialog.findViewById<View>(R.id.whole_container)

            // A tap on the outer area dismisses the sheet.
            container.setOnClickListener {
                dialog.dismiss()
            }

            val innerContainer = dialog.findViewById<View>(R.id.inner_container)

            val arrow = dialog.findViewById<ImageView>(R.id.arrow)

            // This empty listener consumes taps inside the sheet so they do not reach
            // whole_container and dismiss it.
            innerContainer.setOnClickListener {  }

            val headerTrans = dialog.findViewById<View>(R.id.header_trans)
            headerTrans.setOnClickBlock {
                dialog.dismiss()
            }

            contentContainer = dialog.findViewById(R.id.content_container)
            val scrollView = dialog.findViewById<NestedScrollView>(R.id.scroll_view)
            // 注意先向container添加所有需要显示的内容，再绑定

            addModules()

            // Copied only after addModules, because the field is null before then.
            dialog.wordFilterModule = wordFilterModule

            // Captured by both the dismiss listener and the layout callback; it stays null unless
            // the content overflows.
            var arrowAnimator: ValueAnimator? = null
            // The animator repeats forever, so it is cancelled here. Only five sections are saved
            // here; the sound-effect section writes on every toggle. The callback runs last so it
            // sees the saved values.
            dialog.setOnDismissListener {
                arrowAnimator?.cancel()
                bgmModule?.saveSelection()
                notifyModule?.saveSelection()
                shuffleModule?.saveSelection()
                repeatModule?.saveSelection()
                speedModule?.save()
                dialog.dismissExtraCallback?.invoke(dialog.payload)
            }

            // Measured heights are valid only after layout. If contentContainer is null, the
            // fallback is dpIntToPx(30). Example: a 400 px scroll view holding 650 px of content
            // shows the arrow.
            innerContainer.doOnGlobalLayout {
                if(scrollView.measuredHeight < (contentContainer?.measuredHeight ?: dpIntToPx(30)  + 0)) {
                    arrow.show()
                    // Keyframes go 0 to 15 dp and back to 0 over 1000 ms, repeating forever.
                    val holder = PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_Y,
                        0.0f,
                        dpIntToPx(15).toFloat(),
                        0f
                    )

                    val animator = ObjectAnimator.ofPropertyValuesHolder(arrow, holder)
                    animator.setDuration(1000)
                    animator.repeatCount = ValueAnimator.INFINITE
                    animator.start()
                    arrowAnimator = animator
                    // The first scroll event stops the hint for good. Setting this listener
                    // replaces any earlier scroll listener.
                    scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        animator.cancel()
                        arrow.setGone()
                    }

                }
            }


            return dialog
        }
    }

    /**
     * 随身听设置界面
     */
    class PlaybackBuilder(private val context: Context)  {
        /**
         * Assigned in build before the sections are added; used by the overflow check.
         */
        private var contentContainer: LinearLayout? = null
        /**
         * Same window setup and tap handling as Builder.build. No sections are saved on dismiss,
         * because each toggle's saveF lambda writes its UserSettings field directly.
         */
        fun build(): SettingsDialog {
            val dialog = SettingsDialog(context, R.style.CheckDialog)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)
            dialog.setContentView(R.layout.dialog_settings)


            dialog.window?.apply {
                val wl = attributes
                wl.width = WindowManager.LayoutParams.MATCH_PARENT
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes = wl
            }
            val container = dialog.findViewById<View>(R.id.whole_container)

            container.setOnClickListener {
                dialog.dismiss()
            }

            val innerContainer = dialog.findViewById<View>(R.id.inner_container)

            val arrow = dialog.findViewById<ImageView>(R.id.arrow)

            innerContainer.setOnClickListener {  }

            val headerTrans = dialog.findViewById<View>(R.id.header_trans)
            headerTrans.setOnClickBlock {
                dialog.dismiss()
            }

            contentContainer = dialog.findViewById(R.id.content_container)
            val scrollView = dialog.findViewById<NestedScrollView>(R.id.scroll_view)
            // 注意先向container添加所有需要显示的内容，再绑定
            contentContainer?.also { container ->

                // shuffle
                ToggleOption(
                    title = R.string.shuffle_order,
                    saveS = {
                        UserSettings.getInstance().walkManPlayListRandomed
                    },
                    saveF = {
                        UserSettings.getInstance().walkManPlayListRandomed = it
                    }
                ).bind(context, container)
                container.addView(createDivider(context))

                // repeat
                ToggleOption(
                    title = R.string.config_loop,
                    saveS = {
                        UserSettings.getInstance().walkManPlayListLoop
                    },
                    saveF = {
                        UserSettings.getInstance().walkManPlayListLoop = it
                    }
                ).bind(context, container)
                container.addView(createDivider(context))

                // Reads and writes walkManPlayTrans, with the same pattern as the two toggles
                // above.
                ToggleOption(
                    title = R.string.config_play_trans,
                    saveS = {
                        UserSettings.getInstance().walkManPlayTrans
                    },
                    saveF = {
                        UserSettings.getInstance().walkManPlayTrans = it
                    }
                ).bind(context, container)
                container.addView(createDivider(context))

                // This instance and the RepeatTimeModule below are not kept, so this dialog never
                // calls a save method on them.
                SpeedGridModule().apply {
                    show(context, container)
                    container.addView(createDivider(context))
                }

                RepeatTimeModule().apply {
                    show(context, container)
                    container.addView(createDivider(context))
                }
            }


            var arrowAnimator: ValueAnimator? = null
            // Only stops the infinite arrow animation; there is no callback or payload here.
            dialog.setOnDismissListener {
                arrowAnimator?.cancel()
            }

            // Same overflow check as Builder.build, with a fallback of 30 dp when contentContainer
            // is null.
            innerContainer.doOnGlobalLayout {
                if(scrollView.measuredHeight < (contentContainer?.measuredHeight ?: dpIntToPx(30)  + 0)) {
                    arrow.show()
                    val holder = PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_Y,
                        0.0f,
                        dpIntToPx(15).toFloat(),
                        0f
                    )

                    val animator = ObjectAnimator.ofPropertyValuesHolder(arrow, holder)
                    animator.setDuration(1000)
                    animator.repeatCount = ValueAnimator.INFINITE
                    animator.start()
                    arrowAnimator = animator
                    scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        animator.cancel()
                        arrow.setGone()
                    }

                }
            }


            return dialog
        }

    }
}
