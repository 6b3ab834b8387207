/*
 * Carries the arguments CheckPanel.setContent reads; only view and answerState have no default.
 */
package app.ui.widget

import app.data.state.AnswerState
import app.theme.RemoteFile

class CheckPanelContent(
    val collapseDefaultView:Boolean=true,
    val view: SentenceView,
    val collapseView: SentenceView? = null,
    val answerState: AnswerState,
    val image: RemoteFile.RepoFile?=null,
    val audio: RemoteFile?=null
)
