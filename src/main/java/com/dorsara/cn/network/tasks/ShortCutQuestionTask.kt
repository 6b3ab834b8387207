/*
 * Fetches shortcut questions for the given cid, cv, fv and lids.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory

class ShortCutQuestionTask(cid: String, cv: Int, fv: Int, lids: String) : BaseTask<Any?>({
    RetrofitFactory.api.getShortCutQuestions(cid, cv, fv, lids)
})
