/*
 * Handles the server reply to adding an item to watch later. For the "watchlater" action it marks
 * the fragment and item, shows a toast from a string resource, passes the content id to
 * setTrayType and records the returned list item id in the fragment's watch later map. It then
 * builds and tracks an analytics event from preferences, helpers and the catalog entry at the
 * current position. The progress dialog is dismissed last, whatever the action.
 */
package app.catalog

import com.google.gson.JsonObject
import com.torlator.hellomegha.MyApplication
import com.torlator.hellomegha.R
import com.torlator.hellomegha.Utils.Constants
import com.torlator.hellomegha.Utils.Helper
import com.torlator.hellomegha.Utils.PreferenceHandler
import com.torlator.hellomegha.model.CatalogListItem
import com.torlator.hellomegha.model.NewEvents

internal class WatchLaterResponseHandler(
    private val action: String,
    private val fragment: ShortsFragment,
    private val item: CatalogListItem
) : (JsonObject?) -> Unit {
    override fun invoke(jsonObject: JsonObject?): Unit {
        handleWatchLaterResponse(jsonObject)
    }

    private fun handleWatchLaterResponse(response: JsonObject?) {
        if (action == "watchlater") {
            fragment.setInWatchLater(true)
            item.setWatchlater(true)
            Helper.showAddedtoListToast(
                fragment.getActivity(),
                fragment.getString(R.string.added_to_watch_list)
            )
            val id = item.getContentID()
            fragment.setTrayType(id)
            // A null reply throws at !!, which skips the event and the dialog dismissal. With
            // several data entries the last listitem_id overwrites the earlier ones, and an empty
            // array keeps whatever id the fragment held before.
            for (element in response!!.getAsJsonArray("data")) {
                val data: JsonObject = element.getAsJsonObject()
                fragment.setWatchLaterListItemId(data.get("listitem_id").getAsString())
                fragment.getWatchLaterListIds()
                    .put(item.getContentID(), fragment.getWatchLaterListItemId())
                item.setWatchlater_list_id(fragment.getWatchLaterListItemId())
            }

            val event_name = Constants.Watch_later
            val country = Helper.getCountryName(fragment.getContext())
            val city = PreferenceHandler.getCity(fragment.getActivity())
            val state = PreferenceHandler.getState(fragment.getActivity())
            val IP_address = PreferenceHandler.getIp(fragment.getActivity())
            val pin_code = PreferenceHandler.getPostalCode(fragment.getActivity())
            // Event details come from the entry at fragment.currentPosition, not from the handled
            // item; the !! throws if the list is not loaded.
            val type =
                fragment.shortsResponse!!.catalogListItems[fragment.currentPosition].content_type
            val contentName =
                fragment.shortsResponse!!.catalogListItems[fragment.currentPosition].getTitle()
            // firstOrNull yields null when the genres list is empty.
            val genre = fragment.shortsResponse!!.catalogListItems[fragment.currentPosition].genres.firstOrNull()
            val language =
                fragment.shortsResponse!!.catalogListItems[fragment.currentPosition].language
            val user_id = PreferenceHandler.getUserId(fragment.getActivity())
            val deviceType = Helper.getDeviceType()
            val citizenStatus = Helper.isMeghalayanCitizen(fragment.getActivity())
            val contentCreatorId =
                fragment.shortsResponse!!.catalogListItems[fragment.currentPosition].content_creator_id
            val age = PreferenceHandler.getAge(MyApplication.getInstance())
            val gender = PreferenceHandler.getGender(MyApplication.getInstance())
            val kycVerificationStatus =
                PreferenceHandler.getKYCVerificationStatus(MyApplication.getInstance())
            val idProofStatus = PreferenceHandler.getIDProofStatus(MyApplication.getInstance())
            val districtPeople =
                PreferenceHandler.getAnalyticsDistrict(MyApplication.getInstance())
            val residenceType =
                PreferenceHandler.getAnalyticsSubDistrict(MyApplication.getInstance())
            val deviceName = Helper.getDeviceId(fragment.getActivity())
            val appVesion = Constants.APP_VERSION
            val creator_name =
                fragment.shortsResponse!!.catalogListItems[fragment.currentPosition].creator_name
            val studio_name =
                fragment.shortsResponse!!.catalogListItems[fragment.currentPosition].studio_name
            // This call passes no listitem_id or content_id, so it has two fewer positional
            // arguments than the like event. The 7 sits right after citizenStatus, as the 8 does
            // there, and the order must match the NewEvents constructor.
            fragment.setNewEvent(
                NewEvents(
                    event_name,
                    country,
                    city,
                    state,
                    IP_address,
                    pin_code,
                    type,
                    contentName,
                    genre,
                    language,
                    user_id,
                    deviceType,
                    citizenStatus,
                    7,
                    contentCreatorId,
                    age,
                    gender,
                    kycVerificationStatus,
                    idProofStatus,
                    districtPeople,
                    residenceType,
                    deviceName,
                    appVesion,
                    creator_name,
                    studio_name
                )
            )
            // The event is read back from the fragment after being stored; the !! throws if no
            // analytics manager is set.
            fragment.getAnalyticsManager()!!.trackEvent(fragment.getNewEvent())
        }
        // This is reached for every action, but only if the branch above does not throw.
        Helper.dismissProgressDialog()
    }
}
