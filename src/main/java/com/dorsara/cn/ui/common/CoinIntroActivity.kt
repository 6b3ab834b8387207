/*
 * Builds a static coin FAQ screen. It picks one of five ordered question/answer maps from the
 * current app language and falls back to Chinese for any other code. It then appends one TextView
 * per entry to contentLayout. Each map's Boolean marks a question, shown as a bold heading, or an
 * answer, shown as body text. addFaqText turns that flag into colour, size, margin and spacing.
 * Because entries are appended in iteration order, the on-screen order is the order written in
 * each map.
 */
package com.dorsara.cn.ui.common

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.CoinIntroBinding
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.theme.TextStyle
import app.util.ActivityStack
import app.util.LocaleUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

class CoinIntroActivity : MainActivity() {
    private var binding: CoinIntroBinding? = null

    /**
     * A value of true marks a question and false marks its answer. mapOf keeps insertion order, so
     * iteration alternates question and answer as written. If two entries had identical text they
     * would collapse into one, keeping the later flag.
     */
    private val faqChinese = mapOf(
        "什么是金币？" to true,
        "金币是乐学通内的虚拟币。" to false,
        "金币有什么用？" to true,
        "可以用来在乐学通APP内的商店购买各类装备、体验会员等。" to false,
        "如何获得金币？" to true,
        "金币鼓励的是坚持学习。可以通过如下途径获得金币：\n1. 完成每日任务\n2. 赢得搏一搏挑战\n3. 达到打卡里程碑" to false
    )

    private val faqKorean = mapOf(
        "코인이란?" to true,
        "코인은 LinguaNest에서 쓰이는 가상화폐입니다." to false,
        "코인은 어떻게 쓰이나요?" to true,
        "LinguaNest 앱 내 상점에서 각종 아이템, 프리미엄 체험 등을 코인으로 구매하실 수 있습니다." to false,
        "코인은 어떻게 얻을 수 있나요?" to true,
        "코인은 학습 지속을 위한 것이며 아래 방법들로 코인을 얻을 수 있습니다. \n1. 일일 퀘스트 완성하기\n2.무한 도전에 성공하기\n3.출석 목표점에 도달하기" to false
    )

    private val faqEnglish = mapOf(
        "What are gold coins?" to true,
        "Gold coins are used as a currency in LinguaNest." to false,
        "What are the uses of gold coins?" to true,
        "Gold coins are used primarily to buy equipments or redeem perks like LinguaNest Premium memberships." to false,
        "How do you earn gold coins?" to true,
        "Gold coin system aims to encourage persistence in learning. They can be earned by:\n1. Completing Daily Challenges.\n2. Winning in Take-A-Bet Challenges.\n3. Passing Day Streak milestones." to false
    )

    private val faqJapanese = mapOf(
        "コインとは？" to true,
        "コインは本アプリ内で通貨として使われるものです。" to false,
        "コインの使い方" to true,
        "「ショップ」でいろんな道具や会員期間などを買うことが可能です。" to false,
        "コインを獲得する方法" to true,
        "コインは弛まぬ勉強に対するご褒美です。以下の方法で獲得できます：\n1.毎日ミッションの完成\n2. 持続チャレンジでの勝利\n3. チェックポイントへの到達" to false
    )

    private val faqVietnamese = mapOf(
        "Vàng là gì?" to true,
        "Vàng được sử dụng như tiền tệ trong LinguaNest." to false,
        "Công dụng của Vàng là gì?" to true,
        "Công dụng chính của Vàng là mua thiết bị hoặc trải nghiệm các đặc quyền giống như tư cách một thành viên LinguaNest Premium." to false,
        "Làm thế nào để kiếm Vàng?" to true,
        "Vàng được dùng để động viên và khích lệ sự kiên trì trong quá trình học tập. Bạn có thể kiếm được chúng bằng các cách sau:\n1. Hoàn thành các thử thách hàng ngày.\n2. Giành chiến thắng trong thử thách Đấu Cược.\n3. Cán đích các cột mốc Streak." to false
    )

    private fun onBackClicked(view: View) {
        ActivityStack.finishActivities(javaClass)
    }

    /**
     * Styles each line from the flag alone: headings get the primary text colour, 20dip, a 40dp
     * top margin and a bold style, and answers get the secondary colour, 16dip, a 20dp margin and
     * wider line spacing.
     */
    fun addFaqText(layout: LinearLayout, content: String, bold: Boolean) {
        val textColor = getThemeColor(this, if (bold) R.attr.colorTextPrimary else R.attr.colorTextSecondary)
        val textview = createTextView(this)
        textview.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // The larger margin above a heading visually separates one question/answer pair from
            // the previous one.
            topMargin = if (bold) 40.dpIntToPx() else 20.dpIntToPx()
        }
        textview.text =  content
        textview.setTextColor(textColor)
        // Sizes are set in dip rather than sp, so they do not follow the system font-scale
        // setting.
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (bold) 20f else 16f)
        if (bold) {
            TextStyle.BoldStyle().applyTo(textview)
        } else {
            // Adds 1 pixel and multiplies line height by 1.2, which spaces out multi-line answers
            // such as the numbered lists.
            textview.setLineSpacing(1f, 1.2f)
        }
        // Views are appended in call order, so the layout shows entries exactly in map iteration
        // order.
        layout.addView(textview)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coin_intro)
        binding?.let { bind ->
            bind.headerBar.apply {
                backImageResId = R.drawable.ic_arrow_in_item_left
                setOnBackClickListener {
                    onBackClicked(it)
                }
                setTitle(getString(R.string.coins_explanation))
            }

            // Matches exact language codes, so a code that is none of these four, including one
            // with a region suffix, shows the Chinese text.
            val map = when (LocaleUtil.sAppCurrentLanguage) {
                "ko" -> faqKorean
                "ja" -> faqJapanese
                "en" -> faqEnglish
                "vi" -> faqVietnamese
                else -> faqChinese
            }

            for ((content, bold) in map) {
                addFaqText(bind.contentLayout, content, bold)
            }
        }
    }

}
