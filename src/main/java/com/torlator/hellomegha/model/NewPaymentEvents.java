/*
 * Builds a payment analytics event as an ordered map from snake_case names to string values. Each
 * of the three constructors lists its field names and passes its arguments in the same order to
 * put, which pairs them by position. They differ in which fields they carry. The first has
 * content_id and failure_reason. The second has platform instead. The third puts event_type first
 * and has no coupon_code, status or platform.
 */
package com.torlator.hellomegha.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** A payment analytics event: the fields the payment page reported, with the app's own. */
public class NewPaymentEvents {

    /**
     * Keys keep the insertion order of the name arrays; values may be null.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();

    public NewPaymentEvents(String planId, String planName, String planPrice, String currency, String planValidity,
                            String paymentGateway, String transactionId, String orderId, String region, String catalogId,
                            String deviceType, String contentId, String couponCode, String status, String eventType,
                            String userId, String failureReason) {
        put(new String[]{"plan_id", "plan_name", "plan_price", "currency", "plan_validity", "payment_gateway",
                        "transaction_id", "order_id", "region", "catalog_id", "device_type", "content_id", "coupon_code",
                        "status", "event_type", "user_id", "failure_reason"},
                planId, planName, planPrice, currency, planValidity, paymentGateway, transactionId, orderId, region,
                catalogId, deviceType, contentId, couponCode, status, eventType, userId, failureReason);
    }

    /**
     * Adds platform before device_type and has neither content_id nor failure_reason.
     */
    public NewPaymentEvents(String planId, String planName, String planPrice, String currency, String planValidity,
                            String paymentGateway, String transactionId, String orderId, String region, String catalogId,
                            String platform, String deviceType, String couponCode, String status, String eventType,
                            String userId) {
        put(new String[]{"plan_id", "plan_name", "plan_price", "currency", "plan_validity", "payment_gateway",
                        "transaction_id", "order_id", "region", "catalog_id", "platform", "device_type", "coupon_code",
                        "status", "event_type", "user_id"},
                planId, planName, planPrice, currency, planValidity, paymentGateway, transactionId, orderId, region,
                catalogId, platform, deviceType, couponCode, status, eventType, userId);
    }

    /**
     * Takes eventType first. Callers must mind the order, since all thirteen parameters are
     * Strings and a swap compiles silently.
     */
    public NewPaymentEvents(String eventType, String planId, String planName, String planPrice, String currency,
                            String planValidity, String paymentGateway, String transactionId, String orderId,
                            String region, String catalogId, String deviceType, String userId) {
        put(new String[]{"event_type", "plan_id", "plan_name", "plan_price", "currency", "plan_validity",
                        "payment_gateway", "transaction_id", "order_id", "region", "catalog_id", "device_type", "user_id"},
                eventType, planId, planName, planPrice, currency, planValidity, paymentGateway, transactionId, orderId,
                region, catalogId, deviceType, userId);
    }

    /**
     * Pairs names[i] with values[i]. More names than values throws ArrayIndexOutOfBoundsException.
     */
    private void put(String[] names, String... values) {
        for (int i = 0; i < names.length; i++) {
            fields.put(names[i], values[i]);
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, String> getFields() {
        return fields;
    }
}
