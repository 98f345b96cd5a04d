/*
 * Deletes one reminder when its view is clicked: the row is removed from the reminder table by its
 * id, then the entry leaves the adapter's list and the adapter redraws.
 */
package unnamed;

import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import com.pelralio.dailyfitness.Activities_Classes.MainActivity;

    public class ReminderDeleteListener implements View.OnClickListener
    {    public final ReminderAdapter adapter;
        public final int position;
        public ReminderDeleteListener(ReminderAdapter adapter, int position)
        {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view)
        {
            SQLiteOpenHelper dbHelper = new FitnessDatabaseHelper( MainActivity.mainContext );
            // The id is read before the list entry is removed, since removal shifts every later
            // entry down one index.
            String id = String.valueOf(adapter.reminders.get( position ).id);
            dbHelper.getWritableDatabase().delete( "table_reminder", "key_reminder_id = ?", new String[]{id} );
            dbHelper.close();
            adapter.reminders.remove( position );
            adapter.notifyDataSetChanged();
        }
    }
