/*
 * Room row that tracks the step reached for each id and lang, with checks for completion and
 * staleness.
 */
package app.db.entity

import androidx.room.Entity
import app.ui.util.isExpired

@Entity(tableName = "learn_stage_table", primaryKeys = ["id", "lang"])

class LearnStage(
	var id: String,
	var lang: String,
	var step: Int,
	var ts: Long
) {
	/**
	 * True once step reaches STEP_7; for example, 7 or 8 counts as finished.
	 */
	fun chekcFinished(): Boolean {
		return step >= STEP_7
	}
	
	/**
	 * Stays valid until isExpired judges ts past the 172800 limit.
	 */
	fun chekcLawful(): Boolean {
		return !isExpired(ts, 172800L)
	}
	
	companion object{
		val STEP_1 = 1
		val STEP_2 = 2
		val STEP_3 = 3
		val STEP_4 = 4
		val STEP_5 = 5
		val STEP_6 = 6
		val STEP_7 = 7

	}
}
