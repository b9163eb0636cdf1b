/*
 * Carries one decoded JSON object as flat fields, so the rest of the app reads it through getters
 * instead of walking a JSON tree. Gson fills the private fields by reflection, matching each JSON
 * key to the field whose @SerializedName carries that key. The getters and setters only read and
 * write those fields, with no checks, conversions or derived values. No field depends on another,
 * so calls may come in any order. An instance holds whatever the last parse or setter left in it,
 * and nothing is synchronized, so sharing one across threads needs outside coordination.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Declares no constructor, so Gson can build instances through the implicit no-argument one before
 * it sets fields; adding only a constructor with parameters would change how Gson creates
 * instances.
 */
public class CurrentActivePlan {

	@SerializedName("auto_renew")
	@Expose
	private String autoRenew;
	/**
	 * A String field takes a JSON string, and Gson's String adapter also takes a bare number or
	 * boolean and keeps its text, so the value is never parsed further here.
	 */
	@SerializedName("bank_ref_id")
	@Expose
	private String bankRefId;
	/**
	 * Date text such as this stays exactly as received, so callers must parse it themselves and
	 * handle a missing key, which leaves the field null.
	 */
	@SerializedName("billing_date")
	@Expose
	private String billingDate;
	@SerializedName("catalog_id")
	@Expose
	private String catalogId;
	@SerializedName("category")
	@Expose
	private String category;
	/**
	 * Declared as Object, so Gson picks the Java type from the JSON token: a string becomes
	 * String, a number becomes Double (42 arrives as 42.0), an object becomes a map, an array
	 * becomes a list, and JSON null stays null. Callers must check the type before casting.
	 */
	@SerializedName("city")
	@Expose
	private Object city;
	@SerializedName("content_catalog_id")
	@Expose
	private String contentCatalogId;
	@SerializedName("content_ids")
	@Expose
	private Object contentIds;
	@SerializedName("coupon_code")
	@Expose
	private String couponCode;
	@SerializedName("coupon_code_id")
	@Expose
	private String couponCodeId;
	@SerializedName("created_at")
	@Expose
	private String createdAt;
	@SerializedName("currency")
	@Expose
	private String currency;
	@SerializedName("currency_type")
	@Expose
	private String currencyType;
	@SerializedName("device_info")
	@Expose
	private String deviceInfo;
	@SerializedName("dormant_data")
	@Expose
	private Object dormantData;
	@SerializedName("email_id")
	@Expose
	private String emailId;
	@SerializedName("external_txn_id")
	@Expose
	private String externalTxnId;
	@SerializedName("fp_status")
	@Expose
	private String fpStatus;
	@SerializedName("free_trial_end_date")
	@Expose
	private Object freeTrialEndDate;
	@SerializedName("free_trial_pack")
	@Expose
	private String freeTrialPack;
	@SerializedName("free_trial_start_date")
	@Expose
	private Object freeTrialStartDate;
	/**
	 * Boxed Integer rather than int, so a missing key or JSON null leaves it null. A JSON number
	 * with a fraction, or one outside the int range, makes the parse of the whole object fail.
	 */
	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("invoice_inc_id")
	@Expose
	private Object invoiceIncId;
	/**
	 * Boxed Boolean, so using it directly in a condition throws NullPointerException when the key
	 * was absent; Boolean.TRUE.equals(value) treats an absent key as false.
	 */
	@SerializedName("is_downgradable")
	@Expose
	private Boolean isDowngradable;
	@SerializedName("is_upgradable")
	@Expose
	private Boolean isUpgradable;
	@SerializedName("item_id")
	@Expose
	private Object itemId;
	@SerializedName("message")
	@Expose
	private String message;
	/**
	 * Held as text rather than a number, so arithmetic needs explicit parsing, and the value keeps
	 * its exact decimal digits as sent.
	 */
	@SerializedName("next_billing_amount")
	@Expose
	private String nextBillingAmount;
	@SerializedName("old_plan_id")
	@Expose
	private Object oldPlanId;
	@SerializedName("old_sub_id")
	@Expose
	private Object oldSubId;
	@SerializedName("old_userplan_id")
	@Expose
	private Object oldUserplanId;
	@SerializedName("order_id")
	@Expose
	private String orderId;
	@SerializedName("payment_gateway")
	@Expose
	private String paymentGateway;
	@SerializedName("payment_mode")
	@Expose
	private String paymentMode;
	@SerializedName("pending_created_at")
	@Expose
	private Object pendingCreatedAt;
	@SerializedName("period")
	@Expose
	private String period;
	/**
	 * The explicit null initializer changes nothing, since a reference field starts null anyway.
	 * The list stays null when the key is absent, so callers must guard before iterating.
	 */
	@SerializedName("plan_categories")
	@Expose
	private List<String> planCategories = null;
	@SerializedName("plan_id")
	@Expose
	private String planId;
	@SerializedName("plan_modified")
	@Expose
	private String planModified;
	@SerializedName("plan_status")
	@Expose
	private String planStatus;
	@SerializedName("plan_title")
	@Expose
	private String planTitle;
	@SerializedName("pre_debit_ref_id")
	@Expose
	private String preDebitRefId;
	/**
	 * An Integer, unlike the text amount above, so a decimal price such as 99.5 in the JSON fails
	 * the parse instead of being rounded.
	 */
	@SerializedName("price_charged")
	@Expose
	private Integer priceCharged;
	@SerializedName("rec_order_id")
	@Expose
	private String recOrderId;
	@SerializedName("recurring_reference_id")
	@Expose
	private String recurringReferenceId;
	@SerializedName("region")
	@Expose
	private String region;
	@SerializedName("renew_cancel_at")
	@Expose
	private Object renewCancelAt;
	@SerializedName("reserved1")
	@Expose
	private Object reserved1;
	@SerializedName("reserved2")
	@Expose
	private Object reserved2;
	@SerializedName("start_date")
	@Expose
	private String startDate;
	/**
	 * An Integer holds at most 2147483647, so a larger JSON number makes the parse fail instead of
	 * wrapping around.
	 */
	@SerializedName("start_date_uts")
	@Expose
	private Integer startDateUts;
	@SerializedName("state")
	@Expose
	private Object state;
	@SerializedName("state_code")
	@Expose
	private Object stateCode;
	@SerializedName("subscription_id")
	@Expose
	private String subscriptionId;
	@SerializedName("subscription_title")
	@Expose
	private String subscriptionTitle;
	@SerializedName("transaction_env")
	@Expose
	private String transactionEnv;
	@SerializedName("transaction_id")
	@Expose
	private String transactionId;
	@SerializedName("txn_status")
	@Expose
	private String txnStatus;
	@SerializedName("updated_at")
	@Expose
	private String updatedAt;
	@SerializedName("upgrade_date")
	@Expose
	private Object upgradeDate;
	@SerializedName("user_analytical_id")
	@Expose
	private String userAnalyticalId;
	@SerializedName("user_first_purchase")
	@Expose
	private Boolean userFirstPurchase;
	@SerializedName("user_first_purchase_date")
	@Expose
	private String userFirstPurchaseDate;
	@SerializedName("user_id")
	@Expose
	private String userId;
	@SerializedName("valid_till")
	@Expose
	private String validTill;
	/**
	 * Kept apart from validTill; the class never checks that the two agree, and either one may be
	 * null while the other is set.
	 */
	@SerializedName("valid_till_uts")
	@Expose
	private Integer validTillUts;

