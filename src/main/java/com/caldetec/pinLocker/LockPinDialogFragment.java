/*
 * A dialog fragment that shows a PIN field and an unlock button, both labelled from the stored
 * language data. Pressing the button closes the dialog, then reports through LockInterface whether
 * the typed text equals the PIN given at construction.
 */
package com.caldetec.pinLocker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.caldetec.R;
import com.caldetec.utils.PreferenceManager;

/**
 * Asks for the app-lock PIN and tells the caller whether the entered PIN is the right one.
 */
public class LockPinDialogFragment extends DialogFragment {

    public interface LockInterface {
        void lockinter(boolean isUnlocked);
    }

    private final String pin;
    private final LockInterface lockInterface;

    public LockPinDialogFragment(String pin, LockInterface lockInterface) {
        this.pin = pin;
        this.lockInterface = lockInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lock_pin, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        TextView tvLockTitle = view.findViewById(R.id.tvLockTitle);
        EditText etLockPin = view.findViewById(R.id.etLockPin);
        Button btnUnlock = view.findViewById(R.id.btnUnlock);
        tvLockTitle.setText(preferenceManager.getJSONKeyStringObject("enter_pin"));
        btnUnlock.setText(preferenceManager.getJSONKeyStringObject("unlock"));
        btnUnlock.setOnClickListener(v -> {
            dismiss();
            // The dialog is dismissed before the result is reported. The check is exact, with no
            // trimming: a null PIN always gives false, and with PIN "1234", typing "1234 " or
            // "01234" also gives false.
            lockInterface.lockinter(pin != null && pin.equals(etLockPin.getText().toString()));
        });
        return view;
    }
}
