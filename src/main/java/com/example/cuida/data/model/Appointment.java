/*
 * Room entity for one appointment; date and time are display strings, and isPast is stored, not
 * derived from the date.
 */
package com.example.cuida.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Appointment {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String title;
    public String date;
    public String time;
    public boolean isPast;

    public Appointment(String title, String date, String time, boolean isPast) {
        this.title = title;
        this.date = date;
        this.time = time;
        this.isPast = isPast;
    }
}
