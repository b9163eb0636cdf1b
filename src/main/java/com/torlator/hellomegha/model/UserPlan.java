/*
 * Holds one plan or subscription record of a user as Gson maps it from JSON, with one field per
 * quoted key and a getter and setter for each field. Every value is stored as the raw string from
 * the response, including prices, dates, statuses and flags. Any parsing, comparison or arithmetic
 * is therefore left to the caller. The list of plan categories is the only non-string field and
 * may be null.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPlan {

    /**
     * The record id, plan id and user id are all strings, so compare them with equals rather than
     * by numeric order. A JSON number under one of these keys is still accepted, because Gson
     * reads a number into a String field as its text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("plan_id")
    @Expose
    private String plan_id;
    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("transaction_id")
    @Expose
    private String transaction_id;
    @SerializedName("payment_gateway")
    @Expose
    private String payment_gateway;
    /**
     * Created and updated times are kept exactly as sent. No format is checked here, so a blank or
     * malformed value passes through unchanged.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    @SerializedName("catalog_id")
    @Expose
    private String catalog_id;
    @SerializedName("plan_title")
    @Expose
    private String plan_title;
    @SerializedName("device_info")
    @Expose
    private String device_info;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("plan_status")
    @Expose
    private String plan_status;
    /**
     * The same holds for valid_till, start_date and billing_date. Any date logic must first parse
     * these strings and must expect null when the response omits a key.
     */
    @SerializedName("valid_till")
    @Expose
    private String valid_till;
    /**
     * free_trial_pack is a string rather than a boolean, so any check on it must compare text. Its
     * allowed values are not fixed here.
     */
    @SerializedName("free_trial_pack")
    @Expose
    private String free_trial_pack;
    @SerializedName("start_date")
    @Expose
    private String start_date;
    /**
     * The price is text, so "10.50" and "10.5" stay distinct strings. Convert it before adding or
     * comparing amounts.
     */
    @SerializedName("price_charged")
    @Expose
    private String price_charged;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("billing_date")
    @Expose
    private String billing_date;
    @SerializedName("subscription_title")
    @Expose
    private String subscription_title;

    @SerializedName("subscription_id")
    @Expose
    private String subscription_id;

    /**
     * Starts null and stays null when the response omits "plan_categories", while an empty JSON
     * array yields an empty list. Callers must handle both cases.
     */
    @SerializedName("plan_categories")
    @Expose
    private List<String> plan_categories = null;

    public String getBilling_date() {
        return billing_date;
    }

    public String getCatalog_id() {
        return catalog_id;
    }

    public String getCategory() {
        return category;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDevice_info() {
        return device_info;
    }

    public String getFree_trial_pack() {
        return free_trial_pack;
    }

    public String getId() {
        return id;
    }

    public String getPayment_gateway() {
        return payment_gateway;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also show up in
     * this object.
     */
    public List<String> getPlan_categories() {
        return plan_categories;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getPlan_status() {
        return plan_status;
    }

    public String getPlan_title() {
        return plan_title;
    }

    public String getPrice_charged() {
        return price_charged;
    }

    public String getRegion() {
        return region;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getSubscription_id() {
        return subscription_id;
    }

    public String getSubscription_title() {
        return subscription_title;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getValid_till() {
        return valid_till;
    }

    public void setBilling_date(String billing_date) {
        this.billing_date = billing_date;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalog_id = catalog_id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public void setFree_trial_pack(String free_trial_pack) {
        this.free_trial_pack = free_trial_pack;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayment_gateway(String payment_gateway) {
        this.payment_gateway = payment_gateway;
    }

    /**
     * Stores the given reference as is, so a later change to the passed list also changes this
     * plan's categories.
     */
    public void setPlan_categories(List<String> plan_categories) {
        this.plan_categories = plan_categories;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setPlan_status(String plan_status) {
        this.plan_status = plan_status;
    }

    public void setPlan_title(String plan_title) {
        this.plan_title = plan_title;
    }

    public void setPrice_charged(String price_charged) {
        this.price_charged = price_charged;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setSubscription_id(String subscription_id) {
        this.subscription_id = subscription_id;
    }

    public void setSubscription_title(String subscription_title) {
        this.subscription_title = subscription_title;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setValid_till(String valid_till) {
        this.valid_till = valid_till;
    }
}
