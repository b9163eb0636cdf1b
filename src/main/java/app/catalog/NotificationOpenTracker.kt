/*
 * Records an analytics event when the shorts screen was opened from a notification. When run, it
 * checks the fragment's arguments and takes the title, creator id, creator name and studio name
 * from the catalog entry at the holder's position. It adds user, location and device details from
 * preferences and helpers, stores the resulting event on the fragment and hands it to the
 * analytics manager.
 */
package app.catalog

import com.torlator.hellomegha.MyApplication
import com.torlator.hellomegha.Utils.Constants
import com.torlator.hellomegha.Utils.Helper
import com.torlator.hellomegha.Utils.PreferenceHandler
import com.torlator.hellomegha.model.NewEvents
import shorts.ShortsPage

class NotificationOpenTracker(
    private val fragment: ShortsFragment,
    private val holder: ShortsPage
) : Runnable {
    override fun run() {
        // Kotlin's nullable equals returns false when the "fromNotification" key is missing. No
        // event is sent unless that argument is present and matches "notification" in any letter
        // case.
        if (fragment.arguments != null && fragment.arguments!!
                .getString("fromNotification")
                .equals("notification", ignoreCase = true)
        ) {
            // Reads by holder.position rather than the fragment's currentPosition, so the event
            // describes the page this holder shows; shortsResponse!! throws if no list is loaded.
            val contentName =
                fragment.shortsResponse!!.catalogListItems[holder.position].getTitle()
            val user_id = PreferenceHandler.getUserId(fragment.getContext())
            val deviceId = Helper.getDeviceId(fragment.getActivity())
            val isMeghalayanCitizen = Helper.isMeghalayanCitizen(fragment.getActivity())
            val campaignName = "notification_open"
            val country = Helper.getCountryName(fragment.getContext())
            val city = PreferenceHandler.getCity(fragment.getContext())
            val state = PreferenceHandler.getState(fragment.getContext())
            val IP_address = PreferenceHandler.getIp(fragment.getContext())
            val pin_code = PreferenceHandler.getPostalCode(fragment.getContext())
            val contentCreatorId =
                fragment.shortsResponse!!.catalogListItems[holder.position].getContent_creator_id()
            val deviceType = Helper.getDeviceType()
            val age = PreferenceHandler.getAge(MyApplication.getInstance())
            val gender = PreferenceHandler.getGender(MyApplication.getInstance())
            val kycVerificationStatus =
                PreferenceHandler.getKYCVerificationStatus(MyApplication.getInstance())
            val idProofStatus = PreferenceHandler.getIDProofStatus(MyApplication.getInstance())
            val districtPeople =
                PreferenceHandler.getAnalyticsDistrict(MyApplication.getInstance())
            val residenceType =
                PreferenceHandler.getAnalyticsSubDistrict(MyApplication.getInstance())
            val appVesion = Constants.APP_VERSION
            val creator_name =
                fragment.shortsResponse!!.catalogListItems[holder.position].creator_name
            val studio_name =
                fragment.shortsResponse!!.catalogListItems[holder.position].studio_name
            // This NewEvents call uses a different argument order from the like and share events,
            // starting with the campaign name. The 17 and 1 are passed as given, and moving any
            // argument would shift the fields it fills.
            fragment.setNewEvent(
                NewEvents(
                    campaignName,
                    contentName,
                    user_id,
                    deviceId,
                    isMeghalayanCitizen,
                    country,
                    city,
                    state,
                    IP_address,
                    pin_code,
                    age,
                    gender,
                    17,
                    contentCreatorId,
                    deviceType,
                    1,
                    kycVerificationStatus,
                    idProofStatus,
                    districtPeople,
                    residenceType,
                    appVesion,
                    creator_name,
                    studio_name
                )
            )
            fragment.getAnalyticsManager()!!.trackEvent(fragment.getNewEvent())
        }
    }
}
