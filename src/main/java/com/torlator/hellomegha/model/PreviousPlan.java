/*
 * Holds one subscription or plan transaction record as plain mutable data that Gson fills from a
 * JSON object and can write back to one. Each private field names the JSON key it maps to through
 * @SerializedName, so Java field names can change freely while the key strings must match the
 * payload exactly. Fields with no fixed shape are typed Object and receive whatever Gson's default
 * mapping produces; the rest are String, Integer, Boolean or a list of strings. Getters and
 * setters only read or replace one field, so no method checks, converts or relates values to each
 * other.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson can build an instance through the implicit no-argument constructor and then sets fields by
 * reflection, not through the setters, so logic added to a setter does not run during
 * deserialization. A key missing from the JSON leaves its field at its initial value, which is
 * null for every field here.
 */
public class PreviousPlan {
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId;
    /**
     * Identifiers like this are Strings, and Gson's string adapter also accepts a JSON number here
     * and keeps its literal text, so 42 is stored as "42".
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("plan_id")
    @Expose
    private String planId;
    @SerializedName("plan_title")
    @Expose
    private String planTitle;
    @SerializedName("subscription_title")
    @Expose
    private String subscriptionTitle;
    /**
     * Typed Object, so Gson keeps the raw JSON shape: a string becomes String, any number becomes
     * Double, true or false becomes Boolean, an object becomes a LinkedTreeMap and an array
     * becomes an ArrayList. For example, 1024 arrives as the Double 1024.0, so code that casts
     * this value must check its type first.
     */
    @SerializedName("order_id")
    @Expose
    private Object orderId;
    @SerializedName("user_analytical_id")
    @Expose
    private Object userAnalyticalId;
    /**
     * Declared Integer, so the JSON value must be a whole number within int range; a value such as
     * 99.5 makes Gson throw JsonSyntaxException for the whole object rather than round it. A
     * quoted numeric string such as "99" is still accepted and read as 99.
     */
    @SerializedName("price_charged")
    @Expose
    private Integer priceCharged;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("currency_type")
    @Expose
    private Object currencyType;
    @SerializedName("txn_status")
    @Expose
    private Object txnStatus;
    @SerializedName("external_txn_id")
    @Expose
    private Object externalTxnId;
    @SerializedName("bank_ref_id")
    @Expose
    private Object bankRefId;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    @SerializedName("fp_status")
    @Expose
    private String fpStatus;
    /**
     * Boxed Boolean, so an absent or null key stays null; unboxing it into a boolean, as in if
     * (plan.getIsUpgradable()), then throws NullPointerException.
     */
    @SerializedName("is_upgradable")
    @Expose
    private Boolean isUpgradable;
    @SerializedName("is_downgradable")
    @Expose
    private Boolean isDowngradable;
    @SerializedName("payment_gateway")
    @Expose
    private String paymentGateway;
    @SerializedName("bank_info")
    @Expose
    private Object bankInfo;
    /**
     * This text date and the Integer *_uts fields below are separate fields; nothing in this class
     * derives one from the other or keeps them consistent.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("valid_till")
    @Expose
    private String validTill;
    /**
     * As an Integer this holds at most 2147483647; a larger JSON number fails to parse and aborts
     * deserialization of the whole object.
     */
    @SerializedName("start_date_uts")
    @Expose
    private Integer startDateUts;
    @SerializedName("valid_till_uts")
    @Expose
    private Integer validTillUts;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("transaction_env")
    @Expose
    private Object transactionEnv;
    @SerializedName("recurring_reference_id")
    @Expose
    private String recurringReferenceId;
    @SerializedName("rec_order_id")
    @Expose
    private String recOrderId;
    @SerializedName("email_id")
    @Expose
    private Object emailId;
    @SerializedName("billing_date")
    @Expose
    private String billingDate;
    /**
     * Held as a String, not a Boolean, so any check must compare text; a JSON true or false is
     * turned by Gson's string adapter into the text "true" or "false".
     */
    @SerializedName("auto_renew")
    @Expose
    private String autoRenew;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("plan_status")
    @Expose
    private String planStatus;
    @SerializedName("plan_modified")
    @Expose
    private String planModified;
    @SerializedName("state_code")
    @Expose
    private Object stateCode;
    @SerializedName("state")
    @Expose
    private Object state;
    @SerializedName("city")
    @Expose
    private Object city;
    @SerializedName("coupon_code")
    @Expose
    private Object couponCode;
    @SerializedName("coupon_code_id")
    @Expose
    private Object couponCodeId;
    @SerializedName("device_info")
    @Expose
    private String deviceInfo;
    @SerializedName("invoice_inc_id")
    @Expose
    private Object invoiceIncId;
    /**
     * The explicit null matches Java's default and stays null when the key is missing or is JSON
     * null, so callers must null-check before iterating. A JSON array is read into a new ArrayList
     * of strings.
     */
    @SerializedName("plan_categories")
    @Expose
    private List<String> planCategories = null;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("period")
    @Expose
    private Object period;
    @SerializedName("old_plan_id")
    @Expose
    private Object oldPlanId;
    @SerializedName("catalog_id")
    @Expose
    private String catalogId;
    @SerializedName("content_ids")
    @Expose
    private Object contentIds;
    @SerializedName("renew_cancel_at")
    @Expose
    private Object renewCancelAt;
    @SerializedName("free_trial_pack")
    @Expose
    private String freeTrialPack;
    @SerializedName("free_trial_start_date")
    @Expose
    private Object freeTrialStartDate;
    @SerializedName("free_trial_end_date")
    @Expose
    private Object freeTrialEndDate;
    @SerializedName("dormant_data")
    @Expose
    private Object dormantData;
    @SerializedName("pending_created_at")
    @Expose
    private Object pendingCreatedAt;
    @SerializedName("item_id")
    @Expose
    private Object itemId;
    @SerializedName("upgrade_date")
    @Expose
    private Object upgradeDate;
    /**
     * Integer, unlike the String identifiers above, so it follows the same whole-number, int-range
     * rule as priceCharged.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("old_sub_id")
    @Expose
    private Object oldSubId;
    @SerializedName("old_userplan_id")
    @Expose
    private Object oldUserplanId;
    /**
     * Generic Object slots whose runtime type is whatever Gson produces for the JSON value,
     * following the rule described at orderId.
     */
    @SerializedName("reserved1")
    @Expose
    private Object reserved1;
    @SerializedName("reserved2")
    @Expose
    private Object reserved2;
    @SerializedName("pre_debit_ref_id")
    @Expose
    private String preDebitRefId;
    /**
     * A String while priceCharged is an Integer, so comparing or adding the two needs an explicit
     * parse, which throws NumberFormatException on text that is not a number.
     */
    @SerializedName("next_billing_amount")
    @Expose
    private String nextBillingAmount;
    @SerializedName("content_catalog_id")
    @Expose
    private String contentCatalogId;
    @SerializedName("user_first_purchase_date")
    @Expose
    private Object userFirstPurchaseDate;
    @SerializedName("user_first_purchase")
    @Expose
    private Object userFirstPurchase;

