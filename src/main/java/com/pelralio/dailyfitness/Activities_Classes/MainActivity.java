/*
 * Routes the system back press by a static screen name, currentScreen, which other screens set in
 * their own onResume, as Hight_Calculation_Activity does with "height_cal". On "main" it asks
 * before exiting. The reset screens may open Workout_activity after going back, depending on a
 * static flag on their fragment. The settings screen first closes an open panel. onCreate stores
 * this activity in a static context for other code to use.
 */
package com.pelralio.dailyfitness.Activities_Classes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelralio.dailyfitness.R;

import unnamed.HeightResetFragment;
import unnamed.SettingsFragment;
import unnamed.WeightResetFragment;

public class MainActivity extends AppCompatActivity {
    /**
     * Starts as "main", so a back press before any screen sets it shows the exit dialog.
     */
    public static String currentScreen = "main";
    public static Context mainContext;

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Any name matched by no branch leaves the back press with no effect.
        if (currentScreen.equals("main")) {
            AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
            myAlertDialog.setTitle(getString(R.string.app_name));
            myAlertDialog.setMessage("Are you sure want to exit ?");
            // The positive button is labelled NO and only closes the dialog. The negative button,
            // labelled YES, dispatches back and then finishes the activity.
            myAlertDialog.setPositiveButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.cancel();
                }
            });
            myAlertDialog.setNegativeButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    MainActivity.this.getOnBackPressedDispatcher().onBackPressed();
                MainActivity.this.finish();
                }
            });
            myAlertDialog.show();
        } else if (currentScreen.equals("diet_plan_detail_f")) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (currentScreen.equals("diet_plan_f")) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (currentScreen.equals("weight_reset")) {
            // Dispatches back first, then reads the fragment's flag and clears it before starting
            // Workout_activity, so each set flag opens the activity once.
            getOnBackPressedDispatcher().onBackPressed();
            if (WeightResetFragment.backPressed) {
                WeightResetFragment.backPressed = false;
                startActivity(new Intent(this, Workout_activity.class));
            }
        } else if (currentScreen.equals("main")) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (currentScreen.equals("height_cal")) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (currentScreen.equals("height_reset")) {
            getOnBackPressedDispatcher().onBackPressed();
            if (HeightResetFragment.backPressed) {
                HeightResetFragment.backPressed = false;
                startActivity(new Intent(this, Workout_activity.class));
            }
        } else if (currentScreen.equals("setting")) {
            // Closes the voice panel first, then the unit panel, and goes back only when both are
            // hidden. Both static views must be non-null while "setting" is current, since
            // getVisibility is called on them.
            if (SettingsFragment.voiceChangeRel.getVisibility() == View.VISIBLE) {
                SettingsFragment.voiceChangeRel.setVisibility(View.GONE);
            } else if (SettingsFragment.unitChangeRel.getVisibility() == View.VISIBLE) {
                SettingsFragment.unitChangeRel.setVisibility(View.GONE);
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        } else if (currentScreen.equals("reminder")) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // mainContext refers to this activity instance from onCreate on.
        mainContext = this;
    }
}
