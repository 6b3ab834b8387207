/*
 * Builds the view tree for a grammar card: createCard stacks one word block above one grammar
 * block, and createCardList stacks several grammar blocks with dividers between them. The word
 * block is inflated from a data-binding layout picked by the runtime type of the WordItem. It is
 * then filled with text shaped by a per-language display setting read from UserSettings and by
 * whether the word carries an originalWord. Grammar blocks are built in code from an indicator
 * bar, a title and a GrammarExpainationView. Nothing is cached, so every call creates fresh views.
 */
package app.errorreport

import android.content.Context
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.course.model.WordItem
import app.databinding.KoWordInGrammarCardBinding
import app.databinding.WordInGrammarCardBinding
import app.datasync.SettingsKeys
import app.datasync.UserSettings
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.model.content.IdentifiedEntity
import app.theme.TextStyle
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getExplanation2
import app.ui.util.getThemeColor
import app.ui.util.getTitle2
import app.ui.util.htmlToSpanned
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.util.CourseManager
import com.dorsara.cn.R
import com.dorsara.cn.util.ui.GrammarExpainationView

/**
 * Builds grammar card views.
 * Shows word details and related grammar explanations.
 */
object GrammarCardBuilder {

    /**
     * Puts LanguagePunctuation.parenthesis() before the text and parenthesis(false) after it.
     * Every pronunciation or romaji suffix in this object goes through here, so they all share one
     * pair of delimiters. An empty input still yields both delimiters with nothing between them.
     */
    private fun wrapWithDelimiters(text: String): String {
        return "${LanguagePunctuation.parenthesis()}$text${LanguagePunctuation.parenthesis(false)}"
    }

    private fun formatLabel(context: Context, @StringRes labelRes: Int, value: String): Spanned {
        val label = context.getString(labelRes)
        val labelColor = context.getThemeColor(R.attr.colorTextForth)
        // Only the label sits inside <hl>, so the colorTextForth color handed to htmlToSpanned is
        // meant for the label and not the value. Three non-breaking spaces keep the gap from
        // collapsing the way runs of ordinary spaces do in HTML.
        val html = "<hl>$label</hl> ${"\u00A0".repeat(3)}$value"
        return html.htmlToSpanned(labelColor)
    }

    /**
     * Builds one vertical grammar block: a horizontal header with a 4x12 dp indicator bar and a
     * bold 20dp title, above the explanation view. The title and explanation both come from the
     * same entity through getTitle2 and getExplanation2. Both public builders use this block.
     */
    private fun createGrammarItem(context: Context, grammar: IdentifiedEntity): View {
        val title = getTitle2(grammar)
        val explanation = getExplanation2(grammar)

        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The 20dp top and bottom padding is what separates stacked blocks, on top of any
            // divider or spacer added by createCardList.
            setPadding(0, 20.dpIntToPx(), 0, 20.dpIntToPx())
            orientation = LinearLayout.VERTICAL

            val headerContainer = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL

                val indicator = View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        4.dpIntToPx(),
                        12.dpIntToPx()
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    setBackgroundResource(R.drawable.bg_grammar_sub_title_header)
                }
                addView(indicator)

