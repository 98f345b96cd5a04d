package unnamed;

import com.android.volley.VolleyError;

public class WrappedException extends VolleyError {
    public WrappedException() {
    }

    /**
     * Hands the throwable to the VolleyError constructor unchanged.
     */
    public WrappedException(Throwable th) {
        super(th);
    }
}
