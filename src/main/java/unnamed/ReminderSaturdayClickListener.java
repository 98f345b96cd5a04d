/*
 * Click handler for one reminder row's Saturday label. It flips that reminder's satValue between
 * "true" and "false" through FitnessDatabaseHelper.updateReminderSatValue, and shows the new state
 * with the row's seventh check image and text.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * Switches one reminder between the strings "true" and "false" in the database and recolours its
 * row.
 */
public class ReminderSaturdayClickListener implements View.OnClickListener {

    /**
     * The position is fixed when the listener is created, and it indexes adapter.reminders as that
     * list stands when the click happens.
     */
    public final ReminderAdapter adapter;
    public final int position;
    public final ReminderAdapter.ReminderViewHolder holder;

    public ReminderSaturdayClickListener(ReminderAdapter adapter, int position, ReminderAdapter.ReminderViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A new helper is built on every click from the host fragment's context.
        FitnessDatabaseHelper fitnessDatabaseHelper = new FitnessDatabaseHelper(adapter.host.getContext());
        // Any state other than exactly "true" counts as off and gets switched on.
        if (adapter.reminders.get(position).satValue.equals("true")) {
            // Turning the flag off hides the check image and greys the label to #807E7E; the else
            // branch shows the image and makes the label white.
            holder.optionImage7.setVisibility(View.GONE);
            fitnessDatabaseHelper.updateReminderSatValue(adapter.reminders.get(position).id,"false");
            holder.optionText7.setTextColor(Color.parseColor("#807E7E"));
        } else {
            holder.optionImage7.setVisibility(View.VISIBLE);
            fitnessDatabaseHelper.updateReminderSatValue(adapter.reminders.get(position).id,"true");
            holder.optionText7.setTextColor(Color.parseColor("#ffffff"));
        }

        // The reload re-reads the reminders, so the model follows the value just written.
        adapter.reloadReminders();
    }
}
