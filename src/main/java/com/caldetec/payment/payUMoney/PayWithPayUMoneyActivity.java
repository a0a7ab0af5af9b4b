/*
 * Shows the PayU payment screen: onCreate inflates its layout, then lets ButterKnife fill the
 * loading-panel field from it.
 */
package com.caldetec.payment.payUMoney;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.R;
import com.caldetec.network.RestCall;
import com.caldetec.networkResponce.PaymentGatewayResponse;
import com.caldetec.payment.PaymentPayload;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.Tools;

@SuppressLint({})
public class PayWithPayUMoneyActivity extends AppCompatActivity {

    // Filled by the generated view binding and stays null until ButterKnife.bind runs.
    @BindView(R.id.PayWithPayUMoneyActivityLLoading)
    public LinearLayout PayWithPayUMoneyActivityLLoading;

    private PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    private PaymentPayload paymentPayload;


public RestCall call;


    public String payment_txnidStr;
    public Tools tools;
    public PreferenceManager preferenceManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_with_pay_u_money);
        // Must follow setContentView, because the binding looks the loading view up in the
        // window's decor view, and an earlier lookup would not find it.
        ButterKnife.bind(this);

    }


}
