/*
 * Shows a bottom-anchored, screen-wide dialog that lists LessonAudioManager's available audio
 * files and marks each row as playing, paused or idle. Builder.createDialog inflates the layout,
 * wires the dismiss clicks, fills a TTPlaylistAdapter from a snapshot of the current audio entity,
 * and gives the adapter callbacks that delete a file or start or release one. A LiveData observer
 * on LessonAudioManager.currentTTTiem then sends each new PlayerState to updatePlayState, which
 * rewrites the state of every row or closes the dialog. The Builder's context must be a
 * LifecycleOwner.
 */
package app.tt.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.PlaybackInfo
import app.tt.ui.TTPlaylistAdapter.PlaylistItem
import app.ui.util.getScreenSize
import app.util.LessonAudioManager
import com.dorsara.cn.R
import com.dorsara.cn.widget.RCRelativeLayout

class PlaylistDialog : Dialog {
    class Builder(private val context: Context, @ScoreView.ColorCode private val colorCode: Int) {

        fun createDialog(): PlaylistDialog? {
            val dialog = PlaylistDialog(context, R.style.CheckDialog)
            dialog.setContentView(R.layout.layout_dialog_tt_playlist)
            // The window is non-null only because setContentView ran first; the non-null assertion
            // throws otherwise.
            val window = dialog.window!!
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialogWindowSlideAnim) // 添加动画
            dialog.setCanceledOnTouchOutside(true)
            val params = window.attributes
            // Full screen width and MATCH_PARENT height let whole_container cover the screen, so
            // taps outside the inner panel reach its dismissing listener.
            params.width = context.getScreenSize().x
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            val playlistRecyclerView = dialog.findViewById<RecyclerView>(R.id.rv)
            val closeBtn = dialog.findViewById<RCRelativeLayout>(R.id.close_btn)
            val wholeContainer = dialog.findViewById<FrameLayout>(R.id.whole_container)
            val innerContainer = dialog.findViewById<RCRelativeLayout>(R.id.inner_container)
            closeBtn.setOnClickListener {
                onCloseClick(dialog, it)
            }
            innerContainer.setOnClickListener {
                onInnerClick(it)
            }
            wholeContainer.setOnClickListener {
                onWholeClick(dialog, it)
            }
            // This snapshot only seeds the first rendering; later changes come through the
            // observer below.
            var currentPlaybackInfo = LessonAudioManager.getCurrentAudioEntity()
            // A null entity, or any play state other than playing or paused, maps to STATE_IDEL.
            val state = if (currentPlaybackInfo?.playState == PlaybackInfo.STATE_PLAYING) {
                PlaylistItem.STATE_PLAYING
            } else if (currentPlaybackInfo?.playState == PlaybackInfo.STATE_PAUSE) {
                PlaylistItem.STATE_PAUSING
            } else {
                PlaylistItem.STATE_IDEL
            }
            playlistRecyclerView.layoutManager = LinearLayoutManager(context)
            val themeAdapter = TTPlaylistAdapter(context)
            themeAdapter.setListData(LessonAudioManager.getAvaliblePlayList().map {
                PlaylistItem().apply {
                    duration = it.duration
                    title = it.title
                    filename = it.fileName
                    // Only the row whose fileName matches the current entity gets the derived
                    // state. For example, if file "b" is paused, row "b" gets STATE_PAUSING and
                    // every other row gets STATE_IDEL. With no current entity, state is already
                    // STATE_IDEL, so every row is idle.
                    this.state = if (it.fileName == currentPlaybackInfo?.fileName) state else PlaylistItem.STATE_IDEL
                }
            }.toMutableList())
            themeAdapter.apply {
                // Removes the row from the adapter's list, deletes the file through
                // LessonAudioManager and redraws the whole list.
                closeCb = {
                    data.remove(it)
                    LessonAudioManager.deleteFile(it.filename)
                    notifyDataSetChanged()
                }
                // Tapping the current file releases the player only if it is paused; a playing
                // current file is left alone. Any other file, or a tap with no current entity,
                // gets setFileProgress(filename, 0f). The rows are not updated here: new states
                // arrive through the observer.
                itemClickCb = { item ->
                    LessonAudioManager.getCurrentAudioEntity()?.let {
                        if (it.fileName == item.filename) {
                            if (it.playState == PlaybackInfo.STATE_PAUSE) {
                                LessonAudioManager.release()
                            }
                        } else {
                            LessonAudioManager.setFileProgress(item.filename,0f)
                        }
                    } ?: let {
                        LessonAudioManager.setFileProgress(item.filename,0f)
                    }
                }
            }
            playlistRecyclerView.adapter = themeAdapter
            (context as LifecycleOwner).apply {
                // The cast just above throws unless the context implements LifecycleOwner. The
                // observer is bound to that owner's lifecycle, is removed when the dialog is
                // dismissed, and is added again if the dialog is shown again.
                val observer = Observer<LessonAudioManager.PlayerState?> {
                    it?.let { updatePlayState(dialog,themeAdapter, it) }
                }
                LessonAudioManager.currentTTTiem.observe(this, observer)
                dialog.setOnShowListener { LessonAudioManager.currentTTTiem.observe(this, observer) }
                dialog.setOnDismissListener { LessonAudioManager.currentTTTiem.removeObserver(observer) }
            }
            return dialog
        }

