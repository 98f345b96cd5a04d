/*
 * Displays the user's saved height, with a category title and description, taken from the settings
 * records of FitnessDatabaseHelper, below a banner ad. The reset text opens
 * Hight_Calculation_Activity without closing this screen. The back and start rows both leave
 * through onBackPressed. onResume records "height_reset" as the current screen in MainActivity.
 */
package com.pelralio.dailyfitness.Activities_Classes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelralio.dailyfitness.R;

import java.util.List;

import unnamed.AdHelper;
import unnamed.CalculatorRecord;
import unnamed.FitnessDatabaseHelper;

public class Height_Reset_Activity extends AppCompatActivity {
    public static final int initialValue = 0;
    public TextView resetText, descriptionText, heightTypeText, heightText;
    public RelativeLayout startLayout, backLayout;
    public String heightUnit, heightValue;
    public int heightNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_height_reset);

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ll_ad_search);
        AdHelper.loadBanner(adLayout,this);
        startLayout = findViewById(R.id.start_rel);
        backLayout = findViewById(R.id.back_rel);
        resetText = findViewById(R.id.reset_txt);
        TextView dayNoText = (TextView) findViewById(R.id.day_no_txt);
        descriptionText = (TextView) findViewById(R.id.decsaription_txt);
        heightTypeText = (TextView) findViewById(R.id.height_type_txt);
        heightText = (TextView)findViewById(R.id.height_txt);

        FitnessDatabaseHelper databaseHelper = new FitnessDatabaseHelper(getApplicationContext());
        List<CalculatorRecord> records = databaseHelper.getSettings();


        // Every record overwrites the same fields and views, so with several records the last one
        // is shown; with none, the views keep their layout text.
        for (CalculatorRecord record : records) {
            heightUnit = (record.heightUnit);
            heightValue = (record.height);
            // The stored height must be a plain integer string; otherwise Integer.valueOf throws
            // NumberFormatException and onCreate fails.
            heightNumber = Integer.valueOf(heightValue);

            // Any unit other than exactly "cm" goes to the inch branch, which multiplies the
            // stored value by 0.393701 and truncates it; for example, 170 becomes 66.93 and is
            // shown as 66.
            if (heightUnit.equals("cm")){

                heightText.setText(getString(R.string.height_txt) + " : "+ heightValue + " " + getString(R.string.cm));

            }else {

                // centimetres to inches
                heightText.setText(getString(R.string.height_txt) + " : "+ Integer.toString((int)(float)((double)(float) heightNumber * 0.393701))+ " " + getString(R.string.in));
            }


            // The category always uses the raw stored number in centimetre bands, whatever unit is
            // shown: 1–142 short, 143–147 below average, 148–157 normal, 158–162 above average,
            // 163 and up extra long. For example, 160 is above average; a value of 0 or below sets
            // neither text.
            int hValue = Integer.parseInt(heightValue);

            if (hValue > 0 && hValue < 143) {
                heightTypeText.setText(getString(R.string.h_short));
                descriptionText.setText(getString(R.string.h_short_detail));

            } else if (hValue > 142 && hValue < 148) {
                heightTypeText.setText(getString(R.string.h_below_average));
                descriptionText.setText(getString(R.string.h_b_a_detail));

            } else if (hValue > 147 && hValue < 158) {
                heightTypeText.setText(getString(R.string.h_normal));
                descriptionText.setText(getString(R.string.h_norma_detail));

            } else if (hValue > 157 && hValue < 163) {
                heightTypeText.setText(getString(R.string.h_above_average));
                descriptionText.setText(getString(R.string.h_above_average_detail));

            } else if (hValue > 162) {
                heightTypeText.setText(getString(R.string.h_extra_long_height));
                descriptionText.setText(getString(R.string.h_extra_long_height_detail));
            }

            // Logs each stored height at error level under the tag "Height".
            Log.e("Height", heightValue);
        }

        // Starts the calculation screen on top of this one without finishing it, so going back
        // returns here.
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Height_Reset_Activity.this, Hight_Calculation_Activity.class));
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });


        // The start row only leaves this screen, the same way the back row does.
        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int score = initialValue;
                onBackPressed();
            }
        });

    }

    @Override
    public void onResume() {
        // Updates the shared MainActivity.currentScreen marker before the superclass resume runs.
        MainActivity.currentScreen = "height_reset";

        super.onResume();
    }
}