    /**
     * Getters return the stored reference as is, with no default substituted for null; for Object
     * fields the caller receives the raw Gson shape described at orderId.
     */
    public String getTransactionId() {
        return transactionId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public String getSubscriptionTitle() {
        return subscriptionTitle;
    }

    public Object getOrderId() {
        return orderId;
    }

    public Object getUserAnalyticalId() {
        return userAnalyticalId;
    }

    public Integer getPriceCharged() {
        return priceCharged;
    }

    public String getCurrency() {
        return currency;
    }

    public Object getCurrencyType() {
        return currencyType;
    }

    public Object getTxnStatus() {
        return txnStatus;
    }

    public Object getExternalTxnId() {
        return externalTxnId;
    }

    public Object getBankRefId() {
        return bankRefId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getFpStatus() {
        return fpStatus;
    }

    public Boolean getIsUpgradable() {
        return isUpgradable;
    }

    public Boolean getIsDowngradable() {
        return isDowngradable;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public Object getBankInfo() {
        return bankInfo;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getValidTill() {
        return validTill;
    }

    /**
     * Returns a boxed value that may be null; multiplying it by 1000 in int arithmetic overflows
     * for any value above 2147483, so widen to long before scaling.
     */
    public Integer getStartDateUts() {
        return startDateUts;
    }

    public Integer getValidTillUts() {
        return validTillUts;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Object getTransactionEnv() {
        return transactionEnv;
    }

    public String getRecurringReferenceId() {
        return recurringReferenceId;
    }

    public String getRecOrderId() {
        return recOrderId;
    }

    public Object getEmailId() {
        return emailId;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public String getAutoRenew() {
        return autoRenew;
    }

    public String getMessage() {
        return message;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public String getPlanModified() {
        return planModified;
    }

    public Object getStateCode() {
        return stateCode;
    }

    public Object getState() {
        return state;
    }

    public Object getCity() {
        return city;
    }

    public Object getCouponCode() {
        return couponCode;
    }

    public Object getCouponCodeId() {
        return couponCodeId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public Object getInvoiceIncId() {
        return invoiceIncId;
    }

    /**
     * Returns the same list object held in the field, so adding or removing entries through the
     * result changes this instance.
     */
    public List<String> getPlanCategories() {
        return planCategories;
    }

    public String getRegion() {
        return region;
    }

    public String getCategory() {
        return category;
    }

    public Object getPeriod() {
        return period;
    }

    public Object getOldPlanId() {
        return oldPlanId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public Object getContentIds() {
        return contentIds;
    }

    public Object getRenewCancelAt() {
        return renewCancelAt;
    }

    public String getFreeTrialPack() {
        return freeTrialPack;
    }

    public Object getFreeTrialStartDate() {
        return freeTrialStartDate;
    }

    public Object getFreeTrialEndDate() {
        return freeTrialEndDate;
    }

    public Object getDormantData() {
        return dormantData;
    }

    public Object getPendingCreatedAt() {
        return pendingCreatedAt;
    }

    public Object getItemId() {
        return itemId;
    }

    public Object getUpgradeDate() {
        return upgradeDate;
    }

    public Integer getId() {
        return id;
    }

    public Object getOldSubId() {
        return oldSubId;
    }

    public Object getOldUserplanId() {
        return oldUserplanId;
    }

    public Object getReserved1() {
        return reserved1;
    }

    public Object getReserved2() {
        return reserved2;
    }

    public String getPreDebitRefId() {
        return preDebitRefId;
    }

    public String getNextBillingAmount() {
        return nextBillingAmount;
    }

    public String getContentCatalogId() {
        return contentCatalogId;
    }

    public Object getUserFirstPurchaseDate() {
        return userFirstPurchaseDate;
    }

    public Object getUserFirstPurchase() {
        return userFirstPurchase;
    }

    /**
     * Setters assign without validation and accept null; Gson does not call them, so they matter
     * only for code that builds or edits an instance by hand, for example before serializing it.
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public void setSubscriptionTitle(String subscriptionTitle) {
        this.subscriptionTitle = subscriptionTitle;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    public void setUserAnalyticalId(Object userAnalyticalId) {
        this.userAnalyticalId = userAnalyticalId;
    }

    public void setPriceCharged(Integer priceCharged) {
        this.priceCharged = priceCharged;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyType(Object currencyType) {
        this.currencyType = currencyType;
    }

    public void setTxnStatus(Object txnStatus) {
        this.txnStatus = txnStatus;
    }

    public void setExternalTxnId(Object externalTxnId) {
        this.externalTxnId = externalTxnId;
    }

    public void setBankRefId(Object bankRefId) {
        this.bankRefId = bankRefId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setFpStatus(String fpStatus) {
        this.fpStatus = fpStatus;
    }

    public void setIsUpgradable(Boolean isUpgradable) {
        this.isUpgradable = isUpgradable;
    }

    public void setIsDowngradable(Boolean isDowngradable) {
        this.isDowngradable = isDowngradable;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public void setBankInfo(Object bankInfo) {
        this.bankInfo = bankInfo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }

    public void setStartDateUts(Integer startDateUts) {
        this.startDateUts = startDateUts;
    }

    public void setValidTillUts(Integer validTillUts) {
        this.validTillUts = validTillUts;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setTransactionEnv(Object transactionEnv) {
        this.transactionEnv = transactionEnv;
    }

    public void setRecurringReferenceId(String recurringReferenceId) {
        this.recurringReferenceId = recurringReferenceId;
    }

    public void setRecOrderId(String recOrderId) {
        this.recOrderId = recOrderId;
    }

    public void setEmailId(Object emailId) {
        this.emailId = emailId;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public void setAutoRenew(String autoRenew) {
        this.autoRenew = autoRenew;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public void setPlanModified(String planModified) {
        this.planModified = planModified;
    }

    public void setStateCode(Object stateCode) {
        this.stateCode = stateCode;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public void setCouponCode(Object couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponCodeId(Object couponCodeId) {
        this.couponCodeId = couponCodeId;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setInvoiceIncId(Object invoiceIncId) {
        this.invoiceIncId = invoiceIncId;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to
     * that list show through getPlanCategories.
     */
    public void setPlanCategories(List<String> planCategories) {
        this.planCategories = planCategories;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPeriod(Object period) {
        this.period = period;
    }

    public void setOldPlanId(Object oldPlanId) {
        this.oldPlanId = oldPlanId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setContentIds(Object contentIds) {
        this.contentIds = contentIds;
    }

    public void setRenewCancelAt(Object renewCancelAt) {
        this.renewCancelAt = renewCancelAt;
    }

    public void setFreeTrialPack(String freeTrialPack) {
        this.freeTrialPack = freeTrialPack;
    }

    public void setFreeTrialStartDate(Object freeTrialStartDate) {
        this.freeTrialStartDate = freeTrialStartDate;
    }

    public void setFreeTrialEndDate(Object freeTrialEndDate) {
        this.freeTrialEndDate = freeTrialEndDate;
    }

    public void setDormantData(Object dormantData) {
        this.dormantData = dormantData;
    }

    public void setPendingCreatedAt(Object pendingCreatedAt) {
        this.pendingCreatedAt = pendingCreatedAt;
    }

    public void setItemId(Object itemId) {
        this.itemId = itemId;
    }

    public void setUpgradeDate(Object upgradeDate) {
        this.upgradeDate = upgradeDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOldSubId(Object oldSubId) {
        this.oldSubId = oldSubId;
    }

    public void setOldUserplanId(Object oldUserplanId) {
        this.oldUserplanId = oldUserplanId;
    }

    public void setReserved1(Object reserved1) {
        this.reserved1 = reserved1;
    }

    public void setReserved2(Object reserved2) {
        this.reserved2 = reserved2;
    }

    public void setPreDebitRefId(String preDebitRefId) {
        this.preDebitRefId = preDebitRefId;
    }

    public void setNextBillingAmount(String nextBillingAmount) {
        this.nextBillingAmount = nextBillingAmount;
    }

    public void setContentCatalogId(String contentCatalogId) {
        this.contentCatalogId = contentCatalogId;
    }

    public void setUserFirstPurchaseDate(Object userFirstPurchaseDate) {
        this.userFirstPurchaseDate = userFirstPurchaseDate;
    }

    /**
     * Like the other Object setters this accepts any type, so a value set here can differ in shape
     * from what Gson would produce from JSON, for example an Integer where parsing would have
     * given a Double.
     */
    public void setUserFirstPurchase(Object userFirstPurchase) {
        this.userFirstPurchase = userFirstPurchase;
    }
}