        /**
         * Closes the dialog through the close button.
         */
        private fun onCloseClick(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        private fun onWholeClick(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        // Intentionally empty: keeps clicks on the panel from reaching the dismissing outer container
        private fun onInnerClick(view: View?) {

        }

        // Player state codes as reported by LessonAudioManager
        private fun updatePlayState(dialog: PlaylistDialog, adapter: TTPlaylistAdapter, playerState: LessonAudioManager.PlayerState) {
            // States 0, 1 and 2 rewrite every row's state and redraw the list; 4, 5 and 6 close
            // the dialog; any other value is ignored.
            when(playerState.state) {
                // State 0 changes the rows only when the entry exists and its playState is
                // STATE_PAUSE; otherwise nothing is redrawn.
                0 -> {
                    playerState.audioEntry?.let {
                        if (it.playState == PlaybackInfo.STATE_PAUSE) {
                            adapter.data.forEach {itd->
                                itd.state = if (itd.filename == (it.fileName)) {
                                    PlaylistItem.STATE_PAUSING
                                } else {
                                    PlaylistItem.STATE_IDEL
                                }
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                // The matching row becomes STATE_PLAYING and all others STATE_IDEL; a null entry
                // leaves the list unchanged.
                1 -> {
                    playerState.audioEntry?.let {item->
                        adapter.data.forEach {itd->
                            itd.state = if (itd.filename == (item.fileName)) {
                                PlaylistItem.STATE_PLAYING
                            } else {
                                PlaylistItem.STATE_IDEL
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }

                }
                // Unlike 0 and 1, this branch also runs with a null entry. The filename is then
                // null, so every row with a non-null filename becomes STATE_IDEL.
                2 -> {
                    val filename = playerState.audioEntry?.fileName
                    adapter.data.forEach {item->
                        item.state = if (item.filename == (filename)) {
                            PlaylistItem.STATE_PAUSING
                        } else {
                            PlaylistItem.STATE_IDEL
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                // States 4, 5 and 6 all close the dialog, which in turn removes the observer
                // through the dismiss listener.
                4 -> {
                    dialog.dismiss()
                }
                5 -> {
                    dialog.dismiss()
                }
                6 -> {
                    dialog.dismiss()
                }

            }
        }
    }

    /**
     * A theme resource id of 0 makes Dialog use the default dialog theme.
     */
    constructor(context: Context) : this(context, 0)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
}
