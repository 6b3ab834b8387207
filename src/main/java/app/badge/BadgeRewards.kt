/*
 * Holds rewards: a count of premium days and three string lists.
 */
package app.badge

class BadgeRewards {
    var premiumDays = 0L
    var dailyChallenges = listOf<String>()
    var reviewTasks = listOf<String>()
    var bets = listOf<String>()
}
