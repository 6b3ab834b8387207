package com.dorsara.cn.ui.lesson.privaDor

import com.dorsara.cn.MainActivity

class PrivaDorLessonActivity : MainActivity()
