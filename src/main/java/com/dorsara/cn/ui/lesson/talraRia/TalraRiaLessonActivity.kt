package com.dorsara.cn.ui.lesson.talraRia

import com.dorsara.cn.MainActivity

class TalraRiaLessonActivity : MainActivity()
