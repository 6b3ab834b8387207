package com.dorsara.cn.ui.lesson

import app.data.repository.ResourceConfig
import app.data.state.AnswerState

/**
 * The host of the letter-lesson pages (app.talraria.lesson.fragment.BaseLessonFragment and its
 * subclasses): it gives them the resource repository, takes their answers and moves to the next
 * question. The members have the same form as in QuestionView, so one activity can host both kinds
 * of page.
 */
interface ILessonActivity {
    val resourceRepo: ResourceConfig

    fun bindState(state: AnswerState)

    fun nextQuestion(reset: Boolean = false)
}
