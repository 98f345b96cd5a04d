/*
 * Builds the settings screen and keeps its unit and voice choices in the settings table.
 * onCreateView inflates the layout, loads a banner, applies two asset fonts and checks the radios
 * from the stored settings record. Only then does it attach the listeners, so each later radio
 * change is written through dbHelper under recordId at once. The units and voice panels are
 * overlays shown by their rows and hidden by their OK texts. The reminder row goes through
 * navigateWithAd, which shares AdHelper's static interstitial counter and either loads an
 * interstitial behind a progress dialog or commits a fragment replacement.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.InterstitialAd;
import com.pelralio.dailyfitness.Activities_Classes.Change_laguage_activity;
import com.pelralio.dailyfitness.Activities_Classes.MainActivity;
import com.pelralio.dailyfitness.R;

import java.util.List;

public  class SettingsFragment extends Fragment  {


    /**
     * Opened once per view creation; the three radio listeners write through it.
     */
    public FitnessDatabaseHelper dbHelper;
    /**
     * Static, so these two hold the panels of whichever instance last ran onCreateView, and the
     * click listeners reach them through these fields.
     */
    public static RelativeLayout unitChangeRel,voiceChangeRel;
    public RelativeLayout soundRel,changeLangRel,reminderRel;
    public TextView settingTxt, generalSetTxt,supSetTxt,soundTxt,reminderTxt,unitTxt,rateTxt,shareTxt,feedbackTxt,
            privacyTxt,weightUnitTxt,heightUnitTxt,okTxt,okVoiceTxt;
    public RadioButton kgRadio,lbsRadio,cmRadio,inRadio,onRadio,offRadio;
    public RadioGroup weightRadioGroup,heightRadioGroup,voiceRadioGroup;
    public ToggleButton ovulationToggle;
    public RelativeLayout backRel,unitsRel;
    /**
     * Set in onCreateView, so the ad path of navigateWithAd needs the view to have been created
     * first.
     */
    public InterstitialIdStore idStore;
    /**
     * Id of the settings row that every update targets; it stays 0 if getSettings returns no
     * records.
     */
    public int recordId;


    /**
     * Kept as a field so a later call on the non-ad path can dismiss a dialog left showing by the
     * ad path.
     */
    public AlertDialog progressDialog;

    // Every 7th call shows an interstitial ad first; otherwise navigates directly
    @SuppressLint("WrongConstant")
    public void navigateWithAd(final Context context, final Fragment navigateToFragment, final Boolean fromInterstitial) {
        // Trace: with the counter at 6 a call increments it to 7 and navigates; the next call sees
        // 7, resets it to 1 and takes the ad path, so six direct navigations fall between ads.
        if (AdHelper.interstitialCounter == 7)
        {
            AdHelper.interstitialCounter=1;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progressdialog, null));
            progressDialog = builder.create();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // The cast requires context to be an Activity. On a finishing activity the dialog is
            // skipped, since showing a window there can fail, but the ad is still loaded.
            if (!((Activity) context).isFinishing())
            {
                try {
                    // A transparent background, so only the inflated progress layout
                    // is visible.
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.show();
                } catch (Exception exception) {
                    // A failure to show only loses the progress dialog; loading the ad goes on.
                    exception.printStackTrace();
                }
            }
            // Nothing on this path commits a transaction; the listener is handed the target
            // fragment, the flag and the ad itself.
            InterstitialAd interstitialAd = new InterstitialAd(context, idStore.getInterstitialId());
            interstitialAd.setAdListener(new SettingsInterstitialListener(this, fromInterstitial, navigateToFragment, interstitialAd));
            interstitialAd.loadAd();
        } else
        {
            // Closes a progress dialog left open by an earlier ad-path call before moving on.
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }       AdHelper.interstitialCounter++;
            // With fromInterstitial true only the counter advances, so no transaction is committed
            // from here.
            if (!fromInterstitial) {
                // getActivity() must be non-null here, so this needs the fragment to be attached.
                FragmentTransaction navigator = getActivity().getSupportFragmentManager().beginTransaction();
                navigator.replace(R.id.fragmentview, navigateToFragment, "Test Fragment");
                // With the replacement on the back stack, popping it brings this settings screen
                // back.
                navigator.addToBackStack(null);
                navigator.commit();
            }

        }
    }












    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_settings, container, false);

        dbHelper = new FitnessDatabaseHelper(getContext());

        LinearLayout adLayout = (LinearLayout) view.findViewById(R.id.ll_ad_search);
        AdHelper.loadBanner(adLayout, getActivity());

        idStore = new InterstitialIdStore(getActivity());
        FrameLayout adView = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);


        backRel = (RelativeLayout) view.findViewById(R.id.back_rel);

        settingTxt=(TextView)view.findViewById(R.id.setting_txt);
        generalSetTxt=(TextView)view.findViewById(R.id.general_set_txt);
        supSetTxt=(TextView)view.findViewById(R.id.sup_set_txt);

        soundRel=(RelativeLayout) view.findViewById(R.id.sound_rel) ;
        reminderRel=(RelativeLayout) view.findViewById(R.id.reminder_rel) ;
        unitsRel=(RelativeLayout) view.findViewById(R.id.units_rel) ;
        changeLangRel=(RelativeLayout) view.findViewById(R.id.changelang) ;
        RelativeLayout shareRel=(RelativeLayout) view.findViewById(R.id.share_rel) ;
        RelativeLayout feedbackRel=(RelativeLayout) view.findViewById(R.id.feedback_rel) ;
        RelativeLayout privacyRel=(RelativeLayout) view.findViewById(R.id.privacy_rel) ;

        soundTxt=(TextView)view.findViewById(R.id.sound_txt);
        reminderTxt=(TextView)view.findViewById(R.id.reminder_txt);
        unitTxt=(TextView)view.findViewById(R.id.unit_txt);
        rateTxt=(TextView)view.findViewById(R.id.rate_txt);
        shareTxt=(TextView)view.findViewById(R.id.share_txt);
        feedbackTxt=(TextView)view.findViewById(R.id.feedback_txt);
        privacyTxt=(TextView)view.findViewById(R.id.privacy_txt);

        unitChangeRel=(RelativeLayout) view.findViewById(R.id.unit_change_rel);

        weightUnitTxt=(TextView)view.findViewById(R.id.weight_unit_txt);
        heightUnitTxt=(TextView)view.findViewById(R.id.height_unit_txt);
        okTxt=(TextView)view.findViewById(R.id.ok_txt);

        kgRadio=(RadioButton)view.findViewById(R.id.radiobtn_kg);
        lbsRadio=(RadioButton)view.findViewById(R.id.radiobtn_lbs);
        cmRadio=(RadioButton)view.findViewById(R.id.radiobtn_cm);
        inRadio=(RadioButton)view.findViewById(R.id.radiobtn_in);

        weightRadioGroup=(RadioGroup)view.findViewById(R.id.radiogroup_weight);
        heightRadioGroup=(RadioGroup)view.findViewById(R.id.radiogroup_height);

        voiceChangeRel=(RelativeLayout) view.findViewById(R.id.voice_change_rel);
        okVoiceTxt=(TextView)view.findViewById(R.id.ok_voice_txt);

        voiceRadioGroup=(RadioGroup)view.findViewById(R.id.radiogroup_voice);

        onRadio=(RadioButton)view.findViewById(R.id.radiobtn_on);
        offRadio=(RadioButton)view.findViewById(R.id.radiobtn_off);



        // Typeface.createFromAsset throws if the asset is missing, so these paths must match files
        // under assets/fonts.
        Typeface semiBoldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/REGULARI-SEMIBOLD.TTF");
        settingTxt.setTypeface(semiBoldFont);
        weightUnitTxt.setTypeface(semiBoldFont);
        heightUnitTxt.setTypeface(semiBoldFont);
        kgRadio.setTypeface(semiBoldFont);
        lbsRadio.setTypeface(semiBoldFont);
        inRadio.setTypeface(semiBoldFont);
        okTxt.setTypeface(semiBoldFont);

        Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Font-REGULAR.TTF");
        generalSetTxt.setTypeface(regularFont);
        supSetTxt.setTypeface(regularFont);
        soundTxt.setTypeface(regularFont);
        reminderTxt.setTypeface(regularFont);
        unitTxt.setTypeface(regularFont);
        rateTxt.setTypeface(regularFont);
        shareTxt.setTypeface(regularFont);
        feedbackTxt.setTypeface(regularFont);
        privacyTxt.setTypeface(regularFont);

        // A separate helper only for this read. This runs before any radio listener is attached,
        // so checking the radios here does not write the values back to the table.
        List<CalculatorRecord> records = new FitnessDatabaseHelper(getContext()).getSettings();

        // Each record overwrites recordId and the radios, so with several rows the last one wins;
        // with none, no radio is checked. Example: a weightUnit of "lbs" is not "kg", so lbsRadio
        // is checked; a null unit string throws on equals.
        for (CalculatorRecord record : records) {
            recordId=record.id;
            String weightUnit=record.weightUnit;
            String heightUnit=record.heightUnit;
            String voiceStatus=record.voice;

            if (weightUnit.equals("kg")) {
                kgRadio.setChecked(true);
            } else {
                lbsRadio.setChecked(true);
            }
            if (heightUnit.equals("cm")){
                cmRadio.setChecked(true);
            } else {
                inRadio.setChecked(true);
            }
            if (voiceStatus.equals("on")){
                onRadio.setChecked(true);
            } else {
                offRadio.setChecked(true);
            }
        }



        changeLangRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Change_laguage_activity.class));

            }
        });


        soundRel.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // The voice panel is only shown here and hidden by okVoiceTxt or back. The choice
                // itself is saved on every radio change.
                voiceChangeRel.setVisibility(view.VISIBLE);
            }
        });

        okVoiceTxt.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                voiceChangeRel.setVisibility(view.GONE);
            }
        });


        // Fires on each change, so the choice is saved without pressing okVoiceTxt. It reads
        // onRadio rather than the id i, and any state other than on is stored as off.
        voiceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (onRadio.isChecked()) {

                    dbHelper.updateVoice(recordId, "on");
                } else {

                    dbHelper.updateVoice(recordId, "off");
                }

            }
        });

                rateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The app's store page, as the drawer's rate entry opens it.
                String packageName = getActivity().getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }

            }
        });



        ovulationToggle = (ToggleButton)view.findViewById(R.id.tb_ovulation);


        ovulationToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });




        reminderRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false, so on the non-ad path this call commits the replacement itself.
                navigateWithAd(getActivity(), new ReminderHostFragment(), false);
            }
        });



        backRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        unitsRel.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // Only shows the panel; each unit is saved by its radio group listener as it
                // changes, and okTxt merely hides the panel again.
                unitChangeRel.setVisibility(view.VISIBLE);
            }
        });

        weightRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Anything but kg checked is stored as lbs, written on every change against
                // recordId.
                if (kgRadio.isChecked()) {

                    dbHelper.updateWeightUnit(recordId, "kg");
                } else {

                    dbHelper.updateWeightUnit(recordId, "lbs");
                }

            }
        });

        heightRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Same pattern for height: cmRadio checked stores cm, otherwise in.
                if (cmRadio.isChecked()) {

                    dbHelper.updateHeightUnit(recordId, "cm");
                } else {

                    dbHelper.updateHeightUnit(recordId, "in");
                }

            }
        });

        okTxt.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                unitChangeRel.setVisibility(view.GONE);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        // Set before super.onResume, so the static currentScreen names this screen while it is in
        // front.
        MainActivity.currentScreen="setting";
        super.onResume();
    }
}
