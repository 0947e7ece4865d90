/*
 * Shows appointments in a RecyclerView using the platform two-line row: title first, date and time
 * below.
 */
package com.example.cuida.ui.appointments;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cuida.data.model.Appointment;

import java.util.ArrayList;
import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount works before the first list arrives.
     */
    private List<Appointment> appointments = new ArrayList<>();

    public void setAppointments(List<Appointment> appointments) {
        // Keeps the given list itself and redraws every row, since no diff is computed.
        this.appointments = appointments;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row; text
        // views are looked up by platform id when binding.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For example Dentista, 10/01/2027, 10:00 shows as Dentista over "10/01/2027 às 10:00".
        Appointment appointment = appointments.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(appointment.title);
        ((TextView) holder.itemView.findViewById(android.R.id.text2))
                .setText(appointment.date + " às " + appointment.time);
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }
}
