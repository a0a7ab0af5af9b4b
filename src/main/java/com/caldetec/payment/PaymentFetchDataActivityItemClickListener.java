/*
 * Click listener for a payment-gateway entry. Each listener holds the activity, one gateway from
 * the gateway response and an id. On click it forwards all three to one of eleven static
 * onGatewayClick handlers on the activity, so the chosen handler knows which gateway the user
 * tapped.
 */
package com.caldetec.payment;

import android.view.View;

import com.caldetec.networkResponce.PaymentGatewayResponse;

public final class PaymentFetchDataActivityItemClickListener implements View.OnClickListener {
    /**
     * The gateway is bound when the listener is created, so every view gets its own listener
     * instance, and the click later sees exactly that gateway.
     */
    public PaymentFetchDataActivityItemClickListener(PaymentFetchDataActivity paymentFetchDataActivity, PaymentGatewayResponse.PaymentsGateway paymentsGateway, int i) {
        this.classId = i;
        this.activity = paymentFetchDataActivity;
        this.gateway = paymentsGateway;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 9 map to the handler numbered one higher, so id 4 reaches onGatewayClick5. Any
        // other value, such as 10 or -1, reaches onGatewayClick11.
        switch (this.classId) {
            case 0:
                PaymentFetchDataActivity.onGatewayClick1(this.activity, this.gateway, view);
                break;
            case 1:
                PaymentFetchDataActivity.onGatewayClick2(this.activity, this.gateway, view);
                break;
            case 2:
                PaymentFetchDataActivity.onGatewayClick3(this.activity, this.gateway, view);
                break;
            case 3:
                PaymentFetchDataActivity.onGatewayClick4(this.activity, this.gateway, view);
                break;
            case 4:
                PaymentFetchDataActivity.onGatewayClick5(this.activity, this.gateway, view);
                break;
            case 5:
                PaymentFetchDataActivity.onGatewayClick6(this.activity, this.gateway, view);
                break;
            case 6:
                PaymentFetchDataActivity.onGatewayClick7(this.activity, this.gateway, view);
                break;
            case 7:
                PaymentFetchDataActivity.onGatewayClick8(this.activity, this.gateway, view);
                break;
            case 8:
                PaymentFetchDataActivity.onGatewayClick9(this.activity, this.gateway, view);
                break;
            case 9:
                PaymentFetchDataActivity.onGatewayClick10(this.activity, this.gateway, view);
                break;
            default:
                PaymentFetchDataActivity.onGatewayClick11(this.activity, this.gateway, view);
                break;
        }
    }

    public final PaymentFetchDataActivity activity;
    public final int classId;
    /**
     * Passed unchanged to whichever handler the id selects.
     */
    public final PaymentGatewayResponse.PaymentsGateway gateway;
}
