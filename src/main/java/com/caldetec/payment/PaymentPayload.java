package com.caldetec.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One due of the user: what a payment pays (its id, name and amount) and whether it is paid.
 */
public class PaymentPayload implements Serializable {

    @SerializedName("due_id")
    public String dueId;
    @SerializedName("due_name")
    public String dueName;
    @SerializedName("due_amount")
    public String dueAmount;
    @SerializedName("due_status")
    public String dueStatus;
}
