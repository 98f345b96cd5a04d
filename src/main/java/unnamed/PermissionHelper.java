/*
 * Holds one Activity reference, set by the constructor and exposed as a public field.
 */
package unnamed;

import android.app.Activity;

/**
 * Holds the activity that storage permissions are checked and requested for.
 */
public class PermissionHelper {
    public Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }
}
