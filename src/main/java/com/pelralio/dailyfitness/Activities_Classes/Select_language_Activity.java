/*
 * Lets the user choose English or Hindi on first launch, then moves on to SplashActivity. On
 * start, if the lan_session preferences file exists and its "isselect" flag is true, the choice is
 * skipped and SplashActivity opens at once. Otherwise each language row shows a confirmation
 * dialog whose message joins string resources; confirming stores a language code under "lng" and
 * sets "isselect", so later launches skip this screen. Declining only closes the dialog.
 */
package com.pelralio.dailyfitness.Activities_Classes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelralio.dailyfitness.R;

import java.io.File;


public class Select_language_Activity extends AppCompatActivity {
    public RelativeLayout englishLayout;
    public RelativeLayout hindiLayout;
    /**
     * confirmMessage is rebuilt on every tap, so it holds the message for the last row tapped.
     */
    public String confirmMessage = "";
    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_langauge_activity);
        hindiLayout = (RelativeLayout) findViewById(R.id.relhindi);
        englishLayout = (RelativeLayout) findViewById(R.id.relenglish);
        // The preferences file is looked for under the app data dir (/data/data/<package> on a device). If it exists
        // and a choice was already saved, this screen is skipped.
        File file = new File(getApplicationInfo().dataDir + "/shared_prefs/lan_session.xml");
        if (file.exists()) {
            SharedPreferences sp = getSharedPreferences("lan_session", Context.MODE_PRIVATE);
            // A missing "isselect" key reads as false, which keeps the chooser on screen.
            if(sp.getBoolean("isselect", false)) {
                // finish does not stop onCreate, so the listeners below are still attached before
                // the activity closes.
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            }
        }
        englishLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(Select_language_Activity.this);
                // The English message joins user_lang and the language name with a space, and a "
                // ?" suffix is appended next. The Hindi message also adds lng_last_text before the
                // suffix.
                Select_language_Activity.this.confirmMessage = new StringBuilder().append(Select_language_Activity.this.getResources().getString(R.string.user_lang)).append(" ").append(Select_language_Activity.this.getResources().getString(R.string.endlish)).toString();
                Select_language_Activity.this.confirmMessage = Select_language_Activity.this.confirmMessage + " ?";
                myAlertDialog.setTitle(Select_language_Activity.this.getString(R.string.app_name));
                myAlertDialog.setMessage(Select_language_Activity.this.confirmMessage);
                // The positive button is labelled with the "no" string and cancels the dialog; the
                // negative button, labelled "yes", confirms.
                myAlertDialog.setPositiveButton(Select_language_Activity.this.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.cancel();
                    }
                });
                myAlertDialog.setNegativeButton(Select_language_Activity.this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Select_language_Activity.this.sharedPreferences = Select_language_Activity.this.getSharedPreferences("lan_session", Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = Select_language_Activity.this.sharedPreferences.edit();
                        // English is stored as "1" and Hindi as "2" under the same "lng" key, so
                        // the last confirmed choice replaces any earlier one.
                        ed.putString("lng", "1");
                        ed.putBoolean("isselect", true);
                        // commit writes synchronously and returns only after the write, so
                        // "isselect" is already saved when SplashActivity starts and the next
                        // launch skips this screen.
                        ed.commit();
                        Select_language_Activity.this.startActivity(new Intent(Select_language_Activity.this, SplashActivity.class));
                        Select_language_Activity.this.finish();
                    }
                });
                myAlertDialog.show();
            }
        });
        hindiLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(Select_language_Activity.this);
                StringBuilder sb = new StringBuilder();
                sb.append(Select_language_Activity.this.getResources().getString(R.string.user_lang));
                sb.append(" ");
                sb.append(Select_language_Activity.this.getResources().getString(R.string.hindi));
                sb.append(" ");
                sb.append(Select_language_Activity.this.getResources().getString(R.string.lng_last_text));
                Select_language_Activity.this.confirmMessage = sb.toString();
                Select_language_Activity.this.confirmMessage = Select_language_Activity.this.confirmMessage + " ?";
                myAlertDialog.setTitle(Select_language_Activity.this.getString(R.string.app_name));
                myAlertDialog.setMessage(Select_language_Activity.this.confirmMessage);
                myAlertDialog.setPositiveButton(Select_language_Activity.this.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.cancel();
                    }
                });
                myAlertDialog.setNegativeButton(Select_language_Activity.this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Select_language_Activity.this.sharedPreferences = Select_language_Activity.this.getSharedPreferences("lan_session", Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = Select_language_Activity.this.sharedPreferences.edit();
                        ed.putString("lng", "2");
                        ed.putBoolean("isselect", true);
                        ed.commit();
                        Select_language_Activity.this.startActivity(new Intent(Select_language_Activity.this, SplashActivity.class));
                        Select_language_Activity.this.finish();
                    }
                });
                myAlertDialog.show();
            }
        });
    }
}
