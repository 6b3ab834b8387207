/*
 * Wraps a RemoteFile together with mutable playback rule flags and a speed offset.
 */
package download.task

import app.theme.RemoteFile

/**
 * 播放配置类
 * 包含资源信息和音频播放相关的配置选项
 */
class PlaybackConfig(val resource: RemoteFile) {
    var isObeyPlayTimesRule = false  // 是否遵守播放次数规则，默认false表示不遵守，true表示遵守
    var speedOffset = 0f            // 播放速度偏移量，用于调整播放速度
    var isObeyPlaySpeedRule = true  // 是否遵守播放速度规则，默认true表示遵守
}
