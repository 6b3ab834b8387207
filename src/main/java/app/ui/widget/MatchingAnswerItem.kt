/*
 * One card in a matching exercise: shows a data-bound state and translation and plays its audio
 * when tapped. The context must be a LifecycleOwner. init inflates the layout, adds audioPlayer as
 * an observer of that lifecycle and sends card clicks to playResource from AudioResourceHost.
 * bindState later supplies the state, the translation and the audio resource, which stays null
 * until then.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.MatchingAnswerItemBinding
import app.theme.RemoteFile
import app.ui.util.setGone
import app.ui.util.setTextLocaleJapan
import app.ui.util.show
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

class MatchingAnswerItem @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr, 0), AudioResourceHost {

    lateinit var binding : MatchingAnswerItemBinding

    override var resource: RemoteFile?=null
    /**
     * One player per item, observing the context's lifecycle from bindLifecycle in init.
     */
    override var audioPlayer=LifeCycleObserverableAudioPlayer(context)

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(audioPlayer)
    }

    fun showPureText(){
        binding.textView.setTextLocaleJapan()
        binding.textView.show()
        binding.wordLayout.setGone()
    }

    override fun reset() {

    }


    /**
     * The size is read in dp, not sp, so it does not follow the user's font scale.
     */
    fun setTransTextSize(sizeDp:Float){
        binding.transTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,sizeDp)
    }

    fun bindState(state: MatchingItemView.MatchState,trans: MatchingItemView.MatchState,resource: RemoteFile?){
        binding.state=state
        binding.trans= trans
        this.resource=resource
        // Gives the binding the context's lifecycle so its bound data is observed; the cast fails
        // if the context is not a LifecycleOwner.
        binding.lifecycleOwner=context as LifecycleOwner
    }

    init {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_matching_answer_item, this, true
        )
        bindLifecycle(context as LifecycleOwner)
        binding.cardView.setOnClickListener {
            playResource()
        }
    }
}
