/*
 * Builds a full-width help dialog, anchored to the bottom of the screen, for one character, with
 * its audio, its romanization and a memory aid. The builder inflates the layout and sets up
 * dismissal and audio playback. It then branches on the mode. If the repository yields a mnemonic
 * image, that image is shown. Otherwise a CharacterView demonstrates the strokes, and formula or
 * homophone text follows. The dialog's charInit flag links the builder to the dismiss listener,
 * which releases the stroke view's WebView only when the builder actually loaded it.
 */
package app.lesson.question.typing

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.data.repository.ResourceConfig
import app.databinding.LetterHelpViewBinding
import app.errorreport.ImageLoader
import app.kana.lesson.Kana
import app.kana.model.Letter
import app.ui.widget.AudioResourceHost as AudioHelper
import app.theme.RemoteFile
import app.ui.util.applyHighlight
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.util.CourseManager
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class LetterHelpDialog : Dialog {
    /**
     * Becomes true only when createGraphic returned data and the char view started loading its
     * canvas page. When the dialog shows only an image, dismissing it leaves the unloaded view
     * alone.
     */
    var charInit = false

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * The builder's when handles only KanaMode and PrivaDorMode. Any other subclass gets the
     * shared window setup and listeners but no content.
     */
    open class Mode

    class KanaMode(val kana: Kana) : Mode()

    class PrivaDorMode(val privaDor: Letter) : Mode()

    class Builder(private val context: Context, private val mode: Mode, private val repo: ResourceConfig) {
        fun build(): LetterHelpDialog {
            val d = LetterHelpDialog(context, R.style.CheckDialog)
            val binding = DataBindingUtil.inflate<LetterHelpViewBinding>(LayoutInflater.from(context), R.layout.layout_base_letter_help_remeber_view, null, false)
            d.setContentView(binding.root)
            // Width is set to the screen's x size and height to MATCH_PARENT, and then the
            // attributes are written back. The bottom gravity and the slide animation below place
            // the dialog at the bottom of the screen.
            val lp = d.window!!.attributes
            lp.width = context.getScreenSize().x
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            d.window?.attributes = lp
            d.setCanceledOnTouchOutside(true)
            d.setCancelable(true)
            d.window?.setGravity(Gravity.BOTTOM)
            d.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)
            d.setOnDismissListener { di: DialogInterface ->
                if (d.charInit) {
                    binding.charView.releaseWebView()
                }
            }
            binding.button.setOnClickListener { v: View ->
                d.dismiss()
            }

            // Registering even an empty listener makes the footer clickable. Taps on it are
            // therefore consumed instead of passing to views beneath it.
            binding.footerLayout.setOnClickListener { v: View ->
            }

            binding.overlayLayout.setOnClickListener { v: View ->
                d.dismiss()
            }

            binding.audioButton.apply {
                defaultTintColor = context.getColorCompat(R.color.colorWhite)
                animationTintColor = context.getColorCompat(R.color.colorWhite)
            }

            // This plays whatever resource audioButton holds. Each mode branch assigns that
            // resource below, before the dialog can be shown and clicked.
            binding.squareButton.setOnClickListener { v: View ->
                AudioHelper.playResource(binding.audioButton)
            }
            when (mode) {
                is KanaMode -> {
                    val kana = mode.kana
                    binding.audioButton.apply {
                        // This takes the first item built from the romaji. It is null when the
                        // list is empty, and the button then has no resource.
                        val roman = repo.createKanaItems(kana.romaji)
                        this.resource = roman.firstOrNull()
                    }
                    binding.textCaption.text = kana.text
                    binding.textHint.text = kana.romaji
                    // shown is set for any first entry, but only a RepoFile is actually loaded
                    // into the image view.
                    var shown = false
                    if (kana.mnemonicImage != null) {
                        repo.createImageEntries(kana.mnemonicImage!!, "kana/").firstOrNull()?.let {
                            if (it is RemoteFile.RepoFile) {
                                ImageLoader.showOrDownloadGlide(binding.image.context, binding.image, it.path, it.url)
                            }
                            shown = true
                        }
                    }
                    // This is the fallback when no image entry exists. The image and formula views
                    // are hidden, and the char view and grid are shown.
                    if (!shown) {
                        setGone(binding.image)
                        setGone(binding.formulaView)
                        show(binding.charView)
                        show(binding.grid)
                        // createGraphic may return null. The char view is then visible but empty,
                        // and charInit stays false.
                        val datum = CharacterView.FACTORY.createGraphic(kana.text)
                        if (datum != null) {
                            binding.charView.apply {
                                d.charInit = true
                                this.graphDatum = datum
                                pageListener = object : CharacterView.PageListener {
                                    override fun onDemonstrateFinished(view: CharacterView?) {

                                    }

                                    // The steps run only after the page has finished loading: draw
                                    // every track, disable handwriting so the user cannot draw,
                                    // then animate the strokes. loadCanvasPage is called after the
                                    // listener is attached, so this callback can fire.
                                    override fun onPageFinished2(view: WebView?, url: String?) {
                                        drawAllTracks()
                                        enableHandwriting(false)
                                        demonstrateStrokes()
                                    }
                                }
                                loadCanvasPage()
                            }
                        }
                    }
                    // A formula takes priority and hides hint and meme. Otherwise a homophone
                    // fills meme, and it also fills hint through the letter_pronhint format
                    // string.
                    val mnemonicFormula = kana.mnemonicFormula
                    if (mnemonicFormula != null) {
                        binding.formulaView.setFormula(mnemonicFormula.applyHighlight(context.getColorCompat(R.color.colorHighlight)), true)
                        setGone(binding.hint)
                        setGone(binding.meme)
                    } else {
                        val homophone = kana.homophone
                        if (homophone != null) {
                            binding.meme.text = homophone.applyHighlight(context.getColorCompat(R.color.colorHighlight))
                            binding.hint.text = String.format(context.getString(R.string.letter_pronhint), homophone).applyHighlight(context.getThemeColor(R.attr.colorTextForth))
                        }
                    }
                }
                is PrivaDorMode -> {
                    // This mirrors the kana branch but uses the roman field and the "ko-letter/"
                    // image prefix. Meme and hint start hidden and are shown only when a homophone
                    // is used.
                    val letter = mode.privaDor
                    binding.audioButton.apply {
                        val roman = repo.createKanaItems(letter.roman)
                        this.resource = roman.firstOrNull()
                    }
                    binding.textCaption.text = letter.text
                    binding.textHint.text = letter.roman

                    setGone(binding.meme)
                    setGone(binding.hint)

                    var shown = false
                    if (letter.mnemonicImage != null) {
                        repo.createImageEntries(letter.mnemonicImage!!, "ko-letter/")?.firstOrNull()?.let {
                            if (it is RemoteFile.RepoFile) {
                                ImageLoader.showOrDownloadGlide(binding.image.context, binding.image, it.path, it.url)
                            }
                            shown = true
                        }
                    }

                    // Unlike the kana branch, this fallback does not hide formulaView. That view
                    // is hidden only when no formula exists.
                    if (!shown) {
                        setGone(binding.image)
                        show(binding.charView)
                        show(binding.grid)
                        val datum = CharacterView.FACTORY.createGraphic(letter.text)
                        if (datum != null) {
                            binding.charView.apply {
                                d.charInit = true
                                this.graphDatum = datum
                                pageListener = object : CharacterView.PageListener {
                                    override fun onDemonstrateFinished(view: CharacterView?) {

                                    }

                                    override fun onPageFinished2(view: WebView?, url: String?) {
                                        drawAllTracks()
                                        enableHandwriting(false)
                                        demonstrateStrokes()
                                    }
                                }
                                loadCanvasPage()
                            }
                        }
                    }
                    val mnemonicFormula = letter.mnemonicFormula
                    if (mnemonicFormula != null) {
                        binding.formulaView.setFormula(mnemonicFormula.applyHighlight(context.getColorCompat(R.color.colorHighlight)), true)
                        // Only the "ko_en_main" course adds the extra hint line. Every other
                        // course keeps just the formula.
                        when (CourseManager.getCurrentCourseId()) {
                            "ko_en_main" -> {
                                // 取第一个同时含有'<hl>'和'</hl>'的词，并去掉两端的标点
                                val hs = mnemonicFormula.split(" ").firstOrNull {
                                    it.contains("<hl>") && it.contains("</hl>")
                                }?.trim(',', '?', '.', '!')
                                // For example, take the formula "Say <hl>go</hl>, now". The first
                                // space-separated token containing both tags is "<hl>go</hl>,",
                                // and trimming strips the trailing comma to give "<hl>go</hl>". A
                                // highlight spanning two words splits into tokens that each lack
                                // one tag, so hs is null and hintInInfo stays in its layout state.
                                if (hs != null) {
                                    show(binding.hintInInfo)
                                    binding.hintInInfo.text = String.format(context.getString(R.string.letter_pronhint), hs).applyHighlight(context.getColorCompat(R.color.colorHighlight))
                                }
                                // This returns the same dialog early. Nothing follows the when, so
                                // the result matches falling through to the final return.
                                return d
                            }
                            else -> {}
                        }
                    } else {
                        setGone(binding.formulaView)
                        val homophone = letter.homophone
                        if (homophone != null) {
                            show(binding.meme)
                            show(binding.hint)

                            binding.meme.text = homophone.applyHighlight(context.getColorCompat(R.color.colorHighlight))
                            binding.hint.text = String.format(context.getString(R.string.letter_pronhint), homophone).applyHighlight(context.getThemeColor(R.attr.colorTextForth))
                        }
                    }
                }
            }
            // The dialog is returned configured but not shown. The caller decides when to call
            // show.
            return d
        }
    }
}
