package unnamed;

import android.text.format.DateUtils;

public class AttributeColors {

    /** A duration as elapsed time, "MM:SS" or "H:MM:SS"; 90000 ms gives "01:30". */
    public static String formatMillis(long durationMillis) {
        return DateUtils.formatElapsedTime(durationMillis / 1000);
    }
}
