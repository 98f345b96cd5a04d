/*
 * Click handler for one reminder row's Tuesday label. It reads tueValue from the adapter's list at
 * the stored position and writes the opposite string through a new FitnessDatabaseHelper. It then
 * shows or hides the row's third check image, sets the label white or grey, and reloads the
 * adapter.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * Switches one reminder's Tuesday flag between the strings "true" and "false" in the database and
 * recolours its label, like ReminderSaturdayClickListener does for Saturday.
 */
public class ReminderTuesdayClickListener implements View.OnClickListener {

    public final ReminderAdapter adapter;
    public final int position;
    public final ReminderAdapter.ReminderViewHolder holder;

    public ReminderTuesdayClickListener(ReminderAdapter adapter, int position, ReminderAdapter.ReminderViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FitnessDatabaseHelper fitnessDatabaseHelper = new FitnessDatabaseHelper(adapter.host.getContext());
        // Only an exact "true" is on; any other stored value is taken as off and switched to
        // "true".
        if (adapter.reminders.get(position).tueValue.equals("true")) {
            holder.optionImage3.setVisibility(View.GONE);
            fitnessDatabaseHelper.updateReminderTueValue(adapter.reminders.get(position).id,"false");
            holder.optionText3.setTextColor(Color.parseColor("#807E7E"));
        } else {
            holder.optionImage3.setVisibility(View.VISIBLE);
            fitnessDatabaseHelper.updateReminderTueValue(adapter.reminders.get(position).id,"true");
            holder.optionText3.setTextColor(Color.parseColor("#ffffff"));
        }

        // Reloading makes the next click compare against the value just stored instead of the old
        // one.
        adapter.reloadReminders();
    }
}
