/*
 * Click handler for one reminder row's Friday label. It reads friValue from the adapter's
 * reminders list at the captured position and writes the opposite string through a new
 * FitnessDatabaseHelper. It then shows or hides the row's sixth check image, makes the label white
 * or grey to match, and reloads the adapter.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * Switches one reminder's Friday flag between the strings "true" and "false" in the database and
 * recolours its label, like ReminderSaturdayClickListener does for Saturday.
 */
public class ReminderFridayClickListener implements View.OnClickListener {

    public final ReminderAdapter adapter;
    public final int position;
    public final ReminderAdapter.ReminderViewHolder holder;

    public ReminderFridayClickListener(ReminderAdapter adapter, int position, ReminderAdapter.ReminderViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FitnessDatabaseHelper fitnessDatabaseHelper = new FitnessDatabaseHelper(adapter.host.getContext());
        // Only the exact string "true" counts as on; any other stored value is treated as off and
        // switched on.
        if (adapter.reminders.get(position).friValue.equals("true")) {
            holder.optionImage6.setVisibility(View.GONE);
            fitnessDatabaseHelper.updateReminderFriValue(adapter.reminders.get(position).id,"false");
            holder.optionText6.setTextColor(Color.parseColor("#807E7E"));
        } else {
            holder.optionImage6.setVisibility(View.VISIBLE);
            fitnessDatabaseHelper.updateReminderFriValue(adapter.reminders.get(position).id,"true");
            holder.optionText6.setTextColor(Color.parseColor("#ffffff"));
        }

        // The reload refreshes the adapter's list, so the next click compares against the value
        // just written rather than the old one.
        adapter.reloadReminders();
    }
}
