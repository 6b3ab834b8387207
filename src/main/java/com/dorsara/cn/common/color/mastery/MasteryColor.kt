package com.dorsara.cn.common.color.mastery

import androidx.core.graphics.toColorInt

/**
 * The dot colours of the four mastery kinds (familiar, recognised, known, forgotten), the same
 * green, yellow, highlight and red that MasteryBar paints its segments with.
 */
sealed class MasteryColor(val color: Int)

class MasteryColorDefault : MasteryColor("#2FB865".toColorInt())

class MasteryColorGood : MasteryColor("#FFC93C".toColorInt())

class MasteryColorNormal : MasteryColor("#FFE16B".toColorInt())

class MasteryColorBad : MasteryColor("#F0524B".toColorInt())
