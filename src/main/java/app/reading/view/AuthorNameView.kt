/*
 * Hosts an inflated author-name layout inside a FrameLayout and lets callers replace the shown
 * name; the one-argument constructor passes null attributes to the two-argument one, which
 * inflates the binding.
 */
package app.reading.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.AuthorNameBinding
import com.dorsara.cn.R

class AuthorNameView : FrameLayout {

    private val binding: AuthorNameBinding
    fun setAuthoerName(name: String) {
        binding.nameText.setText(name)
    }

    constructor(context: Context): this(context, null)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attached with true, so the inflated layout becomes this view's child.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_author_name, this, true)
    }
}
