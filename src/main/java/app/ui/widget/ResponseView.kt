/*
 * Shows the user's answer on a tinted background: the primary colour at 10% alpha for a correct
 * answer, red at 10% alpha for a wrong one.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.YourResponseBinding
import app.ui.util.getColorCompat
import app.ui.util.withAlpha
import app.util.TextPatterns
import com.dorsara.cn.R

class ResponseView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: YourResponseBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.layout_your_response_view,
        this,
        true
    )

    constructor(context: Context) : this(context, null)

    fun showResponse(isCorrect: Boolean, userInput: String) {
        val color = if (isCorrect) {
            context.getColorCompat(R.color.colorPrimary_white).withAlpha(0.1f)
        } else {
            context.getColorCompat(R.color.colorRed).withAlpha(0.1f)
        }
        binding.container.setBackgroundColor(color)
        // The input goes through TextPatterns.removeWhitespace before display, so the shown text
        // can differ from the raw input.
        binding.responseText.text = TextPatterns.removeWhitespace(userInput)
    }
}
