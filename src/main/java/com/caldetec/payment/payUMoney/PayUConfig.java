package com.caldetec.payment.payUMoney;

/**
 * These static final String constants are inlined at compile time, so classes using them must be
 * recompiled after a change.
 */
public class PayUConfig {

    /**
     * Merchant ID
     */
    public static final String MERCHANT_ID = "your_merchant_id"; // Replace

    /**
     * Merchant Key. This is also generally called Key at PayUMoney
     */
    public static final String MERCHANT_KEY = "your_merchant_key"; // Replace

    /**
     * Merchant Salt.
     */
    public static final String MERCHANT_SALT = "your_merchant_salt"; // Replace


    /**
     * Base URL of the PayU payment endpoint.
     */
    public static final String PAYU_BASE_URL = "https://secure.payu.in/_payment";
}