	/**
	 * Each getter returns the field as stored, with no copy and no default, so a key missing from
	 * the JSON comes back as null.
	 */
	public String getAutoRenew() {
		return autoRenew;
	}

	public String getBankRefId() {
		return bankRefId;
	}

	public String getBillingDate() {
		return billingDate;
	}

	public String getCatalogId() {
		return catalogId;
	}

	public String getCategory() {
		return category;
	}

	/**
	 * Returns whatever runtime type Gson chose; casting it to String throws ClassCastException
	 * when the JSON held a number or an object.
	 */
	public Object getCity() {
		return city;
	}

	public String getContentCatalogId() {
		return contentCatalogId;
	}

	public Object getContentIds() {
		return contentIds;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public String getCouponCodeId() {
		return couponCodeId;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public String getDeviceInfo() {
		return deviceInfo;
	}

	public Object getDormantData() {
		return dormantData;
	}

	public String getEmailId() {
		return emailId;
	}

	public String getExternalTxnId() {
		return externalTxnId;
	}

	public String getFpStatus() {
		return fpStatus;
	}

	public Object getFreeTrialEndDate() {
		return freeTrialEndDate;
	}

	public String getFreeTrialPack() {
		return freeTrialPack;
	}

	public Object getFreeTrialStartDate() {
		return freeTrialStartDate;
	}

	public Integer getId() {
		return id;
	}

	public Object getInvoiceIncId() {
		return invoiceIncId;
	}

	/**
	 * A null result means the JSON had no such key or held null, which is not the same as false.
	 */
	public Boolean getIsDowngradable() {
		return isDowngradable;
	}

	public Boolean getIsUpgradable() {
		return isUpgradable;
	}

	public Object getItemId() {
		return itemId;
	}

	public String getMessage() {
		return message;
	}

	public String getNextBillingAmount() {
		return nextBillingAmount;
	}

	public Object getOldPlanId() {
		return oldPlanId;
	}

	public Object getOldSubId() {
		return oldSubId;
	}

	public Object getOldUserplanId() {
		return oldUserplanId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPaymentGateway() {
		return paymentGateway;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public Object getPendingCreatedAt() {
		return pendingCreatedAt;
	}

	public String getPeriod() {
		return period;
	}

	/**
	 * Returns the very list the field holds, so changes the caller makes to it show up in this
	 * object.
	 */
	public List<String> getPlanCategories() {
		return planCategories;
	}

	public String getPlanId() {
		return planId;
	}

	public String getPlanModified() {
		return planModified;
	}

	public String getPlanStatus() {
		return planStatus;
	}

	public String getPlanTitle() {
		return planTitle;
	}

	public String getPreDebitRefId() {
		return preDebitRefId;
	}

	public Integer getPriceCharged() {
		return priceCharged;
	}

	public String getRecOrderId() {
		return recOrderId;
	}

	public String getRecurringReferenceId() {
		return recurringReferenceId;
	}

	public String getRegion() {
		return region;
	}

	public Object getRenewCancelAt() {
		return renewCancelAt;
	}

	public Object getReserved1() {
		return reserved1;
	}

	public Object getReserved2() {
		return reserved2;
	}

	public String getStartDate() {
		return startDate;
	}

	/**
	 * Unboxing this result into an int or long throws NullPointerException when the key was
	 * absent.
	 */
	public Integer getStartDateUts() {
		return startDateUts;
	}

	public Object getState() {
		return state;
	}

	public Object getStateCode() {
		return stateCode;
	}

	public String getSubscriptionId() {
		return subscriptionId;
	}

	public String getSubscriptionTitle() {
		return subscriptionTitle;
	}

	public String getTransactionEnv() {
		return transactionEnv;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getTxnStatus() {
		return txnStatus;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public Object getUpgradeDate() {
		return upgradeDate;
	}

	public String getUserAnalyticalId() {
		return userAnalyticalId;
	}

	public Boolean getUserFirstPurchase() {
		return userFirstPurchase;
	}

	public String getUserFirstPurchaseDate() {
		return userFirstPurchaseDate;
	}

	public String getUserId() {
		return userId;
	}

	public String getValidTill() {
		return validTill;
	}

	public Integer getValidTillUts() {
		return validTillUts;
	}

	/**
	 * Setters only assign and never validate. Gson does not call them while decoding, because it
	 * writes the fields directly.
	 */
	public void setAutoRenew(String autoRenew) {
		this.autoRenew = autoRenew;
	}

	public void setBankRefId(String bankRefId) {
		this.bankRefId = bankRefId;
	}

	public void setBillingDate(String billingDate) {
		this.billingDate = billingDate;
	}

	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCity(Object city) {
		this.city = city;
	}

	public void setContentCatalogId(String contentCatalogId) {
		this.contentCatalogId = contentCatalogId;
	}

	public void setContentIds(Object contentIds) {
		this.contentIds = contentIds;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public void setCouponCodeId(String couponCodeId) {
		this.couponCodeId = couponCodeId;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void setDormantData(Object dormantData) {
		this.dormantData = dormantData;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public void setExternalTxnId(String externalTxnId) {
		this.externalTxnId = externalTxnId;
	}

	public void setFpStatus(String fpStatus) {
		this.fpStatus = fpStatus;
	}

	public void setFreeTrialEndDate(Object freeTrialEndDate) {
		this.freeTrialEndDate = freeTrialEndDate;
	}

	public void setFreeTrialPack(String freeTrialPack) {
		this.freeTrialPack = freeTrialPack;
	}

	public void setFreeTrialStartDate(Object freeTrialStartDate) {
		this.freeTrialStartDate = freeTrialStartDate;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setInvoiceIncId(Object invoiceIncId) {
		this.invoiceIncId = invoiceIncId;
	}

	public void setIsDowngradable(Boolean isDowngradable) {
		this.isDowngradable = isDowngradable;
	}

	public void setIsUpgradable(Boolean isUpgradable) {
		this.isUpgradable = isUpgradable;
	}

	public void setItemId(Object itemId) {
		this.itemId = itemId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNextBillingAmount(String nextBillingAmount) {
		this.nextBillingAmount = nextBillingAmount;
	}

	public void setOldPlanId(Object oldPlanId) {
		this.oldPlanId = oldPlanId;
	}

	public void setOldSubId(Object oldSubId) {
		this.oldSubId = oldSubId;
	}

	public void setOldUserplanId(Object oldUserplanId) {
		this.oldUserplanId = oldUserplanId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPaymentGateway(String paymentGateway) {
		this.paymentGateway = paymentGateway;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public void setPendingCreatedAt(Object pendingCreatedAt) {
		this.pendingCreatedAt = pendingCreatedAt;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	/**
	 * Stores the caller's list itself, so later edits to that list also change this object;
	 * passing null clears the field.
	 */
	public void setPlanCategories(List<String> planCategories) {
		this.planCategories = planCategories;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public void setPlanModified(String planModified) {
		this.planModified = planModified;
	}

	public void setPlanStatus(String planStatus) {
		this.planStatus = planStatus;
	}

	public void setPlanTitle(String planTitle) {
		this.planTitle = planTitle;
	}

	public void setPreDebitRefId(String preDebitRefId) {
		this.preDebitRefId = preDebitRefId;
	}

	/**
	 * Autoboxing lets a plain int be passed, so setPriceCharged(99) stores Integer 99; null is
	 * accepted as well.
	 */
	public void setPriceCharged(Integer priceCharged) {
		this.priceCharged = priceCharged;
	}

	public void setRecOrderId(String recOrderId) {
		this.recOrderId = recOrderId;
	}

	public void setRecurringReferenceId(String recurringReferenceId) {
		this.recurringReferenceId = recurringReferenceId;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRenewCancelAt(Object renewCancelAt) {
		this.renewCancelAt = renewCancelAt;
	}

	public void setReserved1(Object reserved1) {
		this.reserved1 = reserved1;
	}

	public void setReserved2(Object reserved2) {
		this.reserved2 = reserved2;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setStartDateUts(Integer startDateUts) {
		this.startDateUts = startDateUts;
	}

	public void setState(Object state) {
		this.state = state;
	}

	public void setStateCode(Object stateCode) {
		this.stateCode = stateCode;
	}

	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public void setSubscriptionTitle(String subscriptionTitle) {
		this.subscriptionTitle = subscriptionTitle;
	}

	public void setTransactionEnv(String transactionEnv) {
		this.transactionEnv = transactionEnv;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setTxnStatus(String txnStatus) {
		this.txnStatus = txnStatus;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUpgradeDate(Object upgradeDate) {
		this.upgradeDate = upgradeDate;
	}

	public void setUserAnalyticalId(String userAnalyticalId) {
		this.userAnalyticalId = userAnalyticalId;
	}

	public void setUserFirstPurchase(Boolean userFirstPurchase) {
		this.userFirstPurchase = userFirstPurchase;
	}

	public void setUserFirstPurchaseDate(String userFirstPurchaseDate) {
		this.userFirstPurchaseDate = userFirstPurchaseDate;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setValidTill(String validTill) {
		this.validTill = validTill;
	}

	/**
	 * Accepts null, so a caller that later unboxes getValidTillUts gets a NullPointerException
	 * instead of 0.
	 */
	public void setValidTillUts(Integer validTillUts) {
		this.validTillUts = validTillUts;
	}

}
