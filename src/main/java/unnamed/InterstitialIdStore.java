/*
 * Reads a stored interstitial ad identifier from the app's private preferences and returns an
 * empty string when none has been saved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class InterstitialIdStore
{
    public SharedPreferences preferences;


    public InterstitialIdStore(Context context)
    {
        // Private preferences file named after the package.
        this.preferences =context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
    public String getInterstitialId()
    {
        return this.preferences.getString("fbintertialid", "");
    }
}