                val titleView = context.createTextView().apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        marginStart = 8.dpIntToPx()
                    }
                    // The title is parsed as HTML with colorHighlight passed for marked parts,
                    // while the plain text gets colorThemePrimary.
                    text = title.htmlToSpanned(context.getColorCompat(R.color.colorHighlight))
                    setTextColor(context.getThemeColor(R.attr.colorThemePrimary))
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    TextStyle.BoldStyle().applyTo(this)
                    gravity = Gravity.LEFT
                }
                addView(titleView)
            }
            addView(headerContainer)

            val explanationView = GrammarExpainationView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                setExpain(explanation)
            }
            addView(explanationView)
        }
    }

    /**
     * Maps a display level to one string; any level outside 3..7 gives an empty string, and a null
     * hiragana or romaji becomes an empty string. Example with text 食べる, hiragana たべる, romaji
     * taberu and onlyHiragana() false: level 3 gives たべる plus delimited taberu, and level 4 gives
     * たべる. Level 5 gives 食べる plus delimited "たべる / taberu", and levels 6 and 7 give 食べる plus
     * delimited たべる.
     */
    private fun formatWordText(word: JapaneseWord, displayLevel: Int): String {
        val text = word.text
        val pronunciation = word.hiragana ?: ""
        val romanji = word.displayRomaji ?: ""
        val isAllKana = word.onlyHiragana()

        return when (displayLevel) {
            3 -> {
                pronunciation + wrapWithDelimiters(romanji)
            }
            4 -> pronunciation
            5 -> {
                // At level 5, when onlyHiragana() is true, the hiragana is left out of the bracket
                // and only the romaji follows the text.
                val wrappedRomanji = if (isAllKana) {
                    wrapWithDelimiters(romanji)
                } else {
                    wrapWithDelimiters("$pronunciation / $romanji")
                }
                "$text$wrappedRomanji"
            }
            6 -> {
                // Levels 6 and 7 give the same output; when onlyHiragana() is true the bare text
                // comes back with no suffix.
                if (isAllKana) {
                    text
                } else {
                    "$text${wrapWithDelimiters(pronunciation)}"
                }
            }

            7 -> {
                if (isAllKana) {
                    text
                } else {
                    "$text${wrapWithDelimiters(pronunciation)}"
                }
            }
            else -> ""
        }
    }

    /**
     * Only levels 8 and 9 produce text: 8 returns the text alone, and 9 appends roman inside the
     * delimiters. A null roman leaves the delimiters empty. Any other level returns an empty
     * string, so a label built from it shows only the label.
     */
    private fun formatKoWordText(word: Word, displayLevel: Int): String {
        val text = word.text
        val pronunciation = word.roman ?: ""

        return when (displayLevel) {
            8 -> text
            9 -> "$text${wrapWithDelimiters(pronunciation)}"
            else -> ""
        }
    }

    /**
     * Picks a layout by the runtime type of word, checking JapaneseWord first and Word second; any
     * other WordItem reaches the thrown exception. Each branch has two modes. If an originalWord
     * exists and isLanguageSpecificCode is false for the current course and the word's form, it
     * shows the original form and its translation and hides the part-of-speech row. Otherwise it
     * shows the meaning and one label per pos entry.
     */
    private fun createWordView(context: Context, word: WordItem): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        return if (word is JapaneseWord) {
            val binding: WordInGrammarCardBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_word_in_grammar_card,
                null,
                true
            )

            val origWord = word.originalWord
            // The setting is read on each call under the key "ja", so a changed setting applies to
            // the next card built.
            val jpSettings = UserSettings.instance.getDisplaySetting("ja")

            val displayText = formatWordText(word, jpSettings)

            if (origWord != null && !LinguisticsLookup.isLanguageSpecificCode(CourseManager.getCurrentCourseId(), word.form)) {
                binding.wordTypeContainer.setGone()
                binding.exampleText.text = displayText
                binding.wordText.text = formatLabel(
                    context,
                    R.string.orig_form,
                    formatWordText(origWord, jpSettings)
                )

                // When isCode302 holds for the original's form, the translation shown comes from
                // one level further down the originalWord chain. If that word or its trans is
                // null, subTwo is not touched here.
                if (LinguisticsLookup.isCode302(origWord.form)) {
                    val origOrigWord = origWord.originalWord
                    if (origOrigWord != null) {
                        origOrigWord.trans?.let {
                            binding.subTwo.apply {
                                text = formatLabel(context, R.string.orig_form_m, it)
                                show()
                            }
                        }
                    }
                } else {
                    // subTwo is shown only when the original has a non-null trans.
                    origWord.trans?.let {
                        binding.subTwo.apply {
                            text = formatLabel(context, R.string.orig_form_m, it)
                            show()
                        }
                    }
                }
            } else {
                binding.exampleText.text = displayText
                binding.wordText.text = formatLabel(
                    context,
                    R.string.meaning,
                    word.trans ?: ""
                )

                binding.wordTypeContainer.apply {
                    show()
                    // Clearing first means the container holds only the pos labels added below.
                    removeAllViews()

                    // The elvis branch runs setGone only when pos is null, because forEach returns
                    // Unit. An empty list leaves the container shown with no children.
                    word.pos?.forEach { pos ->
                        addView(
                            PosLabelViews.createPosSpanView(
                                context = this.context,
                                couseId = CourseManager.getCurrentCourseId(),
                                pos = pos,
                                customTextColor = true,
                                bgColor = SettingsKeys.pickByTheme(
                                    context.getThemeColor(R.attr.colorGrayThird),
                                    context.getThemeColor(R.attr.colorTextSecondary)
                                )
                            )
                        )
                    } ?: setGone()
                }
            }

            binding.root
        } else if (word is Word) {
            val binding: KoWordInGrammarCardBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_ko_word_in_grammar_card,
                null,
                true
            )

            val origWord = word.originalWord
            // The Korean setting comes from the "ko" key. 9 is the same level at which
            // formatKoWordText appends roman, so the headword and the original form follow one
            // rule.
            val koSettings = UserSettings.instance.getDisplaySetting("ko")
            val showPronunciation = koSettings == 9
            // A null or empty sandhi both count as having no sandhi.
            val hasSandhi = !word.sandhi.isNullOrEmpty()

            val displayText = if (showPronunciation) {
                "${word.text}${wrapWithDelimiters(word.roman ?: "")}"
            } else {
                word.text
            }

            if (origWord != null && !LinguisticsLookup.isLanguageSpecificCode(CourseManager.getCurrentCourseId(), word.form?.type)) {
                binding.wordTypeContainer.setGone()
                // With sandhi present, the headword shows the bare text, and the romanization
                // moves into the pron label after the sandhi. Without sandhi, pron is hidden and
                // the headword carries the romanization when the setting is 9. Example: setting 9,
                // text A, roman r, sandhi S gives headword A and a pron value of S followed by
                // delimited r.
                binding.fourthText.text = if (hasSandhi) word.text else displayText
                binding.pron.setVisibleOrGone(hasSandhi)

                // The pron text is set even when the view is gone, so both branches fill the same
                // fields.
                binding.pron.text = formatLabel(
                    context,
                    R.string.actual_pron,
                    if (showPronunciation) {
                        (word.sandhi ?: "") + wrapWithDelimiters(word.roman ?: "")
                    } else {
                        word.sandhi ?: ""
                    }
                )

                // A Korean setting other than 8 or 9 makes formatKoWordText return an empty
                // string, leaving only the orig form label.
                binding.secondText.text = formatLabel(
                    context,
                    R.string.orig_form,
                    formatKoWordText(origWord, koSettings)
                )

                origWord.trans?.let {
                    binding.subTwo.apply {
                        text = formatLabel(context, R.string.orig_form_m, it)
                        show()
                    }
                }
            } else {
                // This branch shows the same headword and pron as the original-form branch; only
                // the second line and the pos row differ.
                binding.fourthText.text = if (hasSandhi) word.text else displayText
                binding.pron.setVisibleOrGone(hasSandhi)

                binding.pron.text = formatLabel(
                    context,
                    R.string.actual_pron,
                    if (showPronunciation) {
                        (word.sandhi ?: "") + wrapWithDelimiters(word.roman ?: "")
                    } else {
                        word.sandhi ?: ""
                    }
                )

                // A null trans gives the meaning label followed by the spaces and no value.
                binding.secondText.text = formatLabel(
                    context,
                    R.string.meaning,
                    word.trans ?: ""
                )

                binding.wordTypeContainer.apply {
                    show()
                    removeAllViews()

                    // Same rule as the Japanese branch: only a null pos hides the row, while an
                    // empty list leaves it visible and empty.
                    word.pos?.forEach { pos ->
                        addView(
                            PosLabelViews.createPosSpanView(
                                context = this.context,
                                couseId = CourseManager.getCurrentCourseId(),
                                pos = pos,
                                customTextColor = true,
                                bgColor = SettingsKeys.pickByTheme(
                                    context.getThemeColor(R.attr.colorGrayThird),
                                    context.getThemeColor(R.attr.colorTextSecondary)
                                )
                            )
                        )
                    } ?: setGone()
                }
            }

            binding.root
        } else {
            // Reached for any WordItem that is neither a JapaneseWord nor a Word; createCard does
            // not catch it.
            throw Exception("not our support word type")
        }
    }

    /**
     * Create a card for a word and its related grammar.
     */
    fun createCard(context: Context, word: WordItem, grammar: IdentifiedEntity): View {
        return LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = 20.dpIntToPx()
                marginStart = 20.dpIntToPx()
            }
            // Keeps the existing left, top and right padding and sets only the bottom to 40dp.
            setPadding(paddingLeft, paddingTop, paddingRight, 40.dpIntToPx())
            orientation = LinearLayout.VERTICAL

            // The word block is added first, so it always sits above the grammar block in the
            // vertical layout.
            addView(createWordView(context, word))

            addView(createGrammarItem(context, grammar))
        }
    }

    /**
     * Create a card for multiple grammar items.
     */
    fun createCardList(context: Context, grammars: List<IdentifiedEntity>): View {
        return LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = 20.dpIntToPx()
                marginStart = 20.dpIntToPx()
            }
            orientation = LinearLayout.VERTICAL

            // An empty list adds no children, which leaves an empty layout with side margins.
            grammars.forEachIndexed { index, grammar ->
                addView(createGrammarItem(context, grammar))

                // Dividers go only between items, and their 2 height is raw pixels, not dp.
                if (index != grammars.lastIndex) {
                    // Add divider between grammar items
                    addView(View(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            2
                        )
                        setBackgroundColor(context.getThemeColor(R.attr.colorDivider))
                    })
                } else {
                    // Add spacing after last item
                    addView(View(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            45.dpIntToPx()
                        )
                    })
                }
            }
        }
    }

}
