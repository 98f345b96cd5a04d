/*
 * Shows a form for the user's height, weight, parents' heights, gender and date of birth, filled
 * from the settings rows that FitnessDatabaseHelper.getSettings returns. Stored heights are in cm
 * and weight in kg, and they are converted for display when the saved units are inches or pounds.
 * The user edits the fields, taps a gender image, and picks a date through either of two identical
 * date dialogs, which both write the shared selectedDate. The calculate button converts the
 * entries back to cm and kg, writes each one to the row named by recordId, and then swaps a
 * Home_Fragment into the fragmentview container. onResume records "height_cal" in
 * MainActivity.currentScreen, the static that MainActivity.onBackPressed branches on.
 */
package com.pelralio.dailyfitness.Activities_Classes;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelralio.dailyfitness.FregmentClasses.Home_Fragment;
import com.pelralio.dailyfitness.R;

import java.util.List;
import java.util.Calendar;

import unnamed.AdHelper;
import unnamed.CalculatorRecord;
import unnamed.FitnessDatabaseHelper;

public class Hight_Calculation_Activity extends AppCompatActivity {

    public ImageView maleImage;
    public TextView heightUnitText,weightUnitText,motherHeightUnitText;
    public TextView dobText;
    public TextView dateDayMonthText,yearText;
    public EditText heightInput,weightInput,motherHeightInput;
    public EditText fatherHeightInput;
    /**
     * year, month and dayOfMonth hold today's date and are the starting selection of both date
     * dialogs; month is zero-based, as Calendar returns it. recordId is the id of the settings row
     * that every update in the calculate handler targets, and it stays 0 when getSettings returns
     * no rows.
     */
    public int year, month, dayOfMonth,recordId;
    /**
     * These hold the stored integers parsed in onCreate. The calculate handler overwrites height
     * and the parents' heights with typed inch values, and weight with the converted kg value.
     */
    public int weight,height,fatherHeight,motherHeight;
    // The units the splash seeds, kept when there is no settings row to read.
    public String weightUnit = "kg",heightUnit = "cm";
    /**
     * gender is null until a settings row sets it or a gender image is tapped, and the calculate
     * handler writes it only when it is not null.
     */
    public String gender;
    public ImageView femaleImage;
    public DatePickerDialog datePickerDialog;
    /**
     * selectedDate is set only by a date dialog, so it stays null until a date is picked and a
     * stored date of birth is then left unchanged.
     */
    public String selectedDate;
    public TextView fatherHeightUnitText;
    public LinearLayout calculateButton,dateLayout;
    public RelativeLayout backLayout,calendarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_hight_cal);
        AdHelper.loadBanner((LinearLayout) findViewById(R.id.ll_ad_search),this);

        TextView genderText=findViewById(R.id.select_geneder_txt);
        dateDayMonthText=findViewById(R.id.txtddmm);
        yearText=findViewById(R.id.txtyear);
        calculateButton=findViewById(R.id.llcalculate);
        dateLayout=findViewById(R.id.selectdate);
        TextView weightText=findViewById(R.id.weight_txt);
        weightUnitText=findViewById(R.id.kg_txt);
        TextView heightText=findViewById(R.id.height_txt);
        heightUnitText=findViewById(R.id.height_cm_txt);
        TextView fatherHeightText=findViewById(R.id.father_height_txt);
        fatherHeightUnitText=findViewById(R.id.f_height_txt);
        motherHeightUnitText=findViewById(R.id.m_height_cm_txt);
        backLayout=findViewById(R.id.back_rel);
        calendarLayout=findViewById(R.id.cal_rel);


        femaleImage=findViewById(R.id.female_img);
        maleImage=findViewById(R.id.male_img);
        ImageView calButton=findViewById(R.id.cal_btn);
        TextView dayNoText=findViewById(R.id.day_no_txt);
        dobText=findViewById(R.id.dob_date_txt);
        heightInput=findViewById(R.id.height_et);
        weightInput=findViewById(R.id.weight_et);
        motherHeightInput=findViewById(R.id.m_height_et);
        fatherHeightInput=findViewById(R.id.f_height_et);

        // This Calendar is read once, so reopening either dialog starts at today's date again, not
        // at the last date picked.
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);


        // Each row read overwrites every field and input, so with several rows the last one wins.
        // With none, the inputs stay as the layout sets them and the default units are kept.
        FitnessDatabaseHelper fitnessDatabaseHelper=new FitnessDatabaseHelper(getApplicationContext());
        List<CalculatorRecord>settingObjectArrayList= fitnessDatabaseHelper.getSettings();
        for(CalculatorRecord settingObject:settingObjectArrayList){
            recordId=settingObject.id;
            // The stored height, weight and parents' heights must be integer strings, because
            // parseInt throws NumberFormatException on anything else, including an empty string.
            height=Integer.parseInt(settingObject.height);
            weight=Integer.parseInt(settingObject.weight);
            fatherHeight=Integer.parseInt(settingObject.fHeight);
            motherHeight=Integer.parseInt(settingObject.mHeight);
            String dob=settingObject.bod;
            heightUnit=settingObject.heightUnit;
            weightUnit=settingObject.weightUnit;
            gender=settingObject.gender;
            heightInput.setText(String.valueOf(height));
            weightInput.setText(String.valueOf(weight));
            fatherHeightInput.setText(String.valueOf(fatherHeight));
            motherHeightInput.setText(String.valueOf(motherHeight));



            // An empty stored date of birth leaves the layout's own text in dobText.
            if(!dob.equals("")){
                dobText.setText(dob);
            }

            // stored heights are in cm; shown in inches when that unit is chosen
            if(heightUnit.equals("cm")){
                heightUnitText.setText(getString(R.string.cm));
                fatherHeightUnitText.setText(getString(R.string.cm));
                motherHeightUnitText.setText(getString(R.string.cm));
            }else {
                heightUnitText.setText(getString(R.string.in));
                fatherHeightUnitText.setText(getString(R.string.in));
                motherHeightUnitText.setText(getString(R.string.in));

                // cm to inches, rounded to a whole number. For example, 170 cm × 0.393701 =
                // 66.93, shown as 67. Saving it unchanged stores 67 × 2.54 = 170.18, which becomes
                // 170.
                heightInput.setText(String.valueOf(Math.round((float)height*0.393701)));
                fatherHeightInput.setText(String.valueOf(Math.round((float)fatherHeight*0.393701)));
                motherHeightInput.setText(String.valueOf(Math.round((float)motherHeight*0.393701)));

            }



            // stored weight is in kg; shown in lbs when that unit is chosen
            if (weightUnit.equals("kg")) {
                weightUnitText.setText(getString(R.string.kg));
            }else {
                weightUnitText.setText(getString(R.string.lbs));
                // The pound value is left unrounded, so 70 kg shows as 154.3234. The save handler
                // therefore parses this field as a float.
                weightInput.setText(String.valueOf((float)((float)weight*2.20462)));
            }

            // Any gender other than "female" shows the male image as selected.
            if(gender.equals("female")){
                femaleImage.setImageResource(R.drawable.enable_woman);
                maleImage.setImageResource(R.drawable.disable_man);
            }else {
                maleImage.setImageResource(R.drawable.enable_man);
                femaleImage.setImageResource(R.drawable.disable_woman);
            }
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        // Opens a date dialog at today's date; the calendarLayout handler below does the same
        // thing.
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // The listener's parameters shadow the fields of the same names, so a picked date
                // updates only selectedDate and the three text views, never year, month or
                // dayOfMonth.
                datePickerDialog = new DatePickerDialog(Hight_Calculation_Activity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence month + 1. Day and month are not
                        // zero-padded, giving a text such as "5/3/" followed by the year.
                        selectedDate=String.valueOf(dayOfMonth)+"/"+String.valueOf(month + 1)+"/"+String.valueOf(year);

                        dobText.setText(selectedDate);
                        // The day and month go into one text view and the year into another,
                        // separate from the full date shown in dobText.
                        dateDayMonthText.setText(String.valueOf(dayOfMonth+"  /  "+String.valueOf(month+1)));
                        yearText.setText(String.valueOf(year));

                    }
                }, year, month, dayOfMonth);
                datePickerDialog.show();

            }
        });

        // Writes each filled field back in cm and kg; an empty one keeps its stored value. Gender
        // and date of birth are written only when they have a value. It then shows the home
        // fragment.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh helper is built on each tap, independent of the one used in onCreate.
                FitnessDatabaseHelper fitnessDatabaseHelper = new FitnessDatabaseHelper(getApplicationContext());

                // A field left empty keeps its stored value.
                if(!heightInput.getText().toString().isEmpty()){
                    // The unit test reads heightUnit as loaded in onCreate, so the typed numbers
                    // are read in the unit the labels showed.
                    if(!heightUnit.equals("cm")){
                        // Inches to cm, rounded. For example, 66 in × 2.54 = 167.64, stored as
                        // "168".
                        height=Integer.valueOf(heightInput.getText().toString());
                        fitnessDatabaseHelper.updateHeight(recordId,String.valueOf(Math.round((float)height*2.54)));
                    }else {
                        // In cm mode the typed text is stored exactly as entered, without parsing.
                        fitnessDatabaseHelper.updateHeight(recordId,heightInput.getText().toString());
                    }

                }

                if(!fatherHeightInput.getText().toString().isEmpty()){
                    if(!heightUnit.equals("cm")){
                        fatherHeight=Integer.parseInt(fatherHeightInput.getText().toString());
                        fitnessDatabaseHelper.updateFHeight(recordId,String.valueOf(Math.round((float)fatherHeight*2.54)));
                    }else {
                        fitnessDatabaseHelper.updateFHeight(recordId,fatherHeightInput.getText().toString());
                    }

                }

                if(!motherHeightInput.getText().toString().isEmpty()){
                    if(!heightUnit.equals("cm")){
                        motherHeight=Integer.parseInt(motherHeightInput.getText().toString());
                        fitnessDatabaseHelper.updateMHeight(recordId,String.valueOf(Math.round((float)motherHeight*2.54)));
                    }else {
                        fitnessDatabaseHelper.updateMHeight(recordId,motherHeightInput.getText().toString());
                    }

                }

                if(!weightInput.getText().toString().isEmpty()){
                    if(!weightUnit.equals("kg")){
                        // the lbs value is displayed with decimals, which count: 154.3234 lbs is
                        // stored as 70 kg
                        weight=(int)Math.round(Float.parseFloat(weightInput.getText().toString())*0.453592);
                        fitnessDatabaseHelper.updateWeight(recordId,String.valueOf(weight));
                    }else {
                        // In kg mode the text is stored as typed, so a decimal kg entry is saved
                        // with its decimals.
                        fitnessDatabaseHelper.updateWeight(recordId,weightInput.getText().toString());
                    }

                }

                // gender is written whenever it is not null, including the value loaded in
                // onCreate, so an untouched selection is written back unchanged.
                if(gender!=null){
                    fitnessDatabaseHelper.updateGender(recordId,gender);
                }
                if(selectedDate!=null){
                    fitnessDatabaseHelper.updateBod(recordId,selectedDate);
                }


                hideKeyboard();
                // Hides the keyboard first, then places the home fragment into the fragmentview
                // container. Because the transaction goes on the back stack, a back press removes
                // it again.
                Home_Fragment home_fragment = new Home_Fragment();
                FragmentManager fragmentManager =Hight_Calculation_Activity.this.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragmentview,home_fragment,"Test Fragment");
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });


        // A gender tap only swaps the images and the in-memory value; nothing is saved until
        // calculate is tapped.
        femaleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                femaleImage.setImageResource(R.drawable.enable_woman);
                maleImage.setImageResource(R.drawable.disable_man);
                gender="female";
            }
        });
        maleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleImage.setImageResource(R.drawable.enable_man);
                femaleImage.setImageResource(R.drawable.disable_woman);
                gender="male";
            }
        });

        // Same dialog and listener as the dateLayout handler, so either view sets selectedDate.
        calendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                datePickerDialog = new DatePickerDialog(Hight_Calculation_Activity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        selectedDate=String.valueOf(dayOfMonth)+"/"+String.valueOf(month + 1)+"/"+String.valueOf(year);

                        dobText.setText(selectedDate);
                        dateDayMonthText.setText(String.valueOf(dayOfMonth+"  /  "+String.valueOf(month+1)));
                        yearText.setText(String.valueOf(year));

                    }
                }, year, month, dayOfMonth);
                datePickerDialog.show();

            }
        });
    }

    @Override
    public void onResume() {
        // Set on every resume, so MainActivity.currentScreen reflects the most recently resumed
        // screen that sets it.
        MainActivity.currentScreen = "height_cal";
        super.onResume();
    }

    /**
     * Hides the soft keyboard for whichever view has focus, and does nothing if no view has focus.
     */
    @SuppressLint("WrongConstant")
    public void hideKeyboard() {
        View v = this.getCurrentFocus();
        if (v != null) {
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
