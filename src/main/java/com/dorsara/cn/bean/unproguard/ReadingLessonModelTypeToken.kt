/*
 * Subclass of Gson's TypeToken that captures ReadingLessonModel as the type parse uses.
 */
package com.dorsara.cn.bean.unproguard

import com.google.gson.reflect.TypeToken

class ReadingLessonModelTypeToken : TypeToken<ReadingLessonModel>() {

}
