/*
 * Pairs a TextInputLayout with the format of its out-of-range message, both fixed at construction,
 * so a runnable can set the error text and then call the onErrorShown hook.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A text field that shows an error when its entered time is out of range: ErrorTextRunnable sets
 * the error from errorFormat and then calls onErrorShown.
 */
public class TimeErrorHost {
    public final TextInputLayout inputLayout;
    public final String errorFormat;

    public TimeErrorHost(TextInputLayout inputLayout, String errorFormat) {
        this.inputLayout = inputLayout;
        this.errorFormat = errorFormat;
    }

    /** Called once the error is shown; does nothing unless a subclass reacts. */
    public void onErrorShown() {
    }
}
