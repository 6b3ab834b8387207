package com.dorsara.cn.bean.unproguard

import k.b.c.y.a

/**
 * parse reads its type to pair it with ReadingLessonModelTypeAdapter.
 */
class ReadingLessonModelTypeToken : a<ReadingLessonModel>() {

}
