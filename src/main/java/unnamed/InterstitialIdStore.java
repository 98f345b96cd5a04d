package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class InterstitialIdStore
{
    public SharedPreferences preferences;


    public InterstitialIdStore(Context context)
    {
        // Preferences file named after the package, opened with mode 0 (private).
        this.preferences =context.getSharedPreferences(context.getPackageName(), 0);
    }
    public String getInterstitialId()
    {
        // Returns an empty string when the key was never stored.
        return this.preferences.getString("fbintertialid", "");
    }
}
