/*
 * Looks up today's next medication for the home screen.
 */
package com.example.cuida.ui.medication;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.example.cuida.data.AppDatabase;
import com.example.cuida.data.model.Medication;

import java.util.Date;
import java.util.Locale;

public class MedicationViewModel extends AndroidViewModel {

    public MedicationViewModel(Application application) {
        super(application);
    }

    public LiveData<Medication> getNextMedication() {
        // %tR gives the current time in the default zone as zero-padded 24-hour HH:mm, e.g. 09:05,
        // fixed at the moment this is called.
        return AppDatabase.getDatabase(getApplication()).medicationDao()
                .getNextMedication(String.format(Locale.ROOT, "%tR", new Date()));
    }
}
