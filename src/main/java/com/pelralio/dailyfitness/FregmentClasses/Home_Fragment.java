/*
 * Runs the app's home screen: it inflates the main layout, asks for storage read and write
 * permissions, fills the navigation drawer list, and wires the home tiles and drawer rows to their
 * destinations. Almost every destination goes through showAdThenNavigate, which uses the shared
 * AdHelper.interstitialCounter to decide between navigating at once and first loading and showing
 * a full-screen ad, then navigating when that ad closes or fails. RecyclerTouchListener turns taps
 * and long presses on drawer rows into adapter positions for an OnRowSelectedListener. onResume
 * reloads a banner and sets MainActivity.currentScreen each time the screen comes back.
 */
package com.pelralio.dailyfitness.FregmentClasses;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pelralio.dailyfitness.Activities_Classes.Instructions_activity;
import com.pelralio.dailyfitness.Activities_Classes.MainActivity;
import com.pelralio.dailyfitness.Activities_Classes.Workout_activity;
import com.pelralio.dailyfitness.R;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.HeightResetFragment;
import unnamed.DrawerAdapter;
import unnamed.DrawerItem;
import unnamed.DrawerPostRunnable;
import unnamed.HomeDrawerToggle;
import unnamed.InterstitialIdStore;
import unnamed.DietPlanFragment;
import unnamed.PermissionHelper;
import unnamed.SettingsFragment;
import unnamed.WeightResetFragment;

public class Home_Fragment extends Fragment {
    /**
     * Static, so every instance shares it, and each onCreateView overwrites it; the drawer gets
     * one row per entry.
     */
    public static String[] drawerLabels;
    /**
     * Reused by each ad round; the ad callbacks close it, and the no-ad branch also closes any
     * dialog still left open.
     */
    public AlertDialog progressDialog;
    public DrawerAdapter drawerAdapter;
    public RecyclerView drawerList;
    public RelativeLayout navigationDrawer;
    public View drawerView;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public Toolbar toolbar;
    public RelativeLayout heightLayout;
    public RelativeLayout workoutLayout;
    public RelativeLayout instructionsLayout;
    public RelativeLayout weightLayout;
    public RelativeLayout foodLayout;
    public RelativeLayout menuLayout;
    public TextView heightText;
    public View rootView;
    /**
     * Created in onCreateView, so showAdThenNavigate relies on onCreateView having run first.
     */
    public InterstitialIdStore idStore;
    /**
     * Its activity field is the activity that the storage permission requests below are made
     * through.
     */
    public PermissionHelper permissionHelper;

    public Home_Fragment() {
        // Empty constructor required for fragment subclasses
    }

