/*
 * Displays one formula item: a main text, an optional secondary text and a background layer that
 * flashes while its audio plays. The constructor inflates the layout with data binding and creates
 * the player. It registers the player as an observer of the host lifecycle, so the context must be
 * a LifecycleOwner or the cast throws. It then wires the player callbacks to setStuffColor: only
 * onStart turns the highlight on, while stop, ready, pause and resume all clear it.
 */
package com.dorsara.cn.widget.language.ko

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.KoMetaFormulaItemBinding
import app.theme.RemoteFile
import app.ui.util.colorize
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.withAlpha
import app.ui.widget.AudioPlayer2
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

/**
 * Meta公式的每个公式项
 */
class KoMetaFormulaItem : FrameLayout {
    /**
     * 播放器
     */
    val player: LifeCycleObserverableAudioPlayer
    val binding: KoMetaFormulaItemBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The player is created first because the lifecycle registration and the listener below
        // both use it.
        player = LifeCycleObserverableAudioPlayer(context)
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate<KoMetaFormulaItemBinding>(
                mInflater,
                R.layout.layout_ko_meta_formula_item,
                this, true
            )

        // The starting secondary colour is the theme primary at 70% alpha; setThemeColors later
        // replaces it with the plain text colour.
        binding.secondaryText.setTextColor(withAlpha(getThemeColor(context, R.attr.colorThemePrimary), 0.7f))


        (context as LifecycleOwner).lifecycle.addObserver(player)
        player.setPlayListener(object : AudioPlayer2.PlayListener {
            override fun onStart() {
                setStuffColor(true)
            }

            override fun onStop() {
                setStuffColor(false)
            }

            override fun onReady(success: Boolean) {
                setStuffColor(false)
            }

            override fun onPause() {
                setStuffColor(false)
            }

            override fun onResume() {
                setStuffColor(false)
            }

        })
    }

    /**
     * 设置audio数据
     */
    fun setAudioData(r: RemoteFile, speed: Float) {
        // Playback starts at once, and the highlight then follows the listener callbacks set in
        // the constructor.
        player.play(r, speed)
    }

    /**
     * 设置文本
     */
    fun setTexts(main: String, sub: String?, showColor: Boolean = false) {
        binding.primaryText.text = main
        // A null sub clears the secondary text, so text from an earlier call does not stay
        // visible.
        if (sub != null) {
            // 需要变色
            if (showColor) {
                // showColor only matters when sub is present; sub is then passed through colorize
                // with one fixed colour.
                binding.secondaryText.text = sub.colorize(Color.parseColor("#F23DA7"))
            } else {
                binding.secondaryText.text = sub
            }
        } else binding.secondaryText.text = ""
    }

    /**
     * 切换主题色
     */
    fun setThemeColors() {
        binding.primaryText.setTextColor(getThemeColor(context, R.attr.colorTextPrimary))
        binding.secondaryText.setTextColor(getThemeColor(context, R.attr.colorTextPrimary))
        binding.formulaContainer.setStrokeColor(getThemeColor(context, R.attr.colorDivider))

    }

    /**
     * 设置背景
     */
    fun setStuffColor(highlight: Boolean) {
        // The highlight is the theme primary colour at 40% alpha on the flash layer; any other
        // state makes that layer transparent.
        if (highlight) {
            binding.flashBg.setBackgroundColor(withAlpha(getColorCompat(context, R.color.colorThemePrimary_white),0.4f))
        } else {
            binding.flashBg.setBackgroundColor(Color.TRANSPARENT)
        }
    }


}
