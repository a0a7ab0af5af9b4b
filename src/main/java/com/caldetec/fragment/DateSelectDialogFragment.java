/*
 * Opens a DatePickerDialog on a date parsed from text. The picked day goes back through
 * DateSelectInterface as text in the Tools.DATE_FORMAT pattern. The same SimpleDateFormat reads
 * the start date and writes the result, so both follow one pattern.
 */
package com.caldetec.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.caldetec.utils.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker that opens on the given date (yyyy-MM-dd; today when empty) and hands the chosen
 * date back in the same form.
 */
public class DateSelectDialogFragment extends DialogFragment {

    public interface DateSelectInterface {
        void selectDate(String date);
    }

    /**
     * Read only when the dialog is built, so changing it afterwards has no effect.
     */
    private final String date;
    private final DateSelectInterface dateSelectInterface;

    public DateSelectDialogFragment(String date, boolean isPastDisable, boolean isFutureDisable, boolean isTime, DateSelectInterface dateSelectInterface) {
        this.date = date;
        this.dateSelectInterface = dateSelectInterface;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Locale.US formats digits the same on every device, so the returned text parses back the
        // same way.
        SimpleDateFormat format = new SimpleDateFormat(Tools.DATE_FORMAT, Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            // Empty text keeps today's date. Text that fails to parse is ignored and also leaves
            // today.
            if (!date.isEmpty()) calendar.setTime(format.parse(date));
        } catch (ParseException ignored) {
        }
        return new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            // The picker's month is zero-based, as Calendar's is, so it is passed through
            // unchanged. A picked month of 2 is March and is formatted as "03".
            chosen.set(year, month, day);
            // The result is built from a fresh Calendar, so the current time of day is kept, but
            // the date-only pattern drops it.
            dateSelectInterface.selectDate(format.format(chosen.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