    /**
     * Either starts intent (when openActivity is true) or swaps fragment into R.id.fragmentview
     * with a back stack entry, optionally after an interstitial. openActivity is unboxed, so it
     * must not be null, and context must be an Activity because it is cast to one.
     */
    @SuppressLint("WrongConstant")
    public void showAdThenNavigate(final Context context, final Fragment fragment, final Boolean openActivity, final Intent intent) {
        // Counter trace: after a reset to 1, calls made at 1 through 6 each add one and navigate
        // at once (six calls), and the call made at 7 shows an ad and resets to 1. So one call in
        // seven shows an ad.
        if (AdHelper.interstitialCounter == 7) {
            AdHelper.interstitialCounter = 1;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            final View dialogView = inflater.inflate(R.layout.progressdialog, null);
            alertDialog.setView(dialogView);
            progressDialog = alertDialog.create();
            // The spinner can't be dismissed by the user, so it stays until an ad callback or the
            // no-ad branch closes it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // The dialog is not shown over an activity that is finishing, and any exception from
            // showing it is only printed, so the ad still loads either way.
            if (!((Activity) context).isFinishing()) {
                try {
                    // A transparent window background means only the progressdialog layout's own
                    // content is visible.
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // The placement id comes from idStore, so it is fetched fresh on every ad round.
            final InterstitialAd interstitialAd = new InterstitialAd(context, idStore.getInterstitialId());
            // Set listeners for the Interstitial Ad
            InterstitialAdListener adListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                    Log.e("error", "onInterstitialDisplayed");
                }

                // Navigation happens here and not right after show(), so the destination opens
                // only after the user closes the ad.
                @Override
                public void onInterstitialDismissed(Ad ad) {

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // A screen left while the ad loaded has no activity to go on from; one only
                    // stopped still navigates, shown when the user comes back.
                    if (getActivity() == null) {
                        return;
                    }
                    if (openActivity) {
                        startActivity(intent);
                    } else {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.fragmentview, fragment,
                                "Test Fragment");
                        transaction.addToBackStack(null);
                        // commitAllowingStateLoss lets the transaction go through even if the
                        // activity's state was saved while the ad was up, which would make a plain
                        // commit throw.
                        transaction.commitAllowingStateLoss();
                    }

                }

                // A failed load takes the same path as a closed ad: close the spinner, then
                // navigate, so the user still reaches the destination.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    if (getActivity() == null) {
                        return;
                    }
                    if (openActivity) {
                        startActivity(intent);
                    } else {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.fragmentview, fragment,
                                "Test Fragment");
                        transaction.addToBackStack(null);
                        transaction.commitAllowingStateLoss();
                    }

                }

                // Only this callback shows the ad; navigation waits for onInterstitialDismissed.
                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Show the ad
                    interstitialAd.show();
                }

                // This callback and onLoggingImpression only log, and neither affects navigation.
                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.e("click error", "onAdClicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.e("click Impression", "onLoggingImpression");
                }
            };
            // The listener is attached before loadAd so that no load or error callback can arrive
            // without it.
            interstitialAd.setAdListener(adListener);

            interstitialAd.loadAd();
        } else {
            // No ad this time: close any spinner still left over from an earlier round.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AdHelper.interstitialCounter++;
            if (openActivity) {
                startActivity(intent);
            } else {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragmentview, fragment,
                        "Test Fragment");
                transaction.addToBackStack(null);
                // A plain commit is used here because this branch runs straight from a click,
                // while the fragment is active.
                transaction.commit();
            }
        }
    }

    /**
     * Builds the view tree and attaches every listener. rootView is kept in a field because
     * onResume looks up the banner container through it.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_main, container

                , false);

        idStore = new InterstitialIdStore(getActivity());
        permissionHelper = new PermissionHelper(getActivity());
        // Each missing storage permission is requested on its own, write with request code 24 and
        // read with code 23. Both branches of each rationale check make the same request, so the
        // rationale answer does not change what happens.
        boolean writeExternalStorage = PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        if (!writeExternalStorage) {// 写权限判断
            if (ActivityCompat.shouldShowRequestPermissionRationale(permissionHelper.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(permissionHelper.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        24);

            } else {
                ActivityCompat.requestPermissions(permissionHelper.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        24);
            }
        }
        boolean readExternalStorage = PermissionChecker.checkSelfPermission(permissionHelper.activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        if (!readExternalStorage) {// 读权限判断
            if (ActivityCompat.shouldShowRequestPermissionRationale(permissionHelper.activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(permissionHelper.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        23);
            } else {
                ActivityCompat.requestPermissions(permissionHelper.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        23);
            }
        }


        menuLayout = (RelativeLayout) rootView.findViewById(R.id.menu_rel);
        heightLayout = (RelativeLayout) rootView.findViewById(R.id.height_rel);
        workoutLayout = (RelativeLayout) rootView.findViewById(R.id.workout_rel);
        instructionsLayout = (RelativeLayout) rootView.findViewById(R.id.instructions_rlt);

        weightLayout = (RelativeLayout) rootView.findViewById(R.id.weight_rel);
        foodLayout = (RelativeLayout) rootView.findViewById(R.id.food_rel);

        heightText = (TextView) rootView.findViewById(R.id.height_txt);
        // The font is loaded from assets each time the view is created, and the file must be
        // present there for createFromAsset to succeed.
        heightText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/REGULARI-SEMIBOLD.TTF"));

        getActivity().getSupportFragmentManager();
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

        drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawer_layout);

        drawerView = rootView.findViewById(R.id.fragment_navigation_drawer);

        // Registered as the drawer listener on the next line, so it receives the drawer's slide,
        // open and close events.
        drawerToggle = new HomeDrawerToggle(this, getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close, toolbar);
        drawerLayout.setDrawerListener(drawerToggle);

        // The runnable is queued on drawerLayout, so it runs later on the UI thread instead of
        // during onCreateView.
        drawerLayout.post(new DrawerPostRunnable(Home_Fragment.this));
        drawerLabels = getResources().getStringArray(R.array.nav_drawer_labels);

        drawerList = (RecyclerView) rootView.findViewById(R.id.drawerList);
        navigationDrawer = (RelativeLayout) rootView.findViewById(R.id.fragment_navigation_drawer);

        final TextView userNameText = (TextView) rootView.findViewById(R.id.tvusername);
        final TextView emailText = (TextView) rootView.findViewById(R.id.tvemail);

        // One DrawerItem per label with only its title set; the icons are passed to the adapter as
        // a separate array.
        ArrayList<DrawerItem> drawerItemList = new ArrayList<DrawerItem>();
        for (String drawerLabel : drawerLabels) {
            DrawerItem item = new DrawerItem();
            item.title = drawerLabel;
            drawerItemList.add(item);
        }

        // Ten icons, in the same order as the click positions handled below: 0 home, 1 height, 2
        // weight, 3 workout, 4 instructions, 5 diet, 6 share, 7 and 8 the store listing, 9
        // settings.
        Integer[] iconList = {R.mipmap.ic_launcher, R.mipmap.heightasset, R.mipmap.weighttasset, R.mipmap.workoutasset,
                R.mipmap.instruction, R.mipmap.diteasset, R.mipmap.share, R.mipmap.aboutus, R.mipmap.rateus, R.mipmap.setting};
        drawerAdapter = new DrawerAdapter(getActivity(), drawerItemList, iconList);
        drawerList.setAdapter(drawerAdapter);

        // Consumes clicks so they do not reach the views behind the drawer
        navigationDrawer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        drawerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        drawerList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        drawerList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), drawerList, new OnRowSelectedListener() {

            @Override
            public void onItemClicked(int position) {

                // The drawer starts closing, with animation, before any navigation, so it is
                // already on its way out when the new screen or the ad spinner appears.
                drawerLayout.closeDrawer(drawerView, true);


                // Home is added on top of the current content, not swapped in, and it skips the ad
                // counter.
                if (position == 0) {

                    Home_Fragment newContent = new Home_Fragment();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.fragmentview, newContent, "Test Fragment");
                    transaction.addToBackStack(null);
                    transaction.commit();

                } else if (position == 1) {
                    showAdThenNavigate(getActivity(), new HeightResetFragment(), false, null);

                } else if (position == 2) {

                    showAdThenNavigate(getActivity(), new WeightResetFragment(), false, null);

                } else if (position == 4) {

                    showAdThenNavigate(getActivity(), null, true, new Intent(getActivity(), Instructions_activity.class));

                } else if (position == 5) {

                    showAdThenNavigate(getActivity(), new DietPlanFragment(), false, null);

                } else if (position == 3) {
                    showAdThenNavigate(getActivity(), null, true, new Intent(getContext(), Workout_activity.class));

                } else if (position == 6) {
                    // Shares plain text made of the app name plus a store link built from the
                    // running package name, with no ad.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                            + " - http://play.google.com/store/apps/details?id="
                            + getActivity().getPackageName());
                    startActivity(sendIntent);

                } else if (position == 7) {
                    // Positions 7 and 8 act the same: open the store page through the market
                    // scheme, and fall back to the web URL when no app can handle that scheme.
                    String packageName = getActivity().getPackageName();
                    Log.e("package:", packageName);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("http://play.google.com/store/apps/details?id=" + packageName)));
                    }

                } else if (position == 8) {

                    String packageName = getActivity().getPackageName();
                    Log.e("package:", packageName);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("http://play.google.com/store/apps/details?id=" + packageName)));
                    }

                } else if (position == 9) {

                    // Settings goes through the same ad gate as the other screens.
                    showAdThenNavigate(getActivity(), new SettingsFragment(), false, null);
                }


            }

            @Override
            public void onItemLongClicked(int position) {
                // Long presses on drawer rows do nothing
            }


        }));

        // The home tiles open the same destinations as drawer rows 1 to 5 and 9 and share the same
        // counter, so drawer and tile navigation together decide when an ad appears.
        heightLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showAdThenNavigate(getActivity(), new HeightResetFragment(), false, null);
            }
        });


        workoutLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Activity destinations pass a null fragment and true, so only the intent branch
                // of showAdThenNavigate ever uses them.
                showAdThenNavigate(getActivity(), null, true, new Intent(getContext(), Workout_activity.class));
            }
        });

        instructionsLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                showAdThenNavigate(getActivity(), null, true, new Intent(getContext(), Instructions_activity.class));
            }
        });
        foodLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showAdThenNavigate(getActivity(), new DietPlanFragment(), false, null);
            }
        });


        weightLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                showAdThenNavigate(getActivity(), new WeightResetFragment(), false, null);

            }
        });

        menuLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showAdThenNavigate(getActivity(), new SettingsFragment(), false, null);

            }
        });


        return rootView;
    }

    @Override
    public void onResume() {

        // The banner is reloaded into R.id.ll_ad_search on every resume. rootView is set in
        // onCreateView, which runs before onResume.
        LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.ll_ad_search);
        AdHelper.loadBanner(adContainer, getActivity());

        // Marks the home screen as current in MainActivity's static field each time it comes back
        // into view.
        MainActivity.currentScreen = "main";

        super.onResume();
    }

    /**
     * Callback for drawer row gestures; a position of -1 means the row under the finger had no
     * view holder.
     */
    public interface OnRowSelectedListener {
        void onItemClicked(int position);

        void onItemLongClicked(int position);
    }

    /**
     * Watches touches on the drawer list without consuming them: it reports taps and long presses
     * by position and leaves scrolling to the RecyclerView.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        public OnRowSelectedListener listener;
        public GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final OnRowSelectedListener listener) {
            this.listener = listener;
            // onSingleTapUp returns true, which makes gestureDetector.onTouchEvent return true on
            // the finger-up of a completed single tap; that is the signal onInterceptTouchEvent
            // uses for a click.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses are resolved from the press point to the child row underneath;
                    // a press over empty space reports nothing.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && listener != null) {
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                        listener.onItemLongClicked(holder != null ? holder.getAdapterPosition() : -1);

                    }
                }
            });
        }

        /**
         * Left empty, so requests from children to stop intercepting are ignored here and don't
         * affect click detection.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Because of the && order, the detector only sees events that land on a child row with
            // a listener set, and a click fires only on the event where it reports a completed
            // tap.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
                listener.onItemClicked(holder != null ? holder.getAdapterPosition() : -1);
            }
            // Always returning false leaves every event to the RecyclerView, so scrolling keeps
            // working, and onTouchEvent below is never called.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }
    }

}
