/*
 * Wraps Android SharedPreferences in static getter and setter pairs, each reading or writing one
 * named key. Most values live in the USER_DETAIL file, which clearAll empties. Device-level values
 * such as the device id, version strings, the force-upgrade flag, the GDPR-finished flag, the city
 * name and the start-trial message go to PERMANENT_STORE. Two more files hold the session popup
 * flag and the selected languages. Setters get an editor from getUserDetailEditor or
 * getUserDetailEditorPer and mostly commit synchronously, while lists and sets are written with
 * apply, either as Gson JSON or as comma-joined text. Getters return a fixed default when a key is
 * missing, and several also return a marker such as "NA" or null when the context is null or the
 * lookup throws.
 */
package com.torlator.hellomegha.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.model.CampaignData;
import com.torlator.hellomegha.model.ReferalKeys;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PreferenceHandler {

    /**
     * Names a separate preferences file that only the popup-shown-in-session pair uses. clearAll
     * never touches this file, so that flag outlives a wipe of USER_DETAIL.
     */
    private static final String PREFS_NAME = "app_prefs";
    /**
     * Key inside the PREFS_NAME file, shared by setPopupShownInSession and isPopupShownInSession.
     */
    private static final String POPUP_SHOWN_IN_SESSION = "popup_shown_in_session";
    /**
     * File name for nearly every per-user value in this class. It is public so other code can open
     * the same store, and clearAll removes every key in it.
     */
    public static final String USER_DETAIL = "USER_DETAIL";
    /**
     * File name for values that must survive clearAll. It is written only through
     * getUserDetailEditorPer and read directly by the matching getters.
     */
    public static final String PERMANENT_STORE = "premenent_store";

    /**
     * Returns null only when the key was never written. After setAnalyticsUserId(null) it returns
     * "", because that setter maps null to an empty string, so callers testing for "no id" must
     * handle both results.
     */
    public static String getAnalyticsUserId(Context context) {
        SharedPreferences pref =
                context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
        return pref.getString("analytics id", null);
    }

    /**
     * Reads the key written by setCleverMediaEnabled and returns false until that setter has run
     * or after clearAll. It accepts only the application object, not any Context.
     */
    public static boolean isCleverTapEnabled(MyApplication applicationContext) {
        SharedPreferences pref =
                applicationContext.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
        return pref.getBoolean("isCelverTapEnabled", false);
    }

    /**
     * A null context gives null. Otherwise it returns the stored code, or "IN" when setRegion has
     * never run or clearAll removed the key.
     */
    public static String getRegion(Context context) {
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getString("region", "IN");
        }
        return null;
    }

    /**
     * Reads PERMANENT_STORE, so this city name survives clearAll, unlike the "City" value handled
     * by getCity and setCity in USER_DETAIL. It returns "" both for a null context and for an
     * unset key.
     */
    public static String getCityName(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences pref = context.getSharedPreferences(PERMANENT_STORE, Context.MODE_PRIVATE);
        return pref.getString("city_name", "");
    }

    /**
     * Returns without writing for a null context. This guard also keeps the null editor that
     * getUserDetailEditorPer gives for a null context from being dereferenced.
     */
    public static void setCityName(Context context, String name) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = getUserDetailEditorPer(context);
        editor.putString("city_name", name);
        editor.commit();
    }

    /**
     * Defaults to true, so it reports true until setFirstLaunch(false) runs. Because clearAll
     * removes the key, it reports true again after a clear. Mode 0 is the same value as
     * MODE_PRIVATE.
     */
    public static boolean isFirstLaunch(Context context) {
        SharedPreferences userDetailsPrefs = context.getSharedPreferences(USER_DETAIL, 0);
        return userDetailsPrefs.getBoolean("FIRST_LAUNCH_KEY", true);
    }

    /**
     * There are two distinct "no value" results: "NA" for a null context and "" for an unset key.
     * The "ip" key is separate from the "ipaddress" key used by getIPAddress.
     */
    public static String getIp(Context context) {
        if (context == null) {
            return "NA";
        }
        SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
        return pref.getString("ip", "");
    }

    /**
     * Shares the "IN" default with getRegion, so the two compare equal before either key is
     * written.
     */
    public static String getPreviousRegion(Context context) {
        SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
        return pref.getString("previous_region", "IN");
    }

    /**
     * Returns 0 when nothing is stored. The matching setter falls back to the application context
     * when given null, but this getter has no such fallback and throws on a null context.
     */
    public static int getSpinnerValue(Context context) {
        SharedPreferences localSharedPreferences = context.getSharedPreferences(
                USER_DETAIL, 0);
        int i = localSharedPreferences
                .getInt("Spinner_Pos", 0);
        return i;

    }

    /**
     * Returns "" when unset. This key is independent of "calling_code2" read by getCallingCode2.
     */
    public static String getCallingCode(Context context) {
        SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
        return pref.getString("calling_code", "");
    }

    public static String getCallingCode2(Context context) {
        SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
        return pref.getString("calling_code2", "");
    }

    /**
     * Returns "" when no language was stored. It returns null only when the lookup throws, for
     * example when a null context causes a NullPointerException that the catch absorbs.
     */
    public static String getLang(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getString("AppLang", "");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns -1 when no quality choice has been stored, so callers can tell "never chosen" apart
     * from any stored value.
     */
    public static int getDownloadQualityPref(Context context) {
        SharedPreferences localSharedPreferences = context
                .getSharedPreferences(USER_DETAIL, 0);
        return localSharedPreferences.getInt("selDownloadQly", -1);
    }

    /**
     * Returns false both when the flag is unset and when reading fails, so a failure looks the
     * same as "off".
     */
    public static boolean getDownloadOnWifi(Context context) {
        try {
            SharedPreferences localSharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
            return localSharedPreferences.getBoolean("DownloadOnWifi", false);
        } catch (Exception e) {
            return false;
        }
    }

    //------------ Function's to know user's location information ---------------------------

    public static String getCountryName(Context context) {
        // The location getters below share one pattern. They return "" when the key is unset and
        // "NA" only when the lookup throws. For example, a null context makes getSharedPreferences
        // throw; the empty catch swallows it and control falls through to the "NA" return.
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);

            return pref.getString("country", "");

        } catch (Exception e) {
        }
        return "NA";
    }

    /**
     * Reads the "City" key in USER_DETAIL, not the permanent "city_name" key used by getCityName.
     */
    public static String getCity(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getString("City", "");

        } catch (Exception e) {
        }
        return "NA";
    }

    /**
     * Reads the capitalised "State" key. It is unrelated to "statee", "state_id" and "state_code"
     * elsewhere in this class.
     */
    public static String getState(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getString("State", "");

        } catch (Exception e) {
        }
        return "NA";
    }

    /**
     * Same "" versus "NA" split as the other location getters, for the "postalcode" key.
     */
    public static String getPostalCode(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getString("postalcode", "");

        } catch (Exception e) {
        }
        return "NA";
    }

    /**
     * Unlike the neighbouring location getters, a failed lookup returns null here rather than
     * "NA", and an unset key returns "".
     */
    public static String getIPAddress(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getString("ipaddress", "");

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * getUserDetailEditor returns null when opening the store throws, for example on a null
     * context. The null check turns that case into a silent no-op instead of a
     * NullPointerException. Many setters below follow this same guarded pattern.
     */
    public static void setIPAddress(Context context, String IPAddress) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if(localEditor!=null){
            localEditor.putString("ipaddress", IPAddress);
            localEditor.commit();
        }

    }

    /**
     * Writes the "State" key that getState reads; it is silently skipped when no editor could be
     * obtained.
     */
    public static void setState(Context context, String State) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if(localEditor!=null){
            localEditor.putString("State", State);
            localEditor.commit();
        }
    }

    /**
     * Writes "country", the key read by getCountryName.
     */
    public static void setCountryName(Context context, String CountryName) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if(localEditor!=null){
            localEditor.putString("country", CountryName);
            localEditor.commit();
        }

    }

    /**
     * Writes "City" in USER_DETAIL, so clearAll erases it; setCityName is the permanent
     * counterpart.
     */
    public static void setCity(Context context, String CityName) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if(localEditor!=null){
            localEditor.putString("City", CityName);
            localEditor.commit();
        }
    }

    /**
     * Writes "postalcode", read back by getPostalCode.
     */
    public static void setPostalCode(Context context, String PostalCode) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if(localEditor!=null){
            localEditor.putString("postalcode", PostalCode);
            localEditor.commit();
        }
    }

    /**
     * Stores under the key spelled "ISO_COde", which getISO_COde must use exactly for the value to
     * round-trip.
     */
    public static void setISO_COde(Context context, String ISO_CODEE) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if(localEditor!=null){
            localEditor.putString("ISO_COde", ISO_CODEE);
            localEditor.commit();
        }
    }

    /**
     * A null context is replaced with MyApplication.getContext(), so the write still lands in the
     * same app-wide USER_DETAIL file. No editor null check follows because a context is always
     * supplied from this point.
     */
    public static void setSpinnerValue(Context context, int value) {
        if (context == null) {
            context = MyApplication.getContext();
        }
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        localEditor.putInt("Spinner_Pos", value);
        localEditor.commit();
    }

    /**
     * Has no null guard, so a null context throws here instead of returning a default. It returns
     * "" when unset.
     */
    public static String getISO_COde(Context context) {
        SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
        return pref.getString("ISO_COde", "");
    }

    /**
     * The editor is used without a null check, so the context must be non-null. A null context
     * gives a null editor, and putString then throws NullPointerException.
     */
    public static void setLang(Context context, String value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putString("AppLang", value);
        editor.commit();

    }

    /**
     * Same non-null context requirement as setLang; it writes the key read by getCallingCode.
     */
    public static void setCallingCode(Context context, String countryCode) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putString("calling_code", countryCode);
        editor.commit();
    }

    /**
     * Writes "calling_code2", which is separate from the "calling_code" key.
     */
    public static void setCallingCode2(Context context, String countryCode) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putString("calling_code2", countryCode);
        editor.commit();

    }

    /**
     * Guarded write of the Wi-Fi download flag. commit writes synchronously, so getDownloadOnWifi
     * sees the new value as soon as this call returns.
     */
    public static void setDownloadOnWifi(Context context, boolean value) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if(localEditor!=null){
            localEditor.putBoolean("DownloadOnWifi", value);
            localEditor.commit();
        }
    }

    /**
     * Stores the int that getDownloadQualityPref reads, replacing its -1 default.
     */
    public static void setDownloadQualityPref(Context context, int value) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if(localEditor!=null){
            localEditor.putInt("selDownloadQly", value);
            localEditor.commit();
        }
    }

    /**
     * Requires a non-null context because the editor is not checked. Writes the flag read by
     * getIsChecked, which defaults to false.
     */
    public static void setIsChecked(Context context, boolean value) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        localEditor.putBoolean("isChecked", value);
        localEditor.commit();
    }

    public static boolean getIsChecked(Context context) {
        SharedPreferences localSharedPreferences = context.getSharedPreferences(
                USER_DETAIL, 0);
        boolean ischeck = localSharedPreferences
                .getBoolean("isChecked", false);
        return ischeck;
    }

    /**
     * Takes the application object while the setter takes any Context; both open the same
     * USER_DETAIL file, so the values match.
     */
    public static String getProfileImageURL(MyApplication context) {
        SharedPreferences localSharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        String profileImageUrl = localSharedPreferences.getString("ProfileImageURL", "");
        return profileImageUrl;
    }

    public static void setProfileImageURL(Context context, String profileImageUrl) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if(localEditor!=null){
            localEditor.putString("ProfileImageURL", profileImageUrl);
            localEditor.commit();
        }
    }

    /**
     * Writes "ip", read by getIp. It needs a non-null context, since the editor is used unchecked.
     */
    public static void setIp(Context context, String localStringIp) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        localEditor.putString("ip", localStringIp);
        localEditor.commit();
    }

    /**
     * Goes to PERMANENT_STORE, so the value survives clearAll. getUserDetailEditorPer returns null
     * for a null context, so a non-null context is required here. getAndroidVersion reads it back
     * with a "0.0" default.
     */
    public static void setAndroidVersion(Context context, String version) {
        SharedPreferences.Editor localEditor = getUserDetailEditorPer(context);
        localEditor.putString("ANDROID_VERSION", version);
        localEditor.commit();
    }

    /**
     * Writes "epg", the key read by getEPGURL; it is cleared by clearAll along with the rest of
     * USER_DETAIL.
     */
    public static void setEPGUrl(MyApplication context, String value) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        localEditor.putString("epg", value);
        localEditor.commit();
    }

    /**
     * Writes the parental-control flag read by getIsParentControlEnabled, which defaults to false.
     */
    public static void setParentEnabled(Context context, boolean value) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        localEditor.putBoolean("isParentEnabled", value);
        localEditor.commit();
    }

    public static boolean getIsParentControlEnabled(Context context) {
        SharedPreferences localSharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        boolean value = localSharedPreferences.getBoolean("isParentEnabled", false);
        return value;
    }

    /**
     * Returns "" when no user name was stored.
     */
    public static String getUserName(MyApplication localSignUpMainActivity) {
        SharedPreferences localSharedPreferences = localSignUpMainActivity.getSharedPreferences(USER_DETAIL, 0);
        String userName = localSharedPreferences.getString("userName", "");
        return userName;
    }

    /**
     * The editor is dereferenced unchecked, so the application object must be usable to open the
     * store.
     */
    public static void setUserName(MyApplication userName, String userNameString) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(userName);
        localEditor.putString("userName", userNameString);
        localEditor.commit();
    }

    /**
     * Returns "" until setAnalyticsState has stored a value.
     */
    public static String getAnalyticsState(MyApplication context) {
        SharedPreferences pref = context.getSharedPreferences(
                USER_DETAIL, Context.MODE_PRIVATE);
        String localStrinState = pref.getString("analytics_state", "");
        return localStrinState;

    }

    /**
     * Guarded write; it is skipped silently when getUserDetailEditor returns null.
     */
    public static void setAnalyticsState(Context context, String localStrinState) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("analytics_state", localStrinState);
            editor.commit();
        }

    }

    /**
     * Returns the district string written by setAnalyticsDistrict, or "" when unset.
     */
    public static String getAnalyticsDistrict(MyApplication context) {
        SharedPreferences pref = context.getSharedPreferences(
                USER_DETAIL, Context.MODE_PRIVATE);
        String localStringDistrict = pref.getString("analytics_district", "");
        return localStringDistrict;

    }

    public static void setAnalyticsDistrict(Context context, String localStringDistrict) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("analytics_district", localStringDistrict);
            editor.commit();
        }

    }

    /**
     * Returns the sub-district string, or "" when unset.
     */
    public static String getAnalyticsSubDistrict(MyApplication context) {
        SharedPreferences pref = context.getSharedPreferences(
                USER_DETAIL, Context.MODE_PRIVATE);
        String localStringSubDistrict = pref.getString("analytics_sub_district", "");

        return localStringSubDistrict;

    }

    /**
     * Writes "analytics_sub_district", the key read by getAnalyticsSubDistrict.
     */
    public static void setAnalyticsSubDistrict(Context context, String subDistrict) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("analytics_sub_district", subDistrict);
            editor.commit();
        }

    }

    /**
     * Returns "" when no email has been saved.
     */
    public static String getUserEmailID(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                USER_DETAIL, Context.MODE_PRIVATE);
        return pref.getString("email_id", "");
    }

    /**
     * Guarded write of the email read by getUserEmailID.
     */
    public static void setUserEMailId(Context context, String email) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("email_id", email);
            editor.commit();
        }
    }

    /**
     * Returns "" when no mobile number is stored.
     */
    public static String getMobileNo(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                USER_DETAIL, Context.MODE_PRIVATE);
        return pref.getString("mobile_no", "");
    }

    /**
     * Unlike setUserEMailId, there is no editor null check, so a null context throws
     * NullPointerException.
     */
    public static void setMobileNo(Context context, String mobileNo) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        editor.putString("mobile_no", mobileNo);
        editor.commit();
    }

    /**
     * Uses the key "agee", which is separate from the "age" key of getUserAge and setUserAge, so
     * the two pairs never see each other's values.
     */
    public static String getAge(MyApplication context) {
        SharedPreferences pref = context.getSharedPreferences(
                USER_DETAIL, Context.MODE_PRIVATE);
        return pref.getString("agee", "");
    }

    /**
     * Writes "agee", read only by getAge.
     */
    public static void setAge(Context context, String age) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("agee", age);
            editor.commit();
        }
    }

    /**
     * Shares the "gender" key with getUserGender and setUserGender, so either setter changes what
     * both getters return.
     */
    public static String getGender(MyApplication context) {
        SharedPreferences pref = context.getSharedPreferences(
                USER_DETAIL, Context.MODE_PRIVATE);
        return pref.getString("gender", "");
    }

    /**
     * Guarded writer of the shared "gender" key.
     */
    public static void setGender(Context context, String gender) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("gender", gender);
            editor.commit();
        }
    }

    /**
     * Returns "no" when autoplay was never set and null when the lookup throws; the value is a
     * free-form string, not a boolean.
     */
    public static String getAutoplayEnabled(Context context) {
        try {
            return context.getSharedPreferences(USER_DETAIL, 0).getString("autoplay", "no");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores the string read by getAutoplayEnabled.
     */
    public static void setAutoplayEnabled(Context context, String value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if(editor!=null){
            editor.putString("autoplay", value);
            editor.commit();
        }
    }


    /**
     * Returns "" when no login type was recorded.
     */
    public static String getLoggedInType(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("loggedInType", "");
    }

    /**
     * The context must be non-null because the editor is used unchecked.
     */
    public static void setLoggedInType(Context context, String value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

        editor.putString("loggedInType", value);

        editor.commit();
    }

    /**
     * Returns "" when unset; setMDDS_DTC writes the same key.
     */
    public static String getMDDS_DTC(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("mdds_dtc", "");
    }

    public static void setMDDS_DTC(Context context, String value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        editor.putString("mdds_dtc", value);
        editor.commit();
    }

    /**
     * Returns "" when unset; setMDDS_Sub_DT writes the same key.
     */
    public static String getMDDS_Sub_DT(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("mdds_sub_dt", "");
    }

    public static void setMDDS_Sub_DT(Context context, String value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        editor.putString("mdds_sub_dt", value);
        editor.commit();

    }

    /**
     * Reads the same "gender" key as getGender but accepts any Context.
     */
    public static String getUserGender(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("gender", "");
    }

    /**
     * Unguarded writer of the shared "gender" key, so a null context throws NullPointerException.
     */
    public static void setUserGender(Context context, String value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putString("gender", value);

        editor.commit();
    }

    /**
     * Reads "age", not "agee"; it only sees values from setUserAge.
     */
    public static String getUserAge(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("age", "");
    }

    /**
     * Writes "age"; getAge will not observe this value.
     */
    public static void setUserAge(Context context, String value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putString("age", value);

        editor.commit();
    }

    /**
     * Defaults to false, so banner ads read as off until the flag is stored.
     */
    public static boolean getBannerAdsFlag(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getBoolean("banner_ads", false);
    }

    public static void setBannerAdsFlag(Context context, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putBoolean("banner_ads", value);

        editor.commit();
    }

    /**
     * Defaults to false, which is the opposite polarity from isFirstLaunch's true default.
     */
    public static boolean getFirstInstalled(MyApplication context) {
        SharedPreferences localPreferance = context.getSharedPreferences(USER_DETAIL, 0);
        return localPreferance.getBoolean("first_installed", false);
    }

    /**
     * Writes "first_installed" with an unchecked editor.
     */
    public static void setFirstInstalled(MyApplication applocationClass, boolean firstInstalled) {
        SharedPreferences.Editor editor = getUserDetailEditor(applocationClass);

        editor.putBoolean("first_installed", firstInstalled);

        editor.commit();
    }

    /**
     * Returns "" when no first name was stored.
     */
    public static String getFirstName(MyApplication context) {
        SharedPreferences localPreferance = context.getSharedPreferences(USER_DETAIL, 0);
        return localPreferance.getString("first_name", "");
    }

    public static void setFirstName(MyApplication context, String value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("first_name", value);
            editor.commit();
        }
    }

    /**
     * Returns "" when no last name was stored.
     */
    public static String getLastName(MyApplication context) {
        SharedPreferences localPreferance = context.getSharedPreferences(USER_DETAIL, 0);
        return localPreferance.getString("last_name", "");
    }

    /**
     * Unlike setFirstName, there is no editor null check here.
     */
    public static void setLastName(MyApplication context, String value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putString("last_name", value);

        editor.commit();
    }

    /**
     * The ID getters return 0 when unset, so 0 must not be used as a real ID if callers need to
     * detect "not chosen".
     */
    public static int getMeghalayanSubDistrictID(Context context) {
        SharedPreferences localPreferance = context.getSharedPreferences(USER_DETAIL, 0);
        return localPreferance.getInt("subdistrict_id", 0);
    }

    /**
     * The ID setters take the id before the context, the reverse of most setters here, which is
     * easy to transpose at call sites.
     */
    public static void setMeghalayanSubDistrictID(int id, Context context) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putInt("subdistrict_id", id);

        editor.commit();
    }

    /**
     * Returns 0 when no village id is stored.
     */
    public static int getMeghalayanVillageID(Context context) {
        SharedPreferences localPreferance = context.getSharedPreferences(USER_DETAIL, 0);
        return localPreferance.getInt("megha_village_id", 0);
    }

    public static void setMeghalayanVillageID(int id, Context context) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putInt("megha_village_id", id);

        editor.commit();
    }

    /**
     * Reads "district_id", which is separate from "non_megha_district_id" and from the "district"
     * name string.
     */
    public static int getMeghalayanDistrictID(Context context) {
        SharedPreferences localPreferance = context.getSharedPreferences(USER_DETAIL, 0);
        return localPreferance.getInt("district_id", 0);
    }

    public static void setMeghalayanDistrictID(int id, Context context) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putInt("district_id", id);

        editor.commit();
    }

    /**
     * Returns 0 when unset; the key "state_id" is unrelated to "state_code" and "State".
     */
    public static int getNonMeghalayanStateID(Context context) {
        SharedPreferences localPreferance = context.getSharedPreferences(USER_DETAIL, 0);
        return localPreferance.getInt("state_id", 0);
    }

    public static void setNonMeghalayanStateID(int id, Context context) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        editor.putInt("state_id", id);
        editor.commit();
    }

    /**
     * Returns 0 when no district id was stored under this key.
     */
    public static int getNonMeghalayanDistrictID(Context context) {
        SharedPreferences localPreferance = context.getSharedPreferences(USER_DETAIL, 0);
        return localPreferance.getInt("non_megha_district_id", 0);
    }

    public static void setNonMeghalayanDistrictID(int id, Context context) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putInt("non_megha_district_id", id);

        editor.commit();
    }

    /**
     * Returns "" when unset; this pincode key is separate from "pincode" used by
     * getPincodeSelected.
     */
    public static String getNonMeghalayanPincodeSelected(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        String pincode = sharedPreferences.getString("non_meghalayan_pincode", "");
        return pincode;
    }

    public static void setNonMeghalayanPincodeSelected(Context context, String pincode) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("non_meghalayan_pincode", pincode);
            editor.commit();
        }
    }

    /**
     * Reads "region_address", which is independent of the "region" key behind getRegion and
     * setRegion.
     */
    public static String getNonMeghalayanAddressRegionSelected(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        String region = sharedPreferences.getString("region_address", "");
        return region;
    }

    public static void setNonMeghalayanAddressRegionSelected(Context context, String region) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("region_address", region);
            editor.commit();
        }
    }

    /**
     * Reads "statee", a key distinct from "State" used by getState.
     */
    public static String getNonMeghalayanAddressStateSelected(MyApplication localSignUpMainActivity) {
        SharedPreferences sharedPreferences = localSignUpMainActivity.getSharedPreferences(USER_DETAIL, 0);
        String state = sharedPreferences.getString("statee", "");
        return state;
    }

    public static void setNonMeghalayanAddressStateSelected(Context context, String state) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("statee", state);
            editor.commit();
        }
    }

    /**
     * Returns "" when unset; it is not shared with the non_meghalayan_pincode key.
     */
    public static String getPincodeSelected(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        String pincode = sharedPreferences.getString("pincode", "");
        return pincode;
    }

    public static void setPincodeSelected(Context context, String pincode) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("pincode", pincode);
            editor.commit();
        }
    }

    /**
     * "address_1" and "address_1_mandate" are separate keys with separate setters.
     */
    public static String getAddress1Selected(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        String address1 = sharedPreferences.getString("address_1", "");
        return address1;
    }

    public static void setAddress1Selected(Context context, String address1) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("address_1", address1);
            editor.commit();
        }
    }

    /**
     * Returns "" when nothing was stored under "address_1_mandate".
     */
    public static String getAddress1MandateSelected(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        String address1 = sharedPreferences.getString("address_1_mandate", "");
        return address1;
    }

    public static void setAddress1MandateSelected(Context context, String address1) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("address_1_mandate", address1);
            editor.commit();
        }
    }

    /**
     * Returns the second address line, or "" when unset.
     */
    public static String getAddress2Selected(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        String address2 = sharedPreferences.getString("address_2", "");
        return address2;
    }

    public static void setAddress2Selected(Context context, String address2) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("address_2", address2);
            editor.commit();
        }
    }

    /**
     * This village name string is stored apart from the int id kept under "megha_village_id".
     */
    public static String getMeghalayanAddressVillageSelected(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        String village = sharedPreferences.getString("village", "");
        return village;
    }

    public static void setMeghalayanAddressVillageSelected(Context context, String village) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("village", village);
            editor.commit();
        }
    }

    /**
     * The sub-district name string is separate from the int "subdistrict_id".
     */
    public static String getMeghalayanAddressSubDistrictSelected(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        String subDistrict = sharedPreferences.getString("subdistrict", "");
        return subDistrict;
    }

    public static void setMeghalayanAddressSubDistrictSelected(Context context, String subDistrict) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("subdistrict", subDistrict);
            editor.commit();
        }
    }

    /**
     * The district name string is separate from the int "district_id".
     */
    public static String getMeghalayanAddressDistrictSelected(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        String district = sharedPreferences.getString("district", "");
        return district;
    }

    public static void setMeghalayanAddressDistrictSelected(Context context, String district) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("district", district);
            editor.commit();
        }
    }

    /**
     * Returns "" when no proof name is stored.
     */
    public static String getGIPProofNAme(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        String gipProofName = sharedPreferences.getString("gip_proof_name", "");
        return gipProofName;
    }

    public static void setGIPProofNAme(Context context, String gipProofName) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("gip_proof_name", gipProofName);
            editor.commit();
        }
    }

    /**
     * Returns "" when no proof number is stored.
     */
    public static String getGIPProofNumber(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        String gipProofNumber = sharedPreferences.getString("gip_proof_number", "");
        return gipProofNumber;
    }

    public static void setGIPProofNumber(Context context, String gipProofNumber) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("gip_proof_number", gipProofNumber);
            editor.commit();
        }
    }

    /**
     * Uses the non_ prefixed key, so it is independent of getGIPProofNAme.
     */
    public static String getNonMegGIPProofNAme(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        String gipProofName = sharedPreferences.getString("non_gip_proof_name", "");
        return gipProofName;
    }

    public static void setNonMegGIPProofNAme(Context context, String gipProofName) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("non_gip_proof_name", gipProofName);
            editor.commit();
        }
    }

    /**
     * Independent of getGIPProofNumber because it uses a different key.
     */
    public static String getNonMegGIPProofNumber(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        String gipProofNumber = sharedPreferences.getString("non_gip_proof_number", "");
        return gipProofNumber;
    }

    public static void setNonMegGIPProofNumber(Context context, String gipProofNumber) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("non_gip_proof_number", gipProofNumber);
            editor.commit();
        }
    }

    /**
     * The boolean getters with a try block return false both for an unset key and for a failed
     * lookup, so "false" cannot distinguish the two.
     */
    public static boolean getIsFrontImageUploaded(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getBoolean("IsFrontImageUploaded", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Guarded write; the flag is lost on clearAll like every other USER_DETAIL key.
     */
    public static void setIsFrontImageUploaded(Context context, boolean isFrontImageUploaded) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putBoolean("IsFrontImageUploaded", isFrontImageUploaded);
            editor.commit();

        }
    }

    /**
     * Reads the back-image flag, defaulting to false.
     */
    public static boolean getIsBackImageUploaded(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getBoolean("IsBackImageUploaded", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The boolean passed in is stored under "IsBackImageUploaded" whatever the parameter is
     * called.
     */
    public static void setIsBackImageUploaded(Context context, boolean islastNameImageUploaded) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putBoolean("IsBackImageUploaded", islastNameImageUploaded);
            editor.commit();

        }
    }

    /**
     * Reads "UserAddressAdded", which is separate from "addressAdd" used by getAddressAdded and
     * from the non-Meghalayan address flag.
     */
    public static boolean getIsUserAddressAdded(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getBoolean("UserAddressAdded", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes "UserAddressAdded" when an editor is available.
     */
    public static void setIsUserAddressAdded(Context context, boolean islastNameImageUploaded) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putBoolean("UserAddressAdded", islastNameImageUploaded);
            editor.commit();

        }
    }

    /**
     * Reads "GipUpdated", which is independent of "NonMeghalayanGipUpdated".
     */
    public static boolean getIsGipUpdated(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getBoolean("GipUpdated", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes "GipUpdated" when an editor is available.
     */
    public static void setIsGipUpdated(Context context, boolean islastNameImageUploaded) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putBoolean("GipUpdated", islastNameImageUploaded);
            editor.commit();

        }
    }

    /**
     * Reads "NonMeghalayanGipUpdated", defaulting to false.
     */
    public static boolean getNonMeghalayanGipUpdated(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getBoolean("NonMeghalayanGipUpdated", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes "NonMeghalayanGipUpdated" when an editor is available.
     */
    public static void setNonMeghalayanGipUpdated(Context context, boolean islastNameImageUploaded) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putBoolean("NonMeghalayanGipUpdated", islastNameImageUploaded);
            editor.commit();

        }
    }

    /**
     * Defaults to false until the registration flag is written.
     */
    public static boolean getIsRegistrationSuccessful(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getBoolean("isRegisteredSuccess", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Guarded write of the registration flag.
     */
    public static void setIsRegistrationSuccessful(Context context, boolean isRegisteredSuccessful) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putBoolean("isRegisteredSuccess", isRegisteredSuccessful);
            editor.commit();

        }
    }

    /**
     * Defaults to false; a failed lookup also yields false.
     */
    public static boolean getIsFromLogIn(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getBoolean("isFromLogin", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Unlike most boolean setters near it, the editor is not null-checked, so the context must be
     * non-null.
     */
    public static void setIsFromLogIn(Context context, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        editor.putBoolean("isFromLogin", value);
        editor.commit();
    }

    /**
     * Reads "isMeghalayan", which is separate from "isMeghalayanResident".
     */
    public static boolean getIsMeghalayanCitizen(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getBoolean("isMeghalayan", false);
        } catch (Exception e) {
            return false;
        }
    }

    /*
    * checking meghalay or not*/
    public static void setIsMeghalayanCitizen(Context context, boolean value) {
        // Guarded write of "isMeghalayan".
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putBoolean("isMeghalayan", value);
            editor.commit();

        }
    }

    /**
     * Defaults to false when unset or on failure.
     */
    public static boolean getIsMobileLogin(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getBoolean("isMobileLogin", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Guarded write of the mobile-login flag.
     */
    public static void setIsMobileLogin(Context context, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putBoolean("isMobileLogin", value);
            editor.commit();

        }
    }

    /**
     * Reads "isMeghalayanResident", a flag separate from getIsMeghalayanCitizen.
     */
    public static boolean getIsMeghalayanResident(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getBoolean("isMeghalayanResident", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Guarded write of "isMeghalayanResident".
     */
    public static void setIsMeghalayanResident(Context context, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putBoolean("isMeghalayanResident", value);
            editor.commit();

        }
    }

    /**
     * Has no try block, so a null context throws instead of returning false.
     */
    public static boolean getDataSendToOTT(Context context) {
        SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
        return pref.getBoolean("data_sent_to_ott", false);
    }

    /**
     * Unguarded editor; a null context throws NullPointerException.
     */
    public static void setDataSendToOTT(Context context, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        editor.putBoolean("data_sent_to_ott", value);
        editor.commit();
    }

    /**
     * Reads the non-Meghalayan address flag, which is distinct from "UserAddressAdded".
     */
    public static boolean getIsNonMegUserAddressAdded(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getBoolean("NonMEghalayanUserAddressAdded", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Guarded write of the non-Meghalayan address flag.
     */
    public static void setIsNonMegUserAddressAdded(Context context, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putBoolean("NonMEghalayanUserAddressAdded", value);
            editor.commit();

        }
    }

    /**
     * The flag is stored on disk, so it persists across restarts until reset or until clearAll.
     */
    public static boolean getIsKYCPopupShowing(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getBoolean("kyc_popup", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Guarded write of the KYC popup flag.
     */
    public static void setIsKYCPopupShowing(Context context, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putBoolean("kyc_popup", value);
            editor.commit();

        }
    }

    /**
     * The key spelling must match the setter exactly for the flag to round-trip.
     */
    public static boolean getIsMemberAndBillingAccountCretaed(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getBoolean("IsMemberAndBillingAccountCretaed", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Guarded write under the same spelled key.
     */
    public static void setIsMemberAndBillingAccountCretaed(Context context, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putBoolean("IsMemberAndBillingAccountCretaed", value);
            editor.commit();

        }
    }

    /**
     * Defaults to false when unset or when reading throws.
     */
    public static boolean getQualityChoiceEnabled(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getBoolean("qualityChoice", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Guarded write of "qualityChoice".
     */
    public static void setQualityChoiceEnabled(Context context, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putBoolean("qualityChoice", value);
            editor.commit();

        }
    }

    /**
     * Returns "" when unset and null when the lookup throws; the on/off state is kept as a string,
     * not a boolean.
     */
    public static String getMobileDataSaverOn(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getString("MobileDataSaverOn", "");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The editor is used unchecked, so the context must be non-null.
     */
    public static void setMobileDataSaver(Context context, String MobileDataSaverOn) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putString("MobileDataSaverOn", MobileDataSaverOn);
        editor.commit();


    }

    /**
     * Same string-valued pattern as getMobileDataSaverOn. It is a different key from the boolean
     * "notification enabled" read by getNotificationEnabled.
     */
    public static String getNotificationOn(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
            return pref.getString("NotificationOn", "");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the string form of the notification setting.
     */
    public static void setNotificationOn(Context context, String NotificationOn) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putString("NotificationOn", NotificationOn);

        editor.commit();


    }

    /**
     * Stored in PERMANENT_STORE, so the value survives clearAll; a null context makes the editor
     * null and putString throws.
     */
    public static void setNetworkType(Context context, String type) {
        SharedPreferences.Editor editor = getUserDetailEditorPer(context);
        editor.putString("networkType", type);
        editor.commit();
    }

    /**
     * Defaults to true, so notifications read as enabled until explicitly turned off.
     */
    public static boolean getNotificationEnabled(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getBoolean("notification enabled", true);
    }

    /**
     * Writes the boolean key read by getNotificationEnabled.
     */
    public static void setNotificationEnabled(Context context, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putBoolean("notification enabled", value);

        editor.commit();
    }

    /**
     * Defaults to false until setIsSubscribed stores a value.
     */
    public static boolean getIsSubscribed(Context context) {
        SharedPreferences localSharedPreferences = context
                .getSharedPreferences(USER_DETAIL, 0);
        return localSharedPreferences.getBoolean("is subscribed", false);
    }

    /**
     * Guarded writer; the boolean argument is stored under "is subscribed".
     */
    public static void setIsSubscribed(Context context,
                                       boolean isSessionExpire) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if (localEditor != null) {
            localEditor.putBoolean("is subscribed",
                    isSessionExpire);
            localEditor.commit();
        }
    }

    /**
     * Reads "free-trail", which is a different key from "free-trail-boo" behind
     * getIsTrailAvaliable and setIsTrailAvaliable.
     */
    public static boolean getIsFreeTrail(Context context) {
        SharedPreferences localSharedPreferences = context
                .getSharedPreferences(USER_DETAIL, 0);
        return localSharedPreferences.getBoolean(
                "free-trail", false);
    }

    /**
     * Reads the flag that isProfileChanged writes; despite its name, isProfileChanged is the
     * setter for this key.
     */
    public static boolean getProfileSelected(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getBoolean("profile selected", false);
    }


    /**
     * Writes "profile selected" and returns nothing; the editor is used unchecked.
     */
    public static void isProfileChanged(Context context, boolean b) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        localEditor.putBoolean("profile selected", b);
        localEditor.commit();
    }

    /**
     * Defaults to false until setSVODActive writes the flag.
     */
    public static boolean getSVODActive(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getBoolean("svod active", false);
    }

    public static void setSVODActive(Context context, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putBoolean("svod active", value);

        editor.commit();
    }

    /**
     * Returns the age string written by setCurrentProfileAge, or "" when unset.
     */
    public static String getCurrentProfileAge(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("profile_age", "");
    }

    /**
     * Defaults to null rather than "", so callers must null-check the result.
     */
    public static String getUserSignInId(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("user signin id", null);
    }

    /**
     * Writes the key read by getUserSignInId. The editor is unchecked, so the context must be
     * non-null.
     */
    public static void setUserSignInId(Context context, String analyticsID) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putString("user signin id", analyticsID);
        editor.commit();
    }

    /**
     * Writes "free-trail-boo", read by getIsTrailAvaliable, not by getIsFreeTrail.
     */
    public static void setIsTrailAvaliable(Context context, boolean value) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        localEditor.putBoolean("free-trail-boo", value);
        localEditor.commit();
    }

    /**
     * Constants.CUR_SESSION_ID is assigned before any storage step, so the in-memory session id
     * changes even when the stored copy is not written.
     */
    public static void setSessionId(Context context, String id) {
        Constants.CUR_SESSION_ID = id;
        SharedPreferences.Editor editor;
        try {
            editor = getUserDetailEditor(context);
        } catch (Exception e) {
            return;
        }
        editor.putString("sessionID", id);
        editor.commit();
    }

    /**
     * Each call refreshes Constants.CUR_SESSION_ID from storage as a side effect. A null context
     * returns "NA" and leaves the static field unchanged, and an unset key returns "" and sets the
     * static field to "".
     */
    public static String getSessionId(Context context) {
        if (context == null) {
            return "NA";
        }
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        Constants.CUR_SESSION_ID = SharedPrefrences.getString("sessionID", "");
        return (SharedPrefrences.getString("sessionID", ""));
    }

    /**
     * Writes "User_Id", read back by getUserId.
     */
    public static void setUserLoginId(Context context, String id) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("User_Id", id);
            editor.commit();
        }
    }

    /**
     * Returns "NA" for a null context and "" when no id was stored.
     */
    public static String getUserId(Context context) {
        if (context != null) {
            SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
            return SharedPrefrences.getString("User_Id", "");
        } else {
            return "NA";
        }
    }

    /**
     * Writes the key that getUserState reads; the two methods must keep using the same key
     * literal.
     */
    public static void setUserState(Context context, String id) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putString("", id);

        editor.commit();
    }


    /**
     * Returns null for a null context and "" when unset.
     */
    public static String getUserState(Context context) {
        if (context != null) {
            SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
            return SharedPrefrences.getString("", "");
        } else {
            return null;
        }
    }

    /**
     * Unguarded editor, so the context must be non-null.
     */
    public static void setUserPeriod(Context context, String valueTobeSet) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putString("user_period", valueTobeSet);
        editor.commit();
    }

    /**
     * Returns null both for a null context and when no period was stored, so null alone does not
     * show which case occurred.
     */
    public static String getUserPeriod(Context context) {
        if (context != null) {
            SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
            return SharedPrefrences.getString("user_period", null);
        } else {
            return null;
        }
    }


    /**
     * Defaults to false until setShowSurSangramPopup writes the flag.
     */
    public static boolean getShowSurSangramPopup(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getBoolean("is sursangarm", false);
    }

    public static void setShowSurSangramPopup(Context context, boolean b) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putBoolean("is sursangarm", b);
        editor.commit();
    }

    /**
     * Read from PERMANENT_STORE, so the message survives clearAll.
     */
    public static String getStartTrailMessage(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(PERMANENT_STORE, 0);
        return SharedPrefrences.getString("start_trail_message", "");
    }

    /**
     * Writes through getUserDetailEditorPer, which returns null for a null context.
     */
    public static void setStartTrailMessage(Context context, String message) {
        SharedPreferences.Editor editor = getUserDetailEditorPer(context);
        editor.putString("start_trail_message", message);
        editor.commit();
    }

    /**
     * Returns null for a null context and also when no plan type was stored.
     */
    public static String getUserPlanType(Context context) {
        if (context != null) {
            SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
            return SharedPrefrences.getString("user plan type", null);
        } else {
            return null;
        }
    }

    /**
     * Writes the plan type read by getUserPlanType.
     */
    public static void setUserPlanType(Context context, String valueTobeSet) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putString("user plan type", valueTobeSet);
        editor.commit();
    }

    /**
     * Reads the key written by setIsTrailAvaliable, defaulting to false.
     */
    public static boolean getIsTrailAvaliable(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getBoolean("free-trail-boo", false);
    }

    /**
     * Defaults to null when no plan name was stored; setUserPackName is the writer.
     */
    public static String getPackName(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("user plan name", null);
    }
    
    public static void setUserPackName(Context context, String valueTobeSet) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putString("user plan name", valueTobeSet);
        editor.commit();

    }

    /**
     * Writes "free-trail", read by getIsFreeTrail.
     */
    public static void setIsFreeTrail(Context context, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putBoolean("free-trail", value);

        editor.commit();

    }

    /**
     * apply writes to disk asynchronously, but the in-memory copy updates at once, so getLanguages
     * sees the new set immediately in the same process.
     */
    public static void setLanguages(Context context, Set<String> languages) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putStringSet("AppLanguages", languages);
        editor.apply();
    }

    /**
     * Returns a fresh empty HashSet when unset. By the SharedPreferences contract a set returned
     * for a stored key must not be modified by the caller.
     */
    public static Set<String> getLanguages(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        return sharedPreferences.getStringSet("AppLanguages", new HashSet<>());
    }

    /**
     * Writes the per-user profile cap read by getUserProfileLimit.
     */
    public static void setUserProfileLimit(MyApplication application, int limit) {
        SharedPreferences.Editor editor = getUserDetailEditor(application);
        editor.putInt("profileLimit", limit);
        editor.commit();
    }

    /**
     * Defaults to 5 when no limit was stored, for example right after clearAll.
     */
    public static int getUserProfileLimit(MyApplication application) {
        SharedPreferences signedInUser = application.getSharedPreferences(USER_DETAIL, 0);
        int profileLimit = signedInUser.getInt("profileLimit", 5);
        return profileLimit;
    }

    /**
     * Writes "kid_profile", read by isKidsProfileActive.
     */
    public static void setIsKidProfile(Context context, boolean b) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        editor.putBoolean("kid_profile", b);
        editor.commit();
    }

    /**
     * Returns false for a null context instead of throwing.
     */
    public static boolean isKidsProfileActive(Context context) {
        if (context != null) {
            SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
            return SharedPrefrences.getBoolean("kid_profile", false);
        } else {
            return false;
        }
    }

    /**
     * Returns null when no interval was stored; the value is kept as a string.
     */
    public static String getMediaActiveInterval(Context contextWeakReference) {
        SharedPreferences SharedPrefrences = contextWeakReference.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("media_active_interval", null);
    }

    /**
     * Takes the value before the application object; the editor is used unchecked.
     */
    public static void setMediaActiveInterval(String mediaInterval, MyApplication applicationWeakReference) {
        SharedPreferences.Editor editor = getUserDetailEditor(applicationWeakReference);
        editor.putString("media_active_interval", mediaInterval);
        editor.commit();
    }

    /**
     * Stored in PERMANENT_STORE, so the version code survives clearAll.
     */
    public static void setAndroidVersionCode(Context context, String version_code) {
        SharedPreferences.Editor editor = getUserDetailEditorPer(context);
        editor.putString("current_version_code", version_code);
        editor.commit();
    }

    /**
     * Returns "0" when nothing was stored.
     */
    public static String getAndroidVersionCode(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(PERMANENT_STORE, 0);
        return SharedPrefrences.getString("current_version_code", "0");

    }

    /**
     * Returns a boxed Boolean built from the primitive stored value, so the result is never null.
     */
    public static Boolean getForceUpgrade(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(PERMANENT_STORE, 0);
        return SharedPrefrences.getBoolean("FORCE_UPGRADE", false);
    }

    /**
     * b must be non-null, because putBoolean takes a primitive and unboxing null throws
     * NullPointerException.
     */
    public static void setForceUpgrade(Context context, Boolean b) {
        SharedPreferences.Editor editor = getUserDetailEditorPer(context);
            editor.putBoolean("FORCE_UPGRADE", b);
        editor.commit();

    }

    /**
     * Returns "0.0" when setAndroidVersion has never run.
     */
    public static String getAndroidVersion(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(PERMANENT_STORE, 0);
        return SharedPrefrences.getString("ANDROID_VERSION", "0.0");
    }

    /**
     * Read from PERMANENT_STORE; returns "" when unset.
     */
    public static String getFacebook(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(PERMANENT_STORE, 0);
        return SharedPrefrences.getString("facebook", "");
    }

    /**
     * Writes to PERMANENT_STORE and needs a non-null context.
     */
    public static void setFacebook(Context context, String fb) {

        SharedPreferences.Editor editor = getUserDetailEditorPer(context);
        editor.putString("facebook", fb);
        editor.commit();

    }

    /**
     * Read from PERMANENT_STORE; returns "" when unset.
     */
    public static String getGoogle(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(PERMANENT_STORE, 0);
        return SharedPrefrences.getString("google", "");
    }

    /**
     * Writes to PERMANENT_STORE and needs a non-null context.
     */
    public static void setGoogle(Context context, String google) {
        SharedPreferences.Editor editor = getUserDetailEditorPer(context);
        editor.putString("google", google);
        editor.commit();
    }

    /**
     * Returns "" when unset; setCurrentProfileName is the writer.
     */
    public static String getCurrentProfileName(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("profile_name", "");
    }

    /**
     * Returns "" when unset; setCurrentProfileID is the writer.
     */
    public static String getCurrentProfileID(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("profile_id", "");
    }

    /**
     * Name, id and age of the current profile are stored under separate keys and committed
     * separately, so a reader between calls can see a mix of old and new values.
     */
    public static void setCurrentProfileName(Context context, String profile_name) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putString("profile_name", profile_name);
        editor.commit();
    }

    public static void setCurrentProfileID(Context context, String profile_id) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putString("profile_id", profile_id);
        editor.commit();
    }

    public static void setCurrentProfileAge(Context context, String age) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putString("profile_age", age);
        editor.commit();

    }

    /**
     * Guarded write of the about-us text.
     */
    public static void setAboutUs(Context context, String AboutUs) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if(editor != null){
            editor.putString("about_us", AboutUs);
            editor.commit();
        }

    }

    /**
     * Returns "" when unset.
     */
    public static String getAboutUs(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("about_us", "");
    }

    /**
     * The URL setters that follow store one string per key. Each is read back by the getter with
     * the matching key, and all of them are erased by clearAll.
     */
    public static void setContactUsUrl(MyApplication context, String contactUs) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        editor.putString("contactUs", contactUs);
        editor.commit();
    }

    /**
     * Writes "contentRedressalMechanism", read by getContentRedressalMEchanismUrl.
     */
    public static void setContentRedressalMEchanismUrl(MyApplication context, String contentRedressalMechanism) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        editor.putString("contentRedressalMechanism", contentRedressalMechanism);
        editor.commit();
    }

    /**
     * Writes "termsAndCondition", read by getTermsAndCondition.
     */
    public static void setTermsAndConditionUrl(MyApplication context, String termsAndCondition) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putString("termsAndCondition", termsAndCondition);
        editor.commit();
    }

    /**
     * Writes "privacyPolicy", read by getPrivacyPolicy.
     */
    public static void setPrivacyUrl(MyApplication context, String privacy) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putString("privacyPolicy", privacy);
        editor.commit();
    }

    /**
     * Writes "faqUrl", read by getFAQURL.
     */
    public static void setFAQUrl(MyApplication context, String faq) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putString("faqUrl", faq);
        editor.commit();
    }

    /**
     * The key comes from Constants.SHARE_URL, so getShareURL must read the same constant for the
     * value to round-trip.
     */
    public static void setShareUrl(MyApplication context, String shareUrl) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putString(Constants.SHARE_URL, shareUrl);
        editor.commit();
    }

    /**
     * Writes "helpUrl", read by getHelpURL.
     */
    public static void setHelpURL(MyApplication context, String helpUrl) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putString("helpUrl", helpUrl);
        editor.commit();
    }

    /**
     * Returns "" when unset.
     */
    public static String getContactUs(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("contactUs", "");
    }

    public static String getContentRedressalMEchanismUrl(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("contentRedressalMechanism", "");
    }


    public static String getTermsAndCondition(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("termsAndCondition", "");
    }

    public static String getPrivacyPolicy(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("privacyPolicy", "");
    }

    public static String getFAQURL(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("faqUrl", "");
    }

    public static String getHelpURL(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("helpUrl", "");
    }

    /**
     * Reads under Constants.SHARE_URL, the same key setShareUrl writes.
     */
    public static String getShareURL(MyApplication application) {
        SharedPreferences SharedPrefrences = application.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString(Constants.SHARE_URL, "");
    }

    /**
     * The key comes from Constants.WATCH_HISTORY_API_URL, shared with setWatchHistoryApiUrl;
     * returns "" when unset.
     */
    public static String getWatchHistoryApiUrl(MyApplication localSignUpMainActivity) {
        SharedPreferences SharedPrefrences = localSignUpMainActivity.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString(Constants.WATCH_HISTORY_API_URL, "");
    }

    /**
     * Guarded write under the same constant key.
     */
    public static void setWatchHistoryApiUrl(MyApplication localSignUpMainActivity, String url) {
        SharedPreferences.Editor editor = getUserDetailEditor(localSignUpMainActivity);
        if (editor != null) {
            editor.putString(Constants.WATCH_HISTORY_API_URL, url);
            editor.commit();
        }
    }

    /**
     * Returns "" when unset; this key is separate from the NonMEghalayan_ prefixed back-image key.
     */
    public static String getBackImageUrl(MyApplication context) {
        SharedPreferences localSharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        return localSharedPreferences.getString("BackImageUrl", "");

    }

    /**
     * Guarded write of "BackImageUrl".
     */
    public static void setBackImageUrl(Context context, String value) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if(localEditor!=null){
            localEditor.putString("BackImageUrl", value);
            localEditor.commit();
        }
    }

    /**
     * Returns "" when unset.
     */
    public static String getNonMeghalayanBackImageUrl(MyApplication context) {
        SharedPreferences localSharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        return localSharedPreferences.getString("NonMEghalayan_BackImageUrl", "");

    }

    /**
     * Guarded write of the non-Meghalayan back-image URL.
     */
    public static void setNonMeghalayanBackImageUrl(Context context, String value) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if(localEditor!=null){
            localEditor.putString("NonMEghalayan_BackImageUrl", value);
            localEditor.commit();
        }
    }

    /**
     * Returns "" when unset.
     */
    public static String getNonMeghalayanFrontImageUrl(MyApplication context) {
        SharedPreferences localSharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        return localSharedPreferences.getString("NonMeghalayan_FrontImageUrl", "");

    }

    /**
     * Guarded write of the non-Meghalayan front-image URL.
     */
    public static void setNonMeghalayanFrontImageUrl(Context context, String value) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if(localEditor!=null){
            localEditor.putString("NonMeghalayan_FrontImageUrl", value);
            localEditor.commit();
        }
    }

    /**
     * Opens the file with a mode flag of 4 instead of 0, but with the same USER_DETAIL name, so it
     * reads the value that setFrontImageUrl writes.
     */
    public static String getFrontImageUrl(MyApplication context) {
        SharedPreferences localSharedPreferences = context.getSharedPreferences(USER_DETAIL, 4);
        return localSharedPreferences.getString("FrontImageUrl", "");

    }

    /**
     * Guarded write of "FrontImageUrl".
     */
    public static void setFrontImageUrl(MyApplication context, String value) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if(localEditor!=null){
            localEditor.putString("FrontImageUrl", value);
            localEditor.commit();
        }
    }

    /**
     * gdpr must be non-null, because unboxing null for putBoolean throws. This flag lives in
     * USER_DETAIL and is erased by clearAll.
     */
    public static void setGDPRflag(Context context, Boolean gdpr) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        localEditor.putBoolean("gdpr", gdpr);
        localEditor.commit();
    }

    /**
     * Defaults to false when unset or on failure.
     */
    public static boolean getGDPRflag(Context context) {
        try {
            SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
            return SharedPrefrences.getBoolean("gdpr", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Takes the flag before the context. It is stored in PERMANENT_STORE, so, unlike the "gdpr"
     * flag, it survives clearAll.
     */
    public static void setGDPRFinished(boolean isFinished, Context context) {
        SharedPreferences.Editor localEditor = getUserDetailEditorPer(context);
        localEditor.putBoolean("is_gdpr_finished", isFinished);
        localEditor.commit();
    }

    /**
     * Returns false until setGDPRFinished(true) has run.
     */
    public static boolean getIsGDPRFinished(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(PERMANENT_STORE, 0);
        return SharedPrefrences.getBoolean("is_gdpr_finished", false);
    }

    /**
     * null is normalised to "", so after any call getAnalyticsUserId returns a string. For
     * example, setAnalyticsUserId(ctx, null) followed by getAnalyticsUserId(ctx) gives "", not
     * null.
     */
    public static void setAnalyticsUserId(Context context, String id) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

        if (id == null) {
            editor.putString("analytics id", "");
        } else {
            editor.putString("analytics id", id);
        }


        editor.commit();
    }

    /**
     * Writes "popup_title", read by getPopupTitle.
     */
    public static void setPopupTitle(MyApplication context, String title) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putString("popup_title", title);

        editor.commit();
    }

    /**
     * Writes "popup_message", read by getPopupmessage.
     */
    public static void setPopupmessage(MyApplication context, String message) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        editor.putString("popup_message", message);
        editor.commit();
    }

    /**
     * Reads "homePopup", written by setPopupValue; returns false when unset or on failure.
     */
    public static boolean getPopupValue(MyApplication context) {
        try {
            SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
            return SharedPrefrences.getBoolean("homePopup", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The ad unit getters return "" when unset, so an empty string means no unit id has been
     * configured.
     */
    public static String getLivePageAdUnitID(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("liveBannerAdsUnitId", "");
    }

    /**
     * Writes "liveBannerAdsUnitId" with an unchecked editor.
     */
    public static void setLivePageAdUnitID(MyApplication context, String unitID) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putString("liveBannerAdsUnitId", unitID);

        editor.commit();
    }

    /**
     * Reads "homeBannerAdsUnitId", written by setHomePageAdUnitID.
     */
    public static String getHomePageAdUnitID(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("homeBannerAdsUnitId", "");
    }

    /**
     * Reads "homeRectanglerAdsUnitId", written by setHomeRectanglePageAdUnitID.
     */
    public static String getHomeRectanglePageAdUnitID(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("homeRectanglerAdsUnitId", "");
    }


    /**
     * Returns "" when unset.
     */
    public static String getMoviePageAdUnitID(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("movieBannerAdsUnitId", "");
    }

    /**
     * Writes "movieBannerAdsUnitId".
     */
    public static void setMoviePageAdUnitID(MyApplication context, String unitID) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putString("movieBannerAdsUnitId", unitID);

        editor.commit();
    }

    /**
     * Returns "" when unset.
     */
    public static String getShowPageAdUnitID(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("showBannerAdsUnitId", "");
    }

    /**
     * Writes "showBannerAdsUnitId".
     */
    public static void setShowPageAdUnitID(MyApplication context, String unitID) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putString("showBannerAdsUnitId", unitID);

        editor.commit();
    }

    /**
     * Gson turns the list into a JSON array, for example [320, 50] becomes "[320,50]". A null list
     * is stored as "null", which reads back as null. The editor is opened directly, with no null
     * handling, and apply writes asynchronously.
     */
    public static void setShowPageAdSize(MyApplication applocationClass, List<Integer> nums) {
        SharedPreferences.Editor editor = applocationClass.getSharedPreferences(USER_DETAIL,0).edit();
        Gson gson = new Gson();
        editor.putString("show_banner_list", gson.toJson(nums));
        editor.apply();
    }

    /**
     * Gson returns null for an empty string, so this gives null until a list has been stored. The
     * TypeToken keeps the element type, so "[320,50]" comes back as Integer values 320 and 50
     * rather than Gson's default Double numbers.
     */
    public static List<Integer> getShowPageAdSize(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        String json = SharedPrefrences.getString("show_banner_list", "");
        return new Gson().fromJson(json, new TypeToken<List<Integer>>() {}.getType());
    }


    /**
     * Returns "" when setPopupTitle has never run.
     */
    public static String getPopupTitle(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("popup_title", "");
    }

    /**
     * Returns "" when setPopupmessage has never run.
     */
    public static String getPopupmessage(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("popup_message", "");
    }


    /**
     * Writes "is9muser" with an unchecked editor.
     */
    public static void set9mUser(Context context, boolean isNineMUser) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        localEditor.putBoolean("is9muser", isNineMUser);
        localEditor.commit();
    }

    /**
     * Defaults to false.
     */
    public static boolean get9mUser(Context context) {
        SharedPreferences localSharedPreferences = context
                .getSharedPreferences(USER_DETAIL, 0);
        return localSharedPreferences.getBoolean("is9muser", false);
    }

    /**
     * Returns 0 when no id was stored.
     */
    public static int getNotificationID(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getInt("notification_id", 0);
    }

    /**
     * Takes the value before the context; the editor is unchecked.
     */
    public static void setNotificationID(int value, Context context) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putInt("notification_id", value);

        editor.commit();
    }


    /**
     * Returns the raw string last stored, or "" when unset; no parsing happens here.
     */
    public static String getLastPopupDate(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("popup_date", "");
    }

    /**
     * Stores whatever string the caller passes, without validation.
     */
    public static void setLastPopupDate(Context context, String value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);

            editor.putString("popup_date", value);

        editor.commit();
    }


    /**
     * Reads directly with no null guard; returns false until setintroplayed(true).
     */
    public static boolean getintroplayed(Context context) {
        return context.getSharedPreferences(USER_DETAIL, 0).getBoolean("intro-played", false);
    }

    public static void setintroplayed(Context context, boolean b) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putBoolean("intro-played", b);
        editor.commit();
    }


    /**
     * b must be non-null because putBoolean unboxes it. This writes the "homePopup" key read by
     * getPopupValue.
     */
    public static void setPopupValue(MyApplication context, Boolean b) {

        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putBoolean("homePopup", b);
        editor.commit();

    }

    /**
     * This overload writes "payment", while the Context overload further down writes
     * "payment_URL". Java picks the overload from the static argument type: a MyApplication
     * reference selects this one, a Context reference selects the other. Read the result with
     * getPaymentURL here and getPaymentUrl for the other.
     */
    public static void setPaymentUrl(MyApplication context, String paymentURl) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putString("payment", paymentURl);
        editor.commit();
    }

    /**
     * Reads "payment", the key written by the MyApplication overload of setPaymentUrl.
     */
    public static String getPaymentURL(Context contextReference) {
        SharedPreferences SharedPrefrences = contextReference.getSharedPreferences(USER_DETAIL, 0);
        return (SharedPrefrences.getString("payment", ""));

    }

    /**
     * Returns "" when unset; setSurSangramUrl is the writer.
     */
    public static String getSurSangramUrl(Context contextReference) {
        SharedPreferences SharedPrefrences = contextReference.getSharedPreferences(USER_DETAIL, 0);
        return (SharedPrefrences.getString("sur_sangram", ""));
    }

    public static void setSurSangramUrl(MyApplication contextReference, String url) {
        SharedPreferences.Editor editor = getUserDetailEditor(contextReference);
            editor.putString("sur_sangram", url);
        editor.commit();
    }

    /**
     * Reads "epg", written by setEPGUrl.
     */
    public static String getEPGURL(Context contextReference) {
        SharedPreferences SharedPrefrences = contextReference.getSharedPreferences(USER_DETAIL, 0);
        return (SharedPrefrences.getString("epg", ""));
    }

    /**
     * Defaults to false; the value is committed to disk, so it persists across restarts until it
     * is reset.
     */
    public static boolean getIsOnPhoneCall(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
        return SharedPrefrences.getBoolean("IsOnPhoneCall", false);
    }

    /**
     * Unguarded editor; needs a non-null context.
     */
    public static void setIsOnPhoneCall(Context context, boolean value) {

        SharedPreferences.Editor editor = getUserDetailEditor(context);
        editor.putBoolean("IsOnPhoneCall", value);
        editor.commit();
    }

    /**
     * Defaults to false until setIsRegionSupported writes the flag.
     */
    public static boolean getIsRegionSupported(Context contexWeakReference) {
        SharedPreferences SharedPrefrences = contexWeakReference.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getBoolean("isRegionSupported", false);
    }

    public static void setIsRegionSupported(Context contextWeakReference, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(contextWeakReference);
        editor.putBoolean("isRegionSupported", value);
        editor.commit();
    }

    /**
     * Joins the names with commas, for example ["12","7"] becomes "12,7" and an empty list becomes
     * "". Names that contain commas cannot be told apart after a split. The store is opened
     * through MyApplication.getContext(), so no context parameter is needed.
     */
    public static void udpateSubcategories(List<String> subcategoryName) {
        String name = TextUtils.join(",", subcategoryName);
        SharedPreferences.Editor editor = MyApplication.getContext().getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE).edit();
        editor.putString("subCategoryList", name);
        editor.commit();
    }

    /**
     * Returns the comma-joined string unchanged, or "" when unset; splitting is left to the
     * caller.
     */
    public static String getSubcategoryIds() {
        SharedPreferences SharedPrefrences = MyApplication.getContext().getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("subCategoryList", "");
    }

    /**
     * Same comma-join scheme as udpateSubcategories, stored under "subActivePlans".
     */
    public static void udpateActivePlans(List<String> subscribedPlans) {
        String name = TextUtils.join(",", subscribedPlans);
        SharedPreferences.Editor editor = MyApplication.getContext().getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE).edit();
        editor.putString("subActivePlans", name);
        editor.commit();
    }

    /**
     * Returns the joined active plan list, or "" when unset.
     */
    public static String getActivePlans() {
        SharedPreferences SharedPrefrences = MyApplication.getContext().getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("subActivePlans", "");
    }

    /**
     * Same comma-join scheme, under "subInActivePlans".
     */
    public static void udpateInActivePlans(List<String> inActivePlans) {
        String name = TextUtils.join(",", inActivePlans);
        SharedPreferences.Editor editor = MyApplication.getContext().getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE).edit();
        editor.putString("subInActivePlans", name);
        editor.commit();
    }

    /**
     * Returns the joined inactive plan list, or "" when unset.
     */
    public static String getInActivePlans() {
        SharedPreferences SharedPrefrences = MyApplication.getContext().getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("subInActivePlans", "");
    }

    /**
     * Guarded write of the code read by getRegion; until this runs, getRegion reports "IN".
     */
    public static void setRegion(Context context, String code) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        if (localEditor != null) {
            localEditor.putString("region", code);
            localEditor.commit();
        }
    }

    /**
     * Any exception while opening the store, such as the NullPointerException from a null context,
     * becomes a null return. Setters that check for null become silent no-ops, and setters that do
     * not check throw at their first put call. Each call returns a new Editor, so edits are never
     * shared between calls.
     */
    public static SharedPreferences.Editor getUserDetailEditor(Context context) {

            try {
                return context.getSharedPreferences(USER_DETAIL,
                        Context.MODE_PRIVATE).edit();
            } catch (Exception e) {
                return null;
            }


    }
    /**
     * Returns null explicitly for a null context, but any other failure propagates, unlike
     * getUserDetailEditor, which catches everything.
     */
    public static SharedPreferences.Editor getUserDetailEditorPer(Context context) {
        if (context == null) return null;
        return context.getSharedPreferences(PERMANENT_STORE,
                Context.MODE_PRIVATE).edit();
    }

    /**
     * Defaults to false, and clearAll resets it to false by removing the key.
     */
    public static boolean isLoggedIn(Context context) {
        try {
            SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
            return SharedPrefrences.getBoolean("isLoggedIn", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Unguarded editor; a null context throws NullPointerException.
     */
    public static void setIsLoggedIn(Context context, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.putBoolean("isLoggedIn", value);
        editor.commit();
    }

    /**
     * Returns "" when unset; setgdprTitle is the writer.
     */
    public static String getgdprTitle(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return (SharedPrefrences.getString("gdpr_title", ""));
    }

    public static void setgdprTitle(Context contextReference, String title) {
        SharedPreferences.Editor editor = getUserDetailEditor(contextReference);
            editor.putString("gdpr_title", title);
        editor.commit();
    }

    /**
     * Returns "" when unset; setgdprmessage is the writer.
     */
    public static String getgdprmessage(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return (SharedPrefrences.getString("gdpr_message", ""));
    }

    public static void setgdprmessage(Context contextReference, String message) {
        SharedPreferences.Editor editor = getUserDetailEditor(contextReference);
            editor.putString("gdpr_message", message);
        editor.commit();
    }

    /**
     * Context overload writing "payment_URL", read by getPaymentUrl; see the MyApplication
     * overload for how Java chooses between the two.
     */
    public static void setPaymentUrl(Context contextReference, String paymentURl) {
        SharedPreferences.Editor editor = getUserDetailEditor(contextReference);
        editor.putString("payment_URL", paymentURl);
        editor.commit();
    }

    /**
     * Reads "payment_URL", which is distinct from "payment" read by getPaymentURL.
     */
    public static String getPaymentUrl(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return (SharedPrefrences.getString("payment_URL", ""));

    }

    /**
     * The key comes from Constants.SETPACKDETAILSTEXT and is shared with getTextForPackDetails.
     */
    public static void setTextForPackDetails(Context context, String text) {
        SharedPreferences.Editor localEditor = getUserDetailEditor(context);
        localEditor.putString(Constants.SETPACKDETAILSTEXT, text);
        localEditor.commit();
    }

    /**
     * When no text is stored, the built-in multi-line message is returned, with its embedded \n
     * breaks kept as they are.
     */
    public static String getTextForPackDetails(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return (SharedPrefrences.getString(Constants.SETPACKDETAILSTEXT, "We have a lot of entertainment in store \n for you! Browse through the plans to \n know what suits you best."));
    }

    /**
     * Deserialises the "MyObject" JSON into ReferalKeys; Gson returns null for the "" default, so
     * this is null until setReferalDetails has stored a value. A MyApplication argument selects
     * this overload, while a Context argument selects the CampaignData variant.
     */
    public static ReferalKeys getReferalDetails(MyApplication application) {
        SharedPreferences SharedPrefrences = application.getSharedPreferences(USER_DETAIL, 0);
        Gson gson = new Gson();
        String json = SharedPrefrences.getString("MyObject", "");
        ReferalKeys obj = gson.fromJson(json, ReferalKeys.class);

        return obj;
    }

    /**
     * Gson serialises the object to JSON under "MyObject"; a null argument is stored as "null" and
     * reads back as null.
     */
    public static void setReferalDetails(MyApplication application, ReferalKeys referalKeys) {
        SharedPreferences.Editor editor = getUserDetailEditor(application);
        Gson gson = new Gson();
        String json = gson.toJson(referalKeys);
        editor.putString("MyObject", json);
        editor.commit();
    }

    private static void setCleverTapNotification(Context context, boolean value) {
    }

    /**
     * This overload is chosen by the CampaignData second argument and stores JSON under
     * "CampaignData", separate from the ReferalKeys "MyObject" entry.
     */
    public static void setReferalDetails(Context mContext, CampaignData applocationClass) {
        SharedPreferences.Editor editor = getUserDetailEditor(mContext);
        Gson gson = new Gson();
        String json = gson.toJson(applocationClass);
        editor.putString("CampaignData", json);
        editor.commit();
    }

    /**
     * Returns null until a CampaignData has been stored, because Gson maps "" to null.
     */
    public static CampaignData getReferalDetails(Context applocationClass) {
        SharedPreferences SharedPrefrences = applocationClass.getSharedPreferences(USER_DETAIL, 0);
        Gson gson = new Gson();
        String json = SharedPrefrences.getString("CampaignData", "");
        CampaignData obj = gson.fromJson(json, CampaignData.class);

        return obj;
    }

    /**
     * Defaults to false when unset or on failure.
     */
    public static boolean getKYCRejectionFlag(MyApplication application) {
        try {
            SharedPreferences SharedPrefrences = application.getSharedPreferences(USER_DETAIL, 0);
            return SharedPrefrences.getBoolean("kyc_rejection_flag", false);
        } catch (Exception e) {

            return false;
        }
    }

    /**
     * Returns "" when no popup title was stored.
     */
    public static String getKYCRejectionPopupTitle(MyApplication application) {
        SharedPreferences SharedPrefrences = application.getSharedPreferences(USER_DETAIL, 0);
        return (SharedPrefrences.getString("kyc_rejection_popup_title", ""));

    }

    /**
     * Returns "" when no reason was stored.
     */
    public static String getKYCRejectionReason(MyApplication application) {
        SharedPreferences SharedPrefrences = application.getSharedPreferences(USER_DETAIL, 0);
        return (SharedPrefrences.getString("kyc_rejection_reason", ""));

    }

    /**
     * value must be non-null because putBoolean unboxes it.
     */
    public static void setKYCRejectionFlag(MyApplication application, Boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(application);
        if(editor != null) {
            editor.putBoolean("kyc_rejection_flag", value);
            editor.commit();
        }
    }

    /**
     * Guarded write of the rejection popup title.
     */
    public static void setKYCRejectionPopupTitle(Context context, String title) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if(editor != null) {
            editor.putString("kyc_rejection_popup_title", title);
            editor.commit();
        }
    }
    /**
     * Guarded write of the rejection reason.
     */
    public static void setKYCRejectionReason(Context context, String testMessage) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if(editor != null) {
            editor.putString("kyc_rejection_reason", testMessage);
            editor.commit();
        }
    }

    /**
     * Returns "" when no status was stored.
     */
    public static String getKYCVerificationStatus(MyApplication application) {
        SharedPreferences SharedPrefrences = application.getSharedPreferences(USER_DETAIL, 0);
        return (SharedPrefrences.getString("kyc_verification_status", ""));

    }

    /**
     * Guarded write of the verification status string.
     */
    public static void setKYCVerificationStatus(Context context, String status) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if(editor != null) {
            editor.putString("kyc_verification_status", status);

            editor.commit();
        }
    }

    /**
     * Uses the PREFS_NAME file rather than USER_DETAIL, so clearAll leaves the flag set. apply
     * writes asynchronously, but the in-memory value updates at once.
     */
    public static void setPopupShownInSession(Context context,boolean BannerPop) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(POPUP_SHOWN_IN_SESSION, BannerPop);
        editor.apply();
    }

    /**
     * Reads the same PREFS_NAME file; returns false when unset.
     */
    public static boolean isPopupShownInSession(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, 0);
        return pref.getBoolean(POPUP_SHOWN_IN_SESSION, false);
    }

    /**
     * Same Gson list storage as setShowPageAdSize, under "live_banner_list", written with apply.
     */
    public static void setLivePageAdSize(MyApplication applocationClass, List<Integer> nums) {
        SharedPreferences.Editor editor = applocationClass.getSharedPreferences(USER_DETAIL,0).edit();
        Gson gson = new Gson();
        editor.putString("live_banner_list", gson.toJson(nums));
        editor.apply();
    }

    /**
     * Returns null until a list was stored, otherwise the Integer list decoded through the
     * TypeToken.
     */
    public static List<Integer> getLivePageAdSize(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        String json = SharedPrefrences.getString("live_banner_list", "");
        return new Gson().fromJson(json, new TypeToken<List<Integer>>() {}.getType());
    }

    /**
     * Stores the movie page list as JSON under "movie_banner_list".
     */
    public static void setMoviePageAdSize(MyApplication applocationClass, List<Integer> nums) {
        SharedPreferences.Editor editor = applocationClass.getSharedPreferences(USER_DETAIL,0).edit();
        Gson gson = new Gson();
        editor.putString("movie_banner_list", gson.toJson(nums));
        editor.apply();
    }

    /**
     * Returns null when unset.
     */
    public static List<Integer> getMoviePageAdSize(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        String json = SharedPrefrences.getString("movie_banner_list", "");
        return new Gson().fromJson(json, new TypeToken<List<Integer>>() {}.getType());
    }

    /**
     * Stores the home page list as JSON under "home_banner_list".
     */
    public static void setHomePageAdSize(MyApplication applocationClass, List<Integer> nums) {
        SharedPreferences.Editor editor = applocationClass.getSharedPreferences(USER_DETAIL,0).edit();
        Gson gson = new Gson();
        editor.putString("home_banner_list", gson.toJson(nums));
        editor.apply();
    }

    /**
     * Returns null when unset.
     */
    public static List<Integer> getHomePageAdSize(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        String json = SharedPrefrences.getString("home_banner_list", "");
        return new Gson().fromJson(json, new TypeToken<List<Integer>>() {}.getType());
    }

    /**
     * Stores the home rectangle list as JSON under "home_rectangle_list".
     */
    public static void setHomePageRectangleAdSize(MyApplication applocationClass, List<Integer> nums) {
        SharedPreferences.Editor editor = applocationClass.getSharedPreferences(USER_DETAIL,0).edit();
        Gson gson = new Gson();
        editor.putString("home_rectangle_list", gson.toJson(nums));
        editor.apply();
    }

    /**
     * Stores the integer list as a JSON array under its own key, using the same scheme as the ad
     * size lists.
     */
    public static void setPositions_2_3(MyApplication applocationClass, List<Integer> nums) {
        SharedPreferences.Editor editor = applocationClass.getSharedPreferences(USER_DETAIL,0).edit();
        Gson gson = new Gson();
        editor.putString("2_3_position_list", gson.toJson(nums));
        editor.apply();
    }
    /**
     * Same JSON list storage, under a separate key from the 2_3 list.
     */
    public static void setPositions_16_9(MyApplication applocationClass, List<Integer> nums) {
        SharedPreferences.Editor editor = applocationClass.getSharedPreferences(USER_DETAIL,0).edit();
        Gson gson = new Gson();
        editor.putString("16_9_position_list", gson.toJson(nums));
        editor.apply();
    }

    /**
     * Returns null until setPositions_2_3 has stored a list.
     */
    public static List<Integer> getPositions_2_3(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        String json = SharedPrefrences.getString("2_3_position_list", "");
        return new Gson().fromJson(json, new TypeToken<List<Integer>>() {}.getType());
    }

    /**
     * Returns null until setPositions_16_9 has stored a list.
     */
    public static List<Integer> getPositions_16_9(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        String json = SharedPrefrences.getString("16_9_position_list", "");
        return new Gson().fromJson(json, new TypeToken<List<Integer>>() {}.getType());
    }


    /**
     * Returns null when no rectangle list is stored.
     */
    public static List<Integer> getHomePageRectangleAdSize(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        String json = SharedPrefrences.getString("home_rectangle_list", "");
        return new Gson().fromJson(json, new TypeToken<List<Integer>>() {}.getType());
    }

    // Clears the user detail store only; the permanent store is kept.
    public static void clearAll(Context context) {
        // A null context is ignored. Otherwise every USER_DETAIL key is dropped on commit,
        // including the login flag, region, session id, user id and ad lists. The PREFS_NAME and
        // "PREF_NAME" files are also left untouched.
        if (context != null) {
            SharedPreferences.Editor editor = getUserDetailEditor(context);
            editor.clear();
            editor.commit();
            // Resets the in-memory session id so it matches the now-empty store; getSessionId
            // would otherwise return "" while the static field still held the old id.
            Constants.CUR_SESSION_ID = "";
        }
    }

    /**
     * Reads "addressAdd", which is distinct from "UserAddressAdded" used by getIsUserAddressAdded.
     */
    public static boolean getAddressAdded(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getBoolean("addressAdd", false);
    }

    /**
     * Unguarded editor; needs a non-null context.
     */
    public static void setAddressAdded(Context context, boolean value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        editor.putBoolean("addressAdd", value);
        editor.commit();
    }

    /**
     * Read from PERMANENT_STORE, so the device id survives clearAll; returns "" until setDeviceId
     * runs.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(PERMANENT_STORE, 0);
        return SharedPrefrences.getString("device_id", "");
    }

    /**
     * getUserDetailEditorPer returns null for a null context, so a non-null context is required.
     */
    public static void setDeviceId(Context context, String deviceId) {
        SharedPreferences.Editor editor = getUserDetailEditorPer(context);
        editor.putString("device_id", deviceId);
        editor.commit();
    }

    /**
     * Returns "" when unset.
     */
    public static String getDocumentsUploaded(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("doc_uploadd", "");
    }

    public static void setDocumentsUploaded(Context context, String value) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("doc_uploadd", value);
            editor.commit();
        }
    }

    /**
     * Returns "" when no status was stored.
     */
    public static String getIDProofStatus(MyApplication context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("id_proof_status", "");
    }

    public static void setIDProofStatus(Context context, String status) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("id_proof_status", status);
            editor.commit();
        }
    }

    /**
     * Returns "" when unset; this key is separate from the Meghalayan "address_1_mandate".
     */
    public static String getNonMeghalayanAddress1MandateSelected(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        return sharedPreferences.getString("non_meghalayan_address_1_mandate", "");
    }

    public static void setNonMeghalayanAddress1MandateSelected(Context context, String address1) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("non_meghalayan_address_1_mandate", address1);
            editor.commit();
        }
    }

    /**
     * Returns "" when unset.
     */
    public static String getNonMeghalayanAddress1Selected(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        return sharedPreferences.getString("non_meghalayan_address_1", "");
    }

    public static void setNonMeghalayanAddress1Selected(Context context, String address1) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("non_meghalayan_address_1", address1);
            editor.commit();
        }
    }

    /**
     * Returns "" when unset.
     */
    public static String getNonMeghalayanAddress2Selected(MyApplication context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, 0);
        return sharedPreferences.getString("non_meghalayan_address_2", "");
    }

    public static void setNonMeghalayanAddress2Selected(Context context, String address2) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("non_meghalayan_address_2", address2);
            editor.commit();
        }
    }

    /**
     * Opens a file named by the literal "PREF_NAME", which differs from both the PREFS_NAME
     * constant's file and USER_DETAIL. These languages are therefore independent of the
     * "AppLanguages" set behind getLanguages, and clearAll does not erase them.
     */
    public static Set<String> getSelectedLanguages(Context context) {
        SharedPreferences pref = context.getSharedPreferences("PREF_NAME", 0);
        return pref.getStringSet("SELECTED_LANGUAGES_KEY", new HashSet<>());
    }

    /**
     * Writes to the same "PREF_NAME" file with apply, so the disk write is asynchronous while the
     * in-memory set updates at once.
     */
    public static void setSelectedLanguages(Context context, Set<String> languages) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PREF_NAME", 0).edit();
        editor.putStringSet("SELECTED_LANGUAGES_KEY", languages);
        editor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getStateCode(Context context) {
        SharedPreferences SharedPrefrences = context.getSharedPreferences(USER_DETAIL, 0);
        return SharedPrefrences.getString("state_code", "");
    }

    /**
     * Guarded write of "state_code".
     */
    public static void setStateCode(Context context, String stateCode) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("state_code", stateCode);
            editor.commit();
        }
    }

    /**
     * Writes the key read by isCleverTapEnabled, opening the editor directly without
     * getUserDetailEditor's exception handling.
     */
    public static void setCleverMediaEnabled(boolean value, MyApplication application) {
        SharedPreferences.Editor editor = application.getSharedPreferences(USER_DETAIL, 0).edit();
        editor.putBoolean("isCelverTapEnabled", value);
        editor.commit();
    }

    /**
     * Uses apply, so isFirstLaunch in the same process sees the new value immediately even before
     * the disk write finishes.
     */
    public static void setFirstLaunch(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(USER_DETAIL, 0).edit();
        editor.putBoolean("FIRST_LAUNCH_KEY", value);
        editor.apply();
    }

    /**
     * Writes the key read by getHomePageAdUnitID, with an unchecked editor.
     */
    public static void setHomePageAdUnitID(MyApplication context, String unitID) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        editor.putString("homeBannerAdsUnitId", unitID);
        editor.commit();
    }

    /**
     * Writes the key read by getHomeRectanglePageAdUnitID.
     */
    public static void setHomeRectanglePageAdUnitID(MyApplication context, String unitID) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        editor.putString("homeRectanglerAdsUnitId", unitID);
        editor.commit();
    }

    /**
     * Guarded write of the key read by getPreviousRegion, which reports "IN" until this has run.
     */
    public static void setPreviousRegion(Context context, String region) {
        SharedPreferences.Editor editor = getUserDetailEditor(context);
        if (editor != null) {
            editor.putString("previous_region", region);
            editor.commit();
        }
    }
}
