/*
 * Renders an explanation string as a vertical stack of styled text views inside an inflated
 * container. Each call to setExpain clears the container, wraps the input into TextSegment entries
 * and adds one text view per segment. A segment flagged as structure gets a padded, tinted box,
 * while any other segment gets plain text with a top margin only. Both kinds pass their text
 * through highlightQt with the same highlight colour.
 */
package com.dorsara.cn.util.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.GrammarExplanationViewBinding
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.highlightQt
import app.ui.util.withAlpha
import com.dorsara.cn.R

/**
 * Custom view whose content is the inflated grammar explanation layout; the container inside that
 * layout is filled by setExpain.
 */
class GrammarExpainationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child at
     * construction time.
     */
    private val binding =
        DataBindingUtil.inflate<GrammarExplanationViewBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_grammar_expaination_view,
            this,
            true
        )

    fun setExpain(origin: String) {
        // Clearing first makes repeated calls replace the previous explanation rather than append
        // to it.
        binding.container.removeAllViews()
        // The reluctant .+? stops each match at the nearest closing tag, so two tagged spans on
        // one line give two ranges rather than one long one.
        val p = "\\<qt>.+?\\</qt>".toPattern()
        val m = p.matcher(origin)
        val list = mutableListOf<Pair<Int, Int>>()
        while (m.find()) {
            list.add(m.start() to m.end())
        }
        val segments = mutableListOf<TextSegment>()
        // The whole input becomes one segment with structure false, so each call adds exactly one
        // plain text view.
        segments.add(TextSegment(false, origin))
        segments.forEach {
            if (it.isStructure()) {
                val tv = createTextView(context)
                // One extra pixel plus a 1.2 multiplier on the line height.
                tv.setLineSpacing(1f, 1.2f)
                tv.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 15.dpIntToPx()
                    bottomMargin = 5.dpIntToPx()
                }
                tv.setPadding(10.dpIntToPx(), 10.dpIntToPx(), 10.dpIntToPx(), 10.dpIntToPx())
                // The theme colour at half alpha is the box background, set behind the 10dp
                // padding on every side.
                tv.setBackgroundColor(
                    getThemeColor(
                        tv.context, R.attr.colorThemePrimaryHolo
                    ).withAlpha(0.5f)
                )
                tv.setText(
                    it.subStr.highlightQt(getColorCompat(tv.context, R.color.colorHighlight))
                )
                tv.setTextColor(getThemeColor(tv.context, R.attr.colorTextPrimary))
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                tv.gravity = Gravity.LEFT
                binding.container.addView(tv)
            } else {
                val tv = createTextView(context)
                tv.setLineSpacing(1f, 1.2f)
                tv.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 10.dpIntToPx()
                }
                tv.setText(
                    it.subStr.highlightQt(getColorCompat(tv.context, R.color.colorHighlight))
                )
                tv.setTextColor(getThemeColor(tv.context, R.attr.colorTextPrimary))
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                tv.gravity = Gravity.LEFT
                binding.container.addView(tv)
            }
        }
    }


    /**
     * Pairs a piece of text with a flag that picks the boxed or the plain style in setExpain.
     */
    class TextSegment(private val structure: Boolean, val subStr: String) {
        fun isStructure(): Boolean {
            return structure
        }
    }
}
