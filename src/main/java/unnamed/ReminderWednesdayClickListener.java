/*
 * Click handler for one reminder row's Wednesday label. Each click reads wedValue at the captured
 * position and writes the opposite string through a fresh FitnessDatabaseHelper. It toggles the
 * row's fourth check image and makes the label white or grey. Finally it reloads the adapter's
 * list from the database.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * Switches one reminder's Wednesday flag between the strings "true" and "false" in the database and
 * recolours its label, like ReminderSaturdayClickListener does for Saturday.
 */
public class ReminderWednesdayClickListener implements View.OnClickListener {

    public final ReminderAdapter adapter;
    public final int position;
    public final ReminderAdapter.ReminderViewHolder holder;

    public ReminderWednesdayClickListener(ReminderAdapter adapter, int position, ReminderAdapter.ReminderViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FitnessDatabaseHelper fitnessDatabaseHelper = new FitnessDatabaseHelper(adapter.host.getContext());
        // The match is exact on "true"; every other stored value counts as off, so the click
        // writes "true".
        if (adapter.reminders.get(position).wedValue.equals("true")) {
            holder.optionImage4.setVisibility(View.GONE);
            fitnessDatabaseHelper.updateReminderWedValue(adapter.reminders.get(position).id,"false");
            holder.optionText4.setTextColor(Color.parseColor("#807E7E"));
        } else {
            holder.optionImage4.setVisibility(View.VISIBLE);
            fitnessDatabaseHelper.updateReminderWedValue(adapter.reminders.get(position).id,"true");
            holder.optionText4.setTextColor(Color.parseColor("#ffffff"));
        }

        // The reload updates the list so the model holds the flag just written and the next click
        // flips it back.
        adapter.reloadReminders();
    }
}
