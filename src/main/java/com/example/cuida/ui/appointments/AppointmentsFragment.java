/*
 * Shows the user's appointments in two vertical lists, one fed by the view model's future
 * appointments and one by its past appointments, and opens the scheduling screen from a floating
 * button. Each list has its own adapter, which is refilled whenever its LiveData emits a new list.
 */
package com.example.cuida.ui.appointments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.cuida.R;
import com.example.cuida.databinding.FragmentAppointmentsBinding;

public class AppointmentsFragment extends Fragment {

    private FragmentAppointmentsBinding binding;
    private AppointmentsViewModel appointmentsViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // for as long as the fragment lives.
        appointmentsViewModel = new ViewModelProvider(this).get(AppointmentsViewModel.class);
        binding = FragmentAppointmentsBinding.inflate(inflater, container, false);

        // Future Appointments
        final AppointmentAdapter futureAdapter = new AppointmentAdapter();
        binding.recyclerAppointmentsFuture.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerAppointmentsFuture.setAdapter(futureAdapter);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so
        // neither lambda reaches an adapter whose list is gone.
        appointmentsViewModel.getFutureAppointments().observe(getViewLifecycleOwner(),
                appointments -> futureAdapter.setAppointments(appointments));

        // Past Appointments
        final AppointmentAdapter pastAdapter = new AppointmentAdapter();
        binding.recyclerAppointmentsPast.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerAppointmentsPast.setAdapter(pastAdapter);
        appointmentsViewModel.getPastAppointments().observe(getViewLifecycleOwner(),
                appointments -> pastAdapter.setAppointments(appointments));


        binding.fabAddAppointment.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.action_appointments_to_schedule);
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the reference is dropped here to release the
        // inflated views.
        binding = null;
    }
}
