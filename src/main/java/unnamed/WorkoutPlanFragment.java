/*
 * Builds the 30-day workout grid from the table_day_ex rows read through FitnessDatabaseHelper.
 * onCreateView finds the views, creates the InterstitialIdStore and calls reloadDays. reloadDays
 * turns each row into a DayItem and counts done days into daysLeft and percent. It then hands the
 * static days list to a DayListAdapter and sets the ring from the settings rows. The refresh image
 * asks for confirmation, writes "false" for every day and calls reloadDays again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.dailyfitness.Activities_Classes.Workout_activity;
import com.pelralio.dailyfitness.Common_Classes.HoloCircularProgressBar;
import com.pelralio.dailyfitness.R;

import java.util.ArrayList;

/**
 * Grid of 30 workout days showing the days left, the completion percent and a progress ring.
 */
public class WorkoutPlanFragment extends Fragment{
    public TextView p_value_txt,day_left_txt;
    public ImageView refresh_img;
    public HoloCircularProgressBar pBar;
    public static String workoutTag;
    /**
     * Written by the reset loop; after it runs it holds "Day 30".
     */
    public String day;
    /**
     * percent starts at 0 and reloadDays never resets it; daysLeft starts at 30 and is set to 30
     * again on each reload.
     */
    public int percent,daysLeft;
    public InterstitialIdStore store;
    /**
     * Static, so the value is shared by every instance of this fragment.
     */
    public static float progress;
    /**
     * Shared by every instance; reloadDays clears and refills it.
     */
    public static ArrayList<DayItem> days  = new ArrayList<>();
    public RecyclerView rv_days;

    public WorkoutPlanFragment()
    {
        daysLeft = 30;
    }
    /**
     * Call only after onCreateView has set the text views, rv_days, pBar and store, because all of
     * them are used here.
     */
    public void reloadDays()
    {
        days.clear();
        daysLeft = 30;
        // A new helper on each call; the same helper later supplies getSettings.
        FitnessDatabaseHelper db = new FitnessDatabaseHelper(getContext());
        ArrayList<DayItem> dbData = new ArrayList<>();

        SQLiteDatabase database = db.getWritableDatabase();
        // Rows come in whatever order the query returns, and both the grid and the running totals
        // follow that order.
        Cursor cursor = database.rawQuery("SELECT  * FROM table_day_ex", null);
        // moveToFirst is false on an empty table, so dbData stays empty and the loop below adds
        // nothing.
        if (cursor.moveToFirst()) {
            do {

                DayItem planDayItem = new DayItem();
                // The first column must hold digits, or parseInt throws NumberFormatException.
                planDayItem.id =Integer.parseInt(cursor.getString(0));
                planDayItem.tag = cursor.getString(1);
                planDayItem.status = cursor.getString(2);

                dbData.add(planDayItem);
            } while (cursor.moveToNext());
        }
        // Closed before the second loop, since every row has already been copied into dbData.
        cursor.close();

        for(DayItem d:dbData)
        {
            int day  = d.id;
            String type =  d.tag;
            String status = d.status;

            // Only the exact string "true" counts as done. A null status throws.
            if (status.equals("true")){

               // Each completed day removes one from 30 and adds 5 percent for days 4, 9, 14, 19
               // and 24, 3 otherwise. Starting from 0, days 1 to 4 done gives 14% and "26 Days
               // Left".
               daysLeft--;
            if (day==4 || day==9 ||day==14||day==19||day==24){
                percent=percent+5;}
            else {
                percent = percent + 3;
            }
            }

            // The labels are rewritten on every row, so the last row's totals remain. With no rows
            // they are never set.
            p_value_txt.setText(String.valueOf(percent) + "%");
            day_left_txt.setText(daysLeft + " Days Left");

            days.add(new DayItem(day,type,status));
        }

        // The adapter gets the shared static list itself, so a later days.clear() also empties
        // what this adapter shows.
        rv_days.setAdapter(new DayListAdapter(days, this, store.getInterstitialId()));

        // The last settings row wins. Its percent becomes the starting value that the next
        // reloadDays adds to.
        for (CalculatorRecord d : (ArrayList<CalculatorRecord>) (ArrayList) db.getSettings()) {
            int number = d.id;
            // Float.valueOf and Integer.parseInt throw NumberFormatException on text that is not a
            // number.
            progress=Float.valueOf(d.progressValue);
            percent=Integer.parseInt(d.pValue);
        }

        // With no settings rows, progress keeps its previous static value.
        pBar.setProgress(progress);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_w_days, container, false);
        // Must be created before reloadDays, which reads the interstitial id from it.
        this.store = new InterstitialIdStore(getActivity());
        this.refresh_img = v.findViewById(R.id.refresh_img);
       this.day_left_txt = v.findViewById(R.id.day_left_txt);
        this.p_value_txt = v.findViewById(R.id.p_value_txt);
        this.rv_days = (RecyclerView) v.findViewById(R.id.rv_days);
        // Five columns, so the 30 days fill six rows.
        this.rv_days.setLayoutManager(new GridLayoutManager(getContext(), 5));
        this.pBar = (HoloCircularProgressBar) v.findViewById(R.id.holoCircularProgressBar);
        this.pBar.setProgressColor(Color.parseColor("#ffffff"));
        this.pBar.setProgressBackgroundColor(Color.parseColor("#66000000"));
        reloadDays();

        // createFromAsset throws when the font file is not in the assets.
        day_left_txt.setTypeface(Typeface.createFromAsset(getContext().getAssets(),"fonts/REGULAR-BOLD.TTF"));

        this.refresh_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle(getString(R.string.app_name));
                alertDialog.setMessage("Reset Progress?");
                // The button labelled NO only closes the dialog. The reset is on the button
                // labelled RESET.
                alertDialog.setPositiveButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                alertDialog.setNegativeButton("RESET", new DialogInterface.OnClickListener() {
                    @SuppressLint("WrongConstant")
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // reloadDays below sets the ring again from the static progress, whose
                        // value comes from the settings rows, which this reset does not touch.
                        pBar.setProgress(0);
                        FitnessDatabaseHelper myDb = new FitnessDatabaseHelper(getContext());
                        // Marks each of the 30 day names built from j = 1..30 as "false", then
                        // rebuilds the grid from the table.
                        for (int j = 1; j <= 30; j++) {
                            // For example, j = 7 writes "Day 7"; the written name must match the
                            // day's stored name for the row to change.
                            day = "Day " + j;
                            myDb.updateWorkoutDayValue(day, "false");
                        }
                        // With every row now "false", no day counts as done and daysLeft is back
                        // to 30.
                        reloadDays();
                        Toast.makeText(getContext(), "Reset Data", Toast.LENGTH_SHORT).show();
                    }
                });
                alertDialog.show();
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        // Records this screen in a static field on the activity before the normal resume.
        Workout_activity.screenState="w_days";
        super.onResume();
    }
}
