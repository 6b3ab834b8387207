/*
 * A tappable answer card for a matching exercise. It inflates its layout into itself, feeds match
 * and translation state to data binding, and calls playResource when the card is tapped. Its audio
 * player is registered with the hosting context's lifecycle during construction, so the context
 * must implement LifecycleOwner. bindState is the only method here that sets resource, so resource
 * is null until it runs.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.MatchingBigAnswerItemBinding
import app.theme.RemoteFile
import app.ui.util.setGone
import app.ui.util.setTextLocaleJapan
import app.ui.util.show
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

class MatchingBigAnswerItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AudioResourceHost {

    /**
     * One player per view; init adds it to the context's lifecycle observers through
     * bindLifecycle.
     */
    override var audioPlayer = LifeCycleObserverableAudioPlayer(context)
    override var resource: RemoteFile? = null
    lateinit var binding: MatchingBigAnswerItemBinding


    init {

        val layoutInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_matching_big_answer_item,
            this,
            true
        )

        // The cast throws if the view is created with a context that does not implement
        // LifecycleOwner.
        bindLifecycle(context as LifecycleOwner)
        binding.cardView.setOnClickListener { onClickItem(it) }


    }

    private fun onClickItem(view: View) {
        playResource()
    }

    override fun reset() {

    }


    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(audioPlayer)
    }


    fun showLeftText() {
        binding.leftText.show()

        binding.wordLayout.setGone()


        setTextLocaleJapan(binding.leftText)
    }


    fun bindState(state: MatchingItemView.MatchState, trans: MatchingItemView.MatchState, remoteFile: RemoteFile?) {
        binding.state = state
        binding.trans = trans
        resource = remoteFile
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = context as LifecycleOwner
    }

    fun showNormalMode() {
        binding.normalModeLayout.setGone()
        binding.singleLayout.show()
    }

    /**
     * Uses dp, not sp, so the size does not follow the user's font scale.
     */
    fun setLeftTextSize(sizeDp: Float) {
        binding.leftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp)
    }

    fun setTransTextSize(sizeDp: Float) {
        binding.rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp)
    }

}
