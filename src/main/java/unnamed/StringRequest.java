/*
 * Volley request that decodes the body with the charset named in its headers and builds a cache
 * entry from the Date, Cache-Control, Expires, Last-Modified and ETag headers. On delivery it
 * parses the text as JSON. When status is "1" it saves the ad fields to the listener activity's
 * preferences and, 500 ms later, runs NextActivityRunnable.
 */
package unnamed;

import android.os.Handler;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pelralio.dailyfitness.Activities_Classes.SplashActivity;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StringRequest extends Request<String> {

    public final Object lock = new Object();

    public Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(String response) {
        Response.Listener<String> listener;
        // The listener is copied under the lock and used outside it, so the JSON work never holds
        // the lock.
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            // Precondition: the listener must be a SplashActivity.AdsResponseListener, or this
            // cast throws ClassCastException.
            SplashActivity.AdsResponseListener adsListener = (SplashActivity.AdsResponseListener) listener;
            try {
                // strips a UTF-8 byte order mark that was decoded as Latin-1
                JSONObject mainObject = new JSONObject(response.toString().replace("ï»¿", ""));
                String status = mainObject.getString("status");
                // Any other status does nothing. A missing key makes getString throw
                // JSONException, which is only logged.
                if (status.equals("1")) {
                    JSONObject ads = mainObject.getJSONObject("ads");
                    // Each key is written by its own apply(). If "native" is missing, the six
                    // earlier keys are already stored and the next activity is never posted.
                    adsListener.activity.remoteData.preferences.edit().putString("bannerid", "" + ads.getString("banner")).apply();
                    adsListener.activity.remoteData.preferences.edit().putString("intertialid", "" + ads.getString("interstrial")).apply();
                    adsListener.activity.remoteData.preferences.edit().putString("fbbannerid", "" + ads.getString("fb_banner")).apply();
                    adsListener.activity.remoteData.preferences.edit().putString("fbintertialid", "" + ads.getString("fb_interstrial")).apply();
                    adsListener.activity.remoteData.preferences.edit().putString("appid", "" + ads.getString("g_app_id")).apply();
                    adsListener.activity.remoteData.preferences.edit().putString("AdsStaus", "" + ads.getString("ads_status")).apply();
                    adsListener.activity.remoteData.preferences.edit().putString("fbnative", "" + ads.getString("native")).apply();
                    // new Handler() binds to the calling thread's Looper, so this must run on a
                    // thread that has one.
                    new Handler().postDelayed(
                            new NextActivityRunnable(adsListener), 500);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // An unsupported charset falls back to the platform default.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        Cache.Entry entry = null;
        // Without headers the entry stays null and the response is not cached.
        if (headers != null) {
            long serverDate = 0;
            long lastModified = 0;
            long serverExpires = 0;
            long softExpire = 0;
            long finalExpire = 0;
            long ttl = 0;
            long maxAge = 0;
            boolean hasCacheControl = false;
            boolean mustRevalidate = false;
            String headerValue = headers.get("Date");
            if (headerValue != null) {
                serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }
            String cacheControl = headers.get("Cache-Control");
            if (cacheControl != null) {
                hasCacheControl = true;
                String[] tokens = cacheControl.split(",", 0);
                for (int i = 0; i < tokens.length; i++) {
                    String token = tokens[i].trim();
                    // no-cache or no-store returns at once with no entry, ignoring any tokens
                    // after it.
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        return Response.success(parsed, null);
                    }
                    if (token.startsWith("max-age=")) {
                        try {
                            // substring(8) skips the 8 characters of "max-age="; a bad number
                            // keeps the earlier value, 0 by default.
                            maxAge = Long.parseLong(token.substring(8));
                        } catch (Exception e) {
                            // malformed value is ignored
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // substring(23) skips "stale-while-revalidate=". The value is in
                            // seconds.
                            ttl = Long.parseLong(token.substring(23));
                        } catch (Exception e) {
                            // malformed value is ignored
                        }
                    } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                        mustRevalidate = true;
                    }
                }
            }
            String expires = headers.get("Expires");
            if (expires != null) {
                serverExpires = HttpHeaderParser.parseDateAsEpoch(expires);
            }
            String lastModifiedHeader = headers.get("Last-Modified");
            if (lastModifiedHeader != null) {
                lastModified = HttpHeaderParser.parseDateAsEpoch(lastModifiedHeader);
            }
            String etag = headers.get("ETag");
            // Cache-Control wins over Expires, even without max-age. Then softExpire is now and
            // the entry is stale at once. With max-age=60 and stale-while-revalidate=30,
            // softExpire is now+60000 and finalExpire now+90000; must-revalidate cuts finalExpire
            // to now+60000.
            if (hasCacheControl) {
                softExpire = (1000 * maxAge) + now;
                if (mustRevalidate) {
                    finalExpire = softExpire;
                } else {
                    finalExpire = softExpire + (ttl * 1000);
                }
            } else if (serverDate > 0 && serverExpires >= serverDate) {
                finalExpire = now + (serverExpires - serverDate);
                softExpire = finalExpire;
            }
            entry = new Cache.Entry();
            entry.data = response.data;
            entry.etag = etag;
            entry.serverDate = serverDate;
            entry.lastModified = lastModified;
            // Both times are absolute epoch milliseconds, not durations.
            entry.ttl = finalExpire;
            entry.softTtl = softExpire;
            entry.responseHeaders = headers;
            entry.allResponseHeaders = response.allHeaders;
        }
        return Response.success(parsed, entry);
    }
}
