/*
 * Counts of four reward kinds in one serializable value, with a zero-sum check and field-by-field
 * addition.
 */
package com.dorsara.cn.network

import java.io.Serializable

data class Award(
        val coin: Int,
        val xp_amplifier: Int,
        val streak_guard: Int,
        val streak_guard_super: Int,
) : Serializable {
    fun isAwardNull(): Boolean {
        return (coin + xp_amplifier + streak_guard_super + streak_guard == 0)
    }

    fun plus(other: Award?): Award {
        // Adds each pair of fields; a null other returns this unchanged.
        return other?.let {
            Award(it.coin + coin,
                    it.xp_amplifier + xp_amplifier,
                    it.streak_guard + streak_guard,
                    it.streak_guard_super + streak_guard_super)
        } ?: this
    }
}
