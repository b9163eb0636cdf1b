/*
 * Runnable that records start tracking for a shorts page only when the user is logged in.
 */
package app.catalog

import com.torlator.hellomegha.Utils.PreferenceHandler
import shorts.ShortsPage

class LoginGatedAction(
    private val fragment: ShortsFragment,
    private val holder: ShortsPage
) : Runnable {
    override fun run() {
        if (PreferenceHandler.isLoggedIn(fragment.context)) {
            // The page's start event is recorded before the current item's.
            fragment.trackStartEventFor(holder)
            fragment.trackCurrentItemStartFor()
        }
    }
}
