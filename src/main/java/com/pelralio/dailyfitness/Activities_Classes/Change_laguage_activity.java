/*
 * Lets the user switch the app between two language codes, "1" (labelled with the endlish string)
 * and "2" (labelled with the hindi string). onCreate first reads the lan_session preferences to
 * set currentLanguage and languageCode, and both row click handlers depend on those two fields.
 * Tapping the row for the active code only shows an informational dialog. Tapping the other row
 * asks for confirmation; on yes it writes the new code and the isselect flag to lan_session,
 * starts SplashActivity and finishes this screen.
 */
package com.pelralio.dailyfitness.Activities_Classes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelralio.dailyfitness.R;

import java.io.File;

public class Change_laguage_activity extends AppCompatActivity {
    public RelativeLayout hindiLayout, englishLayout;
    public ImageView backIcon;
    public SharedPreferences preferences;
    /**
     * Display name of the active language, inserted into the dialog messages; it stays empty if
     * the stored lng value is neither "1" nor "2".
     */
    public String currentLanguage = "";
    public String changeMessage = "";
    /**
     * Active language code that both row handlers compare against; it stays "1" unless a saved,
     * confirmed choice of "2" is found.
     */
    public String languageCode = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_langauge_activity);
        hindiLayout = (RelativeLayout) findViewById(R.id.relhindi);
        englishLayout = (RelativeLayout) findViewById(R.id.relenglish);
        backIcon = (ImageView) findViewById(R.id.ic_back);
        // Forces the back icon visible whatever its state in the layout.
        backIcon.setVisibility(View.VISIBLE);


// Checking session for Language
        File lngSession = new File(getApplicationInfo().dataDir + "/shared_prefs/lan_session.xml");

        // A missing preferences XML file means no choice was ever saved, so the else branch below
        // falls back to code "1".
        if (lngSession.exists()) {
// getting value from lan_session
            final SharedPreferences sharedPreferences
                    = getSharedPreferences("lan_session",
                    Context.MODE_PRIVATE);

            // isselect is set true only by a confirmed choice in the dialogs below; until then any
            // stored lng is ignored and code "1" is used.
            if (!sharedPreferences.getBoolean("isselect", false)) {
                currentLanguage = getResources().getString(R.string.endlish);
                languageCode = "1";
            }else {

                // Each lookup supplies its own default, so a missing lng falls into the first
                // branch. A stored value other than "1" or "2" matches neither branch, which
                // leaves currentLanguage empty and languageCode "1".
                if (sharedPreferences.getString("lng", "1").equals("1")){
                    currentLanguage = getResources().getString(R.string.endlish);
                     languageCode = "1";
                }else if (sharedPreferences.getString("lng", "2").equals("2")){
                    currentLanguage = getResources().getString(R.string.hindi);
                     languageCode = "2";
                }
            }
        }
        else {
                currentLanguage = getResources().getString(R.string.endlish);
                languageCode = "1";
            }



        englishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Picking the language that is already active only shows a dialog whose single
                // button dismisses it; nothing is saved.
                if (languageCode.equals("1")){

                    AlertDialog.Builder builder
                            = new AlertDialog.Builder(Change_laguage_activity.this);
                    builder.setTitle(
                            getString(R.string.app_name));
                    builder.setMessage(currentLanguage + " " +  getResources().getString(R.string.select_lng_alert));
                    builder.setNegativeButton(
                            getResources().getString(R.string.strok),
                            new DialogInterface
                                    .OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });

                    builder.show();


                }else {

                // Builds a message of the form change_lang_aler, current name, to, target name,
                // change_lng, then " ?", joined by single spaces; for example, from the hindi name
                // to the endlish name.
                changeMessage =  getResources().getString(R.string.change_lang_aler) + " "  +currentLanguage + " "+ getResources().getString(R.string.to)+ " "  + getResources().getString(R.string.endlish) +" "+ getResources().getString(R.string.change_lng)+ " ?";
                AlertDialog.Builder builder
                        = new AlertDialog.Builder(Change_laguage_activity.this);
                builder.setTitle(
                        getString(R.string.app_name));
                builder.setMessage(changeMessage);
                // The positive button carries the "no" label and only dismisses the dialog. The
                // negative button carries "yes" and applies the change, so the action follows the
                // label and not the button role.
                builder.setPositiveButton(
                        getResources().getString(R.string.no),
                        new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog, int which) {

                                dialog.cancel();
                            }
                        });
                builder.setNegativeButton(
                        getResources().getString(R.string.yes),
                        new DialogInterface
                                .OnClickListener() {

                            @Override
                            public void onClick(
                                    DialogInterface dialog, int which) {

                                dialog.cancel();
                                preferences =getSharedPreferences("lan_session",
                                        Context.MODE_PRIVATE);
                                //create a preferences editor to edit the preferences (add, delete..)
                                SharedPreferences.Editor editor = preferences.edit();

                                // Saves code "1" and marks a choice as made, so the next onCreate
                                // reads lng instead of defaulting.
                                editor.putString("lng", "1");
                                editor.putBoolean("isselect", true);

                                // commit writes synchronously, so the new values are stored before
                                // SplashActivity is launched.
                                editor.commit();
                                startActivity(new Intent(Change_laguage_activity.this,SplashActivity.class));

                                // Finishing here keeps this screen from staying on the back stack
                                // behind the newly started splash screen.
                                finish();

                            }
                        });

                builder.show();

            }
            }
        });

        // The back icon just closes this screen without saving anything.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Mirrors the English row with code "2"; an informational dialog is shown only when "2" is
        // already active.
        hindiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (languageCode.equals("2")){

                    AlertDialog.Builder builder
                            = new AlertDialog.Builder(Change_laguage_activity.this);
                    builder.setTitle(
                            getString(R.string.app_name));
                    builder.setMessage(currentLanguage + " " +  getResources().getString(R.string.select_lng_alert));
                    builder.setNegativeButton(
                            getResources().getString(R.string.strok),
                            new DialogInterface
                                    .OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });

                    builder.show();


                }else {

                    // Same message pattern as the English row, with the hindi name as the target.
                    changeMessage =  getResources().getString(R.string.change_lang_aler) + " "  +currentLanguage + " "+ getResources().getString(R.string.to)+ " "  + getResources().getString(R.string.hindi) +" "+ getResources().getString(R.string.change_lng)+ " ?";
                    AlertDialog.Builder builder
                            = new AlertDialog.Builder(Change_laguage_activity.this);
                    builder.setTitle(
                            getString(R.string.app_name));
                    builder.setMessage(changeMessage);
                    builder.setPositiveButton(
                            getResources().getString(R.string.no),
                            new DialogInterface
                                    .OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog, int which) {

                                    dialog.cancel();
                                }
                            });
                    builder.setNegativeButton(
                            getResources().getString(R.string.yes),
                            new DialogInterface
                                    .OnClickListener() {

                                @Override
                                public void onClick(
                                        DialogInterface dialog, int which) {

                                    dialog.cancel();
                                    preferences =getSharedPreferences("lan_session",
                                            Context.MODE_PRIVATE);
                                    //create a preferences editor to edit the preferences (add, delete..)
                                    SharedPreferences.Editor editor = preferences.edit();

                                    // Saves code "2" with the isselect flag; the commit, splash
                                    // launch and finish follow the same order as the English row.
                                    editor.putString("lng", "2");
                                    editor.putBoolean("isselect", true);

                                    editor.commit();
                                    startActivity(new Intent(Change_laguage_activity.this,SplashActivity.class));

                                    finish();

                                }
                            });

                    builder.show();


                }
            }
        });


    }
}
