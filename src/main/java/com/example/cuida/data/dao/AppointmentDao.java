/*
 * Room DAO that inserts appointments and reads them as observable lists split by the stored isPast
 * flag.
 */
package com.example.cuida.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.example.cuida.data.model.Appointment;

import java.util.List;

@Dao
public interface AppointmentDao {
    @Insert
    void insert(Appointment appointment);

    /**
     * The list re-emits whenever the Appointment table changes.
     */
    @Query("SELECT * FROM Appointment WHERE isPast = :past")
    LiveData<List<Appointment>> getAppointments(boolean past);
}
