package app.consent;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.time.LocalDate;
import java.time.Period;

// Stores whether the picked birth date makes the user younger than 13, then requests the consent info again
public final class AgeDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ConsentManager manager;

    public AgeDateSetListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, hence month + 1; Period counts whole years, so the
        // 13th birthday itself passes the check.
        boolean isAgeValid = Period.between(LocalDate.of(year, month + 1, day), LocalDate.now()).getYears() >= 13;

        // The stored value means under 13: "True" when the age check fails.
        manager.prefsEditor.putString("f8mtQCXyht", isAgeValid ? "False" : "True").apply();
        manager.ageStatus = isAgeValid ? "False" : "True";

        manager.loadConsentForm();
    }
}
