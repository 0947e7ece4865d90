/*
 * Holds one process-wide Room database, file "cuida", with appointment and medication tables, and
 * hands out their DAOs.
 */
package com.example.cuida.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.cuida.data.dao.AppointmentDao;
import com.example.cuida.data.dao.MedicationDao;
import com.example.cuida.data.model.Appointment;
import com.example.cuida.data.model.Medication;

@Database(entities = {Appointment.class, Medication.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract AppointmentDao appointmentDao();

    public abstract MedicationDao medicationDao();

    // Synchronized so concurrent first calls build only one instance; the application context
    // keeps the singleton from holding an activity.
    public static synchronized AppDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "cuida").build();
        }
        return instance;
    }
}
