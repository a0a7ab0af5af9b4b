/*
 * A dialog fragment that shows one due as three lines of text, with a close button labelled from
 * the stored language data. It gets the due and the host's callback through its constructor and
 * keeps both. Its button calls only onCancel, so the dialog stays open until the host acts on that
 * call.
 */
package com.caldetec.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.caldetec.R;
import com.caldetec.utils.PreferenceManager;

/**
 * The payment info of one due: its name, amount and status. Closing it is left to the host, which
 * hears of it through CancelFragmentDialog.
 */
public class PaymentInfoFragment extends DialogFragment {

    public interface CancelFragmentDialog {
        void onCancel();
    }

    public final PaymentPayload paymentPayload;
    public final CancelFragmentDialog cancelFragmentDialog;

    public PaymentInfoFragment(PaymentPayload paymentPayload, CancelFragmentDialog cancelFragmentDialog) {
        this.paymentPayload = paymentPayload;
        this.cancelFragmentDialog = cancelFragmentDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_info, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        TextView paymentInfoFragmentTvInfo = view.findViewById(R.id.paymentInfoFragmentTvInfo);
        // Name, amount and status each go on their own line, for example "Water\n500\nPaid"; a
        // null field is printed as "null" by string concatenation.
        paymentInfoFragmentTvInfo.setText(paymentPayload.dueName + "\n" + paymentPayload.dueAmount + "\n" + paymentPayload.dueStatus);
        Button paymentInfoFragmentBtnClose = view.findViewById(R.id.paymentInfoFragmentBtnClose);
        paymentInfoFragmentBtnClose.setText(preferenceManager.getJSONKeyStringObject("close"));
        paymentInfoFragmentBtnClose.setOnClickListener(v -> cancelFragmentDialog.onCancel());
        return view;
    }
}
