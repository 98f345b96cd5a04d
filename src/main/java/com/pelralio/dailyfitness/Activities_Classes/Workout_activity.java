/*
 * Hosts two tabs, instructions and workout plan, in a ViewPager and routes the back key through a
 * shared string state. onCreate fills TabAdapter's parallel fragment and title lists and attaches
 * the adapter to the pager. TabLayout then builds tabs from the adapter, and custom text views
 * replace them, their colors marking the selected tab. onBackPressed reads the static screenState
 * and, by its value, stops timers held in static fields of ExAfterRestFragment or
 * DayDetailFragment, asks for confirmation, adds a Home_Fragment, or falls through to normal back
 * handling.
 */
package com.pelralio.dailyfitness.Activities_Classes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelralio.dailyfitness.FregmentClasses.Home_Fragment;
import com.pelralio.dailyfitness.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdHelper;
import unnamed.DayDetailFragment;
import unnamed.ExAfterRestFragment;
import unnamed.InstructionsFragment;
import unnamed.WorkoutPlanFragment;

public class Workout_activity extends AppCompatActivity {
    /**
     * Being static, it is shared with any code that sets it. Only "ex_reset_time",
     * "w_days_all_detail" and "finish" change back handling; any other value, including the
     * initial "tab", just goes back.
     */
    public static String screenState = "tab";
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TextView instructionTab, workoutPlanTab;
    public RelativeLayout backLayout;

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // The countdown and tick sound are stopped before the dialog appears, so they are already
        // halted while the user decides.
        if (screenState.equals("ex_reset_time")) {
            ExAfterRestFragment.countDownTimer.cancel();
            ExAfterRestFragment.tickPlayer.stop();
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.app_name));
            alert.setMessage("Are you sure want to quit this workout?");
            // The positive slot is labelled NO and only dismisses the dialog.
            alert.setPositiveButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();

                }
            });
            alert.setNegativeButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Resetting the state before re-entering sends the second onBackPressed call
                    // to the final else branch, which leaves the screen; without the reset the
                    // dialog would simply appear again.
                    screenState = "tab";
                    onBackPressed();
                }
            });
            alert.show();

        } else if (screenState.equals("w_days_all_detail")) {

            // The first back press only hides the info panel. A later press, with the panel gone,
            // cancels whichever of the two timers its running flag marks as started, clears the
            // progress and leaves.
            if (DayDetailFragment.infoLayout.getVisibility() == View.VISIBLE) {
                DayDetailFragment.infoLayout.setVisibility(View.GONE);
            } else {
                if (DayDetailFragment.restRunning) {
                    DayDetailFragment.restTimer.cancel();
                }
                if (DayDetailFragment.exerciseRunning) {
                    DayDetailFragment.exerciseTimer.cancel();
                }
                DayDetailFragment.secondsProgress.setProgress(0.0F);
                super.onBackPressed();

            }

        } else if (screenState.equals("finish")) {
            // This adds rather than replaces, so the new Home_Fragment sits on top of whatever
            // fragmentview already holds. super is not called, so the activity stays open.
            Home_Fragment fragment = new Home_Fragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragmentview, fragment, "Test Fragment");
            transaction.commit();

        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ex_tab);

        LinearLayout adView = (LinearLayout) findViewById(R.id.ll_ad_search);
        AdHelper.loadBanner( adView, this);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The two lists are filled in step, so position 0 pairs the instructions fragment with its
        // title and position 1 does the same for the workout plan.
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager());
        InstructionsFragment instructionsFragment = new InstructionsFragment();
        String instructionsTitle = getString(R.string.instructions);

        tabAdapter.mFragmentList.add(instructionsFragment);
        tabAdapter.mFragmentTitleList.add(instructionsTitle);
        WorkoutPlanFragment fragment = new WorkoutPlanFragment();
        String title = getString(R.string.workoutplan);

        tabAdapter.mFragmentList.add(fragment);
        tabAdapter.mFragmentTitleList.add(title);

        viewPager.setAdapter(tabAdapter);
        // With saving disabled, the pager keeps no page position of its own, so after recreation
        // it starts again from the first page.
        viewPager.setSaveEnabled(false);

        backLayout = (RelativeLayout) findViewById(R.id.back_rel);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // This must come before getTabAt, because the tabs are created here from the adapter's two
        // titles; called earlier, getTabAt would return null.
        tabLayout.setupWithViewPager(viewPager);

        Typeface light = Typeface.createFromAsset(getAssets(), "fonts/REGULARI-LIGHT.TTF");
        // Custom views replace the default tab labels. Black marks the selected tab and #9b9b9b
        // the other, and page 0 starts selected.
        instructionTab = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.custom_tab, null);
        instructionTab.setText(getString(R.string.instructions));
        instructionTab.setTextColor(Color.parseColor("#000000"));
        instructionTab.setTypeface(light);

        tabLayout.getTabAt(0).setCustomView(instructionTab);

        workoutPlanTab = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.custom_tab, null);
        workoutPlanTab.setText(getString(R.string.workoutplan));

        workoutPlanTab.setTypeface(light);
        workoutPlanTab.setTextColor(Color.parseColor("#9b9b9b"));
        tabLayout.getTabAt(1).setCustomView(workoutPlanTab);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // This keeps the pager in step with a tapped tab, then recolors both labels; any
                // position other than 0 or 1 leaves the colors unchanged.
                viewPager.setCurrentItem(tab.getPosition());
                int curPos = tab.getPosition();
                if (curPos == 0) {

                    instructionTab.setTextColor(Color.parseColor("#000000"));

                    workoutPlanTab.setTextColor(Color.parseColor("#9b9b9b"));
                } else if (curPos == 1) {
                    instructionTab.setTextColor(Color.parseColor("#9b9b9b"));
                    workoutPlanTab.setTextColor(Color.parseColor("#000000"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    /**
     * getCount comes from mFragmentList alone, so mFragmentTitleList must be at least as long, or
     * getPageTitle throws IndexOutOfBoundsException.
     */
    public class TabAdapter extends FragmentPagerAdapter {
        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


}
