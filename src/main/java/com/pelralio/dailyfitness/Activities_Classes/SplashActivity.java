/*
 * Runs the launch screen: it picks a display language, fills the local fitness database and shows
 * an interstitial ad that leads on to one server request. onCreate applies a locale from the
 * lan_session preferences before inflating the layout, records the size of the database file and
 * starts loading an ad whose id comes from remoteData. onResume calls populateDatabase once per
 * activity instance, and populateDatabase uses the size captured in onCreate to decide whether
 * first-run rows are written. When the ad fails to load or is dismissed and a network is
 * available, fetchRemoteData builds its own request queue and dispatcher threads and posts one
 * request.
 */
package com.pelralio.dailyfitness.Activities_Classes;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pelralio.dailyfitness.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import unnamed.FitnessDatabaseHelper;
import unnamed.RetryConfig;
import unnamed.StringRequest;
import unnamed.CacheDirectory;
import unnamed.NetworkUtils;
import unnamed.InterstitialIdStore;
import unnamed.AdHelper;
import unnamed.RequestQueue;

/**
 * The fields carry state from one lifecycle callback to the next. onCreate fills remoteData and
 * databaseFileSize, onResume reads and sets databasePopulated, and populateDatabase stores the
 * database helper that insertData and insertDietPlan write through. Because onCreate always runs
 * before onResume, the values populateDatabase depends on are in place when it is first reached.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * This is a boxed Boolean that onResume unboxes with !databasePopulated, so it must never be
     * set to null. Only onResume sets it, and only to true.
     */
    public Boolean databasePopulated = false;
    public static final int NO_FLAGS = 0;
    /**
     * Assigned at the start of every populateDatabase call and only read by insertData and
     * insertDietPlan. Those helpers dereference it without a check, so calling either one before
     * populateDatabase has run at least once on this instance throws a NullPointerException.
     */
    public FitnessDatabaseHelper dailyfitnessDataBase;
    /**
     * Holds the length in bytes of the Daily_fitness_DB file as measured in onCreate. Since
     * File.length returns 0 for a file that does not exist, 0 is the value populateDatabase treats
     * as a fresh install. Once a file of that name exists with content, later launches read a
     * positive size and skip the first-run rows.
     */
    public long databaseFileSize;
    /**
     * Built in onCreate from the application context before the InterstitialAd is constructed,
     * because the ad constructor reads its placement id from getInterstitialId on this object.
     */
    public InterstitialIdStore remoteData;

    /**
     * The order of the steps matters here. The locale is applied before super.onCreate and
     * setContentView, so whatever AdHelper.setLocale changes is already in effect when the layout
     * is inflated. After that come the database size, remoteData and the ad load. No database rows
     * are written here; that work waits for onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Checks for the preference file on disk before reading any keys. A launch that never
        // saved a language choice has no such file and goes straight to the en_US branch below.
        File preferenceFile = new File(getApplicationInfo().dataDir + "/shared_prefs/lan_session.xml");

        if (preferenceFile.exists()) {

            SharedPreferences lanSession = getSharedPreferences("lan_session",
                    Context.MODE_PRIVATE);
            // When isselect is missing or false, any stored lng is ignored and en_US is applied.
            // For example, isselect=true with lng="2" reaches the "hi" branch, while isselect=true
            // with no lng key gets the default "1" from the first test and also ends on en_US.
            if (!lanSession.getBoolean("isselect", false)) {
                AdHelper.setLocale(this, "en_US");
            } else {
                if (lanSession.getString("lng", "1").equals("1")) {
                    AdHelper.setLocale(this, "en_US");

                } else if (lanSession.getString("lng", "2").equals("2")) {
                    AdHelper.setLocale(this, "hi");

                }

            }
        } else {

            // Without a preference file the outcome is the same as an unselected language: en_US.
            AdHelper.setLocale(this, "en_US");

        }

        // AppCompatActivity sets up its window in super.onCreate, so this call has to stay ahead
        // of setContentView even though the locale step comes before it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        remoteData = new InterstitialIdStore(getApplicationContext());

        // getDatabasePath only builds the File for that name and does not create it. Reading the
        // length here, before onResume constructs FitnessDatabaseHelper and opens a writable
        // database, measures the file as it stood at launch. Example: on a fresh install the value
        // is 0, which makes populateDatabase write the settings row and the 60 day rows.
        databaseFileSize = getApplicationContext().getDatabasePath("Daily_fitness_DB").length();

        // The size is written at error level under the tag dbSize, so it still shows in logs that
        // filter out lower levels.
        Log.e("dbSize", String.valueOf(databaseFileSize));
/**ads*/
        final InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this, remoteData.getInterstitialId());
        // The listener is attached before loadAd at the end of onCreate, so every outcome of the
        // load reaches it. Its callbacks follow one of two paths. Once the ad has loaded it is
        // shown; after a load error, or after the shown ad is dismissed, control moves on to
        // fetchRemoteData.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // A failed load does not hold up startup. With a network the callback goes
                // straight to fetchRemoteData. Without one it only shows a short toast, and this
                // callback does nothing more, so the screen stays where it is.
                if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {

                    fetchRemoteData();
                } else {
                    Toast.makeText(SplashActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();

                }

            }

            // Showing the ad as soon as it loads puts it over the splash layout. The next step
            // then waits for onInterstitialDismissed, so the request is only sent after the ad has
            // been closed.
            @Override
            public void onAdLoaded(Ad ad) {
                // interstitialAd is declared final in onCreate because this anonymous class
                // captures it, and Java only lets anonymous classes use local variables that are
                // effectively final.
                interstitialAd.show();
            }

            // The click, impression and display callbacks only write log lines. None of them
            // touches the flow between the ad and fetchRemoteData.
            @Override
            public void onAdClicked(Ad ad) {

                Log.e("click error", "onAdClicked");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("click Impression", "onLoggingImpression");

            }

            // Mirrors onError, so fetchRemoteData is reached the same way whether the ad failed or
            // the user closed it. Network availability is checked when the ad is dismissed, not
            // when the load started, so a connection lost while the ad was on screen leads to the
            // toast.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {

                    fetchRemoteData();
                } else {
                    Toast.makeText(SplashActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("error", "onInterstitialDisplayed");

            }
        });
        // The load runs asynchronously and onCreate returns without waiting for it. As a result,
        // onResume and populateDatabase can run while the ad is still loading.
        interstitialAd.loadAd();


    }

    /**
     * onResume runs every time this activity comes back to the foreground, for example after
     * another activity such as a full-screen ad has covered it. The flag check keeps population to
     * the first onResume of each instance. A recreated instance starts with the flag false again
     * and repopulates, using the databaseFileSize re-read in its own onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!databasePopulated) {
            // This runs on the thread that delivers lifecycle callbacks, the main thread. Each
            // call performs 142 inserts (112 exercise rows and 30 diet rows), plus 61 more on a
            // first run (one settings row and 60 day rows). Every insert opens and closes the
            // database on its own.
            populateDatabase();//populate db
            // The flag is set only after populateDatabase returns. A later onResume of this same
            // instance therefore skips the whole block.
            databasePopulated = true;
        }

    }

    /**
     * Each call builds its own queue, cache directory, network and worker threads, then sends one
     * POST to the ads-configuration address. The listeners below drop the response and any error;
     * StringRequest itself stores the ids on status "1" and then opens the next screen.
     */
    public final void fetchRemoteData() {

        // In Volley, HurlStack performs the HTTP exchange over HttpURLConnection, and BasicNetwork
        // wraps it to turn the result into a NetworkResponse. The network dispatchers started
        // below call this pair for every request they take.
        BasicNetwork network = new BasicNetwork(new HurlStack());
        Context applicationContext = getApplicationContext();
        // The cache directory is derived from the application context. DiskBasedCache keeps its
        // entries under that directory. Because shouldCache is set to false below, this request is
        // neither answered from that cache nor written to it.
        CacheDirectory cacheDirectory = new CacheDirectory(applicationContext);
        // No field of the activity keeps this queue. A second call to fetchRemoteData therefore
        // builds another queue and another set of dispatcher threads instead of reusing these.
        final RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDirectory), network);

        // stop any running dispatchers before starting new ones
        CacheDispatcher runningCacheDispatcher = requestQueue.cacheDispatcher;
        // The fields of a freshly built queue may hold nothing. The null checks let the same
        // stop-then-start sequence work whether or not dispatchers were already assigned, and
        // stopping first keeps an old dispatcher from running alongside its replacement.
        if (runningCacheDispatcher != null) {
            runningCacheDispatcher.quit();
        }
        for (NetworkDispatcher runningDispatcher : requestQueue.networkDispatchers) {
            if (runningDispatcher != null) {
                runningDispatcher.quit();
            }
        }
        (requestQueue.cacheDispatcher = new CacheDispatcher(requestQueue.cacheQueue, requestQueue.networkQueue, requestQueue.cache, requestQueue.responseDelivery)).start();
        // One new NetworkDispatcher is created per slot of requestQueue.networkDispatchers, so the
        // array length sets the number of worker threads. Each slot is overwritten with the new
        // thread before that thread starts.
        for (int i = 0; i < requestQueue.networkDispatchers.length; i++) {
            // Every network dispatcher is handed the same networkQueue, network, cache and
            // responseDelivery. Whichever thread takes the request first performs it, so with an
            // array of length n, n threads compete for requests from that one queue.
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(requestQueue.networkQueue, requestQueue.network, requestQueue.cache, requestQueue.responseDelivery);
            requestQueue.networkDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }

        // the system property adsconfig.host (host:port) points runs and tests at a
        // local stand-in of the server
        StringRequest request = new StringRequest(Request.Method.POST, "http://" + System.getProperty("adsconfig.host", "203.0.113.10") + "/game_store/service/ads/541", new AdsResponseListener() {
            // This anonymous subclass of AdsResponseListener also carries the activity in its
            // inherited activity field. Its onResponse body leaves both that field and the
            // response untouched.
            @Override
            public void onResponse(String response) {
                // the response is not used
            }
        }, new Response.ErrorListener() {
            // In Volley, the error listener is called once the retry policy gives up. This body
            // shows nothing to the user and does not try again, so a failed request ends here with
            // no visible effect from this class.
            @Override
            public void onErrorResponse(VolleyError error) {
                // errors are ignored
            }
        }) {
            // In Volley's Request, a POST that does not supply its own body is sent with the map
            // from getParams form-encoded as the body. The map is built fresh each time the method
            // is called, so nothing is shared between calls.
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("token", "");
                return params;
            }
        };
        // Both shouldCache and the retry policy are set before the request is handed to the queue
        // below. The dispatcher threads started above are already running and can pick the request
        // up as soon as it is added. Changing a field after the add could race with them.
        request.setShouldCache(false);
        request.setRetryPolicy(new RetryConfig(20000, 1, 1.0f));

        // register the request with the queue and hand it to a dispatcher queue
        request.setRequestQueue(requestQueue);
        // The add to requestQueue.currentRequests happens while holding its own monitor. Any other
        // code touching that collection has to lock the same object for the guard to mean
        // anything.
        synchronized (requestQueue.currentRequests) {
            requestQueue.currentRequests.add(request);
        }
        // Volley orders requests of equal priority by this sequence number, lowest first.
        // Assigning it before the request reaches networkQueue keeps arrival order among requests
        // on the same queue.
        request.setSequence(requestQueue.sequenceNumber.incrementAndGet());
        // The marker goes into the request's event log, which Volley prints with timings when its
        // debug logging is on.
        request.addMarker("add-to-queue");
        // The queued event is reported before the request is placed on a dispatch queue. Anything
        // notified through notifyListeners therefore sees REQUEST_QUEUED before any later event
        // for this request.
        requestQueue.notifyListeners(request, RequestQueue.RequestEvent.REQUEST_QUEUED);
        // Which collection receives the request depends on shouldCache as set above. The request goes
        // to requestQueue.networkQueue when it is false and to requestQueue.cacheQueue otherwise.
        // Changing the assignment above moves the request to the other collection.
        if (!request.shouldCache()) {
            requestQueue.networkQueue.add(request);
        } else {
            requestQueue.cacheQueue.add(request);
        }

    }

    /**
     * The listener StringRequest hands the ads configuration to: through it, StringRequest stores
     * the ids in this activity's remoteData and then opens the next screen from it.
     */
    public abstract class AdsResponseListener implements Response.Listener<String> {
        /**
         * Captures the enclosing SplashActivity when a listener is created. Because this is an
         * inner class, each listener belongs to exactly one activity instance, and this public
         * field lets code that holds only the listener reach that activity.
         */
        public final SplashActivity activity = SplashActivity.this;
    }

    /**
     * Fills the database from string resources and literals. Settings and per-day rows are written
     * only on first run, as decided by databaseFileSize. Exercise rows are cleared and rewritten on
     * every call, and the diet plan rows are inserted on every call. It relies on databaseFileSize
     * having been set in onCreate, so it has to be called after onCreate.
     */
    public void populateDatabase() {
        // A new helper is created on every call and replaces any earlier one in the field.
        // insertData and insertDietPlan write through whichever helper this line last stored.
        dailyfitnessDataBase = new FitnessDatabaseHelper(getApplicationContext());

        // The first-run test uses the size captured in onCreate, not a fresh measurement. Example:
        // on a fresh install File.length gave 0, so one settings row and 60 day rows are written
        // before the exercise rows. On a later launch with a non-empty file, only the exercise and
        // diet inserts below run.
        if (databaseFileSize == 0) {


            // The settings row gets its own open and close, separate from the per-day loop that
            // follows.
            SQLiteDatabase db = dailyfitnessDataBase.getWritableDatabase();

            // Every setting is put as a text value, including numeric ones such as height "50" and
            // progress "0.01". They therefore reach table_setting as strings, whatever their
            // meaning.
            ContentValues values = new ContentValues();
            values.put("key_notification", "false");//default value for notification
            values.put("key_language", "english");//default value for language
            values.put("key_voice", "on");//default value for voice
            values.put("key_height", "50");//default value for height
            values.put("key_f_height", "60");//default value for f_height
            values.put("key_m_height", "60");//default value for m_height
            values.put("key_weight", "50");//default value for weight
            values.put("key_gender", "female");//default value for gender
            values.put("key_bod", "");//default value for bod
            values.put("key_progress_value", "0.01");//default value for progress
            values.put("key_weight_unit", "kg");//default value for weight unit
            values.put("key_height_unit", "cm");//default value for height unit
            values.put("key_p_value", "0");
            values.put("key_p_value", "0");
            // Exactly one settings row is written. Later launches do not add a second one, because
            // this block runs only when databaseFileSize is 0.
            db.insert("table_setting", null, values);

            // The database is closed before the loop, and each pass of the loop opens a fresh
            // writable database for its inserts.
            db.close();


            // The 30 passes build the ids "Day 1" to "Day 30". Each pass writes one row to
            // table_day_ex and one to table_diet_plan_day, 60 rows in all, each starting with the
            // value "false".
            for (int i = 1; i <= 30; i++) {
                String dayId = "Day " + i;


                // Each insert in the loop has its own getWritableDatabase and close pair, so the
                // loop opens and closes the database 60 times.
                SQLiteDatabase dayExDb = dailyfitnessDataBase.getWritableDatabase();

                ContentValues dayExValues = new ContentValues();
                dayExValues.put("workout_day_id", dayId);
                dayExValues.put("workout_day_value", "false");
                dayExDb.insert("table_day_ex", null, dayExValues);

                dayExDb.close();
                SQLiteDatabase dietDayDb = dailyfitnessDataBase.getWritableDatabase();

                ContentValues dietDayValues = new ContentValues();
                dietDayValues.put("diet_plan_day_id", dayId);
                dietDayValues.put("diet_plan_day_value", "false");
                dietDayDb.insert("table_diet_plan_day", null, dietDayValues);

                dietDayDb.close();
            }

        }

        // This runs on every call, after the first-run block and before any exercise insert, so
        // whatever clearWorkouts removes is gone before the 112 rows below are written. The diet
        // inserts at the end of the method are not preceded by any clearing call here.
        dailyfitnessDataBase.clearWorkouts();
        //day 1
        insertData(getResources().getString(R.string.h_day1), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 10", "rope_jumping");
        // The argument order in every exercise call is: day label, header resource, detail
        // resource, the false_txt string as the one-day value, video resource, the *_sec resource,
        // a literal text and an image name. insertData stores the seventh argument in r_detail and
        // the eighth in ex_img. Example: the day-1 rope jumping row gets r_detail "X 10" and
        // ex_img "rope_jumping".
        insertData(getResources().getString(R.string.h_day1), getResources().getString(R.string.w_d_h_10), getResources().getString(R.string.w_d_10), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_10_video), getResources().getString(R.string.w_d_10_sec), "14 s", "downward_facing_dog_pose");
        // Each string is looked up through getResources when the call runs. The stored text
        // therefore follows the configuration active during onResume, which is after the locale
        // step in onCreate.
        insertData(getResources().getString(R.string.h_day1), getResources().getString(R.string.w_d_h_8), getResources().getString(R.string.w_d_8), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_8_video), getResources().getString(R.string.w_d_8_sec), "X 20", "table_top");
        insertData(getResources().getString(R.string.h_day1), getResources().getString(R.string.w_d_h_1), getResources().getString(R.string.w_d_1), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_1_video), getResources().getString(R.string.w_d_1_sec), "X 15", "spot_jumping");

        //day 2
        insertData(getResources().getString(R.string.h_day2), getResources().getString(R.string.w_d_h_8), getResources().getString(R.string.w_d_8), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_8_video), getResources().getString(R.string.w_d_8_sec), "X 10", "table_top");
        // The same exercise resource set can appear on several days with a different literal.
        // w_d_3 with rope_jumping is stored with "X 10" on day 1 and with "X 20" on day 2, as
        // separate rows.
        insertData(getResources().getString(R.string.h_day2), getResources().getString(R.string.w_d_h_2), getResources().getString(R.string.w_d_2), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_2_video), getResources().getString(R.string.w_d_2_sec), "X 12", "frog_jumping");
        insertData(getResources().getString(R.string.h_day2), getResources().getString(R.string.w_d_h_10), getResources().getString(R.string.w_d_10), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_10_video), getResources().getString(R.string.w_d_10_sec), "14 s", "downward_facing_dog_pose");
        insertData(getResources().getString(R.string.h_day2), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 20", "rope_jumping");

        //day 3
        insertData(getResources().getString(R.string.h_day3), getResources().getString(R.string.w_d_h_7), getResources().getString(R.string.w_d_7), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_7_video), getResources().getString(R.string.w_d_7_sec), "X 13", "cat_and_cow_stretch");
        // Each row costs six getString lookups: day label, header, detail, false_txt, video and
        // sec. Across the 112 exercise rows that makes 672 lookups on every call.
        insertData(getResources().getString(R.string.h_day3), getResources().getString(R.string.w_d_h_10), getResources().getString(R.string.w_d_10), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_10_video), getResources().getString(R.string.w_d_10_sec), "14 s", "downward_facing_dog_pose");
        insertData(getResources().getString(R.string.h_day3), getResources().getString(R.string.w_d_h_1), getResources().getString(R.string.w_d_1), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_1_video), getResources().getString(R.string.w_d_1_sec), "X 20", "spot_jumping");
        insertData(getResources().getString(R.string.h_day3), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 20", "rope_jumping");

        //day 4
        insertData(getResources().getString(R.string.h_day4), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 20", "rope_jumping");
        // Each call adds one row under its day label, so the number of calls under a label decides
        // how many exercises that day has. Day 4 has four.
        insertData(getResources().getString(R.string.h_day4), getResources().getString(R.string.w_d_h_4), getResources().getString(R.string.w_d_4), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_4_video), getResources().getString(R.string.w_d_4_sec), "X 12", "hanging_exercise");
        insertData(getResources().getString(R.string.h_day4), getResources().getString(R.string.w_d_h_6), getResources().getString(R.string.w_d_6), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_6_video), getResources().getString(R.string.w_d_6_sec), "20 s", "cobra_stretch");
        insertData(getResources().getString(R.string.h_day4), getResources().getString(R.string.w_d_h_10), getResources().getString(R.string.w_d_10), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_10_video), getResources().getString(R.string.w_d_10_sec), "10 s", "downward_facing_dog_pose");

        //day 6
        insertData(getResources().getString(R.string.h_day6), getResources().getString(R.string.w_d_h_11), getResources().getString(R.string.w_d_11), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_11_video), getResources().getString(R.string.w_d_11_sec), "X 10", "pelvic_shift");
        // No call uses h_day5, so table_ex gets no rows under a day-5 label. The same holds for
        // days 10, 15, 20, 25 and 30, which leaves 24 labelled days with exercise rows.
        insertData(getResources().getString(R.string.h_day6), getResources().getString(R.string.w_d_h_1), getResources().getString(R.string.w_d_1), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_1_video), getResources().getString(R.string.w_d_1_sec), "X 8", "spot_jumping");
        insertData(getResources().getString(R.string.h_day6), getResources().getString(R.string.w_d_h_6), getResources().getString(R.string.w_d_6), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_6_video), getResources().getString(R.string.w_d_6_sec), "10 s", "cobra_stretch");

        insertData(getResources().getString(R.string.h_day6), getResources().getString(R.string.w_d_h_4), getResources().getString(R.string.w_d_4), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_4_video), getResources().getString(R.string.w_d_4_sec), "X 20", "hanging_exercise");
        insertData(getResources().getString(R.string.h_day6), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 20", "rope_jumping");


        //day 7
        insertData(getResources().getString(R.string.h_day7), getResources().getString(R.string.w_d_h_11), getResources().getString(R.string.w_d_11), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_11_video), getResources().getString(R.string.w_d_11_sec), "X 14", "pelvic_shift");
        // The literal for r_detail takes two shapes: "X" followed by a number, as here, or a
        // number followed by " s", as in the next row. Nothing in this method parses or checks
        // either shape.
        insertData(getResources().getString(R.string.h_day7), getResources().getString(R.string.w_d_h_2), getResources().getString(R.string.w_d_2), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_2_video), getResources().getString(R.string.w_d_2_sec), "X 10", "frog_jumping");
        insertData(getResources().getString(R.string.h_day7), getResources().getString(R.string.w_d_h_10), getResources().getString(R.string.w_d_10), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_10_video), getResources().getString(R.string.w_d_10_sec), "14 s", "downward_facing_dog_pose");


        insertData(getResources().getString(R.string.h_day7), getResources().getString(R.string.w_d_h_1), getResources().getString(R.string.w_d_1), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_1_video), getResources().getString(R.string.w_d_1_sec), "X 7", "spot_jumping");


        //day 8
        insertData(getResources().getString(R.string.h_day8), getResources().getString(R.string.w_d_h_1), getResources().getString(R.string.w_d_1), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_1_video), getResources().getString(R.string.w_d_1_sec), "X 12", "spot_jumping");
        // In every call the resource index and the image name pair up the same way; for example,
        // w_d_2 always goes with frog_jumping. An added row that broke this pairing would store
        // one exercise's text next to another exercise's image name.
        insertData(getResources().getString(R.string.h_day8), getResources().getString(R.string.w_d_h_2), getResources().getString(R.string.w_d_2), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_2_video), getResources().getString(R.string.w_d_2_sec), "X 10", "frog_jumping");

        // Day 8 is the first to use w_d_9, paired with triangle_pose in this row and in every
        // later one.
        insertData(getResources().getString(R.string.h_day8), getResources().getString(R.string.w_d_h_9), getResources().getString(R.string.w_d_9), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_9_video), getResources().getString(R.string.w_d_9_sec), "14 s", "triangle_pose");
        insertData(getResources().getString(R.string.h_day8), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 20", "rope_jumping");


        //day 9
        insertData(getResources().getString(R.string.h_day9), getResources().getString(R.string.w_d_h_1), getResources().getString(R.string.w_d_1), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_1_video), getResources().getString(R.string.w_d_1_sec), "X 8", "spot_jumping");
        // Day 9 has five rows, one more than the days before it, so day lengths vary and are set
        // only by how many calls appear under each label.
        insertData(getResources().getString(R.string.h_day9), getResources().getString(R.string.w_d_h_7), getResources().getString(R.string.w_d_7), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_7_video), getResources().getString(R.string.w_d_7_sec), "X 10", "cat_and_cow_stretch");
        insertData(getResources().getString(R.string.h_day9), getResources().getString(R.string.w_d_h_10), getResources().getString(R.string.w_d_10), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_10_video), getResources().getString(R.string.w_d_10_sec), "13 s", "downward_facing_dog_pose");

        insertData(getResources().getString(R.string.h_day9), getResources().getString(R.string.w_d_h_2), getResources().getString(R.string.w_d_2), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_2_video), getResources().getString(R.string.w_d_2_sec), "X 13", "frog_jumping");
        insertData(getResources().getString(R.string.h_day9), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 20", "rope_jumping");


        //day 11
        insertData(getResources().getString(R.string.h_day11), getResources().getString(R.string.w_d_h_9), getResources().getString(R.string.w_d_9), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_9_video), getResources().getString(R.string.w_d_9_sec), "10 s", "triangle_pose");
        // Day 11 follows day 9 directly, because no exercise call uses the day-10 label.
        insertData(getResources().getString(R.string.h_day11), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 20", "rope_jumping");
        insertData(getResources().getString(R.string.h_day11), getResources().getString(R.string.w_d_h_4), getResources().getString(R.string.w_d_4), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_4_video), getResources().getString(R.string.w_d_4_sec), "X 20", "hanging_exercise");


        insertData(getResources().getString(R.string.h_day11), getResources().getString(R.string.w_d_h_1), getResources().getString(R.string.w_d_1), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_1_video), getResources().getString(R.string.w_d_1_sec), "X 12", "spot_jumping");


        //day 12
        insertData(getResources().getString(R.string.h_day12), getResources().getString(R.string.w_d_h_12), getResources().getString(R.string.w_d_12), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_12_video), getResources().getString(R.string.w_d_12_sec), "X 20", "standing_toe_touch");
        // The literals are stored exactly as written. A mistyped count or duration would reach the
        // database unchanged, since nothing between here and the insert inspects it.
        insertData(getResources().getString(R.string.h_day12), getResources().getString(R.string.w_d_h_5), getResources().getString(R.string.w_d_5), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_5_video), getResources().getString(R.string.w_d_5_sec), "X 24", "seated_toe_touch");

        insertData(getResources().getString(R.string.h_day12), getResources().getString(R.string.w_d_h_10), getResources().getString(R.string.w_d_10), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_10_video), getResources().getString(R.string.w_d_10_sec), "10 s", "downward_facing_dog_pose");
        insertData(getResources().getString(R.string.h_day12), getResources().getString(R.string.w_d_h_2), getResources().getString(R.string.w_d_2), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_2_video), getResources().getString(R.string.w_d_2_sec), "X 20", "frog_jumping");
        insertData(getResources().getString(R.string.h_day12), getResources().getString(R.string.w_d_h_11), getResources().getString(R.string.w_d_11), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_11_video), getResources().getString(R.string.w_d_11_sec), "X 20", "pelvic_shift");


        //day 13
        insertData(getResources().getString(R.string.h_day13), getResources().getString(R.string.w_d_h_2), getResources().getString(R.string.w_d_2), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_2_video), getResources().getString(R.string.w_d_2_sec), "X 8", "frog_jumping");
        // "X 40" goes in as plain text like every other literal, so its size has no effect on how
        // the row is inserted.
        insertData(getResources().getString(R.string.h_day13), getResources().getString(R.string.w_d_h_1), getResources().getString(R.string.w_d_1), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_1_video), getResources().getString(R.string.w_d_1_sec), "X 40", "spot_jumping");
        insertData(getResources().getString(R.string.h_day13), getResources().getString(R.string.w_d_h_9), getResources().getString(R.string.w_d_9), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_9_video), getResources().getString(R.string.w_d_9_sec), "10 s", "triangle_pose");
        insertData(getResources().getString(R.string.h_day13), getResources().getString(R.string.w_d_h_7), getResources().getString(R.string.w_d_7), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_7_video), getResources().getString(R.string.w_d_7_sec), "X 12", "cat_and_cow_stretch");

        insertData(getResources().getString(R.string.h_day13), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 20", "rope_jumping");

        //day 14
        insertData(getResources().getString(R.string.h_day14), getResources().getString(R.string.w_d_h_1), getResources().getString(R.string.w_d_1), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_1_video), getResources().getString(R.string.w_d_1_sec), "X 10", "spot_jumping");
        // The same exercise can appear with a different literal on each day it is used; table_top
        // has "X 8" here and "X 20" on day 1.
        insertData(getResources().getString(R.string.h_day14), getResources().getString(R.string.w_d_h_8), getResources().getString(R.string.w_d_8), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_8_video), getResources().getString(R.string.w_d_8_sec), "X 8", "table_top");
        insertData(getResources().getString(R.string.h_day14), getResources().getString(R.string.w_d_h_7), getResources().getString(R.string.w_d_7), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_7_video), getResources().getString(R.string.w_d_7_sec), "X 8", "cat_and_cow_stretch");
        insertData(getResources().getString(R.string.h_day14), getResources().getString(R.string.w_d_h_10), getResources().getString(R.string.w_d_10), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_10_video), getResources().getString(R.string.w_d_10_sec), "35 s", "downward_facing_dog_pose");

        //day16
        insertData(getResources().getString(R.string.h_day16), getResources().getString(R.string.w_d_h_11), getResources().getString(R.string.w_d_11), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_11_video), getResources().getString(R.string.w_d_11_sec), "X 22", "pelvic_shift");
        // Day 16 has five rows and opens with pelvic_shift, the w_d_11 set.
        insertData(getResources().getString(R.string.h_day16), getResources().getString(R.string.w_d_h_2), getResources().getString(R.string.w_d_2), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_2_video), getResources().getString(R.string.w_d_2_sec), "X 20", "frog_jumping");
        insertData(getResources().getString(R.string.h_day16), getResources().getString(R.string.w_d_h_10), getResources().getString(R.string.w_d_10), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_10_video), getResources().getString(R.string.w_d_10_sec), "22 s", "downward_facing_dog_pose");
        insertData(getResources().getString(R.string.h_day16), getResources().getString(R.string.w_d_h_8), getResources().getString(R.string.w_d_8), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_8_video), getResources().getString(R.string.w_d_8_sec), "X 15", "table_top");

        insertData(getResources().getString(R.string.h_day16), getResources().getString(R.string.w_d_h_5), getResources().getString(R.string.w_d_5), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_5_video), getResources().getString(R.string.w_d_5_sec), "X 20", "seated_toe_touch");


        //day17
        insertData(getResources().getString(R.string.h_day17), getResources().getString(R.string.w_d_h_2), getResources().getString(R.string.w_d_2), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_2_video), getResources().getString(R.string.w_d_2_sec), "X 24", "frog_jumping");

        // The order of calls within a day is the order in which the rows reach table_ex during
        // this method.
        insertData(getResources().getString(R.string.h_day17), getResources().getString(R.string.w_d_h_5), getResources().getString(R.string.w_d_5), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_5_video), getResources().getString(R.string.w_d_5_sec), "X 28", "seated_toe_touch");

        insertData(getResources().getString(R.string.h_day17), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 28", "rope_jumping");

        insertData(getResources().getString(R.string.h_day17), getResources().getString(R.string.w_d_h_9), getResources().getString(R.string.w_d_9), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_9_video), getResources().getString(R.string.w_d_9_sec), "14 s", "triangle_pose");

        insertData(getResources().getString(R.string.h_day17), getResources().getString(R.string.w_d_h_11), getResources().getString(R.string.w_d_11), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_11_video), getResources().getString(R.string.w_d_11_sec), "X 8", "pelvic_shift");

        //day18
        insertData(getResources().getString(R.string.h_day18), getResources().getString(R.string.w_d_h_8), getResources().getString(R.string.w_d_8), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_8_video), getResources().getString(R.string.w_d_8_sec), "X 19", "table_top");

        // One exercise can take either literal shape. standing_toe_touch is "X 20" on day 12 and
        // "35 s" here.
        insertData(getResources().getString(R.string.h_day18), getResources().getString(R.string.w_d_h_12), getResources().getString(R.string.w_d_12), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_12_video), getResources().getString(R.string.w_d_12_sec), "35 s", "standing_toe_touch");

        insertData(getResources().getString(R.string.h_day18), getResources().getString(R.string.w_d_h_1), getResources().getString(R.string.w_d_1), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_1_video), getResources().getString(R.string.w_d_1_sec), "X 21", "spot_jumping");

        insertData(getResources().getString(R.string.h_day18), getResources().getString(R.string.w_d_h_11), getResources().getString(R.string.w_d_11), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_11_video), getResources().getString(R.string.w_d_11_sec), "X 30", "pelvic_shift");

        insertData(getResources().getString(R.string.h_day18), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 20", "rope_jumping");

        //day19
        insertData(getResources().getString(R.string.h_day19), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 30", "rope_jumping");

        // Day 19 has four rows; like every day, its label comes from the h_day19 resource, not
        // from a number built in code.
        insertData(getResources().getString(R.string.h_day19), getResources().getString(R.string.w_d_h_10), getResources().getString(R.string.w_d_10), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_10_video), getResources().getString(R.string.w_d_10_sec), "14 s", "downward_facing_dog_pose");

        insertData(getResources().getString(R.string.h_day19), getResources().getString(R.string.w_d_h_2), getResources().getString(R.string.w_d_2), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_2_video), getResources().getString(R.string.w_d_2_sec), "X 10", "frog_jumping");

        insertData(getResources().getString(R.string.h_day19), getResources().getString(R.string.w_d_h_11), getResources().getString(R.string.w_d_11), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_11_video), getResources().getString(R.string.w_d_11_sec), "X 10", "pelvic_shift");


        //day21
        insertData(getResources().getString(R.string.h_day21), getResources().getString(R.string.w_d_h_9), getResources().getString(R.string.w_d_9), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_9_video), getResources().getString(R.string.w_d_9_sec), "14 s", "triangle_pose");
        // Day 21 has five calls and uses triangle_pose twice, once at its start and once at its
        // end. Each use is a separate insert with "14 s".
        insertData(getResources().getString(R.string.h_day21), getResources().getString(R.string.w_d_h_7), getResources().getString(R.string.w_d_7), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_7_video), getResources().getString(R.string.w_d_7_sec), "X 30", "cat_and_cow_stretch");
        insertData(getResources().getString(R.string.h_day21), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 20", "rope_jumping");
        insertData(getResources().getString(R.string.h_day21), getResources().getString(R.string.w_d_h_2), getResources().getString(R.string.w_d_2), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_2_video), getResources().getString(R.string.w_d_2_sec), "X 21", "frog_jumping");
        insertData(getResources().getString(R.string.h_day21), getResources().getString(R.string.w_d_h_9), getResources().getString(R.string.w_d_9), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_9_video), getResources().getString(R.string.w_d_9_sec), "14 s", "triangle_pose");


        //day22
        insertData(getResources().getString(R.string.h_day22), getResources().getString(R.string.w_d_h_6), getResources().getString(R.string.w_d_6), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_6_video), getResources().getString(R.string.w_d_6_sec), "10 s", "cobra_stretch");
        // Days 22 and 24 each have six calls, the most of any day in this method.
        insertData(getResources().getString(R.string.h_day22), getResources().getString(R.string.w_d_h_7), getResources().getString(R.string.w_d_7), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_7_video), getResources().getString(R.string.w_d_7_sec), "X 18", "cat_and_cow_stretch");
        insertData(getResources().getString(R.string.h_day22), getResources().getString(R.string.w_d_h_12), getResources().getString(R.string.w_d_12), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_12_video), getResources().getString(R.string.w_d_12_sec), "10 s", "standing_toe_touch");

        insertData(getResources().getString(R.string.h_day22), getResources().getString(R.string.w_d_h_5), getResources().getString(R.string.w_d_5), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_5_video), getResources().getString(R.string.w_d_5_sec), "X 18", "seated_toe_touch");

        insertData(getResources().getString(R.string.h_day22), getResources().getString(R.string.w_d_h_11), getResources().getString(R.string.w_d_11), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_11_video), getResources().getString(R.string.w_d_11_sec), "X 20", "pelvic_shift");

        insertData(getResources().getString(R.string.h_day22), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 20", "rope_jumping");


        //day 23
        insertData(getResources().getString(R.string.h_day23), getResources().getString(R.string.w_d_h_9), getResources().getString(R.string.w_d_9), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_9_video), getResources().getString(R.string.w_d_9_sec), "14 s", "triangle_pose");
        // Day 23 has five rows; its standing_toe_touch row carries "50 s".
        insertData(getResources().getString(R.string.h_day23), getResources().getString(R.string.w_d_h_11), getResources().getString(R.string.w_d_11), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_11_video), getResources().getString(R.string.w_d_11_sec), "X 12", "pelvic_shift");
        insertData(getResources().getString(R.string.h_day23), getResources().getString(R.string.w_d_h_7), getResources().getString(R.string.w_d_7), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_7_video), getResources().getString(R.string.w_d_7_sec), "X 12", "cat_and_cow_stretch");
        insertData(getResources().getString(R.string.h_day23), getResources().getString(R.string.w_d_h_12), getResources().getString(R.string.w_d_12), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_12_video), getResources().getString(R.string.w_d_12_sec), "50 s", "standing_toe_touch");
        insertData(getResources().getString(R.string.h_day23), getResources().getString(R.string.w_d_h_5), getResources().getString(R.string.w_d_5), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_5_video), getResources().getString(R.string.w_d_5_sec), "X 20", "seated_toe_touch");


        //day 24
        insertData(getResources().getString(R.string.h_day24), getResources().getString(R.string.w_d_h_1), getResources().getString(R.string.w_d_1), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_1_video), getResources().getString(R.string.w_d_1_sec), "X 25", "spot_jumping");
        // Day 24 is the second six-row day, mixing count literals with one seconds literal.
        insertData(getResources().getString(R.string.h_day24), getResources().getString(R.string.w_d_h_7), getResources().getString(R.string.w_d_7), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_7_video), getResources().getString(R.string.w_d_7_sec), "X 30", "cat_and_cow_stretch");
        insertData(getResources().getString(R.string.h_day24), getResources().getString(R.string.w_d_h_10), getResources().getString(R.string.w_d_10), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_10_video), getResources().getString(R.string.w_d_10_sec), "12 s", "downward_facing_dog_pose");
        insertData(getResources().getString(R.string.h_day24), getResources().getString(R.string.w_d_h_11), getResources().getString(R.string.w_d_11), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_11_video), getResources().getString(R.string.w_d_11_sec), "X 18", "pelvic_shift");
        insertData(getResources().getString(R.string.h_day24), getResources().getString(R.string.w_d_h_8), getResources().getString(R.string.w_d_8), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_8_video), getResources().getString(R.string.w_d_8_sec), "X 20", "table_top");

        insertData(getResources().getString(R.string.h_day24), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 20", "rope_jumping");


        //day26
        insertData(getResources().getString(R.string.h_day26), getResources().getString(R.string.w_d_h_1), getResources().getString(R.string.w_d_1), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_1_video), getResources().getString(R.string.w_d_1_sec), "X 12", "spot_jumping");
        // Day 26 has five rows and includes "X 50" for rope_jumping.
        insertData(getResources().getString(R.string.h_day26), getResources().getString(R.string.w_d_h_5), getResources().getString(R.string.w_d_5), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_5_video), getResources().getString(R.string.w_d_5_sec), "X 40", "seated_toe_touch");
        insertData(getResources().getString(R.string.h_day26), getResources().getString(R.string.w_d_h_7), getResources().getString(R.string.w_d_7), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_7_video), getResources().getString(R.string.w_d_7_sec), "X 10", "cat_and_cow_stretch");
        insertData(getResources().getString(R.string.h_day26), getResources().getString(R.string.w_d_h_9), getResources().getString(R.string.w_d_9), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_9_video), getResources().getString(R.string.w_d_9_sec), "10 s", "triangle_pose");
        insertData(getResources().getString(R.string.h_day26), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 50", "rope_jumping");


        //day 27
        insertData(getResources().getString(R.string.h_day27), getResources().getString(R.string.w_d_h_5), getResources().getString(R.string.w_d_5), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_5_video), getResources().getString(R.string.w_d_5_sec), "X 30", "seated_toe_touch");
        // Day 27 has five rows and reuses the same resource-to-image pairings as the earlier days.
        insertData(getResources().getString(R.string.h_day27), getResources().getString(R.string.w_d_h_2), getResources().getString(R.string.w_d_2), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_2_video), getResources().getString(R.string.w_d_2_sec), "X 30", "frog_jumping");
        insertData(getResources().getString(R.string.h_day27), getResources().getString(R.string.w_d_h_10), getResources().getString(R.string.w_d_10), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_10_video), getResources().getString(R.string.w_d_10_sec), "10 s", "downward_facing_dog_pose");

        insertData(getResources().getString(R.string.h_day27), getResources().getString(R.string.w_d_h_3), getResources().getString(R.string.w_d_3), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_3_video), getResources().getString(R.string.w_d_3_sec), "X 20", "rope_jumping");
        insertData(getResources().getString(R.string.h_day27), getResources().getString(R.string.w_d_h_1), getResources().getString(R.string.w_d_1), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_1_video), getResources().getString(R.string.w_d_1_sec), "X 12", "spot_jumping");


        //day 28
        insertData(getResources().getString(R.string.h_day28), getResources().getString(R.string.w_d_h_5), getResources().getString(R.string.w_d_5), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_5_video), getResources().getString(R.string.w_d_5_sec), "X 40", "seated_toe_touch");
        // Day 28 has four rows, ending with pelvic_shift at "X 50".
        insertData(getResources().getString(R.string.h_day28), getResources().getString(R.string.w_d_h_6), getResources().getString(R.string.w_d_6), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_6_video), getResources().getString(R.string.w_d_6_sec), "10 s", "cobra_stretch");
        insertData(getResources().getString(R.string.h_day28), getResources().getString(R.string.w_d_h_12), getResources().getString(R.string.w_d_12), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_12_video), getResources().getString(R.string.w_d_12_sec), "10 s", "standing_toe_touch");
        insertData(getResources().getString(R.string.h_day28), getResources().getString(R.string.w_d_h_11), getResources().getString(R.string.w_d_11), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_11_video), getResources().getString(R.string.w_d_11_sec), "X 50", "pelvic_shift");


        //day 29
        insertData(getResources().getString(R.string.h_day29), getResources().getString(R.string.w_d_h_5), getResources().getString(R.string.w_d_5), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_5_video), getResources().getString(R.string.w_d_5_sec), "X 28", "seated_toe_touch");
        // Day 29 has five rows, and downward_facing_dog_pose appears twice: with "10 s" here and
        // with "60 s" in the last call of the block.
        insertData(getResources().getString(R.string.h_day29), getResources().getString(R.string.w_d_h_2), getResources().getString(R.string.w_d_2), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_2_video), getResources().getString(R.string.w_d_2_sec), "X 28", "frog_jumping");
        insertData(getResources().getString(R.string.h_day29), getResources().getString(R.string.w_d_h_10), getResources().getString(R.string.w_d_10), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_10_video), getResources().getString(R.string.w_d_10_sec), "10 s", "downward_facing_dog_pose");
        insertData(getResources().getString(R.string.h_day29), getResources().getString(R.string.w_d_h_11), getResources().getString(R.string.w_d_11), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_11_video), getResources().getString(R.string.w_d_11_sec), "X 50", "pelvic_shift");
        // This is the last exercise row. After it, 30 insertDietPlan calls add one row to
        // table_rep for each label from h_day1 to h_day30, each with eight meal strings.
        insertData(getResources().getString(R.string.h_day29), getResources().getString(R.string.w_d_h_10), getResources().getString(R.string.w_d_10), getResources().getString(R.string.false_txt), getResources().getString(R.string.w_d_10_video), getResources().getString(R.string.w_d_10_sec), "60 s", "downward_facing_dog_pose");


        //diet plan
        //day 1
        insertDietPlan(getResources().getString(R.string.h_day1), getResources().getString(R.string.day1_m_0), getResources().getString(R.string.day1_m_1), getResources().getString(R.string.day1_li_0), getResources().getString(R.string.day1_li_1), getResources().getString(R.string.day1_l_0), getResources().getString(R.string.day1_l_1), getResources().getString(R.string.day1_d_0), getResources().getString(R.string.day1_d_1));

        //day 2
        insertDietPlan(getResources().getString(R.string.h_day2), getResources().getString(R.string.day2_m_0), getResources().getString(R.string.day2_m_1), getResources().getString(R.string.day2_li_0), getResources().getString(R.string.day2_li_1), getResources().getString(R.string.day2_l_0), getResources().getString(R.string.day2_l_1), getResources().getString(R.string.day2_d_0), getResources().getString(R.string.day2_d_1));

        //day 3
        insertDietPlan(getResources().getString(R.string.h_day3), getResources().getString(R.string.day3_m_0), getResources().getString(R.string.day3_m_1), getResources().getString(R.string.day3_li_0), getResources().getString(R.string.day3_li_1), getResources().getString(R.string.day3_l_0), getResources().getString(R.string.day3_l_1), getResources().getString(R.string.day3_d_0), getResources().getString(R.string.day3_d_1));

        //day 4
        insertDietPlan(getResources().getString(R.string.h_day4), getResources().getString(R.string.day4_m_0), getResources().getString(R.string.day4_m_1), getResources().getString(R.string.day4_li_0), getResources().getString(R.string.day4_li_1), getResources().getString(R.string.day4_l_0), getResources().getString(R.string.day4_l_1), getResources().getString(R.string.day4_d_0), getResources().getString(R.string.day4_d_1));

        //day 5
        insertDietPlan(getResources().getString(R.string.h_day5), getResources().getString(R.string.day5_m_0), getResources().getString(R.string.day5_m_1), getResources().getString(R.string.day5_li_0), getResources().getString(R.string.day5_li_1), getResources().getString(R.string.day5_l_0), getResources().getString(R.string.day5_l_1), getResources().getString(R.string.day5_d_0), getResources().getString(R.string.day5_d_1));


        //day 6
        insertDietPlan(getResources().getString(R.string.h_day6), getResources().getString(R.string.day6_m_0), getResources().getString(R.string.day6_m_1), getResources().getString(R.string.day6_li_0), getResources().getString(R.string.day6_li_1), getResources().getString(R.string.day6_l_0), getResources().getString(R.string.day6_l_1), getResources().getString(R.string.day6_d_0), getResources().getString(R.string.day6_d_1));


        //day 7
        insertDietPlan(getResources().getString(R.string.h_day7), getResources().getString(R.string.day7_m_0), getResources().getString(R.string.day7_m_1), getResources().getString(R.string.day7_li_0), getResources().getString(R.string.day7_li_1), getResources().getString(R.string.day7_l_0), getResources().getString(R.string.day7_l_1), getResources().getString(R.string.day7_d_0), getResources().getString(R.string.day7_d_1));


        //day 8
        insertDietPlan(getResources().getString(R.string.h_day8), getResources().getString(R.string.day8_m_0), getResources().getString(R.string.day8_m_1), getResources().getString(R.string.day8_li_0), getResources().getString(R.string.day8_li_1), getResources().getString(R.string.day8_l_0), getResources().getString(R.string.day8_l_1), getResources().getString(R.string.day8_d_0), getResources().getString(R.string.day8_d_1));


        //day 9
        insertDietPlan(getResources().getString(R.string.h_day9), getResources().getString(R.string.day9_m_0), getResources().getString(R.string.day9_m_1), getResources().getString(R.string.day9_li_0), getResources().getString(R.string.day9_li_1), getResources().getString(R.string.day9_l_0), getResources().getString(R.string.day9_l_1), getResources().getString(R.string.day9_d_0), getResources().getString(R.string.day9_d_1));


        //day 10
        insertDietPlan(getResources().getString(R.string.h_day10), getResources().getString(R.string.day10_m_0), getResources().getString(R.string.day10_m_1), getResources().getString(R.string.day10_li_0), getResources().getString(R.string.day10_li_1), getResources().getString(R.string.day10_l_0), getResources().getString(R.string.day10_l_1), getResources().getString(R.string.day10_d_0), getResources().getString(R.string.day10_d_1));


        //day 11
        insertDietPlan(getResources().getString(R.string.h_day11), getResources().getString(R.string.day11_m_0), getResources().getString(R.string.day11_m_1), getResources().getString(R.string.day11_li_0), getResources().getString(R.string.day11_li_1), getResources().getString(R.string.day11_l_0), getResources().getString(R.string.day11_l_1), getResources().getString(R.string.day11_d_0), getResources().getString(R.string.day11_d_1));


        //day 12
        insertDietPlan(getResources().getString(R.string.h_day12), getResources().getString(R.string.day12_m_0), getResources().getString(R.string.day12_m_1), getResources().getString(R.string.day12_li_0), getResources().getString(R.string.day12_li_1), getResources().getString(R.string.day12_l_0), getResources().getString(R.string.day12_l_1), getResources().getString(R.string.day12_d_0), getResources().getString(R.string.day12_d_1));


        //day 13
        insertDietPlan(getResources().getString(R.string.h_day13), getResources().getString(R.string.day13_m_0), getResources().getString(R.string.day13_m_1), getResources().getString(R.string.day13_li_0), getResources().getString(R.string.day13_li_1), getResources().getString(R.string.day13_l_0), getResources().getString(R.string.day13_l_1), getResources().getString(R.string.day13_d_0), getResources().getString(R.string.day13_d_1));


        //day 14
        insertDietPlan(getResources().getString(R.string.h_day14), getResources().getString(R.string.day14_m_0), getResources().getString(R.string.day14_m_1), getResources().getString(R.string.day14_li_0), getResources().getString(R.string.day14_li_1), getResources().getString(R.string.day14_l_0), getResources().getString(R.string.day14_l_1), getResources().getString(R.string.day14_d_0), getResources().getString(R.string.day14_d_1));


        //day 15
        insertDietPlan(getResources().getString(R.string.h_day15), getResources().getString(R.string.day15_m_0), getResources().getString(R.string.day15_m_1), getResources().getString(R.string.day15_li_0), getResources().getString(R.string.day15_li_1), getResources().getString(R.string.day15_l_0), getResources().getString(R.string.day15_l_1), getResources().getString(R.string.day15_d_0), getResources().getString(R.string.day15_d_1));


        //day 16
        insertDietPlan(getResources().getString(R.string.h_day16), getResources().getString(R.string.day16_m_0), getResources().getString(R.string.day16_m_1), getResources().getString(R.string.day16_li_0), getResources().getString(R.string.day16_li_1), getResources().getString(R.string.day16_l_0), getResources().getString(R.string.day16_l_1), getResources().getString(R.string.day16_d_0), getResources().getString(R.string.day16_d_1));


        //day 17
        insertDietPlan(getResources().getString(R.string.h_day17), getResources().getString(R.string.day17_m_0), getResources().getString(R.string.day17_m_1), getResources().getString(R.string.day17_li_0), getResources().getString(R.string.day17_li_1), getResources().getString(R.string.day17_l_0), getResources().getString(R.string.day17_l_1), getResources().getString(R.string.day17_d_0), getResources().getString(R.string.day17_d_1));


        //day 18
        insertDietPlan(getResources().getString(R.string.h_day18), getResources().getString(R.string.day18_m_0), getResources().getString(R.string.day18_m_1), getResources().getString(R.string.day18_li_0), getResources().getString(R.string.day18_li_1), getResources().getString(R.string.day18_l_0), getResources().getString(R.string.day18_l_1), getResources().getString(R.string.day18_d_0), getResources().getString(R.string.day18_d_1));


        //day 19
        insertDietPlan(getResources().getString(R.string.h_day19), getResources().getString(R.string.day19_m_0), getResources().getString(R.string.day19_m_1), getResources().getString(R.string.day19_li_0), getResources().getString(R.string.day19_li_1), getResources().getString(R.string.day19_l_0), getResources().getString(R.string.day19_l_1), getResources().getString(R.string.day19_d_0), getResources().getString(R.string.day19_d_1));


        //day 20
        insertDietPlan(getResources().getString(R.string.h_day20), getResources().getString(R.string.day20_m_0), getResources().getString(R.string.day20_m_1), getResources().getString(R.string.day20_li_0), getResources().getString(R.string.day20_li_1), getResources().getString(R.string.day20_l_0), getResources().getString(R.string.day20_l_1), getResources().getString(R.string.day20_d_0), getResources().getString(R.string.day20_d_1));


        //day 21
        insertDietPlan(getResources().getString(R.string.h_day21), getResources().getString(R.string.day21_m_0), getResources().getString(R.string.day21_m_1), getResources().getString(R.string.day21_li_0), getResources().getString(R.string.day21_li_1), getResources().getString(R.string.day21_l_0), getResources().getString(R.string.day21_l_1), getResources().getString(R.string.day21_d_0), getResources().getString(R.string.day21_d_1));


        //day 22
        insertDietPlan(getResources().getString(R.string.h_day22), getResources().getString(R.string.day22_m_0), getResources().getString(R.string.day22_m_1), getResources().getString(R.string.day22_li_0), getResources().getString(R.string.day22_li_1), getResources().getString(R.string.day22_l_0), getResources().getString(R.string.day22_l_1), getResources().getString(R.string.day22_d_0), getResources().getString(R.string.day22_d_1));


        //day 23
        insertDietPlan(getResources().getString(R.string.h_day23), getResources().getString(R.string.day23_m_0), getResources().getString(R.string.day23_m_1), getResources().getString(R.string.day23_li_0), getResources().getString(R.string.day23_li_1), getResources().getString(R.string.day23_l_0), getResources().getString(R.string.day23_l_1), getResources().getString(R.string.day23_d_0), getResources().getString(R.string.day23_d_1));


        //day 24
        insertDietPlan(getResources().getString(R.string.h_day24), getResources().getString(R.string.day24_m_0), getResources().getString(R.string.day24_m_1), getResources().getString(R.string.day24_li_0), getResources().getString(R.string.day24_li_1), getResources().getString(R.string.day24_l_0), getResources().getString(R.string.day24_l_1), getResources().getString(R.string.day24_d_0), getResources().getString(R.string.day24_d_1));


        //day 25
        insertDietPlan(getResources().getString(R.string.h_day25), getResources().getString(R.string.day25_m_0), getResources().getString(R.string.day25_m_1), getResources().getString(R.string.day25_li_0), getResources().getString(R.string.day25_li_1), getResources().getString(R.string.day25_l_0), getResources().getString(R.string.day25_l_1), getResources().getString(R.string.day25_d_0), getResources().getString(R.string.day25_d_1));


        //day 26
        insertDietPlan(getResources().getString(R.string.h_day26), getResources().getString(R.string.day26_m_0), getResources().getString(R.string.day26_m_1), getResources().getString(R.string.day26_li_0), getResources().getString(R.string.day26_li_1), getResources().getString(R.string.day26_l_0), getResources().getString(R.string.day26_l_1), getResources().getString(R.string.day26_d_0), getResources().getString(R.string.day26_d_1));


        //day 27
        insertDietPlan(getResources().getString(R.string.h_day27), getResources().getString(R.string.day27_m_0), getResources().getString(R.string.day27_m_1), getResources().getString(R.string.day27_li_0), getResources().getString(R.string.day27_li_1), getResources().getString(R.string.day27_l_0), getResources().getString(R.string.day27_l_1), getResources().getString(R.string.day27_d_0), getResources().getString(R.string.day27_d_1));


        //day 28
        insertDietPlan(getResources().getString(R.string.h_day28), getResources().getString(R.string.day28_m_0), getResources().getString(R.string.day28_m_1), getResources().getString(R.string.day28_li_0), getResources().getString(R.string.day28_li_1), getResources().getString(R.string.day28_l_0), getResources().getString(R.string.day28_l_1), getResources().getString(R.string.day28_d_0), getResources().getString(R.string.day28_d_1));


        //day 29
        insertDietPlan(getResources().getString(R.string.h_day29), getResources().getString(R.string.day29_m_0), getResources().getString(R.string.day29_m_1), getResources().getString(R.string.day29_li_0), getResources().getString(R.string.day29_li_1), getResources().getString(R.string.day29_l_0), getResources().getString(R.string.day29_l_1), getResources().getString(R.string.day29_d_0), getResources().getString(R.string.day29_d_1));


        //day 30
        insertDietPlan(getResources().getString(R.string.h_day30), getResources().getString(R.string.day30_m_0), getResources().getString(R.string.day30_m_1), getResources().getString(R.string.day30_li_0), getResources().getString(R.string.day30_li_1), getResources().getString(R.string.day30_l_0), getResources().getString(R.string.day30_l_1), getResources().getString(R.string.day30_d_0), getResources().getString(R.string.day30_d_1));

    }

    // inserts one exercise row into table_ex
    private void insertData(String dayNo, String stepsHeader, String stepsDetail, String oneDayValue, String video, String repeatDetail, String rDetail, String exImg) {
        // Each call opens a writable database, inserts one row and closes it. The 112 calls per
        // populateDatabase therefore pay 112 open and close pairs and share no transaction, so a
        // failure partway leaves the rows already written in place.
        SQLiteDatabase db = dailyfitnessDataBase.getWritableDatabase();
        // The keys must match the column names of table_ex as that table is defined by
        // FitnessDatabaseHelper. A key with no matching column makes the insert fail.
        ContentValues values = new ContentValues();
        values.put("id_day_no", dayNo);
        values.put("steps_header", stepsHeader);
        // r_detail receives the literal text and ex_img receives the image name, the last two
        // parameters. The order in which keys are put into values has no effect on the insert.
        values.put("r_detail", rDetail);
        values.put("ex_img", exImg);
        values.put("steps_detail", stepsDetail);
        values.put("one_day_value", oneDayValue);
        values.put("key_video", video);
        values.put("key_repeat_de", repeatDetail);
        // SQLiteDatabase.insert reports a failure by returning -1 rather than throwing. A rejected
        // row therefore lets the calls that follow carry on.
        db.insert("table_ex", null, values);
        db.close();
    }

    // inserts one day of the diet plan into table_rep
    private void insertDietPlan(String dayNo, String morningMeal0, String morningMeal1, String lightMeal0, String lightMeal1, String lunch0, String lunch1, String dinner0, String dinner1) {
        // Uses the same open, insert and close pattern as insertData, writing one table_rep row
        // per call.
        SQLiteDatabase db = dailyfitnessDataBase.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The day label goes into id_rep_day_no, and the eight strings that follow fill the _0 and
        // _1 columns for the morning meal, light meal, lunch and dinner keys.
        values.put("id_rep_day_no", dayNo);
        values.put("key_morning_meal_0", morningMeal0);
        values.put("key_morning_meal_1", morningMeal1);
        values.put("key_light_meal_0", lightMeal0);
        values.put("key_light_meal_1", lightMeal1);
        values.put("key_lunch_0", lunch0);
        values.put("key_lunch_1", lunch1);
        values.put("key_dinner_0", dinner0);
        values.put("key_dinner_1", dinner1);
        // populateDatabase makes this call 30 times on every run, once for each day label. As with
        // insertData, a failed insert returns -1 and does not stop the remaining calls.
        db.insert("table_rep", null, values);
        db.close();
    }

}
