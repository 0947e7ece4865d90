/*
 * Holds the state of the scheduling screen: a chosen date and time, a fixed list of half-hour time
 * slots, and a flag reporting a finished save. The screen sets date and time through the setters,
 * then calls confirmAppointment, which writes a general appointment on a background thread and
 * signals success through saveSuccess.
 */
package com.example.cuida.ui.schedule;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.cuida.data.AppDatabase;
import com.example.cuida.data.dao.AppointmentDao;
import com.example.cuida.data.model.Appointment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScheduleViewModel extends AndroidViewModel {
    private final AppointmentDao appointmentDao;
    private final ExecutorService executorService;
    
    private final MutableLiveData<String> selectedDate = new MutableLiveData<>();
    private final MutableLiveData<String> selectedTime = new MutableLiveData<>();
    private final MutableLiveData<List<String>> timeSlots = new MutableLiveData<>();
    private final MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();

    public ScheduleViewModel(Application application) {
        super(application);
        appointmentDao = AppDatabase.getDatabase(application).appointmentDao();
        // A single thread runs the inserts one at a time, in the order they were submitted.
        executorService = Executors.newSingleThreadExecutor();
        generateTimeSlots();
    }

    public void setDate(int year, int month, int dayOfMonth) {
        // The month arrives zero-based, as from a date picker, so it is shifted by one; day 5 with
        // month 0 becomes "05/01/" followed by the four-digit year.
        String date = String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year);
        selectedDate.setValue(date);
    }

    public LiveData<String> getSelectedDate() {
        return selectedDate;
    }

    public void setTime(String time) {
        selectedTime.setValue(time);
    }

    public LiveData<String> getSelectedTime() {
        return selectedTime;
    }

    public LiveData<List<String>> getTimeSlots() {
        return timeSlots;
    }

    public LiveData<Boolean> getSaveSuccess() {
        return saveSuccess;
    }

    private void generateTimeSlots() {
        List<String> slots = new ArrayList<>();
        // Half-hour slots from 08:00 to 17:30
        for (int hour = 8; hour < 18; hour++) {
            slots.add(String.format("%02d:00", hour));
            slots.add(String.format("%02d:30", hour));
        }
        timeSlots.setValue(slots);
    }

    public void confirmAppointment() {
        String date = selectedDate.getValue();
        String time = selectedTime.getValue();
        
        // If either value is still unset, nothing is saved and saveSuccess keeps its previous
        // value.
        if (date != null && time != null) {
            Appointment appointment = new Appointment("Consulta Geral", date, time, false);
            executorService.execute(() -> {
                appointmentDao.insert(appointment);
                // postValue is required because this runs on the executor thread rather than the
                // main thread.
                saveSuccess.postValue(true);
            });
        }
    }

    @Override
    protected void onCleared() {
        // shutdown lets an already queued insert finish but accepts no new tasks.
        executorService.shutdown();
    }
}
