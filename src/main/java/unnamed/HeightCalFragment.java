/*
 * Screen that edits the user's body profile (gender, birth date, height, weight and the parents'
 * heights) and saves it before moving to the home screen. onCreateView binds the views and fills
 * them from the settings rows read through FitnessDatabaseHelper, converting stored cm and kg to
 * inches or pounds when the stored units ask for that, then wires the click handlers. The gender
 * icons and the date dialogs change only fields held in the fragment. The calculate button
 * converts what is shown back to cm and kg, writes each field to the row recordId, and replaces
 * this fragment with the home screen.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelralio.dailyfitness.Activities_Classes.MainActivity;
import com.pelralio.dailyfitness.FregmentClasses.Home_Fragment;
import com.pelralio.dailyfitness.R;

import java.util.List;
import java.util.Calendar;

public class HeightCalFragment extends Fragment {

    public TextView genderText, dateDayMonthText, weightText,weightUnitText,heightText,fatherHeightText,motherHeightCmText,fatherHeightCmText,heightCmText,yearText,dayNoText,dobDateText;
    public RelativeLayout backLayout,calLayout;
    public ImageView femaleImage,maleImage;
    public EditText heightEdit,weightEdit,motherHeightEdit,fatherHeightEdit;

    /**
     * Today's date, set in onCreateView. Both date dialogs open on it, and nothing here changes it
     * afterwards.
     */
    public int dobYear;
    public int dobMonth;
    public int dobDay;
    /**
     * Birth date as day/month/year with unpadded numbers. It stays null until a date is picked, so
     * saving keeps the stored date.
     */
    public String dateString;
    /**
     * Either "female" or "male" once set. It stays null until a settings row or an icon click sets
     * it, and saving skips it while null.
     */
    public String gender;
    public int motherHeight,fatherHeight;
    /**
     * Loaded in cm and kg. On save in inch or pound mode they are overwritten with the typed
     * numbers before conversion.
     */
    public int weightValue,heightValue;
    /**
     * Id of the settings row that every update writes. It comes from the last row read, so it
     * stays 0 when no row exists.
     */
    public int recordId;
    public LinearLayout dateSelectLayout,calculateLayout;
    // The units the splash seeds, kept when there is no settings row to read.
    public String heightUnit = "cm",weightUnit = "kg";
    public DatePickerDialog datePicker;

    /**
     * Closes the soft keyboard through the focused view's window token. With nothing focused it
     * does nothing.
     */
    @SuppressLint("WrongConstant")
    public void hideKeyboard() {
// Hide the soft keyboard if a view has focus:
        View view = this.getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public HeightCalFragment() {

        // Required empty public constructor

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_hight_cal, container, false);
        LinearLayout adLayout = view.findViewById(R.id.ll_ad_search);
        AdHelper.loadBanner(adLayout, getActivity());
        genderText = (TextView)view.findViewById(R.id.select_geneder_txt);
        dateDayMonthText =(TextView)view.findViewById(R.id.txtddmm);
        weightText = (TextView)view.findViewById(R.id.weight_txt);
        yearText = (TextView)view.findViewById(R.id.txtyear);
        calculateLayout = (LinearLayout)view.findViewById(R.id.llcalculate);
        dateSelectLayout = (LinearLayout)view.findViewById(R.id.selectdate);
        weightUnitText = (TextView)view.findViewById(R.id.kg_txt);
        heightText = (TextView)view.findViewById(R.id.height_txt);
        heightCmText = (TextView)view.findViewById(R.id.height_cm_txt);
        fatherHeightText = (TextView)view.findViewById(R.id.father_height_txt);
        fatherHeightCmText = (TextView)view.findViewById(R.id.f_height_txt);
        motherHeightCmText = (TextView)view.findViewById(R.id.m_height_cm_txt);
        backLayout = (RelativeLayout)view.findViewById(R.id.back_rel);
        calLayout = (RelativeLayout) view.findViewById(R.id.cal_rel);
        femaleImage = (ImageView) view.findViewById(R.id.female_img);
        maleImage =  (ImageView)view.findViewById(R.id.male_img);
        ImageView calBtnImage = (ImageView) view.findViewById(R.id.cal_btn);
        dayNoText = (TextView)view.findViewById(R.id.day_no_txt);
        dobDateText  = (TextView)view.findViewById(R.id.dob_date_txt);
        heightEdit = (EditText)view.findViewById(R.id.height_et);
        weightEdit = (EditText)view.findViewById(R.id.weight_et);
        motherHeightEdit = (EditText)view.findViewById(R.id.m_height_et);
        fatherHeightEdit = (EditText)view.findViewById(R.id.f_height_et);

        Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Font-REGULAR.TTF");
        genderText.setTypeface(regularFont);
        weightText.setTypeface(regularFont);
        weightUnitText.setTypeface(regularFont);
        heightText.setTypeface(regularFont);
        heightCmText.setTypeface(regularFont);
        fatherHeightText.setTypeface(regularFont);
        fatherHeightCmText.setTypeface(regularFont);
        motherHeightCmText.setTypeface(regularFont);

        Typeface semiBoldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/REGULARI-SEMIBOLD.TTF");
        dayNoText.setTypeface(semiBoldFont);

        Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/REGULAR-BOLD.TTF");
        heightEdit.setTypeface(boldFont);
        weightEdit.setTypeface(boldFont);
        motherHeightEdit.setTypeface(boldFont);
        fatherHeightEdit.setTypeface(boldFont);


        // Seeds the date dialogs with today.
        Calendar cal = Calendar.getInstance();
        dobYear = cal.get(Calendar.YEAR);
        dobMonth = cal.get(Calendar.MONTH);
        dobDay = cal.get(Calendar.DAY_OF_MONTH);

        FitnessDatabaseHelper db = new FitnessDatabaseHelper(getContext());
        List<CalculatorRecord> records = db.getSettings();
        // Each row overwrites the fields, so with several rows the last one wins. With none, the
        // views keep their layout text, the units stay cm and kg, and gender stays null. Stored
        // numbers go through parseInt, so a non-numeric value throws NumberFormatException.
        for (CalculatorRecord record : records) {
            recordId = record.id;
            heightValue = Integer.parseInt(record.height);
            weightValue = Integer.parseInt(record.weight);
            fatherHeight = Integer.parseInt(record.fHeight);
            motherHeight = Integer.parseInt(record.mHeight);
            String date = record.bod;
            heightUnit = record.heightUnit;
            weightUnit = record.weightUnit;
            gender = record.gender;

            heightEdit.setText(String.valueOf(heightValue));
            weightEdit.setText(String.valueOf(weightValue));
            fatherHeightEdit.setText(String.valueOf(fatherHeight));
            motherHeightEdit.setText(String.valueOf(motherHeight));

            // An empty stored date leaves the label's layout text in place.
            if(!date.equals("")){
                dobDateText.setText(date);
            }

            // Any height unit other than "cm" is treated as inches.
            if(heightUnit.equals("cm")){
                heightCmText.setText(getString(R.string.cm));
                fatherHeightCmText.setText(getString(R.string.cm));
                motherHeightCmText.setText(getString(R.string.cm));

            }else{
                // Heights are stored in cm; show them in inches
                float hCm = (float)heightValue;
                heightCmText.setText(getString(R.string.in));
                fatherHeightCmText.setText(getString(R.string.in));
                motherHeightCmText.setText(getString(R.string.in));
                // Rounds: 170 cm × 0.393701 = 66.93, shown as 67.
                hCm *= 0.393701;
                heightEdit.setText(String.valueOf(Math.round(hCm)));

                hCm = (float)fatherHeight;
                hCm *= 0.393701;
                fatherHeightEdit.setText(String.valueOf(Math.round(hCm)));

                hCm = (float)motherHeight;
                hCm *= 0.393701;
                motherHeightEdit.setText(String.valueOf(Math.round(hCm)));


            }
            // Any weight unit other than "kg" is treated as pounds.
            if(weightUnit.equals("kg")) {

                weightUnitText.setText(getString(R.string.kg));
            }
            else{
                // Weight is stored in kg; show it in pounds
                float wLbs = (float)weightValue;
                // Rounds: 70 kg × 2.20462 = 154.32, shown as 154.
                wLbs *= 2.20462;
                weightUnitText.setText(getString(R.string.lbs));
                weightEdit.setText(String.valueOf(Math.round(wLbs)));
            }
            // Any gender other than "female", null aside, selects the male icon.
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
            public void onClick(View view) {

                getActivity().onBackPressed();
            }
        });

        dateSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            // The keyboard is closed before the dialog opens.
            hideKeyboard( );
            datePicker = new DatePickerDialog(getActivity(),
            new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The month arrives 0-based, so one is added. For example, dayOfMonth 5
                        // and monthOfYear 2 give "5/3/" followed by the year.
                        dateString = String.valueOf(dayOfMonth)+"/"+String.valueOf((monthOfYear+1))+"/"+String.valueOf(year);
                        dobDateText.setText(dateString);
                        // The header shows day and month apart from the year label, for example "5
                        // /  3".
                        dateDayMonthText.setText(String.valueOf(dayOfMonth + "  /  "+String.valueOf(monthOfYear+1)));
                        yearText.setText(String.valueOf(year));
                    }
                }, dobYear, dobMonth, dobDay);
                datePicker.show();
            }
        });

        calculateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are saved in cm and kg whatever units are shown
                FitnessDatabaseHelper db = new FitnessDatabaseHelper(getContext());
                // A field left empty keeps its stored value.
                if(!heightEdit.getText().toString().isEmpty()){
                    // In inch mode the text is parsed, and a non-numeric entry throws
                    // NumberFormatException. In cm mode the text is saved as typed, without
                    // parsing.
                    if(!heightUnit.equals("cm")) {
                        // Inches back to cm, rounded: 67 × 2.54 = 170.18, saved as 170.
                        heightValue = Integer.valueOf(heightEdit.getText().toString());
                        float value = (float)heightValue;
                        value = (float) (value * 2.54);
                        db.updateHeight(recordId,String.valueOf(Math.round(value)));
                    }else{
                        db.updateHeight(recordId,heightEdit.getText().toString());
                    }
                }
                // Parents' heights follow the same rule as the user's height, using the single
                // height unit shown.
                if(!fatherHeightEdit.getText().toString().isEmpty()){
                    if(!heightUnit.equals("cm")) {
                        fatherHeight = Integer.parseInt(fatherHeightEdit.getText().toString());
                        float value = (float)fatherHeight;
                        value = (float) (value * 2.54);
                        db.updateFHeight(recordId,String.valueOf(Math.round(value)));
                    }else{
                        db.updateFHeight(recordId,fatherHeightEdit.getText().toString());
                    }
                }
                if(!motherHeightEdit.getText().toString().isEmpty()){
                    if(!heightUnit.equals("cm")) {
                        motherHeight = Integer.parseInt(motherHeightEdit.getText().toString());
                        float value = (float)motherHeight;
                        value = (float) (value * 2.54);
                        db.updateMHeight(recordId,String.valueOf(Math.round(value)));
                    }else{
                        db.updateMHeight(recordId,motherHeightEdit.getText().toString());
                    }
                }
                // Kilogram mode saves the typed text unparsed, and pound mode parses and converts
                // it.
                if(!weightEdit.getText().toString().isEmpty()){
                    if(!weightUnit.equals("kg")) {
                        weightValue = Integer.parseInt(weightEdit.getText().toString());
                        float value = (float)weightValue;
                        // Pounds back to kg, rounded: 154 × 0.453592 = 69.85, saved as 70.
                        value = (float) (value * 0.453592);
                        db.updateWeight(recordId,String.valueOf(Math.round(value)));
                    }else{
                        db.updateWeight(recordId,weightEdit.getText().toString());
                    }
                }
                // Gender and birth date are written only when known, so a user who touches neither
                // keeps the stored values.
                if(gender != null){
                    db.updateGender(recordId,gender);
                }


                if(dateString != null){
                    db.updateBod(recordId,dateString);
                }

                // Every field is already written before the screen switches, so the home screen
                // reads the updated row.
                hideKeyboard();
                // Replaces the contents of R.id.fragmentview and adds the change to the back
                // stack, so pressing back returns to this screen.
                Home_Fragment hf = new Home_Fragment();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.fragmentview, hf, "Test Fragment");

                ft.addToBackStack(null);
                ft.commit();
            }
        });
        // Only the fragment's field and the icons change here. Nothing reaches the database until
        // calculate is pressed.
        femaleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                femaleImage.setImageResource(R.drawable.enable_woman);
                maleImage.setImageResource(R.drawable.disable_man);
                gender = "female";
            }
        });

        maleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maleImage.setImageResource(R.drawable.enable_man);
                femaleImage.setImageResource(R.drawable.disable_woman);
                gender = "male";
            }
        });

        calLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Same dialog and listener behaviour as the date row, except that the keyboard is
                // not closed first.
                datePicker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                dateString = String.valueOf(dayOfMonth)+"/"+String.valueOf((monthOfYear+1))+"/"+String.valueOf(year);
                                dobDateText.setText(dateString);
                                dateDayMonthText.setText(String.valueOf(dayOfMonth + "  /  "+String.valueOf(monthOfYear+1)));
                                yearText.setText(String.valueOf(year));
                            }
                        }, dobYear, dobMonth, dobDay);
                datePicker.show();

            }
        });

        return view;

    }
    @Override
    public void onResume() {
        // Stores this screen's key in the activity's static current-screen field each time the
        // fragment resumes.
        MainActivity.currentScreen = "height_cal";
        super.onResume();
    }
}
