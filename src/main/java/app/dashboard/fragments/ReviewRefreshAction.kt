/*
 * Stateless callback that opens the difficult knowledge-point list; the companion holds one shared
 * instance.
 */
package app.dashboard.fragments

import app.util.ActivityNavigator

class ReviewRefreshAction : () -> Unit {

    override fun invoke() {
        ActivityNavigator.startDifficultKpList()
    }

    companion object {
        val instance = ReviewRefreshAction()
    }
}
