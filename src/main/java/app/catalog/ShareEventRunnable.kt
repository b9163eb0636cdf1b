/*
 * Sends a "share" analytics event for the short at the fragment's current position. When run with
 * a loaded shortsResponse, it gathers location, user and device details from preferences and
 * helpers. It takes the content type, title, first genre, language, id, creator name and studio
 * name from that catalog entry, stores the built event on the fragment and passes it to the
 * analytics manager.
 */
package app.catalog

import com.torlator.hellomegha.MyApplication
import com.torlator.hellomegha.Utils.Constants
import com.torlator.hellomegha.Utils.Helper
import com.torlator.hellomegha.Utils.PreferenceHandler
import com.torlator.hellomegha.model.NewEvents

class ShareEventRunnable(
    private val fragment: ShortsFragment
) : Runnable {
    override fun run() {
        // A null list skips the event entirely, and the !! uses below rely on this check;
        // currentPosition must still be a valid index, or get throws.
        if (fragment.shortsResponse != null) {
            val country = Helper.getCountryName(fragment.getContext())
            val city = PreferenceHandler.getCity(fragment.getActivity())
            val state = PreferenceHandler.getState(fragment.getActivity())
            val IP_address = PreferenceHandler.getIp(fragment.getActivity())
            val pin_code = PreferenceHandler.getPostalCode(fragment.getActivity())
            val type =
                fragment.shortsResponse!!.catalogListItems[fragment.currentPosition].getContent_type()
            val contentName =
                fragment.shortsResponse!!.catalogListItems[fragment.currentPosition].getTitle()
            // Only the first genre is sent; an empty genres list gives null.
            val genre = fragment.shortsResponse!!.catalogListItems[fragment.currentPosition].genres.firstOrNull()
            val language =
                fragment.shortsResponse!!.catalogListItems[fragment.currentPosition].language
            val listitem_id = fragment.shareText
            // Unlike the like event, the content id here is read from the current list entry,
            // since no item is passed in.
            val content_id =
                fragment.shortsResponse!!.catalogListItems[fragment.currentPosition].contentID
            val user_id = PreferenceHandler.getUserId(fragment.getActivity())
            val deviceType = Helper.getDeviceType()
            val citizenStatus = Helper.isMeghalayanCitizen(fragment.getActivity())
            val contentCreatorId =
                fragment.shortsResponse!!.catalogListItems[fragment.currentPosition].getContent_creator_id()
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
            // Positional arguments follow the same order as the like event, with the literal
            // "share" as the event name and 11 in the slot where the like event passes 8.
            fragment.setNewEvent(
                NewEvents(
                    "share",
                    country,
                    city,
                    state,
                    IP_address,
                    pin_code,
                    type,
                    contentName,
                    genre,
                    language,
                    listitem_id,
                    content_id,
                    user_id,
                    deviceType,
                    citizenStatus,
                    11,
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
            // getAnalyticsManager()!! throws if the fragment has no analytics manager, after the
            // event has already been stored on the fragment.
            fragment.getAnalyticsManager()!!.trackEvent(fragment.getNewEvent())
        }
    }
}
