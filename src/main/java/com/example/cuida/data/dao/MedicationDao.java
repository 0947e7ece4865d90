/*
 * Room DAO that finds today's next medication dose as observable data.
 */
package com.example.cuida.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.example.cuida.data.model.Medication;

@Dao
public interface MedicationDao {
    // Times are HH:mm; null when none is left today.
    @Query("SELECT * FROM Medication WHERE time >= :now ORDER BY time LIMIT 1")
    LiveData<Medication> getNextMedication(String now);
}
