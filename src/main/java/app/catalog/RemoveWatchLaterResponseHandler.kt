/*
 * Handles the server reply to removing an item from watch later. For the "watchlater" action it
 * clears the fragment and item flags, drops the content id from the watch later map and shows a
 * toast; the reply is not read.
 */
package app.catalog

import com.google.gson.JsonObject
import com.torlator.hellomegha.Utils.Helper
import com.torlator.hellomegha.model.CatalogListItem
import android.app.Activity

internal class RemoveWatchLaterResponseHandler(
    private val action: String,
    private val fragment: ShortsFragment,
    private val item: CatalogListItem
) : (JsonObject?) -> Unit {
    override fun invoke(jsonObject: JsonObject?): Unit {
        handleRemoveWatchLaterResponse(jsonObject)
    }

    private fun handleRemoveWatchLaterResponse(response: JsonObject?) {
        // The dialog is dismissed first, so it closes even if the steps below throw.
        Helper.dismissProgressDialog()
        if (action == "watchlater") {
            fragment.setInWatchLater(false)
            item.setIsBookMarked(false)
            item.setWatchlater(false)
            fragment.getWatchLaterListIds().remove(item.getContentID())
            Helper.showAddedtoListToast(fragment.getContext() as Activity?, "Removed from watch later!")
        }
    }
}
