/*
 * Shows a follow-up reading screen whose lesson button closes every open instance of this activity
 * through ActivityStack.
 */
package com.dorsara.cn.ui.reading

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ReadingSquizBinding
import app.util.ActivityStack
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

class ReadingSquizActivity : MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
                DataBindingUtil.setContentView<ReadingSquizBinding>(this, R.layout.activity_reading_squiz)
        binding.lessonButton.setOnClickListener {
            // this::class.java resolves to ReadingSquizActivity, so the button ends this screen.
            ActivityStack.finishActivities(this::class.java)
        }
    }
}
