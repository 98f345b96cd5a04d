/*
 * Shows a swipeable gallery of ten exercises, each built from a drawable and two string resources,
 * under a title taken from the launching intent. onCreate does everything in one pass. It binds
 * the views, applies two asset fonts, wires the back button, fills workouts, hands that list to
 * ExercisePagerAdapter and jumps to the page the caller asked for. The intent must carry an extras
 * bundle, because both the title and the starting page are read from it.
 */
package com.pelralio.dailyfitness.Activities_Classes;

import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelralio.dailyfitness.R;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.ExercisePagerAdapter;
import unnamed.WorkoutItem;
import unnamed.ZoomPageTransformer;

public class Step_details_Activity extends AppCompatActivity {

    public ViewPager viewPager;

    /**
     * Page order follows insertion order in onCreate, so index 0 is the spot-jumping entry and
     * index 9 the downward-facing-dog entry.
     */
    public ArrayList<WorkoutItem> workouts = new ArrayList<>();
    public ExercisePagerAdapter adapter;
    public TextView dayNoText;
    public RelativeLayout backLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_details_activity);

        LinearLayout adView = (LinearLayout) findViewById(R.id.ll_ad_search);
        AdHelper.loadBanner( adView, this);

        final RelativeLayout startLayout = (RelativeLayout) findViewById(R.id.start_rel);
        backLayout = (RelativeLayout) findViewById(R.id.back_rel);
        TextView reset = (TextView) findViewById(R.id.reset_txt);

        dayNoText = (TextView) findViewById(R.id.day_no_txt);
        // getExtras() is dereferenced directly, so an intent without an extras bundle fails here;
        // a missing "name" key gives a null string.
        dayNoText.setText(getIntent().getExtras().getString("name"));
        TextView descText = (TextView) findViewById(R.id.decsaription_txt);
        TextView heightTypeText = (TextView) findViewById(R.id.height_type_txt);
        TextView heightText = (TextView) findViewById(R.id.height_txt);
        ImageView wImage = (ImageView) findViewById(R.id.w_img);
        TextView detailText = (TextView) findViewById(R.id.detail_txt);
        TextView stopJumpText = (TextView) findViewById(R.id.stop_jump_txt);
        TextView stepsText = (TextView) findViewById(R.id.steps_txt);
        TextView stepLeftText = (TextView) findViewById(R.id.step_left_txt);

        viewPager = (ViewPager) findViewById(R.id.vp_w_instra);

        Typeface semiBold = Typeface.createFromAsset(getAssets(), "fonts/REGULARI-SEMIBOLD.TTF");
        stopJumpText.setTypeface(semiBold);
        stepLeftText.setTypeface(semiBold);

        Typeface regular = Typeface.createFromAsset(getAssets(), "fonts/Font-REGULAR.TTF");
        stepsText.setTypeface(regular);
        detailText.setTypeface(regular);


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Clearing first keeps the list at exactly the ten entries below, even if onCreate runs
        // again on this instance.
        workouts.clear();
        workouts.add(new WorkoutItem(R.drawable.spot_jumping, getString(R.string.w_d_1), getString(R.string.w_d_h_1)));
        workouts.add(new WorkoutItem(R.drawable.frog_jumping, getString(R.string.w_d_2), getString(R.string.w_d_h_2)));
        workouts.add(new WorkoutItem(R.drawable.rope_jumping, getString(R.string.w_d_3), getString(R.string.w_d_h_3)));
        workouts.add(new WorkoutItem(R.drawable.hanging_exercise, getString(R.string.w_d_4), getString(R.string.w_d_h_4)));
        workouts.add(new WorkoutItem(R.drawable.seated_toe_touch, getString(R.string.w_d_5), getString(R.string.w_d_h_5)));
        workouts.add(new WorkoutItem(R.drawable.cobra_stretch, getString(R.string.w_d_6), getString(R.string.w_d_h_6)));
        workouts.add(new WorkoutItem(R.drawable.cat_and_cow_stretch, getString(R.string.w_d_7), getString(R.string.w_d_h_7)));
        workouts.add(new WorkoutItem(R.drawable.table_top, getString(R.string.w_d_8), getString(R.string.w_d_h_8)));
        workouts.add(new WorkoutItem(R.drawable.triangle_pose, getString(R.string.w_d_9), getString(R.string.w_d_h_9)));
        workouts.add(new WorkoutItem(R.drawable.downward_facing_dog_pose, getString(R.string.w_d_10), getString(R.string.w_d_h_10)));


        adapter = new ExercisePagerAdapter(Step_details_Activity.this, workouts);
        viewPager.setAdapter(adapter);
        // This must follow setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter; a missing "pos" key reads as 0, the first exercise.
        viewPager.setCurrentItem(getIntent().getExtras().getInt("pos"));

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // Worked example: a display 1080 pixels wide gives 100 / (1080 - 200) = 100 / 880 ≈ 0.114,
        // so narrower screens pass a larger factor to the zoom transformer.
        float scalingFactor = 100.0F / (size.x - 200);
        // false keeps the normal page drawing order; the transformer is applied to each visible
        // page as it scrolls.
        viewPager.setPageTransformer(false, new ZoomPageTransformer(this, scalingFactor));

    }

}
