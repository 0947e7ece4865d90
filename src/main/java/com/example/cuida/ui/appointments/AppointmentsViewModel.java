/*
 * Gives the appointments screen future and past lists straight from the DAO and inserts new
 * appointments off the main thread.
 */
package com.example.cuida.ui.appointments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.example.cuida.data.AppDatabase;
import com.example.cuida.data.dao.AppointmentDao;
import com.example.cuida.data.model.Appointment;

import java.util.List;

public class AppointmentsViewModel extends AndroidViewModel {
    private final AppointmentDao appointmentDao;

    public AppointmentsViewModel(Application application) {
        super(application);
        appointmentDao = AppDatabase.getDatabase(application).appointmentDao();
    }

    /**
     * Each call starts a new LiveData query, so observe the result once instead of calling again.
     */
    public LiveData<List<Appointment>> getFutureAppointments() {
        return appointmentDao.getAppointments(false);
    }

    public LiveData<List<Appointment>> getPastAppointments() {
        return appointmentDao.getAppointments(true);
    }

    public void insert(Appointment appointment) {
        // Room rejects blocking DAO calls on the main thread, so the insert runs on its query
        // executor; the observed lists then pick up the row.
        AppDatabase.getDatabase(getApplication()).getQueryExecutor().execute(() -> appointmentDao.insert(appointment));
    }
}
