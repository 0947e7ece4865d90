/*
 * Home screen that greets the user by a stored name, shows the next medication from its view
 * model, and lets the user book a general appointment for the following day through a time picker.
 * The picker's callback rounds the chosen minutes down, builds an Appointment and hands it to the
 * appointments view model for insertion, then updates the button text and shows a toast.
 */
package com.example.cuida.ui.home;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.cuida.data.model.Appointment;
import com.example.cuida.databinding.FragmentHomeBinding;
import com.example.cuida.ui.appointments.AppointmentsViewModel;
import com.example.cuida.ui.medication.MedicationViewModel;

import java.util.Calendar;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    private MedicationViewModel medicationViewModel;
    private AppointmentsViewModel appointmentsViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        
        // Get user name from SharedPreferences and set greeting

        String userName = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
                .getString("user_name", "Utilizador");
        // Falls back to "Utilizador" when no name has been saved under "user_name" in the "prefs"
        // file.
        binding.textGreeting.setText("Olá, " + userName + "!");

        // ViewModel for Medication - observe next medication
        medicationViewModel = new ViewModelProvider(this).get(MedicationViewModel.class);
        // A null emission means there is no upcoming medication, so placeholder text replaces any
        // values shown earlier.
        medicationViewModel.getNextMedication().observe(getViewLifecycleOwner(), medication -> {
            if (medication != null) {
                binding.nextMedName.setText(medication.name + " (" + medication.dosage + ")");
                binding.nextMedTime.setText("Hoje, " + medication.time);
            } else {
                binding.nextMedName.setText("Sem medicação");
                binding.nextMedTime.setText("--:--");
            }
        });

        // Created here so the picker callback can use it; being scoped to this fragment, it is a
        // separate instance from the one the appointments screen obtains.
        appointmentsViewModel = new ViewModelProvider(this)
                .get(AppointmentsViewModel.class);

        // Set click listener with time picker
        binding.buttonBookAppointment.setOnClickListener(v -> {
            showTimePicker();
        });

        return binding.getRoot();
    }


    private void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // The picker opens at the current time in 24-hour mode; a choice of 59 minutes rounds down
        // to 45, never up to the next hour.
        TimePickerDialog dialog = new TimePickerDialog(getContext(), (timePicker, selectedHour, selectedMinute) -> {
            // Round to 15 minutes: 12:01 -> 12:00, 12:46 -> 12:45
            int roundedMinute = (selectedMinute / 15) * 15;
            
            String time = String.format(java.util.Locale.getDefault(), "%02d:%02d", selectedHour, roundedMinute);
            
            // Save to DB and UI
            calendar.add(Calendar.DATE, 1);
            // The captured calendar was advanced by one day just above, so the appointment is
            // dated the day after the picker opened, written as day/month/four-digit year like
            // ScheduleViewModel.setDate produces.
            String date = String.format("%td/%<tm/%<tY", calendar);
            Appointment newAppt = new Appointment("Consulta Geral", date, time, false);
            appointmentsViewModel.insert(newAppt);
            
            // Show confirmation on the button
            binding.buttonBookAppointment.setText("Consulta marcada: " + time);
            
            // Shown as soon as the insert is requested, not after the view model confirms it was
            // stored.
            Toast.makeText(getContext(), "Consulta marcada para " + time, Toast.LENGTH_SHORT).show();

        }, hour, minute, true);
        dialog.setTitle("Selecione a hora");
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views once they are destroyed so the fragment holds no stale references.
        binding = null;
    }
}
