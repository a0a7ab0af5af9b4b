package com.caldetec.networkResponce;

import com.caldetec.payment.PaymentPayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The payment screen's replies: the user's dues, the gateways offered, and the name and
 * company/GST details kept for the receipts. Each reply fills only its own part.
 */
public class PaymentGatewayResponse implements Serializable {

    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("dues")
    public List<PaymentPayload> dues;
    @SerializedName("gateway")
    public List<PaymentsGateway> gateway;
    @SerializedName("name")
    public String name;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("gst_no")
    public String gstNo;

    public static class PaymentsGateway implements Serializable {
        @SerializedName("payment_gateway_id")
        public String paymentGatewayId;
        @SerializedName("payment_gateway_name")
        public String paymentGatewayName;
    }
}
