/*
 * Shows a fixed screen with a titled header whose back arrow finishes this activity through
 * ActivityStack. It keeps no state beyond the layout binding.
 */
package com.dorsara.cn.ui.settings

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ClientServersBinding
import app.util.ActivityStack
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

class ClientServersActivity : MainActivity() {
    private lateinit var binding: ClientServersBinding
    private fun onBackClicked(view: View) {
        ActivityStack.finishActivities(this::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding must be assigned here, before the header is set up below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_client_servers)
        binding.header.setTitle(getString(R.string.contactus_zh))
        binding.header.backImageResId = R.drawable.ic_arrow_in_item_left
        binding.header.setOnBackClickListener {
            onBackClicked(it)
        }
    }
}
