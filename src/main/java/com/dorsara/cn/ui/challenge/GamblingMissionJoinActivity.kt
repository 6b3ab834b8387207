/*
 * Offers a coin bet on a mission and shows one of two containers, chosen by whether the balance is
 * at least 5 coins, plus three help texts. Only the container shown at 5 or more carries the join
 * click handler. Joining checks the network, shows a spinner and hands control to
 * GamblingViewModel.startGambling, whose result code decides between an error toast and closing
 * the screen. The balance is read again in each onResume, so the visible container follows coins
 * spent or earned elsewhere.
 */
package com.dorsara.cn.ui.challenge

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import ai.review.mission.UserDataRepository
import app.databinding.GamblingMissionJoinBinding
import app.ui.util.getColorCompat
import app.ui.util.highlightedText
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showToast
import app.util.ActivityStack
import app.gambling.mission.GamblingViewModel

class GamblingMissionJoinActivity : MainActivity() {

    /**
     * Kept so onResume can toggle the containers; it is null until onCreate sets it.
     */
    private var binding: GamblingMissionJoinBinding? = null

    private val viewModel: GamblingViewModel by viewModels()

    private fun onCloseClick(view: View) {
        ActivityStack.finishActivities(this.javaClass)
    }

    private fun onJoinClick(b: GamblingMissionJoinBinding, view: View) {
        if (
            checkNetwork()
        ) {
            b.progressBar.show()
            // The callback hides the spinner for every result: code 4 shows the retry error toast,
            // 5 closes this screen, and any other code leaves it open.
            viewModel.startGambling(this) {
                b.progressBar.setGone()
                when (it) {
                    4 -> {
                        showToast(R.string.err_and_try)
                    }
                    5 -> {
                        ActivityStack.finishActivities(this.javaClass)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = DataBindingUtil.setContentView<GamblingMissionJoinBinding>(
            this,
            R.layout.activity_gambling_mission_join
        )
        binding = b
        b?.run {

            header.setOnBackClickListener {
                onCloseClick(it)
            }
            // The <hl> tag marks the cost for the golden highlight. The no-break spaces keep the
            // number on the same line as its label.
            primaryText.text = ("<hl>5</hl>\u00A0\u00A0" + getString(R.string.btn_bet_join)).highlightedText(
                getColorCompat(this@GamblingMissionJoinActivity, R.color.colorTextGolden)
            )
            secondaryText.text = ("5\u00A0\u00A0" + getString(R.string.lackcoins)).highlightedText(
                getColorCompat(this@GamblingMissionJoinActivity, R.color.colorTextGolden)
            )
            // The join handler sits on secondaryContainer, which onResume shows only when the
            // balance is at least 5.
            secondaryContainer.setOnClickListener {
                onJoinClick(b, it)
            }
            textFirst.text = getString(R.string.bet_help_1).let {
                String.format(it, "5")
            }
            textSecond.text = getString(R.string.bet_help_2).let {
                String.format(it, "7", "6")
            }
            textThird.text = getString(R.string.bet_help_3).let {
                String.format(it, "10")
            }
        }

    }

    override fun onResume() {
        super.onResume()
        val myCoin = UserDataRepository().getCoinAmount()
        // This 5 matches the 5 written into primaryText, secondaryText and textFirst, so changing
        // the cost means changing all four places.
        if (myCoin >= 5) {
            binding?.secondaryContainer?.show()
            binding?.primaryContainer?.setGone()
        } else {
            binding?.primaryContainer?.show()
            binding?.secondaryContainer?.setGone()
        }
    }
}
