/*
 * SQLite store for the fitness app, at schema version 1. onCreate builds six tables: settings,
 * workout days, exercises, diet plan days, meal rows and reminders. getSettings, getExercises,
 * getDietPlanDays, getDietPlanMeals and getReminders read SELECT * rows by position into plain
 * record objects, so they depend on that column order. The update methods each change one column,
 * matched by primary key or by a day label, and return true whatever the row count. Every data
 * method opens the database through getWritableDatabase, and only clearWorkouts closes it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class FitnessDatabaseHelper extends SQLiteOpenHelper {
    /**
     * File name passed to SQLiteOpenHelper. Renaming it opens a new, empty database and leaves the
     * old file where it is.
     */
    public static final String DATABASE_NAME = "Daily_fitness_DB";


    //table_setting
    public static final String TABLE_SETTING = "table_setting";
    /**
     * Key of the settings row; the settings setters below match it against their id argument.
     */
    public static final String SETTING_ID = "id";
    public static final String KEY_NOTIFICATION = "key_notification";
    public static final String KEY_LANGUAGE = "key_language";
    public static final String KEY_VOICE = "key_voice";
    public static final String KEY_HEIGHT = "key_height";
    public static final String KEY_F_HEIGHT = "key_f_height";
    public static final String KEY_M_HEIGHT = "key_m_height";
    public static final String KEY_WEIGHT = "key_weight";
    public static final String KEY_GENDER = "key_gender";
    public static final String KEY_BOD = "key_bod";
    public static final String KEY_PROGRESS_VALUE = "key_progress_value";
    public static final String KEY_WEIGHT_UNIT = "key_weight_unit";
    public static final String KEY_HEIGHT_UNIT = "key_height_unit";
    public static final String KEY_P_VALUE = "key_p_value";
    public static final String KEY_RESET_TIME = "key_reset_time";

    //table_day_ex
    public static final String TABLE_DAY_EX = "table_day_ex";
    /**
     * Key of table_day_ex; updateWorkoutDayValue matches on WORKOUT_DAY_ID instead.
     */
    public static final String WORKOUT_ID = "workout_id";
    public static final String WORKOUT_DAY_ID = "workout_day_id";
    public static final String WORKOUT_DAY_VALUE = "workout_day_value";

    //table_ex
    public static final String TABLE_EX = "table_ex";
    /**
     * Exercise primary key, named id_ex; updateOneDayValue filters on it.
     */
    public static final String ID = "id_ex";
    public static final String ID_DAY_NO = "id_day_no";
    public static final String R_HEADER = "steps_header";
    public static final String R_DETAIL = "r_detail";
    public static final String R_IMAGE = "ex_img";
    public static final String STEPS_DETAIL = "steps_detail";
    /**
     * Per-exercise done flag; ExAfterRestFragment writes the true_txt string resource here.
     */
    public static final String ONE_DAY_VALUE = "one_day_value";
    public static final String KEY_VIDEO = "key_video";
    public static final String KEY_REPEAT_DE = "key_repeat_de";

    //table_diet_plan_day
    public static final String TABLE_DIET_PLAN_DAY = "table_diet_plan_day";
    public static final String DIET_PLAN_ID = "diet_plan_id";
    public static final String DIET_PLAN_DAY_ID = "diet_plan_day_id";
    public static final String DIET_PLAN_DAY_VALUE = "diet_plan_day_value";

    //table_rep

    public static final String TABLE_REP = "table_rep";
    /**
     * Key of table_rep. Rows are grouped by REP_DAY_ID, which getDietPlanMeals filters on.
     */
    public static final String REP_ID = "id_rep_no";
    public static final String REP_DAY_ID = "id_rep_day_no";
    public static final String KEY_MORNING_MEAL_0 = "key_morning_meal_0";
    public static final String KEY_MORNING_MEAL_1 = "key_morning_meal_1";
    public static final String KEY_LIGHT_MEAL_0 = "key_light_meal_0";
    public static final String KEY_LIGHT_MEAL_1 = "key_light_meal_1";
    public static final String KEY_LUNCH_0 = "key_lunch_0";
    public static final String KEY_LUNCH_1 = "key_lunch_1";
    public static final String KEY_DINNER_0 = "key_dinner_0";
    public static final String KEY_DINNER_1 = "key_dinner_1";

    //table_reminder
    public static final String TABLE_REMINDER = "table_reminder";
    /**
     * Reminder primary key. addReminder's insert returns it, and every reminder update filters on
     * it.
     */
    public static final String KEY_REMINDER_ID = "key_reminder_id";
    public static final String KEY_REMINDER_TIME = "key_reminder_time";
    public static final String KEY_REMINDER_ON_OFF = "key_reminder_on_off";
    public static final String KEY_REMINDER_SUN_VALUE = "key_reminder_sun_value";
    public static final String KEY_REMINDER_MON_VALUE = "key_reminder_mon_value";
    public static final String KEY_REMINDER_TUE_VALUE = "key_reminder_tue_value";
    public static final String KEY_REMINDER_WED_VALUE = "key_reminder_wed_value";
    public static final String KEY_REMINDER_THU_VALUE = "key_reminder_thu_value";
    public static final String KEY_REMINDER_FRI_VALUE = "key_reminder_fri_value";
    public static final String KEY_REMINDER_SAT_VALUE = "key_reminder_sat_value";


    /**
     * Version 1 with no cursor factory. Raising the number makes SQLiteOpenHelper call onUpgrade
     * on the next open.
     */
    public FitnessDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Runs when the database file does not yet exist, and again from onUpgrade after the drops.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // TABLE_SETTING column positions run 0 to 14.
        db.execSQL("CREATE TABLE " + TABLE_SETTING + "(" + SETTING_ID + " INTEGER PRIMARY KEY," + KEY_NOTIFICATION + " TEXT," + KEY_LANGUAGE + " TEXT," + KEY_VOICE + " TEXT,"
                + KEY_HEIGHT + " TEXT," + KEY_F_HEIGHT + " TEXT," + KEY_M_HEIGHT + " TEXT," + KEY_WEIGHT + " TEXT," + KEY_GENDER + " TEXT," + KEY_BOD + " TEXT,"+ KEY_PROGRESS_VALUE + " TEXT," + KEY_WEIGHT_UNIT + " TEXT,"
                + KEY_HEIGHT_UNIT +" TEXT," + KEY_P_VALUE + " TEXT," + KEY_RESET_TIME + " TEXT)");
        // Positions 0 to 2: key, day label, day value.
        db.execSQL("CREATE TABLE " + TABLE_DAY_EX + "(" + WORKOUT_ID + " INTEGER PRIMARY KEY," + WORKOUT_DAY_ID + " TEXT," + WORKOUT_DAY_VALUE + " TEXT)");
        // Positions 0 to 8, as read by getExercises. Each key is an INTEGER PRIMARY KEY, so SQLite
        // assigns it when an insert leaves it out.
        db.execSQL("CREATE TABLE " + TABLE_EX + "(" + ID + " INTEGER PRIMARY KEY," + ID_DAY_NO + " TEXT," + R_HEADER + " TEXT," + R_DETAIL + " TEXT,"
                + R_IMAGE + " TEXT," + STEPS_DETAIL + " TEXT," + ONE_DAY_VALUE + " TEXT," + KEY_VIDEO + " TEXT," + KEY_REPEAT_DE + " TEXT)");
        // DIET_PLAN_ID is the primary key. DIET_PLAN_DAY_ID holds the day label that
        // updateDietPlanDayValue matches.
        db.execSQL("CREATE TABLE " + TABLE_DIET_PLAN_DAY + "(" + DIET_PLAN_ID + " INTEGER PRIMARY KEY," + DIET_PLAN_DAY_ID + " TEXT," + DIET_PLAN_DAY_VALUE + " TEXT)");
        // Positions 0 to 9: key, day label, then two columns per meal, suffixed 0 and 1.
        db.execSQL("CREATE TABLE " + TABLE_REP + "(" + REP_ID + " INTEGER PRIMARY KEY," + REP_DAY_ID + " TEXT," + KEY_MORNING_MEAL_0 + " TEXT," + KEY_MORNING_MEAL_1 + " TEXT,"
                + KEY_LIGHT_MEAL_0 + " TEXT," + KEY_LIGHT_MEAL_1 + " TEXT,"
                + KEY_LUNCH_0 + " TEXT," + KEY_LUNCH_1 + " TEXT,"
                + KEY_DINNER_0 + " TEXT," + KEY_DINNER_1 + " TEXT)");
        // Positions 0 to 9: key, time, on/off flag, then one flag per day from Sunday to Saturday.
        db.execSQL("CREATE TABLE " + TABLE_REMINDER + "(" + KEY_REMINDER_ID + " INTEGER PRIMARY KEY,"
                + KEY_REMINDER_TIME + " TEXT,"
                + KEY_REMINDER_ON_OFF + " TEXT,"
                + KEY_REMINDER_SUN_VALUE + " TEXT,"
                + KEY_REMINDER_MON_VALUE + " TEXT,"
                + KEY_REMINDER_TUE_VALUE + " TEXT,"
                + KEY_REMINDER_WED_VALUE + " TEXT,"
                + KEY_REMINDER_THU_VALUE + " TEXT,"
                + KEY_REMINDER_FRI_VALUE + " TEXT,"
                + KEY_REMINDER_SAT_VALUE + " TEXT)");
    }

    /**
     * Any version change drops all six tables and rebuilds them empty, so stored settings,
     * progress and reminders are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // IF EXISTS lets each drop succeed even when that table was never created.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SETTING);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DAY_EX);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EX);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DIET_PLAN_DAY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_REP);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_REMINDER);
        // onCreate has to come after the drops, since CREATE TABLE fails on a table that still
        // exists.
        onCreate(db);
    }

    /**
     * Returns one record per settings row, or an empty list when the table has no rows.
     */
    public List<CalculatorRecord> getSettings() {
        List<CalculatorRecord> settingsList = new ArrayList<>();
        String query = "SELECT  * FROM " + TABLE_SETTING;
        // A writable handle is opened even for reads; on first use, this open is what runs
        // onCreate.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        // moveToFirst is false on an empty result, so the do-while body runs only when a first row
        // exists.
        if (cursor.moveToFirst()) {
            do {
                CalculatorRecord setting = new CalculatorRecord();
                // The key comes back as text and is parsed. An INTEGER PRIMARY KEY cannot be null,
                // so parseInt receives digits.
                setting.id = Integer.parseInt(cursor.getString(0));
                // Reads go by position, so these indexes hold only while the columns stay in
                // onCreate's order.
                setting.notification = cursor.getString(1);
                setting.language = cursor.getString(2);
                setting.voice = cursor.getString(3);
                setting.height = cursor.getString(4);
                setting.fHeight = cursor.getString(5);
                setting.mHeight = cursor.getString(6);
                setting.weight = cursor.getString(7);
                setting.gender = cursor.getString(8);
                setting.bod = cursor.getString(9);
                setting.progressValue = cursor.getString(10);
                setting.weightUnit = cursor.getString(11);
                setting.heightUnit = cursor.getString(12);
                setting.pValue = cursor.getString(13);

                settingsList.add(setting);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before returning; the database handle stays open for the helper to
        // reuse.
        cursor.close();
        return settingsList;
    }

    /**
     * All exercise rows, unfiltered, in the order SQLite returns them.
     */
    public List<Exercise> getExercises() {
        List<Exercise> exerciseList = new ArrayList<>();
        String query = "SELECT  * FROM " + TABLE_EX;
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Exercise exercise = new Exercise();
                // Positions 0 to 8 follow the CREATE TABLE order of table_ex.
                exercise.id = Integer.parseInt(cursor.getString(0));
                exercise.dayId = cursor.getString(1);
                exercise.header = cursor.getString(2);
                exercise.detail = cursor.getString(3);
                exercise.imageName = cursor.getString(4);
                exercise.stepsDetail = cursor.getString(5);
                exercise.oneDayValue = cursor.getString(6);
                exercise.video = cursor.getString(7);
                exercise.repeatDetail = cursor.getString(8);

                exerciseList.add(exercise);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return exerciseList;
    }

    /**
     * All diet plan day rows, each as key, day label and value.
     */
    public List<DietPlanDayItem> getDietPlanDays() {
        List<DietPlanDayItem> dietPlanDayList = new ArrayList<>();
        String query = "SELECT  * FROM " + TABLE_DIET_PLAN_DAY;
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                DietPlanDayItem dietDay = new DietPlanDayItem();
                dietDay.id = Integer.parseInt(cursor.getString(0));
                dietDay.dayId = cursor.getString(1);
                dietDay.value = cursor.getString(2);
                dietPlanDayList.add(dietDay);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dietPlanDayList;
    }

    /**
     * The table_rep rows of one day label, positions 0 to 9 as in onCreate. A day without rows
     * gives an empty list.
     */
    public List<DietPlanMealItem> getDietPlanMeals(String dayId) {
        List<DietPlanMealItem> mealList = new ArrayList<>();
        String query = "SELECT  * FROM " + TABLE_REP + " WHERE " + REP_DAY_ID + " = ?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // The day label is bound as a parameter, so any text is compared as a value and not parsed
        // as SQL.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{dayId});
        if (cursor.moveToFirst()) {
            do {
                DietPlanMealItem meals = new DietPlanMealItem();
                // Same positional scheme as getSettings: the text key is parsed, and the meal
                // columns follow at 2 to 9.
                meals.id = Integer.parseInt(cursor.getString(0));
                meals.dayId = cursor.getString(1);
                meals.morningMeal0 = cursor.getString(2);
                meals.morningMeal1 = cursor.getString(3);
                meals.lightMeal0 = cursor.getString(4);
                meals.lightMeal1 = cursor.getString(5);
                meals.lunch0 = cursor.getString(6);
                meals.lunch1 = cursor.getString(7);
                meals.dinner0 = cursor.getString(8);
                meals.dinner1 = cursor.getString(9);
                mealList.add(meals);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mealList;
    }

    /**
     * All reminders, each with its time, on/off flag and seven day flags as stored strings.
     */
    public List<ReminderItem> getReminders() {
        List<ReminderItem> reminderList = new ArrayList<>();
        String query = "SELECT  * FROM " + TABLE_REMINDER;
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                ReminderItem reminder = new ReminderItem();
                reminder.id = Integer.parseInt(cursor.getString(0));
                reminder.time = cursor.getString(1);
                reminder.onOff = cursor.getString(2);
                reminder.sunValue = cursor.getString(3);
                reminder.monValue = cursor.getString(4);
                reminder.tueValue = cursor.getString(5);
                reminder.wedValue = cursor.getString(6);
                reminder.thuValue = cursor.getString(7);
                reminder.friValue = cursor.getString(8);
                reminder.satValue = cursor.getString(9);
                reminderList.add(reminder);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return reminderList;
    }

    /**
     * Adds one reminder row: its time, "on" or "off", and the same flag for all seven days.
     */
    public long addReminder(String time, String onOff, String dayValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_REMINDER_TIME, time);
        cv.put(KEY_REMINDER_ON_OFF, onOff);
        cv.put(KEY_REMINDER_SUN_VALUE, dayValue);
        cv.put(KEY_REMINDER_MON_VALUE, dayValue);
        cv.put(KEY_REMINDER_TUE_VALUE, dayValue);
        cv.put(KEY_REMINDER_WED_VALUE, dayValue);
        cv.put(KEY_REMINDER_THU_VALUE, dayValue);
        cv.put(KEY_REMINDER_FRI_VALUE, dayValue);
        cv.put(KEY_REMINDER_SAT_VALUE, dayValue);
        return db.insert(TABLE_REMINDER, null, cv);
    }

    /**
     * Changes only the on/off flag of the reminder whose key equals id. An unknown id updates no
     * row but still returns true.
     */
    public boolean updateReminderOnOff(int id, String onOff) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = KEY_REMINDER_ID + " = ?";
        cv.put(KEY_REMINDER_ON_OFF, onOff);
        db.update(TABLE_REMINDER, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    /**
     * Deletes every row of table_ex and table_rep but keeps the tables, along with settings, diet
     * days and reminders. The close means the next call opens the database again.
     */
    public void clearWorkouts() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(FitnessDatabaseHelper.TABLE_EX, null, null);
        db.delete(FitnessDatabaseHelper.TABLE_REP, null, null);
        db.close();
    }

    /**
     * Marks one exercise by its id_ex key. ExAfterRestFragment calls it with the true_txt string
     * when a rest ends or is skipped.
     */
    public boolean updateOneDayValue(int exId, String oneDayValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strFilter = ID + " = ?";

        cv.put(ONE_DAY_VALUE, oneDayValue);
        db.update(TABLE_EX, cv, strFilter, new String[]{String.valueOf(exId)});
        return true;
    }

    /**
     * Matches by day label text, so every row with that label gets the new value, and none do if
     * the label is absent.
     */
    public boolean updateWorkoutDayValue(String workoutDayId, String workoutDayValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strFilter = WORKOUT_DAY_ID + " = ?";
        cv.put(WORKOUT_DAY_VALUE, workoutDayValue);
        db.update(TABLE_DAY_EX, cv, strFilter, new String[]{workoutDayId});
        return true;
    }

    /**
     * Also matches by label, on DIET_PLAN_DAY_ID rather than the integer key, so all rows sharing
     * dayNo are updated.
     */
    public boolean updateDietPlanDayValue(String dayNo, String dayValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strFilter = DIET_PLAN_DAY_ID + " = ?";
        cv.put(DIET_PLAN_DAY_VALUE, dayValue);
        db.update(TABLE_DIET_PLAN_DAY, cv, strFilter, new String[]{dayNo});
        return true;
    }

    /**
     * Each settings setter from here on writes one column of the row whose key is id, and returns
     * true even when no row matches.
     */
    public boolean updateGender(int id, String gender) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = SETTING_ID + " = ?";
        cv.put(KEY_GENDER, gender);
        db.update(TABLE_SETTING, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    public boolean updateVoice(int id, String voice) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = SETTING_ID + " = ?";
        cv.put(KEY_VOICE, voice);
        db.update(TABLE_SETTING, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    public boolean updateHeight(int id, String height) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = SETTING_ID + " = ?";
        cv.put(KEY_HEIGHT, height);
        db.update(TABLE_SETTING, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }


    /**
     * Writes KEY_F_HEIGHT of the settings row and leaves the other height columns untouched.
     */
    public boolean updateFHeight(int id, String fatherHeight) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = SETTING_ID + " = ?";
        cv.put(KEY_F_HEIGHT, fatherHeight);
        db.update(TABLE_SETTING, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    public boolean updateMHeight(int id, String motherHeight) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = SETTING_ID + " = ?";
        cv.put(KEY_M_HEIGHT, motherHeight);
        db.update(TABLE_SETTING, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    /**
     * Weight is stored as text, exactly as the caller passes it. Its unit lives in a separate
     * column written by updateWeightUnit.
     */
    public boolean updateWeight(int id, String weight) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = SETTING_ID + " = ?";
        cv.put(KEY_WEIGHT, weight);
        db.update(TABLE_SETTING, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    public boolean updateBod(int id, String bod) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = SETTING_ID + " = ?";
        cv.put(KEY_BOD, bod);
        db.update(TABLE_SETTING, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    /**
     * Kept apart from the weight value, so changing the unit leaves the stored number as it was.
     */
    public boolean updateWeightUnit(int id, String weightUnit) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = SETTING_ID + " = ?";
        cv.put(KEY_WEIGHT_UNIT, weightUnit);
        db.update(TABLE_SETTING, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    /**
     * Likewise, writes only the height unit and does not rewrite KEY_HEIGHT.
     */
    public boolean updateHeightUnit(int id, String heightUnit) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = SETTING_ID + " = ?";
        cv.put(KEY_HEIGHT_UNIT, heightUnit);
        db.update(TABLE_SETTING, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    /**
     * Each day setter from here on writes one weekday flag of one reminder, leaving the other six
     * flags and the on/off flag as they were.
     */
    public boolean updateReminderMonValue(int id, String monValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = KEY_REMINDER_ID + " = ?";
        cv.put(KEY_REMINDER_MON_VALUE, monValue);
        db.update(TABLE_REMINDER, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    public boolean updateReminderTueValue(int id, String tueValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = KEY_REMINDER_ID + " = ?";
        cv.put(KEY_REMINDER_TUE_VALUE, tueValue);
        db.update(TABLE_REMINDER, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    public boolean updateReminderWedValue(int id, String wedValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = KEY_REMINDER_ID + " = ?";
        cv.put(KEY_REMINDER_WED_VALUE, wedValue);
        db.update(TABLE_REMINDER, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    public boolean updateReminderThuValue(int id, String thuValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = KEY_REMINDER_ID + " = ?";
        cv.put(KEY_REMINDER_THU_VALUE, thuValue);
        db.update(TABLE_REMINDER, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    public boolean updateReminderFriValue(int id, String friValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = KEY_REMINDER_ID + " = ?";
        cv.put(KEY_REMINDER_FRI_VALUE, friValue);
        db.update(TABLE_REMINDER, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    public boolean updateReminderSatValue(int id, String satValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = KEY_REMINDER_ID + " = ?";
        cv.put(KEY_REMINDER_SAT_VALUE, satValue);
        db.update(TABLE_REMINDER, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

    /**
     * Sunday sits at position 3, the first of the day flags, although its setter comes last here.
     */
    public boolean updateReminderSunValue(int id, String sunValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String strIdFilter = KEY_REMINDER_ID + " = ?";
        cv.put(KEY_REMINDER_SUN_VALUE, sunValue);
        db.update(TABLE_REMINDER, cv, strIdFilter, new String[]{String.valueOf(id)});
        return true;
    }

}
