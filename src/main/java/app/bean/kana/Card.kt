/*
 * Holds one card's three review items and derives from them an averaged mastery and a list of
 * items tagged with card-based ids; for radical courses both results leave pronunciation out.
 */
package app.bean.kana

import app.course.model.ReviewItem
import app.lesson.download.LearnBookManager

/**
 * 一张卡片
 */
class Card(val id: String, val createdAt: Long, pron: ReviewItem, meaning: ReviewItem, writing: ReviewItem) {
    val pron = pron
    val meaning = meaning
    val writing = writing

    //获取掌握的水平（各项的平均值）
    fun requireMastery(): Float {
        // Radical courses average only meaning and writing, so meaning 0.6 and writing 0.8 give
        // 0.7; other courses divide the three-item sum by 3.
        if (LearnBookManager.isRadicalCourse(id)) {
            val sum= meaning.getMastery()+writing.getMastery()
            return sum/2
        }
        val sum = pron.getMastery()+meaning.getMastery()+writing.getMastery()
        return sum/3
    }

    /**
     * Overwrites each returned item's uid in place with the card id plus "/p", "/m" or "/w".
     * Radical courses get two items and all other courses get three.
     */
    fun splitGroup(): List<ReviewItem> {
        if(LearnBookManager.isRadicalCourse(id)){
            meaning.uid = id + "/m"
            writing.uid = id + "/w"
            return listOf(meaning, writing)
        }else{
            pron.uid = id + "/p"
            meaning.uid = id + "/m"
            writing.uid = id + "/w"
            return listOf(pron,meaning, writing)
        }
    }
}
