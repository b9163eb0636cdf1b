/*
 * Builds an analytics event as an ordered map from snake_case field names to values. Each
 * constructor writes its arguments into the map through the private put helper, which pairs a name
 * array with its argument list by position. The map's key order therefore follows the order of the
 * name arrays. The longest constructor delegates to the general content constructor and then
 * appends listitem_id and content_id. The campaign constructor writes its own, partly different
 * set, including device_id and count. Callers read the finished map through getFields.
 */
package com.torlator.hellomegha.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** A content analytics event (like, watch later, share, notification open, start): every field it was given. */
public class NewEvents {

    /**
     * Names of the six user-profile fields, in the same order as the age, gender, kycStatus,
     * idProofStatus, district and residenceType arguments passed with them.
     */
    private static final String[] USER_FIELDS = {"age", "gender", "kyc_status", "id_proof_status", "district", "residence_type"};
    /**
     * LinkedHashMap keeps keys in first-insertion order, so a later put of an existing name
     * replaces the value but keeps its place.
     */
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public NewEvents(String eventName, String country, String city, String state, String ipAddress, String pinCode,
                     String contentType, String contentName, String genre, String language, String listitemId,
                     String contentId, String userId, String deviceType, String citizenStatus, int code,
                     String contentCreatorId, String age, String gender, String kycStatus, String idProofStatus,
                     String district, String residenceType, String deviceName, String appVersion, String creatorName,
                     String studioName) {
        // Delegation must come first in a Java constructor, so the two ids land after studio_name
        // in the map's order.
        this(eventName, country, city, state, ipAddress, pinCode, contentType, contentName, genre, language, userId,
                deviceType, citizenStatus, code, contentCreatorId, age, gender, kycStatus, idProofStatus, district,
                residenceType, deviceName, appVersion, creatorName, studioName);
        fields.put("listitem_id", listitemId);
        fields.put("content_id", contentId);
    }

    public NewEvents(String eventName, String country, String city, String state, String ipAddress, String pinCode,
                     String contentType, String contentName, String genre, String language, String userId,
                     String deviceType, String citizenStatus, int code, String contentCreatorId, String age,
                     String gender, String kycStatus, String idProofStatus, String district, String residenceType,
                     String deviceName, String appVersion, String creatorName, String studioName) {
        // code is an int, so it is boxed and stored as an Integer, unlike the String fields.
        put(new String[]{"event_name", "country", "city", "state", "ip_address", "pin_code", "content_type",
                        "content_name", "genre", "language", "user_id", "device_type", "citizen_status", "code",
                        "content_creator_id"},
                eventName, country, city, state, ipAddress, pinCode, contentType, contentName, genre, language, userId,
                deviceType, citizenStatus, code, contentCreatorId);
        put(USER_FIELDS, age, gender, kycStatus, idProofStatus, district, residenceType);
        put(new String[]{"device_name", "app_version", "creator_name", "studio_name"}, deviceName, appVersion, creatorName, studioName);
    }

    /**
     * Here event_name holds campaignName, and count is stored as a boxed Integer.
     */
    public NewEvents(String campaignName, String contentName, String userId, String deviceId, String citizenStatus,
                     String country, String city, String state, String ipAddress, String pinCode, String age,
                     String gender, int code, String contentCreatorId, String deviceType, int count, String kycStatus,
                     String idProofStatus, String district, String residenceType, String appVersion,
                     String creatorName, String studioName) {
        put(new String[]{"event_name", "content_name", "user_id", "device_id", "citizen_status", "country", "city",
                        "state", "ip_address", "pin_code", "age", "gender", "code", "content_creator_id", "device_type",
                        "count"},
                campaignName, contentName, userId, deviceId, citizenStatus, country, city, state, ipAddress, pinCode,
                age, gender, code, contentCreatorId, deviceType, count);
        put(new String[]{"kyc_status", "id_proof_status", "district", "residence_type"}, kycStatus, idProofStatus, district, residenceType);
        put(new String[]{"app_version", "creator_name", "studio_name"}, appVersion, creatorName, studioName);
    }

    /**
     * Loops over names only. A value list shorter than names throws
     * ArrayIndexOutOfBoundsException, extra values are ignored, and null values are stored as null
     * entries.
     */
    private void put(String[] names, Object... values) {
        for (int i = 0; i < names.length; i++) {
            fields.put(names[i], values[i]);
        }
    }

    /**
     * Returns null when the event name was passed as null.
     */
    public String getEventName() {
        return (String) fields.get("event_name");
    }

    /**
     * Returns the live map, not a copy, so a caller's changes alter this event.
     */
    public Map<String, Object> getFields() {
        return fields;
    }
}
