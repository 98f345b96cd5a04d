/*
 * Stores a reminder's on/off state each time its switch changes. It writes under the database id
 * of the reminder at the stored list position, then reloads the adapter.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * Saves a reminder's switch as the string "on" or "off" in the database.
 */
public class ReminderToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ReminderAdapter adapter;
    public final int position;

    public ReminderToggleCheckListener(ReminderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FitnessDatabaseHelper fitnessDatabaseHelper = new FitnessDatabaseHelper(adapter.host.getContext());
        // Checked maps to "on" and unchecked to "off"; no view is changed here, because the switch
        // already shows the new state.
        fitnessDatabaseHelper.updateReminderOnOff(adapter.reminders.get(position).id, isChecked ? "on" : "off");
        adapter.reloadReminders();
    }
}
