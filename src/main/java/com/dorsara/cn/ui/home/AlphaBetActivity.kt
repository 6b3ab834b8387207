/*
 * Shows an alphabet screen whose single fragment depends on the language code passed in the
 * intent. onCreate copies the "intent_payload" extra into currentLearnLang before calling
 * createFragment, so that order decides which fragment appears: "ko" gets the tone chart and any
 * other code the topic fragment.
 */
package com.dorsara.cn.ui.home

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.dashboard.fragments.ToneChartFragment
import app.dashboard.fragments.TopicFragment
import app.databinding.ActivityAlphabetBinding
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

class AlphaBetActivity : MainActivity() {

    /**
     * Defaults to "ja", which leads to the topic fragment when the intent carries no payload.
     */
    var currentLearnLang :String = "ja"
    fun createFragment():Fragment{
        return if (currentLearnLang == "ko" ){
            ToneChartFragment()
        }else{
            TopicFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityAlphabetBinding>(this, R.layout.activity_alphabet)

        val intentPayload = intent.getStringExtra("intent_payload")

        intentPayload?.let {
            currentLearnLang = it
        }

        val fragment = createFragment()

        // commitAllowingStateLoss lets the replace go through even after the state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }
}
