/*
 * Gson model of the "data" object that HomeScreenResponse wraps. One class covers several kinds of
 * payload: home trays in catalog_list_items, the session and user id, profile details, KYC and
 * document status, and an address. A response fills only the keys it sends. The rest stay null,
 * and the boolean flags stay false, so callers must null-check the fields a given response does
 * not carry.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Parsed into a ParamsHash2 object; null when the key is missing.
     */
    @SerializedName("params_hash2")
    @Expose
    private ParamsHash2 paramsHash2;
    /**
     * The four primitive booleans here read as false when their keys are missing.
     */
    @SerializedName("sur_sangram_flag")
    @Expose
    private boolean surSangramFlag;
    @SerializedName("banner_ads_available")
    @Expose
    private boolean bannerAdsAvailable;
    @SerializedName("catalog_list_items")
    @Expose
    private List<CatalogListItem> catalogListItems;
    @SerializedName("session")
    @Expose
    private String session;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("kyc_verification_status")
    @Expose
    private String kycVerificationStatus;
    /**
     * The field is named isSubscribed and so is its getter, which reads the "is_subscribed" key.
     */
    @SerializedName("is_subscribed")
    @Expose
    private boolean isSubscribed;
    @SerializedName("meghalayan_citizen")
    @Expose
    private boolean meghalayanCitizen;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;
    /**
     * Age and birthdate arrive as strings and are kept unparsed.
     */
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * A list of strings; null when the key is missing.
     */
    @SerializedName("doc_uploads")
    @Expose
    private List<String> docUploads;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    /**
     * Two different keys, "email_id" and "user_email_id", kept in separate fields.
     */
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("user_email_id")
    @Expose
    private String userEmailId;
    /**
     * Kept unparsed, in whatever format the server sends.
     */
    @SerializedName("birthdate")
    @Expose
    private String birthdate;
    @SerializedName("doc_status")
    @Expose
    private String docStatus;
    @SerializedName("kyc_rejection_flag")
    @Expose
    private boolean kycRejectionFlag;
    @SerializedName("kyc_rejection_reason")
    @Expose
    private String kycRejectionReason;
    @SerializedName("kyc_rejection_popup_title")
    @Expose
    private String kycRejectionPopupTitle;
    @SerializedName("id_proof_status")
    @Expose
    private String idProofStatus;
    /**
     * State, district and sub-district arrive as text here, while address holds numeric ids for
     * the same places.
     */
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("sub_district")
    @Expose
    private String subDistrict;
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("govt_identity_proof")
    @Expose
    private String govtIdentityProof;
    @SerializedName("govt_identity_proof_no")
    @Expose
    private String govtIdentityProofNo;

    public ParamsHash2 getParamsHash2() {
        return paramsHash2;
    }

    public boolean isSur_sangram_flag() {
        return surSangramFlag;
    }

    public boolean isBanner_ads_available() {
        return bannerAdsAvailable;
    }

    public String getSession() {
        return session;
    }

    public String getUser_id() {
        return userId;
    }

    public String getKyc_verification_status() {
        return kycVerificationStatus;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public boolean isMeghalayan_citizen() {
        return meghalayanCitizen;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public List<String> getDocUploads() {
        return docUploads;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getMiddle_name() {
        return middleName;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    /**
     * Spelled getUserEmialId, and returns userEmailId.
     */
    public String getUserEmialId() {
        return userEmailId;
    }

    public String getBirthDate() {
        return birthdate;
    }

    public String getDoc_status() {
        return docStatus;
    }

    public boolean isKyc_rejection_flag() {
        return kycRejectionFlag;
    }

    public String getKyc_rejection_reason() {
        return kycRejectionReason;
    }

    public String getKyc_rejection_popup_title() {
        return kycRejectionPopupTitle;
    }

    public String getId_proof_status() {
        return idProofStatus;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getSub_district() {
        return subDistrict;
    }

    public Address getAddress() {
        return address;
    }

    public String getGovt_identity_proof() {
        return govtIdentityProof;
    }

    public String getGovt_identity_proof_no() {
        return govtIdentityProofNo;
    }

    /**
     * Tray list for responses that carry one; null for profile-only payloads.
     */
    public List<CatalogListItem> getCatalogListItems() {
        return catalogListItems;
    }
}
