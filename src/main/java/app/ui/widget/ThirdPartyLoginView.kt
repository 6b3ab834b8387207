/*
 * A third-party login button that inflates its data-bound layout into itself and forwards clicks
 * on its inner container to the listener it is given.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ThirdPartyLoginButtonBinding
import com.dorsara.cn.R

class ThirdPartyLoginView : FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflate, R.layout.layout_third_party_login_button, this, true)
        // With clipChildren off, child content drawn past this view's bounds stays visible instead
        // of being cut off.
        clipChildren = false
    }

    private val binding: ThirdPartyLoginButtonBinding

    fun setLoginAction(lis: View.OnClickListener) {
        binding.container.setOnClickListener(lis)
    }
}
