/*
 * Room entity for one medication dose, filled by Room through its public fields.
 */
package com.example.cuida.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Medication {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String dosage;
    public String time;
}
