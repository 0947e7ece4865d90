/*
 * Booking screen that wires a date picker, a time-slot list and a confirm button to a
 * ScheduleViewModel scoped to this fragment. Picking a date goes to the view model, whose slot
 * list then fills the list view; tapping a slot sends its text back as the chosen time, and both
 * choices are echoed in text views. Confirm asks the view model to save, and a reported save
 * closes the screen.
 */
package com.example.cuida.ui.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.example.cuida.databinding.FragmentScheduleBinding;

public class ScheduleFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScheduleViewModel scheduleViewModel = new ViewModelProvider(this).get(ScheduleViewModel.class);
        FragmentScheduleBinding binding = FragmentScheduleBinding.inflate(inflater, container, false);

        binding.datePicker.setOnDateChangedListener(
                (picker, year, month, dayOfMonth) -> scheduleViewModel.setDate(year, month, dayOfMonth));
        // A fresh ArrayAdapter per emission, so the list always shows exactly the latest slots.
        scheduleViewModel.getTimeSlots().observe(getViewLifecycleOwner(), slots -> binding.listTimeSlots.setAdapter(
                new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, slots)));
        binding.listTimeSlots.setOnItemClickListener((parent, view, position, id) ->
                scheduleViewModel.setTime((String) parent.getItemAtPosition(position)));
        scheduleViewModel.getSelectedDate().observe(getViewLifecycleOwner(), binding.textSelectedDate::setText);
        scheduleViewModel.getSelectedTime().observe(getViewLifecycleOwner(), binding.textSelectedTime::setText);

        binding.buttonConfirm.setOnClickListener(v -> scheduleViewModel.confirmAppointment());
        // Any emission, whatever its value, shows the toast and pops back to the previous screen.
        scheduleViewModel.getSaveSuccess().observe(getViewLifecycleOwner(), success -> {
            Toast.makeText(getContext(), "Consulta marcada", Toast.LENGTH_SHORT).show();
            NavHostFragment.findNavController(this).popBackStack();
        });

        return binding.getRoot();
    }
}
