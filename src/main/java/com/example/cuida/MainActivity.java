/*
 * Hosts navigation: on first creation it fills the content view with a NavHostFragment built from
 * the navigation graph, and each options-menu choice navigates that host to the item's id.
 */
package com.example.cuida;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped after recreation, because the fragment manager restores the host and a second
        // add would stack two.
        if (savedInstanceState == null) {
            NavHostFragment host = NavHostFragment.create(R.xml.nav_graph);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, host)
                    .setPrimaryNavigationFragment(host).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // These ids must also be graph destinations, since onOptionsItemSelected hands them to
        // navigate.
        menu.add(0, R.id.home, 0, "Início");
        menu.add(0, R.id.appointments, 0, "Consultas");
        menu.add(0, R.id.sns24, 0, "SNS 24");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Navigation.findNavController(this, android.R.id.content).navigate(item.getItemId());
        return true;
    }
}
