/*
 * Shows an error on the host's input layout with the duration as elapsed time, then notifies the
 * host.
 */
package unnamed;

import android.text.format.DateUtils;

public class ErrorTextRunnable implements Runnable{
    public final TimeErrorHost host;
    public final long durationMillis;

    public ErrorTextRunnable(TimeErrorHost host, long durationMillis) {
        this.host = host;
        this.durationMillis = durationMillis;
    }

    @Override
    public void run() {
        // Drops the milliseconds; e.g. 90500 ms becomes 90 s, shown as 01:30.
        host.inputLayout.setError(String.format(host.errorFormat, DateUtils.formatElapsedTime(durationMillis / 1000)));
        host.onErrorShown();

    }
}
