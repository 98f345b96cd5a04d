/*
 * Volley retry policy that also keeps its own copies of timeout and retry count; the no-argument
 * form means 2500 ms, zero retries, backoff 1.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

public class RetryConfig extends DefaultRetryPolicy {

    public int maxRetries;
    public int timeoutMs;

    public RetryConfig(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }

    public RetryConfig() {
        super(2500, 0, 1f);
        this.timeoutMs = 2500;
    }
}
