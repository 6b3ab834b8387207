/*
 * Wraps AudioPlayer2 so playback follows a lifecycle owner and can fetch missing audio files
 * before playing. The player must be added as an observer first: onCreate stores the owner, and
 * both the download path of play(RemoteFile) and playAll observe and start downloads only while an
 * owner is set. onResume and onStop flip atLeastStop and register or unregister the player with
 * AudioPlayerRegistry. Each play entry point pauses other registered players before starting.
 * playAll chains files by replacing playListener, so that each pause advances to the next file.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import download.task.DownloadInfo
import app.theme.RemoteFile
import app.util.AudioPlayerRegistry
import app.util.FileUtils
import app.ui.widget.AudioPlayer2
import com.dorsara.cn.network.download.DownloadScope
import com.dorsara.cn.network.download.ResourceDownloader
import com.dorsara.cn.network.download.DorsaRaDownloader

class LifeCycleObserverableAudioPlayer(context: Context, val usingSubMediaPlayer: Boolean = false) :
    AudioPlayer2(context,usingSubMediaPlayer = usingSubMediaPlayer), DefaultLifecycleObserver {

    /**
     * The latest single-file download, kept so onDestroy can remove it and release can detach its
     * observer.
     */
    var downloadScope: DownloadScope? = null

    var owner: LifecycleOwner? = null

    override fun play(filePath: String, bufferSize: Float) {
        AudioPlayerRegistry.pauseOthers(this)
        super.play(filePath, bufferSize)
    }
    override fun playFromContext(context:Context,filePath: String, bufferSize: Float) {
        AudioPlayerRegistry.pauseOthers(this)
        super.playFromContext(context,filePath, bufferSize)
    }

    /**
     * Plays a local copy if present. Otherwise it requests the download, removes any observer this
     * owner has on the returned scope before adding one, and plays once the download completes,
     * unless the lifecycle has stopped in the meantime.
     */
    fun play(res: RemoteFile, bufferSize: Float) {
        if (FileUtils.exists2(res.path)) {
            if (!atLeastStop) {
                play(res.path, bufferSize)
            }
        } else {
            downloadScope = DorsaRaDownloader.request(res.url, res.path)
            owner?.let { lifecycleOwner ->
                downloadScope?.removeObserver(lifecycleOwner)
                downloadScope?.observer(lifecycleOwner) { it: DownloadInfo ->
                    when (it.status) {
                        // 下载完成
                        5 -> {
                            if (!atLeastStop) {
                                play(res.path, bufferSize)
                            }

                        }
                        // 下载出错
                        4 -> {
                            Log.d("download", "error")

                        }
                        // 下载中
                        2 -> {
                            Log.d("download", it.currentLength.toString())
                        }
                    }

                }
                downloadScope?.start()
            }
        }


    }


    /**
     * Plays resources[index] and installs a listener whose onPause recurses with index + 1, so the
     * list plays in order. The caller's onStart fires only for the first file, and its onPause
     * fires only from the two early returns. For example, with three files the pause after index 2
     * calls playNext with index 3, which is past lastIndex and reports onPause.
     */
    private fun playNext(listener: AudioPlayer2.PlayListener?, speedArg: Float, resources: List<RemoteFile>, index: Int) {
        if (index > resources.lastIndex) {
            listener?.onPause()
            return
        }
        if (atLeastStop) {
            listener?.onPause()
            return
        }
        val path = resources[index].path
        playListener = object : AudioPlayer2.PlayListener {
            override fun onReady(hasMediaItem: Boolean) {
                listener?.onReady(hasMediaItem)
            }

            override fun onPause() {
                playNext(listener, speedArg, resources, index + 1)

            }

            override fun onResume() {
                listener?.onResume()
            }

            override fun onStop() {
                listener?.onStop()
            }

            override fun onStart() {
                if (index == 0) {
                    listener?.onStart()
                }
            }

        }
        if (index == 0) {
            AudioPlayerRegistry.pauseOthers(this)
        }
        // super.play is used so this class's pauseOthers override runs only for the first file,
        // not again between files.
        super.play(path, speedArg)
    }

    fun playAll(
        context: Context,
        urls: List<RemoteFile>,
        speedArg: Float,
        listener: AudioPlayer2.PlayListener?
    ) {
        // An empty list returns at once without calling the listener.
        if (urls.isEmpty()) {
            return
        }

        val notExists = urls.filter {
            !FileUtils.exists2(it.path)
        }
        // Plays at once when every file is already local. Otherwise only the missing files are
        // downloaded, and the whole list plays from index 0 after they finish.
        if (notExists.isEmpty()) {
            playNext(listener, speedArg, urls, 0)

        } else {
            owner?.let { lifecycleOwner ->
                val downloader = ResourceDownloader(notExists)
                downloader.start(lifecycleOwner) {
                    // 全部任务结束
                    if (it.state == 2) {
                        // Playback starts only if every download succeeded; any failure leaves the
                        // listener uncalled.
                        if (it.sucessCount.get() == it.total.get() && it.failedCount.get() == 0) {
                            playNext(listener, speedArg, urls, 0)
                        }
                    }
                }
            }

        }



    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        this.owner = owner
    }


    /**
     * An unfinished download from play(RemoteFile) is removed. Clearing owner makes later download
     * requests skip observing and starting.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        resume()
        if (downloadScope?.isLoading() == true) {
            downloadScope?.remove()
        }
        this.owner = null
    }

    /**
     * True between onStop and the next onResume; play(RemoteFile) and playNext check it so audio
     * does not begin while the owner is stopped.
     */
    var atLeastStop = false

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        atLeastStop = false
        AudioPlayerRegistry.register(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        atLeastStop = true
        AudioPlayerRegistry.unregister(this)
    }

    /**
     * Calls prepare() and detaches the owner's observer from the last single-file download,
     * without removing the download itself.
     */
    fun release() {
        prepare()
        downloadScope?.let { scope ->
            owner?.let { owner ->
               scope.removeObserver(owner)
            }
        }

    }
}
