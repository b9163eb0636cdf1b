/*
 * Handles the server reply to an unlike request. For the "like" action it clears the fragment,
 * global and item like flags, removes the content id from the like map and shows a toast; the
 * reply is not read.
 */
package app.catalog

import com.google.gson.JsonObject
import com.torlator.hellomegha.Utils.Constants
import com.torlator.hellomegha.Utils.Helper
import com.torlator.hellomegha.model.CatalogListItem

internal class UnlikeResponseHandler(
    private val action: String,
    private val fragment: ShortsFragment,
    private val item: CatalogListItem
) : (JsonObject?) -> Unit {
    override fun invoke(jsonObject: JsonObject?): Unit {
        handleUnlikeResponse(jsonObject)
    }

    private fun handleUnlikeResponse(response: JsonObject?) {
        Helper.dismissProgressDialog()
        if (action == "like") {
            fragment.setIsLiked(false)
            Constants.IS_ITEM_LIKED=false
            fragment.getLikeListIds().remove(item.getContentID())
            item.setLike(false)
            // requireActivity throws if the fragment is no longer attached.
            Helper.showAddedtoListToast(fragment.requireActivity(), "Unliked successfully!")
        }
    }
}
