/*
 * A single keyboard key whose look is driven by two properties. type picks between a text key and
 * an icon key, and sets the background. contentForKey sets the text shown on the key.
 */
package app.ui.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.util.setGone
import app.ui.util.show
import app.databinding.KeyItemBinding
import com.dorsara.cn.R

class KeyboardItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {


    /**
     * Assigned in init, which runs before either property setter can be called.
     */
    private lateinit var binding: KeyItemBinding

    init {
        inflateBinding(context, attrs)
    }

    /**
     * The inflated layout is attached to this FrameLayout as its child view.
     */
    fun inflateBinding(context: Context, attrs: AttributeSet?) {
        val layoutInflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_key_item,
            this,
            true
        )
    }

    /**
     * The initial value is stored without running the setter. Until type is first assigned, the
     * views keep the visibility they have in the layout.
     */
    var type: Int = KeyType.TYPE_CHARACTER
        set(value) {
            // Both views are shown again first, so switching from a delete or jump key back to a
            // character key does not leave the text hidden. Any value other than the three codes
            // leaves both views shown with the previous icon and background.
            field = value
            binding.key.show()
            binding.icon.show()

            when (value) {
                KeyType.TYPE_CHARACTER -> {
                    binding.icon.setGone()
                    binding.frame.setBackgroundResource(R.drawable.bg_main_holo)
                }

                KeyType.TYPE_DELETE -> {
                    binding.key.setGone()
                    binding.icon.setImageResource(R.drawable.ic_keyboard_delete)
                    binding.frame.setBackgroundResource(R.drawable.bg_key_delete)
                }

                KeyType.TYPE_JUMP -> {
                    binding.key.setGone()
                    binding.icon.setImageResource(R.drawable.ic_keyboard_jump)
                    binding.frame.setBackgroundResource(R.drawable.bg_main_holo)
                }
            }
        }

    /**
     * The empty default is not written to the view. The text changes only when this property is
     * assigned.
     */
    var contentForKey: String = ""
        set(value) {
            field = value
            binding.key.text = value
        }

}
