/*
 * Lists the stored reminders vertically and adds new ones from a 24-hour time picker. The
 * ReminderAdapter starts with an empty list and is filled by reloadReminders before it is
 * attached. After each insert the fragment reloads and calls notifyDataSetChanged so the new row
 * appears. onResume records "reminder" in MainActivity.currentScreen.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.dailyfitness.Activities_Classes.MainActivity;
import com.pelralio.dailyfitness.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Reminder screen: lists the rows of table_reminder and adds one at a time picked with a time
 * picker, switched on for every day.
 */
public class ReminderHostFragment extends Fragment {

    public FitnessDatabaseHelper dbHelper;
    public ReminderAdapter reminderAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        // Kept as a field so the time-set callback, which runs later, can write through it.
        dbHelper = new FitnessDatabaseHelper(getContext());

        RecyclerView reminderList = (RecyclerView) view.findViewById(R.id.rv_reminder);
        reminderList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this fragment as its host; the per-row listeners reach a context
        // through adapter.host.getContext().
        reminderAdapter = new ReminderAdapter(new ArrayList<ReminderItem>(), this);
        reminderAdapter.reloadReminders();
        reminderList.setAdapter(reminderAdapter);

        TextView addTxt = (TextView) view.findViewById(R.id.add_reminder_txt);
        addTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                // The picker opens at the current hour and minute, and the final true selects
                // 24-hour mode.
                new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        // Locale.US keeps the digits ASCII, and %02d pads each part, so hour 7 and
                        // minute 5 are stored as "07:05"; a new reminder is stored as "on", with
                        // "true" passed as the third argument.
                        dbHelper.addReminder(String.format(Locale.US, "%02d:%02d", hour, minute), "on", "true");
                        reminderAdapter.reloadReminders();
                        // The reload runs first, so the redraw already includes the row just
                        // inserted.
                        reminderAdapter.notifyDataSetChanged();
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, not only when it is first created, and before
        // super.onResume.
        MainActivity.currentScreen = "reminder";
        super.onResume();
    }
}
