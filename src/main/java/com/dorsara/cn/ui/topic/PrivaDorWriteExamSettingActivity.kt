package com.dorsara.cn.ui.topic

import com.dorsara.cn.MainActivity

class PrivaDorWriteExamSettingActivity : MainActivity()
