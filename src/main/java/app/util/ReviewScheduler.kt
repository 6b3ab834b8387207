/*
 * Spaced-repetition scheduling over ReviewItem, keeping no state of its own beyond constants.
 * review records the answer into the correct/error counts and a signed combo streak. It then
 * advances the round and grows the interval from the elapsed seconds times the ease factor, resets
 * to one day on a wrong answer, and adjusts ease. createFromHistory, createMatured and initialize
 * build or seed items directly. Times are in seconds from DeviceInfo's synced clock, except in
 * initialize, which uses Clock.getNow().
 */
package app.util

import app.course.model.ReviewItem
import kotlin.math.max
import kotlin.math.min

class ReviewScheduler {
    companion object SchedulerUtils {

        // Review intervals in seconds, indexed by round
        private val intervals: List<Long> = listOf(
            DAY_SECONDS,
            SIX_DAYS_SECONDS,
            1296000L,
            3283200L,
            8208000L,
            20563200L,
            51408000L,
            128563200L,
        )

        private const val DAY_SECONDS = 24 * 60 * 60L;
        private const val SIX_DAYS_SECONDS = 6 * DAY_SECONDS
        private const val TWO_DAYS_SECONDS = 2 * DAY_SECONDS
        /**
         * Floor applied to the ease factor after every adjustment.
         */
        private const val MIN_EASE = 1.3f;
        private const val EASE_BONUS = 2.5f;

        private fun applyResult(item: ReviewItem, correct: Boolean) {
            if (correct) {
                onCorrect(item)
            } else {
                onError(item)
            }
        }

        /**
         * Receives whether the review advanced the schedule, not whether the answer was right, and
         * reads the combo already updated by applyResult. When advancing, ease drops more with
         * longer error streaks (0.14 at -1, up to 0.8 at -4 or lower), and a combo of 3 or more
         * adds 0.1. Otherwise the cuts are smaller and match exact values, so a combo of -5 or
         * below changes nothing, and only exactly 3 adds 0.1.
         */
        private fun adjustEaseFactor(item: ReviewItem, correct: Boolean) {
            if (correct) {
                if (item.combo <= -4) {
                    item.ef -= 0.8f;
                } else if (item.combo == -3) {
                    item.ef -= 0.54f;
                } else if (item.combo == -2) {
                    item.ef -= 0.32f;
                } else if (item.combo == -1) {
                    item.ef -= 0.14f;
                } else if (item.combo >= 3) {
                    item.ef += 0.1f;
                }
            } else {
                if (item.combo == -1) {
                    item.ef -= 0.14f;
                } else if (item.combo == -2) {
                    item.ef -= 0.18f;
                } else if (item.combo == -3) {
                    item.ef -= 0.22f;
                } else if (item.combo == -4) {
                    item.ef -= 0.26f;
                } else if (item.combo == 3) {
                    item.ef += 0.1f;
                }
            }
            item.ef = max(MIN_EASE, item.ef);
        }

        private fun onCorrect(item: ReviewItem) {
            item.correct = item.correct + 1;
            if (item.combo > 0) {
                item.combo += 1;
            } else {
                item.combo = 1;
            }
        }

        private fun onError(item: ReviewItem) {
            item.error = item.error + 1;
            // A wrong answer after a streak of correct ones restarts at -1; otherwise the streak
            // deepens, so 0 becomes -1 and -2 becomes -3.
            if (item.combo > 0) {
                item.combo = -1;
            } else {
                item.combo -= 1;
            }
        }

        fun initialize(srs: ReviewItem, interval: Long) {
            srs.interval = interval
            srs.round = 1
            srs.lastTs = Clock.getNow()
        }

        /**
         * Builds an item whose round and interval are derived from the elapsed
         * time implied by the distance between [first] and [last].
         */
        fun createFromHistory(uid: String, first: Int, last: Int): ReviewItem {
            val item = ReviewItem(uid);
            // pass equals this gap, two days per step between first and last. Equal or reversed
            // values skip the loop and leave the item's defaults.
            val gap = (last - first) * TWO_DAYS_SECONDS.toLong();
            val now = DeviceInfo.getSyncedTimeMillis() / 1000
            var start = now - gap;
            var pass: Long = now - start;
            var index = 0;
            // Walks intervals, subtracting each one that fits in the elapsed time. Example: first
            // 0, last 1 gives 172800 seconds. DAY_SECONDS fits, leaving 86400; SIX_DAYS_SECONDS
            // does not, so round becomes 2, interval 518400 and lastTs now minus 86400. If the gap
            // outlasts the whole list, no field is set.
            while (pass > 0 && index < intervals.size) {
                val interval = intervals[index];
                if (pass >= interval) {
                    index += 1;
                    pass -= interval;
                    start += interval;
                } else {
                    index += 1;
                    item.round = index;
                    item.interval = interval
                    item.lastTs = start;
                    break;
                }
            }
            return item;
        }

        fun createMatured(uid: String, cycle: Int, lastTs: Long): ReviewItem {
            val item = ReviewItem(uid)
            item.round = 6;
            item.correct = 6;
            item.combo = 6;
            item.ef = 3.0f;
            item.lastTs = lastTs;
            // Example: cycle 0 gives 2 * 86400 + 25920000 = 26092800 seconds.
            item.interval = ((cycle + 1) * 2 * DAY_SECONDS + 25920000L);
            return item;
        }

        /**
         * Records a review result and updates round, interval and ease factor.
         */
        fun review(item: ReviewItem, correct: Boolean) {
            // Runs first, so adjustEaseFactor sees the combo including this answer.
            applyResult(item, correct)
            val timestamp = DeviceInfo.getSyncedTimeMillis() / 1000
            val pass = timestamp - item.lastTs;
            var recording = false;

            if (item.round < 1) {
                item.round = 1;
                item.interval = DAY_SECONDS;
                recording = true;
            } else {
                val factor = (pass * item.ef).toLong();
                val prev = item.interval;
                if (item.round > 1) {
                    // Example: interval 518400, ef 2.5 and pass 518400 give a factor of 1296000.
                    // That is at least 673920, so the round advances, and since pass is not
                    // greater than prev the interval becomes 1296000.
                    if (factor >= item.interval * 1.3f) {
                        item.round += 1;
                        recording = true;
                    }
                    // When the review is overdue, the interval grows to the larger of 1.3 times
                    // the elapsed time and the old interval times ease.
                    if (pass > prev) {
                        item.interval = max((pass * 1.3f).toLong(), (prev * item.ef).toLong());
                    } else {
                        item.interval = max(prev, factor);
                    }
                } else {
                    // Advancing needs the candidate to reach three days. Example: ef 2.5 and pass
                    // 86400 give a factor of 216000 and a candidate of 540000 - 21600 = 518400, so
                    // the round becomes 2 with that interval.
                    val candidate = min((factor * 2.5 - 21600.0).toLong(), 691200L);
                    if (candidate >= TWO_DAYS_SECONDS * 1.5f) {
                        item.round = 2
                        item.interval = candidate
                        recording = true;
                    }
                }
            }

            // A wrong answer overrides whatever the branches set. recording may still be true, so
            // ease follows the advancing table.
            if (!correct) {
                item.round = 1;
                item.interval = DAY_SECONDS;
            }

            adjustEaseFactor(item, recording)
            // Updated last, because pass above had to be measured from the previous review.
            item.lastTs = timestamp;
        }
    }
}
