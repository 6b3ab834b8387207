/*
 * Serializable set of four display switches, each false unless given.
 */
package app.ui.widget

import java.io.Serializable

class ShowFlags(val showSpeaker: Boolean = false, val showFeedBack: Boolean = false, val showKpEntry: Boolean = false, val showVideoPlay: Boolean = false) : Serializable
