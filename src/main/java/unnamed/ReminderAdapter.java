/*
 * Shows reminders in a RecyclerView, one row per item with a time, an on/off toggle, seven day
 * cells and a delete button. onBindViewHolder styles each row from the ReminderItem at its
 * position. It then attaches listener objects that receive this adapter and that position, which
 * lets them reach the public reminders list and host. reloadReminders refills the shared
 * loadedReminders buffer from the database and makes it the displayed list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.dailyfitness.R;

import java.util.ArrayList;
import java.util.List;

public class ReminderAdapter extends RecyclerView.Adapter {

    /**
     * Backs getItemCount and every bind. The constructor stores the caller's list itself, and
     * reloadReminders later repoints this field at loadedReminders.
     */
    public ArrayList<ReminderItem> reminders;
    /**
     * Reused by each reload: it is cleared and refilled in place. Once reminders points at it,
     * clearing also empties what the adapter shows until the loop refills it.
     */
    public ArrayList<ReminderItem> loadedReminders = new ArrayList<>();
    /**
     * Its context supplies the font assets in bind and the database helper in reloadReminders.
     */
    public ReminderHostFragment host;
    /**
     * Caches the row's views once per inflation. The numbered day cells run 1 to 7 for Sunday
     * through Saturday, as onBindViewHolder pairs them with sunValue through satValue.
     */
    public class ReminderViewHolder extends RecyclerView.ViewHolder {
         public TextView timeText;
         public TextView optionText1, optionText2, optionText3, optionText4, optionText5, optionText6, optionText7;
         public TextView repeatText;
         public ImageView optionImage1, optionImage2, optionImage3, optionImage4, optionImage5, optionImage6, optionImage7;
         public LinearLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4, optionLayout5, optionLayout6, optionLayout7;
         public ImageView deleteImage;
         public ToggleButton reminderToggle;

        public ReminderViewHolder(View view) {
            super(view);
            timeText =  view.findViewById(R.id.time_txt);
            repeatText =  view.findViewById(R.id.repeat_txt);
            optionLayout1 =  view.findViewById(R.id.txt_li_01);
            optionLayout2 =  view.findViewById(R.id.txt_li_02);
            optionLayout3 =  view.findViewById(R.id.txt_li_03);
            optionLayout4 =  view.findViewById(R.id.txt_li_04);
            optionLayout5 =  view.findViewById(R.id.txt_li_05);
            optionLayout6 =  view.findViewById(R.id.txt_li_06);
            optionLayout7 =  view.findViewById(R.id.txt_li_07);
            optionText1 =  view.findViewById(R.id.txt_1);
            optionText2 =  view.findViewById(R.id.txt_2);
            optionText3 =  view.findViewById(R.id.txt_3);
            optionText4 =  view.findViewById(R.id.txt_4);
            optionText5 =  view.findViewById(R.id.txt_5);
            optionText6 =  view.findViewById(R.id.txt_6);
            optionText7 =  view.findViewById(R.id.txt_7);
            optionImage1 =  view.findViewById(R.id.img_1);
            optionImage2 =  view.findViewById(R.id.img_2);
            optionImage3 =  view.findViewById(R.id.img_3);
            optionImage4 =  view.findViewById(R.id.img_4);
            optionImage5 =  view.findViewById(R.id.img_5);
            optionImage6 =  view.findViewById(R.id.img_6);
            optionImage7 =  view.findViewById(R.id.img_7);
            deleteImage =  view.findViewById(R.id.delete_img);
            reminderToggle =  view.findViewById(R.id.tb_remider);
        }
    }

    public ReminderAdapter(ArrayList<ReminderItem> reminders, ReminderHostFragment host) {
            this.reminders = reminders;
            this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remider_layout, parent, false);
        return new ReminderViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, final int i) {
        // The cast holds because onCreateViewHolder only ever returns ReminderViewHolder.
        ReminderViewHolder holder = (ReminderViewHolder) holder2;
        // Both typefaces are loaded from assets anew on every bind: one for the time, the other
        // for the day labels and the repeat text.
        holder.timeText.setTypeface(Typeface.createFromAsset(host.getContext().getAssets(), "fonts/REGULARI-SEMIBOLD.TTF"));
        Typeface font = Typeface.createFromAsset(host.getContext().getAssets(), "fonts/Font-REGULAR.TTF");
        holder.optionText1.setTypeface(font);
        holder.optionText2.setTypeface(font);
        holder.optionText3.setTypeface(font);
        holder.optionText4.setTypeface(font);
        holder.optionText5.setTypeface(font);
        holder.optionText6.setTypeface(font);
        holder.optionText7.setTypeface(font);
        holder.repeatText.setTypeface(font);

        holder.timeText.setText(reminders.get(i).time);
        // A recycled row still carries the listener of its earlier position: it is removed before
        // setChecked below, so showing this position's state writes nothing to the database.
        holder.reminderToggle.setOnCheckedChangeListener(null);
        // Only the exact string "on" shows the toggle checked; "off" or any other value shows it
        // unchecked, and a null onOff throws NullPointerException.
        if (reminders.get(i).onOff.equals("on")) {
            holder.reminderToggle.setChecked(true);
        } else {
            holder.reminderToggle.setChecked(false);
        }
        // Each day flag is a string. Exactly "true" shows the day's image and turns its label
        // white (#ffffff). Anything else hides the image with GONE, which also frees its space,
        // and greys the label (#807E7E); for example, sunValue "false" leaves cell 1 grey with no
        // image. Both branches set visibility and color, so a recycled row never keeps the look of
        // its earlier position.
        if (reminders.get(i).sunValue.equals("true")) {
            holder.optionImage1.setVisibility(View.VISIBLE);
            holder.optionText1.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.optionImage1.setVisibility(View.GONE);
            holder.optionText1.setTextColor(Color.parseColor("#807E7E"));
        }
        if (reminders.get(i).monValue.equals("true")) {
            holder.optionImage2.setVisibility(View.VISIBLE);
            holder.optionText2.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.optionImage2.setVisibility(View.GONE);
            holder.optionText2.setTextColor(Color.parseColor("#807E7E"));
        }
        if (reminders.get(i).tueValue.equals("true")) {
            holder.optionImage3.setVisibility(View.VISIBLE);
            holder.optionText3.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.optionImage3.setVisibility(View.GONE);
            holder.optionText3.setTextColor(Color.parseColor("#807E7E"));
        }
        if (reminders.get(i).wedValue.equals("true")) {
            holder.optionImage4.setVisibility(View.VISIBLE);
            holder.optionText4.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.optionImage4.setVisibility(View.GONE);
            holder.optionText4.setTextColor(Color.parseColor("#807E7E"));
        }
        if (reminders.get(i).thuValue.equals("true")) {
            holder.optionImage5.setVisibility(View.VISIBLE);
            holder.optionText5.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.optionImage5.setVisibility(View.GONE);
            holder.optionText5.setTextColor(Color.parseColor("#807E7E"));
        }
        if (reminders.get(i).friValue.equals("true")) {
            holder.optionImage6.setVisibility(View.VISIBLE);
            holder.optionText6.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.optionImage6.setVisibility(View.GONE);
            holder.optionText6.setTextColor(Color.parseColor("#807E7E"));
        }
        if (reminders.get(i).satValue.equals("true")) {
            holder.optionImage7.setVisibility(View.VISIBLE);
            holder.optionText7.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.optionImage7.setVisibility(View.GONE);
            holder.optionText7.setTextColor(Color.parseColor("#807E7E"));
        }

        // New listeners are created on every bind and replace those from the holder's earlier
        // position. Each keeps this adapter and the bind-time position i, and the day listeners
        // also keep the holder, so a click acts on the item that was at i when the row was bound.
        holder.optionLayout1.setOnClickListener(new ReminderSundayClickListener(this, i, holder));
        holder.optionLayout2.setOnClickListener(new ReminderMondayClickListener(this, i, holder));
        holder.optionLayout3.setOnClickListener(new ReminderTuesdayClickListener(this, i, holder));
        holder.optionLayout4.setOnClickListener(new ReminderWednesdayClickListener(this, i, holder));
        holder.optionLayout5.setOnClickListener(new ReminderThursdayClickListener(this, i, holder));
        holder.optionLayout6.setOnClickListener(new ReminderFridayClickListener(this, i, holder));
        holder.optionLayout7.setOnClickListener(new ReminderSaturdayClickListener(this, i, holder));
        // Delete receives only the adapter and position, not the holder.
        holder.deleteImage.setOnClickListener(new ReminderDeleteListener(this, i));
        holder.reminderToggle.setOnCheckedChangeListener(new ReminderToggleCheckListener(this, i));
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    /**
     * Reloads from the database but calls no notify method, so the RecyclerView redraws only when
     * the caller notifies it.
     */
    public void reloadReminders(){
        loadedReminders.clear();
        // A new helper is created on every reload from the host's context.
        FitnessDatabaseHelper dbHelper = new FitnessDatabaseHelper(host.getContext());
        List<ReminderItem> reminderData = dbHelper.getReminders();
        for (ReminderItem reminderItem : reminderData) {
            // Each row is copied field by field into a new ReminderItem, so the adapter's items
            // are separate objects from those the helper returned.
            loadedReminders.add(new ReminderItem(reminderItem.id, reminderItem.time, reminderItem.onOff, reminderItem.sunValue,
                    reminderItem.monValue, reminderItem.tueValue, reminderItem.wedValue, reminderItem.thuValue,
                    reminderItem.friValue, reminderItem.satValue));
        }
        // From here on, reminders and loadedReminders are one list, and the list passed to the
        // constructor is no longer read.
        reminders = loadedReminders;
    }
}
