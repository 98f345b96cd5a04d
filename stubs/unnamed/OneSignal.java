package unnamed;

import android.content.Context;

/**
 * Stand-in for the push-notification service's client (not a real push service): it keeps what the
 * app registers with, so the registration can be read back. Only the members that MyApplication
 * calls are here.
 */
public class OneSignal {
    /** Version text of the client; reading it initializes the class. */
    public static String version = "stand-in";
    /** The init builder the app set up. */
    public static Builder initBuilder;
    /** What the last registration received. */
    public static String senderId;
    public static String appId;

    /** Init builder: the context, two handlers, and the display options the app sets. */
    public static class Builder {
        public Context context;
        public Object openedHandler;
        public Object receivedHandler;
        public boolean d;
        public int e;

        public Builder(Context context, Object unused) {
            this.context = context;
        }
    }

    /** Registers the app: keeps the sender id (project number) and the app id. */
    public static void init(Context context, String googleProjectNumber, String oneSignalAppId, Object openedHandler, Object receivedHandler) {
        // Only records the ids; the real client's init also starts registering the device for
        // push.
        senderId = googleProjectNumber;
        appId = oneSignalAppId;
    }
}
