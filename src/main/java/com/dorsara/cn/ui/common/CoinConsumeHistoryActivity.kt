/*
 * Shows the user's coin purchase history. It reads the "purchase" bills from UserDataRepository
 * and keeps only those whose item ShieldItem supports. It sorts them newest first and turns each
 * into a CoinConsumeRecord for CoinConsumeAdapter. onCreate must inflate the binding and set up
 * the header before init runs, because every view change in init goes through the nullable binding
 * and does nothing while it is null.
 */
package com.dorsara.cn.ui.common

import ai.review.mission.UserDataRepository
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.model.CoinBill
import app.account.model.ShieldItem
import app.databinding.CoinConsumeHistoryBinding
import app.lesson.adapter3.CoinConsumeAdapter
import app.ui.decor.FooterDecoration
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.show
import app.util.ActivityStack
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CoinConsumeHistoryActivity : MainActivity() {


    /**
     * Stays null until onCreate inflates the layout, so every use goes through safe calls.
     */
    private var binding: CoinConsumeHistoryBinding? = null

    /**
     * Set only by init, and true when no supported purchase bill remains after filtering.
     */
    private var listEmpty = true

    private val coinBillViewModel = UserDataRepository()

    private fun onBackClicked(view: View) {
        ActivityStack.finishActivities(javaClass)
    }

    private fun init() {

        // A bill with a null item is checked as an empty string, so its support depends on how
        // ShieldItem treats "".
        val data = coinBillViewModel.getTypedCoinBills("purchase").filter {
            ShieldItem.isSupportItem(it.info.item ?: "")
        }.sortedWith(CreatedAtComparator())

        val records = data.map { bill ->
            val spent = CoinConsumeAdapter.CoinConsumeRecord()
            // The stored amount may carry a sign, and the list shows its magnitude, so an amount
            // of -30 appears as a cost of 30.
            spent.cost = kotlin.math.abs(bill.amount)
            // The localized date pattern from resources gets a 24-hour time appended, and this is
            // rebuilt for every bill.
            val format = String.format(getString(R.string.date_format)) + " HH:mm"
            val dateFormat = SimpleDateFormat(format, Locale.getDefault())
            // createdAt is multiplied by 1000 because Date expects milliseconds, so a createdAt of
            // 1000 becomes 1,000,000 ms.
            val dateTime = Date(bill.createdAt * 1000)
            spent.time = dateFormat.format(dateTime)
            val item = bill.info.item ?: ""
            spent.type = item
            spent.name = ShieldItem.getNameByType(this, item)
            spent
        }
        listEmpty = records.isEmpty()
        // Only one of the empty-state layout and the list is visible at a time.
        if (listEmpty) {
            binding?.rootLayout?.show()
            binding?.recyclerView?.setGone()
        } else {
            binding?.rootLayout?.setGone()
            binding?.recyclerView?.show()
            // The decorations are added each time this branch runs, and init is called only once,
            // from onCreate.
            binding?.recyclerView?.addItemDecoration(SpacingDecoration(12.dpIntToPx()))
            binding?.recyclerView?.addItemDecoration(FooterDecoration(40.dpIntToPx()))
            binding?.recyclerView?.addItemDecoration(HeaderDecoration(30.dpIntToPx()))
            binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
            val adapter = CoinConsumeAdapter()
            adapter.setData(records)
            binding?.recyclerView?.adapter = adapter
        }


    }

    // Orders bills newest first.
    private class CreatedAtComparator : Comparator<CoinBill> {
        override fun compare(o1: CoinBill, o2: CoinBill): Int {
            // Negating the natural order puts larger timestamps first: for createdAt values 200
            // and 100, compareValues gives 1, this returns -1, and the bill from 200 sorts ahead.
            return -compareValues(o1.createdAt, o2.createdAt)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coin_consume_history)
        binding?.header?.run {
            setTitle(getString(R.string.buy_records))
            backImageResId = R.drawable.ic_arrow_in_item_left
            setOnBackClickListener {
                onBackClicked(it)
            }
        }
        init()
    }
}
