/*
 * Robolectric tests that drive the real activity through its options menu and views and check each
 * screen by the window's whole text. Rows go in by raw SQL, screens open by firing menu items, and
 * await polls until asynchronous Room and LiveData results show up.
 */
package com.example.cuida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.example.cuida.data.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.locks.LockSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    // The database outlives each test in Robolectric's sandbox.
    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        sql("DELETE FROM Appointment");
        sql("DELETE FROM Medication");
    }

    private void sql(String statement, Object... args) {
        // Goes below Room to the SQLite helper, so the statement runs at once with bound
        // arguments.
        AppDatabase.getDatabase(activity).getOpenHelper().getWritableDatabase().execSQL(statement, args);
    }

    private void open(int menuItemId) {
        // Fires the menu item as if picked, reaching onOptionsItemSelected; idling then runs the
        // queued fragment transaction.
        activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, menuItemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    // Room and the view models answer from other threads.
    private void await(String expected) {
        View screen = activity.getWindow().getDecorView();
        // At most 500 polls with 10 ms sleeps, about 5 seconds, idling the main looper each time
        // so posted values reach the views.
        for (int i = 0; i < 500 && !shadowOf(screen).innerText().contains(expected); i++) {
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(screen).innerText(), shadowOf(screen).innerText().contains(expected));
    }

    @Test
    public void startsOnHomeAndTheMenuOpensEachScreen() {
        await("Marcar consulta");
        open(R.id.appointments);
        await("Próximas");
        open(R.id.sns24);
        await("Ligar SNS 24");
    }

    @Test
    public void greetsTheStoredNameOrUtilizador() {
        await("Olá, Utilizador!");
        // commit rather than apply, so the name is stored before home is reopened.
        activity.getSharedPreferences("prefs", 0).edit().putString("user_name", "Ana").commit();
        open(R.id.home);
        await("Olá, Ana!");
    }

    @Test
    public void showsTheNextMedicationOfTodayOrNone() {
        await("Sem medicação --:--");
        // Noon in this zone: 11:00 has passed, 12:30 comes before 13:00.
        TimeZone.setDefault(new SimpleTimeZone((int) (43_200_000 - System.currentTimeMillis() % 86_400_000), "noon"));
        sql("INSERT INTO Medication (name, dosage, time) VALUES (?, ?, ?), (?, ?, ?), (?, ?, ?)",
                "Aspirina", "100 mg", "11:00", "Insulina", "10 UI", "13:00", "Paracetamol", "500 mg", "12:30");
        open(R.id.home);
        // Restores the real zone; the assertion relies on the query time having been taken while
        // noon was in force.
        TimeZone.setDefault(null);
        await("Paracetamol (500 mg) Hoje, 12:30");
    }

    @Test
    public void booksTomorrowAtTheQuarterHourBefore() {
        click(R.id.button_book_appointment);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 12:46 is expected to be saved as 12:45, the quarter hour at or before it, on tomorrow's
        // date.
        dialog.updateTime(12, 46);
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        await("Consulta marcada: 12:45");
        assertEquals("Consulta marcada para 12:45", ShadowToast.getTextOfLatestToast());
        open(R.id.appointments);
        // Prints tomorrow as dd/MM/yyyy, e.g. 24/12/2026.
        await(String.format("Próximas Consulta Geral %td/%<tm/%<tY às 12:45", java.time.LocalDate.now().plusDays(1)));
    }

    @Test
    public void listsFutureAndPastAppointmentsApart() {
        // isPast 0 and 1 put one row in each list, future under Próximas before past under
        // Anteriores.
        sql("INSERT INTO Appointment (title, date, time, isPast) VALUES (?, ?, ?, 0), (?, ?, ?, 1)",
                "Dentista", "10/01/2027", "10:00", "Cardiologia", "05/05/2025", "15:30");
        open(R.id.appointments);
        await("Próximas Dentista 10/01/2027 às 10:00 Anteriores Cardiologia 05/05/2025 às 15:30");
    }

    @Test
    public void schedulesOnlyOnceADateAndASlotAreChosen() {
        open(R.id.appointments);
        click(R.id.fab_add_appointment);
        await("Confirmar");
        ((DatePicker) activity.findViewById(R.id.date_picker)).updateDate(2026, 11, 24);
        // Confirming before a slot is chosen must save nothing, or the screen would close and the
        // next wait would fail.
        click(R.id.button_confirm);
        ((ListView) activity.findViewById(R.id.list_time_slots)).performItemClick(null, 3, 3);
        await("24/12/2026 09:30");
        click(R.id.button_confirm);
        await("Próximas Consulta Geral 24/12/2026 às 09:30 Anteriores");
    }

    @Test
    public void callsSns24InTheDialer() {
        open(R.id.sns24);
        click(R.id.button_call_sns);
        assertEquals("tel:808242424#Intent;action=android.intent.action.DIAL;end",
                shadowOf(activity).getNextStartedActivity().toUri(0));
    }

    @Test
    public void triageRanksBreathingOrPainAboveFever() {
        open(R.id.sns24);
        // Clicks toggle and carry over between calls: no boxes gives NÃO GRAVE, fever alone GRAVE,
        // fever plus pain URGENTE, and the last call turns fever and pain off and breathing on, so
        // breathing alone must be URGENTE too.
        assertTriage("NÃO GRAVE", android.R.color.holo_green_dark);
        assertTriage("GRAVE", android.R.color.holo_orange_dark, R.id.check_fever);
        assertTriage("URGENTE", android.R.color.holo_red_dark, R.id.check_pain);
        assertTriage("URGENTE", android.R.color.holo_red_dark, R.id.check_fever, R.id.check_pain, R.id.check_breath);
    }

    private void assertTriage(String level, int color, int... checkBoxes) {
        for (int checkBox : checkBoxes) {
            click(checkBox);
        }
        click(R.id.button_triage);
        TextView result = activity.findViewById(R.id.text_triage_result);
        assertEquals(level + " " + activity.getColor(color),
                result.getText().toString().split(":")[0] + " " + result.getCurrentTextColor());
    }
}
