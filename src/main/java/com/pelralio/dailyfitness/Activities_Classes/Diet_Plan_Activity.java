/*
 * Shows the diet plan screen; onCreate only inflates the activity_diet_plan layout and adds no
 * other behaviour.
 */
package com.pelralio.dailyfitness.Activities_Classes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelralio.dailyfitness.R;

public class Diet_Plan_Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_plan);
    }
}
