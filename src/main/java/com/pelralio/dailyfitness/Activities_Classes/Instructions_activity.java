/*
 * Shows a three-column grid of ten workout entries through InstructionsAdapter. Each entry pairs a
 * drawable with two string resources, and the back layout calls onBackPressed.
 */
package com.pelralio.dailyfitness.Activities_Classes;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.dailyfitness.R;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.InstructionsAdapter;
import unnamed.WorkoutItem;

public class Instructions_activity extends AppCompatActivity {
    public RelativeLayout backLayout;
    public RecyclerView daysRecyclerView;
    /**
     * The list is owned by the activity and handed to the adapter, which is built after the list
     * is filled.
     */
    public ArrayList<WorkoutItem> exerciseList=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instructions_activity);
        AdHelper.loadBanner((LinearLayout) findViewById(R.id.ll_ad_search),this);

        daysRecyclerView=findViewById(R.id.rv_days);
        // With three columns, the ten entries fill three full rows plus one entry on a fourth row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getApplicationContext(),3);
        daysRecyclerView.setLayoutManager(gridLayoutManager);
        backLayout=findViewById(R.id.back_rel);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        // Clearing first keeps the list at exactly these ten entries, whatever it held before.
        exerciseList.clear();
        // The order of these adds is the grid's order: left to right, then the next row.
        exerciseList.add(new WorkoutItem(R.drawable.spot_jumping, getString(R.string.w_d_1), getString(R.string.w_d_h_1)));
        exerciseList.add(new WorkoutItem(R.drawable.frog_jumping, getString(R.string.w_d_2), getString(R.string.w_d_h_2)));
        exerciseList.add(new WorkoutItem(R.drawable.rope_jumping, getString(R.string.w_d_3), getString(R.string.w_d_h_3)));
        exerciseList.add(new WorkoutItem(R.drawable.hanging_exercise, getString(R.string.w_d_4), getString(R.string.w_d_h_4)));
        exerciseList.add(new WorkoutItem(R.drawable.seated_toe_touch, getString(R.string.w_d_5), getString(R.string.w_d_h_5)));
        exerciseList.add(new WorkoutItem(R.drawable.cobra_stretch, getString(R.string.w_d_6), getString(R.string.w_d_h_6)));
        exerciseList.add(new WorkoutItem(R.drawable.cat_and_cow_stretch, getString(R.string.w_d_7),getString(R.string.w_d_h_7)));
        exerciseList.add(new WorkoutItem(R.drawable.table_top, getString(R.string.w_d_8), getString(R.string.w_d_h_8)));
        exerciseList.add(new WorkoutItem(R.drawable.triangle_pose, getString(R.string.w_d_9), getString(R.string.w_d_h_9)));

        exerciseList.add(new WorkoutItem(R.drawable.downward_facing_dog_pose, getString(R.string.w_d_10), getString(R.string.w_d_h_10)));
        // InstructionsAdapter is the grid's adapter and is built from this list.
        InstructionsAdapter daysAdapter=new InstructionsAdapter(exerciseList,Instructions_activity.this);
        daysRecyclerView.setAdapter(daysAdapter);
    }
}
