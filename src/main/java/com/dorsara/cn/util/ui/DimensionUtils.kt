package com.dorsara.cn.util.ui

/** Sizes are written once, in [app.ui.util.DimenUtils]. */
typealias DimensionUtils = app.ui.util.DimenUtils
